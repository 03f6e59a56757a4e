// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.components.util;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Helps with whole component trees.
 */
public final class ComponentTreeUtils {

    private ComponentTreeUtils() {
    }

    /**
     * Updates the UI of the component and all its descendants, also of a tree that is
     * not shown, after the look and feel has changed.
     */
    public static void updateComponentTreeUI(Component c) {
        SwingUtilities.updateComponentTreeUI(c);
    }

}
