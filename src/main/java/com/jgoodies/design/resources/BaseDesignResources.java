package com.jgoodies.design.resources;

import com.jgoodies.common.jsdl.icon.DynamicIconValue;
import com.jgoodies.design.basics.ValueState;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;

/**
 * Defines design-related elements that are shared across all classes.
 *
 */
public interface BaseDesignResources {

    /**
     * Converts a value state into a display color.
     *
     * @param valueState the state to convert
     * @return the corresponding foreground display color
     */
    Color toColor(ValueState valueState);

    /**
     * Converts a value state into a display color and applies it to a dynamic icon value
     * to build an icon of the requested size.
     *
     * @param icon      the icon to colorize
     * @param size      the size of the icon, an integer number of pixels
     * @param valueState the state to convert
     * @return the icon in the color that corresponds to the given state
     */
    default Icon toIcon(DynamicIconValue icon, int size, ValueState valueState) {
        // The color comes from this resource set's own toColor, so an implementation that changes
        // toColor also changes the color of every icon built here. The same icon value can be
        // drawn at any size in any state's color.
        return icon.toIcon(size, toColor(valueState));
    }

    /**
     * Returns the expand icon. Used to expand a collapsed header
     * to display hidden content.
     *
     * @return the expand header icon
     */
    Icon getExpandHeaderIcon();

    /**
     * Returns the collapse icon. Used to collapse a header
     * to hide content.
     *
     * @return the collapse header icon
     */
    Icon getCollapseHeaderIcon();

    /**
     * Returns the body font is usually an all purpose font
     * with a regular font weight and large/long-form content.
     */
    Font getBodyFont();

    /**
     * Returns the color of a known link.
     *
     * @return the color of a known link
     */
    Color getLinkForeground();

}
