// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.osx;

import com.jgoodies.common.base.SystemUtils;
import com.jgoodies.common.jsdl.JSDLCommonSetup;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Puts About and Preferences into the macOS application menu. Elsewhere nothing is
 * registered, and the application shows these commands in its own menus.
 */
public final class OSXApplicationMenu {

    private static boolean registeredAbout;
    private static boolean registeredPreferences;

    private OSXApplicationMenu() {
    }

    /**
     * Sets the application name the macOS menu shows; call it before any window is created.
     */
    public static void setAboutName(String name) {
        if (SystemUtils.IS_OS_MAC)
            System.setProperty("apple.awt.application.name", name);
    }

    /**
     * Registers the handlers for About and Preferences where the platform's
     * application menu offers them.
     */
    public static void register(ActionListener about, ActionListener preferences) {
        if (!SystemUtils.IS_OS_MAC || !Desktop.isDesktopSupported())
            return;
        Desktop desktop = Desktop.getDesktop();
        if (desktop.isSupported(Desktop.Action.APP_ABOUT)) {
            desktop.setAboutHandler(e -> about.actionPerformed(event("About")));
            registeredAbout = true;
        }
        if (desktop.isSupported(Desktop.Action.APP_PREFERENCES)) {
            desktop.setPreferencesHandler(e -> preferences.actionPerformed(event("Preferences")));
            registeredPreferences = true;
        }
    }

    public static boolean isRegisteredAbout() {
        return registeredAbout;
    }

    public static boolean isRegisteredPreferences() {
        return registeredPreferences;
    }

    /**
     * The event comes from the root frame, so dialogs opened for it have an owner.
     */
    private static ActionEvent event(String command) {
        Object source = JSDLCommonSetup.getRootFrame() != null ? JSDLCommonSetup.getRootFrame() : OSXApplicationMenu.class;
        return new ActionEvent(source, ActionEvent.ACTION_PERFORMED, command);
    }

}
