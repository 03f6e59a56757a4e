/*
 * Shows the variants of a VariantModel as a menu of radio-button items, which a borderless icon
 * button can open as a popup. Listeners on the model's "selectedIndex" and "views" properties keep
 * the menu in step. The selected variant's text and tooltip go into the menu's own action, and the
 * item list is rebuilt. State changes of an item are passed back to the model as a new selection.
 */
package com.jgoodies.design.basics.variants;

import com.jgoodies.common.jsdl.JSDLCommonSetup;
import com.jgoodies.common.jsdl.action.ActionBuilder;
import com.jgoodies.common.jsdl.action.ActionObject;
import com.jgoodies.common.swing.MnemonicUtils;
import com.jgoodies.common.swing.ScreenScaling;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.components.JGRadioButtonMenuItem;
import com.jgoodies.components.internal.TextFieldIcons;
import com.jgoodies.dialogs.basics.StandardPaneBuilder;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.EventObject;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * A chooser view shows a variant view allowing the user to choose the variant
 * to view from a list of variants rendered as menu
 * <pre>
 * //*****************************************
 * variants:
 *     * Suppliers
 *     * All Addresses
 *     ...
 *     ---------------------------------------------------------
 *     * Speichern als...
 *     ...
 * 
 * //*****************************************
 * content: *renders the associated view component*
 *     ...
 * 
 * </pre>
 * 
 */
public final class VariantView extends ActionObject {
		
	private final VariantModel model;
	
	/**
	 * The menu's own action; updateSelection copies the selected variant's text, mnemonic and
	 * tooltip into it.
	 */
	private final Action menuAction;
	private final JMenu menu;
	
	private final Action saveVariantAsAction;
	private final Action manageVariantsAction;

	
	public VariantView(VariantModel model) {
		this.model = model;
		// The text "initial" remains until a variant is selected, since updateSelection skips a
		// null selection.
		menuAction = new ActionBuilder().text("initial").handler(() -> {/* should never be seen */}).build();
		menu = new JMenu(menuAction);
		
		// Both are looked up by name through ActionObject and appear in the menu only while the
		// model is editable.
		saveVariantAsAction = getAction("SaveVariantAs");
		manageVariantsAction = getAction("ManageVariants");
					
		// Runs last, because updateMenu needs the menu and both actions already assigned.
		initEventHandling();
	}
	
	
	private void initEventHandling() {
		// The menu is rebuilt too, so its checked item follows a selection made in code.
		model.addPropertyChangeListener("selectedIndex", evt -> { updateSelection(); updateMenu(); });
		model.addPropertyChangeListener("views", evt ->	updateMenu());
		
		// The listeners react only to later changes, so the current state is applied once here.
		updateSelection();
		updateMenu();
	}
	
	
	/**
	 * Returns the menu used by this view.
	 * 
	 * @return the variant menu
	 */
	public JMenu getMenu() { return menu; }

	
	/**
	 * Create and answer an open variants menu button.
	 * 
	 * @return the new variants menu button
	 */
	public JButton createMenuButton() {
		JButton button = JGComponentFactory.getCurrent().createButton();
		button.setIcon(TextFieldIcons.getPopupIcon());
		button.setText(null);
		button.setContentAreaFilled(false);
		button.setMargin(ScreenScaling.physicalInsets(3,4,3,4));
		button.setBorderPainted(false);
		// The button takes keyboard focus only when the setup is optimized for screen readers.
		button.setFocusable(JSDLCommonSetup.isOptimizedForScreenReader());
		button.addActionListener(this::onOpenVariantMenu);
		button.setHideActionText(true);
		return button;
	}
	
	
	//*****************************************************
	//Action Handling
	//*****************************************************

	@com.jgoodies.application.Action(text = "Speichern als\u2026")
	public static void onSaveVariantAsPerformed(ActionEvent evt) {
		// Shows a not-yet-available message, owned by way of the event, instead of saving
		// anything.
		StandardPaneBuilder builder = new StandardPaneBuilder();
		builder.owner(evt).showNotYetAvailable("Speichern als");
	}
	
	
	@com.jgoodies.application.Action(text = "Varianten verwalten\u2026")
	public static void onManageVariantsPerformed(ActionEvent evt) {
		StandardPaneBuilder builder = new StandardPaneBuilder();
		builder.owner(evt).showNotYetAvailable("Varianten verwalten");
	}
	
	
	private void onOpenVariantMenu(EventObject evt) {
		JPopupMenu popupMenu = menu.getPopupMenu();
		Component source = (Component) evt.getSource();
		// Casts the event source to Component and shows the popup at its left edge, just below its
		// bottom edge (y equals its height).
		popupMenu.show(source, 0, source.getHeight());
	}	
	

	
	private void updateSelection() {
		Variant selected = model.getSelectedVariant();
		if (selected != null) {
			MnemonicUtils.configure(menuAction, selected.getText());
			menuAction.putValue(Action.SHORT_DESCRIPTION, selected.getToolTipText());
		}
	}

		
	/**
	 * Rebuilds every item from scratch: blank-text variants become separators, and a fresh
	 * ButtonGroup keeps one item checked, the one identical (==) to the selected variant.
	 */
	private void updateMenu() {
		menu.removeAll();
		Variant selected = model.getSelectedVariant();
		ButtonGroup group = new ButtonGroup();
		for (Variant variant : model.getVariants()) {
			if (variant.isSeparator()) {
				menu.addSeparator();
				continue;
			}
			JGRadioButtonMenuItem item = new JGRadioButtonMenuItem();
			MnemonicUtils.configure(item, variant.getText());
			item.setSelected(variant == selected);
			group.add(item);
			menu.add(item);
			// Each listener captures its own variant and hands it to the model on any state change
			// of the item.
			item.addItemListener(evt -> model.setSelectedVariant(variant));
		}
		// An editable model gets a separator and the two actions after the last variant.
		if (model.isEditable()) {
			menu.addSeparator();
			menu.add(saveVariantAsAction);
			menu.add(manageVariantsAction);
		}
	}
	
}
