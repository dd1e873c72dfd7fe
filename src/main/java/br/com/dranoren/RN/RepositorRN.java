/*
 * Registers, updates and logs in repositores from XML requests and replies with the same
 * Repositores object marshalled as ISO-8859-1 XML, carrying an error and protocol list. Both
 * public entry points parse through a temporary file in ./temp/ with DTDs and external entities
 * disabled, then look up the company with EmpresasCTR and the repositor with RepositoresCTR.
 * getRepositor validates first and inserts only while the company's plan has room. The repositores
 * field is shared state, reset by each entry point, and validaObjeto writes its errors there
 * rather than into its argument, so it must be called on that same object.
 */
package br.com.dranoren.RN;

import br.com.dranoren.CTR.EmpresasCTR;
import br.com.dranoren.CTR.RepositoresCTR;
import br.com.dranoren.Modelo.ProtocoloProcessos;
import br.com.dranoren.Modelo.Repositores;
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

public class RepositorRN {

    /**
     * Set at the start of each entry point and read by validaObjeto, so calls on one instance must
     * not overlap.
     */
    Repositores repositores;

    /**
     * The flow is: parse, validate, find the company, then insert or update the repositor, and
     * finally attach one protocol entry and marshal the whole object.
     */
    public String getRepositor(String arqXML) {

        repositores = new Repositores();
        ProtocoloProcessos pp = new ProtocoloProcessos();

        StringWriter sw = null;

        try {
            String nomeArquivo = OSUtil.geraChave();

            // The file name comes from geraChave, and the file is deleted only after a successful
            // read.
            OSUtil.salvarArquivoXMLFormatada(arqXML, "./temp/", nomeArquivo + ".xml");

            FileReader reader = new FileReader("./temp/" + nomeArquivo + ".xml");
            JAXBContext context = JAXBContext.newInstance(Repositores.class);
            Unmarshaller um = context.createUnmarshaller();

            // Leitura sem DTD nem entidades externas
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            // The StAX reader refuses DTDs and external entities before JAXB maps the request.
            XMLStreamReader xsr = xif.createXMLStreamReader(reader);

            repositores = (Repositores) um.unmarshal(xsr);
            reader.close();
            new File("./temp/" + nomeArquivo + ".xml").delete();

            // validaObjeto needs the repositores field to be this same object, because its errors
            // go to the field's list.
            this.validaObjeto(repositores);

            // Any validation error skips every lookup and write, and the reply then holds those
            // codes plus one pp entry with no code set.
            if (repositores.getListaErros().getErros().isEmpty()) {
                EmpresasCTR empresasCTR = new EmpresasCTR();
                //Faz a busca a empresa do Repositor, o id é preenchido
                repositores.setEmpresas(empresasCTR.consultaEmpresa(repositores.getEmpresas()));

                // A company id above 0 after consultaEmpresa means the company was found by its
                // data, including the cleaned CNPJ.
                if (repositores.getEmpresas().getId() > 0) {
                    //Empresa existe

                    RepositoresCTR cTR = new RepositoresCTR();

                    //Faz a busca do repositor, o id é preenchido. Caso o repositor não existe, insere.  
                    repositores = cTR.exiteRepositor(repositores);

                    if (repositores.getId() == 0) {
                        //Repositor não existe, grava.
                        repositores.getEmpresas().setQtd_repositores_ativos(empresasCTR.consultaPlanoRepositoresEmpresa(repositores.getEmpresas()));
                        // The limit is checked before inserting: with 5 active and 5 allowed, 5 +
                        // 1 = 6 > 5 rejects with code 37; with 4 active, 4 + 1 = 5 is not above 5,
                        // so the insert goes ahead.
                        if ((repositores.getEmpresas().getQtd_repositores_ativos() + 1) > repositores.getEmpresas().getQtd_repositores_liberado()) {
                            pp.setCodigo(37);
                            pp.setMensagem("Empresa atingiu o limite de Repositores para o plano contratado!");
                            repositores.getListaErros().getErros().add(pp);
                        } else {
                            // The stored repositor replaces the field, and its error list is what
                            // the success check below reads.
                            repositores = cTR.gravaRepositor(repositores);
                        }

                    } else {
                        //Repositor já existe, atualiza
                        repositores = cTR.atualizaRepositor(repositores);
                    }

                    // Code 100 is set only if neither the insert or update nor the plan check
                    // added an error.
                    if (repositores.getListaErros().getErros().isEmpty()) {
                        pp.setCodigo(100);
                        pp.setMensagem("Processo de manutenção do repositor, " + repositores.getNome() + " realizado com sucesso!");
                    }
                } else {
                    // A company that is not found gives code 1; the repositor is neither looked up
                    // nor written.
                    pp.setCodigo(1);
                    pp.setMensagem("Empresa não existe!");
                }
            }
        } catch (IOException | JAXBException | XMLStreamException e) {
            // Only IO, JAXB and StAX failures are caught, and each is reported as 99 with the
            // exception text.
            pp.setCodigo(99);
            pp.setMensagem("Erro deconhecido: " + e.getMessage());
            OSUtil.error(e.getMessage());
        }

        // The contains check keeps pp from being added a second time when the plan-limit branch
        // has already put it in the list.
        if (!repositores.getListaErros().getErros().contains(pp)) {
            repositores.getListaErros().getErros().add(pp);
        }

        try {

            JAXBContext context = JAXBContext.newInstance(Repositores.class);
            Marshaller m = context.createMarshaller();

            // The reply is labelled ISO-8859-1 and indented; a marshalling failure is only logged.
            m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            sw = new StringWriter();
            m.marshal(repositores, sw);

        } catch (Exception e) {
            OSUtil.error(e.getMessage());
        }
        return sw.toString();
    }

