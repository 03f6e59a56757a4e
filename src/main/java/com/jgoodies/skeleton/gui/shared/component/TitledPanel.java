package com.jgoodies.skeleton.gui.shared.component;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * A panel with a header above its content: the header shows an icon and title
 * on the left and an optional tool bar on the right. A selected panel has a
 * highlighted header.
 */
public final class TitledPanel extends JPanel {

    private final JLabel titleLabel;
    private final JPanel header;
    private JToolBar toolBar;
    private JComponent content;
    private boolean selected;


    // Instance Creation **************************************************************************

    public TitledPanel(String title) {
        this(null, title);
    }

    public TitledPanel(Icon icon, String title) {
        super(new BorderLayout());
        titleLabel = new JLabel(title, icon, JLabel.LEADING);
        header = new JPanel(new BorderLayout());
        header.add(titleLabel, BorderLayout.CENTER);
        add(header, BorderLayout.NORTH);
        updateColors();
    }


    // Accessors **********************************************************************************

    public void setIcon(Icon icon) {
        titleLabel.setIcon(icon);
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    /**
     * Replaces the header's tool bar; {@code null} or an empty tool bar shows none.
     */
    public void setToolBar(JToolBar newToolBar) {
        if (toolBar != null)
            header.remove(toolBar);
        toolBar = newToolBar;
        if (toolBar != null && toolBar.getComponentCount() > 0) {
            toolBar.setFloatable(false);
            toolBar.setOpaque(false);
            toolBar.setBorder(BorderFactory.createEmptyBorder());
            header.add(toolBar, BorderLayout.EAST);
        }
        header.revalidate();
        header.repaint();
    }

    public void setContent(JComponent newContent) {
        if (content != null)
            remove(content);
        content = newContent;
        if (content != null)
            add(content, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    public void setSelected(boolean newSelected) {
        selected = newSelected;
        updateColors();
    }


    // Look and Feel ******************************************************************************

    @Override
    public void updateUI() {
        super.updateUI();
        // JPanel's constructor calls this before the header exists.
        if (header != null)
            updateColors();
    }

    private void updateColors() {
        String state = selected ? "active" : "inactive";
        // Plain colors, not UI resources, so the children's own updateUI keeps them.
        header.setBackground(color("InternalFrame." + state + "TitleBackground", "Panel.background"));
        titleLabel.setForeground(color("InternalFrame." + state + "TitleForeground", "Label.foreground"));
        header.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 2));
        setBorder(BorderFactory.createLineBorder(color("controlShadow", "Label.foreground")));
    }

    private static Color color(String key, String fallbackKey) {
        Color color = UIManager.getColor(key);
        if (color == null)
            color = UIManager.getColor(fallbackKey);
        return color == null ? Color.GRAY : new Color(color.getRGB());
    }

}
