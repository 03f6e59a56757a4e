// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.basics.misc;

import com.jgoodies.application.ResourceMap;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.dialogs.basics.BasicVerification;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * Shows the tips {@code <prefix>.tip.1}, {@code <prefix>.tip.2}, ... of a resource map one at a
 * time in a modal pane. Each showing goes on from the tip after the one last seen; the index is
 * kept in the given preferences under {@code <prefix>.index}.
 */
public final class TipOfTheDayPane {

    private final Preferences prefs;
    private final String indexKey;
    private final List<String> tips = new ArrayList<>();
    private int index;

    // Instance Creation ****************************************************************

    public TipOfTheDayPane(Preferences prefs, ResourceMap resources, String keyPrefix) {
        this.prefs = prefs;
        this.indexKey = keyPrefix + ".index";
        for (int i = 1; resources.getString(keyPrefix + ".tip." + i) != null; i++) {
            tips.add(resources.getString(keyPrefix + ".tip." + i));
        }
    }

    // Showing **************************************************************************

    /**
     * Shows the next tip with Next and Close buttons and a check box bound to the given
     * verification; blocks until closed. Does nothing if there are no tips.
     */
    public void showDialog(Frame owner, BasicVerification verification) {
        if (tips.isEmpty()) {
            return;
        }
        index = Math.floorMod(prefs.getInt(indexKey, 0), tips.size());
        JDialog dialog = new JDialog(owner, "Tip of the Day", Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        JLabel header = new JLabel("Did you know...");
        header.setFont(header.getFont().deriveFont(Font.BOLD, header.getFont().getSize2D() * 1.3f));
        JTextArea tipArea = new JTextArea(tips.get(index));
        tipArea.setEditable(false);
        tipArea.setLineWrap(true);
        tipArea.setWrapStyleWord(true);
        tipArea.setMargin(new Insets(6, 6, 6, 6));
        JScrollPane scrollPane = new JScrollPane(tipArea);
        scrollPane.setPreferredSize(new Dimension(400, 140));

        JCheckBox showBox = JGComponentFactory.getCurrent()
                .createCheckBox(verification.getMarkedText(Locale.getDefault()));
        showBox.setSelected(verification.isSelected());
        showBox.addItemListener(e -> verification.setSelected(showBox.isSelected()));
        JButton nextButton = new JButton("Next Tip");
        nextButton.setMnemonic(KeyEvent.VK_N);
        nextButton.addActionListener(e -> {
            index = (index + 1) % tips.size();
            tipArea.setText(tips.get(index));
            tipArea.setCaretPosition(0);
        });
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> dialog.dispose());
        dialog.getRootPane().setDefaultButton(closeButton);
        dialog.getRootPane().registerKeyboardAction(e -> dialog.dispose(),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        JPanel buttons = new JPanel(new GridLayout(1, 2, 6, 0));
        buttons.add(nextButton);
        buttons.add(closeButton);
        JPanel bar = new JPanel(new BorderLayout());
        bar.add(showBox, BorderLayout.WEST);
        bar.add(buttons, BorderLayout.EAST);
        JPanel panel = new JPanel(new BorderLayout(0, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(14, 14, 14, 14));
        panel.add(header, BorderLayout.NORTH);
        panel.add(scrollPane, BorderLayout.CENTER);
        panel.add(bar, BorderLayout.SOUTH);
        dialog.setContentPane(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
        prefs.putInt(indexKey, (index + 1) % tips.size());
    }

}
