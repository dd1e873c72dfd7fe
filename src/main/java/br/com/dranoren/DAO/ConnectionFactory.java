/*
 * Opens a PostgreSQL JDBC connection using the URL and credentials held statically in Parametros.
 * It adds BEGIN, COMMIT and ROLLBACK helpers on that connection and a static helper that closes a
 * result set, statement and connection together. Each constructor call opens a new connection,
 * while getInstance keeps one lazily built shared instance. A failure while connecting is only
 * printed and leaves connection null, so the first use throws a NullPointerException, which the
 * DAO methods catch.
 */
package br.com.dranoren.DAO;

import br.com.dranoren.Modelo.Parametros;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectionFactory {

    /**
     * Copied from Parametros when the factory is built, so later changes to Parametros only affect
     * factories created afterwards.
     */
    private final String db_url = Parametros.getDb_url();
    private final String user = Parametros.getUser();
    private final String password = Parametros.getPassword();

    /**
     * Public and null until DriverManager succeeds. The DAOs use this field directly and close it
     * themselves when done.
     */
    public Connection connection = null;
    /**
     * Set on the first getInstance call and then handed, with its single connection, to every
     * later caller.
     */
    public static ConnectionFactory instance = null;

    public ConnectionFactory() {
        try {

            // Loads and registers the driver class before DriverManager is asked for a connection.
            Class.forName("org.postgresql.Driver").newInstance();
            connection = DriverManager.getConnection(db_url, user, password);

        } catch (ClassNotFoundException er) {
            er.getMessage();
            er.printStackTrace();
        } catch (InstantiationException ie) {
            ie.getMessage();
            ie.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.getMessage();
            iae.printStackTrace();
        } catch (SQLException sqle) {
            sqle.getMessage();
            sqle.printStackTrace();
        }
    }

    public static ConnectionFactory getInstance() {
        if (instance == null) {
            instance = new ConnectionFactory();
        }
        return instance;
    }
    /**
     * Runs BEGIN on this.connection, so the work done on it until the commit or rollback is one
     * transaction. Returns false if the statement fails or there is no connection.
     */
    public boolean IniciaTranzacao() {
        PreparedStatement stmt = null;
        try {
            String sql = "Begin;";
            stmt = connection.prepareStatement(sql);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {

            }
        }
        return true;
    }
    /**
     * Runs COMMIT on this.connection. Returns false if executing or closing fails.
     */
    public boolean CommitTranzacao() {
        PreparedStatement stmt = null;
        try {
            String sql = "Commit;";
            stmt = connection.prepareStatement(sql);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Unlike begin and rollback, a failing close here turns the result into false, even
            // after COMMIT has run.
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
    /**
     * Runs ROLLBACK on this.connection. Returns false if the statement fails.
     */
    public boolean RollbackTranzacao() {
        PreparedStatement stmt = null;
        try {
            String sql = "Rollback;";
            stmt = connection.prepareStatement(sql);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {

            }
        }
        return true;
    }

    /**
     * Closes in order the result set, the statement, then the connection, and skips any null
     * argument. If one close throws, the SQLException is logged and the later closes are not
     * attempted.
     */
    public static void closeRsStmtConexao(ResultSet rs, Statement stmt, Connection conn) {
        try {
            if (rs != null) {
                rs.close();
            }
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(ConnectionFactory.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
