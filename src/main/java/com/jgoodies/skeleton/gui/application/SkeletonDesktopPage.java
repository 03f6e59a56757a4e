/*
 * Builds the main desktop page: a navigation view whose initial "Strip" page holds a master-detail
 * layout, with the navigator on the left and the editor above a messages pane on the right. The
 * constructor creates the navigation view and the messages page, registers listeners on the
 * desktop model and its editor model, and then hands buildContent to setContent as a method
 * reference. Changes to the editor's title, context actions and content are forwarded to the
 * editor page and its scroll pane. The "messagesVisible" property shows or hides the messages
 * panel. The editor handlers use fields that only buildEditorPanel assigns, so building must
 * happen before those editor properties change.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.app.gui.basics.icon.AppIcons;
import com.jgoodies.common.jsdl.action.ActionGroup;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.fluent.appbar.CommandBar;
import com.jgoodies.fluent.navigation.NavigationView;
import com.jgoodies.fluent.pages.DefaultPage;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.navigation.IAppBar;
import com.jgoodies.navigation.Page;
import com.jgoodies.navigation.PageModel;
import com.jgoodies.skeleton.gui.editor.ViewLifeCycle;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * The desktop page with the navigation view, the master-detail editor and the messages pane.
 */
final class SkeletonDesktopPage extends Page.BasicPage {

    private final JGComponentFactory factory;
    private final SkeletonDesktopModel desktopModel;
    private final SkeletonNavigationView navigationView;
    private final SkeletonMessagesPage messagesPage;

    /**
     * Both fields stay null until buildEditorPanel runs as part of buildContent; they are the only
     * targets of the editor-model listeners.
     */
    private SkeletonEditorPage editorPage;
    private JScrollPane editorScrollPane;


    SkeletonDesktopPage(SkeletonApplicationModel applicationModel,
                        SkeletonDesktopModel desktopModel) {
        // Captured once, so every stripped scroll pane built later comes from the same factory.
        factory = JGComponentFactory.getCurrent();
        this.desktopModel = desktopModel;
        navigationView = new SkeletonNavigationView(
                desktopModel.getNavigationModel(),
                applicationModel.getApplicationPreferences());
        messagesPage = new SkeletonMessagesPage(desktopModel);
        // Listeners are registered before any content exists; an editor-model event that arrives
        // before buildContent has run would reach a null editorPage or editorScrollPane.
        initEventHandling();
        setContent(this::buildContent);
    }


    // Instance Creation ****************************************************

    private void initEventHandling() {
        desktopModel.addPropertyChangeListener("messagesVisible", this::onMessagesVisibleChanged);
        desktopModel.getEditorModel().addPropertyChangeListener(SkeletonEditorModel.PROPERTY_TITLE, this::onEditorTitleChanged);
        desktopModel.getEditorModel().addPropertyChangeListener(SkeletonEditorModel.PROPERTY_CONTEXT_ACTIONS, this::onEditorContextActionsChanged);
        desktopModel.getEditorModel().addPropertyChangeListener(SkeletonEditorModel.PROPERTY_CONTENT, this::onEditorContentChanged);
    }

    /**
     * Shows the new editor title in the editor page.
     */
    private void onEditorTitleChanged(PropertyChangeEvent evt) {
        // The title property's new value must be a String; a null title is passed through
        // unchanged.
        editorPage.setDisplayString((String) evt.getNewValue());
    }

    /**
     * Sets the new context actions in the editor page's app bar.
     */
    private void onEditorContextActionsChanged(PropertyChangeEvent evt) {
        // A null group is allowed: SkeletonEditorPage then rebuilds its bar with only the desktop
        // model's global actions.
        ActionGroup contextActions = (ActionGroup) evt.getNewValue();
        editorPage.setContextActions(contextActions);
    }

    /**
     * Shows the new editor content in the editor scroll pane.
     */
    private void onEditorContentChanged(PropertyChangeEvent evt) {
        // The new content replaces the scroll pane's view through updateEditorView, so the
        // lifecycle callbacks fire.
        JComponent view = (JComponent) evt.getNewValue();
        updateEditorView(view);
    }

    /**
     * Switch on/off messages pane.
     */
    void onMessagesVisibleChanged(PropertyChangeEvent evt) {
        // Unboxing needs a non-null Boolean; a null new value would throw a NullPointerException
        // here.
        boolean visible = (Boolean) evt.getNewValue();
        setMessagesVisible(visible);
    }


    // Building *************************************************************

    private JComponent buildContent() {
        // Only the navigation view's panel is returned; the master-detail layout is nested inside
        // its Strip page.
        return buildNavigationView().getPanel();
    }


    /**
     * The main navigation view. The central view is the "Strip"
     */
    private NavigationView buildNavigationView() {
        // The initial page. Central view for strips data.
        Page stripPage = new Page.Builder()
                .displayString("Strip")
                .content(buildMasterDetail())
                .build();
        // The Strip page is marked as the shared page model's initial page before the navigation
        // view is built on that same model.
        desktopModel.getPageModel().initialPage(stripPage);

        // Only the Strip item carries content; the other eleven items are pages with just a
        // display string. In AUTO mode, 870 is the width threshold for the expanded pane, and the
        // settings page comes from the desktop model.
        return new NavigationView.Builder()
                .pageModel(desktopModel.getPageModel())
                .displayMode(NavigationView.NavigationViewDisplayMode.AUTO)
                .expandedModeThresholdWidth(870)
                .paneTitle("Module")
                .item(miniIcon("ST"), stripPage)
                .item(miniIcon("RO"), new Page.Builder().displayString("Rolf").build())
                .item(miniIcon("IK"), new Page.Builder().displayString("Ikeda").build())
                .item(miniIcon("FS"), new Page.Builder().displayString("FS-Tank").build())
                .item(miniIcon("U"), new Page.Builder().displayString("U-Tank").build())
                .item(miniIcon("Q"), new Page.Builder().displayString("QCM").build())
                .item(miniIcon("HY"), new Page.Builder().displayString("Hyd").build())
                .item(miniIcon("MA"), new Page.Builder().displayString("Manoev").build())
                .item(miniIcon("BO"), new Page.Builder().displayString("Boat").build())
                .item(miniIcon("HE"), new Page.Builder().displayString("Henry").build())
                .item(miniIcon("LT"), new Page.Builder().displayString("LongTerm").build())
                .item(miniIcon("S"), new Page.Builder().displayString("Sis").build())
                .settings(desktopModel.getSettingsPage())
                .build();
    }


