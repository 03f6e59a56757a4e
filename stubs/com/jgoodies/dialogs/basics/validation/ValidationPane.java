// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.basics.validation;

import com.jgoodies.dialogs.core.util.JSDLUtils;
import com.jgoodies.validation.ValidationResult;

import java.util.EventObject;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Tells about a {@link ValidationResult} before data is saved or left.
 */
public final class ValidationPane {

    private final ValidationResult result;

    public ValidationPane(ValidationResult result) {
        this.result = result;
    }

    /**
     * Returns true at once for an empty result. With errors, shows them in a modal pane owned by
     * the window of the event's source and returns false. With warnings only, shows them and asks
     * whether to go on; returns true for Yes.
     *
     * @param errorText        the text above the errors, null for a default
     * @param confirmationText the question below the warnings, null for a default
     */
    public boolean showSaveErrorOrConfirmation(EventObject evt, String errorText, String confirmationText) {
        if (result.isEmpty()) {
            return true;
        }
        if (result.hasErrors()) {
            JOptionPane.showMessageDialog(JSDLUtils.getWindowFor(evt),
                    message(errorText != null ? errorText : "The data can't be saved:", result.getErrors()),
                    "Errors", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        int answer = JOptionPane.showConfirmDialog(JSDLUtils.getWindowFor(evt),
                message("There are warnings:", result.getWarnings())
                        + "\n\n" + (confirmationText != null ? confirmationText : "Save anyway?"),
                "Warnings", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        return answer == JOptionPane.YES_OPTION;
    }

    private static String message(String text, List<String> messages) {
        StringBuilder builder = new StringBuilder(text);
        for (String message : messages) {
            builder.append("\n\u2022 ").append(message);
        }
        return builder.toString();
    }

}
