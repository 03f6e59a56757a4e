/*
 * Assembles the application menu bar from three menus whose items are named actions provided by
 * the desktop or application model. The bar is built once, on the first getMenuBar call. The File
 * and Help menus drop their Preferences and About entries, together with the separators before
 * them, when OSXApplicationMenu reports those entries as already registered.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.framework.builder.MenuBuilder;
import com.jgoodies.framework.osx.OSXApplicationMenu;
import com.jgoodies.looks.BorderStyle;
import com.jgoodies.sandbox.util.MenuBarFactory;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Builds and configures the main application menu bar.
 */
final class SkeletonMenuBarView {

    // Constants **********************************************************************************

    private static final ResourceMap RESOURCES =
            Application.getResourceMap(SkeletonMenuBarView.class);


    // Instance Fields ****************************************************************************

    private final SkeletonApplicationModel applicationModel;
    private final SkeletonDesktopModel desktopModel;

    /**
     * Null until the first getMenuBar call builds it.
     */
    private JMenuBar menuBar;

    // Instance Creation **************************************************************************

    /**
     * Constructs the single SkeletonMenuBarView instance.
     */
    SkeletonMenuBarView(
            SkeletonApplicationModel applicationModel,
            SkeletonDesktopModel desktopModel) {
        this.applicationModel = applicationModel;
        this.desktopModel = desktopModel;
    }


    // Public Access ******************************************************************************

    /**
     * Builds and answers the lazily created menu bar.
     */
    JMenuBar getMenuBar() {
        if (menuBar == null)
            menuBar = buildMenuBar();
        return menuBar;
    }


    // Building ***********************************************************************************

    private JMenuBar buildMenuBar() {
        // The application preference for always showing the menu is passed to the factory when the
        // bar is created.
        JMenuBar bar = MenuBarFactory.createMenuBar(
                applicationModel.getApplicationPreferences().isMenuVisibleAlways());
        // Sets the empty border style under the client property keys of both JGoodies Looks
        // themes.
        bar.putClientProperty("jgoodies.windows.borderStyle", BorderStyle.EMPTY);
        bar.putClientProperty("Plastic.borderStyle", BorderStyle.EMPTY);

        bar.add(buildFileMenu());
        bar.add(buildNavigatorMenu());
        bar.add(buildHelpMenu());

        return bar;
    }

    private JMenu buildFileMenu() {
        // One flag controls both the separator and the Preferences item, so neither appears
        // without the other.
        boolean embedPrefs = !OSXApplicationMenu.isRegisteredPreferences();
        return new MenuBuilder()
                .label(RESOURCES.getString("file.Menu.text"))
                .actionProvider(desktopModel)
                .action(SkeletonDesktopModel.ACTION_NEW_PROJECT)
                .action(SkeletonDesktopModel.ACTION_OPEN_PROJECT)
                .separator()
                .action(SkeletonDesktopModel.ACTION_SAVE)
                .action(SkeletonDesktopModel.ACTION_SAVE_AS)
                .separator()
                .action(SkeletonDesktopModel.ACTION_SHOW_PRINT_DIALOG)
                .separator(embedPrefs)
                .action(embedPrefs, applicationModel, SkeletonApplicationModel.ACTION_SHOW_PREFERENCES)
                .build();
    }

    private JMenu buildNavigatorMenu() {
        // Offers the same four actions as the tree's popup menu in SkeletonNavigationModel, but
        // without the separator before Delete.
        return new MenuBuilder()
                .label(RESOURCES.getString("components.Menu.text"))
                .actionProvider(desktopModel)
                .action(SkeletonDesktopModel.ACTION_ADD_SHAFT)
                .action(SkeletonDesktopModel.ACTION_ADD_FLANGE)
                .action(SkeletonDesktopModel.ACTION_ADD_SEGMENT)
                .action(SkeletonDesktopModel.ACTION_DELETE)
                .build();
    }

    private JMenu buildHelpMenu() {
        // As in the File menu, one flag keeps the About item and its separator together.
        boolean embedAbout = !OSXApplicationMenu.isRegisteredAbout();
        return new MenuBuilder()
                .label(RESOURCES.getString("help.Menu.text"))
                .actionProvider(applicationModel)
                .action(SkeletonApplicationModel.ACTION_SHOW_HELP_CONTENTS)
                .separator()
                .action(SkeletonApplicationModel.ACTION_SHOW_TIP_OF_THE_DAY)
                .separator(embedAbout)
                .action(embedAbout, SkeletonApplicationModel.ACTION_SHOW_ABOUT)
                .build();
    }

}
