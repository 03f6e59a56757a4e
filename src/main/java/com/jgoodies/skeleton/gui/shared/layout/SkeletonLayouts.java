package com.jgoodies.skeleton.gui.shared.layout;

import com.jgoodies.layout.layout.LayoutMap;

/**
 * Defines custom layout units that are used throughout in the application.
 */
public final class SkeletonLayouts {


    private SkeletonLayouts() {
        // Overrides default constructor; prevents instantiation.
    }


    /**
     * Configures logical layout constants based on font-relative measures.
     * For best results this method should be invoked after the
     * required base font size has been determined.
     */
    public static void configureLayoutMap() {
          // This changes the root map, so every layout resolving these names is affected; call it
          // before any form is built.
          LayoutMap root = LayoutMap.getRoot();

          // Font-relative logical sizes
          root.columnPut("indent",     "14epx");
          // The column is right-aligned and at least 60dlu wide, or wider if its content prefers
          // more.
          root.columnPut("label",      "right:[60dlu, pref]");
          root.columnPut("labelWidth", "[60dlu, pref]");
          root.columnPut("component",  "150epx");

          root.columnPut("column-gap", "28epx");
          // This is an alias; changing column-gap changes both.
          root.columnPut("colgap",     "${column-gap}");
    }

}
