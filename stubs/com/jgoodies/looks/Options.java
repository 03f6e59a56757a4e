// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.looks;

import java.awt.Dimension;

import javax.swing.UIManager;
import javax.swing.plaf.DimensionUIResource;

/**
 * Global look-and-feel options.
 */
public final class Options {

    private Options() {
    }

    /**
     * Puts the size of menu and tool bar icons into the UI defaults, for look and feels that
     * read it; the standard ones don't.
     */
    public static void setDefaultIconSize(Dimension size) {
        UIManager.put("Options.defaultIconSize", new DimensionUIResource(size.width, size.height));
    }

}
