/*
 * Fills the compiled sales report over the three fixed sales and checks that their números, totals
 * and a client name appear among its texts.
 */
package br.com.brarovik.vendas;

import br.com.brarovik.relatorios.ConnectionFactory;

import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The compiled relatorio_vendas.jasper, filled as jButton1ActionPerformed fills it.
 */
public class RelatorioVendasTest {

    @Test
    public void relatorioListaAsVendas() throws Exception {
        FrmVendasTest.vendasDeExemplo();
        // The report file is found relative to the working directory; null means no report
        // parameters.
        JasperPrint print = JasperFillManager.fillReport("relatorio_vendas.jasper", null, ConnectionFactory.getConnection());
        List<String> textos = new ArrayList<>();
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    textos.add(((JRPrintText) e).getFullText());
                }
            }
        }
        // containsAll ignores order and extra texts; on failure the message lists every text
        // found.
        assertTrue(textos.toString(), textos.containsAll(List.of("1001", "12.50", "1002", "7.50", "2001", "30.00", "Ana")));
    }
}
