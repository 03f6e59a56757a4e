// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.app.gui.basics;

import java.awt.Color;

/**
 * Accent colors of the Windows palette.
 */
public final class WindowsAccentColor extends Color {

    public static final WindowsAccentColor RED1 = new WindowsAccentColor(0xE81123);
    public static final WindowsAccentColor GREEN1 = new WindowsAccentColor(0x107C10);
    public static final WindowsAccentColor ORANGE2 = new WindowsAccentColor(0xF7630C);

    private WindowsAccentColor(int rgb) {
        super(rgb);
    }

    /**
     * Returns this color with its brightness multiplied by the given factor (at most 1).
     */
    public Color brightness(float factor) {
        float[] hsb = RGBtoHSB(getRed(), getGreen(), getBlue(), null);
        return getHSBColor(hsb[0], hsb[1], Math.min(1f, hsb[2] * factor));
    }

}
