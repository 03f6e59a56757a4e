// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.core.pane.property;

import com.jgoodies.dialogs.core.CommandValue;
import com.jgoodies.dialogs.core.PreferredWidth;
import com.jgoodies.dialogs.core.util.JSDLUtils;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Builds and shows a modal property pane: the caller's content above its commit button and a
 * button for the given command (Cancel). The commit button's action closes the pane
 * (see {@link JSDLUtils#closePaneFor}); Cancel, Escape and the window's close box just close it.
 */
public final class PropertyPaneBuilder {

    private EventObject owner;
    private String title;
    private JComponent content;
    private JButton commitButton;
    private CommandValue cancelCommand;
    private PreferredWidth preferredWidth;

    // Configuration ********************************************************************

    public PropertyPaneBuilder owner(EventObject evt) {
        owner = evt;
        return this;
    }

    public PropertyPaneBuilder title(String text) {
        title = text;
        return this;
    }

    public PropertyPaneBuilder content(JComponent component) {
        content = component;
        return this;
    }

    public PropertyPaneBuilder commitCommands(JButton commit, CommandValue cancel) {
        commitButton = commit;
        cancelCommand = cancel;
        return this;
    }

    public PropertyPaneBuilder preferredWidth(PreferredWidth width) {
        preferredWidth = width;
        return this;
    }

    // Showing **************************************************************************

    /**
     * Shows the pane and blocks until it is closed.
     */
    public void showDialog() {
        JDialog dialog = new JDialog(JSDLUtils.getWindowFor(owner), title, Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        JButton cancelButton = new JButton(cancelCommand.getText());
        cancelButton.addActionListener(e -> dialog.dispose());
        dialog.getRootPane().registerKeyboardAction(e -> dialog.dispose(),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        dialog.getRootPane().setDefaultButton(commitButton);

        JPanel buttons = new JPanel(new GridLayout(1, 2, 6, 0));
        buttons.add(commitButton);
        buttons.add(cancelButton);
        JPanel bar = new JPanel(new BorderLayout());
        bar.add(buttons, BorderLayout.EAST);
        JPanel panel = new JPanel(new BorderLayout(0, 14));
        panel.setBorder(BorderFactory.createEmptyBorder(14, 14, 14, 14));
        panel.add(content, BorderLayout.CENTER);
        panel.add(bar, BorderLayout.SOUTH);
        if (preferredWidth != null) {
            Dimension size = panel.getPreferredSize();
            panel.setPreferredSize(new Dimension(Math.max(size.width, preferredWidth.getPixels()), size.height));
        }
        dialog.setContentPane(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(dialog.getOwner());
        dialog.setVisible(true);
    }

}
