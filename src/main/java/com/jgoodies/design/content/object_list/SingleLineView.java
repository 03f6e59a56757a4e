package com.jgoodies.design.content.object_list;

import com.jgoodies.common.jsdl.icon.DynamicIconValue;
import com.jgoodies.design.basics.ValueState;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;

import javax.swing.Icon;

/**
 * A panel that renders a list cell as 'single line'.
 * <p>
 * For a single line view we show a graphic view on the left,
 * a primary label in main font, a number with its unit
 * in their own labels followed by a trailing meta decoration.
 *
 * @see ListItemView
 * @see TripleLineView
 * @see ListItemRenderer
 * @see SingleLineRenderer
 * @see TripleLineRenderer
 */
public final class SingleLineView extends ListItemView {

    /**
     * Instantiates a view with components and single line layout.
     */
    public SingleLineView() {
        // The ListItemView constructor has already created the labels and applied the padding
        // before this layout is built.
        buildSingleLine();
    }


    // API: Properties for the 'single line' case *****************************************************

    @Override
    public void setPadding(Paddings.Padding padding) {
        // These overrides only widen access to public, exposing just the properties that the
        // single line layout shows.
        super.setPadding(padding);
    }

    @Override
    public void setGraphic(Icon icon) {
        super.setGraphic(icon);
    }

    @Override
    public void setGraphic(DynamicIconValue icon) {
        super.setGraphic(icon);
    }

    @Override
    public void setPrimaryText(String str, Object... target) {
        super.setPrimaryText(str, target);
    }

    @Override
    public void setNumber(String value) {
        super.setNumber(value);
    }

    @Override
    public void setNumber(long value) {
        super.setNumber(value);
    }

    @Override
    public void setNumberUnit(String unit) {
        super.setNumberUnit(unit);
    }

    @Override
    public void setMeta(Icon icon) {
        super.setMeta(icon);
    }

    @Override
    public void setMeta(DynamicIconValue icon) {
        super.setMeta(icon);
    }

    @Override
    public void setMeta(String str, Object... target) {
        super.setMeta(str, target);
    }

    @Override
    public void setMetaForeground(Color deselectedForeground) {
        super.setMetaForeground(deselectedForeground);
    }

    @Override
    public void setMetaState(ValueState state) {
        super.setMetaState(state);
    }


    // Builder ***********************************************************************************

    /**
     * Builds a {@code SingleLineView} with the configured properties.
     */
    public static final class Builder {
        /**
         * Every builder call configures this one instance, so calls made after build() still
         * change the view already returned.
         */
        private final SingleLineView target;

        public Builder() {
            this.target = new SingleLineView();
        }

        public Builder padding(Paddings.Padding padding) {
            this.target.setPadding(padding);
            return this;
        }

        public Builder graphic(Icon icon) {
            this.target.setGraphic(icon);
            return this;
        }

        public Builder graphic(DynamicIconValue iconValue) {
            // The icon value must not be null, unlike setGraphic(DynamicIconValue), which accepts
            // null. Here the icon is requested at size 20.
            return graphic(iconValue.toIcon(20));
        }

        public Builder primaryText(String str, Object... target) {
            this.target.setPrimaryText(str, target);
            return this;
        }

        public Builder number(String value) {
            this.target.setNumber(value);
            return this;
        }

        public Builder number(long value) {
            this.target.setNumber(value);
            return this;
        }

        public Builder numberUnit(String unit) {
            this.target.setNumberUnit(unit);
            return this;
        }

        public Builder meta(Icon icon) {
            this.target.setMeta(icon);
            return this;
        }

        public Builder meta(DynamicIconValue iconValue) {
            // The icon value must not be null. The icon is requested at size 20, whereas
            // setMeta(DynamicIconValue) passes no size.
            return meta(iconValue.toIcon(20));
        }

        public Builder meta(String str, Object... target) {
            this.target.setMeta(str, target);
            return this;
        }

        public Builder metaForeground(Color deselectedForeground) {
            this.target.setMetaForeground(deselectedForeground);
            return this;
        }

        public Builder metaState(ValueState state) {
            this.target.setMetaState(state);
            return this;
        }

        /**
         * Returns the same instance on every call; no copy is made.
         */
        public SingleLineView build() {
            return target;
        }
    }
}
