/*
 * Calls EmpresasRN.getEmpresa with XML from BancoTeste and checks the outcome through EmpresasCTR.
 * Tables are emptied before each test. A company is looked up by digits-only CNPJ or by id. A
 * lookup that finds nothing returns an object with id -1.
 */
package br.com.dranoren;

import static br.com.dranoren.BancoTeste.empresaXML;
import static br.com.dranoren.BancoTeste.executa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.dranoren.CTR.EmpresasCTR;
import br.com.dranoren.Modelo.Empresas;
import br.com.dranoren.Modelo.Parametros;
import br.com.dranoren.RN.EmpresasRN;
import br.com.dranoren.RN.RepositorRN;
import br.com.dranoren.Utilitarios.OSUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class EmpresasTest {

    @Before
    public void limpa() throws Exception {
        BancoTeste.limpa();
    }

    private Empresas consulta(String cnpj) {
        Empresas empresas = new Empresas();
        empresas.setCnpj(cnpj);
        return new EmpresasCTR().consultaEmpresa(empresas);
    }

    @Test
    public void cadastraEmpresa() throws Exception {
        // This baseline lets the last assertion show that registering left no new XML file in
        // ./temp and holds none open.
        long deixados = BancoTeste.xmlDeixados("./temp");
        // The request carries a punctuated CNPJ, while the lookup below uses digits only, so the
        // stored form has no punctuation.
        String resposta = new EmpresasRN().getEmpresa(empresaXML("Maria Exemplo Souza", "11.222.333/0001-81", "PASTA-TESTE"));

        assertTrue(resposta, resposta.contains("Empresa cadastrada com sucesso!"));
        Empresas empresas = consulta("11222333000181");
        assertTrue(empresas.getId() > 0);
        assertEquals("PASTA-TESTE", empresas.getPasta_vendedores());
        // Registering also creates the company's folder under Parametros.caminho_pasta_xmls.
        assertTrue(new File(Parametros.caminho_pasta_xmls + "PASTA-TESTE").isDirectory());
        assertEquals(deixados, BancoTeste.xmlDeixados("./temp"));
    }

    @Test
    public void recusaEmpresaComUmErroPorFalha() {
        // With the name and the folder both absent, the response lists one code for each missing
        // field, 31 and 35, and no company is stored.
        String resposta = new EmpresasRN().getEmpresa(empresaXML(null, "11222333000181", null));

        assertTrue(resposta, resposta.contains("<codigo>31</codigo>"));
        assertTrue(resposta, resposta.contains("<codigo>35</codigo>"));
        assertEquals(-1, consulta("11222333000181").getId());
    }

    @Test
    public void recusaPastaDeOutraEmpresa() {
        new EmpresasRN().getEmpresa(empresaXML("Primeira", "11222333000181", "PASTA-TESTE"));
        // A second company with a different valid CNPJ asks for the same folder. It is refused,
        // code 100 never appears, and it is not stored.
        String resposta = new EmpresasRN().getEmpresa(empresaXML("Segunda", "11444777000161", "PASTA-TESTE"));

        assertTrue(resposta, resposta.contains("Pasta de trabalho já existe para outra empresa!"));
        assertFalse(resposta, resposta.contains("<codigo>100</codigo>"));
        assertEquals(-1, consulta("11444777000161").getId());
    }

    @Test
    public void atualizaEmpresaConhecida() {
        new EmpresasRN().getEmpresa(empresaXML("Nome Antigo", "11222333000181", "PASTA-TESTE"));
        // The same CNPJ with the same folder counts as an update of that company, not as a folder
        // clash.
        String resposta = new EmpresasRN().getEmpresa(empresaXML("Nome Novo", "11222333000181", "PASTA-TESTE"));

        assertFalse(resposta, resposta.contains("Pasta de trabalho já existe"));
        assertEquals("Nome Novo", consulta("11222333000181").getNome_razao());

        // An update without a name is refused with code 31 and keeps the name stored earlier.
        resposta = new EmpresasRN().getEmpresa(empresaXML(null, "11222333000181", "PASTA-TESTE"));
        assertTrue(resposta, resposta.contains("<codigo>31</codigo>"));
        assertEquals("Nome Novo", consulta("11222333000181").getNome_razao());
    }

    @Test
    public void fechaAConexaoComCNPJInvalido() throws Exception {
        // 11222333000182 fails the check digits. The session count must return to its baseline, so
        // both the company call and the repositor login close their connections on this path.
        int antes = BancoTeste.conexoes();
        new EmpresasRN().getEmpresa(empresaXML("Maria Exemplo Souza", "11222333000182", "PASTA-TESTE"));
        new RepositorRN().getLoginRepositor(BancoTeste.repositorXML("11222333000182", null, "1", null, null, null));
        assertEquals(antes, BancoTeste.conexoes());
    }

    @Test
    public void consultaEmpresaPorCNPJOuId() {
        new EmpresasRN().getEmpresa(empresaXML("Maria Exemplo Souza", "11222333000181", "PASTA-TESTE"));

        Empresas porCNPJ = consulta(OSUtil.limpaCNPJ("11.222.333/0001-81"));
        assertEquals("Maria Exemplo Souza", porCNPJ.getNome_razao());
        Empresas porId = new Empresas();
        porId.setId(porCNPJ.getId());
        assertEquals("11222333000181", new EmpresasCTR().consultaEmpresa(porId).getCnpj());
        assertEquals(-1, consulta("11444777000161").getId());
        // A CNPJ with wrong check digits is looked up like an unknown one and also gives -1.
        assertEquals(-1, consulta("11222333000182").getId());
    }

    @Test
    public void contaVendedoresERepositoresAtivos() throws Exception {
        new EmpresasRN().getEmpresa(empresaXML("Maria Exemplo Souza", "11222333000181", "PASTA-TESTE"));
        Empresas empresas = consulta("11222333000181");
        // Statuses 0, 0, 1 add three vendors and three repositors, and one more repositor with
        // status 0 follows. The expected 2 and 3 equal the rows with status 0, so only those count
        // toward the plan.
        for (int status : new int[]{0, 0, 1}) {
            executa("insert into vendedor_empresa (codigo_empresa, status) values (?, ?)", empresas.getId(), status);
            executa("insert into repositor (codigo_empresa, status) values (?, ?)", empresas.getId(), status);
        }
        executa("insert into repositor (codigo_empresa, status) values (?, ?)", empresas.getId(), 0);

        assertEquals(2, new EmpresasCTR().consultaPlanoVendedoresEmpresa(empresas));
        assertEquals(3, new EmpresasCTR().consultaPlanoRepositoresEmpresa(empresas));
    }
}
