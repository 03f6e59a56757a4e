// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.components;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * A tool bar button: shows its action's icon, the text only if there is no icon, and the
 * action's short description or name as tool tip. It takes the focus only if the UI is
 * optimized for a screen reader, so pending edits stay in the focused field.
 */
public final class JGToolBarButton extends JButton {

    public JGToolBarButton() {
        setFocusable(UIManager.getBoolean("ToolBarButton.focusable"));
    }

    public JGToolBarButton(Action action) {
        this();
        setAction(action);
    }

    @Override
    protected void configurePropertiesFromAction(Action action) {
        super.configurePropertiesFromAction(action);
        setHideActionText(action != null && getIcon() != null);
        if (action != null && getToolTipText() == null)
            setToolTipText((String) action.getValue(Action.NAME));
    }

}
