/*
 * Shows four preference check boxes and binds each one to a property of the shared
 * PreferencesModel. The constructor builds the boxes, binds them, sets the title, and registers a
 * builder that lays out the form. When Done is triggered, the model handles the event first, and
 * then the page navigates back.
 */
package com.jgoodies.skeleton.gui.preferences;

import com.jgoodies.app.gui.pages.EditorPage;
import com.jgoodies.binding.binder.Binders;
import com.jgoodies.binding.binder.PresentationModelBinder;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.dialogs.basics.BasicVerification;
import com.jgoodies.fluent.FluentLayouts;
import com.jgoodies.layout.builder.FormBuilder;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * The skeleton preferences editor page.
 */
public final class SkeletonPreferencesPage extends EditorPage {

    private final PreferencesModel model;
    private final JGComponentFactory factory;

    private JCheckBox optimizeForScreenReaderBox;
    private JCheckBox showTipsBox;
    private JCheckBox autoExpandBox;
    private JCheckBox autoCollapseBox;


    public SkeletonPreferencesPage(PreferencesModel model) {
        this.model        = model;
        this.factory      = JGComponentFactory.getCurrent();
        // The boxes must exist before initBindings runs, because the binder attaches to these
        // instances.
        initComponents();
        initBindings();
        setDisplayString("Settings");
        // The method reference defers layout until the page asks for content, by which time every
        // box is already created and bound.
        setContent(this::buildContent);
    }


    // Action Callbacks *******************************************************

    @Override
    protected void onDonePerformed(ActionEvent evt) {
        // The model processes Done before the page leaves.
        model.onDonePerformed(evt);
        getPageModel().goBack(evt);
    }


    // Initializing ***********************************************************

    private void initComponents() {
        // The underscore marks the mnemonic character for the factory.
        optimizeForScreenReaderBox = factory.createCheckBox("_Optimize for screen reader");
        showTipsBox = factory.createCheckBox(BasicVerification.SHOW_TIPS_ON_STARTUP.getMarkedText(Locale.ENGLISH));
        autoExpandBox = factory.createCheckBox("Auto _expand selected node");
        autoCollapseBox = factory.createCheckBox("Auto _collapse deselected nodes");
    }

    private void initBindings() {
        PresentationModelBinder binder = Binders.binderFor(model);
        // Three bindings use literal bean property names, so renaming a model accessor breaks them
        // silently. The show-tips binding uses the model's constant instead.
        binder.bindBeanProperty("optimizedForScreenReader").to(optimizeForScreenReaderBox);
        binder.bindProperty(PreferencesModel.PROPERTY_SHOW_TIPS_ON_STARTUP).to(showTipsBox);
        binder.bindBeanProperty("expandSelectedPaths").to(autoExpandBox);
        binder.bindBeanProperty("collapseDeselectedPaths").to(autoCollapseBox);
    }


    // Building ***************************************************************

    private JComponent buildContent() {
        // The row spec "p, 3*($lg, p)" expands to seven rows. The boxes sit in rows 1, 3, 5 and 7,
        // with large gaps between them.
        return new FormBuilder()
                .columns("pref")
                .rows("p, 3*($lg, p)")
                .padding(FluentLayouts.CONTENT_PADDING_DEFAULT)
                .add(optimizeForScreenReaderBox).xy(1, 1)
                .add(showTipsBox).xy(1, 3)
                .add(autoExpandBox).xy(1, 5)
                .add(autoCollapseBox).xy(1, 7)
                .focusGroup(optimizeForScreenReaderBox, showTipsBox, autoExpandBox, autoCollapseBox)
                .build();
    }

}
