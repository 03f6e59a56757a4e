/*
 * Tree node for a project's Description that takes both its icon and its label from this class's
 * resource map, so every description node looks the same whatever the wrapped object holds.
 */
package com.jgoodies.skeleton.gui.node;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.skeleton.domain.Description;

import javax.swing.Icon;

public final class DescriptionNode extends AbstractTreeNode<Description> {

	private static final ResourceMap RESOURCES =
		Application.getResourceMap(DescriptionNode.class);

	public DescriptionNode(NavigationNode<?> parent, Description description) {
		super(parent, description);
	}

	// Overriding Abstract Class Behavior & Hiding ******************************

	@Override
	public Icon getIcon(boolean sel) {
		return RESOURCES.getIcon("description.icon");
	}

	@Override
	public String getName() {
		// A fixed resource string, so the label stays the same when the wrapped description's
		// contents change.
		return RESOURCES.getString("description.name");
	}

}
