/*
 * Fixes how isCNPJ behaves: a valid number passes, while a wrong last digit, a wrong first check
 * digit, thirteen digits or null all fail. limpaCNPJ removes punctuation, leaves plain digits
 * unchanged and returns null for null.
 */
package br.com.dranoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.dranoren.Utilitarios.OSUtil;

import org.junit.Test;

public class OSUtilTest {

    @Test
    public void isCNPJConfereOsDigitos() {
        assertTrue(OSUtil.isCNPJ("11222333000181"));
        assertFalse(OSUtil.isCNPJ("11222333000182"));
        assertFalse(OSUtil.isCNPJ("11222333000191"));
        assertFalse(OSUtil.isCNPJ("1122233300018"));
        assertFalse(OSUtil.isCNPJ(null));
    }

    @Test
    public void limpaCNPJTiraAPontuacao() {
        assertEquals("11222333000181", OSUtil.limpaCNPJ("11.222.333/0001-81"));
        assertEquals("11222333000181", OSUtil.limpaCNPJ("11222333000181"));
        assertNull(OSUtil.limpaCNPJ(null));
    }
}
