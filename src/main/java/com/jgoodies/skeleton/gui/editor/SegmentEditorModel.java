/*
 * Editor model for Segment beans, supplying the segment icon and a title built from the segment's
 * identifier.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.common.base.Strings;
import com.jgoodies.skeleton.domain.Segment;
import com.jgoodies.validation.Validator;

public final class SegmentEditorModel extends AbstractEditorModel<Segment> {

    private static final ResourceMap RESOURCES = Application.getResourceMap(SegmentEditorModel.class);

    public SegmentEditorModel(Validator<Segment> validator) {
        // Fetches the icon under the key segment.icon and passes the identifier property name to
        // the superclass.
        super(validator, RESOURCES.getIcon("segment.icon"), Segment.PROPERTY_IDENTIFIER);
    }

    /**
     * A blank identifier yields "Unnamed Segment", while "S1" yields "S1", because the %1$s format
     * returns the identifier's text unchanged.
     */
    @Override
    protected String buildTitle(Segment bean) {
        String title;
        if (Strings.isBlank(bean.getIdentifier()))
            title = "Unnamed Segment";
        else
            title = String.format("%1$s", bean.getIdentifier());
        return title;
    }

}
