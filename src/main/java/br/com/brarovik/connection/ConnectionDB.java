/*
 * Opens a fresh JDBC connection on every call, so each caller owns the connection and must close
 * it, as the try-with-resources blocks in VendasSql do.
 */
package br.com.brarovik.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens a new connection to the project's MariaDB database on this machine, with the user that
 * src/main/sql/schema.sql creates.
 */
public class ConnectionDB {

    private static final String URL = "jdbc:mysql://localhost:3306/brarovik?useSSL=false&characterEncoding=UTF-8";
    private static final String USUARIO = "brarovik";
    private static final String SENHA = "brarovik";

    public static Connection getConnection() {
        try {
            return DriverManager.getConnection(URL, USUARIO, SENHA);
        } catch (SQLException ex) {
            // Unchecked, so it escapes callers' SQLException catches.
            throw new RuntimeException("Erro ao conectar ao banco de dados", ex);
        }
    }
}
