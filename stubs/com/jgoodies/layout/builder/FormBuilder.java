// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.builder;

import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.layout.factories.Paddings;
import com.jgoodies.layout.layout.CellConstraints;
import com.jgoodies.layout.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * Builds a panel laid out by a {@link FormLayout}: set the columns and rows,
 * then add components and place them, e.g. {@code add(field).xyw(3, 1, 5)}.
 * A label added as text becomes the label for the next component added.
 */
public final class FormBuilder extends AbstractFormBuilder {

    private final FormLayout layout = new FormLayout();
    private final JPanel panel = new JPanel(layout);
    private JLabel pendingLabel;

    public FormBuilder() {
        panel.setOpaque(false);
    }


    // Layout *****************************************************************

    public FormBuilder columns(String encodedColumnSpecs, Object... args) {
        layout.setColumns(encodedColumnSpecs, args);
        return this;
    }

    /** Sets the row specs; {@code ""} means no rows yet. */
    public FormBuilder rows(String encodedRowSpecs, Object... args) {
        layout.setRows(encodedRowSpecs, args);
        return this;
    }

    public FormBuilder appendRows(String encodedRowSpecs, Object... args) {
        layout.appendRows(encodedRowSpecs, args);
        return this;
    }

    /** Sets the panel's padding; null means none. */
    public FormBuilder padding(Paddings.Padding padding) {
        panel.setBorder(padding);
        return this;
    }

    /** Makes the panel opaque with the given background; null keeps it transparent. */
    public FormBuilder background(Color background) {
        if (background != null) {
            panel.setBackground(background);
            panel.setOpaque(true);
        }
        return this;
    }


    // Adding *****************************************************************

    /** Adds a component; null adds nothing. */
    public ComponentAdder add(Component component) {
        if (component != null && !(component instanceof JLabel)) {
            linkPendingLabel(component);
        }
        return new ComponentAdder(component);
    }

    /** Adds a label; {@code _} marks its mnemonic. Null adds nothing. */
    public ComponentAdder add(String markedText) {
        if (markedText == null) {
            return new ComponentAdder(null);
        }
        pendingLabel = JGComponentFactory.getCurrent().createLabel(markedText);
        return new ComponentAdder(pendingLabel);
    }

    /** Adds the buttons side by side, related gaps between them. */
    public ComponentAdder addBar(AbstractButton... buttons) {
        return addButtons(true, buttons);
    }

    /** Adds the buttons one above the other, line gaps between them. */
    public ComponentAdder addStack(AbstractButton... buttons) {
        return addButtons(false, buttons);
    }

    /** Lets the arrow keys move the focus to the next or previous component. */
    public FormBuilder focusGroup(JComponent... components) {
        int n = components.length;
        for (int i = 0; i < n; i++) {
            bindFocus(components[i], components[(i + 1) % n], "DOWN", "RIGHT");
            bindFocus(components[i], components[(i + n - 1) % n], "UP", "LEFT");
        }
        return this;
    }

    public JPanel build() {
        return panel;
    }


    // Helper Code ************************************************************

    private ComponentAdder addButtons(boolean bar, AbstractButton[] buttons) {
        FormBuilder builder = new FormBuilder();
        String cells = String.join(bar ? ", $rg, " : ", $lg, ", Collections.nCopies(buttons.length, "p"));
        builder.columns(bar ? cells : "p").rows(bar ? "p" : cells);
        for (int i = 0; i < buttons.length; i++) {
            builder.add(buttons[i]).xy(bar ? 2 * i + 1 : 1, bar ? 1 : 2 * i + 1);
        }
        if (buttons.length > 0) {
            linkPendingLabel(buttons[0]);
        }
        return new ComponentAdder(builder.build());
    }

    private void linkPendingLabel(Component target) {
        if (pendingLabel != null) {
            // A scrolled component's label focuses the view, not the scroll pane.
            pendingLabel.setLabelFor(target instanceof JScrollPane
                    ? ((JScrollPane) target).getViewport().getView()
                    : target);
            pendingLabel = null;
        }
    }

    private static void bindFocus(JComponent source, JComponent target, String... keys) {
        String name = "focusGroup." + keys[0];
        for (String key : keys) {
            source.getInputMap().put(KeyStroke.getKeyStroke(key), name);
        }
        source.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                target.requestFocusInWindow();
            }
        });
    }


    /**
     * Places the component just added; each method returns the builder.
     */
    public final class ComponentAdder {

        private final Component component;

        private ComponentAdder(Component component) {
            this.component = component;
        }

        public FormBuilder xy(int col, int row) {
            return xywh(col, row, 1, 1, null);
        }

        public FormBuilder xy(int col, int row, String alignments) {
            return xywh(col, row, 1, 1, alignments);
        }

        public FormBuilder xyw(int col, int row, int colSpan) {
            return xywh(col, row, colSpan, 1, null);
        }

        public FormBuilder xywh(int col, int row, int colSpan, int rowSpan) {
            return xywh(col, row, colSpan, rowSpan, null);
        }

        /**
         * @param alignments {@code "h, v"} such as {@code "left, fill"}, or null for the defaults
         */
        public FormBuilder xywh(int col, int row, int colSpan, int rowSpan, String alignments) {
            if (component != null) {
                panel.add(component, new CellConstraints(col, row, colSpan, rowSpan, alignments));
            }
            return FormBuilder.this;
        }
    }

}
