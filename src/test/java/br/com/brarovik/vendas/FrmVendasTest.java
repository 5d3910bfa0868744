/*
 * Drives FrmVendas through its private widgets, found by reflection, and checks the shared table,
 * the total label and the database. Each test first resets the tables to three fixed sales and
 * then builds a new form, whose constructor already lists them. The form's listeners are reached
 * without a visible window: key listeners called directly, mouse events dispatched, buttons
 * clicked in code.
 */
package br.com.brarovik.vendas;

import br.com.brarovik.connection.ConnectionDB;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Each job of FrmVendas against the MariaDB database: the tables are emptied and filled with three
 * sales before each test.
 */
public class FrmVendasTest {

    private FrmVendas frm;

    /**
     * Runs the statements in order on one connection; the first failure throws and skips the rest.
     */
    static void executar(String... sqls) throws SQLException {
        try (Connection con = ConnectionDB.getConnection(); Statement s = con.createStatement()) {
            for (String sql : sqls) {
                s.executeUpdate(sql);
            }
        }
    }

    static void vendasDeExemplo() throws SQLException {
        // Fixed data: sale 1002 is dated today in dd/MM/yyyy, the other two 10/11/2026, totals sum
        // to 50.00, and one item row belongs to sale 1.
        executar("delete from itens_venda", "delete from vendas", "delete from produtos",
                "insert into vendas (id, numero, total, data, cliente) values"
                + " (1, '1001', 12.50, '10/11/2026', 'Ana'), (2, '1002', 7.50, date_format(curdate(), '%d/%m/%Y'), 'Bruno'),"
                + " (3, '2001', 30.00, '10/11/2026', 'Carla')",
                "insert into produtos (codigo_pro, descricao) values (7, 'Arroz')",
                "insert into itens_venda (codigo_itens, id, cod_cabecalho, quantidade, valor, valor_total)"
                + " values (11, 7, 1, 2, 5.00, 12.50)");
    }

    @Before
    public void abrir() throws SQLException {
        vendasDeExemplo();
        frm = new FrmVendas();
    }

    private <T> T campo(String nome) throws ReflectiveOperationException {
        Field f = FrmVendas.class.getDeclaredField(nome);
        f.setAccessible(true);
        // Unchecked cast: a wrong type fails with ClassCastException where the result is assigned.
        return (T) f.get(frm);
    }

