// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.basics;

import com.jgoodies.dialogs.core.util.JSDLUtils;

import java.util.EventObject;

import javax.swing.JOptionPane;

/**
 * Builds and shows a modal message pane owned by the window of the event's source.
 */
public final class MessagePaneBuilder {

    private EventObject owner;
    private String mainInstruction;

    public MessagePaneBuilder owner(EventObject evt) {
        owner = evt;
        return this;
    }

    /**
     * Sets the main text, {@code String.format(format, args)}.
     */
    public MessagePaneBuilder mainInstructionText(String format, Object... args) {
        mainInstruction = String.format(format, args);
        return this;
    }

    /**
     * Shows the text as information and blocks until the pane is closed.
     */
    public void showInformation() {
        JOptionPane.showMessageDialog(JSDLUtils.getWindowFor(owner), mainInstruction,
                "Information", JOptionPane.INFORMATION_MESSAGE);
    }

}