    /**
     * Each failed rule adds its own entry, so one request can return several codes from 29 to 67.
     */
    public void validaObjeto(Repositores r) {
        ProtocoloProcessos pp = new ProtocoloProcessos();

        // The cleaned CNPJ is written back onto the nested company, so it is the value used later
        // by consultaEmpresa.
        r.getEmpresas().setCnpj(OSUtil.limpaCNPJ(r.getEmpresas().getCnpj()));
        if (!OSUtil.validaString(r.getEmpresas().getCnpj())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(33);
            pp.setMensagem("É obrigatório informar o CNPJ da empresa!");
            repositores.getListaErros().getErros().add(pp);
        }

        // Checks 29 and 34 both run on any non-empty CNPJ, so a 13-digit value can raise both.
        if (OSUtil.validaString(r.getEmpresas().getCnpj()) && !OSUtil.isCNPJ(r.getEmpresas().getCnpj())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(29);
            pp.setMensagem("Problemas ao validar o CNPJ da Empresa!");
            repositores.getListaErros().getErros().add(pp);
        }

        if (OSUtil.validaString(r.getEmpresas().getCnpj()) && r.getEmpresas().getCnpj().length() != 14) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(34);
            pp.setMensagem("O CNPJ da empresa deve conter 14 caracteres!");
            repositores.getListaErros().getErros().add(pp);
        }

        if (!OSUtil.validaString(r.getNome())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(60);
            pp.setMensagem("É obrigatório informar o nome do repositor.");
            repositores.getListaErros().getErros().add(pp);
        }

