// Stand-in for app.bolivia.swing.JCTextField, which no registry serves: a JTextField that draws a placeholder while empty.
package app.bolivia.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * Paints the placeholder over the normal field at the left inset, vertically centred, in phColor;
 * each setter repaints.
 */
public class JCTextField extends JTextField {

    private String placeholder = "";
    private Color phColor = Color.GRAY;

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        repaint();
    }

    public void setPhColor(Color phColor) {
        this.phColor = phColor;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (getText().isEmpty()) {
            Insets insets = getInsets();
            g.setColor(phColor);
            g.setFont(getFont());
            g.drawString(placeholder, insets.left, (getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
        }
    }
}
