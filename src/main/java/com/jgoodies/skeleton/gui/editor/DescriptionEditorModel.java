/*
 * Presentation model for a Description whose title is built from its name, company name and
 * shipyard. These three properties are registered as title properties, so editing any of them
 * refreshes the title.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.common.base.Strings;
import com.jgoodies.skeleton.domain.Description;
import com.jgoodies.validation.Validator;

/**
 * The presentation model that manages a description.
 *
 */
public final class DescriptionEditorModel extends AbstractEditorModel<Description> {

	private static final ResourceMap RESOURCES = Application.getResourceMap(DescriptionEditorModel.class);

	public DescriptionEditorModel(Validator<Description> validator) {
		super(validator, RESOURCES.getIcon("description.icon"),
				Description.PROPERTY_NAME, Description.PROPERTY_COMPANY_NAME, Description.PROPERTY_SHIPYARD);
	}

	@Override
	protected String buildTitle(Description description) {
		// A blank name overrides the other parts and yields "Unnamed Project". Otherwise, for
		// example, name "A", company "B" and shipyard "C" give "A, B, C".
		if (Strings.isBlank(description.getName())) {
			return "Unnamed Project";
		}
		return String.format("%1$s, %2$s, %3$s", description.getName(), description.getCompanyName(),
				description.getShipyard());
	}

}
