/*
 * Reads, inserts and updates rows of protocolo_processos, each call opening its own
 * ConnectionFactory connection. The passed ProtocoloProcessos is filled in and returned. Lookup by
 * chave_protocolo copies the stored columns. Insert stores the key, the XML bytes and the
 * processando flag, then reads back id and flag. Update writes status, return file, code and
 * message by id. Exceptions are logged, and whatever was opened is closed.
 */
package br.com.dranoren.DAO;

import br.com.dranoren.Modelo.ProtocoloProcessos;
import br.com.dranoren.Utilitarios.OSUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class ProtocoloProcessosDAOImp {

    /**
     * A key with no matching row leaves every field as the caller set it.
     */
    public ProtocoloProcessos consultaProtocoloProcessos(ProtocoloProcessos protocoloProcessos) {
        String sql = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        ConnectionFactory conexao = null;
        try {
            conexao = new ConnectionFactory();

            sql = "select * from protocolo_processos where chave_protocolo = ? ";
            stmt = conexao.connection.prepareStatement(sql);
            stmt.setString(1, protocoloProcessos.getChave_protocolo());

            System.out.println(stmt);
            rs = stmt.executeQuery();
            if (rs.next()) {
                protocoloProcessos.setId(rs.getInt("id"));
                protocoloProcessos.setData_envio(rs.getDate("data_envio"));
                protocoloProcessos.setHora_envio(rs.getTime("hora_envio"));
                protocoloProcessos.setArquivo_retorno(rs.getString("arquivo_retorno"));
                protocoloProcessos.setProcessando(rs.getString("processando"));
                protocoloProcessos.setChave_protocolo(rs.getString("chave_protocolo"));
                protocoloProcessos.setCodigo(rs.getInt("codigo"));
                protocoloProcessos.setMensagem(rs.getString("mensagem"));

            }
            rs.close();
            stmt.close();
            conexao.connection.close();

        } catch (Exception e) {
            // Also reached when the query fails after the statement is prepared;
            // closeRsStmtConexao skips the null arguments.
            ConnectionFactory.closeRsStmtConexao(rs, stmt, conexao.connection);

            e.printStackTrace();
        }

        return protocoloProcessos;

    }

    /**
     * When processando fails OSUtil.validaString, "S" is stored instead. Because of RETURNING,
     * execute() yields a result set, and the id and processando read from it replace the caller's
     * values. Id -1 marks an execute that produced no result set.
     */
    public ProtocoloProcessos gravaProtocoloProcessos(ProtocoloProcessos protocoloProcessos) {

        PreparedStatement stmt = null;
        ResultSet rs = null;

        String sql = "insert into protocolo_processos ("
                + "chave_protocolo, "
                + "xml_envio, "
                + "processando) "
                + " values "
                + " (?, ?, ?) returning id, processando";
        // Created before the try, so the catch block can reach conexao.connection.
        ConnectionFactory conexao = new ConnectionFactory();
        try {
            stmt = conexao.connection.prepareStatement(sql);

            stmt.setString(1, protocoloProcessos.getChave_protocolo());
            stmt.setBytes(2, protocoloProcessos.getXml_envio());
            if (OSUtil.validaString(protocoloProcessos.getProcessando())) {
                stmt.setString(3, protocoloProcessos.getProcessando());
            } else {
                stmt.setString(3, "S");
            }

            System.out.println(stmt);
            if (stmt.execute()) {
                rs = stmt.getResultSet();
                rs.next();
                protocoloProcessos.setId(rs.getInt("id"));
                protocoloProcessos.setProcessando(rs.getString("processando"));
            } else {
                protocoloProcessos.setId(-1);
            }
            stmt.close();
            conexao.connection.close();

        } catch (Exception e) {
            ConnectionFactory.closeRsStmtConexao(rs, stmt, conexao.connection);
            e.printStackTrace();
        }
        return protocoloProcessos;
    }
    /**
     * Writes processando as given only for "E", "S" or "C", and stores "N" for any other value.
     * For example, passing "S" writes "S", yet the returned object carries "N". A null processando
     * throws inside the try, so no update runs.
     */
    public static ProtocoloProcessos atualizaProtocoloProcessos(ProtocoloProcessos protocoloProcessos) {
        PreparedStatement stmt = null;
        String sql = "update protocolo_processos set "
                + "processando = ?,"
                + "arquivo_retorno = ?, "
                + "codigo = ?, "
                + "mensagem = ? "
                + "where id = ? ";
        ConnectionFactory conexao = new ConnectionFactory();
        try {
            stmt = conexao.connection.prepareStatement(sql);
            if (protocoloProcessos.getProcessando().equals("E") || protocoloProcessos.getProcessando().equals("S") || protocoloProcessos.getProcessando().equals("C")) {
                stmt.setString(1, protocoloProcessos.getProcessando());
            } else {
                stmt.setString(1, "N");
            }
            stmt.setString(2, protocoloProcessos.getArquivo_retorno());
            stmt.setInt(3, protocoloProcessos.getCodigo());
            stmt.setString(4, protocoloProcessos.getMensagem());
            stmt.setInt(5, protocoloProcessos.getId());
            stmt.execute();
            stmt.close();
            conexao.connection.close();
        } catch (Exception e) {
            ConnectionFactory.closeRsStmtConexao(null, stmt, conexao.connection);

            e.printStackTrace();
        }
        // Runs after both success and failure, overwriting the caller's value whatever was
        // written.
        protocoloProcessos.setProcessando("N");
        return protocoloProcessos;

    }

}
