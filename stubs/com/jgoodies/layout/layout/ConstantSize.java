// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.layout;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.UIManager;

/**
 * A fixed size in pixels ({@code px}, or no unit), effective pixels ({@code epx})
 * or dialog units ({@code dlu}). A horizontal dialog unit is a quarter of the font's
 * average character width, a vertical one an eighth of its height. Effective pixels
 * equal pixels here: Java2D already scales the user space on high-resolution screens.
 */
public final class ConstantSize extends Size {

    private static final Pattern PATTERN = Pattern.compile("(\\d*\\.?\\d+)\\s*(px|epx|dlu)?");
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private final double value;
    private final String unit;

    private ConstantSize(double value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    static ConstantSize parse(String s) {
        Matcher m = PATTERN.matcher(s);
        return m.matches()
            ? new ConstantSize(Double.parseDouble(m.group(1)), m.group(2) == null ? "px" : m.group(2))
            : null;
    }


    // API ********************************************************************

    /**
     * @return the number in this size's unit, e.g. 45 for {@code 45dlu}
     */
    public double getValue() {
        return value;
    }

    /**
     * @param c          the component whose font gives the dialog units
     * @param horizontal true for a width, false for a height
     * @return this size in pixels
     */
    public int pixelSize(Component c, boolean horizontal) {
        return (int) Math.round("dlu".equals(unit) ? value * dluBase(c, horizontal) : value);
    }

    @Override
    int pixels(Component fontSource, List<Component> components, boolean horizontal, boolean min) {
        return pixelSize(fontSource, horizontal);
    }

    @Override
    String encode() {
        return format(value) + unit;
    }

    private static double dluBase(Component c, boolean horizontal) {
        Font font = c.getFont() != null ? c.getFont() : UIManager.getFont("Label.font");
        FontMetrics fm = c.getFontMetrics(font);
        return horizontal
            ? fm.stringWidth(ALPHABET) / (ALPHABET.length() * 4.0)
            : fm.getHeight() / 8.0;
    }

}
