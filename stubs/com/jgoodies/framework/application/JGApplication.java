// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.application;

import com.jgoodies.application.Application;

/**
 * An application that starts up in four steps: help, UI configuration,
 * creating and showing the GUI, and a final ready step.
 */
public abstract class JGApplication extends Application {

    @Override
    protected final void startup() {
        configureHelp();
        configureUI();
        createAndShowGUI();
        ready();
    }


    // Startup Steps ****************************************************************

    protected void configureHelp() {
        // Nothing by default.
    }

    protected void configureUI() {
        // Nothing by default.
    }

    protected abstract void createAndShowGUI();

    protected void ready() {
        // Nothing by default.
    }

}
