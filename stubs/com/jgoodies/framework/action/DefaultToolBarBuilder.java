// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.action;

import com.jgoodies.common.jsdl.action.ActionGroup;
import com.jgoodies.components.JGToolBarButton;
import com.jgoodies.framework.builder.ToolBarBuilder;

import javax.swing.JToolBar;

/**
 * Builds tool bars for groups of actions.
 */
public final class DefaultToolBarBuilder {

    private DefaultToolBarBuilder() {
    }

    /**
     * @param group the actions, may be null
     * @return a tool bar with a button per action; without buttons for a null group
     */
    public static JToolBar toolBarFor(ActionGroup group) {
        ToolBarBuilder builder = new ToolBarBuilder();
        if (group != null) {
            for (javax.swing.Action action : group.getActions())
                builder.button(new JGToolBarButton(action));
        }
        return builder.build();
    }

}
