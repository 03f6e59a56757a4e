/*
 * Tree node for a Shaft that shows a fixed icon from this class's resource map and is labeled with
 * the shaft's identifier.
 */
package com.jgoodies.skeleton.gui.node;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.skeleton.domain.Shaft;

import javax.swing.Icon;

public final class ShaftNode extends AbstractTreeNode<Shaft> {

	private static final ResourceMap RESOURCES =
		Application.getResourceMap(ShaftNode.class);

	public ShaftNode(NavigationNode<?> parent, Shaft shaft) {
		super(parent, shaft);
	}

	// Overriding Abstract Class Behavior & Hiding ******************************

	@Override
	public Icon getIcon(boolean sel) {
		// The sel flag is ignored, so selected and unselected nodes share one icon.
		return RESOURCES.getIcon("shaft.icon");
	}

	@Override
	public String getName() {
		// Read from the wrapped object on every call, so the label is never cached.
		return getObject().getIdentifier();
	}

}
