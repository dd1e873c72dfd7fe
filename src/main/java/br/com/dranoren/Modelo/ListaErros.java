/*
 * Wraps a list of ProtocoloProcessos so JAXB can marshal it as LISTAERROS, binding the private
 * field directly with one erros element per entry.
 */
package br.com.dranoren.Modelo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LISTAERROS")
@XmlAccessorType(XmlAccessType.FIELD)   
public class ListaErros {
    
    /**
     * Starts as an empty ArrayList, so adds need no null check.
     */
    @XmlElement(name="erros")
    private List<ProtocoloProcessos> erros = new ArrayList<ProtocoloProcessos>();
    
    public ListaErros() {
        
    }

    public List<ProtocoloProcessos> getErros() {
        return erros;
    }

    public void setErros(List<ProtocoloProcessos> erros) {
        this.erros = erros;
    }
    
    
    
}
