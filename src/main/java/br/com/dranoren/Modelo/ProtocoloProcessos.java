/*
 * Carries the result of one processing step: a numeric codigo, a mensagem, a chave_protocolo and a
 * processando string, plus file names, dates and a byte array that stay out of the XML. JAXB
 * marshals it as PROTOCOLOPROCESSO with only chave_protocolo, processando, codigo and mensagem, in
 * that order. RepositoresDAOImp fills just codigo and mensagem and appends it to a ListaErros.
 */
package br.com.dranoren.Modelo;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "PROTOCOLOPROCESSO")
@XmlType(propOrder = {"chave_protocolo","processando","codigo", "mensagem"})   
public class ProtocoloProcessos {
    
    // The XML exclusion comes from @XmlTransient on the getters, not from this modifier:
    // arquivo_retorno, nfe_prot and dhrecbto lack it yet are left out of the XML too.
    private transient int id;    
    private transient Date data_envio;
    private transient Time hora_envio;
    private transient String arquivo_enviado;
    private String  arquivo_retorno;
    private String processando;
    private String chave_protocolo;
    // Getter and setter pass the array reference itself, so later changes to the array show
    // through the object.
    private transient byte[] xml_envio;
    // A primitive int, so an unset codigo marshals as 0 instead of being omitted like a null
    // String.
    private int codigo;
    private String mensagem;
    private String nfe_prot;
    private Timestamp dhrecbto;
    private transient String tipoArquivoProtocolo;

    public ProtocoloProcessos() {
    }

    @XmlTransient
    public byte[] getXml_envio() {
        return xml_envio;
    }

    public void setXml_envio(byte[] xml_envio) {
        this.xml_envio = xml_envio;
    }

    public String getChave_protocolo() {
        return chave_protocolo;
    }

    public void setChave_protocolo(String chave_protocolo) {
        this.chave_protocolo = chave_protocolo;
    }

    @XmlTransient
    public String getArquivo_enviado() {
        return arquivo_enviado;
    }

    public void setArquivo_enviado(String arquivo_enviado) {
        this.arquivo_enviado = arquivo_enviado;
    }

    @XmlTransient
    public String getArquivo_retorno() {
        return arquivo_retorno;
    }

    public void setArquivo_retorno(String arquivo_retorno) {
        this.arquivo_retorno = arquivo_retorno;
    }

    @XmlTransient
    public Date getData_envio() {
        return data_envio;
    }

    public void setData_envio(Date data_envio) {
        this.data_envio = data_envio;
    }

    @XmlTransient
    public Time getHora_envio() {
        return hora_envio;
    }

    public void setHora_envio(Time hora_envio) {
        this.hora_envio = hora_envio;
    }

    @XmlTransient
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProcessando() {
        return processando;
    }

    public void setProcessando(String processando) {
        this.processando = processando;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    @XmlTransient
      public String getNfe_prot() {
        return nfe_prot;
    }

    public void setNfe_prot(String nfe_prot) {
        this.nfe_prot = nfe_prot;
    }

     @XmlTransient
    public Timestamp getDhrecbto() {
        return dhrecbto;
    }

    public void setDhrecbto(Timestamp dhrecbto) {
        this.dhrecbto = dhrecbto;
    }

    @XmlTransient
    public String getTipoArquivoProtocolo() {
        return tipoArquivoProtocolo;
    }

    public void setTipoArquivoProtocolo(String tipoArquivoProtocolo) {
        this.tipoArquivoProtocolo = tipoArquivoProtocolo;
    }

   
    
    

}
