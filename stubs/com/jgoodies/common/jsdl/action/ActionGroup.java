// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.jsdl.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * An ordered group of actions, for example the context actions a tool bar shows.
 */
public final class ActionGroup {

    private final List<Action> actions = new ArrayList<>();

    /**
     * Adds the actions of the given names from the map, in that order.
     */
    public ActionGroup add(ActionMap map, String... names) {
        for (String name : names)
            actions.add(map.get(name));
        return this;
    }

    public List<Action> getActions() {
        return Collections.unmodifiableList(actions);
    }

}
