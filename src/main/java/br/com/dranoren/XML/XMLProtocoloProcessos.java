/*
 * JAXB root type for a PROTOCOLOPROCESSOS document holding one ProtocoloProcessos, a list of them
 * and a ListaErros. With FIELD access, JAXB maps the fields directly and ignores the getters and
 * setters. Both pp and erros start non-null, and the list starts empty.
 */
package br.com.dranoren.XML;

import br.com.dranoren.Modelo.ListaErros;
import br.com.dranoren.Modelo.ProtocoloProcessos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PROTOCOLOPROCESSOS")
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLProtocoloProcessos {
    
    private ProtocoloProcessos pp;
    /**
     * Each list entry becomes its own repeated lista element, with no wrapping element around
     * them.
     */
    @XmlElement(name = "lista")
    private List<ProtocoloProcessos> listaProcessos = new ArrayList<ProtocoloProcessos>();    
    private ListaErros erros = new ListaErros();

    /**
     * JAXB needs this no-argument constructor to unmarshal; it also gives pp a fresh
     * ProtocoloProcessos.
     */
    public XMLProtocoloProcessos() {
        pp = new ProtocoloProcessos();
    }
    
    public ProtocoloProcessos getPp() {
        return pp;
    }

    public void setPp(ProtocoloProcessos pp) {
        this.pp = pp;
    }

    public List<ProtocoloProcessos> getListaProcessos() {
        return listaProcessos;
    }

    public void setListaProcessos(List<ProtocoloProcessos> listaProcessos) {
        this.listaProcessos = listaProcessos;
    }

    public ListaErros getErros() {
        return erros;
    }

    public void setErros(ListaErros erros) {
        this.erros = erros;
    }
    
}
