// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.builder;

import com.jgoodies.common.jsdl.action.ActionObject;

import javax.swing.JMenu;

/**
 * Builds a menu from actions looked up by name in an action provider.
 */
public final class MenuBuilder {

    private final JMenu menu = new JMenu();
    private ActionObject actionProvider;


    // Configuration **********************************************************

    /**
     * @param markedText the menu text; an underscore marks the mnemonic, as in {@code "_File"}
     */
    public MenuBuilder label(String markedText) {
        int index = markedText.indexOf('_');
        if (index < 0 || index == markedText.length() - 1) {
            menu.setText(markedText);
        } else {
            menu.setText(markedText.substring(0, index) + markedText.substring(index + 1));
            menu.setMnemonic(markedText.charAt(index + 1));
            menu.setDisplayedMnemonicIndex(index);
        }
        return this;
    }

    public MenuBuilder actionProvider(ActionObject provider) {
        actionProvider = provider;
        return this;
    }


    // Adding *****************************************************************

    public MenuBuilder action(String name) {
        return action(true, actionProvider, name);
    }

    public MenuBuilder action(boolean condition, String name) {
        return action(condition, actionProvider, name);
    }

    /**
     * Adds an item for the provider's named action if the condition holds.
     */
    public MenuBuilder action(boolean condition, ActionObject provider, String name) {
        if (condition)
            menu.add(provider.getAction(name));
        return this;
    }

    public MenuBuilder separator() {
        return separator(true);
    }

    public MenuBuilder separator(boolean condition) {
        if (condition)
            menu.addSeparator();
        return this;
    }

    public JMenu build() {
        return menu;
    }

}
