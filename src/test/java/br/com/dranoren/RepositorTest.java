/*
 * Tests repositor registration and login through RepositorRN, checking the codes in each response,
 * with 100 meaning success. Each test starts with one registered company whose plan allows five
 * repositors. A lookup first fetches that company by CNPJ and then the repositor by documento. An
 * id of 0 means no repositor was stored.
 */
package br.com.dranoren;

import static br.com.dranoren.BancoTeste.empresaXML;
import static br.com.dranoren.BancoTeste.executa;
import static br.com.dranoren.BancoTeste.repositorXML;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.dranoren.CTR.EmpresasCTR;
import br.com.dranoren.CTR.RepositoresCTR;
import br.com.dranoren.Modelo.Repositores;
import br.com.dranoren.RN.EmpresasRN;
import br.com.dranoren.RN.RepositorRN;

import org.junit.Before;
import org.junit.Test;

public class RepositorTest {

    @Before
    public void cadastraEmpresa() throws Exception {
        BancoTeste.limpa();
        new EmpresasRN().getEmpresa(empresaXML("Maria Exemplo Souza", "11222333000181", "PASTA-TESTE"));
        // A freshly registered company's limit is replaced here so that the tests other than the
        // limit test are not refused on plan grounds.
        executa("update empresas set qtd_repositores_liberado = ?", 5);
    }

    private static String repositor(String cnpj, String nome, String documento) {
        // The phone, route flag and folder code stay fixed and valid, so only the CNPJ, name and
        // documento vary between requests.
        return repositorXML(cnpj, nome, documento, "(011)90000-0000", "S", "002");
    }

    private Repositores consulta(String documento) {
        Repositores repositores = new Repositores();
        repositores.getEmpresas().setCnpj("11222333000181");
        // The company is fetched by CNPJ and put back on the repositor, so the documento query
        // runs under that company.
        repositores.setEmpresas(new EmpresasCTR().consultaEmpresa(repositores.getEmpresas()));
        repositores.setDocumento(documento);
        return new RepositoresCTR().consultaRepositor(repositores);
    }

    @Test
    public void cadastraEAtualizaRepositor() {
        // A punctuated CNPJ is accepted in the repositor request as well.
        String resposta = new RepositorRN().getRepositor(repositor("11.222.333/0001-81", "MARIA EXEMPLO SOUZA", "12345678909"));
        assertTrue(resposta, resposta.contains("<codigo>100</codigo>"));
        int id = consulta("12345678909").getId();
        assertTrue(id > 0);

        // The same documento under the same company updates the record: the id stays the same and
        // the name is replaced.
        resposta = new RepositorRN().getRepositor(repositor("11222333000181", "NOME NOVO", "12345678909"));
        assertTrue(resposta, resposta.contains("<codigo>100</codigo>"));
        Repositores repositores = consulta("12345678909");
        assertEquals(id, repositores.getId());
        assertEquals("NOME NOVO", repositores.getNome());
    }

    @Test
    public void recusaRepositorDeEmpresaDesconhecida() {
        // The CNPJ is valid but not registered, so the request gets code 1 and nothing is stored.
        String resposta = new RepositorRN().getRepositor(repositor("11444777000161", "MARIA", "12345678909"));

        assertTrue(resposta, resposta.contains("<codigo>1</codigo>"));
        assertEquals(0, consulta("12345678909").getId());
    }

    @Test
    public void informaAsValidacoes() {
        // With every field after the CNPJ missing, all five codes are reported in one response.
        String resposta = new RepositorRN().getRepositor(repositorXML("11222333000181", null, null, null, null, null));
        for (int codigo : new int[]{60, 62, 63, 64, 66}) {
            assertTrue(resposta, resposta.contains("<codigo>" + codigo + "</codigo>"));
        }

        // A 101-character name, one-digit documento and phone, route flag X and a two-digit folder
        // code give codes 61, 65 and 67 instead, and documento "1" is not stored.
        resposta = new RepositorRN().getRepositor(repositorXML("11222333000181", "N".repeat(101), "1", "1", "X", "01"));
        for (int codigo : new int[]{61, 65, 67}) {
            assertTrue(resposta, resposta.contains("<codigo>" + codigo + "</codigo>"));
        }
        assertEquals(0, consulta("1").getId());
    }

    @Test
    public void respeitaOLimiteDoPlano() throws Exception {
        // With a limit of one, the first repositor is accepted and the second is refused with code
        // 37.
        executa("update empresas set qtd_repositores_liberado = ?", 1);

        assertTrue(new RepositorRN().getRepositor(repositor("11222333000181", "PRIMEIRO", "111")).contains("<codigo>100</codigo>"));
        String resposta = new RepositorRN().getRepositor(repositor("11222333000181", "SEGUNDO", "222"));
        assertTrue(resposta, resposta.contains("<codigo>37</codigo>"));
        assertEquals(0, consulta("222").getId());
    }

    @Test
    public void fazLoginDoRepositor() {
        new RepositorRN().getRepositor(repositor("11222333000181", "MARIA", "12345678909"));

        // Login reuses the repositor XML without a name. A known documento gets 100, an unknown
        // one gets 2, and an unregistered company gets 1.
        assertTrue(new RepositorRN().getLoginRepositor(repositor("11222333000181", null, "12345678909")).contains("<codigo>100</codigo>"));
        assertTrue(new RepositorRN().getLoginRepositor(repositor("11222333000181", null, "999")).contains("<codigo>2</codigo>"));
        assertTrue(new RepositorRN().getLoginRepositor(repositor("11444777000161", null, "12345678909")).contains("<codigo>1</codigo>"));
    }
}