    /**
     * Master detail view: the master panel on the left, editor and messages on the right.
     */
    private JComponent buildMasterDetail() {
        // The master column is a fixed 250epx wide and the second column takes all remaining
        // width; the single row grows to fill the height.
        return new FormBuilder()
                .columns("fill:250epx, fill:default:grow")
                .rows("f:d:g")
                .add(buildMasterPanel()).xy(1, 1)
                .add(buildEditorMessagesPanel()).xy(2, 1)
                .build();
    }


    /**
     * Editor and messages, located in vertical stack pane.
     */
    private JComponent buildEditorMessagesPanel() {
        // The editor row has a minimum of 0 and grows, so it absorbs all extra height and can
        // shrink fully. The messages row keeps the messages panel's preferred height.
        return new FormBuilder()
                .columns("fill:default:grow")
                .rows("fill:0:grow, fill:pref")
                .add(buildEditorPanel()).xy(1, 1)
                .add(buildMessagesPanel()).xy(1, 2)
                .build();
    }


    /**
     * Navigation tree located at the master panel.
     */
    private JComponent buildMasterPanel() {
        JScrollPane scrollPane = factory.createStrippedScrollPane(navigationView.buildContent());
        // An always-present vertical scroll bar keeps the viewport width constant whether or not
        // the tree overflows vertically.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        SkeletonMasterPage page = new SkeletonMasterPage(desktopModel, scrollPane);
        PageModel pageModel = new PageModel(); // Not used for navigation; gives the page a page model.
        pageModel.initialPage(page);
        return page.getPanel();
    }


    /**
     * The content here is changed, when navigation item is selected. The content is taken from the registered editor view.
     */
    private JComponent buildEditorPanel() {
        // An empty JPanel with a null layout serves as the view until the first content change
        // replaces it through updateEditorView.
        editorScrollPane = factory.createStrippedScrollPane(new JPanel(null));
        // A white viewport background fills any area that a smaller view leaves uncovered.
        editorScrollPane.getViewport().setBackground(Color.WHITE);
        editorPage = new SkeletonEditorPage(desktopModel, editorScrollPane);
        PageModel pageModel = new PageModel(); // Not used for navigation; gives the page a page model.
        pageModel.initialPage(editorPage);
        return editorPage.getPanel();
    }


    private JComponent buildMessagesPanel() {
        PageModel pageModel = new PageModel(); // Not used for navigation; gives the page a page model.
        pageModel.initialPage(messagesPage);
        return messagesPage.getPanel();
    }


    private void setMessagesVisible(boolean b) {
        // The panel is only hidden, not removed, so showing it again restores it in the same
        // layout cell.
        messagesPage.getPanel().setVisible(b);
    }

    // Helper Code **********************************************************

    private static Icon miniIcon(String text) {
        // Each navigation item gets a filled-circle icon drawn with its one- or two-letter
        // abbreviation.
        return AppIcons.createFilledCircle(text);
    }


    private void updateEditorView(JComponent newView) {
        // The old view gets onEditorHiding before it is replaced, and the new view gets
        // onEditorShowing only once it is installed. Views that do not implement ViewLifeCycle are
        // swapped without callbacks. For example, going from a ViewLifeCycle view A to a plain
        // panel B calls only A.onEditorHiding(). A null newView fails both instanceof checks and
        // empties the viewport.
        Component oldView = editorScrollPane.getViewport().getView();
        if (oldView instanceof ViewLifeCycle)
            ((ViewLifeCycle) oldView).onEditorHiding();
        editorScrollPane.setViewportView(newView);
        if (newView instanceof ViewLifeCycle)
            ((ViewLifeCycle) newView).onEditorShowing();
    }


    // Auxiliary Classes ****************************************************

    /**
     * Master page with command bar on the top.
     */
    final static class SkeletonMasterPage extends DefaultPage {

        private final SkeletonDesktopModel desktopModel;


        SkeletonMasterPage(SkeletonDesktopModel desktopModel, JComponent content) {
            this.desktopModel = desktopModel;

            setDisplayString("Navigator");
            // The app bar is passed as a supplier and not built here, because buildAppBar reads
            // getPageModel(), which is set when a PageModel takes this page as its initial page.
            setTopAppBar(this::buildAppBar);
            setContent(content);
        }


        private IAppBar buildAppBar() {
            // Buttons show icons only and stay visible while disabled. "OpenAddMenu" and "Delete"
            // are primary commands and "Print" is secondary, each looked up by key in the desktop
            // model.
            return new CommandBar.Builder()
                    .location(IAppBar.Location.TOP)
                    .actionTextsHidden(true)
                    .showDisabledButtons()
                    .content(getPageModel())
                    .primary(desktopModel.getAction("OpenAddMenu"))
                    .primary(desktopModel.getAction("Delete"))
                    .secondary(desktopModel.getAction("Print"))
                    .build();
        }
    }
}
