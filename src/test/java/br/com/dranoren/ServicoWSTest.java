/*
 * Runs the SOAP endpoint end to end. It publishes ServicoWS on a free local port, posts a
 * getEmpresa envelope over HTTP, and checks both the reply text and that the company now exists in
 * the database.
 */
package br.com.dranoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.dranoren.CTR.EmpresasCTR;
import br.com.dranoren.Modelo.Empresas;
import br.com.dranoren.WS.ServicoWS;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ServicoWSTest {

    @Test
    public void cadastraEmpresaPorSOAP() throws Exception {
        BancoTeste.limpa();
        int porta;
        // Port 0 lets the system choose a free port. The socket is closed before publishing so the
        // endpoint can bind to that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            porta = socket.getLocalPort();
        }
        // main reads this property, so it must be set before the call below.
        System.setProperty("ws.endereco", "http://localhost:" + porta + "/pedidos");
        ServicoWS.main(new String[0]);

        // The namespace is the package name reversed, as JAX-WS derives it by default. The
        // parameter name is arg0. CDATA keeps the company XML as the text of the string argument
        // rather than as SOAP elements.
        String envelope = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ws=\"http://WS.dranoren.com.br/\">"
                + "<soap:Body><ws:getEmpresa><arg0><![CDATA["
                + BancoTeste.empresaXML("Maria Exemplo Souza", "11.222.333/0001-81", "PASTA-TESTE")
                + "]]></arg0></ws:getEmpresa></soap:Body></soap:Envelope>";
        HttpURLConnection conexao = (HttpURLConnection) new URL("http://localhost:" + porta + "/pedidos").openConnection();
        conexao.setDoOutput(true);
        conexao.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        try (OutputStream saida = conexao.getOutputStream()) {
            saida.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the body sends the request. getInputStream throws on an error status, so a SOAP
        // fault would fail the test here before the status assertion.
        String resposta = new String(conexao.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        assertEquals(200, conexao.getResponseCode());
        assertTrue(resposta, resposta.contains("Empresa cadastrada com sucesso!"));
        Empresas empresas = new Empresas();
        empresas.setCnpj("11222333000181");
        assertTrue(new EmpresasCTR().consultaEmpresa(empresas).getId() > 0);
    }
}
