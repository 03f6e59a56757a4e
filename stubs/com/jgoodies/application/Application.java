// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.application;

import com.jgoodies.common.jsdl.JSDLCommonSetup;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.prefs.Preferences;

/**
 * The base of a desktop application: launches it on the event thread, holds its context
 * and exit listeners, and provides the per-class resource maps.
 */
public abstract class Application {

    private static Application instance;

    private final List<ExitListener> exitListeners = new CopyOnWriteArrayList<>();
    private Context context;


    // Launching ********************************************************************

    /**
     * Creates the application on the event thread, runs its startup, and then exits
     * after telling the exit listeners when the root frame is closed.
     */
    public static void launch(Class<? extends Application> applicationClass, String[] args) {
        EventQueue.invokeLater(() -> {
            try {
                instance = applicationClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + applicationClass.getName(), e);
            }
            instance.startup();
            Frame frame = JSDLCommonSetup.getRootFrame();
            if (frame != null)
                frame.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        instance.exit();
                    }
                });
        });
    }

    /**
     * Runs the application's startup steps on the event thread.
     */
    protected abstract void startup();

    private void exit() {
        exitListeners.forEach(ExitListener::applicationExited);
        System.exit(0);
    }


    // Accessors ********************************************************************

    public static Application getInstance() {
        return instance;
    }

    public final Context getContext() {
        if (context == null)
            context = new Context(getClass());
        return context;
    }

    public final void addExitListener(ExitListener listener) {
        exitListeners.add(listener);
    }

    /**
     * Returns the resource map of the given class, usable before launch.
     */
    public static ResourceMap getResourceMap(Class<?> c) {
        return ResourceMap.of(c);
    }

    /**
     * Returns the resource map of this application's class.
     */
    public final ResourceMap getResourceMap() {
        return ResourceMap.of(getClass());
    }


    // Context **********************************************************************

    /**
     * Holds application-wide services.
     */
    public static final class Context {

        private final Class<?> applicationClass;

        private Context(Class<?> applicationClass) {
            this.applicationClass = applicationClass;
        }

        /**
         * Returns the user preferences node of the application class.
         */
        public Preferences getUserPreferences() {
            return Preferences.userNodeForPackage(applicationClass).node(applicationClass.getSimpleName());
        }

    }

}
