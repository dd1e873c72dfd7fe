/*
 * Checks that ConnectionFactory's transaction methods act on its own connection. A rolled-back
 * insert is not seen from another connection, a committed one is, and the session count afterwards
 * matches the baseline. A separate test checks that starting a transaction returns false when the
 * database is unreachable.
 */
package br.com.dranoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.dranoren.DAO.ConnectionFactory;

import org.junit.Test;

public class ConnectionFactoryTest {

    @Test
    public void transacaoValeParaAPropriaConexao() throws Exception {
        BancoTeste.limpa();
        ConnectionFactory conexao = new ConnectionFactory();
        int antes = BancoTeste.conexoes();

        assertTrue(conexao.IniciaTranzacao());
        conexao.connection.prepareStatement("insert into parametros_sistema (versao_retaguarda) values ('1')").execute();
        assertTrue(conexao.RollbackTranzacao());
        // conta uses its own connection, so it sees only committed rows: zero here, one after the
        // commit.
        assertEquals(0, BancoTeste.conta("select count(*) from parametros_sistema"));

        assertTrue(conexao.IniciaTranzacao());
        conexao.connection.prepareStatement("insert into parametros_sistema (versao_retaguarda) values ('2')").execute();
        assertTrue(conexao.CommitTranzacao());
        assertEquals(1, BancoTeste.conta("select count(*) from parametros_sistema"));
        assertEquals(antes, BancoTeste.conexoes());
        conexao.connection.close();
    }

    @Test
    public void transacaoSemBancoRetornaFalso() {
        String url = System.getProperty("db.url");
        // Nothing listens on port 1, so the connection fails; the previous URL is restored in
        // finally so later tests reach the database.
        System.setProperty("db.url", "jdbc:postgresql://localhost:1/pedidos");
        try {
            assertFalse(new ConnectionFactory().IniciaTranzacao());
        } finally {
            System.setProperty("db.url", url);
        }
    }
}
