// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.components.util;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

/**
 * Helps with text components.
 */
public final class TextComponentUtils {

    private TextComponentUtils() {
    }

    /**
     * Commits the pending edit of the focused formatted field, if it is valid, so
     * that its value (and what it is bound to) holds what the user has typed.
     */
    public static void commitImmediately() {
        Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (!(focusOwner instanceof JFormattedTextField))
            return;
        JFormattedTextField field = (JFormattedTextField) focusOwner;
        try {
            if (field.isEditValid())
                field.commitEdit();
        } catch (ParseException e) {
            // isEditValid has been checked, the edit stays pending otherwise
        }
    }

}
