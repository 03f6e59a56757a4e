/*
 * Extends an action presentation model with validation support over the bean channel, an icon,
 * context actions and a derived title. Subclasses supply buildTitle and the names of the bean
 * properties that feed the title. A title property-change event fires when the bean is replaced or
 * when one of those bean properties changes, so listeners re-read getTitle. Icon and context
 * actions are bound properties that only subclasses can set.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.common.jsdl.action.ActionGroup;
import com.jgoodies.common.jsdl.action.ActionPresentationModel;
import com.jgoodies.components.util.TextComponentUtils;
import com.jgoodies.dialogs.basics.validation.ValidationPane;
import com.jgoodies.dialogs.basics.validation.ValidationSupport;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.ValidationResultModelProvider;
import com.jgoodies.validation.Validator;

import java.beans.PropertyChangeEvent;
import java.util.EventObject;

import javax.swing.Icon;

/**
 * The base class for all model classes of the Skeleton model layer.
 * Supports a domain object, an optional title, a {@link Validator}
 * and manages visual representations in terms of action group and icon.
 * 
 */
public abstract class AbstractEditorModel<B> extends ActionPresentationModel<B>
		implements ValidationResultModelProvider {

	public static final String PROPERTY_ICON = "icon";
	public static final String PROPERTY_TITLE = "title";
	public static final String PROPERTY_CONTEXT_ACTIONS = "contextActions";

	private final ValidationSupport<B> validationSupport;
	/**
	 * Bean property names whose change makes the title stale; if empty, only bean replacement
	 * updates the title.
	 */
	private final String[] titleProperties;

	private Icon icon;
	private ActionGroup contextActions;

	// Instance Creation **********************************************************

	public AbstractEditorModel(Validator<B> validator, Icon icon, String... titleProperties) {
		this.validationSupport = new ValidationSupport<>(getBeanChannel(), validator);
		this.titleProperties = titleProperties;
		// Goes through the setter, so an icon event is fired while the object is still being
		// constructed.
		setIcon(icon);
		initEventHandling();
	}

	private void initEventHandling() {
		addBeanPropertyChangeListener(this::onPropertyChanged);
	}

	// Implementing ValidationResultModelProvider ***************************

	@Override
	public final ValidationResultModel getValidationResultModel() {
		return validationSupport.getValidationResultModel();
	}

	// Other Public Behaviour ***********************************************

	public final Icon getIcon() {
		return icon;
	}

	protected final void setIcon(Icon newIcon) {
		Icon oldIcon = getIcon();
		icon = newIcon;
		firePropertyChange(PROPERTY_ICON, oldIcon, newIcon);
	}

	public final String getTitle() {
		// With no bean the title is the empty string, so buildTitle is never called with null from
		// here.
		return getBean() == null ? "" : buildTitle(getBean());
	}

	public final ActionGroup getContextActions() {
		return contextActions;
	}

	protected final void setContextActions(ActionGroup newActions) {
		ActionGroup oldActions = getContextActions();
		contextActions = newActions;
		firePropertyChange(PROPERTY_CONTEXT_ACTIONS, oldActions, newActions);
	}

	@Override
	protected void onBeanChanged(B oldBean, B newBean) {
		fireTitleChanged();
	}

	private void onPropertyChanged(PropertyChangeEvent evt) {
		String propertyName = evt.getPropertyName();
		// Linear scan over the title properties; the first match fires one title event and stops.
		for (String name : titleProperties) {
			if (name.equals(propertyName)) {
				fireTitleChanged();
				return;
			}
		}
	}

	public boolean showSaveErrorOrConfirmation(EventObject evt) {
		// Pending text edits are committed first, so validation sees the values currently typed in
		// focused fields.
		TextComponentUtils.commitImmediately();
		ValidationResult validationResult = validationSupport.validateImmediately();
		return new ValidationPane(validationResult).showSaveErrorOrConfirmation(evt, null, null);
	}

	// Fire Change Events *******************************************************

	protected void fireTitleChanged() {
		// Passing null as the old value keeps the change from being filtered out as equal, so
		// listeners hear it even when the title text is unchanged.
		firePropertyChange(PROPERTY_TITLE, null, getTitle());
	}

	// Subclass Responsibilities ********************************************

	protected abstract String buildTitle(B bean);

}
