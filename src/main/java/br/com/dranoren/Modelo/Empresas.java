/*
 * Holds one company's data as a JAXB-bound bean marshalled as EMPRESA. Only nome_razao, cnpj,
 * pasta_vendedores and listaErros reach the XML; every other getter carries @XmlTransient, so id,
 * login, password, quantity limits, the visualiza fields and the times live only in Java.
 * Repositores embeds an instance, and RepositoresDAOImp uses its id as the company key.
 */
package br.com.dranoren.Modelo;

import java.sql.Timestamp;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "EMPRESA")
@XmlType(propOrder = {"nome_razao", "cnpj", "pasta_vendedores", "listaErros"})
public class Empresas {
    

    // RepositoresDAOImp binds this id as codigo_empresa in its lookups and insert, so an unset
    // company queries and inserts with company 0.
    private int id;
    private String nome_razao;
    private String cnpj;
    private String pasta_vendedores;
    private String emp_login;
    private String emp_senha;
    // Limits and active counts for vendedores and repositores are plain ints, and nothing in this
    // class keeps an active count within its limit.
    private int qtd_vendedores_liberado;
    private int qtd_venderes_ativos;
    private int status;
    private int visualiza_obs_cliente;
    private int visualiza_grupo_produto;
    private int visualiza_marca_produto;
    private int visualiza_tipo_produto;
    private String logo_empresa;
    private int visualiza_totais_pedidos;
    private int opsaida_cliente_vendedor;
    private double adicional_vendas;
    // Both times are java.sql.Timestamp and, like most fields here, never appear in the XML.
    private Timestamp hora_inicial;
    private Timestamp hora_final;
    private String utilizar_rastreamento;
    // Created with the object so callers can append errors without a null check;
    // setListaErros(null) removes that guarantee.
    private ListaErros listaErros = new ListaErros();
    private int qtd_repositores_liberado;
    private int qtd_repositores_ativos;

    public Empresas() {
    }

    // JAXB's default access binds public getter/setter pairs, so the annotation sits on the getter
    // to drop id from the XML.
    @XmlTransient
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome_razao() {
        return nome_razao;
    }

    public void setNome_razao(String nome_razao) {
        this.nome_razao = nome_razao;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getPasta_vendedores() {
        return pasta_vendedores;
    }

    public void setPasta_vendedores(String pasta_vendedores) {
        this.pasta_vendedores = pasta_vendedores;
    }

    // @XmlTransient here and on getEmp_senha keeps the login and password out of every marshalled
    // EMPRESA.
    @XmlTransient
    public String getEmp_login() {
        return emp_login;
    }

    public void setEmp_login(String emp_login) {
        this.emp_login = emp_login;
    }

    @XmlTransient
    public String getEmp_senha() {
        return emp_senha;
    }

    public void setEmp_senha(String emp_senha) {
        this.emp_senha = emp_senha;
    }

    @XmlTransient
    public int getQtd_vendedores_liberado() {
        return qtd_vendedores_liberado;
    }

    public void setQtd_vendedores_liberado(int qtd_vendedores_liberado) {
        this.qtd_vendedores_liberado = qtd_vendedores_liberado;
    }

    @XmlTransient
    public int getQtd_venderes_ativos() {
        return qtd_venderes_ativos;
    }

    public void setQtd_venderes_ativos(int qtd_venderes_ativos) {
        this.qtd_venderes_ativos = qtd_venderes_ativos;
    }

    @XmlTransient
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @XmlTransient
    public int getVisualiza_obs_cliente() {
        return visualiza_obs_cliente;
    }

    public void setVisualiza_obs_cliente(int visualiza_obs_cliente) {
        this.visualiza_obs_cliente = visualiza_obs_cliente;
    }

    @XmlTransient
    public int getVisualiza_grupo_produto() {
        return visualiza_grupo_produto;
    }

    public void setVisualiza_grupo_produto(int visualiza_grupo_produto) {
        this.visualiza_grupo_produto = visualiza_grupo_produto;
    }

    @XmlTransient
    public int getVisualiza_marca_produto() {
        return visualiza_marca_produto;
    }

    public void setVisualiza_marca_produto(int visualiza_marca_produto) {
        this.visualiza_marca_produto = visualiza_marca_produto;
    }

    @XmlTransient
    public int getVisualiza_tipo_produto() {
        return visualiza_tipo_produto;
    }

    public void setVisualiza_tipo_produto(int visualiza_tipo_produto) {
        this.visualiza_tipo_produto = visualiza_tipo_produto;
    }

    @XmlTransient
    public String getLogo_empresa() {
        return logo_empresa;
    }

    public void setLogo_empresa(String logo_empresa) {
        this.logo_empresa = logo_empresa;
    }

    @XmlTransient
    public int getVisualiza_totais_pedidos() {
        return visualiza_totais_pedidos;
    }

    public void setVisualiza_totais_pedidos(int visualiza_totais_pedidos) {
        this.visualiza_totais_pedidos = visualiza_totais_pedidos;
    }

    @XmlTransient
    public int getOpsaida_cliente_vendedor() {
        return opsaida_cliente_vendedor;
    }

    public void setOpsaida_cliente_vendedor(int opsaida_cliente_vendedor) {
        this.opsaida_cliente_vendedor = opsaida_cliente_vendedor;
    }

    @XmlTransient
    public double getAdicional_vendas() {
        return adicional_vendas;
    }

    public void setAdicional_vendas(double adicional_vendas) {
        this.adicional_vendas = adicional_vendas;
    }

    @XmlTransient
    public Timestamp getHora_inicial() {
        return hora_inicial;
    }

    public void setHora_inicial(Timestamp hora_inicial) {
        this.hora_inicial = hora_inicial;
    }

    @XmlTransient
    public Timestamp getHora_final() {
        return hora_final;
    }

    public void setHora_final(Timestamp hora_final) {
        this.hora_final = hora_final;
    }
    
     @XmlTransient
    public String getUtilizar_rastreamento() {
        return utilizar_rastreamento;
    }

    public void setUtilizar_rastreamento(String utilizar_rastreamento) {
        this.utilizar_rastreamento = utilizar_rastreamento;
    }

    // Not transient, so errors appended to the company are marshalled with it as its last element.
    public ListaErros getListaErros() {
        return listaErros;
    }

    public void setListaErros(ListaErros listaErros) {
        this.listaErros = listaErros;
    }

    @XmlTransient
    public int getQtd_repositores_liberado() {
        return qtd_repositores_liberado;
    }

    public void setQtd_repositores_liberado(int qtd_repositores_liberado) {
        this.qtd_repositores_liberado = qtd_repositores_liberado;
    }

    @XmlTransient
    public int getQtd_repositores_ativos() {
        return qtd_repositores_ativos;
    }

    public void setQtd_repositores_ativos(int qtd_repositores_ativos) {
        this.qtd_repositores_ativos = qtd_repositores_ativos;
    }
    
    
    
    
    
}
