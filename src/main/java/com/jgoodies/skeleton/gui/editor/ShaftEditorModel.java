/*
 * Editor model for Shaft beans, supplying the shaft icon and a title built from the shaft's
 * identifier.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.common.base.Strings;
import com.jgoodies.skeleton.domain.Shaft;
import com.jgoodies.validation.Validator;

public final class ShaftEditorModel extends AbstractEditorModel<Shaft> {

    /**
     * The resource map is obtained for SegmentEditorModel.class, and the icon below is read from
     * it under the key shaft.icon.
     */
    private static final ResourceMap RESOURCES = Application.getResourceMap(SegmentEditorModel.class);

    public ShaftEditorModel(Validator<Shaft> validator) {
        super(validator, RESOURCES.getIcon("shaft.icon"), Shaft.PROPERTY_IDENTIFIER);
    }

    /**
     * A blank identifier yields "Unnamed Shaft", and a non-blank one is returned as is; for
     * example, "Main" becomes "Main".
     */
    @Override
    protected String buildTitle(Shaft bean) {
        String title;
        if (Strings.isBlank(bean.getIdentifier()))
            title = "Unnamed Shaft";
        else
            title = String.format("%1$s", bean.getIdentifier());
        return title;
    }

}
