/*
 * Lays out the main window body: a toolbar above a horizontal split whose left side stacks project
 * navigation over help navigation, and whose right side is either the editor alone or a vertical
 * split of editor over help content. The constructor creates the subviews and subscribes to the
 * desktop, help and editor models. Each property change is then written into the navigation card
 * panel, the editor panel's title, icon, toolbar or viewport, or the help layout. The panel is
 * built lazily by getPanel. Divider positions are read from a per-screen preferences node after
 * the first layout and written back to the same node when the application exits.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.application.Application;
import com.jgoodies.application.ExitListener;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.common.jsdl.action.ActionGroup;
import com.jgoodies.common.swing.ScreenScaling;
import com.jgoodies.components.JGCardPanel;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.components.util.ComponentTreeUtils;
import com.jgoodies.framework.action.DefaultToolBarBuilder;
import com.jgoodies.framework.handler.Handlers;
import com.jgoodies.framework.handler.ObjectHandler;
import com.jgoodies.framework.util.ScreenUtils;
import com.jgoodies.skeleton.gui.editor.ViewLifeCycle;
import com.jgoodies.skeleton.gui.help.HelpContentView;
import com.jgoodies.skeleton.gui.help.HelpModel;
import com.jgoodies.skeleton.gui.help.HelpNavigationView;
import com.jgoodies.skeleton.gui.shared.component.TitledPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * The desktop as part of the application frame layout. Contains
 * the main navigation, editor and help areas.
 */
final class SkeletonDesktopView implements ExitListener {

    // Constants **********************************************************************************

    private static final Dimension PREFERRED_SIZE = ScreenScaling.physicalDimension(620, 510);

    /**
     * Preference key for the horizontal divider between the navigation column and the editor area.
     */
    private static final String MAIN_DIVIDER_LOCATION_KEY =
            "main.main_divider_location";
    /**
     * Preference key for the vertical divider between editor and help content; it is only
     * meaningful while help is shown.
     */
    private static final String HELP_DIVIDER_LOCATION_KEY =
            "main.help_divider_location";

    /**
     * Supplies the localized titles, labels and the help icon used when building the panels.
     */
    private static final ResourceMap RESOURCES =
            Application.getResourceMap(SkeletonDesktopView.class);


    // Instance Fields ****************************************************************************

    private final SkeletonDesktopModel desktopModel;

    /**
     * The four subviews are created once in the constructor and each builds its own content for
     * this layout.
     */
    private final SkeletonToolBarView toolBarView;
    private final SkeletonNavigationView navigationView;
    private final HelpNavigationView helpNavigationView;
    private final HelpContentView helpContentView;

    /**
     * Created in initComponents rather than buildPanel, so it exists before any project change
     * event arrives; its cards are added in buildNavigationPanel.
     */
    private JGCardPanel navigationCardPanel;
    /**
     * Set by buildEditorPanel; the editor property handlers and setHelpVisible write into these
     * two components.
     */
    private TitledPanel editorPanel;
    private JScrollPane editorScrollPane;

    /**
     * The main split's right component alternates between editorHelpSplitPane and editorPanel,
     * depending on whether help is shown.
     */
    private JSplitPane mainSplitPane;
    /**
     * Keeps the help content as its bottom component even while it is detached from the component
     * tree.
     */
    private JSplitPane editorHelpSplitPane;

    /**
     * Null until the first getPanel call builds it.
     */
    private JComponent panel;


    // Instance Creation **************************************************************************

    /**
     * Constructs the single SkeletonDesktopView instance.
     * Couples model and views, configures listeners and builds the panel that
     * then can be retrieved via {@code #getPanel()}.
     */
    SkeletonDesktopView(
            SkeletonApplicationModel applicationModel,
            SkeletonDesktopModel desktopModel) {
        this.desktopModel = desktopModel;

        // Each subview receives the model it renders; the help content view is given the whole
        // desktop model.
        toolBarView = new SkeletonToolBarView(applicationModel, desktopModel);
        navigationView = new SkeletonNavigationView(
                desktopModel.getNavigationModel(),
                applicationModel.getApplicationPreferences());
        helpNavigationView = new HelpNavigationView(desktopModel.getHelpModel());
        helpContentView = new HelpContentView(desktopModel);

        // Must run before initEventHandling, because onProjectChanged switches cards on
        // navigationCardPanel.
        initComponents();
        initEventHandling();

        // restoreFrom() calls getPanel(). It runs after initComponents() and the listener
        // setup, so the card panel and handlers already exist.
        Preferences prefs = ScreenUtils.screenConfigurationNode(Application.getInstance()
                .getContext()
                .getUserPreferences());
        // Uses the same preferences node that applicationExited() stores into, so divider
        // locations carry over between runs. Deferred until the frame has laid out the panel,
        // since the range check needs its size.
        SwingUtilities.invokeLater(() -> restoreFrom(prefs));
    }


