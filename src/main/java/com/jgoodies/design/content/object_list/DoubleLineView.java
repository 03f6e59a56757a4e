/*
 * A list item view laid out as two lines of text with a graphic, a number and a meta element. Each
 * setter here only passes its arguments on to ListItemView unchanged. The constructor builds the
 * double-line layout first, so every later setter works on an existing structure. The nested
 * Builder makes one view when the Builder is created and changes it through chained calls. build
 * then hands back that same view.
 */
package com.jgoodies.design.content.object_list;

import com.jgoodies.common.jsdl.icon.DynamicIconValue;
import com.jgoodies.design.basics.ValueState;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;

import javax.swing.Icon;

/**
 * A list item view with a double-line layout: a graphic, a primary
 * and a secondary text, a number and a meta element.
 * The nested Builder allows to configure such a view in one place.
 */
public final class DoubleLineView extends ListItemView {

    /**
     * Constructs a DoubleLineView.
     */
    public DoubleLineView() {
        // The layout is built here, in the constructor, so that it exists before any setter or
        // Builder call.
        buildDoubleLine();
    }


    @Override
    public void setPadding(Paddings.Padding padding) {
        super.setPadding(padding);
    }


    // Graphic Key **************************************************

    @Override
    public void setGraphic(Icon icon) {
        super.setGraphic(icon);
    }

    @Override
    public void setGraphic(DynamicIconValue icon) {
        super.setGraphic(icon);
    }


    // Text Keys **************************************************

    @Override
    public void setPrimaryText(String text, Object... args) {
        super.setPrimaryText(text, args);
    }

    @Override
    public void setSecondaryText(String text, Object... args) {
        super.setSecondaryText(text, args);
    }



    // Number Keys *************************************************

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


    // Meta Key **************************************************

    @Override
    public void setMeta(Icon icon) {
        super.setMeta(icon);
    }

    @Override
    public void setMeta(DynamicIconValue icon) {
        super.setMeta(icon);
    }

    @Override
    public void setMeta(String text, Object... args) {
        super.setMeta(text, args);
    }


    @Override
    public void setMetaForeground(Color deselectedForeground) {
        super.setMetaForeground(deselectedForeground);
    }

    @Override
    public void setMetaState(ValueState state) {
        super.setMetaState(state);
    }


    public final static class Builder {
        /**
         * The target is made when the Builder is, so one Builder always produces the same single
         * view. Calls made after build still change the view that build returned.
         */
        private final DoubleLineView target = new DoubleLineView();

        public Builder padding(Paddings.Padding padding) {
            target.setPadding(padding);
            return this;
        }


        public Builder graphic(Icon icon) {
            target.setGraphic(icon);
            return this;
        }

        public Builder graphic(DynamicIconValue iconValue) {
            // A null value becomes a null icon instead of failing. Otherwise the value is turned
            // into an icon with toIcon(20) and then goes through graphic(Icon) like any other
            // icon.
            return graphic(iconValue == null ? null : iconValue.toIcon(20));
        }


        public Builder overline(String text, Object... args) {
            // The overline and breadcrumb calls use methods that DoubleLineView inherits and does
            // not override in this class.
            target.setOverline(text, args);
            return this;
        }

        public Builder breadcrumbs(Object... pathNodes) {
            target.setBreadcrumbs(pathNodes);
            return this;
        }


        public Builder primaryText(String text, Object... args) {
            target.setPrimaryText(text, args);
            return this;
        }

        public Builder secondaryText(String text, Object... args) {
            target.setSecondaryText(text, args);
            return this;
        }


        public Builder number(String value) {
            target.setNumber(value);
            return this;
        }

        /**
         * The long overload lets callers pass a count directly. The view's own setNumber(long)
         * handles how it becomes text.
         */
        public Builder number(long value) {
            target.setNumber(value);
            return this;
        }


        public Builder numberUnit(String unit) {
            target.setNumberUnit(unit);
            return this;
        }


        public Builder meta(Icon icon) {
            target.setMeta(icon);
            return this;
        }

        public Builder meta(DynamicIconValue iconValue) {
            // Works like graphic(DynamicIconValue): null gives a null meta icon, and any other
            // value is turned into an icon with toIcon(20).
            return meta(iconValue == null ? null : iconValue.toIcon(20));
        }


        public Builder meta(String text, Object... args) {
            target.setMeta(text, args);
            return this;
        }

        public Builder metaForeground(Color deselectedForeground) {
            target.setMetaForeground(deselectedForeground);
            return this;
        }

        public Builder metaState(ValueState state) {
            target.setMetaState(state);
            return this;
        }


        /**
         * Returns the shared target, not a copy, so building twice gives the same view twice.
         */
        public DoubleLineView build() {
            return target;
        }
    }


}
