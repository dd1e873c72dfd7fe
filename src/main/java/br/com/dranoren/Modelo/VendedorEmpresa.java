/*
 * Holds the data that ties one Vendedor to one Empresas record, as a mutable bean with a plain
 * getter and setter for each field. The fields are an id, the two related objects, folder and
 * update-file text, three double amounts, several String flag values, login text and an int
 * status. The accessors do no checks and no conversion, so any value passed to a setter is what
 * the matching getter returns.
 */
package br.com.dranoren.Modelo;

public class VendedorEmpresa {

    /**
     * Defaults to 0 until setId is called; nothing here assigns or checks it.
     */
    private int id;
    /**
     * Stored exactly as given, so the getter returns the same Empresas reference the setter
     * received, null included.
     */
    private Empresas empresas;
    private Vendedor vendedor;
    private String codigo_pasta;
    private String caminho_atualizacao;
    /**
     * The three amounts are doubles, so decimal values carry binary rounding; for example, 0.1
     * plus 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double saldo_flex;
    private double limite_flex;
    private double saldo_recibo;
    /**
     * Flag-like values such as this one, passou_pedido, rastrear and retransmissao_pedido are free
     * Strings; this class limits them to no particular letters and leaves them null until set.
     */
    private String existe_atualizacao;
    private String passou_pedido;
    private String ven_login;
    private String ven_senha;
    /**
     * Plain int with no range enforced here; it reads 0 until setStatus is called.
     */
    private int status;
    private String nome_arquivo_atualizacao;
    private String rastrear;
    private String retransmissao_pedido;
    private String arquivo_de_pedidos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Empresas getEmpresas() {
        return empresas;
    }

    public void setEmpresas(Empresas empresas) {
        this.empresas = empresas;
    }

    public Vendedor getVendedor() {
        return vendedor;
    }

    public void setVendedor(Vendedor vendedor) {
        this.vendedor = vendedor;
    }

    public String getCodigo_pasta() {
        return codigo_pasta;
    }

    public void setCodigo_pasta(String codigo_pasta) {
        this.codigo_pasta = codigo_pasta;
    }

    public String getCaminho_atualizacao() {
        return caminho_atualizacao;
    }

    public void setCaminho_atualizacao(String caminho_atualizacao) {
        this.caminho_atualizacao = caminho_atualizacao;
    }

    public double getSaldo_flex() {
        return saldo_flex;
    }

    public void setSaldo_flex(double saldo_flex) {
        this.saldo_flex = saldo_flex;
    }

    public double getLimite_flex() {
        return limite_flex;
    }

    public void setLimite_flex(double limite_flex) {
        this.limite_flex = limite_flex;
    }

    public double getSaldo_recibo() {
        return saldo_recibo;
    }

    public void setSaldo_recibo(double saldo_recibo) {
        this.saldo_recibo = saldo_recibo;
    }

    public String getExiste_atualizacao() {
        return existe_atualizacao;
    }

    public void setExiste_atualizacao(String existe_atualizacao) {
        this.existe_atualizacao = existe_atualizacao;
    }

    public String getPassou_pedido() {
        return passou_pedido;
    }

    public void setPassou_pedido(String passou_pedido) {
        this.passou_pedido = passou_pedido;
    }

    public String getVen_login() {
        return ven_login;
    }

    public void setVen_login(String ven_login) {
        this.ven_login = ven_login;
    }

    public String getVen_senha() {
        return ven_senha;
    }

    public void setVen_senha(String ven_senha) {
        this.ven_senha = ven_senha;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNome_arquivo_atualizacao() {
        return nome_arquivo_atualizacao;
    }

    public void setNome_arquivo_atualizacao(String nome_arquivo_atualizacao) {
        this.nome_arquivo_atualizacao = nome_arquivo_atualizacao;
    }

    public String getRastrear() {
        return rastrear;
    }

    public void setRastrear(String rastrear) {
        this.rastrear = rastrear;
    }

    public String getRetransmissao_pedido() {
        return retransmissao_pedido;
    }

    public void setRetransmissao_pedido(String retransmissao_pedido) {
        this.retransmissao_pedido = retransmissao_pedido;
    }

    public String getArquivo_de_pedidos() {
        return arquivo_de_pedidos;
    }

    public void setArquivo_de_pedidos(String arquivo_de_pedidos) {
        this.arquivo_de_pedidos = arquivo_de_pedidos;
    }

}
