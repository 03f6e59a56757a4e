/*
 * Tree node for a Flange that shows a fixed icon from this class's resource map and is labeled
 * with the flange's identifier.
 */
package com.jgoodies.skeleton.gui.node;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.skeleton.domain.Flange;

import javax.swing.Icon;

public final class FlangeNode extends AbstractTreeNode<Flange> {

	private static final ResourceMap RESOURCES =
		Application.getResourceMap(FlangeNode.class);

	public FlangeNode(NavigationNode<?> parent, Flange flange) {
		super(parent, flange);
	}

	// Overriding Abstract Class Behavior & Hiding ******************************

	@Override
	public Icon getIcon(boolean sel) {
		// The sel flag is ignored, so selected and unselected nodes share one icon.
		return RESOURCES.getIcon("flange.icon");
	}

	@Override
	public String getName() {
		// Read from the wrapped object on every call, so the label is never cached.
		return getObject().getIdentifier();
	}

}
