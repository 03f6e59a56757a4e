// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.components.util;

import javax.swing.JTextField;

/**
 * Sets properties on several components at once.
 */
public final class ComponentUtils {

    private ComponentUtils() {
    }

    /**
     * @param alignment a {@link JTextField#setHorizontalAlignment(int)} value, e.g. {@code SwingConstants.RIGHT}
     */
    public static void setHorizontalAlignment(int alignment, JTextField... fields) {
        for (JTextField field : fields)
            field.setHorizontalAlignment(alignment);
    }

}
