/*
 * Tree node for a Segment that shows a fixed icon from this class's resource map and is labeled
 * with the segment's identifier.
 */
package com.jgoodies.skeleton.gui.node;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.skeleton.domain.Segment;

import javax.swing.Icon;

public final class SegmentNode extends AbstractTreeNode<Segment> {

	private static final ResourceMap RESOURCES =
		Application.getResourceMap(SegmentNode.class);

	public SegmentNode(NavigationNode<?> parent, Segment segment) {
		super(parent, segment);
	}

	// Overriding Abstract Class Behavior & Hiding ******************************

	@Override
	public Icon getIcon(boolean sel) {
		// The sel flag is ignored, so selected and unselected nodes share one icon.
		return RESOURCES.getIcon("segment.icon");
	}

	@Override
	public String getName() {
		// Read from the wrapped object on every call, so the label is never cached.
		return getObject().getIdentifier();
	}

}
