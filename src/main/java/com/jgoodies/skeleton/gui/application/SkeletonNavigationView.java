package com.jgoodies.skeleton.gui.application;

import com.jgoodies.components.util.TreeUtils;
import com.jgoodies.framework.handler.Handlers;
import com.jgoodies.framework.handler.ObjectHandler;
import com.jgoodies.skeleton.gui.node.NavigationNode;
import com.jgoodies.skeleton.gui.preferences.ApplicationPreferences;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A component composite that builds and updates the project navigation view,
 * i.e. the JTree-based context view which allows to select a project element.
 *
 */
final class SkeletonNavigationView {

	/**
	 * Shares the selection model with the navigation model, so a selection made in either place is
	 * the one the other sees.
	 */
	private final SkeletonNavigationModel model;
	private final ApplicationPreferences preferences;

	private JTree tree;

	SkeletonNavigationView(SkeletonNavigationModel model, ApplicationPreferences preferences) {
		this.model = model;
		this.preferences = preferences;
		initComponents();
		initEventHandling();
	}

	private void initComponents() {
		// RefreshedTree reinstalls the renderer on every look-and-feel change, which also happens
		// while the JTree constructor runs.
		tree = new RefreshedTree(model.getDataModel());
		tree.setSelectionModel(model.getSelectionModel());
		tree.putClientProperty("JTree.lineStyle", "None");
		// With the root hidden, its children show as top-level rows, and the root handles let
		// those rows still be expanded.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new TreeCellRenderer());
	}

	private void initEventHandling() {
		ObjectHandler viewHandler = Handlers.handler();
		viewHandler.propertyChangeListener(SkeletonNavigationModel.PROPERTY_TREE_MODEL, this::onTreeModelChanged)
				.addTo(model);
		viewHandler.propertyChangeListener(SkeletonNavigationModel.PROPERTY_SELECTION, this::onSelectionChanged)
				.addTo(model);
		viewHandler.propertyChangeListener(this::onApplicationPreferencesChanged).addTo(preferences);
		ObjectHandler modelHandler = Handlers.handler();
		// Context-menu requests on the tree are forwarded to the navigation model, which decides
		// what menu to show.
		modelHandler.contextMenuListener(model::onContextMenuRequested).addTo(tree);
	}

	/**
	 * The model informs, that the tree data model has been replaced by another one.
	 */
	private void onTreeModelChanged(PropertyChangeEvent evt) {
		TreeModel newModel = (TreeModel) evt.getNewValue();
		updateModel(newModel);
	}

	/**
	 * The model informs, that the tree selection has changed.
	 * It is to let the selected element expanded and the others collapsed, if desired.
	 */
	private void onSelectionChanged(PropertyChangeEvent evt) {
		updateExpansionState();
	}

	/**
	 * Listens to changes of the application preferences.
	 * <p>
	 * Two of the values are related to the tree expansion. 
	 * If one of the two values change, update the tree view accordingly.
	 */
	private void onApplicationPreferencesChanged(PropertyChangeEvent evt) {
		// Only the two expansion-related preferences affect the tree; every other preference
		// change is ignored.
		switch (evt.getPropertyName()) {
		case ApplicationPreferences.PROPERTY_EXPAND_SELECTED_PATHS:
		case ApplicationPreferences.PROPERTY_COLLAPSE_DESELECTED_PATHS:
			updateExpansionState();
			break;
		default:
			break;
		}
	}

	JComponent buildContent() {
		return tree;
	}

	private void updateModel(TreeModel newModel) {
		// Replacing the model drops the old expansion state, so the top level is reopened and the
		// first visible row is selected.
		tree.setModel(newModel);
		TreeUtils.expandTopLevel(tree);
		tree.setSelectionRow(0);
	}

	/**
	 * Expands and collapses nodes in the tree according to the user's preferences
	 * and the currently selected node.
	 */
	private void updateExpansionState() {
		// With nothing selected there is nothing to expand or scroll to.
		TreePath selectionPath = tree.getSelectionPath();
		if (selectionPath == null)
			return;
		// Read before siblings are collapsed, so a selected path that was already open is reopened
		// below whatever the collapse step did.
		boolean expanded = tree.isExpanded(selectionPath);
		if (preferences.getCollapseDeselectedPaths())
			TreeUtils.collapseAllSiblings(tree, selectionPath);
		if (expanded || preferences.getExpandSelectedPaths())
			tree.expandPath(selectionPath);
		tree.scrollPathToVisible(selectionPath);
	}

	// Private Tree Subclass and Cell Renderer ********************************

	private static final class TreeCellRenderer extends DefaultTreeCellRenderer {

		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
				boolean leaf, int row, boolean focus) {
			/* Get the default label and set some custom properties. */
			super.getTreeCellRendererComponent(tree, value, selected, expanded, false, row, focus);
			// Every node in the data model must be a NavigationNode; any other value fails this
			// cast.
			NavigationNode<?> node = (NavigationNode<?>) value;
			setForeground(sel ? getTextSelectionColor() : getTextNonSelectionColor());
			// The inherited field drives how the default renderer paints the selection background,
			// so it must hold this call's state.
			selected = sel;
			setIcon(node.getIcon(sel));
			setText(node.getName());
			return this;
		}

	}

	/**
	 * Refines JTree to reinstall the custom cell renderer as soon as the L&F changes.
	 */
	private static final class RefreshedTree extends JTree {

		private RefreshedTree(TreeModel treeModel) {
			super(treeModel);
		}

		/**
		 * Sets a new custom cell renderer whenever the UI changes.
		 */
		@Override
		public void updateUI() {
			super.updateUI();
			// A fresh renderer picks up the new look-and-feel's defaults instead of keeping the
			// previous ones.
			setCellRenderer(new TreeCellRenderer());
		}
	}

}
