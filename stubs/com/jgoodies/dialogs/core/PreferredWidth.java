// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.core;

/**
 * The least width of a pane.
 */
public enum PreferredWidth {

    MEDIUM(420);

    private final int pixels;

    PreferredWidth(int pixels) {
        this.pixels = pixels;
    }

    /**
     * Returns the least pane width in pixels.
     */
    public int getPixels() {
        return pixels;
    }

}