    // Building ***********************************************************************************

    private void initComponents() {
        navigationCardPanel = new JGCardPanel();
    }

    private void initEventHandling() {
        // Each registration below binds one method reference to one named property of a model.
        ObjectHandler handler = Handlers.handlerFor(this);
        handler.propertyChangeListener(SkeletonDesktopModel.PROPERTY_PROJECT, this::onProjectChanged)
                .addTo(desktopModel);

        handler.propertyChangeListener(HelpModel.PROPERTY_HELP_VISIBLE, this::onHelpVisibleChanged)
                .addTo(desktopModel.getHelpModel());

        // These four editor properties match the four events SkeletonEditorModel fires whenever
        // the selection type changes.
        handler.propertyChangeListener(SkeletonEditorModel.PROPERTY_ICON, this::onEditorIconChanged)
                .addTo(desktopModel.getEditorModel());

        handler.propertyChangeListener(SkeletonEditorModel.PROPERTY_TITLE, this::onEditorTitleChanged)
                .addTo(desktopModel.getEditorModel());

        handler.propertyChangeListener(SkeletonEditorModel.PROPERTY_CONTEXT_ACTIONS,
                this::onEditorContextActionsChanged)
                .addTo(desktopModel.getEditorModel());

        handler.propertyChangeListener(SkeletonEditorModel.PROPERTY_CONTENT, this::onEditorContentChanged)
                .addTo(desktopModel.getEditorModel());

        // Lets applicationExited persist the divider locations.
        Application.getInstance().addExitListener(this);
    }


    // Event Handling *****************************************************************************

    private void onProjectChanged(PropertyChangeEvent evt) {
        // A project shows the tree card; no project shows the no-project card again.
        navigationCardPanel.showCard((evt.getNewValue() == null
                ? NavigationCards.NO_TREE : NavigationCards.TREE).name());
    }

    /**
     * The new value is cast directly, so the editor model must fire an Icon or null.
     */
    private void onEditorIconChanged(PropertyChangeEvent evt) {
        editorPanel.setIcon((Icon) evt.getNewValue());
    }

    private void onEditorTitleChanged(PropertyChangeEvent evt) {
        editorPanel.setTitle((String) evt.getNewValue());
    }

    /**
     * A fresh toolbar is built for every change instead of updating the existing one.
     */
    private void onEditorContextActionsChanged(PropertyChangeEvent evt) {
        ActionGroup contextActions = (ActionGroup) evt.getNewValue();
        JToolBar toolBar = DefaultToolBarBuilder.toolBarFor(contextActions);
        editorPanel.setToolBar(toolBar);
    }

    /**
     * Routes through updateEditorView so that the old and new views receive their lifecycle
     * callbacks.
     */
    private void onEditorContentChanged(PropertyChangeEvent evt) {
        JComponent view = (JComponent) evt.getNewValue();
        updateEditorView(view);
    }

    /**
     * The new value is unboxed, so the help model must fire a non-null Boolean.
     */
    private void onHelpVisibleChanged(PropertyChangeEvent evt) {
        setHelpVisible((Boolean) evt.getNewValue());
    }


    /**
     * Uses the same per-screen node that the constructor restores from.
     */
    @Override
    public void applicationExited() {
        Preferences prefs = ScreenUtils.screenConfigurationNode(Application.getInstance()
                .getContext()
                .getUserPreferences());
        storeIn(prefs);
    }


    // Public Access ******************************************************************************

    /**
     * Builds and answers the lazily created panel.
     */
    JComponent getPanel() {
        // The first call builds the panel; later calls return the same instance.
        if (panel == null)
            panel = buildPanel();
        return panel;
    }


    // Building ***********************************************************************************

    private JComponent buildPanel() {
        // RefreshedPanel also refreshes the look of the editor/help split while that split is
        // detached.
        JPanel mainPage = new RefreshedPanel(new BorderLayout());
        mainPage.add(buildToolBar(), BorderLayout.NORTH);
        mainPage.add(buildMainSplitPane(), BorderLayout.CENTER);
        mainPage.setPreferredSize(PREFERRED_SIZE);

        // Right after building, editorPanel is the top component of the editor/help split, so
        // isHelpVisible returns true. This call therefore takes effect: it detaches the editor and
        // puts it directly into the main split, so the window starts with help hidden.
        setHelpVisible(false);

        // Installs the welcome view through updateEditorView, replacing the empty placeholder
        // created in buildEditorPanel.
        updateEditorView(new SkeletonWelcomeView(desktopModel).buildContent());
        return mainPage;
    }

