/*
 * Represents one repositor as a bean that JAXB marshals as REPOSITOR and that RepositoresDAOImp
 * reads and fills in place. The Empresas and ListaErros created with each object let
 * getEmpresas().getId() and getListaErros().getErros() be called on a fresh instance without null
 * checks. id and status are kept out of the XML by @XmlTransient on their getters, so they move
 * only between Java and the database. equals and hashCode cover all nine fields.
 */
package br.com.dranoren.Modelo;

import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Nested inside REPOSITOR, the company appears as an empresas element, named after the property,
 * holding the four properties EMPRESA marshals.
 */
@XmlRootElement(name = "REPOSITOR")
@XmlType(propOrder = { "empresas", "nome", "documento", "telefone", "controlar_rota", "codigo_pasta", "listaErros"})
public class Repositores {

    // Stays 0 until RepositoresDAOImp stores a database id; its update matches rows by this value.
    private int id;
    private String nome;
    private String documento;
    private String telefone;
    private String controlar_rota;
    private Empresas empresas = new Empresas();
    private int status;
    // RepositoresDAOImp's insert and update append failures here, so replacing it with null makes
    // those error paths throw.
    private ListaErros listaErros = new ListaErros();
    private String codigo_pasta;

    public Repositores() {
    }

    @XmlTransient
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getControlar_rota() {
        return controlar_rota;
    }

    public void setControlar_rota(String controlar_rota) {
        this.controlar_rota = controlar_rota;
    }

    
    public Empresas getEmpresas() {
        return empresas;
    }

    public void setEmpresas(Empresas empresas) {
        this.empresas = empresas;
    }

    @XmlTransient
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    
    public ListaErros getListaErros() {
        return listaErros;
    }

    public void setListaErros(ListaErros listaErros) {
        this.listaErros = listaErros;
    }

    public String getCodigo_pasta() {
        return codigo_pasta;
    }

    public void setCodigo_pasta(String codigo_pasta) {
        this.codigo_pasta = codigo_pasta;
    }
    

    // Folds each field in with multiplier 29 from seed 7; for id 3 the first step gives 29 × 7 + 3
    // = 206. Every field is mutable and included, so changing one after the object is used as a
    // hash set entry or map key loses it there.
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 29 * hash + this.id;
        hash = 29 * hash + Objects.hashCode(this.nome);
        hash = 29 * hash + Objects.hashCode(this.documento);
        hash = 29 * hash + Objects.hashCode(this.telefone);
        hash = 29 * hash + Objects.hashCode(this.controlar_rota);
        hash = 29 * hash + Objects.hashCode(this.empresas);
        hash = 29 * hash + this.status;
        hash = 29 * hash + Objects.hashCode(this.listaErros);
        hash = 29 * hash + Objects.hashCode(this.codigo_pasta);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Repositores other = (Repositores) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Objects.equals(this.nome, other.nome)) {
            return false;
        }
        if (!Objects.equals(this.documento, other.documento)) {
            return false;
        }
        if (!Objects.equals(this.telefone, other.telefone)) {
            return false;
        }
        if (!Objects.equals(this.controlar_rota, other.controlar_rota)) {
            return false;
        }
        // Empresas and ListaErros do not override equals, so these compare by identity: two
        // Repositores built separately with identical values are unequal unless they share the
        // same company and error-list instances.
        if (!Objects.equals(this.empresas, other.empresas)) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!Objects.equals(this.listaErros, other.listaErros)) {
            return false;
        }
        if (!Objects.equals(this.codigo_pasta, other.codigo_pasta)) {
            return false;
        }
        return true;
    }

    
    
}
