// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form;

/**
 * The layout sizes of a form, small to extra large; the form panel's breakpoints divide them.
 */
public enum Size {

    S, M, L, XL

}
