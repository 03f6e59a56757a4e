// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.looks;

/**
 * Client-property values for the border of menu bars and tool bars,
 * read by look and feels that support them.
 */
public enum BorderStyle {
    EMPTY, SEPARATOR
}
