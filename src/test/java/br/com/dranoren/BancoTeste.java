package br.com.dranoren;

import br.com.dranoren.DAO.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Test helper: runs SQL on the test database and builds the XML that the services receive.
 */
public class BancoTeste {

    public static void limpa() throws SQLException {
        executa("truncate empresas, vendedor_empresa, repositor, protocolo_processos, parametros_sistema restart identity");
    }

    public static void executa(String sql, Object... valores) throws SQLException {
        try (Connection c = new ConnectionFactory().connection; PreparedStatement stmt = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                stmt.setObject(i + 1, valores[i]);
            }
            stmt.execute();
        }
    }

    public static String empresaXML(String nome, String cnpj, String pasta) {
        return "<EMPRESA>" + tag("nome_razao", nome) + tag("cnpj", cnpj) + tag("pasta_vendedores", pasta) + "</EMPRESA>";
    }

    public static String repositorXML(String cnpj, String nome, String documento, String telefone, String rota, String pasta) {
        return "<REPOSITOR><empresas>" + tag("cnpj", cnpj) + "</empresas>" + tag("nome", nome) + tag("documento", documento)
                + tag("telefone", telefone) + tag("controlar_rota", rota) + tag("codigo_pasta", pasta) + "</REPOSITOR>";
    }

    private static String tag(String nome, String valor) {
        return valor == null ? "" : "<" + nome + ">" + valor + "</" + nome + ">";
    }
}
