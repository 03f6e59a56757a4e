package com.jgoodies.skeleton.gui.application;

import com.jgoodies.application.Action;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.common.jsdl.JSDLCommonSetup;
import com.jgoodies.common.jsdl.action.ActionObject;
import com.jgoodies.design.content.form.rendering.DefaultBlockRenderer;
import com.jgoodies.design.content.form.rendering.FormPanel;
import com.jgoodies.dialogs.basics.BasicVerification;
import com.jgoodies.dialogs.basics.misc.AboutPanes;
import com.jgoodies.dialogs.basics.misc.TipOfTheDayPane;
import com.jgoodies.framework.osx.OSXApplicationMenu;
import com.jgoodies.help.HelpBroker;
import com.jgoodies.skeleton.gui.editor.PresentationChooserSetup;
import com.jgoodies.skeleton.gui.help.HelpSets;
import com.jgoodies.skeleton.gui.preferences.ApplicationPreferences;
import com.jgoodies.skeleton.gui.preferences.PreferencesModel;
import com.jgoodies.skeleton.gui.preferences.PreferencesView;

import java.awt.event.ActionEvent;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

/**
 * A {@link ActionObject} that centrally provides all application application actions:
 * <ul>
 *     <li>application preferences</li>
 *     <li>tip of the day</li>
 *     <li>help contents</li>
 *     <li>about</li>
 * </ul>
 * <p>
 * Actually this class contains also the central application startup logic that
 * is executed once the application is ready.
 *
 * @see SkeletonDesktopModel
 */
public final class SkeletonApplicationModel extends ActionObject {

    // Constants ************************************************************************

    public static final String ACTION_SHOW_PREFERENCES = "Preferences";
    static final String ACTION_SHOW_TIP_OF_THE_DAY = "TipOfTheDay";
    static final String ACTION_SHOW_HELP_CONTENTS = "HelpContents";
    public static final String ACTION_SHOW_ABOUT = "About";


    /**
     * The ResourceMap for this class.
     */
    private static final ResourceMap RESOURCES = Application.getResourceMap(SkeletonApplicationModel.class);


    // Instance Creation ****************************************************************

    /**
     * The lazily created singleton.
     */
    private static SkeletonApplicationModel instance;

    /**
     * Returns the global single instance of this ApplicationModel.
     * Creates the singleton if requested the first time.
     *
     * @return the global single instance
     */
    public static SkeletonApplicationModel getInstance() {
        // The check and the creation are not synchronized, so call this from one thread only.
        if (instance == null) {
            instance = new SkeletonApplicationModel();
        }
        return instance;
    }

    /**
     * Constructing is done lazily by the singleton accessor;
     * manually create an instance is disabled.
     */
    private SkeletonApplicationModel() {
    }


    // Preferences **********************************************************************

    private ApplicationPreferences applicationPreferences;

    public ApplicationPreferences getApplicationPreferences() {
        // Read from user preferences once; later calls return the same object, so everyone shares
        // its state.
        if (applicationPreferences == null) {
            applicationPreferences = new ApplicationPreferences();
            applicationPreferences.readFrom(Application.getInstance().getContext().getUserPreferences());
        }
        return applicationPreferences;
    }


    // Actions **************************************************************************

    @Action
    public void onPreferencesPerformed(ActionEvent evt) {
        PreferencesModel model = new PreferencesModel(getApplicationPreferences());
        new PreferencesView(model).showDialog(evt);
    }

    @Action
    public static void onTipOfTheDayPerformed(ActionEvent evt) {
        Preferences tipIndexPrefs = Application.getInstance().getContext().getUserPreferences();
        TipOfTheDayPane view = new TipOfTheDayPane(tipIndexPrefs, RESOURCES, "TipOfTheDay");
        // The owner is the root frame, not the event source, because at startup this runs with a
        // null event.
        view.showDialog(JSDLCommonSetup.getRootFrame(), BasicVerification.SHOW_TIPS_ON_STARTUP);
    }

