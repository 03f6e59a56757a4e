// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.handler;

import com.jgoodies.common.jsdl.action.ActionObject;

/**
 * Creates the fluent handlers that connect listeners and actions to beans and components.
 */
public final class Handlers {

    private Handlers() {
    }

    /**
     * @return a handler that adds listeners
     */
    public static ObjectHandler handler() {
        return new ObjectHandler();
    }

    /**
     * @param target the object whose methods the listeners call; the method references
     *     already hold it, so this is the same as {@link #handler()}
     */
    public static ObjectHandler handlerFor(Object target) {
        return handler();
    }

    /**
     * @param actionProvider provides the actions by name
     * @return a handler that sets the provider's actions to buttons, and adds listeners
     */
    public static ActionObjectHandler handlerFor(ActionObject actionProvider) {
        return new ActionObjectHandler(actionProvider);
    }

}
