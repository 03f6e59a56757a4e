/*
 * Drives the desktop headless through its models, actions and views, running each check on the
 * event dispatch thread via TestApp's edt. All tests share the SkeletonDesktopModel singleton and
 * TestApp's desktop view and menu bar, so state carries from one test to the next; most tests
 * therefore start a new project first. TestApp's select picks navigation rows by child indexes
 * from the root, and find collects components of a type below a root. Tests needing start state
 * build a fresh SkeletonDesktopView instead of the shared one.
 */
package com.jgoodies.skeleton.gui.application;

import static com.jgoodies.skeleton.gui.application.TestApp.edt;
import static com.jgoodies.skeleton.gui.application.TestApp.find;
import static com.jgoodies.skeleton.gui.application.TestApp.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.application.Application;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.components.JGCardPanel;
import com.jgoodies.components.JGHyperlink;
import com.jgoodies.dialogs.basics.BasicVerification;
import com.jgoodies.framework.util.ScreenUtils;
import com.jgoodies.skeleton.domain.Project;
import com.jgoodies.skeleton.domain.Shaft;
import com.jgoodies.skeleton.gui.editor.AbstractEditorModel;
import com.jgoodies.skeleton.gui.help.HelpModel;
import com.jgoodies.skeleton.gui.help.HelpSets;
import com.jgoodies.skeleton.gui.node.NavigationNode;
import com.jgoodies.skeleton.gui.preferences.ApplicationPreferences;
import com.jgoodies.skeleton.gui.preferences.PreferencesModel;
import com.jgoodies.skeleton.gui.shared.component.TitledPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * The desktop, run headless and driven through the program's models and views.
 */
class DesktopTest {

    /**
     * A placeholder event for invoking actions and handlers directly; its source and command carry
     * nothing.
     */
    private static final ActionEvent EVENT = new ActionEvent(new Object(), ActionEvent.ACTION_PERFORMED, null);

    /**
     * The same instance TestApp's view is built on, so changes made here show in that view.
     */
    private final SkeletonDesktopModel desktop = SkeletonDesktopModel.getInstance();
    private final SkeletonNavigationModel navigation = desktop.getNavigationModel();

    @Test
    void startShowsMenusToolBarNoProjectCardWelcomeHelpAndWelcomeView() throws Exception {
        edt(() -> {
            // The menu bar's top-level menus, in order.
            assertEquals(List.of("File", "Navigator", "Help"), Arrays.stream(TestApp.menuBar.getSubElements())
                    .map(menu -> ((AbstractButton) menu).getText()).toList());
            // A new view shows what the start shows; the shared one follows the other tests.
            JComponent panel = new SkeletonDesktopView(SkeletonApplicationModel.getInstance(), desktop).getPanel();
            // Only buttons with an action count, in tool bar order.
            assertEquals(List.of("Open Project...", "Save", "Print", "Add Shaft", "Add Flange", "Add Segment",
                    "Delete", "Help Contents"), actions(find(panel, JToolBar.class).get(0)).stream()
                    .map(action -> action.getValue(Action.NAME)).toList());
            // The card panel shows one card at a time; the visible one is the no-project card.
            Component card = Arrays.stream(find(panel, JGCardPanel.class).get(0).getComponents())
                    .filter(Component::isVisible).findFirst().orElseThrow();
            assertEquals(List.of("No project open."), find(card, JLabel.class).stream().map(JLabel::getText).toList());
            // TestApp records the help set at start, before other tests switch it.
            assertSame(HelpSets.WELCOME_HELP_SET, TestApp.helpSetAtStart);
            assertEquals(List.of("New Project", "Open Project..."),
                    find(panel, JGHyperlink.class).stream().map(AbstractButton::getText).toList());
        });
    }

