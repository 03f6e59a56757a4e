/*
 * Backs the roles tab: a list view model holds the roles, and its selection drives three actions.
 * Edit and delete start disabled and are enabled only while exactly one role is selected. New and
 * edit show a not-yet-available notice. Delete refuses a role that any account holds; otherwise it
 * asks for confirmation and removes the selected row from the list model. The account list is kept
 * only for that in-use check.
 */
package com.jgoodies.app.gui.pages.user;

import com.jgoodies.app.domain.user.UserAccount;
import com.jgoodies.app.domain.user.UserRole;
import com.jgoodies.app.gui.basics.AppResources;
import com.jgoodies.common.jsdl.action.I18nActionBuilder;
import com.jgoodies.common.jsdl.list.ListViewModel;
import com.jgoodies.dialogs.basics.MessagePaneBuilder;
import com.jgoodies.dialogs.basics.StandardPaneBuilder;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.List;

import javax.swing.Action;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

/**
 * Defines the resources and behavior of the "User Roles" tab.
 */
public final class UserRoleTabModel {

    private final ListViewModel<UserRole> listViewModel;
    /**
     * Read only by inUse, to decide whether a role may be deleted.
     */
    private final List<UserAccount> accounts;

    private Action newAction;
    private Action editAction;
    private Action deleteAction;

    public UserRoleTabModel(List<UserAccount> accounts, List<UserRole> roles) {
        listViewModel = new ListViewModel<>();
        listViewModel.setItems(roles);
        this.accounts = accounts;
        // The actions must exist before the selection listener is added, because the listener
        // enables and disables them.
        initActions();
        initEventHandling();
    }

    // Initialization ****************************************************************

    private void initActions() {
        // The handler needs no instance state, so it is a static method reference.
        newAction = new I18nActionBuilder()
                .handler(UserRoleTabModel::onNewPerformed)
                .resources(AppResources.getResourceMap())
                .id("jgoodies.app.roles.new")
                .build();
        // Starts disabled because no role is selected yet; only onListSelectionChanged enables it.
        editAction = new I18nActionBuilder()
                .handler(this::onEditPerformed)
                .resources(AppResources.getResourceMap())
                .id("jgoodies.app.roles.edit")
                .disabled()
                .build();
        deleteAction = new I18nActionBuilder()
                .handler(this::onDeletePerformed)
                .resources(AppResources.getResourceMap())
                .id("jgoodies.app.roles.delete")
                .disabled()
                .build();
    }

    private void initEventHandling() {
        listViewModel.getSelectionModel().addListSelectionListener(this::onListSelectionChanged);
    }

    // Public API ********************************************************************

    ListModel<UserRole> getDataModel() {
        return listViewModel.getDataModel();
    }

    ListSelectionModel getSelectionModel() {
        return listViewModel.getSelectionModel();
    }

    Action getNewAction() {
        return newAction;
    }

    Action getEditAction() {
        return editAction;
    }

    Action getDeleteAction() {
        return deleteAction;
    }

    // Event Handling ********************************************************************

    private void onListSelectionChanged(ListSelectionEvent evt) {
        // Both actions follow the same rule: enabled for one selected row, disabled for none or
        // several.
        editAction.setEnabled(listViewModel.isSingleSelection());
        deleteAction.setEnabled(listViewModel.isSingleSelection());
    }

    /**
     * Double-clicking a row has the same effect as the edit action.
     */
    void onMouseDoubleClicked(MouseEvent evt) {
        editItem(evt, listViewModel.getSelectedItem());
    }

    private static void onNewPerformed(ActionEvent evt) {
        new StandardPaneBuilder()
                .owner(evt)
                .showNotYetAvailable("Benutzerrolle anlegen");
    }

    private void onEditPerformed(ActionEvent evt) {
        editItem(evt, listViewModel.getSelectedItem());
    }

    /**
     * Runs in three steps: refuse if any account holds the role, ask for confirmation, then remove
     * the row at the selected index.
     */
    private void onDeletePerformed(ActionEvent evt) {
        UserRole role = listViewModel.getSelectedItem();
        if (inUse(role)) {
            new MessagePaneBuilder()
                    .owner(evt)
                    .mainInstructionText("Die Benutzerrolle \"%s\" kann nicht gelöscht werden, weil sie Benutzern zugeordnet ist", role.getDisplayString())
                    .showInformation();
            // Returning here means an assigned role is never removed.
            return;
        }
        boolean proceed = new StandardPaneBuilder()
                .owner(evt)
                .showRiskyDeleteConfirmation("die Benutzerolle \"%s\"", role.getDisplayString());
        // Cancelling the confirmation leaves the list unchanged.
        if (!proceed) {
            return;
        }

        // TODO Store the data
        listViewModel.remove(listViewModel.getSelectedIndex());
    }

    /**
     * Shared by the edit action and by double-click; the event picks the dialog owner, and the
     * dialog only reports that editing is not available.
     */
    private static void editItem(EventObject evt, UserRole rolle) {
        new StandardPaneBuilder()
                .owner(evt)
                .showNotYetAvailable("Benutzerrolle bearbeiten");
    }

    // Helper Code ********************************************************************

    // TODO Move to the domain layer
    private boolean inUse(UserRole role) {
        // True as soon as one account holds the role; an empty account list yields false, so every
        // role can be deleted then.
        return accounts.stream().anyMatch(account -> account.hatRolle(role));
    }

}
