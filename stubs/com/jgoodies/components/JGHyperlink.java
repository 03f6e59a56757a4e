// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.components;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * A button that looks like a hyperlink: link-colored text, no border or button face, a hand cursor.
 */
public class JGHyperlink extends JButton {

    public JGHyperlink() {
        setForeground(new Color(0x0066CC));
        setBorderPainted(false);
        setContentAreaFilled(false);
        setMargin(new Insets(0, 0, 0, 0));
        setHorizontalAlignment(LEFT);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

}
