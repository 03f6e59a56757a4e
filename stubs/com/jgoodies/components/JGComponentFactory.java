// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.components;

import java.awt.Component;
import java.awt.Font;
import java.text.Format;
import java.text.NumberFormat;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.NumberFormatter;

/**
 * Creates the program's Swing components, configured alike. In marked texts an underscore marks
 * the mnemonic: "_Save" shows "Save" with mnemonic S. Subclasses add their own creators;
 * {@link #setCurrent} installs one, before that {@link #getCurrent} returns a default factory.
 */
public class JGComponentFactory {

    private static JGComponentFactory current;

    // Instance Creation ****************************************************

    protected JGComponentFactory() {
        // Subclasses only; use #getCurrent().
    }

    public static JGComponentFactory getCurrent() {
        if (current == null) {
            current = new JGComponentFactory();
        }
        return current;
    }

    public static void setCurrent(JGComponentFactory factory) {
        current = factory;
    }

    // Containers ***********************************************************

    public JSplitPane createSplitPane(int orientation, JComponent first, JComponent second, double resizeWeight) {
        JSplitPane splitPane = new JSplitPane(orientation, true, first, second);
        splitPane.setResizeWeight(resizeWeight);
        return splitPane;
    }

    /**
     * Creates a scroll pane without borders, for views that sit in a titled or split pane.
     */
    public JScrollPane createStrippedScrollPane(Component view) {
        JScrollPane scrollPane = new JScrollPane(view);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportBorder(null);
        return scrollPane;
    }

    // Labels and Text ******************************************************

    public JLabel createLabel(String markedText) {
        JLabel label = new JLabel();
        int index = mnemonicIndex(markedText);
        label.setText(plainText(markedText));
        if (index >= 0) {
            label.setDisplayedMnemonic(label.getText().charAt(index));
            label.setDisplayedMnemonicIndex(index);
        }
        return label;
    }

    /**
     * Creates a label for read-only content, shown in the dimmed label color.
     */
    public JLabel createReadOnlyLabel(String markedText) {
        JLabel label = createLabel(markedText);
        label.setForeground(UIManager.getColor("Label.disabledForeground"));
        return label;
    }

    public JLabel createHeaderLabel(String text) {
        JLabel label = new JLabel(text);
        Font font = label.getFont();
        if (font != null) {
            label.setFont(font.deriveFont(font.getSize2D() * 1.5f));
        }
        return label;
    }

    /**
     * Creates a read-only, wrapping text that looks like a label.
     */
    public JTextArea createStaticText(String text) {
        JTextArea area = createTextArea();
        area.setText(text);
        area.setEditable(false);
        area.setFocusable(false);
        area.setOpaque(false);
        area.setBorder(null);
        area.setFont(UIManager.getFont("Label.font"));
        // Wraps at about 40 characters unless its cell gives it a width.
        area.setColumns(40);
        return area;
    }

    public JGHyperlink createTaskLink() {
        return new JGHyperlink();
    }

    // Fields and Buttons ***************************************************

    public JTextField createTextField() {
        return new JTextField();
    }

    public JTextArea createTextArea() {
        JTextArea area = new JTextArea();
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        return area;
    }

    public JFormattedTextField createFormattedTextField(Format format) {
        return new JFormattedTextField(format);
    }

    public JFormattedTextField createIntegerField(int value) {
        return createNumberField(Integer.class, value);
    }

    public JFormattedTextField createLongField(long value) {
        return createNumberField(Long.class, value);
    }

    public <E> JComboBox<E> createComboBox(E[] items) {
        return new JComboBox<>(items);
    }

    public JButton createButton() {
        return new JButton();
    }

    public JRadioButton createRadioButton(String markedText) {
        return marked(new JRadioButton(), markedText);
    }

    public JCheckBox createCheckBox(String markedText) {
        return marked(new JCheckBox(), markedText);
    }

    // Helper Code **********************************************************

    private static JFormattedTextField createNumberField(Class<?> valueClass, Number value) {
        NumberFormatter formatter = new NumberFormatter(NumberFormat.getIntegerInstance());
        formatter.setValueClass(valueClass);
        JFormattedTextField field = new JFormattedTextField(formatter);
        field.setValue(value);
        return field;
    }

    private static <B extends AbstractButton> B marked(B button, String markedText) {
        int index = mnemonicIndex(markedText);
        button.setText(plainText(markedText));
        if (index >= 0) {
            button.setMnemonic(button.getText().charAt(index));
            button.setDisplayedMnemonicIndex(index);
        }
        return button;
    }

    private static String plainText(String markedText) {
        return mnemonicIndex(markedText) < 0 ? markedText : markedText.replaceFirst("_", "");
    }

    /**
     * Returns the index the mnemonic has in the plain text, or -1 if there is none.
     */
    private static int mnemonicIndex(String markedText) {
        int index = markedText == null ? -1 : markedText.indexOf('_');
        return index >= 0 && index < markedText.length() - 1 ? index : -1;
    }

}
