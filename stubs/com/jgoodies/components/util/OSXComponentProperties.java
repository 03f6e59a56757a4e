// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.components.util;

import javax.swing.AbstractButton;

/**
 * Sets the client properties that the macOS look and feel reads; other look and feels ignore them.
 */
public final class OSXComponentProperties {

    private OSXComponentProperties() {
    }

    /**
     * Lets the macOS look and feel paint the button as round help button.
     */
    public static void setHelpButton(AbstractButton button) {
        button.putClientProperty("JButton.buttonType", "help");
    }

}
