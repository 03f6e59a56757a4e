/*
 * Builds an editing form for a Shaft's properties: text fields, two enum combo boxes, a numeric
 * length field and two comment areas. The constructor creates every component first. Only when a
 * model is given does it then bind each component to the matching Shaft bean property of the
 * ShaftEditorModel, so edits flow between widgets and model through the binder. buildContent later
 * arranges those same component instances into a two-group titled form, wrapped in a padded
 * FormPanel that switches renderers at the application's breakpoints.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.binding.binder.Binders;
import com.jgoodies.binding.binder.PresentationModelBinder;
import com.jgoodies.design.content.form.Form;
import com.jgoodies.design.content.form.rendering.FormPanel;
import com.jgoodies.skeleton.domain.Constants;
import com.jgoodies.skeleton.domain.Shaft;
import com.jgoodies.skeleton.gui.application.SkeletonApplicationModel;
import com.jgoodies.skeleton.gui.shared.component.SkeletonComponentFactory;
import com.jgoodies.skeleton.gui.shared.layout.SkeletonPaddings;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;

final class ShaftEditorView {

    /**
     * Source of the bound bean properties; it may be null, in which case the components are built
     * but stay unbound.
     */
    private final ShaftEditorModel model;

    private JTextField identifierField;
    private JTextField powerField;
    private JTextField speedField;
    private JComboBox<Constants.Material> materialCombo;
    private JComboBox<Constants.IceClass> iceClassCombo;
    private JTextField lengthField;
    private JTextArea machineryArea;
    private JTextArea inspectionArea;

    // Instance Creation ****************************************************

    ShaftEditorView(ShaftEditorModel model) {
        this.model = model;
        // Components must exist before initBindings runs, because every binding targets one of
        // these fields.
        initComponents();
        if (model != null) {
            initBindings();
        }
    }

    private void initComponents() {
        // All widgets come from the current component factory; the length field is made by its
        // long-number builder with 0L as the argument.
        SkeletonComponentFactory factory = SkeletonComponentFactory.getCurrent();
        identifierField = factory.createTextField();
        powerField = factory.createTextField();
        speedField = factory.createTextField();
        materialCombo = factory.createMaterialComboBox();
        iceClassCombo = factory.createIceClassComboBox();
        lengthField = factory.createLongField(0L);
        machineryArea = factory.createTextArea();
        inspectionArea = factory.createTextArea();
    }

    private void initBindings() {
        // A single binder for the model serves all eight bindings below, each pairing one Shaft
        // property constant with one component.
        PresentationModelBinder binder = Binders.binderFor(model);
        binder.bindBeanProperty(Shaft.PROPERTY_IDENTIFIER).to(identifierField);
        binder.bindBeanProperty(Shaft.PROPERTY_POWER).to(powerField);
        binder.bindBeanProperty(Shaft.PROPERTY_SPEED).to(speedField);
        // Unlike the text bindings, the two combo bindings pass "(None)" as an extra argument to
        // the binder.
        binder.bindBeanProperty(Shaft.PROPERTY_MATERIAL).to(materialCombo, "(None)");
        binder.bindBeanProperty(Shaft.PROPERTY_ICE_CLASS).to(iceClassCombo, "(None)");
        binder.bindBeanProperty(Shaft.PROPERTY_LENGTH).to(lengthField);
        binder.bindBeanProperty(Shaft.PROPERTY_MACHINERY).to(machineryArea);
        binder.bindBeanProperty(Shaft.PROPERTY_INSPECTION).to(inspectionArea);
    }

    // Content building *****************************************************

    JComponent buildContent() {
        // Each call wraps a new Form around the same component instances; a Swing component has
        // only one parent, so building twice moves them into the newest panel.
        FormPanel panel = new FormPanel(buildForm());
        panel.setPadding(SkeletonPaddings.EDITOR);
        panel.setBreakpoints(SkeletonApplicationModel.getDefaultBreakpoints());
        // The small-size renderer and the medium-to-extra-large renderer both come from the
        // application model, matching the breakpoints set just above.
        panel.setBlockRenderer_S(SkeletonApplicationModel.getDefaultRenderer_S());
        panel.setBlockRenderer_M_L_XL(SkeletonApplicationModel.getDefaultRenderer_M_L_XL());
        return panel;
    }

    private Form buildForm() {
        // Items with a unit text take a span of one, while the other Shaft items take two; the
        // comment areas are added as scrolled components.
        return new Form.Builder()
                .beginGroup().title("Shaft")
                    .beginItem().label("Id_entifier").component(identifierField).span(2)
                    .endItem()
                    .beginItem().label("_Power").component(powerField).unit("kW").span(1).endItem()
                    .beginItem().label("_Speed").component(speedField).unit("m/s").span(1).endItem()
                    .beginItem().label("_Material").component(materialCombo).span(2).endItem()
                    .beginItem().label("_Ice class").component(iceClassCombo).span(2).endItem()
                    .beginItem().label("_Length").component(lengthField).unit("mm").span(1).endItem()
                .endGroup()
                .beginGroup().title("Comments")
                    .beginItem().label("M_achinery").scrolledComponent(machineryArea, 2).endItem()
                    .beginItem().label("I_nspection").scrolledComponent(inspectionArea, 2).endItem()
                .endGroup()
                .build();
    }

}
