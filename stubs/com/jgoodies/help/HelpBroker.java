// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.help;

import com.jgoodies.common.jsdl.JSDLCommonSetup;

import java.net.URL;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.JOptionPane;

/**
 * Opens the application's help set in the JavaHelp viewer.
 */
public final class HelpBroker {

    private static ClassLoader classLoader = HelpBroker.class.getClassLoader();
    private static URL helpSetPath;
    private static javax.help.HelpBroker broker;

    private HelpBroker() {
    }

    /**
     * Sets the class loader that the help set uses to find its resources.
     */
    public static void setClassLoader(ClassLoader loader) {
        classLoader = loader;
        broker = null;
    }

    /**
     * Sets the URL of the help set file ({@code .hs}) to show.
     */
    public static void setHelpSetPath(URL path) {
        helpSetPath = path;
        broker = null;
    }

    /**
     * Shows the help set's viewer; an error pane if there is no help set or it can't be read.
     */
    public static void openDefault() {
        try {
            if (broker == null) {
                if (helpSetPath == null) {
                    throw new HelpSetException("No help set path has been set.");
                }
                broker = new HelpSet(classLoader, helpSetPath).createHelpBroker();
            }
            broker.setDisplayed(true);
        } catch (HelpSetException e) {
            JOptionPane.showMessageDialog(JSDLCommonSetup.getRootFrame(),
                    "The help can't be shown.\n" + e.getMessage(), "Help", JOptionPane.ERROR_MESSAGE);
        }
    }

}
