package com.jgoodies.design.content.object_list;

import com.jgoodies.common.jsdl.icon.DynamicIconValue;
import com.jgoodies.common.jsdl.internal.CommonFormats;
import com.jgoodies.design.basics.ValueState;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.UIResource;

/**
 * A list cell renderer that renders a single line of text
 * with some optional adornments.
 * <pre>
 *         List list = new JList&lt;ListEntry&gt;(model);
 *         list.setCellRenderer(new SingleLineRenderer&lt;ListEntry&gt;() {
 *             protected void setValue(ListEntry value) {
 *                 setGraphic(value.getIcon());
 *                 setPrimaryText(value.getText());
 *             }
 *         });</pre>
 *
 * @param <E> the type of element in the list.
 */
public abstract class SingleLineRenderer<E> implements ListCellRenderer<E>, UIResource {
    /**
     * One delegate component is returned for every cell, so it keeps whatever the previous cell
     * set unless setValue overwrites it.
     */
    private final ListItemRenderer<E> delegate = new ListItemRenderer<>();

    protected SingleLineRenderer() {
        // Replaces the default meta padding "4epx, 16epx, 0, 0" with one that has no top inset.
        delegate.setMetaPadding("0, 16epx, 0, 0");
        // The layout is built once; afterwards the setters only change label contents.
        delegate.buildSingleLine();
    }

    // ListCellRenderer Impl.****************************************************************************

    /**
     * Configures the renderer based on the passed in components.
     * The value is passed to {@link #setValue(Object)}.
     *
     * @param list         list
     * @param value        value
     * @param index        index
     * @param isSelected   isSelected
     * @param cellHasFocus cellHasFocus
     * @return the single line component
     */
    @Override
    public Component getListCellRendererComponent(JList<? extends E> list, E value, int index, boolean isSelected, boolean cellHasFocus) {
        // setValue must run first so the delegate's labels hold this value's content. The delegate
        // is then given null, so all content comes from setValue.
        setValue(value);
        return delegate.getListCellRendererComponent(list, null, index, isSelected, cellHasFocus);

    }


    // Abstract Super Class API**************************************************************************

    /**
     * Configure the members based on the specified value.
     * Called directly from the  {@code getListCellRendererComponent}
     * before any renderer code is called.
     *
     * @param value the value
     */
    protected abstract void setValue(E value);


    // Configuration API*********************************************************************************
    // Here we decide which view properties are exposed/configurable for subclasses.


    protected final void setPadding(Paddings.Padding padding) {
        delegate.setPadding(padding);
    }

    protected final void setGraphic(Icon icon) {
        delegate.setGraphic(icon);
    }

    protected final void setGraphic(DynamicIconValue icon) {
        delegate.setGraphic(icon);
    }

    protected final void setPrimaryText(String str, Object... target) {
        delegate.setPrimaryText(str, target);
    }

    protected final void setPrimaryTextDashed(Object... target) {
        // The items are joined here and then passed through setPrimaryText, which gives the same
        // text as the delegate's dashed setter.
        setPrimaryText(CommonFormats.joinWithDashes(target));
    }

    protected final void setNumber(String value) {
        delegate.setNumber(value);
    }

    protected final void setNumber(long value) {
        delegate.setNumber(value);
    }

    protected final void setNumberUnit(String unit) {
        delegate.setNumberUnit(unit);
    }

    protected final void setMeta(Icon icon) {
        delegate.setMeta(icon);
    }

    protected final void setMeta(DynamicIconValue icon) {
        delegate.setMeta(icon);
    }

    protected final void setMeta(String str, Object... target) {
        delegate.setMeta(str, target);
    }

    protected final void setMetaForeground(Color deselectedForeground) {
        delegate.setMetaForeground(deselectedForeground);
    }

    protected final void setMetaState(ValueState state) {
        delegate.setMetaState(state);
    }

}
