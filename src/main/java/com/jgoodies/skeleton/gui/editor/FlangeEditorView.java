/*
 * Builds the Swing editor for a flange. It creates the input components, binds each one to a
 * property of a FlangeEditorModel, and wires four of the model's actions to two buttons and two
 * task links. The constructor runs these steps in a fixed order: components first, because the
 * bindings and handlers attach to them. buildPanel then places a responsive Form with the groups
 * Flange, Diameters, Criteria and Bolts above a command column that holds the two links and a
 * button bar.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.binding.binder.Binders;
import com.jgoodies.binding.binder.PresentationModelBinder;
import com.jgoodies.components.JGHyperlink;
import com.jgoodies.components.util.ComponentUtils;
import com.jgoodies.design.content.form.Form;
import com.jgoodies.design.content.form.rendering.FormPanel;
import com.jgoodies.framework.handler.ActionObjectHandler;
import com.jgoodies.framework.handler.Handlers;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.skeleton.domain.Constants;
import com.jgoodies.skeleton.domain.Flange;
import com.jgoodies.skeleton.gui.application.SkeletonApplicationModel;
import com.jgoodies.skeleton.gui.shared.component.SkeletonComponentFactory;
import com.jgoodies.skeleton.gui.shared.layout.SkeletonPaddings;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Package-private, so only code in this package, such as PresentationChooserSetup, can construct
 * it and call buildPanel.
 */
final class FlangeEditorView {

    /**
     * May be null. In that case the components are still created, but nothing is bound and no
     * action is wired, so buildPanel yields inert fields.
     */
    private final FlangeEditorModel model;

    private JTextField identifierField;
    private JTextField ptiField;
    private JTextField powerField;
    private JTextField sField;

    private JTextField daField;
    private JTextField diField;
    private JTextField da2Field;
    private JTextField di2Field;
    private JTextField radiusField;
    private JTextField diameterField;

    private JComboBox<Constants.Location> locationCombo;
    private JTextField kFactorField;
    private JComboBox<Constants.Material> materialCombo;
    private JTextField numbersField;
    private JTextField dsField;

    private JButton action1Button;
    private JButton action2Button;
    private JGHyperlink action3Link;
    private JGHyperlink action4Link;

    /**
     * The order matters: initBindings and initEventHandling read the component fields, which stay
     * null until initComponents has run.
     */
    FlangeEditorView(FlangeEditorModel model) {
        this.model = model;
        initComponents();
        // Binders.binderFor and Handlers.handlerFor both take the model, so both steps are skipped
        // together when there is no model.
        if (model != null) {
            initBindings();
            initEventHandling();
        }
    }

    /**
     * All components come from the factory returned by getCurrent. PTI and power get dedicated
     * factory methods, the millimetre measures and the bolt count use createIntegerField, and
     * identifier and k-factor are plain text fields.
     */
    private void initComponents() {
        SkeletonComponentFactory cf = SkeletonComponentFactory.getCurrent();

        identifierField = cf.createTextField();
        ptiField = cf.createPTIField();
        powerField = cf.createPowerField();
        sField = cf.createIntegerField(0);

        daField = cf.createIntegerField(0);
        diField = cf.createIntegerField(0);
        da2Field = cf.createIntegerField(0);
        di2Field = cf.createIntegerField(0);
        radiusField = cf.createIntegerField(0);
        diameterField = cf.createIntegerField(0);

        locationCombo = cf.createLocationComboBox();
        kFactorField = cf.createTextField();
        materialCombo = cf.createMaterialComboBox();
        numbersField = cf.createIntegerField(0);
        dsField = cf.createIntegerField(0);

        action1Button = cf.createButton();
        action2Button = cf.createButton();
        action3Link = cf.createTaskLink();
        action4Link = cf.createTaskLink();

        // Right-aligns the numeric measure fields. The identifier, k-factor and bolt count fields
        // keep the factory's alignment because they are not in this list.
        ComponentUtils.setHorizontalAlignment(SwingConstants.RIGHT,
            ptiField, powerField, sField,
            daField, diField, da2Field, di2Field, radiusField, diameterField);
    }

    /**
     * Ties each of the 15 input components to the bean property of the same name on the model's
     * bean. The four action controls are not bound here; they get their behaviour in
     * initEventHandling.
     */
    private void initBindings() {
        PresentationModelBinder binder = Binders.binderFor(model);
        binder.bindBeanProperty(Flange.PROPERTY_IDENTIFIER).to(identifierField);
        binder.bindBeanProperty(Flange.PROPERTY_PTI).to(ptiField);
        binder.bindBeanProperty(Flange.PROPERTY_POWER).to(powerField);
        binder.bindBeanProperty(Flange.PROPERTY_S).to(sField);
        binder.bindBeanProperty(Flange.PROPERTY_DA).to(daField);
        binder.bindBeanProperty(Flange.PROPERTY_DI).to(diField);
        binder.bindBeanProperty(Flange.PROPERTY_DA2).to(da2Field);
        binder.bindBeanProperty(Flange.PROPERTY_DI2).to(di2Field);
        binder.bindBeanProperty(Flange.PROPERTY_RADIUS).to(radiusField);
        binder.bindBeanProperty(Flange.PROPERTY_DIAMETER).to(diameterField);
        binder.bindBeanProperty(Flange.PROPERTY_LOCATION).to(locationCombo, "(None)");
        binder.bindBeanProperty(Flange.PROPERTY_K_FACTOR).to(kFactorField);
        binder.bindBeanProperty(Flange.PROPERTY_MATERIAL).to(materialCombo, "(None)");
        binder.bindBeanProperty(Flange.PROPERTY_NUMBERS).to(numbersField);
        binder.bindBeanProperty(Flange.PROPERTY_DS).to(dsField);
    }

