package com.jgoodies.skeleton.gui.help;

import com.jgoodies.common.bean.Bean;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The model of the dynamic help: holds the help set for the selected item's type,
 * the help tree's selection, the page of the chosen topic and whether help is visible.
 * Starts with the welcome help set.
 */
public final class HelpModel extends Bean {

    public static final String PROPERTY_TREE_MODEL = "treeModel";
    public static final String PROPERTY_HELP_PAGE = "helpPage";
    public static final String PROPERTY_HELP_VISIBLE = "helpVisible";

    private final Map<Class<?>, TreeNode> helpSets = new HashMap<>();
    private final TreeSelectionModel selectionModel;

    private TreeModel dataModel;
    private URL helpPage;
    private boolean helpVisible;


    // Instance Creation **************************************************************************

    public HelpModel() {
        dataModel = new DefaultTreeModel(HelpSets.WELCOME_HELP_SET);
        selectionModel = new DefaultTreeSelectionModel();
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        selectionModel.addTreeSelectionListener(this::onTopicSelectionChanged);
    }


    // Registration and Help Set Switching ********************************************************

    public void registerHelp(Class<?> type, TreeNode helpSet) {
        helpSets.put(type, helpSet);
    }

    /**
     * Shows the help set registered for the selection's class; keeps the current set
     * if none is registered. In the new set, the topic of the shown page is selected again.
     */
    public void updateHelpSet(Object selection) {
        TreeNode helpSet = selection == null ? null : helpSets.get(selection.getClass());
        if (helpSet == null || helpSet == dataModel.getRoot())
            return;
        selectionModel.clearSelection();
        TreeModel oldModel = dataModel;
        dataModel = new DefaultTreeModel(helpSet);
        firePropertyChange(PROPERTY_TREE_MODEL, oldModel, dataModel);
        TreePath topicPath = helpPage == null ? null : findTopic(new TreePath(helpSet), helpPage);
        if (topicPath != null)
            selectionModel.setSelectionPath(topicPath);
    }

    public void closeDynamicHelp() {
        // Clearing the selection lets the same topic be chosen again to reopen help.
        selectionModel.clearSelection();
        setHelpPage(null);
        setHelpVisible(false);
    }


    // Accessors **********************************************************************************

    public TreeModel getDataModel() {
        return dataModel;
    }

    public TreeSelectionModel getSelectionModel() {
        return selectionModel;
    }

    private void setHelpPage(URL newPage) {
        URL oldPage = helpPage;
        helpPage = newPage;
        firePropertyChange(PROPERTY_HELP_PAGE, oldPage, newPage);
    }

    private void setHelpVisible(boolean newVisible) {
        boolean oldVisible = helpVisible;
        helpVisible = newVisible;
        firePropertyChange(PROPERTY_HELP_VISIBLE, oldVisible, newVisible);
    }


    // Helper Code ********************************************************************************

    private void onTopicSelectionChanged(TreeSelectionEvent evt) {
        TreePath path = selectionModel.getSelectionPath();
        HelpNode item = path == null ? null : helpNodeOf(path.getLastPathComponent());
        if (item == null || item.isChapter())
            return;
        setHelpPage(item.getURL());
        setHelpVisible(true);
    }

    private static TreePath findTopic(TreePath path, URL url) {
        TreeNode node = (TreeNode) path.getLastPathComponent();
        HelpNode item = helpNodeOf(node);
        if (item != null && item.matches(url))
            return path;
        for (int i = 0; i < node.getChildCount(); i++) {
            TreePath found = findTopic(path.pathByAddingChild(node.getChildAt(i)), url);
            if (found != null)
                return found;
        }
        return null;
    }

    private static HelpNode helpNodeOf(Object node) {
        Object userObject = node instanceof DefaultMutableTreeNode
                ? ((DefaultMutableTreeNode) node).getUserObject()
                : null;
        return userObject instanceof HelpNode ? (HelpNode) userObject : null;
    }

}
