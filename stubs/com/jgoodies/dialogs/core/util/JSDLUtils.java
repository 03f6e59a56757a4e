// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.core.util;

import com.jgoodies.common.jsdl.JSDLCommonSetup;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.util.EventObject;

import javax.swing.JPopupMenu;

/**
 * Finds the window an event comes from, to own or close the panes.
 */
public final class JSDLUtils {

    private JSDLUtils() {
    }

    /**
     * Returns the window that holds the event's source; a menu item's window is found through
     * its popup's invoker. A null event, a non-component source or a source outside any window
     * gives the root frame.
     */
    public static Window getWindowFor(EventObject evt) {
        Object source = evt == null ? null : evt.getSource();
        Component c = source instanceof Component ? (Component) source : null;
        while (c != null && !(c instanceof Window)) {
            c = c instanceof JPopupMenu ? ((JPopupMenu) c).getInvoker() : c.getParent();
        }
        return c != null ? (Window) c : JSDLCommonSetup.getRootFrame();
    }

    /**
     * Closes the pane (dialog) that holds the event's source.
     */
    public static void closePaneFor(EventObject evt) {
        Window window = getWindowFor(evt);
        if (window instanceof Dialog) {
            window.dispose();
        }
    }

}
