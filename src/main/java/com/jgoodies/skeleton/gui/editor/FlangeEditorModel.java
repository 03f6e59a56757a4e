/*
 * Presentation model for a Flange whose title is its identifier and is refreshed whenever the
 * identifier changes. It declares four annotated action methods, each showing an information
 * message that names the current flange. Only the first two are put into the context action group
 * that the base class publishes.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.application.Action;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.common.base.Strings;
import com.jgoodies.common.jsdl.action.ActionGroup;
import com.jgoodies.dialogs.basics.MessagePaneBuilder;
import com.jgoodies.skeleton.domain.Flange;
import com.jgoodies.validation.Validator;

import java.awt.event.ActionEvent;

/**
 * The presentation model class for a {@link Flange}.
 * Maintains two context actions ("Action 1" and "Action 2")
 * that display their name in an information message.
 * 
 */
public final class FlangeEditorModel extends AbstractEditorModel<Flange> {

	static final String ACTION_ACTION1 = "Action1";
	static final String ACTION_ACTION2 = "Action2";
	static final String ACTION_ACTION3 = "Action3";
	static final String ACTION_ACTION4 = "Action4";

	private static final ResourceMap RESOURCES = Application.getResourceMap(FlangeEditorModel.class);

	public FlangeEditorModel(Validator<Flange> validator) {
		super(validator, RESOURCES.getIcon("flange.icon"), Flange.PROPERTY_IDENTIFIER);
		// The group looks up its entries in the action map by the ACTION1 and ACTION2 keys;
		// Action3 and Action4 are not added to it here.
		setContextActions(new ActionGroup().add(getActionMap(), ACTION_ACTION1, ACTION_ACTION2));
	}

	@Override
	protected String buildTitle(Flange flange) {
		if (Strings.isBlank(flange.getIdentifier())) {
			return "Unnamed Flange";
		}
		// With a single argument the format just yields the identifier, e.g. "F-12" stays "F-12".
		return String.format("%1$s", flange.getIdentifier());
	}

	// Action Handling *******************************************************

	@Action(text="_Action1")
	public void onAction1Performed(ActionEvent evt) {
		// The event supplies the message's owner, and the current bean's title is put into the
		// instruction text, e.g. "Action1 Performed on F-12".
		new MessagePaneBuilder()
				.owner(evt)
				.mainInstructionText("Action1 Performed on %s", buildTitle(getBean()))
				.showInformation();
	}

	@Action(text="A_ction2")
	public void onAction2Performed(ActionEvent evt) {
		new MessagePaneBuilder()
				.owner(evt)
				.mainInstructionText("Action2 Performed on %s", buildTitle(getBean()))
				.showInformation();
	}

	@Action(text=ACTION_ACTION3)
	public void onAction3Performed(ActionEvent evt) {
		new MessagePaneBuilder()
				.owner(evt)
				.mainInstructionText("Action3 Performed on %s", buildTitle(getBean()))
				.showInformation();
	}

	@Action(text=ACTION_ACTION4)
	public void onAction4Performed(ActionEvent evt) {
		new MessagePaneBuilder()
				.owner(evt)
				.mainInstructionText("Action4 Performed on %s", buildTitle(getBean()))
				.showInformation();
	}

}
