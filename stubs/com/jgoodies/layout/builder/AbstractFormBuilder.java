// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.builder;

/**
 * Base of the form builders; names the kinds of form labels.
 */
public abstract class AbstractFormBuilder {

    /** Kinds of form labels. */
    public enum LabelType {
        DEFAULT,
        READ_ONLY
    }

    AbstractFormBuilder() {
        // Only this package defines builders.
    }

}
