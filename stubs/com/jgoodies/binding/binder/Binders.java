// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.binding.binder;

import com.jgoodies.common.jsdl.action.ActionPresentationModel;

/**
 * Creates binders that connect components to models.
 */
public final class Binders {

    private Binders() {
        // Static access only.
    }

    public static PresentationModelBinder binderFor(ActionPresentationModel<?> model) {
        return new PresentationModelBinder(model);
    }

}
