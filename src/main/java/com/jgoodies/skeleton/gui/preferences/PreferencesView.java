/*
 * Presents a PreferencesModel as a modal dialog pane of five check boxes with an OK button. The
 * constructor always creates the components, but binds each box to a property and wires OK to the
 * model's action only when the model is non-null. showDialog then lays the boxes out in one column
 * and shows them with OK and Cancel as commit commands.
 */
package com.jgoodies.skeleton.gui.preferences;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.binding.binder.Binders;
import com.jgoodies.binding.binder.PresentationModelBinder;
import com.jgoodies.common.base.SystemUtils;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.dialogs.basics.BasicVerification;
import com.jgoodies.dialogs.core.CommandValue;
import com.jgoodies.dialogs.core.PreferredWidth;
import com.jgoodies.dialogs.core.pane.property.PropertyPaneBuilder;
import com.jgoodies.framework.handler.ActionObjectHandler;
import com.jgoodies.framework.handler.Handlers;
import com.jgoodies.layout.builder.FormBuilder;

import java.util.EventObject;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * A view on the user preferences that can be shown as modal dialog pane.
 */
public final class PreferencesView {

    private static final ResourceMap RESOURCES =
            Application.getResourceMap(PreferencesView.class);

    private final PreferencesModel model;

    private JCheckBox menuVisibleAlwaysBox;
    private JCheckBox optimizeForScreenReaderBox;
    private JCheckBox showTipsBox;
    private JCheckBox autoExpandBox;
    private JCheckBox autoCollapseBox;
    private JButton okButton;

    /**
     * Constructs a <code>PreferencesView</code>
     * for the specified model.
     *
     * @param model the preferences model
     */

    public PreferencesView(PreferencesModel model) {
        this.model = model;
        // Components must exist first because the binding and handler steps reference these
        // fields.
        initComponents();
        if (model != null) {
            initBindings();
            initEventHandling();
        }
    }

    private void initComponents() {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        // The underscore in each text marks the mnemonic letter.
        menuVisibleAlwaysBox =
            factory.createCheckBox("_Show menu always");
        optimizeForScreenReaderBox =
            factory.createCheckBox("_Optimize for screen reader");
        // Uses the English text of the same verification setting that the model reads at
        // construction and writes back on OK.
        showTipsBox =
                factory.createCheckBox(BasicVerification.SHOW_TIPS_ON_STARTUP.getMarkedText(Locale.ENGLISH));
        autoExpandBox =
            factory.createCheckBox("Auto _expand selected node");
        autoCollapseBox =
                factory.createCheckBox("Auto _collapse deselected nodes");
        // Created blank; with a non-null model it gets the model's OK action in initEventHandling.
        okButton = factory.createButton();
    }

    private void initBindings() {
        PresentationModelBinder binder = Binders.binderFor(model);
        // Bean properties belong to the model's deep copy of the preferences, so edits leave the
        // original untouched until OK.
        binder.bindBeanProperty("menuVisibleAlways").to(menuVisibleAlwaysBox);
        binder.bindBeanProperty("optimizedForScreenReader").to(optimizeForScreenReaderBox);
        // Bound to the model's own property rather than the bean, because show-tips is not part of
        // ApplicationPreferences.
        binder.bindProperty(PreferencesModel.PROPERTY_SHOW_TIPS_ON_STARTUP).to(showTipsBox);
        binder.bindBeanProperty(ApplicationPreferences.PROPERTY_EXPAND_SELECTED_PATHS).to(autoExpandBox);
        binder.bindBeanProperty(ApplicationPreferences.PROPERTY_COLLAPSE_DESELECTED_PATHS).to(autoCollapseBox);
    }

    private void initEventHandling() {
        // Only the enabled state changes on macOS; the box keeps its binding.
        menuVisibleAlwaysBox.setEnabled(!SystemUtils.IS_OS_MAC);
        ActionObjectHandler handler = Handlers.handlerFor(model);
        // OK stores the edited copy in the user preferences, reloads the original from them,
        // updates the tips setting, and closes the pane.
        handler.action(PreferencesModel.ACTION_OK).setTo(okButton);
        }

    /**
     * Builds and shows the preferences panel in a modal dialog.
     *
     * @param sender the event that triggered the dialog
     */
    public void showDialog(EventObject sender) {
        // Content is rebuilt on each call, placing the same component instances into a new form.
        new PropertyPaneBuilder()
                .owner(sender)
                .title(RESOURCES.getString("preferences.title"))
                .content(buildContent())
                .commitCommands(okButton, CommandValue.CANCEL)
                .preferredWidth(PreferredWidth.MEDIUM)
                .showDialog();
    }

    private JComponent buildContent() {
        // Odd rows hold the five boxes and the even rows are $lg gaps between them, giving nine
        // rows.
        FormBuilder builder = new FormBuilder()
                .columns("pref")
                .rows("p, $lg, p, $lg, p, $lg, p, $lg, p");
        builder
            .add(menuVisibleAlwaysBox).xy(1, 1)
            .add(optimizeForScreenReaderBox).xy(1, 3)
            .add(showTipsBox).xy(1, 5)
            .add(autoExpandBox).xy(1, 7)
            .add(autoCollapseBox).xy(1, 9);

        // Joins the five boxes in one focus group, in the same top-to-bottom order as the layout.
        builder.focusGroup(menuVisibleAlwaysBox, optimizeForScreenReaderBox, showTipsBox, autoExpandBox, autoCollapseBox);
        return builder.build();
    }

}
