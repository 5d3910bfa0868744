/*
 * Delegates to ConnectionDB, so reports read the same database and the caller must close the
 * connection.
 */
package br.com.brarovik.relatorios;

import br.com.brarovik.connection.ConnectionDB;

import java.sql.Connection;

/**
 * Connection for the reports: the same database as ConnectionDB.
 */
public class ConnectionFactory {

    public static Connection getConnection() {
        return ConnectionDB.getConnection();
    }
}
