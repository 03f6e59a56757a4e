// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.swing;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Converts logical pixel sizes (a 96 dpi screen) to sizes in the screen's user space. Since
 * Java 9 the runtime scales user space to high-resolution screens itself, so one logical pixel
 * is one user-space unit.
 */
public final class ScreenScaling {

    private ScreenScaling() {
        // Suppresses instantiation.
    }

    public static float toPhysical(float logicalPixels) {
        return logicalPixels;
    }

    public static Dimension physicalDimension(int width, int height) {
        return new Dimension(Math.round(toPhysical(width)), Math.round(toPhysical(height)));
    }

    public static Font physicalFont(String name, int style, int logicalSize) {
        return new Font(name, style, Math.round(toPhysical(logicalSize)));
    }

}
