package com.jgoodies.skeleton.gui.application;

import com.jgoodies.application.Action;
import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.jsdl.action.ActionBean;
import com.jgoodies.dialogs.basics.MessagePaneBuilder;
import com.jgoodies.dialogs.basics.StandardPaneBuilder;
import com.jgoodies.dialogs.core.util.JSDLUtils;
import com.jgoodies.skeleton.domain.Description;
import com.jgoodies.skeleton.domain.Project;
import com.jgoodies.skeleton.domain.ProjectFactory;
import com.jgoodies.skeleton.domain.Shaft;
import com.jgoodies.skeleton.gui.help.HelpModel;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.EventObject;

/**
 * An {@link ActionBean} that provides all actions managed by the main desktop,
 * a main menu bar and toolbar.
 * Note, that some actions are disabled by default and are enabled
 * only if a project is loaded or an item is selected.
 * <p>
 * Provides actions to add a new item to the current project, delete an item
 * from the current project, create a new project, open a project, print
 * the project data.
 * <p>
 * In addition provides an action to close the dynamic help view.
 * <p>
 * Besides the actions, the SkeletonDesktopModel manages sub-models
 * for the current content related to the three main areas of the desktop:
 * navigation, help and editing.
 *
 * @see SkeletonNavigationModel
 * @see SkeletonEditorModel
 * @see HelpModel
 */
public final class SkeletonDesktopModel extends ActionBean {


    // Property Names and Action Names **************************************************

    public static final String PROPERTY_PROJECT = "project";

    static final String ACTION_ADD_SHAFT = "AddShaft";
    static final String ACTION_ADD_FLANGE = "AddFlange";
    static final String ACTION_ADD_SEGMENT = "AddSegment";
    static final String ACTION_DELETE = "Delete";

    public static final String ACTION_NEW_PROJECT = "NewProject";
    public static final String ACTION_OPEN_PROJECT = "OpenProject";
    static final String ACTION_SAVE = "Save";
    static final String ACTION_SAVE_AS = "SaveAs";
    static final String ACTION_PRINT = "Print";
    static final String ACTION_SHOW_PRINT_DIALOG = "PrintDialog";

    public static final String ACTION_CLOSE_HELP_VIEW = "CloseHelp";


    // Instance Creation ***************************************************************

    /**
     * The lazily created singleton.
     */
    private static SkeletonDesktopModel instance;

    /**
     * Returns the global single instance of this DesktopModel.
     * Creates the singleton if requested the first time.
     *
     * @return the global single instance
     */
    public static SkeletonDesktopModel getInstance() {
        // The check and the creation are not synchronized, so call this from one thread only.
        if (instance == null) {
            instance = new SkeletonDesktopModel();
        }
        return instance;
    }


    // Instance Fields ******************************************************************

    /**
     * An instance of the navigation model.
     */
    private final SkeletonNavigationModel navigationModel;

    /**
     * An instance of the editor model.
     */
    private final SkeletonEditorModel editorModel;

    private final SkeletonPresentationChooser presentationChooser;

    /**
     * An instance of the help model managing the help views.
     */
    private final HelpModel helpModel;

    // Project Handling *****************************************************************

    private Project project;

    public Project getProject() {
        return project;
    }

    public void setProject(Project newProject) {
        Project oldProject = getProject();
        // Null is rejected before any state changes. The field is assigned before the event fires,
        // so listeners calling getProject() see the new project.
        this.project = Preconditions.checkNotNull(newProject, "The project must not be null.");
        firePropertyChange(PROPERTY_PROJECT, oldProject, newProject);
        // Navigation is notified after property listeners and before the project actions are
        // updated.
        getNavigationModel().onProjectChanged();
        // This always enables the project actions, since null was rejected above.
        updateProjectActionEnablement(newProject);
    }

    public boolean hasProject() {
        // False only until the first setProject, because setProject never accepts null.
        return getProject() != null;
    }


    // Accessors ************************************************************************

    public SkeletonNavigationModel getNavigationModel() {
        return navigationModel;
    }

    public SkeletonEditorModel getEditorModel() {
        return editorModel;
    }

    public HelpModel getHelpModel() {
        return helpModel;
    }

    public SkeletonPresentationChooser getPresentationChooser() {
        return presentationChooser;
    }


    // Constructors *********************************************************************

    /**
     * Constructing is done lazily by the singleton accessor;
     * manually create an instance is disabled.
     */
    private SkeletonDesktopModel() {
        // Both sub-models receive this instance before construction ends. At that point
        // presentationChooser and helpModel are still null.
        this.navigationModel = new SkeletonNavigationModel(this);
        this.editorModel = new SkeletonEditorModel(this);
        this.presentationChooser = new SkeletonPresentationChooser();
        this.helpModel = new HelpModel();
        // With no project yet, Save, Save As, Print and Print Dialog start disabled.
        updateProjectActionEnablement(null);
    }


