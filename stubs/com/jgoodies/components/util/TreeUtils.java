// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.components.util;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Expands and collapses tree nodes.
 */
public final class TreeUtils {

    private TreeUtils() {
    }

    /**
     * Expands the root and its children, so that the top level shows its children
     * also if the root is hidden.
     */
    public static void expandTopLevel(JTree tree) {
        TreeModel model = tree.getModel();
        Object root = model == null ? null : model.getRoot();
        if (root == null)
            return;
        TreePath rootPath = new TreePath(root);
        tree.expandPath(rootPath);
        for (int i = 0; i < model.getChildCount(root); i++)
            tree.expandPath(rootPath.pathByAddingChild(model.getChild(root, i)));
    }

    /**
     * Collapses the siblings of every node on the path, so that only the path stays expanded.
     */
    public static void collapseAllSiblings(JTree tree, TreePath path) {
        TreeModel model = tree.getModel();
        for (TreePath p = path; p.getParentPath() != null; p = p.getParentPath()) {
            TreePath parentPath = p.getParentPath();
            Object parent = parentPath.getLastPathComponent();
            for (int i = 0; i < model.getChildCount(parent); i++) {
                Object child = model.getChild(parent, i);
                if (child != p.getLastPathComponent())
                    tree.collapsePath(parentPath.pathByAddingChild(child));
            }
        }
    }

}