    private JComponent buildMainSplitPane() {
        // The arguments are evaluated left to right, so buildEditorHelpPanel has already assigned
        // editorHelpSplitPane before mainSplitPane is assigned here.
        mainSplitPane = JGComponentFactory.getCurrent().createSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                buildSplittedNavigationPanels(),
                buildEditorHelpPanel(),
                0.25);
        // The empty border is 6 pixels at top and bottom and 4 at left and right.
        mainSplitPane.setBorder(BorderFactory.createEmptyBorder(6, 4, 6, 4));
        return mainSplitPane;
    }

    private JComponent buildSplittedNavigationPanels() {
        // The left column's split pane is not kept in a field, so its divider location is neither
        // stored nor restored.
        return JGComponentFactory.getCurrent().createSplitPane(JSplitPane.VERTICAL_SPLIT,
                buildNavigationPanel(),
                buildHelpNavigationPanel(),
                0.667);
    }

    private JComponent buildEditorHelpPanel() {
        // Kept in a field because setHelpVisible, isHelpVisible, restoreFrom and storeIn all work
        // on it.
        editorHelpSplitPane = JGComponentFactory.getCurrent().createSplitPane(JSplitPane.VERTICAL_SPLIT,
                buildEditorPanel(),
                buildHelpContentPanel(),
                0.667);
        return editorHelpSplitPane;
    }

    private JComponent buildToolBar() {
        return toolBarView.buildToolBar();
    }

    private JComponent buildNavigationPanel() {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        // The card names come from NavigationCards.name(), the same keys onProjectChanged uses to
        // switch cards.
        JScrollPane scrollPane = factory.createStrippedScrollPane(navigationView.buildContent());

        navigationCardPanel.add(buildNoTreeCard(), NavigationCards.NO_TREE.name());
        navigationCardPanel.add(scrollPane, NavigationCards.TREE.name());

        // The local variable named panel hides the field of the same name inside this method.
        TitledPanel panel = new TitledPanel(RESOURCES.getString("navigator.title"));
        panel.setContent(navigationCardPanel);
        panel.setSelected(true);
        panel.setMinimumSize(new Dimension(100, 100));
        panel.setPreferredSize(new Dimension(160, 200));
        return panel;
    }

    /**
     * Static because it uses only the shared resource map.
     */
    private static JComponent buildNoTreeCard() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(RESOURCES.getString("navigator.noProject")), BorderLayout.NORTH);
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel.setPreferredSize(new Dimension(150, 200));
        panel.setBackground(Color.WHITE);
        return panel;
    }

    private JComponent buildHelpNavigationPanel() {
        TitledPanel panel = new TitledPanel(RESOURCES.getString("helpNavigation.title"));
        panel.setContent(JGComponentFactory.getCurrent()
                .createStrippedScrollPane(helpNavigationView.buildContent()));
        panel.setSelected(true);
        panel.setMinimumSize(new Dimension(100, 100));
        panel.setPreferredSize(new Dimension(100, 100));
        return panel;
    }

    private JComponent buildEditorPanel() {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        // The empty null-layout panel only fills the viewport until buildPanel installs the
        // welcome view.
        editorScrollPane = factory.createStrippedScrollPane(new JPanel(null));
        // The literal title is a placeholder; it is overwritten when the editor model fires a
        // title change.
        editorPanel = new TitledPanel("Editor");
        editorPanel.setContent(editorScrollPane);
        editorPanel.setMinimumSize(new Dimension(200, 100));
        editorPanel.setPreferredSize(new Dimension(400, 200));
        return editorPanel;
    }

    private JComponent buildHelpContentPanel() {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        // The help content gets its own minimum and preferred sizes so the scroll pane can shrink
        // to a thin strip below the editor.
        JScrollPane scrollPane = factory.createStrippedScrollPane(helpContentView.buildContent());
        scrollPane.setMinimumSize(new Dimension(100, 60));
        scrollPane.setPreferredSize(new Dimension(400, 60));

        TitledPanel panel = new TitledPanel(RESOURCES.getIcon("helpContents.icon"),
                RESOURCES.getString("helpContents.title"));
        panel.setToolBar(helpContentView.buildToolBar());
        panel.setContent(scrollPane);
        panel.setSelected(true);
        panel.setMinimumSize(new Dimension(200, 50));
        panel.setPreferredSize(new Dimension(300, 100));
        return panel;
    }


    // Preferences Handling ***********************************************************************

    private void restoreFrom(Preferences userPrefs) {
        // A missing key yields -1, which fails the lower bound of 100, so the factory's default
        // divider stays in place.
        int mainDividerLocation = userPrefs.getInt(MAIN_DIVIDER_LOCATION_KEY, -1);
        int verticalDividerLocation = userPrefs.getInt(HELP_DIVIDER_LOCATION_KEY, -1);
        // The location must lie more than 100 pixels from the start and more than 50 from the end.
        // Example: with a panel 800 pixels wide, a stored 300 is applied, while a stored 780 is
        // ignored because 780 is not below 750. The vertical check does the same against the
        // panel's height.
        if (mainDividerLocation > 100 && mainDividerLocation < getPanel().getWidth() - 50)
            mainSplitPane.setDividerLocation(mainDividerLocation);
        if (verticalDividerLocation > 100 && verticalDividerLocation < getPanel().getHeight() - 50)
            editorHelpSplitPane.setDividerLocation(verticalDividerLocation);
    }

    /**
     * Writes both current locations unconditionally, including the editor/help divider while help
     * is hidden.
     */
    private void storeIn(Preferences userPrefs) {
        int mainDividerLocation = mainSplitPane.getDividerLocation();
        int verticalDividerLocation = editorHelpSplitPane.getDividerLocation();
        userPrefs.putInt(MAIN_DIVIDER_LOCATION_KEY, mainDividerLocation);
        userPrefs.putInt(HELP_DIVIDER_LOCATION_KEY, verticalDividerLocation);
    }


    // Helpers ************************************************************************************

    private boolean isHelpVisible() {
        // Visibility has no separate flag; it is encoded by whether editorPanel sits as the top
        // component of the editor/help split.
        return editorHelpSplitPane.getTopComponent() != null;
    }

    private void setHelpVisible(boolean visible) {
        // Also guards the first call from buildPanel against a needless swap.
        if (isHelpVisible() == visible)
            return; // fast return

        // The main divider is captured here and set again after the swap, so changing the right
        // component keeps the navigation column's width.
        int dividerLocation = mainSplitPane.getDividerLocation();
        if (visible) {
            // The editor/help split replaces editorPanel in the main split first, and only then
            // takes editorPanel as its top component.
            mainSplitPane.setRightComponent(editorHelpSplitPane);
            editorHelpSplitPane.setTopComponent(editorPanel);
        } else {
            // When hiding, editorPanel is released from the editor/help split before it becomes
            // the main split's right component.
            editorHelpSplitPane.setTopComponent(null);
            mainSplitPane.setRightComponent(editorPanel);
        }
        mainSplitPane.setDividerLocation(dividerLocation);
        // Relayouts the editor/help split after its top component has changed.
        editorHelpSplitPane.validate();
    }

    private void updateEditorView(JComponent newView) {
        // The outgoing view is told it is hiding before it is replaced, and the incoming view is
        // told it is showing only after it sits in the viewport. The initial placeholder panel
        // gets no callback.
        Component oldView = editorScrollPane.getViewport().getView();
        if (oldView instanceof ViewLifeCycle) {
            ((ViewLifeCycle) oldView).onEditorHiding();
        }
        editorScrollPane.setViewportView(newView);

        if (newView instanceof ViewLifeCycle) {
            ((ViewLifeCycle) newView).onEditorShowing();
        }
    }


    // Inner Classes ******************************************************************************

    private enum NavigationCards {
        /**
         * The constant names double as the card keys in navigationCardPanel.
         */
        TREE, NO_TREE
    }

    /**
     * Also updates the UI of the editor/help split pane
     * while it is not part of the component tree.
     */
    private final class RefreshedPanel extends JPanel {

        private RefreshedPanel(LayoutManager layout) {
            super(layout);
        }

        @Override
        public void updateUI() {
            super.updateUI();
            // JPanel's constructor calls updateUI before any child is added; that first call is
            // skipped here.
            if (getComponentCount() == 0) // after first call by super constructor
                return;
            // While help is visible, the split is in the tree and gets updated with the rest of
            // it; only the detached case needs this explicit pass.
            if (editorHelpSplitPane != null && !isHelpVisible()) {
                ComponentTreeUtils.updateComponentTreeUI(editorHelpSplitPane);
                return;
            }
        }
    }

}
