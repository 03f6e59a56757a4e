/*
 * Acts as a facade over per-type editor models: icon, title, context actions and content are
 * always resolved, through the desktop's presentation chooser, for whatever the navigation model
 * currently has selected. The navigation model drives it. onSelectionChanging lets the old editor
 * confirm or save before a switch. For an accepted selection, onSelectionTypeChanged moves the
 * title listener and fires all four properties, and only after that does onSelectionChanged load a
 * deep copy of the new selection into its editor. Views such as the desktop view observe only this
 * bean.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.common.base.Objects;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.common.jsdl.action.ActionGroup;
import com.jgoodies.skeleton.gui.editor.AbstractEditorModel;
import com.jgoodies.skeleton.gui.node.NavigationNode;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.EventObject;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * The main editor area model.
 * Accesses the corresponding model depending on the type
 * of the currently selected node object graph.
 */
public final class SkeletonEditorModel extends Bean {

    // Constants **********************************************************************************

    static final String PROPERTY_ICON            = "icon";
    /**
     * These names are the property keys the desktop view subscribes to.
     */
    static final String PROPERTY_TITLE           = "title";
    static final String PROPERTY_CONTEXT_ACTIONS = "contextActions";
    static final String PROPERTY_CONTENT         = "content";


    // Instance Fields ****************************************************************************

    private final SkeletonDesktopModel    mainModel;
    /**
     * Stored once so that the identical listener object can later be removed; a new method
     * reference would not match the registered one.
     */
    private final PropertyChangeListener   selectionTitleChangeHandler;

    // Instance Creation **************************************************************************

    SkeletonEditorModel(SkeletonDesktopModel mainModel) {
        this.mainModel = mainModel;
        selectionTitleChangeHandler = this::onSelectionTitleChanged;
    }


    // 'Forwarding' to Selected Sub-Model and View ***************************************************************

    Icon getIcon() { return activeModel().getIcon(); }
    String getTitle() { return activeModel().getTitle(); }
    ActionGroup getContextActions() { return activeModel().getContextActions(); }

    JComponent getContent() {
        return lookUpView(selection());
    }


    // Events of "superior" Models ***************************************************************************

    <T extends Bean> void onSelectionChanging(
            EventObject evt,
            NavigationNode<T> oldNode,
            T         oldSelection,
            Runnable      acceptOperation,
            Runnable      rejectOperation) {
        // With no previous selection there is no editor to consult, so the change is accepted at
        // once.
        if (oldSelection == null) {
            acceptOperation.run();
            return;
        }
        AbstractEditorModel<T> model = lookUpModel(oldSelection);
        // If the old editor agrees, its edited bean is written back into the old tree node before
        // the switch; otherwise the reject operation restores the old selection.
        if (model.showSaveErrorOrConfirmation(evt)) {
            oldNode.setObject(model.getBean());
            acceptOperation.run();
        } else {
            rejectOperation.run();
        }
    }

    <T extends Serializable> void onSelectionChanged(T oldSelection, T newSelection) {
        AbstractEditorModel<T> newModel = lookUpModel(newSelection);
        // The editor works on a deep copy, so the node's own object only changes when an accepted
        // switch writes the edited bean back.
        newModel.setBean(Objects.deepCopy(newSelection));
    }

    <T1, T2> void onSelectionTypeChanged(Class<T1> oldType, Class<T2> newType) {
        AbstractEditorModel<T1> oldModel = lookUpModel(oldType);
        AbstractEditorModel<T2> newModel = lookUpModel(newType);

        // On the first selection oldType is null, so lookUpModel returns null and there is no
        // listener to remove. When both types are equal, the same model has its listener removed
        // and then re-added, so it never holds two copies.
        if (oldModel != null) {
            oldModel.removePropertyChangeListener(PROPERTY_TITLE, selectionTitleChangeHandler);
        }
        firePropertyChange(PROPERTY_ICON, null, getIcon());
        firePropertyChange(PROPERTY_TITLE, null, getTitle());
        firePropertyChange(PROPERTY_CONTEXT_ACTIONS, null, getContextActions());
        firePropertyChange(PROPERTY_CONTENT, null, getContent());

        if (newModel != null) {
            newModel.addPropertyChangeListener(PROPERTY_TITLE, selectionTitleChangeHandler);
        }
    }


    // Events of contained Models ***************************************************************************

    private void onSelectionTitleChanged(PropertyChangeEvent evt) {
        // Fires the active model's current title rather than the event's value.
        firePropertyChange(PROPERTY_TITLE, null, getTitle());
    }


    // Helper Code ***************************************************************************

    private Bean selection() {
        return mainModel.getNavigationModel().getSelectedItem();
    }

    private AbstractEditorModel<?> activeModel() {
        return lookUpModel(selection());
    }

    private <T> AbstractEditorModel<T> lookUpModel(T selection) {
        return mainModel.getPresentationChooser().lookUpModel(selection);
    }

    /**
     * Only this overload handles null; the instance overload above passes its argument straight to
     * the presentation chooser.
     */
    private <T> AbstractEditorModel<T> lookUpModel(Class<T> type) {
        if (type == null)
            return null;
        return mainModel.getPresentationChooser().lookUpModel(type);
    }

    private JComponent lookUpView(Bean selection) {
        return mainModel.getPresentationChooser().lookUpView(selection);
    }

}
