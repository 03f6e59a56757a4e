package com.jgoodies.skeleton.gui.node;

import com.jgoodies.skeleton.domain.Element;
import com.jgoodies.skeleton.domain.Flange;
import com.jgoodies.skeleton.domain.Project;
import com.jgoodies.skeleton.domain.Segment;
import com.jgoodies.skeleton.domain.Shaft;

import javax.swing.Icon;

/**
 * The root for the navigation tree.
 * Holds the project's description node and its shaft nodes.
 */

public final class RootNode extends AbstractTreeNode<Project> {

    /**
     * Constructs a root node that holds a project.
     */

    public RootNode(Project project) {
        // A null parent marks this node as the top of the tree. The child nodes are built once,
        // here; nothing in this class rebuilds them.
        super(null, project);
        buildNodesFrom(project);
    }

    /**
     * Builds and adds those tree nodes that reflect the project layout.
     *
     * @param project  the project to wrap
     */

    private void buildNodesFrom(Project project) {
        // The description node is always the first child, ahead of all shaft nodes.
        this.add(new DescriptionNode(this, project.getDescription()));
        for (Shaft shaft : project.getShafts()) {
            ShaftNode node = new ShaftNode(this, shaft);
            this.add(node);
            for (Element element : shaft.getComponents()) {
                // Only segments and flanges may appear in a shaft. Any other element type aborts
                // construction of the whole tree.
                if (element instanceof Segment) {
                    node.add(new SegmentNode(node, (Segment) element));
                } else if (element instanceof Flange) {
                    node.add(new FlangeNode(node, (Flange) element));
                } else {
                    throw new IllegalStateException("Unknown node type.");
                }
            }
        }
    }

    // Overriding Abstract Class Behavior & Hiding **************************

    @Override
    public Icon getIcon(boolean sel) {
        // The root has no icon, so callers must accept null here.
        return null;
    }

    @Override
    public String getName() {
        // The root node has no name.
        return null;
    }

    // Misc *****************************************************************

    /**
     * Returns a string representation of this node and the wrapped object.
     *
     * @return a String representation of this node and the wrapped object
     */

    @Override
    public String toString() {
        return super.toString() + ':' + getObject().toString();
    }

}
