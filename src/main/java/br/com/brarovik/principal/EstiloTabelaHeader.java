/*
 * Builds a new opaque label for every header cell, ignoring selection, focus and position, so all
 * column titles look alike.
 */
package br.com.brarovik.principal;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Header renderer: the column name in bold white on the program's blue.
 */
public class EstiloTabelaHeader implements TableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // A null header value shows as blank instead of the text null.
        JLabel label = new JLabel(value == null ? "" : value.toString());
        // A JLabel is transparent by default and would not paint the blue.
        label.setOpaque(true);
        label.setBackground(new Color(34, 102, 145));
        label.setForeground(Color.WHITE);
        label.setFont(new Font("Tahoma", 1, 12));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.WHITE));
        return label;
    }
}
