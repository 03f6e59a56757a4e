package com.jgoodies.skeleton.gui.node;

import com.jgoodies.common.bean.Bean;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

/**
 * Defines the node behavior required by the application for JTrees.
 *
 * @param <T>  the type of wrapped object
 */

public interface NavigationNode<T extends Bean> extends TreeNode {

	/**
	 * Returns the node's icon.
	 *
	 * @return the node's icon
	 */
	Icon getIcon(boolean sel);

	/**
	 * Returns the object this node wraps.
	 *
	 * @return the wrapped object
	 */
	T getObject();

	/**
	 * Sets the node's wrapped object.
	 *
	 * @param object  the object to be wrapped
	 */
	void setObject(T object);

	/**
	 * Returns a human-readable name for the navigation node.
	 *
	 * @return the node's name
	 */
	String getName();

}