    @Test
    void newProjectRebuildsTreeSelectsFirstRowAndEnablesProjectActions() throws Exception {
        edt(() -> {
            // Invoking the action by name checks its wiring as well as the handler.
            desktop.getAction("NewProject").actionPerformed(EVENT);
            Project project = desktop.getProject();
            TreeNode root = (TreeNode) navigation.getDataModel().getRoot();
            assertSame(project, ((NavigationNode<?>) root).getObject());
            // The description row has no children; the three shafts hold 3, 4 and 4 components, as
            // in the sample project.
            assertEquals(List.of(0, 3, 4, 4), Collections.list(root.children()).stream()
                    .map(TreeNode::getChildCount).toList());
            // The first row, the description, is selected after the tree is rebuilt.
            assertSame(project.getDescription(), navigation.getSelectedItem());
            for (String name : List.of("Save", "SaveAs", "Print", "PrintDialog"))
                assertTrue(desktop.getAction(name).isEnabled(), name);
            assertSame(navigation.getDataModel(), navigationTree().getModel());
            // The tree's parent's parent is its scroll pane, which is visible only when the tree
            // card is shown.
            assertTrue(navigationTree().getParent().getParent().isVisible(), "tree card shown");
        });
    }

    @Test
    void selectionShowsEditorOnACopyTitleFollowsIdentifierAndAcceptedLeaveStoresTheCopy() throws Exception {
        edt(() -> {
            desktop.onNewProjectPerformed(EVENT);
            // Description, the first shaft's first two components, then the shaft itself.
            for (int[] path : new int[][] {{0}, {1, 0}, {1, 1}, {1}}) {
                Bean item = select(path).getObject();
                AbstractEditorModel<Bean> model = desktop.getPresentationChooser().lookUpModel(item);
                JLabel title = titleOf(desktop.getPresentationChooser().lookUpView(item));
                // The editor model holds a copy, not the selected item.
                assertNotSame(item, model.getBean());
                assertEquals(model.getTitle(), title.getText());
                assertSame(model.getIcon(), title.getIcon());
                assertNotNull(model.getIcon());
            }
            NavigationNode<?> node = select(1);
            Shaft shaft = (Shaft) node.getObject();
            JComponent view = desktop.getPresentationChooser().lookUpView(shaft);
            Shaft copy = (Shaft) desktop.getPresentationChooser().lookUpModel(shaft).getBean();
            // The view has several text fields; the identifier field is the one holding the
            // shaft's identifier.
            JTextField identifierField = find(view, JTextField.class).stream()
                    .filter(field -> "Propeller Shaft1".equals(field.getText())).findFirst().orElseThrow();

            // Typing changes the copy at once while the shaft in the tree keeps its old
            // identifier, and the title follows the copy.
            identifierField.setText("Main Shaft");
            assertEquals("Main Shaft", copy.getIdentifier());
            assertEquals("Propeller Shaft1", shaft.getIdentifier());
            assertEquals("Main Shaft", titleOf(view).getText());

            // Leaving the editor stores the copy in the node, replacing the original object rather
            // than copying values back.
            select(0);
            assertSame(copy, node.getObject());
        });
    }

    @Test
    void itemActionsFollowTheSelectionTypeInActionsMenuAndToolBar() throws Exception {
        edt(() -> {
            desktop.onNewProjectPerformed(EVENT);
            select(0);
            // Flags in the order AddShaft, AddFlange, AddSegment, Delete: the description allows
            // only adding a shaft.
            assertItemActions(true, false, false, false);
            select(1);
            assertItemActions(true, true, true, true);
            select(1, 1);
            // A flange row allows adding a shaft and deleting, but not adding a flange or segment.
            assertItemActions(true, false, false, true);
            // With nothing selected every item action is disabled.
            navigation.getSelectionModel().clearSelection();
            assertItemActions(false, false, false, false);
        });
    }

    @Test
    void flangeActionsOnTheEditorToolBarButtonsAndLinks() throws Exception {
        edt(() -> {
            desktop.onNewProjectPerformed(EVENT);
            Bean flange = select(1, 1).getObject();
            AbstractEditorModel<Bean> model = desktop.getPresentationChooser().lookUpModel(flange);
            JComponent view = desktop.getPresentationChooser().lookUpView(flange);
            // The editor's tool bar sits in the enclosing TitledPanel's header, outside the view.
            JToolBar toolBar = find(editorPanelOf(view), JToolBar.class).get(0);
            assertEquals(List.of(model.getAction("Action1"), model.getAction("Action2")), actions(toolBar));
            // Compared as sets, since buttons and links in the view may repeat an action in any
            // order.
            assertEquals(Set.of(model.getAction("Action1"), model.getAction("Action2"), model.getAction("Action3"),
                    model.getAction("Action4")), Set.copyOf(actions(view)));
        });
    }

