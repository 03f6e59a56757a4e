// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.components;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * A panel that shows one of its components at a time; add each with its card name,
 * {@code add(component, name)}, then {@link #showCard(String)}.
 */
public final class JGCardPanel extends JPanel {

    public JGCardPanel() {
        super(new CardLayout());
    }

    public void showCard(String name) {
        ((CardLayout) getLayout()).show(this, name);
    }

}
