/*
 * Builds a sales-list window whose search box, date chooser and buttons pass filter text to
 * VendasSql.listar and then recompute the total label from tabelaVendas column 2 through getSum.
 * The two delete buttons ask the user to confirm, call VendasSql.eliminar or eliminaTodos, and
 * refresh the list only when those return nonzero. Clicking a sale copies its ID into IdCabecalho.
 * jButton2 then uses that ID to query itens_venda joined with produtos, fill tabelaItens and
 * switch to the second tab. jButton1 fills a compiled Jasper report over a database connection and
 * opens it in a viewer.
 */
package br.com.brarovik.vendas;

import app.bolivia.swing.JCTextField;

import br.com.brarovik.connection.ConnectionDB;
import br.com.brarovik.principal.EstiloTabelaHeader;
import br.com.brarovik.principal.EstiloTabelaRenderer;
import br.com.brarovik.relatorios.ConnectionFactory;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Internal frame that lists sales in tabelaVendas and, on request, the items of one sale in
 * tabelaItens. The total label shows either the sum from getSum or a value read from the items query.
 */
public class FrmVendas extends JInternalFrame {

    /**
     * Public and static, so one reference is shared by every instance and is visible to other
     * classes. Each constructor call reassigns it in initComponents, so it points at the table of
     * the most recently built frame.
     */
    public static JTable tabelaVendas;

    /**
     * Builds the components, styles the headers and cells of both tables, and limits sales
     * selection to one row. It then loads the unfiltered list and its total.
     */
    public FrmVendas() {

        // This must run first because it creates tabelaVendas and tabelaItens. The renderer calls
        // below would otherwise hit null fields.
        initComponents();
        //ESTILO DAS TABELAS
        tabelaVendas.getTableHeader().setDefaultRenderer(new EstiloTabelaHeader());
        tabelaVendas.setDefaultRenderer(Object.class, new EstiloTabelaRenderer());

        tabelaItens.getTableHeader().setDefaultRenderer(new EstiloTabelaHeader());
        tabelaItens.setDefaultRenderer(Object.class, new EstiloTabelaRenderer());

        //ATIVAR SELEÇÃO ÚNICA
        tabelaVendas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // limparCampos reloads with an empty filter, and getSum must follow it so the total label
        // matches the rows just loaded.
        limparCampos();
        getSum();
    }

    /**
     * Index 1 is the second tab added in initComponents, ITENS VENDAS, which holds tabelaItens.
     */
    public void abriSegundaTabela() {

        abasTabelas.setSelectedIndex(1);
    }

    /**
     * Package-private reset used by the constructor and by the clear and delete handlers. It does
     * not recompute the total, so each caller follows it with getSum.
     */
    void limparCampos() {

        // getSelectedRow returns -1 when nothing is selected, and JTable rejects -1 as a row index
        // in removeRowSelectionInterval, hence the guard.
        if (tabelaVendas.getSelectedRow() > -1) {
            tabelaVendas.removeRowSelectionInterval(tabelaVendas.getSelectedRow(), tabelaVendas.getSelectedRow());
        }

        // Clears the date chooser and the search box so neither still shows a filter after the
        // empty-filter reload below.
        data.setDate(null);
        buscar.setText("");
        VendasSql.listar("");

    }

