/*
 * Runs the company SQL against the empresas, vendedor_empresa and repositor tables, each method
 * opening its own ConnectionFactory connection and closing it on the normal path. The caller's
 * Empresas object is both the query key and the result. Lookups fill its fields or set id to -1,
 * while inserts and updates append ProtocoloProcessos entries with numeric codes to its error
 * list. CNPJ checks and folder creation come from OSUtil. Exceptions are caught inside each method
 * and turned into these markers or into fixed return values.
 */
package br.com.dranoren.DAO;

import br.com.dranoren.Modelo.Empresas;
import br.com.dranoren.Modelo.ProtocoloProcessos;
import br.com.dranoren.Utilitarios.OSUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class EmpresasDAOImp {

    /**
     * Looks up by id when cnpj is null, otherwise by cnpj; a cnpj that fails OSUtil.isCNPJ returns
     * at once with id -1 and runs no query. A hit copies every column into the same object. A miss
     * or any exception sets id -1, which is how callers tell a failure.
     */
    public Empresas consultaEmpresa(Empresas empresas) {
        String sql = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            ConnectionFactory conexao = new ConnectionFactory();

            if (empresas.getCnpj() == null) {
                sql = "select * from empresas where id = ? ";
                stmt = conexao.connection.prepareStatement(sql);
                stmt.setInt(1, empresas.getId());
            } else {
                // The query compares the cnpj exactly as passed, while gravaEmpresa stores the
                // output of OSUtil.limpaCNPJ. A lookup therefore matches only when both are the
                // same text.
                if (!OSUtil.isCNPJ(empresas.getCnpj())) {
                    empresas.setId(-1);
                    // Closes the connection opened above before the early return, since no later
                    // step would.
                    conexao.connection.close();
                    return empresas;
                }
                sql = "select * from empresas where cnpj = ? ";
                stmt = conexao.connection.prepareStatement(sql);
                stmt.setString(1, empresas.getCnpj());
            }

            System.out.println(stmt);
            rs = stmt.executeQuery();
            // Only the first matching row is read; any further row with the same key is ignored.
            if (rs.next()) {

                empresas.setId(rs.getInt("id"));
                empresas.setNome_razao(rs.getString("nome_razao"));
                empresas.setCnpj(rs.getString("cnpj"));
                empresas.setPasta_vendedores(rs.getString("pasta_vendedores"));
                empresas.setEmp_login(rs.getString("emp_login"));
                empresas.setEmp_senha(rs.getString("emp_senha"));
                empresas.setQtd_vendedores_liberado(rs.getInt("qtd_vendedores_liberado"));
                empresas.setQtd_venderes_ativos(rs.getInt("qtd_venderes_ativos"));
                empresas.setStatus(rs.getInt("status"));
                empresas.setVisualiza_obs_cliente(rs.getInt("visualiza_obs_cliente"));
                empresas.setVisualiza_grupo_produto(rs.getInt("visualiza_grupo_produto"));
                empresas.setVisualiza_marca_produto(rs.getInt("visualiza_marca_produto"));
                empresas.setVisualiza_tipo_produto(rs.getInt("visualiza_tipo_produto"));
                empresas.setVisualiza_totais_pedidos(rs.getInt("visualiza_totais_pedidos"));
                empresas.setOpsaida_cliente_vendedor(rs.getInt("opsaida_cliente_vendedor"));
                empresas.setAdicional_vendas(rs.getDouble("adicional_vendas"));
                empresas.setUtilizar_rastreamento(rs.getString("utilizar_rastreamento"));
                empresas.setQtd_repositores_liberado(rs.getInt("qtd_repositores_liberado"));
                empresas.setQtd_repositores_ativos(rs.getInt("qtd_repositores_ativos"));

            } else {
                empresas.setId(-1);
            }

            rs.close();
            stmt.close();
            conexao.connection.close();

        } catch (Exception e) {
            empresas.setId(-1);
            OSUtil.error(e.getMessage());
            if (e.getCause() != null) {
                OSUtil.error(e.getCause().getMessage());
            }
            e.printStackTrace();
        }
        return empresas;
    }

    /**
     * Counts vendedor_empresa rows with status 0 for this company id. Returns 0 both when there
     * are none and on any exception, so zero alone does not reveal an error.
     */
    public int consultaPlanoVendedoresEmpresa(Empresas empresas) {
        String sql = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            ConnectionFactory conexao = new ConnectionFactory();
            sql = "select count(id) as qtd from vendedor_empresa where codigo_empresa = ? and status = 0";
            stmt = conexao.connection.prepareStatement(sql);
            stmt.setInt(1, empresas.getId());

            rs = stmt.executeQuery();
            int qtd = 0;
            if (rs.next()) {
                qtd = rs.getInt("qtd");
            }

            rs.close();
            stmt.close();
            conexao.connection.close();
            return qtd;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Inserts the name, cleaned CNPJ and pasta_vendedores, then reads the generated id back
     * through RETURNING and asks OSUtil to create the company folder. Nothing is thrown. Code 29
     * means a bad CNPJ with no insert, 30 a folder failure after a successful insert, and 28 any
     * exception. Each is added to the error list, so callers must check that list.
     */
    public Empresas gravaEmpresa(Empresas empresas) {

        // One object carries the code and message of the failure being recorded.
        ProtocoloProcessos pp = new ProtocoloProcessos();

        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {

            // Validation runs on the cleaned value, and the same cleaned value is what gets
            // stored.
            String CNPJ = OSUtil.limpaCNPJ(empresas.getCnpj());
            if (!OSUtil.isCNPJ(CNPJ)) {
                pp.setCodigo(29);
                pp.setMensagem("Problemas ao validar o CNPJ da Empresa!");
                empresas.getListaErros().getErros().add(pp);
                return empresas;
            }

            String sql = "insert into empresas ("
                    + "nome_razao, "
                    + "cnpj, "
                    + "pasta_vendedores) "
                    + " values "
                    + " (?, ?, ?) returning id";
            ConnectionFactory conexao = new ConnectionFactory();
            stmt = conexao.connection.prepareStatement(sql);
            int i = 1;

            stmt.setString(i++, empresas.getNome_razao());
            stmt.setString(i++, CNPJ);
            stmt.setString(i++, empresas.getPasta_vendedores());

            // With RETURNING, the insert yields a result set, which is read through getResultSet
            // rather than as an update count.
            stmt.execute();

            rs = stmt.getResultSet();
            rs.next();
            empresas.setId(rs.getInt("id"));

            // The row is already inserted at this point, so a folder failure (code 30) leaves it
            // in the table.
            if (!OSUtil.criaPastaEmpresa(empresas)) {
                pp.setMensagem("Problemas ao criar a pasta de trabalho da Empresa!");
                pp.setCodigo(30);
                empresas.getListaErros().getErros().add(pp);
            }

            stmt.close();
            conexao.connection.close();
        } catch (Exception e) {
            pp.setCodigo(28);
            pp.setMensagem("Problemas ao cadastrar a Empresa! " + e.getMessage());
            empresas.getListaErros().getErros().add(pp);
            e.printStackTrace();
        }
        return empresas;
    }

    /**
     * Sets only id, and only when a company with this exact cnpj exists. When none does, id keeps
     * whatever the caller set. An invalid CNPJ adds code 29 to the error list; other exceptions
     * are only logged.
     */
    public Empresas exiteEmpresa(Empresas empresas) {
        String sql = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;

        ProtocoloProcessos pp = new ProtocoloProcessos();
        try {
            ConnectionFactory conexao = new ConnectionFactory();
            // The connection is opened before validation, so the invalid branch must close it
            // itself.
            if (!OSUtil.isCNPJ(empresas.getCnpj())) {
                pp.setCodigo(29);
                pp.setMensagem("Problemas ao validar o CNPJ da Empresa!");
                empresas.getListaErros().getErros().add(pp);
                conexao.connection.close();
                return empresas;
            }

            sql = "select id from empresas where cnpj = ? ";
            stmt = conexao.connection.prepareStatement(sql);
            stmt.setString(1, empresas.getCnpj());

            rs = stmt.executeQuery();
            if (rs.next()) {
                empresas.setId(rs.getInt("id"));
            }
            rs.close();
            stmt.close();
            conexao.connection.close();

        } catch (Exception e) {
            OSUtil.error(e.getMessage());
            if (e.getCause() != null) {
                OSUtil.error(e.getCause().getMessage());
            }
            e.printStackTrace();
        }
        return empresas;
    }

    /**
     * Same count as consultaPlanoVendedoresEmpresa but over the repositor table, again returning 0
     * on error.
     */
    public int consultaPlanoRepositoresEmpresa(Empresas empresas) {

        String sql = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            ConnectionFactory conexao = new ConnectionFactory();
            sql = "select count(id) as qtd from repositor where codigo_empresa = ? and status = 0";
            stmt = conexao.connection.prepareStatement(sql);
            stmt.setInt(1, empresas.getId());

            rs = stmt.executeQuery();
            int qtd = 0;
            if (rs.next()) {
                qtd = rs.getInt("qtd");
            }

            rs.close();
            stmt.close();
            conexao.connection.close();
            return qtd;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Reports whether any company already uses this pasta_vendedores value. On an exception it
     * answers true, so a failed check reads the same as a folder already taken.
     */
    public boolean consultaPastaTrabalhoEmpresa(Empresas empresas) {

        String sql = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            ConnectionFactory conexao = new ConnectionFactory();
            sql = "select id from empresas where pasta_vendedores = ? ";
            stmt = conexao.connection.prepareStatement(sql);
            stmt.setString(1, empresas.getPasta_vendedores());

            rs = stmt.executeQuery();
            boolean retorno = rs.next();
            // The result is captured before closing, because rs.next() cannot run on a closed
            // result set.
            ConnectionFactory.closeRsStmtConexao(rs, stmt, conexao.connection);

            return retorno;

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /**
     * Changes only nome_razao of the row with this id. An unknown id updates nothing and records
     * no error, while an exception adds code 80 to the error list.
     */
    public void atualizaEmpresa(Empresas empresas) {

        ProtocoloProcessos pp = new ProtocoloProcessos();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {

            String sql = "update empresas set "
                    + " nome_razao = ? "
                    + " where id = ? ";
            ConnectionFactory conexao = new ConnectionFactory();
            stmt = conexao.connection.prepareStatement(sql);
            int i = 1;

            stmt.setString(i++, empresas.getNome_razao());
            stmt.setInt(i++, empresas.getId());
            System.out.println(stmt);

            stmt.execute();

            stmt.close();
            conexao.connection.close();

        } catch (Exception e) {
            pp.setCodigo(80);
            pp.setMensagem("Problemas ao atualizar a Empresa! " + e.getMessage());
            empresas.getListaErros().getErros().add(pp);
            e.printStackTrace();
        }

    }

}
