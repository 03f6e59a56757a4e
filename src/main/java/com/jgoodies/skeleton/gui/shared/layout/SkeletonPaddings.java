package com.jgoodies.skeleton.gui.shared.layout;

import com.jgoodies.layout.factories.Paddings;

/**
 * Defines the paddings that are used throughout in the application.
 */
public final class SkeletonPaddings {


    private SkeletonPaddings() {
        // Overrides default constructor; prevents instantiation.
    }


    /**
     * The padding around an editor's form and command section: top, left, bottom, right.
     */
    public static final Paddings.Padding EDITOR =
          Paddings.createPadding("9dlu, 12dlu, 9dlu, 12dlu");

}
