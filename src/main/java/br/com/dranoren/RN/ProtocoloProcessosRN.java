/*
 * Answers queries about a processing protocol, taking the request either as JSON or as XML. Both
 * entry points parse the request into an XMLProtocoloProcessos, look the ProtocoloProcessos up
 * through ProtocoloProcessosCTR and build a reply. While processing is still running ("S") the
 * reply is a status document. Otherwise it is the stored return file, with every "UTF-8" text
 * swapped for "ISO-8859-1". XML input is written to Parametros.caminho_pasta_xmls, read back
 * through a StAX reader with DTDs and external entities disabled, and then deleted. Code 1018
 * marks an unreadable request, and the code paths branch on that value.
 */
package br.com.dranoren.RN;

import br.com.dranoren.CTR.ProtocoloProcessosCTR;
import br.com.dranoren.Modelo.Parametros;
import br.com.dranoren.Modelo.ProtocoloProcessos;
import br.com.dranoren.Utilitarios.OSUtil;
import br.com.dranoren.XML.XMLProtocoloProcessos;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class ProtocoloProcessosRN {

    //Este serviço recebe um Objeto JSON ou um XML
    public String retornaSolicitacaoProtocolo(String jProtocolo) {
        // The input must be non-empty, because the first-character test below takes substring(0,
        // 1).
        ProtocoloProcessos pp = new ProtocoloProcessos();
        XMLProtocoloProcessos xmlpp = new XMLProtocoloProcessos();

        // Only the first character chooses the format: a leading "{" means JSON, and anything
        // else, including leading whitespace before a brace, takes the XML path.
        if (jProtocolo.substring(0, 1).contains("{")) {

            Gson gson = new Gson();

            // Gson fills the wrapper, and the protocol is taken from it to be looked up.
            xmlpp = gson.fromJson(jProtocolo, XMLProtocoloProcessos.class);

            pp = xmlpp.getPp();

            //Faz a busca do Protocolo na tabela de Protocolos e retorna a classe pp preenchida com dados
            ProtocoloProcessosCTR cTR = new ProtocoloProcessosCTR();
            pp = cTR.consultaProtocoloProcessos(pp);
            //Valida parametros
            if (pp.getId() <= 0) {
                // An id of 0 or less after the lookup means no such protocol; the reply then
                // carries 1041 with processando set to "N".
                pp.setCodigo(1041);
                pp.setMensagem("Protocolo para consulta enviado nao existe na base de dados!");
                pp.setProcessando("N");

            }

            xmlpp.setPp(pp);
            // The object is converted to JSON twice: once for the console and once for the return
            // value.
            System.out.println(OSUtil.convertClasseJason(xmlpp));
            return OSUtil.convertClasseJason(xmlpp);

        } else {

            try {

                String nomeArquivo = OSUtil.geraChave();

                // The temporary file name comes from geraChave, and the file is removed only after
                // a successful read.
                OSUtil.salvarArquivoXMLFormatada(jProtocolo, Parametros.caminho_pasta_xmls, nomeArquivo + ".xml");

                FileReader reader = new FileReader(Parametros.caminho_pasta_xmls + nomeArquivo + ".xml");
                JAXBContext context = JAXBContext.newInstance(XMLProtocoloProcessos.class);
                Unmarshaller um = context.createUnmarshaller();

                // Leitura sem DTD nem entidades externas
                XMLInputFactory xif = XMLInputFactory.newFactory();
                xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
                xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                XMLStreamReader xsr = xif.createXMLStreamReader(reader);

                xmlpp = (XMLProtocoloProcessos) um.unmarshal(xsr);
                reader.close();
                new File(Parametros.caminho_pasta_xmls + nomeArquivo + ".xml").delete();

                pp = xmlpp.getPp();

            } catch (Exception e) {
                // Any exception while saving, parsing or deleting marks pp with 1018; pp keeps
                // whatever protocol was parsed before the failure, or the empty one created at the
                // start.
                pp.setCodigo(1018);
                pp.setMensagem("Arquivo XML de consulta de protocolo invalido.");
                e.printStackTrace();
            }

            // The check looks only at the code, so a request whose own protocol already carries
            // 1018 is also treated as unreadable.
            if (pp.getCodigo() != 1018) {
                //Faz a busca do Protocolo na tabela de Protocolos e retorna a classe pp preenchida com dados
                ProtocoloProcessosCTR protocoloProcessosCTR = new ProtocoloProcessosCTR();
                pp = protocoloProcessosCTR.consultaProtocoloProcessos(pp);

                // "S" means still processing, so a status reply is built; any other value returns
                // the stored result text.
                if (pp.getProcessando().equals("S")) {
                    return OSUtil.xmlRetornoProtocoloProcesso(pp);
                } else {
                    // replace acts on every occurrence, so an XML declaration encoding="UTF-8"
                    // becomes encoding="ISO-8859-1", and so does any "UTF-8" inside the content.
                    return pp.getArquivo_retorno().replace("UTF-8", "ISO-8859-1");

                }
            }

            // This is reached only for code 1018, so the XML reply carries the error code and
            // message back to the caller.
            StringWriter sw = new StringWriter();

            try {
                JAXBContext context = JAXBContext.newInstance(XMLProtocoloProcessos.class);
                Marshaller m = context.createMarshaller();
                m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

                sw = new StringWriter();
                xmlpp.setPp(pp);
                m.marshal(xmlpp, sw);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println(sw.toString());
            return sw.toString();
        }

    }

    //Este serviço recebe XML
    public String retornaXMLSolicitacaoProtocolo(String xmlProtocolo) {
        // Handles XML only, and unlike retornaSolicitacaoProtocolo it looks the protocol up even
        // when parsing failed.
        ProtocoloProcessos pp = new ProtocoloProcessos();
        XMLProtocoloProcessos xmlpp = new XMLProtocoloProcessos();

        pp = transformaXMLProtocoloProcessosEmClasse(xmlProtocolo);

        // When parsing worked, the reply is either the status wrapper while "S" or the stored
        // return text with its encoding label swapped.
        if (pp.getCodigo() != 1018) {
            //Faz a busca do Protocolo na tabela de Protocolos e retorna a classe pp preenchida com dados
            ProtocoloProcessosCTR protocoloProcessosCTR = new ProtocoloProcessosCTR();
            pp = protocoloProcessosCTR.consultaProtocoloProcessos(pp);

            if (pp.getProcessando().equals("S")) {

                xmlpp.setPp(pp);
                return transformaClasseProtocoloProcessosEmString(xmlpp);
            } else {
                return pp.getArquivo_retorno().replace("UTF-8", "ISO-8859-1");

            }
        } else {
            // On a failed parse, the lookup runs with whatever pp the helper returned, and the
            // result is marshalled as the reply.
            ProtocoloProcessosCTR protocoloProcessosCTR = new ProtocoloProcessosCTR();
            pp = protocoloProcessosCTR.consultaProtocoloProcessos(pp);
            xmlpp.setPp(pp);
            return transformaClasseProtocoloProcessosEmString(xmlpp);
        }

    }

    /**
     * Marshals the wrapper with indented output; a JAXBException is printed and an empty string is
     * returned.
     */
    private String transformaClasseProtocoloProcessosEmString(XMLProtocoloProcessos xmlpp) {

        StringWriter sw = new StringWriter();
        try {
            JAXBContext context = JAXBContext.newInstance(XMLProtocoloProcessos.class);
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            sw = new StringWriter();
            m.marshal(xmlpp, sw);
        } catch (JAXBException ex) {
            ex.printStackTrace();
        }

        return sw.toString();
    }

    /**
     * Parses the XML request through a temporary file and returns its protocol; on any failure it
     * returns the wrapper's protocol marked with 1018.
     */
    private ProtocoloProcessos transformaXMLProtocoloProcessosEmClasse(String xmlProtocolo) {
        XMLProtocoloProcessos xmlpp = new XMLProtocoloProcessos();

        try {

            String nomeArquivo = OSUtil.geraChave();

            OSUtil.salvarArquivoXMLFormatada(xmlProtocolo, Parametros.caminho_pasta_xmls, nomeArquivo + ".xml");

            FileReader reader = new FileReader(Parametros.caminho_pasta_xmls + nomeArquivo + ".xml");
            JAXBContext context = JAXBContext.newInstance(XMLProtocoloProcessos.class);
            Unmarshaller um = context.createUnmarshaller();

            // Leitura sem DTD nem entidades externas
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader xsr = xif.createXMLStreamReader(reader);

            xmlpp = (XMLProtocoloProcessos) um.unmarshal(xsr);
            reader.close();
            new File(Parametros.caminho_pasta_xmls + nomeArquivo + ".xml").delete();

            return xmlpp.getPp();
        } catch (Exception e) {
            // Here xmlpp is still the wrapper built at the start unless unmarshalling already
            // succeeded, so the 1018 mark goes on that object's protocol.
            xmlpp.getPp().setCodigo(1018);
            xmlpp.getPp().setMensagem("Arquivo XML de consulta de protocolo invalido.");
            e.printStackTrace();
            return xmlpp.getPp();
        }
    }

}
