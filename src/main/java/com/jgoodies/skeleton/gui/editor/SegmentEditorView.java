/*
 * Builds the Swing form editor for a segment. initComponents creates the fields, a location combo,
 * a connection combo and two check boxes. When a model is given, initBindings ties each of them to
 * a Segment property. buildContent lays them out as a responsive FormPanel with the groups
 * Segment, Diameters and Criteria. Unlike the flange editor, this class has no action controls and
 * no command section.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.binding.binder.Binders;
import com.jgoodies.binding.binder.PresentationModelBinder;
import com.jgoodies.components.util.ComponentUtils;
import com.jgoodies.design.content.form.Form;
import com.jgoodies.design.content.form.rendering.FormPanel;
import com.jgoodies.skeleton.domain.Constants;
import com.jgoodies.skeleton.domain.Segment;
import com.jgoodies.skeleton.gui.application.SkeletonApplicationModel;
import com.jgoodies.skeleton.gui.shared.component.SkeletonComponentFactory;
import com.jgoodies.skeleton.gui.shared.layout.SkeletonPaddings;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Package-private; PresentationChooserSetup calls buildContent and registers the resulting
 * component.
 */
final class SegmentEditorView {

    /**
     * May be null. Then the components are created but left unbound.
     */
    private final SegmentEditorModel model;

    private JTextField identifierField;
    private JTextField ptiField;
    private JTextField powerField;
    private JTextField lenField;

    private JTextField daField;
    private JTextField diField;
    private JTextField da2Field;
    private JTextField di2Field;
    private JTextField radiusField;
    private JTextField diameterField;

    private JComboBox<Constants.Location> locationCombo;
    private JTextField kFactorField;
    private JComboBox<Constants.Material> connectionCombo;
    private JCheckBox holesCheckBox;
    private JCheckBox slotsCheckBox;

    /**
     * The components must exist before initBindings reads them, so creation comes first.
     */
    SegmentEditorView(SegmentEditorModel model) {
        this.model = model;
        initComponents();
        if (model != null)
            initBindings();
    }

    /**
     * Every component comes from the factory's current instance. The check box captions use an
     * underscore for the mnemonic letter.
     */
    private void initComponents() {
        SkeletonComponentFactory cf = SkeletonComponentFactory.getCurrent();

        identifierField = cf.createTextField();
        ptiField = cf.createPTIField();
        powerField = cf.createPowerField();
        lenField = cf.createIntegerField(0);

        daField = cf.createIntegerField(0);
        diField = cf.createIntegerField(0);
        da2Field = cf.createIntegerField(0);
        di2Field = cf.createIntegerField(0);
        radiusField = cf.createIntegerField(0);
        diameterField = cf.createIntegerField(0);

        locationCombo = cf.createLocationComboBox();
        kFactorField = cf.createTextField();
        // The connection combo is built by createMaterialComboBox and typed to Constants.Material,
        // yet it is bound to the CONNECTION property.
        connectionCombo = cf.createMaterialComboBox();
        holesCheckBox = cf.createCheckBox("Has radial h_oles");
        slotsCheckBox = cf.createCheckBox("Has longitudinal _slots");

        // Right-aligns the numeric measure fields, while the identifier and k-factor text fields
        // keep the factory's alignment.
        ComponentUtils.setHorizontalAlignment(SwingConstants.RIGHT,
            ptiField, powerField, lenField,
            daField, diField, da2Field, di2Field, radiusField, diameterField);
    }

    /**
     * One binding per component, so 15 in all, including the two check boxes bound to the
     * radial-holes and longitudinal-slots properties.
     */
    private void initBindings() {
        PresentationModelBinder binder = Binders.binderFor(model);
        binder.bindBeanProperty(Segment.PROPERTY_IDENTIFIER).to(identifierField);
        binder.bindBeanProperty(Segment.PROPERTY_PTI).to(ptiField);
        binder.bindBeanProperty(Segment.PROPERTY_POWER).to(powerField);
        binder.bindBeanProperty(Segment.PROPERTY_LEN).to(lenField);
        binder.bindBeanProperty(Segment.PROPERTY_DA).to(daField);
        binder.bindBeanProperty(Segment.PROPERTY_DI).to(diField);
        binder.bindBeanProperty(Segment.PROPERTY_DA2).to(da2Field);
        binder.bindBeanProperty(Segment.PROPERTY_DI2).to(di2Field);
        binder.bindBeanProperty(Segment.PROPERTY_RADIUS).to(radiusField);
        binder.bindBeanProperty(Segment.PROPERTY_DIAMETER).to(diameterField);
        binder.bindBeanProperty(Segment.PROPERTY_LOCATION).to(locationCombo, "(None)");
        binder.bindBeanProperty(Segment.PROPERTY_K_FACTOR).to(kFactorField);
        binder.bindBeanProperty(Segment.PROPERTY_CONNECTION).to(connectionCombo, "(None)");
        binder.bindBeanProperty(Segment.PROPERTY_RADIAL_HOLES).to(holesCheckBox);
        binder.bindBeanProperty(Segment.PROPERTY_LONGITUDINAL_SLOTS).to(slotsCheckBox);
    }

    /**
     * Applies the same padding, breakpoints and S and M/L/XL block renderers that FlangeEditorView
     * uses, and returns the panel without any command area.
     */
    JComponent buildContent() {
        FormPanel formPanel = new FormPanel(buildForm());
        formPanel.setPadding(SkeletonPaddings.EDITOR);
        formPanel.setBreakpoints(SkeletonApplicationModel.getDefaultBreakpoints());
        formPanel.setBlockRenderer_S(SkeletonApplicationModel.getDefaultRenderer_S());
        formPanel.setBlockRenderer_M_L_XL(SkeletonApplicationModel.getDefaultRenderer_M_L_XL());
        return formPanel;
    }

    /**
     * Full-width items use span 2 and unit items use span 1. The Diameters rows pair da with da2
     * and di with di2 under shared row labels. In Criteria, combo places the holes and slots check
     * boxes together after the connection item. The len label has no underscore, so it gets no
     * mnemonic.
     */
    private Form buildForm() {
        return new Form.Builder()
            .beginGroup().title("Segment")
            .beginItem().label("Id_entifier").component(identifierField).span(2).endItem()
            .beginItem()
            .label("Po_wer").component(powerField).unit("kW").span(1)
            .endItem()
            .beginItem()
            .label("_PTI").component(ptiField).unit("kW").span(1)
            .endItem()
            .beginItem()
            .label("len").component(lenField).unit("mm").span(1)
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
            .beginItem().label("Co_nnection").component(connectionCombo).span(2).endItem()
            .combo(holesCheckBox, slotsCheckBox)
            .endGroup()
            .build();
    }

}
