package com.jgoodies.design.content.object_list;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.jsdl.icon.DynamicIconValue;
import com.jgoodies.design.basics.ValueState;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;
import java.awt.Component;
import java.util.function.BiConsumer;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.UIResource;

/**
 * The abstract superclass of double-line renderers. You can create such a
 * renderer by overriding the #setValue(Object) method and call the provided methods
 * to configure the contained views (icon, primary text, secondary text ...).
 * <p>
 * Here is an example that uses an abstract subclass:
 * <pre><code>
 *     private ListCellRenderer<Contact> newRenderer() {
 *         return new DoubleLineRenderer<Contact>() {
 *             protected void setValue(Contact contact) {
 *                 setPadding(color.group.borders.DOUBLE_LINE);
 *                 setGraphic(Avatarfactory.getInstance().create(contact));
 *                 setPrimaryText(contact.getName());
 *                 setSecondaryText(contact.getFirstPhoneNumber());
 *             }
 *         };
 *     }
 * </code></pre>
 * <p>
 * In order to avoid subclassing, you can use a static inner builder class of
 * the DoubleLineRenderer. This approach delegates the call of #setValue to
 * a method or lambda expression that you specify when you assemble the renderer.
 * Here is the refactored example from above with a consumer-based approach.
 * <pre><code>
 * private ListCellRenderer<Contact> renderer = new DoubleLineRenderer.Builder<>()
 *     .padding(color.group.borders.DOUBLE_LINE)
 *     .setter(this::updateRenderContext)
 *     .build();
 *
 * private void updateRenderContext(DoubleLineRenderer.RenderContext<Contact> doubleLine, Contact contact) {
 *     doubleLine.setGraphic(Avatarfactory.getInstance().create(contact));
 *     doubleLine.setPrimaryText(contact.getName());
 *     doubleLine.setSecondaryText(contact.getFirstPhoneNumber());
 * }
 * </code></pre>
 * This approach provides a few benefits, among others: You can create
 * DoubleLineRenderers in a standard Builder Pattern style and create
 * renderers in one place; you can reuse the update code for multiple
 * renderer instances; and you can harness the method reference operator
 * to obtain short and pithy code.
 *
 * @param <E>   the type of the list items
 */
public abstract class DoubleLineRenderer<E> implements ListCellRenderer<E>, UIResource {

    /**
     * One delegate serves every cell. Anything that setValue does not set again keeps the value
     * from the previously rendered row.
     */
    private final ListItemRenderer<E> delegate = new ListItemRenderer<>();

    protected DoubleLineRenderer() {
        // The double-line layout is built once, here; all setters below assume it.
        delegate.buildDoubleLine();
    }


    // Rendering Delegation ***************************************************

    /**
     * Calls the abstract #setValue method and returns the configured
     * ListItemRenderer.
     */
    @Override
    public Component getListCellRendererComponent(JList<? extends E> list,
                E value, int index, boolean isSelected, boolean cellHasFocus) {
        // The delegate receives null instead of the value, so the item's content comes only from
        // setValue. setValue runs afterwards and configures the component already prepared for
        // this index and selection state.
        Component c =  delegate.getListCellRendererComponent(list, null, index, isSelected, cellHasFocus);
        setValue(value);
        // The same component instance is returned for every row.
        return c;
    }


    // Subclass API: Configuration *********************************************

    /**
     * Override this method in subclasses and  call the provided methods
     * to configure the contained renderer views.
     *
     * @param value the value the rendering component is configured for;
     *            may be {@code null}
     */
    protected abstract void setValue(E value);


    // Subclass API *****************************************************************

    protected final void setPadding(Paddings.Padding padding) {
        delegate.setPadding(padding);
    }

    protected final void setGraphicPadding(Paddings.Padding padding) {
        delegate.setGraphicPadding(padding);
    }

    protected final void setMetaPadding(Paddings.Padding padding) {
        delegate.setMetaPadding(padding);
    }


    protected final void setGraphic(Icon icon) {
        delegate.setGraphic(icon);
    }

