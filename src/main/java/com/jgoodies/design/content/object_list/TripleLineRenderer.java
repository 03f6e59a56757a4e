package com.jgoodies.design.content.object_list;

import com.jgoodies.common.display.Displayable;
import com.jgoodies.common.jsdl.icon.DynamicIconValue;
import com.jgoodies.design.basics.ValueState;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.UIResource;

/**
 * A list cell renderer that renders up to three lines of text
 * plus an overline with some optional adornments.
 * <pre>
 *         List list = new JList&lt;ListEntry&gt;(model);
 *         list.setCellRenderer(new TripleLineRenderer&lt;ListEntry&gt;() {
 *             protected void setValue(ListEntry value) {
 *                 setGraphic(value.getIcon());
 *                 setPrimaryText(value.getText());
 *             }
 *         });</pre>
 *
 * @param <E> the type of element in the list.
 */
public abstract class TripleLineRenderer<E> implements ListCellRenderer<E>, UIResource {
    /**
     * All cells share this one delegate component, so each call to setValue must set every
     * property it uses, or the previous cell's content remains.
     */
    private final ListItemRenderer<E> delegate = new ListItemRenderer<>();

    protected TripleLineRenderer() {
        // Unlike SingleLineRenderer, this keeps the default meta padding from ListItemView.
        delegate.buildTripleLine();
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
     * @return the triple line component
     */
    @Override
    public Component getListCellRendererComponent(JList<? extends E> list, E value, int index, boolean isSelected, boolean cellHasFocus) {
        setValue(value);
        // The delegate receives null as its value, so everything it shows was set by setValue just
        // before.
        return delegate.getListCellRendererComponent(list, null, index, isSelected, cellHasFocus);

    }

    /**
     * This is called for every cell before the delegate is configured; it may receive null if the
     * list model holds null elements.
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

    protected final void setOverline(String str, Object... target) {
        // A blank overline hides the overline row's label instead of showing empty text.
        delegate.setOverline(str, target);
    }

    protected final void setBreadcrumbs(Object... pathNodes) {
        delegate.setBreadcrumbs(pathNodes);
    }

    protected final void setPrimaryText(String str, Object... target) {
        delegate.setPrimaryText(str, target);
    }

    protected final void setPrimaryTextDashed(Object... target) {
        delegate.setPrimaryTextDashed(target);
    }

    protected final void setSecondaryText(String str, Object... target) {
        delegate.setSecondaryText(str, target);
    }

    protected final void setSecondaryTextDashed(Object... target) {
        delegate.setSecondaryTextDashed(target);
    }

    protected final void setTertiaryText(String str, Object... target) {
        delegate.setTertiaryText(str, target);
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

    protected final void setStatus(ValueState state, String str, Object... target) {
        // The state is only stored by the delegate; the status text is formatted from str and
        // target.
        delegate.setStatus(state, str, target);
    }

    protected final void setStatus(ValueState state, Displayable value) {
        // The value must not be null, because the delegate calls getDisplayString() on it.
        delegate.setStatus(state, value);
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
