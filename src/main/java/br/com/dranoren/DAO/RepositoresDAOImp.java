/*
 * Reads and writes rows of the repositor table for a Repositores object, matching either by
 * company id plus documento or by row id. Each method changes the passed object in place and
 * returns that same reference, so new ids and column values appear on the caller's object.
 * atualizaRepositor matches on id, so it needs an id set first by gravaRepositor or by one of the
 * lookups.
 */
package br.com.dranoren.DAO;

import br.com.dranoren.Modelo.ProtocoloProcessos;
import br.com.dranoren.Modelo.Repositores;
import br.com.dranoren.Utilitarios.OSUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Each method opens its own ConnectionFactory connection and closes it before returning, also
 * when the statement fails. No method throws. The lookups log a failure and return the argument
 * as it was. The writes add a ProtocoloProcessos to the repositor's listaErros.
 */
public class RepositoresDAOImp {

    /**
     * Copies id, nome, telefone, controlar_rota and status from the row matching the company id
     * and documento, while documento, empresas and codigo_pasta stay as passed. With no match
     * nothing changes, so a fresh object keeps id 0.
     */
    public Repositores consultaRepositor(Repositores repositores) {

        String sql = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        ConnectionFactory conexao = null;
        try {

            conexao = new ConnectionFactory();


            sql = "select * from repositor where codigo_empresa = ? and documento = ? ";

            stmt = conexao.connection.prepareStatement(sql);

            // Company id is bound first and documento second to follow this SQL; exiteRepositor
            // binds the same pair in the reverse order to follow its own.
            stmt.setInt(1, repositores.getEmpresas().getId());
            stmt.setString(2, repositores.getDocumento());
            
            
            System.out.println(stmt);

            rs = stmt.executeQuery();

            // Only the first row is read; further rows with the same company and documento are
            // ignored.
            if (rs.next()) {

                repositores.setId(rs.getInt("id"));
                repositores.setNome(rs.getString("nome"));
                repositores.setTelefone(rs.getString("telefone"));
                repositores.setControlar_rota(rs.getString("controlar_rota"));
                repositores.setStatus(rs.getInt("status"));


            }

            rs.close();
            stmt.close();

            conexao.connection.close();

        } catch (Exception e) {
            ConnectionFactory.closeRsStmtConexao(rs, stmt, conexao.connection);

            OSUtil.error(e.getMessage());
            if (e.getCause() != null) {
                OSUtil.error(e.getCause().getMessage());
            }

            e.printStackTrace();


        }

        return repositores;

    }

    /**
     * Inserts the object's fields with its company id as codigo_empresa and stores the generated
     * id back on the object. documento and codigo_pasta are written only here, since
     * atualizaRepositor does not set them.
     */
    public Repositores gravaRepositor(Repositores repositores) {

        ProtocoloProcessos pp = new ProtocoloProcessos();
       
        
        PreparedStatement stmt = null;
        ConnectionFactory conexao = null;
        ResultSet rs = null;


        try {

            String sql = "insert into repositor (nome, telefone, controlar_rota, codigo_empresa, status,  "
                    + "  codigo_pasta, documento)  "
                    + "values "
                    + " (?, ?, ?, ?, ?,  "
                    + "  ?, ?) returning id";

            conexao = new ConnectionFactory();
            stmt = conexao.connection.prepareStatement(sql);

            // i advances after each bind, so indexes 1 to 7 follow the column list in order; a new
            // column needs its set call at the matching position.
            int i = 1;

            stmt.setString(i++, repositores.getNome());
            stmt.setString(i++, repositores.getTelefone());
            stmt.setString(i++, repositores.getControlar_rota());
            stmt.setInt(i++, repositores.getEmpresas().getId());
            stmt.setInt(i++, repositores.getStatus());
            stmt.setString(i++, repositores.getCodigo_pasta());
             stmt.setString(i++, repositores.getDocumento());


            stmt.execute();


            // The returning id clause makes the insert produce a one-row result, which is read
            // here instead of an update count.
            rs = stmt.getResultSet();

            rs.next();
            repositores.setId(rs.getInt("id"));

            stmt.close();

            conexao.connection.close();


        } catch (Exception e) {
            ConnectionFactory.closeRsStmtConexao(rs, stmt, conexao.connection);

            // Code 68 marks insert failures and 69 update failures; each failure appends a new
            // entry, so repeated failing calls on one object pile up errors.
            pp.setCodigo(68);
            pp.setMensagem("Problemas ao cadastrar o Repositor! " + e.getMessage());
            
            repositores.getListaErros().getErros().add(pp);

            e.printStackTrace();

        }

        return repositores;

    }

    /**
     * Rewrites nome, telefone, controlar_rota and status of the row whose id equals the object's
     * id. The affected row count is not read, so an id matching no row, such as 0 on an object
     * never looked up or inserted, changes nothing and records no error.
     */
    public Repositores atualizaRepositor(Repositores repositores) {

      

        ProtocoloProcessos pp = new ProtocoloProcessos();
        
        PreparedStatement stmt = null;
        ConnectionFactory conexao = null;
        ResultSet rs = null;


        try {

            String sql = "update repositor set  "
                    + "nome = ?, "
                    + "telefone = ?, "
                    + "controlar_rota = ?, "
                    + "status = ? "
                    + " where id = ? ";

            conexao = new ConnectionFactory();
            stmt = conexao.connection.prepareStatement(sql);

            int i = 1;

            stmt.setString(i++, repositores.getNome());
            stmt.setString(i++, repositores.getTelefone());
            stmt.setString(i++, repositores.getControlar_rota());
            
            stmt.setInt(i++, repositores.getStatus());
            stmt.setInt(i++, repositores.getId());

            
            System.out.println(stmt);
            
            stmt.execute();

            

            stmt.close();

            conexao.connection.close();


        } catch (Exception e) {
            ConnectionFactory.closeRsStmtConexao(rs, stmt, conexao.connection);

            pp.setCodigo(69);
            pp.setMensagem("Problemas ao atualizar o Vendedor! " + e.getMessage());
            
            repositores.getListaErros().getErros().add(pp);
            

            e.printStackTrace();

        }

        return repositores;

    }

    
    /**
     * Uses the same key as consultaRepositor but copies only id, so values the caller already set,
     * such as a new nome, survive and can be written afterwards by atualizaRepositor. A non-zero
     * id from earlier use of the object is not reset when no row matches.
     */
    public Repositores exiteRepositor(Repositores repositores) {

      

        ProtocoloProcessos pp = new ProtocoloProcessos();
        
        PreparedStatement stmt = null;
        ConnectionFactory conexao = null;
        ResultSet rs = null;
        String sql = null;

        try {

            conexao = new ConnectionFactory();


            sql = "select id from repositor where documento = ? and codigo_empresa = ? ";

            stmt = conexao.connection.prepareStatement(sql);

            stmt.setString(1, repositores.getDocumento());
            stmt.setInt(2, repositores.getEmpresas().getId());
            

            rs = stmt.executeQuery();

            if(rs.next()) {

                repositores.setId(rs.getInt("id"));
               


            } 

            rs.close();
            stmt.close();

            conexao.connection.close();



        } catch (Exception e) {
            ConnectionFactory.closeRsStmtConexao(rs, stmt, conexao.connection);

              OSUtil.error(e.getMessage());
            if (e.getCause() != null) {
                OSUtil.error(e.getCause().getMessage());
            }

            e.printStackTrace();

        }

        return repositores;

    }

    
}
