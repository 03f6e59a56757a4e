/*
 * Shows the dynamic help's chapters and topics in a tree that uses the HelpModel's tree data and
 * selection model directly, so selecting a node updates the model's selection. When the model
 * publishes a new tree model, the tree swaps it in and expands the top level again. A custom
 * renderer draws chapters in bold and gives each node its HelpNode icon. The tree subclass
 * installs a fresh renderer after each look-and-feel update.
 */
package com.jgoodies.skeleton.gui.help;

import com.jgoodies.components.util.TreeUtils;

import java.awt.Component;
import java.awt.Font;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

/**
 * Builds the GUI left side of the dynamic help, the navigation tree.
 */
public final class HelpNavigationView {

    private final HelpModel model;

    private JTree tree;


    // Instance Creation ****************************************************

    public HelpNavigationView(HelpModel model) {
        this.model = model;
        initComponents();
        initEventHandling();
    }


    // Component Initialization ********************************************

    private void initComponents() {
        tree = new RefreshedTree(model.getDataModel());
        tree.setSelectionModel(model.getSelectionModel());
        // With the root hidden and no root handles, the top-level chapters appear as the first
        // rows.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(false);
        // RefreshedTree already installed a renderer through updateUI during construction; this
        // replaces it with another of the same kind.
        tree.setCellRenderer(new TreeCellRenderer());
        TreeUtils.expandTopLevel(tree);
    }

    private void initEventHandling() {
        model.addPropertyChangeListener(HelpModel.PROPERTY_TREE_MODEL, this::onTreeModelChanged);
    }


    // Event Handling *******************************************************

    private void onTreeModelChanged(PropertyChangeEvent evt) {
        TreeModel newModel = (TreeModel) evt.getNewValue();
        tree.setModel(newModel);
        // A newly set model starts collapsed, so its top level has to be expanded again.
        TreeUtils.expandTopLevel(tree);
    }


    // Content Building *****************************************************

    public JComponent buildContent() {
        return tree;
    }


    // Helper Classes *******************************************************

    private static final class TreeCellRenderer extends DefaultTreeCellRenderer {

        private Font cachedOriginalFont;
        private Font boldFont;

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                boolean expanded, boolean leaf, int row, boolean focused) {
            // The leaf flag is always passed as false; the icon the superclass picks is replaced
            // by setIcon below for any node holding a HelpNode.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, false, row, focused);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
            HelpNode item = (HelpNode) node.getUserObject();
            // Nodes without a HelpNode, such as the roots built in HelpSets, keep the superclass
            // rendering.
            if (null == item) {
                return this;
            }

            setForeground(sel? getTextSelectionColor() : getTextNonSelectionColor());
            selected = sel;
            setFont(item.isChapter() ? getBoldFont(tree.getFont()) : tree.getFont());
            setIcon(item.getIcon(sel));
            return this;
       }

       private Font getBoldFont(Font originalFont) {
           // Caches by font identity: the bold font is derived again only when the tree hands in a
           // different Font instance.
           if (originalFont != cachedOriginalFont) {
               boldFont = originalFont.deriveFont(Font.BOLD);
               cachedOriginalFont = originalFont;
           }
           return boldFont;
       }
    }

    /**
     * Creates new instances of {@code TreeCellRenderer} on <code>updateUI()</code>.
     */
    private static final class RefreshedTree extends JTree {

        private RefreshedTree(TreeModel treeModel) {
            super(treeModel);
        }

        @Override
        public void updateUI() {
            // Swing calls updateUI on look-and-feel changes and from the JTree constructor; a new
            // renderer takes up the new defaults.
            super.updateUI();
            setCellRenderer(new TreeCellRenderer());
        }
    }

}
