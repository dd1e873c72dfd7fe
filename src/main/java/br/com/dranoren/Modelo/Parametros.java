/*
 * Keeps process-wide settings in static fields, namely database and FTP connection values and
 * fixed file paths, plus per-instance version-check results. The database and FTP getters either
 * recompute their static field on each call or load it lazily from a JVM system property, so
 * setter values last only for the two passwords. Constructing with a version string fetches
 * version settings through ParametrosCTR and records whether that version is accepted.
 */
package br.com.dranoren.Modelo;

import br.com.dranoren.CTR.ParametrosCTR;

public class Parametros {

    private static final int ambiente = 0;
    private static final int local_remoto = 1;
    /**
     * Shared by every instance; instance setters such as setServidorFTP write these same static
     * fields.
     */
    public static String db_url;
    public static String user;
    public static String password;
    public static String servidorFTP;
    public static String usuarioFTP;
    public static String senhaFTP;
    public static String versao = "-v1.3.2 - 19/11/2013 | 14:53";
    public static final String caminho_pasta_xmls = "c:\\xml_empresas\\";
    public static final String caminho_certificado = "c:\\certificados\\";
    private String versao_retaguarda;
    private boolean versao_aceita;
    private boolean trava_versao;
    private String espaco_tempo_envio_pedido;
    public static final String caminho_keystore = ".nfe-cacerts";
    public static final String caminh_xsd = "C:\\NFeEmbarcada\\Esquemas\\";

    public Parametros() {
    }

    /**
     * verificaParamentros receives this partly built object, and only three fields of its result
     * are copied. versao must not be null, since equals is called on it.
     */
    public Parametros(String versao) {

        ParametrosCTR parCTR = new ParametrosCTR();
        Parametros parametros = parCTR.verificaParamentros(this);
        this.versao_retaguarda = parametros.getVersao_retaguarda();
        this.trava_versao = parametros.isTrava_versao();
        this.espaco_tempo_envio_pedido = parametros.getEspaco_tempo_envio_pedido();

        // A matching version is always accepted; otherwise the lock decides, so versao 1.2 against
        // versao_retaguarda 1.3 is accepted when trava_versao is false and refused when it is
        // true.
        if (versao.equals(this.getVersao_retaguarda())) {

            this.versao_aceita = true;

        } else {

            if (!this.isTrava_versao()) {
                this.versao_aceita = true;
            } else {
                this.versao_aceita = false;
            }

        }
    }

    public String getEspaco_tempo_envio_pedido() {
        return espaco_tempo_envio_pedido;
    }

    public void setEspaco_tempo_envio_pedido(String espaco_tempo_envio_pedido) {
        this.espaco_tempo_envio_pedido = espaco_tempo_envio_pedido;
    }

    public boolean isTrava_versao() {
        return trava_versao;
    }

    public void setTrava_versao(boolean trava_versao) {
        this.trava_versao = trava_versao;
    }

    public boolean isVersao_aceita() {
        return versao_aceita;
    }

    public void setVersao_aceita(boolean versao_aceita) {
        this.versao_aceita = versao_aceita;
    }

    public String getVersao_retaguarda() {
        return versao_retaguarda;
    }

    public void setVersao_retaguarda(String versao_retaguarda) {
        this.versao_retaguarda = versao_retaguarda;
    }

    /**
     * Overwrites the static versao and returns H on every call, so the initial value and anything
     * from setVersao are replaced on the first read.
     */
    public static String getVersao() {

        versao = "";
        versao = "H" + versao;

        return versao;
    }

    public static void setVersao(String versao) {
        Parametros.versao = versao;
    }

    public int getAmbiente() {
        return Parametros.ambiente;
    }
    
    public static int getLocal_remoto() {
        return Parametros.local_remoto;
    }

    public static String getDb_url() {

        // db.url is read on every call and falls back to the built-in PostgreSQL URL, so a value
        // from setDb_url lasts only until the next get.
        db_url = System.getProperty("db.url", "jdbc:postgresql://192.168.1.135:5432/pedidos");
        return db_url;

    }

    public static void setDb_url(String db_url) {
        Parametros.db_url = db_url;

    }

    public static String getPassword() {

        // Read from db.password only while still null, so a value from setPassword takes
        // precedence; with the property absent it stays null and is read again on each call.
        if (password == null) {
            password = System.getProperty("db.password");
        }
        return password;

    }

    public static void setPassword(String password) {
        Parametros.password = password;
    }

    public static String getUser() {

        // Like the URL, db.user is read again on each call and falls back to a built-in user name.
        user = System.getProperty("db.user", "postgres");
        return user;

    }

    public static void setUser(String user) {
        Parametros.user = user;
    }

    public String getServidorFTP() {

        // A fixed host is written into the static field on every call, overriding setServidorFTP;
        // getUsuarioFTP does the same with a fixed name.
        servidorFTP = "192.168.1.135"; 

        return servidorFTP;
    }

    public void setServidorFTP(String servidorFTP) {
        Parametros.servidorFTP = servidorFTP;
    }

    public String getSenhaFTP() {

        // Loaded lazily from ftp.senha in the same way as the database password.
        if (senhaFTP == null) {
            senhaFTP = System.getProperty("ftp.senha");
        }

        return senhaFTP;
    }

    public void setSenhaFTP(String senhaFTP) {
        Parametros.senhaFTP = senhaFTP;
    }

    public String getUsuarioFTP() {

        usuarioFTP = "usuario.ftp"; 

        return usuarioFTP;
    }

    public void setUsuarioFTP(String usuarioFTP) {
        Parametros.usuarioFTP = usuarioFTP;
    }
}
