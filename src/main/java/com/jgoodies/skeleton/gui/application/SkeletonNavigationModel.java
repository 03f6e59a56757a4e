/*
 * Holds the navigation tree model, its single-selection model, and the selected node, item and
 * type, and runs every selection change through a confirm-then-apply step. A tree selection event
 * first notifies the desktop model. For a non-empty, changed node it then asks the editor model
 * whether the old selection may be left. Accepting sets the item and type, which notify the editor
 * and help models, and then the node. Rejecting puts the tree selection back on the old node. A
 * project change replaces the tree model and fires a property change so views can rebind.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.framework.builder.PopupMenuBuilder;
import com.jgoodies.skeleton.domain.Project;
import com.jgoodies.skeleton.gui.node.NavigationNode;
import com.jgoodies.skeleton.gui.node.RootNode;

import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Objects;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The main navigation model. Provides the data model for views of project navigations.
 */
public final class SkeletonNavigationModel extends Bean {

    // Constants **********************************************************************************

    /**
     * Identifies the cause of the event as a change of selection.
     */
    static final String PROPERTY_SELECTION = "selection";

    /**
     * Identifies the cause of the event as a change of selection type.
     */
    static final String PROPERTY_SELECTION_TYPE = "selectionType";

    /**
     * Identifies the cause of the event as a change of the tree model.
     */
    static final String PROPERTY_TREE_MODEL = "treeModel";


    // Instance Fields ****************************************************************************

    private final SkeletonDesktopModel desktopModel;
    /**
     * Item, type and node are updated only by an accepted selection change.
     */
    private Bean selectedItem;
    private Class<? extends Bean> selectionType;

    private NavigationNode<? extends Bean> selectedNode;
    private TreeModel treeModel;
    private final TreeSelectionModel selectionModel;


    // Instance Creation **************************************************************************

    /**
     * Constructs a SkeletonNavigationModel passing the desktop model.
     */
    public SkeletonNavigationModel(SkeletonDesktopModel desktopModel) {
        this.desktopModel = desktopModel;
        // Starts from a placeholder project so the data model is never null; this runs before the
        // selection model exists, which setDataModel does not need.
        setDataModel(createNavigationTreeModel(new Project("Empty")));

        selectionModel = new DefaultTreeSelectionModel();
        // Single selection ensures getSelectionPath yields the one selected path.
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        initEventHandling();
    }


    // Initialization *****************************************************************************

    private void initEventHandling() {
        selectionModel.addTreeSelectionListener(this::onTreeSelectionChanged);
    }


    // Property Access ****************************************************************************

    Bean getSelectedItem() {
        return selectedItem;
    }

    /**
     * The new item must not be null, since its class becomes the selection type.
     */
    private void setSelectedItem(Bean newSelection) {
        Bean oldSelection = getSelectedItem();
        this.selectedItem = newSelection;

        // The type is updated, with its editor and help notifications, before the selection event
        // fires and before the editor loads the new bean.
        setSelectionType(newSelection.getClass());
        firePropertyChange(PROPERTY_SELECTION, oldSelection, newSelection);

        desktopModel.getEditorModel().onSelectionChanged(oldSelection, newSelection);
    }

    private NavigationNode<? extends Bean> getSelectedNode() {
        return selectedNode;
    }

    private void setSelectedNode(NavigationNode<?> newSelectedNode) {
        NavigationNode<?> oldSelectedNode = selectedNode;
        // selectedNode is assigned only after the item and type notifications, so getSelectedNode
        // still returns the old node while they run.
        setSelectedItem(newSelectedNode.getObject());
        selectedNode = newSelectedNode;
        ((DefaultTreeModel) getDataModel()).nodeChanged(oldSelectedNode);
    }

    Class<? extends Bean> getSelectionType() {
        return selectionType;
    }

