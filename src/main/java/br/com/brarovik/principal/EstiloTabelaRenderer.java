/*
 * Centres every value and recolours the default renderer's result by row and selection.
 */
package br.com.brarovik.principal;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer: each value centred, alternate rows lightly shaded, the selected row in blue.
 */
public class EstiloTabelaRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setHorizontalAlignment(SwingConstants.CENTER);
        if (isSelected) {
            setBackground(new Color(34, 102, 145));
            setForeground(Color.WHITE);
        } else {
            // Shading follows the view row index: row 0 white, row 1 pale blue, row 2 white.
            setBackground(row % 2 == 0 ? Color.WHITE : new Color(235, 242, 248));
            setForeground(Color.BLACK);
        }
        // The same instance serves every cell, so both branches set both colours or one cell's
        // look would leak into the next.
        return this;
    }
}
