// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.handler;

import com.jgoodies.common.jsdl.action.ActionObject;

import javax.swing.AbstractButton;

/**
 * Sets actions of an {@link ActionObject}, looked up by name, to buttons:
 * {@code handler.action("Save").setTo(saveButton)}.
 */
public final class ActionObjectHandler extends ObjectHandler {

    private final ActionObject actionProvider;

    ActionObjectHandler(ActionObject actionProvider) {
        this.actionProvider = actionProvider;
    }

    /**
     * @param name the action's name in the provider's action map
     */
    public ActionStep action(String name) {
        return new ActionStep(actionProvider.getAction(name));
    }

    public static final class ActionStep {

        private final javax.swing.Action action;

        private ActionStep(javax.swing.Action action) {
            this.action = action;
        }

        /**
         * Sets the action to the button, which then takes its text, icon and enablement.
         */
        public void setTo(AbstractButton button) {
            button.setAction(action);
        }
    }

}
