/*
 * Turns a company XML request into an insert or update and answers with the same company
 * marshalled back to XML, with a list of protocol codes attached. getEmpresa parses the input
 * through a temporary file, runs validaObjeto, then asks EmpresasCTR whether the company exists. A
 * new company is stored only if there are no validation errors and its working folder is free. A
 * known company is updated only if there are no errors. validaObjeto writes its errors into the
 * empresas field rather than into its argument, so it must be given that same object, as
 * getEmpresa does.
 */
package br.com.dranoren.RN;

import br.com.dranoren.CTR.EmpresasCTR;
import br.com.dranoren.Modelo.Empresas;
import br.com.dranoren.Modelo.ProtocoloProcessos;
import br.com.dranoren.Utilitarios.OSUtil;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class EmpresasRN {

    /**
     * Shared by getEmpresa and validaObjeto; it is reset at the start of each getEmpresa call, and
     * validaObjeto's error list lives on it.
     */
    Empresas empresas = new Empresas();

    public String getEmpresa(String arqXML) {

        empresas = new Empresas();
        StringWriter sw = null;
        ProtocoloProcessos pp = new ProtocoloProcessos();

        try {

            // The input is written to ./temp/ under a key from geraChave, then read back from
            // there, so concurrent calls need distinct keys to avoid reading each other's files.
            String nomeArquivo = OSUtil.geraChave();

            OSUtil.salvarArquivoXMLFormatada(arqXML, "./temp/", nomeArquivo + ".xml");

            FileReader reader = new FileReader("./temp/" + nomeArquivo + ".xml");
            JAXBContext context = JAXBContext.newInstance(Empresas.class);
            Unmarshaller um = context.createUnmarshaller();

            // Leitura sem DTD nem entidades externas
            XMLInputFactory xif = XMLInputFactory.newFactory();
            // Disabling DTD processing and external entities means the StAX reader will not
            // resolve anything the request declares before JAXB maps the elements.
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader xsr = xif.createXMLStreamReader(reader);

            empresas = (Empresas) um.unmarshal(xsr);
            reader.close();
            // Deleting the file only after reader.close() keeps it from being removed while still
            // open; if parsing throws, this line is skipped and the file stays in ./temp/.
            new File("./temp/" + nomeArquivo + ".xml").delete();

            //Valida os campos
            EmpresasCTR empresasCTR = new EmpresasCTR();
            // Validation runs first, so the error list is already filled when the branches below
            // test it.
            validaObjeto(empresas);
            empresas = empresasCTR.exiteEmpresa(empresas);

            // An id of 0 after exiteEmpresa is taken to mean a new company; any other id takes the
            // update branch.
            if (empresas.getId() == 0) {

                if (empresas.getListaErros().getErros().isEmpty()) {

                    // A true result means the working folder is already in use, which gives code
                    // 38 instead of an insert.
                    if (!empresasCTR.consultaPastaTrabalhoEmpresa(empresas)) {
                        empresas = empresasCTR.gravaEmpresa(empresas);
                        pp.setCodigo(100);
                        pp.setMensagem("Empresa cadastrada com sucesso!");

                    } else {
                        pp.setCodigo(38);
                        pp.setMensagem("Pasta de trabalho já existe para outra empresa!");
                    }
                }

            } else if (empresas.getListaErros().getErros().isEmpty()) {
                // This update path leaves pp without a code or message, so an update adds an entry
                // that has neither.
                empresasCTR.atualizaEmpresa(empresas);
            }

        } catch (IOException | JAXBException | XMLStreamException e) {
            // Only IO, JAXB and StAX failures are caught here, and each is reported as code 999
            // with the exception text.
            pp.setCodigo(999);
            pp.setMensagem("Erro deconhecido: " + e.getMessage());
            OSUtil.error(e.getMessage());
        }

        // pp is added on every path, including after validation errors, in which case it carries
        // no code of its own.
        empresas.getListaErros().getErros().add(pp);
        try {

            JAXBContext context = JAXBContext.newInstance(Empresas.class);
            Marshaller m = context.createMarshaller();

            // The answer declares ISO-8859-1 as its encoding, even though the result is returned
            // as a Java String.
            m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            sw = new StringWriter();
            m.marshal(empresas, sw);

        } catch (Exception e) {
            OSUtil.error(e.getMessage());
        }

        return sw.toString();

    }

    /**
     * Each failed rule adds one ProtocoloProcessos entry, so a single company can collect several
     * codes at once.
     */
    public void validaObjeto(Empresas e) {
        ProtocoloProcessos pp = new ProtocoloProcessos();

        if (!OSUtil.validaString(e.getNome_razao())) {

            pp = new ProtocoloProcessos();
            pp.setCodigo(31);
            pp.setMensagem("É obrigatório informar o nome da empresa!");
            empresas.getListaErros().getErros().add(pp);
        }

        // The length check runs only on a non-empty name, so a missing name yields just 31 and a
        // 101-character name yields just 32.
        if (OSUtil.validaString(e.getNome_razao()) && e.getNome_razao().length() > 100) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(32);
            pp.setMensagem("O nome da empresa " + e.getNome_razao() + " não deve passar de 100 caracteres!");
            empresas.getListaErros().getErros().add(pp);
        }

        // The cleaned CNPJ replaces the one on the argument, so the later checks, and any later
        // insert or update, see the cleaned value.
        e.setCnpj(OSUtil.limpaCNPJ(e.getCnpj()));
        if (!OSUtil.validaString(e.getCnpj())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(33);
            pp.setMensagem("É obrigatório informar o CNPJ da empresa!");
            empresas.getListaErros().getErros().add(pp);
        }

        if (OSUtil.validaString(e.getCnpj()) && !OSUtil.isCNPJ(e.getCnpj())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(29);
            pp.setMensagem("Problemas ao validar o CNPJ da Empresa!");
            empresas.getListaErros().getErros().add(pp);
        }

        // Checks 29 and 34 are independent, so a 13-digit value can produce both codes.
        if (OSUtil.validaString(e.getCnpj()) && e.getCnpj().length() != 14) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(34);
            pp.setMensagem("O CNPJ da empresa deve conter 14 caracteres!");
            empresas.getListaErros().getErros().add(pp);
        }

        //Trava para Pasta. A pasta de trabalho da empresa deve ser gravada sempre obrigatorio.
        if (!OSUtil.validaString(e.getPasta_vendedores())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(35);
            pp.setMensagem("A pasta de trabalho dos vendedores não foi definida!");
            empresas.getListaErros().getErros().add(pp);
        }

        // A folder of 31 characters gets 36; a missing folder gets only 35, because this check
        // requires a non-empty value.
        if (OSUtil.validaString(e.getPasta_vendedores()) && e.getPasta_vendedores().length() > 30) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(36);
            pp.setMensagem("A pasta de trabalho dos vendedores deve conter no máximo 30 caracteres!");
            empresas.getListaErros().getErros().add(pp);
        }

    }
}
