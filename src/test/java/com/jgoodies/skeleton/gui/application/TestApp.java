/*
 * Headless application that tests launch once through edt. configureUI sets up the look and
 * component factories from the saved preferences. ready registers the help sets, then builds the
 * menu bar and desktop view and keeps them, with the starting help set root, in static fields for
 * tests to inspect. createAndShowGUI is empty, so no frame is shown. select changes the navigation
 * tree's selection path and find searches a component tree. Both are meant for jobs that run
 * through edt.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.app.gui.basics.AppUISetup;
import com.jgoodies.application.Application;
import com.jgoodies.framework.application.JGApplication;
import com.jgoodies.skeleton.gui.editor.PresentationChooserSetup;
import com.jgoodies.skeleton.gui.help.HelpSets;
import com.jgoodies.skeleton.gui.node.NavigationNode;
import com.jgoodies.skeleton.gui.preferences.ApplicationPreferences;
import com.jgoodies.skeleton.gui.shared.component.SkeletonComponentFactory;
import com.jgoodies.skeleton.gui.shared.layout.SkeletonLayouts;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A headless stand-in for SkeletonApplication, launched once per test JVM: the same UI setup and
 * ready steps, minus the frame and the tip of the day. Keeps what the frame would hold.
 */
public final class TestApp extends JGApplication {

    /**
     * These three fields are written by ready on the event thread. They stay null until the first
     * edt call has launched the application.
     */
    static JMenuBar menuBar;
    static SkeletonDesktopView desktopView;
    static TreeNode helpSetAtStart;

    @Override
    protected void configureUI() {
        // As SkeletonApplication.configureUI.
        ApplicationPreferences appPrefs = SkeletonApplicationModel.getInstance().getApplicationPreferences();
        // The preferences are read first because the screen-reader option and the body-text mode
        // choose how the UI is set up.
        new AppUISetup()
                .optimizedForScreenReader(appPrefs.isOptimizedForScreenReader())
                .bodyTextMode(appPrefs.getBodyTextMode())
                .setup();
        SkeletonComponentFactory.install();
        SkeletonLayouts.configureLayoutMap();
    }

    @Override
    protected void createAndShowGUI() {
        // No frame headless.
    }

    @Override
    protected void ready() {
        // As SkeletonApplicationModel.onApplicationReady.
        SkeletonApplicationModel applicationModel = SkeletonApplicationModel.getInstance();
        SkeletonDesktopModel desktopModel = SkeletonDesktopModel.getInstance();
        // The help sets are registered before the views are built, so the desktop view sees them
        // when it is created.
        HelpSets.registerHelpSets(desktopModel.getHelpModel());
        PresentationChooserSetup.setup();
        menuBar = new SkeletonMenuBarView(applicationModel, desktopModel).getMenuBar();
        desktopView = new SkeletonDesktopView(applicationModel, desktopModel);
        // The returned panel is dropped. The call runs only for its side effects, so they happen
        // before helpSetAtStart is read.
        desktopView.getPanel();
        helpSetAtStart = (TreeNode) desktopModel.getHelpModel().getDataModel().getRoot();
    }


    // Helpers ************************************************************************************

    /**
     * Launches once, then runs the job on the event thread and rethrows what it throws.
     */
    static synchronized void edt(Runnable job) throws Exception {
        // launch only queues the startup with invokeLater. The event queue runs the job below
        // after the startup, so the job sees a started application. Because the method is
        // synchronized, two test threads can't both launch.
        if (Application.getInstance() == null) {
            Application.launch(TestApp.class, new String[0]);
        }
        try {
            // invokeAndWait wraps whatever the job throws. Unwrapping it lets AssertionErrors and
            // other exceptions reach the test as themselves.
            SwingUtilities.invokeAndWait(job);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error)
                throw (Error) e.getCause();
            throw (Exception) e.getCause();
        }
    }

    /**
     * Selects the navigation node at the given child indexes below the root, as a click does.
     */
    static NavigationNode<?> select(int... indexes) {
        SkeletonNavigationModel navigationModel = SkeletonDesktopModel.getInstance().getNavigationModel();
        DefaultTreeModel treeModel = (DefaultTreeModel) navigationModel.getDataModel();
        // With no indexes the root itself is selected. select(0, 2) picks the third child of the
        // root's first child. An index past the last child throws.
        TreeNode node = (TreeNode) treeModel.getRoot();
        for (int index : indexes)
            node = node.getChildAt(index);
        // Setting the path on the selection model notifies its listeners as a user's click would.
        navigationModel.getSelectionModel().setSelectionPath(new TreePath(treeModel.getPathToRoot(node)));
        return (NavigationNode<?>) node;
    }

    /**
     * Collects in pre-order, including root itself. find(panel, JButton.class) lists the panel's
     * buttons, parents before their children.
     */
    static <T> List<T> find(Component root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents())
                found.addAll(find(child, type));
        }
        return found;
    }

}
