package br.com.dranoren.Utilitarios;

import br.com.caelum.stella.validation.CNPJValidator;
import br.com.dranoren.Modelo.Empresas;
import br.com.dranoren.Modelo.Parametros;
import br.com.dranoren.Modelo.ProtocoloProcessos;
import br.com.dranoren.XML.XMLProtocoloProcessos;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Static helpers shared by the DAO, RN and test classes.
 */
public class OSUtil {

    private static final Logger log = Logger.getLogger(OSUtil.class.getName());

    /**
     * True only for a CNPJ whose check digits are right; null is not a CNPJ.
     */
    public static boolean isCNPJ(String cnpj) {
        return cnpj != null && new CNPJValidator().invalidMessagesFor(cnpj).isEmpty();
    }

    public static String limpaCNPJ(String cnpj) {
        return cnpj == null ? null : cnpj.replaceAll("\\p{Punct}", "");
    }

    public static boolean validaString(String texto) {
        return texto != null && !texto.trim().isEmpty();
    }

    public static String geraChave() {
        return UUID.randomUUID().toString();
    }

    /**
     * Writes the XML to pasta + nomeArquivo, creating the folder when it is missing. A failure is
     * only logged, so the caller's read of the file reports it.
     */
    public static void salvarArquivoXMLFormatada(String xml, String pasta, String nomeArquivo) {
        new File(pasta).mkdirs();
        try (FileWriter writer = new FileWriter(pasta + nomeArquivo)) {
            writer.write(xml);
        } catch (IOException e) {
            error(e.getMessage());
        }
    }

    public static boolean criaPastaEmpresa(Empresas empresas) {
        File pasta = new File(Parametros.caminho_pasta_xmls + empresas.getPasta_vendedores());
        pasta.mkdirs();
        return pasta.isDirectory();
    }

    public static void error(String mensagem) {
        log.severe(mensagem);
    }

    public static void info(String mensagem) {
        log.info(mensagem);
    }

    public static String convertClasseJason(Object objeto) {
        return new Gson().toJson(objeto);
    }

    /**
     * The answer for a protocol still being processed: an XMLProtocoloProcessos holding it.
     */
    public static String xmlRetornoProtocoloProcesso(ProtocoloProcessos pp) {
        XMLProtocoloProcessos xmlpp = new XMLProtocoloProcessos();
        xmlpp.setPp(pp);
        StringWriter sw = new StringWriter();
        try {
            Marshaller m = JAXBContext.newInstance(XMLProtocoloProcessos.class).createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            m.marshal(xmlpp, sw);
        } catch (JAXBException e) {
            error(e.getMessage());
        }
        return sw.toString();
    }
}