    @Action
    public static void onHelpContentsPerformed(ActionEvent evt) {
        HelpBroker.openDefault();
    }

    @Action
    public static void onAboutPerformed(ActionEvent evt) {
        // Name and version are joined by one space, e.g. name Skeleton and version 1.0 give
        // "Skeleton 1.0".
        String applicationName = RESOURCES.getString("application.name") + " " + RESOURCES.getString("application.version");
        // The build date uses the default locale's medium style, which main sets to US.
        String details = RESOURCES.getString("dialogs.about.content",
                RESOURCES.getString("application.copyright"),
                RESOURCES.getString("application.buildNo"),
                DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(RESOURCES.getLocalDate("application.buildDate")));
        AboutPanes.getCurrent().showDialog(evt,
                null,
                RESOURCES.getIcon("application.icon.64"),
                applicationName,
                details);
    }

    // Startup ***************************************************************************

    void onApplicationReady(JFrame frame) {
        //
        // Register the actions
        //
        OSXApplicationMenu.register(
                SkeletonApplicationModel::onAboutPerformed,
                this::onPreferencesPerformed
        );
        //
        // Fetch the main ActionObjects
        //
        SkeletonDesktopModel desktopModel = SkeletonDesktopModel.getInstance();

        //
        // Register and set up help sets for JHelp and the dynamic help
        //
        HelpSets.registerHelpSets(desktopModel.getHelpModel());

        //
        // Configure the PresentationChooser
        //
        PresentationChooserSetup.setup();

        //
        // Show the main desktop UI
        //
        frame.setJMenuBar(new SkeletonMenuBarView(this, desktopModel).getMenuBar());
        frame.setContentPane(new SkeletonDesktopView(this, desktopModel).getPanel());
        // Menu bar and content are replaced after the frame is already visible, so layout and
        // painting must be triggered again.
        frame.revalidate();
        frame.repaint();

        //
        // Conditionally check whether we should show the Tip- of- the-Day
        //
        if (BasicVerification.SHOW_TIPS_ON_STARTUP.isSelected()) {
            // A null event is acceptable here because the handler ignores it and uses the root
            // frame as owner.
            onTipOfTheDayPerformed(null);
        }
    }

    // Layout Builder Configuration ******************************************************

    /**
     * Returns a set of breakpoints that define the boundaries
     * between the layout "columns" designs S and M, M and L, and L and XL.
     *
     * @return the layout breakpoints for this application
     */
    public static FormPanel.Breakpoints getDefaultBreakpoints() {
        // Three boundaries give four ranges. For example, a width of 600 lies between 450 and 900
        // and so uses the M design.
        return new FormPanel.Breakpoints(450, 900, 1350);
    }

    /**
     * Returns a default renderer for S-type sized blocks.
     * @return the default renderer for S-type blocks
     */
    public static DefaultBlockRenderer getDefaultRenderer_S() {
        // Same five columns as the M/L/XL renderer; only the label position differs, with labels
        // above the fields in the narrow layout.
        return new DefaultBlockRenderer.Builder()
                .columns("$labelWidth", "45dlu", "45dlu", "45dlu", "45dlu")
                .labelPosition(DefaultBlockRenderer.LabelPosition.LEFT_ALIGNED_ABOVE)
                .build();
    }

    /**
     * Returns a default renderer for M-, L- and XL-type sized blocks.
     * @return the default renderer for M, L and XL-type blocks
     */
    public static DefaultBlockRenderer getDefaultRenderer_M_L_XL() {
        return new DefaultBlockRenderer.Builder()
                .columns("$labelWidth", "45dlu", "45dlu", "45dlu", "45dlu")
                .labelPosition(DefaultBlockRenderer.LabelPosition.RIGHT_ALIGNED_ON_LEFT)
                .build();
    }

}
