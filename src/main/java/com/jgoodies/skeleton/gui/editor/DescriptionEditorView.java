/*
 * Creates text fields, a status combo box and three project-type radio buttons, binds each to a
 * property of the model's Description bean, and lays them out in four titled groups: project,
 * manufacturer, inspector and ship. Components are created and bound in the constructor.
 * buildContent then wraps a freshly built form in a FormPanel using padding, breakpoints and block
 * renderers from shared defaults. The binder links component values to bean properties, so the
 * view holds no state besides its components.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.binding.binder.Binders;
import com.jgoodies.binding.binder.PresentationModelBinder;
import com.jgoodies.design.content.form.Form;
import com.jgoodies.design.content.form.rendering.FormPanel;
import com.jgoodies.skeleton.domain.Description;
import com.jgoodies.skeleton.gui.application.SkeletonApplicationModel;
import com.jgoodies.skeleton.gui.shared.component.SkeletonComponentFactory;
import com.jgoodies.skeleton.gui.shared.layout.SkeletonPaddings;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * A view that allows to edit a {@code Description}. Consists of a form
 * with form items for name, type, etc.
 *
 */
final class DescriptionEditorView {

	private final DescriptionEditorModel model;

	private JTextField nameField;

	private JTextField companyNameField;
	private JTextField contactPersonField;
	private JTextField orderNoField;

	private JTextField inspectorField;
	private JTextField referenceNoField;
	private JComboBox<Description.Status> statusCombo;

	private JTextField shipYardField;
	private JTextField registerNoField;
	private JTextField hullNumbersField;

	private JRadioButton typeNewBuildingRadio;
	private JRadioButton typeConversionRadio;
	private JRadioButton typeRepairRadio;

	DescriptionEditorView(DescriptionEditorModel model) {
		this.model = model;
		initComponents();
		// A null model leaves the components unbound, so buildContent still yields a complete but
		// inert layout.
		if (model != null) {
			initBindings();
		}
	}

	private void initComponents() {
		SkeletonComponentFactory factory = SkeletonComponentFactory.getCurrent();
		nameField = factory.createTextField();

		companyNameField = factory.createTextField();
		contactPersonField = factory.createTextField();
		orderNoField = factory.createTextField();

		inspectorField = factory.createTextField();
		referenceNoField = factory.createTextField();
		statusCombo = factory.createStatusComboBox();

		shipYardField = factory.createTextField();
		registerNoField = factory.createTextField();
		hullNumbersField = factory.createTextField();

		typeNewBuildingRadio = factory.createRadioButton("Ne_w");
		typeConversionRadio = factory.createRadioButton("Con_version");
		typeRepairRadio = factory.createRadioButton("_Repair");
	}

	/**
	 * Each bean property is bound to exactly one component, except the project type, which is
	 * bound to all three radio buttons.
	 */
	private void initBindings() {
		PresentationModelBinder binder = Binders.binderFor(model);
		binder.bindBeanProperty(Description.PROPERTY_NAME).to(nameField);
		binder.bindBeanProperty(Description.PROPERTY_COMPANY_NAME).to(companyNameField);
		binder.bindBeanProperty(Description.PROPERTY_CONTACT_PERSON).to(contactPersonField);
		binder.bindBeanProperty(Description.PROPERTY_ORDER_NO).to(orderNoField);
		binder.bindBeanProperty(Description.PROPERTY_INSPECTOR).to(inspectorField);
		binder.bindBeanProperty(Description.PROPERTY_REFERENCE_NO).to(referenceNoField);
		binder.bindBeanProperty(Description.PROPERTY_STATUS).to(statusCombo);
		binder.bindBeanProperty(Description.PROPERTY_SHIPYARD).to(shipYardField);
		binder.bindBeanProperty(Description.PROPERTY_REGISTER_NO).to(registerNoField);
		binder.bindBeanProperty(Description.PROPERTY_HULL_NUMBERS).to(hullNumbersField);
		// Each radio button gets its own choice value: it shows selected while the property equals
		// that value and writes that value when chosen, so the three behave as one exclusive
		// choice.
		binder.bindBeanProperty(Description.PROPERTY_PROJECT_TYPE).to(typeNewBuildingRadio,
				Description.ProjectType.NEW_BUILDING);
		binder.bindBeanProperty(Description.PROPERTY_PROJECT_TYPE).to(typeConversionRadio,
				Description.ProjectType.CONVERSION);
		binder.bindBeanProperty(Description.PROPERTY_PROJECT_TYPE).to(typeRepairRadio,
				Description.ProjectType.REPAIR);
	}

	JComponent buildContent() {
		FormPanel panel = new FormPanel(buildForm());
		panel.setPadding(SkeletonPaddings.EDITOR);
		// Breakpoints and both block renderers come from static defaults on
		// SkeletonApplicationModel, not from this view.
		panel.setBreakpoints(SkeletonApplicationModel.getDefaultBreakpoints());
		panel.setBlockRenderer_S(SkeletonApplicationModel.getDefaultRenderer_S());
		panel.setBlockRenderer_M_L_XL(SkeletonApplicationModel.getDefaultRenderer_M_L_XL());
		return panel;
	}

	private Form buildForm() {
		/* @formatter:off */
		return new Form.Builder()
				.beginGroup().title("Project")
					.beginItem().label("_Name").component(nameField).endItem()
					.combo("Type", typeNewBuildingRadio, typeConversionRadio, typeRepairRadio)
				.endGroup()
				.beginGroup().title("Manufacturer")
					.beginItem().label("Comp_any").component(companyNameField).endItem()
					.beginItem().label("Con_tact").component(contactPersonField).endItem()
					.beginItem().label("Or_der no").component(orderNoField).span(2).endItem()
				.endGroup()
				.beginGroup().title("Inspector")
					.beginItem().label("Na_me").component(inspectorField).endItem()
					.beginItem().label("Reference n_o").component(referenceNoField).span(2).endItem()
					.beginItem().label("Stat_us").component(statusCombo).span(2).endItem()
				.endGroup()
				.beginGroup().title("Ship")
					.beginItem().label("Sh_ipyard").component(shipYardField).endItem()
					.beginItem().label("Regi_ster no").component(registerNoField).span(2).endItem()
					.beginItem().label("Hull num_bers").component(hullNumbersField).span(2).endItem()
				.endGroup()
				.build();
		/* @formatter:on */
	}

}
