// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.basics;

import java.util.EventObject;

/**
 * Builds and shows standard message panes owned by the window of the event's source.
 */
public final class StandardPaneBuilder {

    private EventObject owner;

    public StandardPaneBuilder owner(EventObject evt) {
        owner = evt;
        return this;
    }

    /**
     * Tells that the given feature is not yet available.
     */
    public void showNotYetAvailable(String feature) {
        new MessagePaneBuilder().owner(owner).mainInstructionText("%s is not yet available", feature).showInformation();
    }

}
