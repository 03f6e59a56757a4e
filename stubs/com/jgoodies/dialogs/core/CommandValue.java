// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.core;

/**
 * The commands a pane offers besides its own commit button.
 */
public enum CommandValue {

    CANCEL("Cancel");

    private final String text;

    CommandValue(String text) {
        this.text = text;
    }

    /**
     * Returns the text of the button for this command.
     */
    public String getText() {
        return text;
    }

}
