/*
 * Runs one company lookup by hand and logs it as XML: an Empresas is filled in, its CNPJ passed
 * through OSUtil.limpaCNPJ, sent to EmpresasCTR.consultaEmpresa, and the returned object
 * marshalled with JAXB.
 */
package br.com.dranoren.Utilitarios;

import br.com.dranoren.CTR.EmpresasCTR;
import br.com.dranoren.Modelo.Empresas;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

public class Teste1 {

    public static void main(String[] args) {       
        StringWriter sw = null;

        Empresas empresas = new Empresas();        
        empresas.setNome_razao("Maria Exemplo Souza");
        empresas.setCnpj("11.222.333/0001-81");
        empresas.setPasta_vendedores("APELIDO-EMPRESA");

        EmpresasCTR empresasCTR = new EmpresasCTR();
        
        empresas.setCnpj(OSUtil.limpaCNPJ(empresas.getCnpj()));
        
        // The returned object replaces the local one, so the XML shows the lookup's result, not
        // the values set above.
        empresas = empresasCTR.consultaEmpresa(empresas);
        
        try {
            JAXBContext context = JAXBContext.newInstance(Empresas.class);
            Marshaller m = context.createMarshaller();
            // The declared encoding matches the ISO-8859-1 header used in Teste2's sample.
            m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);            
            sw = new StringWriter();
            m.marshal(empresas, sw);
        } catch (Exception e) {
            OSUtil.error(e.getMessage());
        }
        OSUtil.info(sw.toString());
    }
}
