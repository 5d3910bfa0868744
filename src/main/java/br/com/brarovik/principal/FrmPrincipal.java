/*
 * Builds the main frame around a desktop pane and puts the sales form inside it at start-up.
 */
package br.com.brarovik.principal;

import br.com.brarovik.vendas.FrmVendas;

import java.awt.EventQueue;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

/**
 * Main window: a desktop with the sales list open in it.
 */
public class FrmPrincipal extends JFrame {

    public FrmPrincipal() {
        JDesktopPane desktop = new JDesktopPane();
        setTitle("Brarovik");
        // Closing this frame ends the whole program.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setContentPane(desktop);
        setSize(1100, 600);
        setLocationRelativeTo(null);

        FrmVendas vendas = new FrmVendas();
        desktop.add(vendas);
        vendas.setVisible(true);
    }

    public static void main(String[] args) {
        // The window is built on the event dispatch thread, where Swing work belongs.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new FrmPrincipal().setVisible(true);
            }
        });
    }
}