    @Test
    void helpFollowsTheSelectionTypeATopicOpensItsPageAndCloseHelpHidesIt() throws Exception {
        edt(() -> {
            // Selecting a segment switches the help model to the segment help set, and a tree in
            // the desktop panel shows it.
            HelpModel help = desktop.getHelpModel();
            JComponent panel = TestApp.desktopView.getPanel();
            desktop.onNewProjectPerformed(EVENT);
            select(1, 0);
            assertSame(HelpSets.SEGMENT_HELP_SET, help.getDataModel().getRoot());
            assertTrue(find(panel, JTree.class).stream()
                    .anyMatch(tree -> tree.getModel().getRoot() == HelpSets.SEGMENT_HELP_SET));

            List<Object> pages = new ArrayList<>();
            // Records each page change in order, so the first topic's page and the null after
            // closing can be checked.
            help.addPropertyChangeListener("helpPage", evt -> pages.add(evt.getNewValue()));
            showFirstHelpTopic();
            assertTrue(pages.get(0).toString().endsWith("/help/dynamic/segment/general.html"));
            JEditorPane page = find(panel, JEditorPane.class).get(0);
            assertTrue(SwingUtilities.isDescendingFrom(page, panel));

            // CloseHelp resets the page to null and removes the page's editor pane from the panel.
            desktop.getAction("CloseHelp").actionPerformed(EVENT);
            assertEquals(null, pages.get(1));
            assertFalse(SwingUtilities.isDescendingFrom(page, panel));
        });
    }

    @Test
    void preferencesOkStoresAndTheProgramFollowsWhileCancelLeavesThem() throws Exception {
        edt(() -> {
            ApplicationPreferences preferences = SkeletonApplicationModel.getInstance().getApplicationPreferences();
            Preferences store = Application.getInstance().getContext().getUserPreferences();
            // With expanding off, selecting a shaft leaves its path collapsed.
            preferences.setExpandSelectedPaths(false);
            preferences.setCollapseDeselectedPaths(true);
            desktop.onNewProjectPerformed(EVENT);
            NavigationNode<?> shaft = select(2);
            TreePath shaftPath = new TreePath(((DefaultTreeModel) navigation.getDataModel()).getPathToRoot(shaft));
            assertFalse(navigationTree().isExpanded(shaftPath));

            // A PreferencesModel edits a copy; dropping it without OK leaves the preferences
            // unchanged.
            new PreferencesModel(preferences).getBean().setExpandSelectedPaths(true); // then Cancel
            assertFalse(preferences.getExpandSelectedPaths());

            PreferencesModel model = new PreferencesModel(preferences);
            model.getBean().setExpandSelectedPaths(true);
            model.getBean().setMenuVisibleAlways(false);
            model.setShowTipsOnStartup(false);
            // OK writes the copy to the store and the program applies it at once: the tree expands
            // the selected shaft and the tips box is cleared.
            model.getAction("OK").actionPerformed(EVENT);
            assertTrue(store.getBoolean("expand_selected_paths", false));
            assertFalse(store.getBoolean("menu_visible_always", true));
            assertTrue(preferences.getExpandSelectedPaths());
            assertTrue(navigationTree().isExpanded(shaftPath), "expanded at once");
            assertFalse(BasicVerification.SHOW_TIPS_ON_STARTUP.isSelected());
            JMenuBar nextMenuBar = new SkeletonMenuBarView(SkeletonApplicationModel.getInstance(), desktop).getMenuBar();
            // With the menu not always visible, a newly built menu bar takes no height.
            assertEquals(0, nextMenuBar.getPreferredSize().height, "menu bar shown on demand");
        });
    }