    private void setSelectionType(Class<? extends Bean> newSelectionType) {
        Class<?> oldSelectionType = getSelectionType();
        this.selectionType = newSelectionType;
        // The editor and help models below are notified on every call, even when the class is
        // unchanged.
        firePropertyChange(PROPERTY_SELECTION_TYPE, oldSelectionType, newSelectionType);

        desktopModel.getEditorModel().onSelectionTypeChanged(oldSelectionType, newSelectionType);
        desktopModel.getHelpModel().updateHelpSet(getSelectedItem());
    }

    TreeModel getDataModel() {
        return treeModel;
    }

    private void setDataModel(TreeModel newModel) {
        TreeModel oldModel = getDataModel();
        this.treeModel = newModel;
        firePropertyChange(PROPERTY_TREE_MODEL, oldModel, newModel);
    }

    TreeSelectionModel getSelectionModel() {
        return selectionModel;
    }


    // View events ****************************************************************************

    private void onTreeSelectionChanged(TreeSelectionEvent evt) {
        // The path is null when the selection is cleared, for example by removeSelectionPath
        // during a rejection.
        TreePath path = selectionModel.getSelectionPath();
        NavigationNode<?> oldNode = getSelectedNode();
        NavigationNode<?> newNode = (path == null) ? null : (NavigationNode<?>) path.getLastPathComponent();
        Object newSelection = (newNode == null) ? null : newNode.getObject();

        // The desktop model hears about every event, including empty and unchanged ones, before
        // any acceptance check.
        desktopModel.onNavigationSelectionChanging(newSelection);

        // Ignore empty and unchanged selections
        if (newNode == null || Objects.equals(oldNode, newNode))
            return;
        // While a rejection restores the old selection, the removal event has a null node and the
        // re-added path equals the unchanged selectedNode, so both re-entrant events return above
        // without recursing.
        acceptOrRejectChange(evt, path, oldNode, newNode);
    }

    void onProjectChanged() {
        setDataModel(createNavigationTreeModel(desktopModel.getProject()));
    }

    /**
     * A new popup menu is built for each request.
     */
    void onContextMenuRequested(MouseEvent evt) {
        new PopupMenuBuilder()
                .actionProvider(desktopModel)
                .action(SkeletonDesktopModel.ACTION_ADD_SHAFT)
                .action(SkeletonDesktopModel.ACTION_ADD_FLANGE)
                .action(SkeletonDesktopModel.ACTION_ADD_SEGMENT)
                .separator()
                .action(SkeletonDesktopModel.ACTION_DELETE)
                .show(evt);
    }


    // Helper Code ***************************************************************************

    private static TreeModel createNavigationTreeModel(Project project) {
        return new DefaultTreeModel(new RootNode(project));
    }

    /**
     * T ties the old node's object type to the casted current selection that is handed to the
     * editor model.
     */
    private <T extends Bean> void acceptOrRejectChange(
            EventObject evt,
            TreePath path,
            NavigationNode<T> oldNode,
            NavigationNode<? extends Bean> newNode) {
        Runnable acceptOperation = () ->
                setSelectedNode(newNode);

        // Removes the refused path, re-selects the previous node and repaints it.
        Runnable rejectOperation = () -> {
            selectionModel.removeSelectionPath(path);
            setSelectionPathFor(oldNode);
            ((DefaultTreeModel) getDataModel()).nodeChanged(oldNode);
        };

        // The cast is unchecked; it relies on the old node holding the current selected item.
        desktopModel.getEditorModel().onSelectionChanging(evt, oldNode,
                (T) getSelectedItem(), acceptOperation, rejectOperation);
    }

    /**
     * Builds the path from the root to the currently selected node, which after a rejection is
     * still the old node.
     */
    private void setSelectionPathFor(TreeNode node) {
        DefaultTreeModel dataModel = (DefaultTreeModel) treeModel;
        Object[] pathToRoot = dataModel.getPathToRoot(getSelectedNode());
        selectionModel.addSelectionPath(new TreePath(pathToRoot));
    }

}
