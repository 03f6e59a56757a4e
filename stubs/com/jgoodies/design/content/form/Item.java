// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form;

import com.jgoodies.design.basics.internal.TaggedElement;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

/**
 * A form item: a labeled component, or a combo of buttons, check boxes or radio buttons.
 * Its span counts component columns; -1 fills the row.
 */
public final class Item extends TaggedElement.TaggedObject {

    private final String label;
    private final JComponent component;
    private final AbstractButton[] combo;
    private final int span;

    Item(String label, JComponent component, AbstractButton[] combo, int span) {
        this.label = label;
        this.component = component;
        this.combo = combo;
        this.span = span;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the span; this program's items have the same span for every layout condition.
     */
    public int getSpan(Object layoutCondition) {
        return span;
    }

    public JComponent getComponent() {
        return component;
    }

    public boolean isButtonCombo() {
        return combo instanceof JButton[];
    }

    public JButton[] getButtonCombo() {
        return (JButton[]) combo;
    }

    public boolean isRadioButtonCombo() {
        return combo instanceof JRadioButton[];
    }

    public JRadioButton[] getRadioButtonCombo() {
        return (JRadioButton[]) combo;
    }

    public boolean isCheckBoxCombo() {
        return combo instanceof JCheckBox[];
    }

    public JCheckBox[] getCheckBoxCombo() {
        return (JCheckBox[]) combo;
    }

    public boolean isSingleButtonCombo() {
        return combo != null && combo.length == 1;
    }

}
