// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.builder;

import com.jgoodies.common.jsdl.action.ActionObject;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Builds a context menu from actions looked up by name and shows it at a mouse event.
 */
public final class PopupMenuBuilder {

    private final JPopupMenu popupMenu = new JPopupMenu();
    private ActionObject actionProvider;

    public PopupMenuBuilder actionProvider(ActionObject provider) {
        actionProvider = provider;
        return this;
    }

    public PopupMenuBuilder action(String name) {
        popupMenu.add(actionProvider.getAction(name));
        return this;
    }

    public PopupMenuBuilder separator() {
        popupMenu.addSeparator();
        return this;
    }

    /**
     * Shows the menu where the event happened.
     */
    public void show(MouseEvent e) {
        popupMenu.show(e.getComponent(), e.getX(), e.getY());
    }

}
