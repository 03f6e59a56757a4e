/*
 * Holds the localized strings for the user management page, its role table and its account dialog;
 * the page gets an instance via Resources.get, keyed under the UserManagement prefix.
 */
package com.jgoodies.app.gui.pages.user;

import com.jgoodies.common.jsdl.i18n.ResourceProvider;

@ResourceProvider(keyPrefix = "UserManagement")
final class UserManagementResources {

    // Page resources
    String pageName;
    String accounts_pivot;
    String accounts_label;
    String roles_pivot;
    String roles_label;

    // Table resources
    String role_name;
    String role_description;

    // Dialog resources
    String account_windowTitle;
    String account_name_label;
    String account_assignedRoles_label;
    String account_loginName;
    String account_name;
    String account_roles;
}