        // A missing name gets only 60, and a 101-character name gets only 61.
        if (OSUtil.validaString(r.getNome()) && r.getNome().length() > 100) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(61);
            pp.setMensagem("O nome do repositor " + r.getNome() + " não deve passar de 100 caracteres!");
            repositores.getListaErros().getErros().add(pp);
        }

        if (!OSUtil.validaString(r.getDocumento())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(62);
            pp.setMensagem("É obrigatório informar o documento do repositor.");
            repositores.getListaErros().getErros().add(pp);
        }

        if (!OSUtil.validaString(r.getTelefone())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(63);
            pp.setMensagem("É obrigatório informar o telefone do repositor.");
            repositores.getListaErros().getErros().add(pp);
        }

        if (!OSUtil.validaString(r.getControlar_rota())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(64);
            pp.setMensagem("É obrigatório informar se controla ou não a rota do repositor");
            repositores.getListaErros().getErros().add(pp);
        }

        // Only the exact uppercase letters "S" and "N" pass; for example, "s" or "Sim" gives 65.
        if (OSUtil.validaString(r.getControlar_rota()) && r.getControlar_rota().length() >= 1 && !r.getControlar_rota().equals("S") && !r.getControlar_rota().equals("N")) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(65);
            pp.setMensagem("A informação que está dentro da tag controlar_rota é invalida! Está tag só aceita S ou N.");
            repositores.getListaErros().getErros().add(pp);
        }

        if (!OSUtil.validaString(r.getCodigo_pasta())) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(66);
            pp.setMensagem("É obrigatório informar o código da pasta de trabalho do repositor!");
            repositores.getListaErros().getErros().add(pp);
        }

        // The folder code must be exactly three characters: "001" passes, while "01" or "0001"
        // gives 67.
        if (OSUtil.validaString(r.getCodigo_pasta()) && r.getCodigo_pasta().length() != 3) {
            pp = new ProtocoloProcessos();
            pp.setCodigo(67);
            pp.setMensagem("O código da pasta de trabalho do repositor deve conter 3 dígitos! Exemplo 001.");
            repositores.getListaErros().getErros().add(pp);
        }

    }

    /**
     * Login runs no validaObjeto: it looks up the company and then the repositor, and answers 100
     * if found, 2 if the repositor is missing, or 1 if the company is missing.
     */
    public String getLoginRepositor(String arqXML) {

        repositores = new Repositores();
        ProtocoloProcessos pp = new ProtocoloProcessos();

        StringWriter sw = null;

        try {
            String nomeArquivo = OSUtil.geraChave();

            OSUtil.salvarArquivoXMLFormatada(arqXML, "./temp/", nomeArquivo + ".xml");

            FileReader reader = new FileReader("./temp/" + nomeArquivo + ".xml");
            JAXBContext context = JAXBContext.newInstance(Repositores.class);
            Unmarshaller um = context.createUnmarshaller();

            // Leitura sem DTD nem entidades externas
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader xsr = xif.createXMLStreamReader(reader);

            repositores = (Repositores) um.unmarshal(xsr);
            reader.close();
            new File("./temp/" + nomeArquivo + ".xml").delete();

            EmpresasCTR empresasCTR = new EmpresasCTR();
            //Faz a busca a empresa do Repositor, o id é preenchido
            repositores.setEmpresas(empresasCTR.consultaEmpresa(repositores.getEmpresas()));

            // An id above 0 means the company exists; otherwise the repositor is never looked up.
            if (repositores.getEmpresas().getId() > 0) {
                //Empresa existe

                RepositoresCTR cTR = new RepositoresCTR();

                //Faz a busca do repositor, o id é preenchido.
                repositores = cTR.exiteRepositor(repositores);

                // An id above 0 after exiteRepositor counts as a successful login; this path never
                // inserts.
                if (repositores.getId() > 0) {

                    //Login realizado com sucesso.
                    pp.setCodigo(100);
                    pp.setMensagem("Login realizado com sucesso!");

                } else {
                    pp.setCodigo(2);
                    pp.setMensagem("Repositor nao existe!");

                }
            } else {
                pp.setCodigo(1);
                pp.setMensagem("Empresa não existe!");

            }

        } catch (IOException | JAXBException | XMLStreamException e) {
            pp.setCodigo(99);
            pp.setMensagem("Erro deconhecido: " + e.getMessage());
            OSUtil.error(e.getMessage());
        }

        // Unlike getRepositor, this path adds pp without a contains check, because no branch here
        // has added it already.
        repositores.getListaErros().getErros().add(pp);

        try {

            JAXBContext context = JAXBContext.newInstance(Repositores.class);
            Marshaller m = context.createMarshaller();

            m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            sw = new StringWriter();
            m.marshal(repositores, sw);

        } catch (Exception e) {
            OSUtil.error(e.getMessage());
        }
        return sw.toString();
    }

}