    /**
     * Maps the model's four action constants onto the controls: the first two onto buttons and the
     * last two onto task links.
     */
    private void initEventHandling() {
        ActionObjectHandler handler = Handlers.handlerFor(model);
        handler.action(FlangeEditorModel.ACTION_ACTION1).setTo(action1Button);
        handler.action(FlangeEditorModel.ACTION_ACTION2).setTo(action2Button);
        handler.action(FlangeEditorModel.ACTION_ACTION3).setTo(action3Link);
        handler.action(FlangeEditorModel.ACTION_ACTION4).setTo(action4Link);
    }

    /**
     * A single column fills the width with a minimum of 100epx and grows. Rows are content, a
     * 14dlu gap, then the command section, so the commands always sit below the form.
     */
    JComponent buildPanel() {
        return new FormBuilder()
            .columns("fill:100epx:grow")
            .rows("p, 14dlu, p")
            .add(buildContent()).xy(1, 1)
            .add(buildCommandSection()).xy(1, 3)
            .build();
    }

    /**
     * Wraps the form in a FormPanel with the editor padding, the default breakpoints, one block
     * renderer for the S breakpoint and one shared by M, L and XL, all read from
     * SkeletonApplicationModel. These are the same settings SegmentEditorView.buildContent
     * applies.
     */
    private JComponent buildContent() {
        FormPanel formPanel = new FormPanel(buildForm());
        formPanel.setPadding(SkeletonPaddings.EDITOR);
        formPanel.setBreakpoints(SkeletonApplicationModel.getDefaultBreakpoints());
        formPanel.setBlockRenderer_S(SkeletonApplicationModel.getDefaultRenderer_S());
        formPanel.setBlockRenderer_M_L_XL(SkeletonApplicationModel.getDefaultRenderer_M_L_XL());
        return formPanel;
    }

    /**
     * Items with a unit use span 1, and free text and combos use span 2. In labels, the underscore
     * marks the mnemonic letter, as in Po_wer. The two Diameters rows pair da with da2 and di with
     * di2 under one row label, and each inner item still carries its own label.
     */
    private Form buildForm() {
        return new Form.Builder()
            .beginGroup().title("Flange")
                .beginItem().label("Id_entifier").component(identifierField).span(2).endItem()
                .beginItem()
                    .label("Po_wer").component(powerField).unit("kW").span(1)
                .endItem()
                .beginItem()
                    .label("_PTI").component(ptiField).unit("kW").span(1)
                .endItem()
                .beginItem()
                    .label("_s").component(sField).unit("mm").span(1)
                .endItem()
            .endGroup()
            .beginGroup().title("Diameters")
                .beginRow().label("da, da2 [mm]")
                    .beginItem().label("da").component(daField).unit("mm").span(1).endItem()
                    .beginItem().label("da2").component(da2Field).unit("mm").span(1).endItem()
                .endRow()
                .beginRow().label("di, di2 [mm]")
                    .beginItem().label("di").component(diField).unit("mm").span(1).endItem()
                    .beginItem().label("di2").component(di2Field).unit("mm").span(1).endItem()
                .endRow()
                .beginItem()
                    .label("_R").component(radiusField).unit("mm").span(1)
                .endItem()
                .beginItem()
                    .label("_D").component(diameterField).unit("mm").span(1)
                .endItem()
            .endGroup()
            .beginGroup().title("Criteria")
                .beginItem().label("_Location").component(locationCombo).span(2).endItem()
                .beginItem().label("_k-factor").component(kFactorField).span(2).endItem()
            .endGroup()
            .beginGroup().title("Bolts")
                .beginItem().label("_Material").component(materialCombo).span(2).endItem()
                .beginItem().label("_Numbers").component(numbersField).span(2).endItem()
                .beginItem().label("_ds").component(dsField).unit("mm").span(1).endItem()
            .endGroup()
            .build();
    }

    /**
     * A preferred-width column stacks action3Link, action4Link and then a bar holding both
     * buttons, separated by $lg gaps, with the same editor padding as the form.
     */
    private JComponent buildCommandSection() {
        return new FormBuilder()
            .columns("pref")
            .rows("p, $lg, p, $lg, p")
            .padding(SkeletonPaddings.EDITOR)
            .add(action3Link).xy(1, 1)
            .add(action4Link).xy(1, 3)
            .addBar(action1Button, action2Button).xy(1, 5)
            .build();
    }

}
