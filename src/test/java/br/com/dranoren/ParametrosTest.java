/*
 * Checks Parametros against the parametros_sistema row. With trava_versao 'S' only the stored
 * version is accepted, and with 'N' an older client version is accepted too. A password set in
 * code overrides the db.password property until it is set back to null, and the FTP password is
 * returned as set.
 */
package br.com.dranoren;

import static br.com.dranoren.BancoTeste.executa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.dranoren.Modelo.Parametros;

import org.junit.Test;

public class ParametrosTest {

    @Test
    public void verificaAVersaoDoCliente() throws Exception {
        BancoTeste.limpa();
        // The table was just emptied, so this row is the only one Parametros can read.
        executa("insert into parametros_sistema (versao_retaguarda, trava_versao, espaco_tempo_envio_pedido) values (?, ?, ?)", "1.3.2", "S", "5");

        assertTrue(new Parametros("1.3.2").isVersao_aceita());
        assertFalse(new Parametros("1.3.1").isVersao_aceita());
        executa("update parametros_sistema set trava_versao = ?", "N");
        assertTrue(new Parametros("1.3.1").isVersao_aceita());
    }

    @Test
    public void usaASenhaConfigurada() {
        Parametros.setPassword("senha-configurada");
        try {
            assertEquals("senha-configurada", Parametros.getPassword());
        } finally {
            // Resetting to null makes getPassword fall back to the db.password property, as the
            // next assertion shows.
            Parametros.setPassword(null);
        }
        assertEquals(System.getProperty("db.password"), Parametros.getPassword());
        Parametros parametros = new Parametros();
        parametros.setSenhaFTP("senha-ftp");
        assertEquals("senha-ftp", parametros.getSenhaFTP());
    }
}
