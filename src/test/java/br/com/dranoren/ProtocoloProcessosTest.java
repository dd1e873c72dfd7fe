/*
 * Tests how protocols are stored and looked up. Before each test two protocols are saved.
 * PROCESSANDO stays in progress. PRONTO is then updated to finished, with a stored return
 * document, code 100 and a message. The tests ask ProtocoloProcessosRN for each one by JSON and by
 * XML and compare the answers for the two states.
 */
package br.com.dranoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.dranoren.CTR.ProtocoloProcessosCTR;
import br.com.dranoren.Modelo.Parametros;
import br.com.dranoren.Modelo.ProtocoloProcessos;
import br.com.dranoren.RN.ProtocoloProcessosRN;

import org.junit.Before;
import org.junit.Test;

public class ProtocoloProcessosTest {

    private static final String RETORNO = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><RETORNO>pedido gravado</RETORNO>";

    @Before
    public void gravaProtocolos() throws Exception {
        BancoTeste.limpa();
        grava("PROCESSANDO");
        ProtocoloProcessos pp = grava("PRONTO");
        // Without this update both protocols would still be in progress, and the finished-state
        // assertions would fail.
        pp.setProcessando("N");
        pp.setArquivo_retorno(RETORNO);
        pp.setCodigo(100);
        pp.setMensagem("Processado");
        ProtocoloProcessosCTR.atualizaProtocoloProcessos(pp);
    }

    private ProtocoloProcessos grava(String chave) {
        ProtocoloProcessos pp = new ProtocoloProcessos();
        pp.setChave_protocolo(chave);
        pp.setXml_envio("<PEDIDO/>".getBytes());
        // The returned protocol carries its new id, and a newly saved one has processando set to
        // S.
        return new ProtocoloProcessosCTR().gravaProtocoloProcessos(pp);
    }

    private static String xml(String chave) {
        return "<PROTOCOLOPROCESSOS><pp><chave_protocolo>" + chave + "</chave_protocolo></pp></PROTOCOLOPROCESSOS>";
    }

    @Test
    public void gravaEAtualizaProtocolo() {
        ProtocoloProcessos pp = grava("NOVO");
        assertTrue(pp.getId() > 0);
        assertEquals("S", pp.getProcessando());

        ProtocoloProcessos consulta = new ProtocoloProcessos();
        consulta.setChave_protocolo("PRONTO");
        consulta = new ProtocoloProcessosCTR().consultaProtocoloProcessos(consulta);
        assertEquals("N", consulta.getProcessando());
        assertEquals(RETORNO, consulta.getArquivo_retorno());
        assertEquals(100, consulta.getCodigo());
    }

    @Test
    public void consultaProtocoloPorJSON() {
        ProtocoloProcessosRN rn = new ProtocoloProcessosRN();

        // For a protocol in progress, a JSON request gets the protocol itself back as JSON.
        assertTrue(rn.retornaSolicitacaoProtocolo("{\"pp\":{\"chave_protocolo\":\"PROCESSANDO\"}}").contains("\"processando\":\"S\""));
        String pronto = rn.retornaSolicitacaoProtocolo("{\"pp\":{\"chave_protocolo\":\"PRONTO\"}}");
        assertTrue(pronto, pronto.contains("pedido gravado") && pronto.contains("\"codigo\":100"));
        String desconhecido = rn.retornaSolicitacaoProtocolo("{\"pp\":{\"chave_protocolo\":\"OUTRO\"}}");
        // An unknown key is answered with code 1041 rather than an empty protocol.
        assertTrue(desconhecido, desconhecido.contains("\"codigo\":1041"));
    }

    @Test
    public void consultaProtocoloPorXML() throws Exception {
        ProtocoloProcessosRN rn = new ProtocoloProcessosRN();
        long deixados = BancoTeste.xmlDeixados(Parametros.caminho_pasta_xmls);
        // A finished protocol returns the stored document itself, except that the encoding in its
        // declaration changes from UTF-8 to ISO-8859-1.
        String esperado = RETORNO.replace("UTF-8", "ISO-8859-1");

        // retornaSolicitacaoProtocolo also accepts XML, and both entry points must give the same
        // answers.
        assertTrue(rn.retornaSolicitacaoProtocolo(xml("PROCESSANDO")).contains("<processando>S</processando>"));
        assertTrue(rn.retornaXMLSolicitacaoProtocolo(xml("PROCESSANDO")).contains("<processando>S</processando>"));
        assertEquals(esperado, rn.retornaSolicitacaoProtocolo(xml("PRONTO")));
        assertEquals(esperado, rn.retornaXMLSolicitacaoProtocolo(xml("PRONTO")));
        // The lookups must leave no XML file behind in, or open from, the XML folder.
        assertEquals(deixados, BancoTeste.xmlDeixados(Parametros.caminho_pasta_xmls));
        // Malformed XML gets code 1018 from both entry points.
        assertTrue(rn.retornaSolicitacaoProtocolo("<PROTOCOLOPROCESSOS><pp>").contains("<codigo>1018</codigo>"));
        assertTrue(rn.retornaXMLSolicitacaoProtocolo("<PROTOCOLOPROCESSOS><pp>").contains("<codigo>1018</codigo>"));
    }
}
