/*
 * Holds the sales list and deletions: listar writes rows straight into the static
 * FrmVendas.tabelaVendas, and the deletions share executar, which binds string parameters and
 * reports the affected row count.
 */
package br.com.brarovik.vendas;

import br.com.brarovik.connection.ConnectionDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

/**
 * Queries on the vendas table for FrmVendas.
 */
public class VendasSql {

    /**
     * Fills FrmVendas.tabelaVendas with the sales whose número starts with busca or whose data
     * (dd/MM/yyyy) equals it. An empty busca lists every sale.
     */
    public static void listar(String busca) {
        // The cast needs the table to carry a DefaultTableModel.
        DefaultTableModel modelo = (DefaultTableModel) FrmVendas.tabelaVendas.getModel();
        // Old rows go first, so each search replaces the list instead of adding to it.
        modelo.setRowCount(0);
        String sql = "select id, numero, total, data, cliente from vendas where numero like ? or data = ? order by id";
        try (Connection con = ConnectionDB.getConnection();
                PreparedStatement p = con.prepareStatement(sql)) {
            // Prefix match: busca 100 finds 1001 and 1002; an empty busca becomes % and matches
            // all.
            p.setString(1, busca + "%");
            // Dates are compared as text, so busca must be written exactly as stored, e.g.
            // 10/11/2026.
            p.setString(2, busca);
            try (ResultSet r = p.executeQuery()) {
                while (r.next()) {
                    modelo.addRow(new Object[]{r.getString("id"), r.getString("numero"), r.getString("total"),
                        r.getString("data"), r.getString("cliente")});
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(VendasSql.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static int eliminar(String numero) {
        return executar("delete from vendas where numero = ?", numero);
    }

    public static int eliminaTodos() {
        return executar("delete from vendas");
    }

    private static int executar(String sql, String... valores) {
        try (Connection con = ConnectionDB.getConnection();
                PreparedStatement p = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                p.setString(i + 1, valores[i]);
            }
            return p.executeUpdate();
        } catch (SQLException ex) {
            Logger.getLogger(VendasSql.class.getName()).log(Level.SEVERE, null, ex);
            // Zero also means nothing matched, so callers cannot tell a failure from an empty
            // delete.
            return 0;
        }
    }
}
