// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.factories;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Small ready-made forms.
 */
public final class Forms {

    private Forms() {
        // Holds factory methods only.
    }

    /**
     * Wraps the component in a transparent panel with the given padding.
     *
     * @param paddingSpec four constant sizes {@code "top, left, bottom, right"}
     */
    public static JComponent padded(JComponent component, String paddingSpec) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.setBorder(Paddings.createPadding(paddingSpec));
        panel.add(component);
        return panel;
    }

}
