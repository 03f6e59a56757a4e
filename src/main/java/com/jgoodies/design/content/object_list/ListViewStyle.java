package com.jgoodies.design.content.object_list;

/**
 * Defines the style of a list view.
 */
public enum ListViewStyle {

    /**
     * Produces a small appearance that is a bit more condensed
     * and space-saving than the medium style.
     */
    SMALL,


    /**
     * A classical and spaceful appearance.
     */
    MEDIUM

}