    /**
     * Adds column 2 of every row as a double and shows the result as text. For example, 12.5 and
     * 7.5 give "20.0", and an empty table gives "0.0". A null cell or non-numeric text throws
     * instead.
     */
    public void getSum() {
        double count = 0;
        for (int i = 0; i <= tabelaVendas.getRowCount() - 1; i++) {

            count += Double.parseDouble(tabelaVendas.getValueAt(i, 2).toString());
        }
        total.setText(String.valueOf(count));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel4 = new JPanel();
        buscar = new JCTextField();
        codigoL1 = new JLabel();
        eliminar = new JButton();
        eliminarT = new JButton();
        limpiar = new JButton();
        buscF = new JButton();
        jLabel1 = new JLabel();
        ventasH = new JButton();
        data = new JDateChooser();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        total = new JLabel();
        abasTabelas = new JTabbedPane();
        jScrollPane1 = new JScrollPane();
        tabelaVendas = new JTable();
        jScrollPane2 = new JScrollPane();
        tabelaItens = new JTable();
        IdCabecalho = new JTextField();

        setClosable(true);
        setTitle("Lista de Vendas");

        jPanel1.setBackground(new Color(255, 255, 255));
        // Both panels use AbsoluteLayout. Each AbsoluteConstraints gives x, y, width and height,
        // and -1 means the component's preferred size.
        jPanel1.setLayout(new AbsoluteLayout());

        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "OPÇÕES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12))); // NOI18N
        jPanel4.setLayout(new AbsoluteLayout());

        buscar.setBackground(new Color(34, 102, 145));
        buscar.setBorder(null);
        buscar.setForeground(new Color(255, 255, 255));
        buscar.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        // buscar is added before codigoL1, so it sits above that label in z-order. With opaque
        // off, the label's icon shows around the text.
        buscar.setOpaque(false);
        buscar.setPhColor(new Color(255, 255, 255));
        buscar.setPlaceholder("NÚMERO VENDA");
        // A click resets the list to unfiltered (see buscarMouseClicked), and each key release
        // filters again with the current text.
        buscar.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                buscarMouseClicked(evt);
            }
        });
        buscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                buscarKeyReleased(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                buscarKeyTyped(evt);
            }
        });
        jPanel4.add(buscar, new AbsoluteConstraints(50, 30, 180, -1));

        codigoL1.setHorizontalAlignment(SwingConstants.CENTER);
        // getResource returns null when an image is missing from the classpath, and an ImageIcon
        // built from a null URL throws. Every icon path here must therefore exist for the frame to
        // build.
        codigoL1.setIcon(new ImageIcon(getClass().getResource("/imagens/produtos/buscarL.png"))); // NOI18N
        jPanel4.add(codigoL1, new AbsoluteConstraints(40, 20, 250, 52));

        eliminar.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        eliminar.setIcon(new ImageIcon(getClass().getResource("/imagens/produtos/apagar.png"))); // NOI18N
        eliminar.setText("Eliminar");
        eliminar.setBorder(null);
        eliminar.setBorderPainted(false);
        eliminar.setContentAreaFilled(false);
        eliminar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        eliminar.setHorizontalTextPosition(SwingConstants.CENTER);
        eliminar.setRolloverIcon(new ImageIcon(getClass().getResource("/imagens/produtos/apagar1.png"))); // NOI18N
        eliminar.setVerticalTextPosition(SwingConstants.BOTTOM);
        eliminar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                eliminarActionPerformed(evt);
            }
        });
        jPanel4.add(eliminar, new AbsoluteConstraints(10, 220, -1, -1));

        eliminarT.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        eliminarT.setIcon(new ImageIcon(getClass().getResource("/imagens/produtos/apagarT1.png"))); // NOI18N
        eliminarT.setText("Eliminar Tudo");
        eliminarT.setBorder(null);
        eliminarT.setBorderPainted(false);
        eliminarT.setContentAreaFilled(false);
        eliminarT.setCursor(new Cursor(Cursor.HAND_CURSOR));
        eliminarT.setHorizontalTextPosition(SwingConstants.CENTER);
        eliminarT.setRolloverIcon(new ImageIcon(getClass().getResource("/imagens/produtos/apagarT1.png"))); // NOI18N
        eliminarT.setVerticalTextPosition(SwingConstants.BOTTOM);
        eliminarT.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                eliminarTActionPerformed(evt);
            }
        });
        jPanel4.add(eliminarT, new AbsoluteConstraints(110, 220, -1, -1));

        limpiar.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        limpiar.setIcon(new ImageIcon(getClass().getResource("/imagens/produtos/limpar.png"))); // NOI18N
        limpiar.setText("Limpar Campos");
        limpiar.setBorder(null);
        limpiar.setBorderPainted(false);
        limpiar.setContentAreaFilled(false);
        limpiar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        limpiar.setHorizontalTextPosition(SwingConstants.CENTER);
        limpiar.setRolloverIcon(new ImageIcon(getClass().getResource("/imagens/produtos/limpar1.png"))); // NOI18N
        limpiar.setVerticalTextPosition(SwingConstants.BOTTOM);
        limpiar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                limpiarActionPerformed(evt);
            }
        });
        jPanel4.add(limpiar, new AbsoluteConstraints(220, 220, -1, -1));

        buscF.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        buscF.setIcon(new ImageIcon(getClass().getResource("/imagens/vendas/buscaF1.png"))); // NOI18N
        buscF.setToolTipText("Buscar");
        buscF.setBorder(null);
        buscF.setBorderPainted(false);
        buscF.setContentAreaFilled(false);
        buscF.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buscF.setHorizontalTextPosition(SwingConstants.CENTER);
        buscF.setRolloverIcon(new ImageIcon(getClass().getResource("/imagens/vendas/buscaF2.png"))); // NOI18N
        buscF.setVerticalTextPosition(SwingConstants.BOTTOM);
        buscF.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buscFActionPerformed(evt);
            }
        });
        jPanel4.add(buscF, new AbsoluteConstraints(220, 90, -1, -1));

        jLabel1.setForeground(new Color(153, 153, 153));
        jLabel1.setText("Data");
        jPanel4.add(jLabel1, new AbsoluteConstraints(120, 130, -1, -1));

        ventasH.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        ventasH.setIcon(new ImageIcon(getClass().getResource("/imagens/vendas/vendasH.png"))); // NOI18N
        ventasH.setToolTipText("Buscar");
        ventasH.setBorder(null);
        ventasH.setBorderPainted(false);
        ventasH.setContentAreaFilled(false);
        ventasH.setCursor(new Cursor(Cursor.HAND_CURSOR));
        ventasH.setHorizontalTextPosition(SwingConstants.CENTER);
        ventasH.setRolloverIcon(new ImageIcon(getClass().getResource("/imagens/vendas/vendasH1.png"))); // NOI18N
        ventasH.setVerticalTextPosition(SwingConstants.BOTTOM);
        ventasH.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ventasHActionPerformed(evt);
            }
        });
        jPanel4.add(ventasH, new AbsoluteConstraints(90, 160, -1, -1));

        // buscFActionPerformed reads this pattern back to format the chosen date, so changing it
        // changes the text sent to VendasSql.listar.
        data.setDateFormatString("dd/MM/yyyy");
        data.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jPanel4.add(data, new AbsoluteConstraints(60, 100, 150, 30));

        jButton1.setBackground(new Color(77, 67, 199));
        jButton1.setIcon(new ImageIcon(getClass().getResource("/imagens/principal/icon-pdf.png"))); // NOI18N
        jButton1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        // jButton1 opens the sales report and jButton2 loads the selected sale's items. Both show
        // the same icon, and only jButton2 is captioned by jLabel3 beneath it.
        jPanel4.add(jButton1, new AbsoluteConstraints(20, 330, -1, -1));

        jButton2.setBackground(new Color(77, 67, 199));
        jButton2.setIcon(new ImageIcon(getClass().getResource("/imagens/principal/icon-pdf.png"))); // NOI18N
        jButton2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton2, new AbsoluteConstraints(220, 330, -1, -1));

        jLabel3.setFont(new Font("Tahoma", 1, 11));
        jLabel3.setText("VISUALIZAR ITENS");
        jPanel4.add(jLabel3, new AbsoluteConstraints(200, 370, -1, -1));

        jPanel1.add(jPanel4, new AbsoluteConstraints(10, 11, 321, 420));

        jLabel2.setFont(new Font("Noto Sans", 1, 14)); // NOI18N
        jLabel2.setText("Total: ");
        jPanel1.add(jLabel2, new AbsoluteConstraints(820, 390, -1, -1));

        total.setFont(new Font("Noto Sans", 1, 14)); // NOI18N
        // Starts empty. getSum fills it at construction and after each reload, and
        // jButton2ActionPerformed overwrites it with a value from the items query.
        jPanel1.add(total, new AbsoluteConstraints(870, 390, 126, 25));

        // Starts with no rows and five columns. getSum reads index 2 (TOTAL),
        // tabelaVendasMouseClicked reads index 0 (ID) and eliminarActionPerformed reads index 1
        // (NÚMERO VENDA), so reordering these headers changes what those handlers use.
        tabelaVendas.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "ID", "NÚMERO VENDA", "TOTAL", "DATA", "CLIENTE"
                }
        ) {
            // One flag per column, all false, so no cell can be edited. The array length must
            // match the five headers because isCellEditable indexes it directly.
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tabelaVendas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        tabelaVendas.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tabelaVendasMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabelaVendas);
        // The model above always has five columns, so this branch always runs and locks each
        // column's width against resizing.
        if (tabelaVendas.getColumnModel().getColumnCount() > 0) {
            tabelaVendas.getColumnModel().getColumn(0).setResizable(false);
            tabelaVendas.getColumnModel().getColumn(1).setResizable(false);
            tabelaVendas.getColumnModel().getColumn(2).setResizable(false);
            tabelaVendas.getColumnModel().getColumn(3).setResizable(false);
            tabelaVendas.getColumnModel().getColumn(4).setResizable(false);
        }

        // The order of the addTab calls fixes the indexes: VENDAS is 0, and the tab added next is
        // the 1 that abriSegundaTabela selects.
        abasTabelas.addTab("VENDAS", jScrollPane1);

        // Items layout with five columns as designed. jButton2ActionPerformed replaces this model,
        // so it is shown only until items are first loaded.
        tabelaItens.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "ID", "CODIGO ITEM", "QUANTIDADE", "DESCRIÇÃO", "VALOR UN"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane2.setViewportView(tabelaItens);
        if (tabelaItens.getColumnModel().getColumnCount() > 0) {
            tabelaItens.getColumnModel().getColumn(0).setResizable(false);
            tabelaItens.getColumnModel().getColumn(1).setResizable(false);
            tabelaItens.getColumnModel().getColumn(2).setResizable(false);
            tabelaItens.getColumnModel().getColumn(3).setResizable(false);
            tabelaItens.getColumnModel().getColumn(4).setResizable(false);
        }

        abasTabelas.addTab("ITENS VENDAS", jScrollPane2);

        jPanel1.add(abasTabelas, new AbsoluteConstraints(369, 24, 630, 360));

        // Holds the ID of the last clicked sale and is set only by tabelaVendasMouseClicked. It is
        // not editable, so the items query parameter comes from a row click rather than typing.
        IdCabecalho.setEditable(false);
        jPanel1.add(IdCabecalho, new AbsoluteConstraints(370, 390, 30, -1));

        // GroupLayout stretches jPanel1 to fill the content pane in both directions, with 446 as
        // its preferred height. pack then sizes the frame to those preferred sizes.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Clicking the search box drops any date filter, reloads with an empty filter and recomputes
     * the total. It leaves the typed text in place.
     */
    private void buscarMouseClicked(MouseEvent evt) {

        data.setDate(null);
        VendasSql.listar("");
        getSum();
    }

    /**
     * Runs on every key release, so each edit runs the query again with the full current text.
     * Typing 15 calls listar("1") and then listar("15"), each followed by getSum.
     */
    private void buscarKeyReleased(KeyEvent evt) {

        VendasSql.listar(buscar.getText());
        getSum();
    }

    private void buscarKeyTyped(KeyEvent evt) {

    }

    /**
     * Checks run in order: an empty table, then no selection, then the user's confirmation. Only a
     * YES answer reaches the delete call.
     */
    private void eliminarActionPerformed(ActionEvent evt) {

        if (tabelaVendas.getRowCount() > 0) {
            if (tabelaVendas.getSelectedRowCount() > 0) {
                //CAIXA DE DIALOGO (TRUE OU FALSE)
                if (JOptionPane.showConfirmDialog(this, "Deseja excluir esta venda?", "Vendas", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, new ImageIcon(getClass().getResource("/imagens/usuarios/info.png"))) == JOptionPane.YES_OPTION) {
                    int linha = tabelaVendas.getSelectedRow();
                    // Reads column 1 (NÚMERO VENDA), not column 0 (ID), and passes it as text: a
                    // row whose cell holds 15 sends "15".
                    String id = tabelaVendas.getValueAt(linha, 1).toString();
                    int elimina = VendasSql.eliminar(id);
                    // A zero result leaves the table and the total untouched, and no message is
                    // shown in that case.
                    if (elimina != 0) {
                        limparCampos();
                        getSum();
                        JOptionPane.showMessageDialog(this, "Venda Excluída", "Vendas", JOptionPane.ERROR_MESSAGE, new ImageIcon(getClass().getResource("/imagens/usuarios/info.png")));

                    }
                }
            } else {
                JOptionPane.showMessageDialog(this, "Selecione um Registro", "Vendas", JOptionPane.ERROR_MESSAGE, new ImageIcon(getClass().getResource("/imagens/usuarios/info.png")));
            }
        } else {
            JOptionPane.showMessageDialog(this, "Não há vendas para excluir", "Vendas", JOptionPane.ERROR_MESSAGE, new ImageIcon(getClass().getResource("/imagens/usuarios/info.png")));
        }

    }

    /**
     * Unlike eliminar, this needs no selection: a non-empty table and a YES answer are enough to
     * call eliminaTodos.
     */
    private void eliminarTActionPerformed(ActionEvent evt) {

        if (tabelaVendas.getRowCount() > 0) {
            // Any answer other than YES_OPTION leaves the records untouched.
            if (JOptionPane.showConfirmDialog(this, "Deseja Excluir?", "Venda", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, new ImageIcon(getClass().getResource("/imagens/usuarios/info.png"))) == JOptionPane.YES_OPTION) {
                int eliminaT = VendasSql.eliminaTodos();
                // Only a nonzero return refreshes the list and the total and shows the message.
                if (eliminaT != 0) {
                    limparCampos();
                    getSum();
                    JOptionPane.showMessageDialog(this, "Registros excluídos.", "Vendas", JOptionPane.ERROR_MESSAGE, new ImageIcon(getClass().getResource("/imagens/usuarios/info.png")));

                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Não há registro para excluir", "Vendas", JOptionPane.ERROR_MESSAGE, new ImageIcon(getClass().getResource("/imagens/usuarios/info.png")));
        }
    }

    /**
     * Same reset as the constructor: clear the filters, reload unfiltered, then recompute the
     * total.
     */
    private void limpiarActionPerformed(ActionEvent evt) {

        limparCampos();
        getSum();
    }

    private void buscFActionPerformed(ActionEvent evt) {

        // With no date chosen the list is reloaded unfiltered.
        if (data.getDate() == null) {
            VendasSql.listar("");
        } else {
            // Uses the chooser's own pattern, dd/MM/yyyy, the form in which the sales store their
            // date.
            String formato = data.getDateFormatString();
            Date date = data.getDate();
            SimpleDateFormat sdf = new SimpleDateFormat(formato);
            VendasSql.listar(sdf.format(date));
        }
        getSum();
    }

    /**
     * Filters by the current system date in dd/MM/yyyy, the same pattern the chooser uses. The
     * chooser is then cleared, so a later buscF click without a chosen date lists everything.
     */
    private void ventasHActionPerformed(ActionEvent evt) {

        Date sistemaData = new Date();
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        String dataH = formato.format(sistemaData);
        VendasSql.listar(dataH);
        data.setDate(null);
        getSum();
    }

    //BOTÃO RELATORIO DE VENDAS 
    private void jButton1ActionPerformed(ActionEvent evt) {

        // The connection comes from ConnectionFactory, a different source from the ConnectionDB
        // used for items, and the report's queries run over it.
        Connection conn = ConnectionFactory.getConnection();

        // This is a bare file name, so fillReport resolves it against the process's working
        // directory, not the classpath. The file must hold a compiled report.
        String src = "relatorio_vendas.jasper";
        JasperPrint jasperPrint = null;

        try {

            // With a null parameter map, the report uses its own parameter defaults.
            jasperPrint = JasperFillManager.fillReport(src, null, conn);

        } catch (JRException ex) {

            // A failure to fill is printed and shown, and no viewer is opened.
            System.out.println("Error: " + ex);
            JOptionPane.showMessageDialog(this, "Não foi possível gerar o relatório", "Vendas", JOptionPane.ERROR_MESSAGE, new ImageIcon(getClass().getResource("/imagens/usuarios/info.png")));
            return;
        }

        // The false argument keeps a close of the viewer from exiting the whole application.
        JasperViewer view = new JasperViewer(jasperPrint, false);
        view.setVisible(true);

    }

    //BOTÃO VISUALIZAR ITENS DA VENDA SELECIONADA
    private void jButton2ActionPerformed(ActionEvent evt) {

        try {

            Connection con = ConnectionDB.getConnection();
            // Joins each item to its product where itens_venda.id equals produtos.codigo_pro, and
            // keeps the rows whose cod_cabecalho equals the clicked sale's ID. An empty
            // IdCabecalho binds an empty string.
            PreparedStatement p = con.prepareStatement(" select * from itens_venda inner join produtos on itens_venda.id= produtos.codigo_pro where itens_venda.cod_cabecalho = ?");
            p.setString(1, IdCabecalho.getText());
            // The tab switches before the query runs, so ITENS VENDAS is shown even if
            // executeQuery throws.
            abriSegundaTabela();
            ResultSet r = p.executeQuery();

            // This replaces tabelaItens's designed five-column, read-only model with a four-column
            // one. A plain DefaultTableModel reports its cells as editable.
            DefaultTableModel tb = new DefaultTableModel();
            tb.addColumn("CODIGO ITEM");
            tb.addColumn("DESCRICAO");
            tb.addColumn("QUANTIDADE");
            tb.addColumn("VALOR");
            tabelaItens.setModel(tb);

            while (r.next()) {
                // Values are read by column name as strings. A name missing from the join's result
                // raises SQLException, which ends the loop and keeps the rows already added.
                tb.addRow(new Object[]{r.getString("codigo_itens"), r.getString("descricao"), r.getString("quantidade"),
                    r.getString("valor")
                });
                // With no rows, total keeps its previous content. Each row overwrites total, so the
                // valor_total of the last row is what remains.
                total.setText(r.getString("valor_total"));
            }
        } catch (SQLException ex) {
            // Any SQL failure is only logged, and the user gets no dialog.
            Logger.getLogger(FrmVendas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Selection changes on mouse press, before mouseClicked fires, so the row read is the one just
     * clicked. Its ID is what jButton2ActionPerformed later binds into the items query.
     */
    private void tabelaVendasMouseClicked(MouseEvent evt) {

        IdCabecalho.setText(tabelaVendas.getValueAt(tabelaVendas.getSelectedRow(), 0).toString());

    }

    /**
     * Each component is assigned once in initComponents. Only tabelaVendas is static; every field
     * declared here belongs to its own frame.
     */
    private JTextField IdCabecalho;
    private JTable tabelaItens;
    private JTabbedPane abasTabelas;
    private JButton buscF;
    private JCTextField buscar;
    private JLabel codigoL1;
    private JDateChooser data;
    private JButton eliminar;
    private JButton eliminarT;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JButton limpiar;
    private JLabel total;
    private JButton ventasH;

}
