package br.com.dranoren.WS;

import br.com.dranoren.RN.EmpresasRN;
import br.com.dranoren.RN.ProtocoloProcessosRN;
import br.com.dranoren.RN.RepositorRN;
import br.com.dranoren.Utilitarios.OSUtil;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

/**
 * The web service: each operation hands its string to a new RN object and returns its answer.
 */
@WebService
public class ServicoWS {

    public String getEmpresa(String arqXML) {
        return new EmpresasRN().getEmpresa(arqXML);
    }

    public String getRepositor(String arqXML) {
        return new RepositorRN().getRepositor(arqXML);
    }

    public String getLoginRepositor(String arqXML) {
        return new RepositorRN().getLoginRepositor(arqXML);
    }

    public String retornaSolicitacaoProtocolo(String jProtocolo) {
        return new ProtocoloProcessosRN().retornaSolicitacaoProtocolo(jProtocolo);
    }

    public String retornaXMLSolicitacaoProtocolo(String xmlProtocolo) {
        return new ProtocoloProcessosRN().retornaXMLSolicitacaoProtocolo(xmlProtocolo);
    }

    /**
     * Publishes the service at the address in the ws.endereco setting; it runs until stopped.
     */
    public static void main(String[] args) {
        String endereco = System.getProperty("ws.endereco", "http://localhost:8080/pedidos");
        Endpoint.publish(endereco, new ServicoWS());
        OSUtil.info("Serviço publicado: " + endereco + "?wsdl");
    }
}
