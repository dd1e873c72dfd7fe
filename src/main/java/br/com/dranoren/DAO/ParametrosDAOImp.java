/*
 * Copies the first row of parametros_sistema into the passed Parametros: versao_retaguarda,
 * trava_versao turned into a boolean, and espaco_tempo_envio_pedido.
 */
package br.com.dranoren.DAO;

import br.com.dranoren.Modelo.Parametros;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class ParametrosDAOImp {

    public Parametros verificaParamentros(Parametros parametros) {
        String sql = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        ConnectionFactory conexao = null;
        try {
            conexao = new ConnectionFactory();

            sql = "select * from parametros_sistema";
            stmt = conexao.connection.prepareStatement(sql);
            rs = stmt.executeQuery();

            // Assumes at least one row exists. With an empty table the getString calls throw, the
            // exception is logged, and parametros comes back unchanged.
            rs.next();
            parametros.setVersao_retaguarda(rs.getString("versao_retaguarda"));
            // Only the exact value "S" sets the flag to true, and any other text gives false. A
            // null column throws here and goes to the catch.
            if (rs.getString("trava_versao").equals("S")) {
                parametros.setTrava_versao(true);
            } else {
                parametros.setTrava_versao(false);
            }
            parametros.setEspaco_tempo_envio_pedido(rs.getString("espaco_tempo_envio_pedido"));

            rs.close();
            stmt.close();
            conexao.connection.close();

        } catch (Exception e) {
            ConnectionFactory.closeRsStmtConexao(rs, stmt, conexao.connection);
            e.printStackTrace();
        }
        return parametros;
    }

}