    // Validation ***********************************************************************

    /**
     * Checks whether the project file path is valid. Currently always returns false.
     *
     * @return always false
     */
    public static boolean isProjectFilePathValid() {
        return false;
    }


    // Action Handling ******************************************************************


    // Manage Items ---------------------------------------------------------------------

    @Action(enabled = false)
    public static void onAddShaftPerformed(ActionEvent evt) {
        showMessage(evt, "Add shaft performed");
    }

    /**
     * Like add shaft, these start disabled and are switched only by the navigation selection.
     * Flange and segment need a selected Shaft.
     */
    @Action(enabled = false)
    public static void onAddFlangePerformed(ActionEvent evt) {
        showMessage(evt, "Add flange performed");
    }

    @Action(enabled = false)
    public static void onAddSegmentPerformed(ActionEvent evt) {
        showMessage(evt, "Add segment performed");
    }

    @Action(enabled = false)
    public static void onDeletePerformed(ActionEvent evt) {
        showMessage(evt, "Item removed");
    }


    // Handling Project -----------------------------------------------------------------

    @Action
    public void onNewProjectPerformed(ActionEvent evt) {
        setProject(ProjectFactory.createSample());
    }

    @Action
    public void onOpenProjectPerformed(ActionEvent evt) {
        // If the event's window is not a Frame, this cast throws a ClassCastException.
        var dialog = new FileDialog((Frame) JSDLUtils.getWindowFor(evt), "Open project file");
        // FileDialog is modal, so this blocks until the user closes it. The chosen file and
        // directory stay readable after dispose.
        dialog.setVisible(true);
        dialog.dispose();
        if (dialog.getFile() == null) {
            return; // user has canceled the file dialog
        }
        System.out.println("You've chosen to open this file: " + dialog.getFile());
        // Directory and file name are joined into one path. If readFrom returns null, setProject
        // rejects it and the current project stays.
        setProject(Project.readFrom(new File(dialog.getDirectory(), dialog.getFile())));
    }

    @Action
    public static void onSavePerformed(ActionEvent evt) {
        new StandardPaneBuilder().owner(evt).showNotYetAvailable("Save");
    }

    @Action
    public static void onSaveAsPerformed(ActionEvent evt) {
        new StandardPaneBuilder().owner(evt).showNotYetAvailable("Save as");
    }


    // Printing -------------------------------------------------------------------------

    @Action
    public static void onPrintPerformed(ActionEvent evt) {
        new StandardPaneBuilder().owner(evt).showNotYetAvailable("Print");
    }

    @Action
    public static void onPrintDialogPerformed(ActionEvent evt) {
        new StandardPaneBuilder().owner(evt).showNotYetAvailable("Print Dialog");
    }


    // Clearing the Help View -----------------------------------------------------------

    /**
     * Closes the dynamic help view.
     */
    @Action
    public void onCloseHelpPerformed(ActionEvent e) {
        getHelpModel().closeDynamicHelp();
    }


    // Update action enablement ---------------------------------------------------------

    void onNavigationSelectionChanging(Object newSelection) {
        // Runs while the selection is changing, so enablement follows the new selection rather
        // than the current one.
        updateNavigationActionEnablement(newSelection);
    }

    private void updateNavigationActionEnablement(Object newSelection) {
        // Any selection allows adding a shaft, only a Shaft allows flanges and segments, and
        // anything except a Description can be deleted. For example, a selected Flange enables add
        // shaft and delete but not add flange or segment; null disables all four.
        boolean canAddSubsystem = newSelection != null;
        boolean canAddComponent = newSelection instanceof Shaft;
        boolean canDelete = newSelection != null && !(newSelection instanceof Description);
        setActionsEnabled(canAddSubsystem, ACTION_ADD_SHAFT);
        setActionsEnabled(canAddComponent, ACTION_ADD_FLANGE, ACTION_ADD_SEGMENT);
        setActionsEnabled(canDelete, ACTION_DELETE);
    }

    private void updateProjectActionEnablement(Project aProject) {
        // Only the project-wide actions depend on this; item actions follow the selection instead.
        boolean enabled = aProject != null;
        setActionsEnabled(enabled,
                ACTION_SAVE, ACTION_SAVE_AS, ACTION_PRINT, ACTION_SHOW_PRINT_DIALOG);
    }


    // Helper Code **********************************************************************

    /**
     * A helper method that shows the given message within a dialog window.
     *
     * @param evt     the event causing the method call
     * @param message the message to show
     */
    private static void showMessage(EventObject evt, String message) {
        new MessagePaneBuilder().owner(evt).mainInstructionText(message).showInformation();
    }

}
