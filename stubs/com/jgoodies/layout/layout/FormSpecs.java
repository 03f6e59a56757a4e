// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.layout;

/**
 * Shared specs.
 */
public final class FormSpecs {

    /** A centered row of preferred height. */
    public static final RowSpec PREF_ROWSPEC = RowSpec.decode("pref");

    private FormSpecs() {
        // Holds constants only.
    }

}
