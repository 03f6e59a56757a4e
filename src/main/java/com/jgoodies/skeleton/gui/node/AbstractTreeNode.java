package com.jgoodies.skeleton.gui.node;

import com.jgoodies.common.bean.Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * The base of the navigation tree nodes: wraps a domain object, knows its parent
 * and holds its children in the order they were added.
 *
 * @param <T>  the type of wrapped object
 */
public abstract class AbstractTreeNode<T extends Bean> implements NavigationNode<T> {

    private final NavigationNode<?> parent;
    private final List<NavigationNode<?>> children = new ArrayList<>();
    private T object;


    // Instance Creation **************************************************************************

    protected AbstractTreeNode(NavigationNode<?> parent, T object) {
        this.parent = parent;
        this.object = object;
    }


    // Wrapped Object and Children ****************************************************************

    @Override
    public final T getObject() {
        return object;
    }

    @Override
    public final void setObject(T object) {
        this.object = object;
    }

    /**
     * Appends the given node, whose parent is this node, to this node's children.
     */
    public final void add(NavigationNode<?> child) {
        children.add(child);
    }


    // Implementing TreeNode **********************************************************************

    @Override
    public final TreeNode getChildAt(int childIndex) {
        return children.get(childIndex);
    }

    @Override
    public final int getChildCount() {
        return children.size();
    }

    @Override
    public final TreeNode getParent() {
        return parent;
    }

    @Override
    public final int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    @Override
    public final boolean getAllowsChildren() {
        return true;
    }

    @Override
    public final boolean isLeaf() {
        return children.isEmpty();
    }

    @Override
    public final Enumeration<? extends TreeNode> children() {
        return Collections.enumeration(children);
    }

}