    protected final void setGraphic(DynamicIconValue icon) {
        delegate.setGraphic(icon);
    }


    protected final void setPrimaryText(String text, Object... args) {
        delegate.setPrimaryText(text, args);
    }

    protected final void setPrimaryTextDashed(Object... items) {
        delegate.setPrimaryTextDashed(items);
    }

    protected final void setSecondaryText(String text, Object... args) {
        delegate.setSecondaryText(text, args);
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

    protected final void setMeta(String text, Object... args) {
        delegate.setMeta(text, args);
    }

    protected final void setMetaForeground(Color deselectedForeground) {
        delegate.setMetaForeground(deselectedForeground);
    }


    protected final void setMetaState(ValueState state) {
        delegate.setMetaState(state);
    }


    // ObjectListRenderer Builder **********************************************


    public final static class Builder<E> {

        private Paddings.Padding padding;
        private BiConsumer<RenderContext<E>, E> setter;

        public Builder() {
        }

        public Builder<E> padding(Paddings.Padding padding) {
            this.padding = padding;
            return this;
        }

        public Builder<E> setter(BiConsumer<RenderContext<E>, E> setter) {
            this.setter = setter;
            return this;
        }

        public DoubleLineRenderer<E> build() {
            // A missing setter fails here at build time, not at the first render.
            Preconditions.checkState(setter != null,
                    "You must specify a setter via #setter before you can build the renderer.");
            // Each build creates a new renderer, so one Builder can produce several renderers that
            // share the setter.
            DoubleLineRenderer<E> renderer = new BiConsumerDoubleLineRenderer<E>(setter);
            // Padding is optional; without it the renderer keeps the delegate's padding.
            if (padding != null) {
                renderer.setPadding(padding);
            }
            return renderer;
        }
    }


    // RenderContext **********************************************************

    /**
     * Provides access to the renderer's configuration methods from within
     * a setter that replaces #setValue(Object).
     *
     * @param <E>   the type of the list items
     */
    public final static class RenderContext<E> {

        /**
         * The context exposes only part of the renderer's API: no paddings, meta state or dashed
         * primary text.
         */
        private final DoubleLineRenderer<E> renderer;

        /**
         * Only BiConsumerDoubleLineRenderer creates contexts, one for each renderer.
         */
        RenderContext(DoubleLineRenderer<E> renderer) {
            this.renderer = renderer;
        }

        public void setGraphic(Icon icon) {
            renderer.setGraphic(icon);
        }

        public void setGraphic(DynamicIconValue icon) {
            renderer.setGraphic(icon);
        }

        public void setPrimaryText(String text, Object... args) {
            renderer.setPrimaryText(text, args);
        }

        public void setSecondaryText(String text, Object... args) {
            renderer.setSecondaryText(text, args);
        }

        public void setNumber(String value) {
            renderer.setNumber(value);
        }


        public void setNumberUnit(String unit) {
            renderer.setNumberUnit(unit);
        }

        public void setMeta(Icon icon) {
            renderer.setMeta(icon);
        }

        public void setMeta(DynamicIconValue icon) {
            renderer.setMeta(icon);
        }

        /**
         * This is named setMetaText to stand apart from the icon overloads of setMeta; it calls
         * the text variant.
         */
        public void setMetaText(String text, Object... args) {
            renderer.setMeta(text, args);
        }

        public void setMetaForeground(Color deselectedForeground) {
            renderer.setMetaForeground(deselectedForeground);
        }

    }


    static final class BiConsumerDoubleLineRenderer<E> extends DoubleLineRenderer<E> {

        private final BiConsumer<RenderContext<E>, E> setter;
        private final RenderContext<E> context;

        BiConsumerDoubleLineRenderer(BiConsumer<RenderContext<E>, E> setter) {
            this.setter = setter;
            // One context is created per renderer and passed to the setter for every row.
            context = new RenderContext<>(this);
        }

        @Override
        protected void setValue(E value) {
            // The value can be null, as the setValue contract allows, so the setter must handle
            // null.
            setter.accept(context, value);
        }

    }


}
