package com.jgoodies.skeleton.gui.application;

import com.jgoodies.app.gui.basics.AppUISetup;
import com.jgoodies.application.Application;
import com.jgoodies.framework.application.JGApplication;
import com.jgoodies.framework.osx.OSXApplicationMenu;
import com.jgoodies.framework.util.FrameBuilder;
import com.jgoodies.help.HelpBroker;
import com.jgoodies.looks.Options;
import com.jgoodies.skeleton.gui.preferences.ApplicationPreferences;
import com.jgoodies.skeleton.gui.shared.component.SkeletonComponentFactory;
import com.jgoodies.skeleton.gui.shared.layout.SkeletonLayouts;

import java.awt.Dimension;
import java.awt.Image;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.DimensionUIResource;

/**
 * The public main application class of the Skeleton sample.
 * It creates and configures the top-level frame for the {@link SkeletonDesktopView}.
 * The view contains a menu bar and a desktop area.
 * <p>
 * It is the only class in package {@code  com.jgoodies.skeleton.gui.application}
 * that needs to be visible for other packages.
 */
public final class SkeletonApplication extends JGApplication {

    /**
     * Runs the application that shows a sample desktop instance.
     * Doesn't really do anything; just to show the look of the application.
     *
     * @param args the command line arguments are ignored
     */
    public static void main(String[] args) {
        // Set before launch, so the name is in place before any menu or frame is created.
        OSXApplicationMenu.setAboutName("Skeleton");
        // Fixed to US before launch. Locale-dependent formatting, such as the build date in the
        // about dialog, follows US conventions whatever the system locale is.
        Locale.setDefault(Locale.US);
        Application.launch(SkeletonApplication.class, args);
    }


    // Instance Fields ******************************************************************

    private JFrame frame;


    // Application Configuration ********************************************************

    /**
     * Configures the help broker's class loader and help set path.
     */
    @Override
    protected void configureHelp() {
        HelpBroker.setClassLoader(getClass().getClassLoader());
        HelpBroker.setHelpSetPath(getResourceMap().getURL("application.helpSetPath"));
    }

    /**
     * Set up Look&Feel and components.
     */
    @Override
    protected void configureUI() {
        super.configureUI();
        Options.setDefaultIconSize(new Dimension(18, 18));
        // Wrapped as a UIResource so the value counts as a look-and-feel default rather than a
        // value the application set on a component.
        UIManager.put("ToolBar.separatorSize", new DimensionUIResource(6, 18));

        // The first call reads the stored user preferences, so the screen reader and body text
        // settings apply from the start.
        ApplicationPreferences appPrefs = SkeletonApplicationModel.getInstance().getApplicationPreferences();
        new AppUISetup()
                .optimizedForScreenReader(appPrefs.isOptimizedForScreenReader())
                .bodyTextMode(appPrefs.getBodyTextMode())
                .setup();

        SkeletonComponentFactory.install();
        SkeletonLayouts.configureLayoutMap();
    }

    /**
     * Creates and configures the root frame ans shows the initial frame.
     */
    @Override
    protected void createAndShowGUI() {
        Image image16 = getResourceMap().getImage("application.icon");
        Image image48 = getResourceMap().getImage("application.icon.48");
        Image image64 = getResourceMap().getImage("application.icon.64");
        // Kept in a field because ready() later fills this frame with the menu bar and the desktop
        // view.
        frame = new FrameBuilder()
                .iconImages(image16, image48, image64)
                .initialSize(800, 600)
                .splashTitleText("Skeleton")
                .splashSubtitleText("© 2022 Example Software")
                .asRootFrame()
                .show();
    }

    @Override
    protected void ready() {
        // The startup logic lives in the application model; it receives the frame that is already
        // shown.
        SkeletonApplicationModel.getInstance().onApplicationReady(frame);
    }

}
