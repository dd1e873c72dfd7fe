/*
 * Gives the tests direct access to the test database and builds the request XML the services
 * parse. Every SQL helper opens its own ConnectionFactory connection and closes it with the
 * statement, so none shares a transaction with the code under test. The connection and XML-file
 * counters supply the baselines that tests compare before and after a call to show nothing was
 * left open. The XML builders leave out any element whose value is null, so a request can lack a
 * field entirely.
 */
package br.com.dranoren;

import br.com.dranoren.DAO.ConnectionFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.stream.Stream;

/**
 * Test helper: runs SQL on the test database and builds the XML that the services receive.
 */
public class BancoTeste {

    public static void limpa() throws SQLException {
        // Empties all five tables and resets their identity sequences, so ids start again from one
        // in each test.
        executa("truncate empresas, vendedor_empresa, repositor, protocolo_processos, parametros_sistema restart identity");
    }

    public static void executa(String sql, Object... valores) throws SQLException {
        try (Connection c = new ConnectionFactory().connection; PreparedStatement stmt = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                // Values bind in order to the placeholders 1..n; setObject lets the JDBC driver
                // choose the SQL type.
                stmt.setObject(i + 1, valores[i]);
            }
            stmt.execute();
        }
    }

    public static int conta(String sql) throws SQLException {
        try (Connection c = new ConnectionFactory().connection; PreparedStatement stmt = c.prepareStatement(sql)) {
            ResultSet rs = stmt.executeQuery();
            // The result of next() is not checked, so callers pass aggregate queries such as
            // count(*), which always return one row.
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * Connections open on the test database, counted once the ones just closed have ended.
     */
    public static int conexoes() throws Exception {
        // The pause gives the server time to end sessions closed just before; without it those
        // sessions could still be counted and equality checks would fail.
        Thread.sleep(200);
        return conta("select count(*) from pg_stat_activity where datname = current_database()");
    }

    /**
     * XML files this process holds open plus those kept in the folder.
     */
    public static long xmlDeixados(String pasta) throws IOException {
        // list returns null for a missing folder, which is counted as zero files.
        String[] nomes = new File(pasta).list((dir, nome) -> nome.endsWith(".xml"));
        // On Linux each entry here links to a file this process holds open, so an unclosed reader
        // or writer of an XML file is counted even after the file is deleted.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return (nomes == null ? 0 : nomes.length) + fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString().contains(".xml");
                } catch (IOException e) {
                    // A descriptor that closes between listing and reading throws and is simply
                    // not counted.
                    return false;
                }
            }).count();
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
        // Values are inserted without escaping, so test data must not contain XML markup
        // characters.
        return valor == null ? "" : "<" + nome + ">" + valor + "</" + nome + ">";
    }
}
