// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.jsdl;

import java.awt.Frame;

/**
 * Holds the application's root frame, the default owner of dialogs.
 */
public final class JSDLCommonSetup {

    private static Frame rootFrame;

    private JSDLCommonSetup() {
    }

    public static Frame getRootFrame() {
        return rootFrame;
    }

    public static void setRootFrame(Frame frame) {
        rootFrame = frame;
    }

}