    /**
     * Joins column 1, the número, of every row with spaces; an empty table gives an empty string.
     */
    private String numeros() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < FrmVendas.tabelaVendas.getRowCount(); i++) {
            sb.append(FrmVendas.tabelaVendas.getValueAt(i, 1)).append(' ');
        }
        return sb.toString().trim();
    }

    private String total() throws ReflectiveOperationException {
        return this.<JLabel>campo("total").getText();
    }

    private void digitar(String texto) throws ReflectiveOperationException {
        JTextField buscar = campo("buscar");
        buscar.setText(texto);
        // The event always carries key 1, whatever text was set; only keyReleased is called.
        for (KeyListener l : buscar.getKeyListeners()) {
            l.keyReleased(new KeyEvent(buscar, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_1, '1'));
        }
    }

    private void clicar(Component c) {
        // dispatchEvent delivers the click synchronously to the component's mouse listeners.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    }

    private static int contar(String tabela) throws SQLException {
        try (Connection con = ConnectionDB.getConnection(); Statement s = con.createStatement();
                ResultSet r = s.executeQuery("select count(*) from " + tabela)) {
            // count(*) always returns one row, so next() needs no check.
            r.next();
            return r.getInt(1);
        }
    }

    @Test
    public void abrirListaTodasAsVendasComOTotal() throws Exception {
        assertEquals("1001 1002 2001", numeros());
        assertEquals("1", FrmVendas.tabelaVendas.getValueAt(0, 0));
        assertEquals("Ana", FrmVendas.tabelaVendas.getValueAt(0, 4));
        // 12.50 + 7.50 + 30.00 gives 50.0, printed as a double.
        assertEquals("50.0", total());
    }

    @Test
    public void buscarPorNumeroListaSoAsQueCombinam() throws Exception {
        digitar("100");
        assertEquals("1001 1002", numeros());
        // 12.50 + 7.50 = 20.0.
        assertEquals("20.0", total());

        digitar("9999");
        assertEquals("", numeros());
        assertEquals("0.0", total());
    }

    @Test
    public void clicarNaBuscaLimpaADataEListaTudo() throws Exception {
        digitar("2001");
        JDateChooser data = campo("data");
        data.setDate(new Date());
        // Clicking the search field clears the date and lists every sale even with 2001 still
        // typed.
        clicar(this.<Component>campo("buscar"));
        assertNull(data.getDate());
        assertEquals("1001 1002 2001", numeros());
        assertEquals("50.0", total());
    }

    @Test
    public void buscarPorDataEListarTudoSemData() throws Exception {
        JDateChooser data = campo("data");
        JButton buscF = campo("buscF");
        data.setDate(new SimpleDateFormat("dd/MM/yyyy").parse("10/11/2026"));
        buscF.doClick();
        assertEquals("1001 2001", numeros());
        // Only the two sales of 10/11/2026: 12.50 + 30.00 = 42.5.
        assertEquals("42.5", total());

        data.setDate(null);
        buscF.doClick();
        assertEquals("1001 1002 2001", numeros());
        assertEquals("50.0", total());
    }

    @Test
    public void vendasDeHoje() throws Exception {
        this.<JButton>campo("ventasH").doClick();
        assertEquals("1002", numeros());
        assertEquals("7.5", total());
    }

    @Test
    public void eliminarAVendaSelecionadaLevaSeusItens() throws Exception {
        // What eliminarActionPerformed does after "Yes" on its dialog.
        FrmVendas.tabelaVendas.setRowSelectionInterval(0, 0);
        // Row 0 is sale 1001; one row deleted.
        assertEquals(1, VendasSql.eliminar(FrmVendas.tabelaVendas.getValueAt(0, 1).toString()));
        frm.limparCampos();
        frm.getSum();
        assertEquals("1002 2001", numeros());
        assertEquals("37.5", total());
        assertEquals(2, contar("vendas"));
        // Only vendas was deleted, yet the item of sale 1 is gone, so the database removes it with
        // its sale.
        assertEquals(0, contar("itens_venda"));
        // Deleting the same número again matches nothing and returns 0.
        assertEquals(0, VendasSql.eliminar("1001"));
    }

    @Test
    public void eliminarTudo() throws Exception {
        // What eliminarTActionPerformed does after "Yes" on its dialog.
        assertEquals(3, VendasSql.eliminaTodos());
        frm.limparCampos();
        frm.getSum();
        assertEquals("", numeros());
        assertEquals("0.0", total());
        assertEquals(0, contar("vendas"));
    }

    @Test
    public void limparCamposListaTudo() throws Exception {
        digitar("2001");
        JDateChooser data = campo("data");
        data.setDate(new Date());
        this.<JButton>campo("limpiar").doClick();
        assertEquals("", this.<JTextField>campo("buscar").getText());
        assertNull(data.getDate());
        assertEquals("1001 1002 2001", numeros());
        assertEquals("50.0", total());
    }

    @Test
    public void visualizarItensDaVendaClicada() throws Exception {
        JButton visualizar = campo("jButton2");
        JTable itens = campo("tabelaItens");
        visualizar.doClick();
        // With no sale selected, the button loads no items.
        assertEquals(0, itens.getRowCount());

        FrmVendas.tabelaVendas.setRowSelectionInterval(0, 0);
        // The click is sent after selecting so the form's mouse listener sees row 0 selected.
        clicar(FrmVendas.tabelaVendas);
        visualizar.doClick();
        assertEquals(1, this.<JTabbedPane>campo("abasTabelas").getSelectedIndex());
        assertEquals(1, itens.getRowCount());
        assertEquals("11", itens.getValueAt(0, 0));
        assertEquals("Arroz", itens.getValueAt(0, 1));
        assertEquals("2", itens.getValueAt(0, 2));
        assertEquals("5.00", itens.getValueAt(0, 3));
        // Here the label shows 12.50, two decimals as read from the database, unlike the summed
        // totals such as 50.0.
        assertEquals("12.50", total());
    }
}
