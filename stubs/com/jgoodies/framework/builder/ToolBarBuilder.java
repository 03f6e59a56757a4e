// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.builder;

import com.jgoodies.common.jsdl.action.ActionObject;
import com.jgoodies.components.JGToolBarButton;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * Builds a fixed tool bar from buttons, actions looked up by name, gaps and glue.
 */
public final class ToolBarBuilder {

    private static final int LARGE_GAP = 10;

    private final JToolBar toolBar = new JToolBar();
    private ActionObject actionProvider;
    private boolean registerKeyboardActions;

    public ToolBarBuilder() {
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
    }


    // Configuration **********************************************************

    public ToolBarBuilder actionProvider(ActionObject provider) {
        actionProvider = provider;
        return this;
    }

    public ToolBarBuilder clientProperty(Object key, Object value) {
        toolBar.putClientProperty(key, value);
        return this;
    }

    /**
     * @param b true makes the buttons' accelerators work anywhere in the window,
     *     also while the menu bar that holds them is collapsed
     */
    public ToolBarBuilder registerKeyboardActions(boolean b) {
        registerKeyboardActions = b;
        return this;
    }


    // Adding *****************************************************************

    /**
     * @param size the gap's width in pixels
     */
    public ToolBarBuilder gap(int size) {
        toolBar.add(Box.createHorizontalStrut(size));
        return this;
    }

    public ToolBarBuilder largeGap() {
        return gap(LARGE_GAP);
    }

    /**
     * Adds space that grows, pushing what follows to the end.
     */
    public ToolBarBuilder glue() {
        toolBar.add(Box.createHorizontalGlue());
        return this;
    }

    public ToolBarBuilder button(JButton button) {
        toolBar.add(button);
        return this;
    }

    public ToolBarBuilder action(String name) {
        return button(new JGToolBarButton(actionProvider.getAction(name)));
    }

    public JToolBar build() {
        if (registerKeyboardActions) {
            for (Component c : toolBar.getComponents()) {
                javax.swing.Action action = c instanceof AbstractButton ? ((AbstractButton) c).getAction() : null;
                KeyStroke accelerator = action == null ? null : (KeyStroke) action.getValue(javax.swing.Action.ACCELERATOR_KEY);
                if (accelerator != null) {
                    toolBar.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(accelerator, action);
                    toolBar.getActionMap().put(action, action);
                }
            }
        }
        return toolBar;
    }

}
