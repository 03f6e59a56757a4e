// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.basics.misc;

import com.jgoodies.dialogs.core.util.JSDLUtils;

import java.awt.Font;
import java.util.EventObject;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Shows the modal about pane: icon, product name and details.
 */
public final class AboutPanes {

    private static final AboutPanes CURRENT = new AboutPanes();

    private AboutPanes() {
    }

    public static AboutPanes getCurrent() {
        return CURRENT;
    }

    /**
     * Shows the about pane owned by the window of the event's source.
     *
     * @param title   the pane's title, null for "About &lt;name&gt;"
     * @param details plain text (lines split at "\n") or HTML
     */
    public void showDialog(EventObject evt, String title, Icon icon, String name, String details) {
        JLabel nameLabel = new JLabel(name);
        nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD, nameLabel.getFont().getSize2D() * 1.4f));
        JOptionPane.showMessageDialog(JSDLUtils.getWindowFor(evt),
                new Object[] {nameLabel, " ", details},
                title != null ? title : "About " + name,
                JOptionPane.PLAIN_MESSAGE, icon);
    }

}