    @Test
    void closingStoresBothDividerLocationsAndTheNextStartRestoresThem() throws Exception {
        // Carries the new view from the first block to the second, as a lambda can only capture an
        // effectively final variable.
        SkeletonDesktopView[] next = new SkeletonDesktopView[1];
        edt(() -> {
            // Showing a topic puts the help beside the editor, so the right component is the inner
            // split pane.
            showFirstHelpTopic();
            JSplitPane main = find(TestApp.desktopView.getPanel(), JSplitPane.class).get(0);
            main.setDividerLocation(210);
            ((JSplitPane) main.getRightComponent()).setDividerLocation(150);
            // Exiting stores both divider locations in the screen-configuration node under the
            // keys read below.
            TestApp.desktopView.applicationExited();
            Preferences store = ScreenUtils.screenConfigurationNode(
                    Application.getInstance().getContext().getUserPreferences());
            assertEquals(210, store.getInt("main.main_divider_location", -1));
            assertEquals(150, store.getInt("main.help_divider_location", -1));
            next[0] = new SkeletonDesktopView(SkeletonApplicationModel.getInstance(), desktop);
            next[0].getPanel().setSize(800, 600); // as the frame lays it out
            // Closing help clears the topic selection, so showing the same topic again in the next
            // block fires a change.
            desktop.onCloseHelpPerformed(EVENT);
        });
        edt(() -> {
            showFirstHelpTopic();
            JSplitPane main = find(next[0].getPanel(), JSplitPane.class).get(0);
            assertEquals(210, main.getDividerLocation());
            assertEquals(150, ((JSplitPane) main.getRightComponent()).getDividerLocation());
            // Leaves help closed for the tests that follow.
            desktop.onCloseHelpPerformed(EVENT);
        });
    }


    // Helpers ************************************************************************************

    private JTree navigationTree() {
        // The desktop also holds the help tree; the navigation tree is the one sharing the
        // navigation model's selection model.
        return find(TestApp.desktopView.getPanel(), JTree.class).stream()
                .filter(tree -> tree.getSelectionModel() == navigation.getSelectionModel()).findFirst().orElseThrow();
    }

    private void showFirstHelpTopic() {
        // Selects root, first chapter, first topic; the help set must have a chapter with at least
        // one child.
        TreeNode root = (TreeNode) desktop.getHelpModel().getDataModel().getRoot();
        desktop.getHelpModel().getSelectionModel().setSelectionPath(
                new TreePath(new Object[] {root, root.getChildAt(0), root.getChildAt(0).getChildAt(0)}));
    }

    private void assertItemActions(boolean... expected) {
        List<String> names = List.of("AddShaft", "AddFlange", "AddSegment", "Delete");
        // The Navigator menu's first four items are expected in the same order as the names.
        List<Component> menuItems = Arrays.asList(TestApp.menuBar.getMenu(1).getMenuComponents());
        // The desktop panel's first component holds the tool bar; some button there must use the
        // action and match its enabled state.
        List<AbstractButton> toolBarButtons = find(TestApp.desktopView.getPanel().getComponent(0), AbstractButton.class);
        for (int i = 0; i < names.size(); i++) {
            Action action = desktop.getAction(names.get(i));
            boolean enabled = expected[i];
            assertEquals(enabled, action.isEnabled(), names.get(i));
            assertEquals(enabled, menuItems.get(i).isEnabled(), names.get(i) + " menu item");
            assertTrue(toolBarButtons.stream().anyMatch(b -> b.getAction() == action && b.isEnabled() == enabled),
                    names.get(i) + " tool bar button");
        }
    }

    private static TitledPanel editorPanelOf(JComponent view) {
        // Walks up to the enclosing TitledPanel, or null when the view has none.
        return (TitledPanel) SwingUtilities.getAncestorOfClass(TitledPanel.class, view);
    }

    private static JLabel titleOf(JComponent view) {
        // The header is the TitledPanel's first child, so a search in component order reaches the
        // title label first.
        return find(editorPanelOf(view), JLabel.class).get(0);
    }

    private static List<Action> actions(Component root) {
        // Buttons without an action, such as ones built from a text only, are left out.
        return find(root, AbstractButton.class).stream().map(AbstractButton::getAction).filter(a -> a != null).toList();
    }

}
