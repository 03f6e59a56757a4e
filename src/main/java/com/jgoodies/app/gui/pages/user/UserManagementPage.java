/*
 * Shows user accounts and user roles as two secondary tabs of one page. The constructor keeps both
 * lists, sets the page title from the localized resources and hands buildTabs to the page as the
 * tab factory. buildTabs gives the same account and role lists to both tab models, and each model
 * is wrapped by its own view.
 */
package com.jgoodies.app.gui.pages.user;

import com.jgoodies.app.domain.user.UserAccount;
import com.jgoodies.app.domain.user.UserRole;
import com.jgoodies.common.jsdl.i18n.Resources;
import com.jgoodies.fluent.pages.SecondaryTabsPage;
import com.jgoodies.fluent.pivots.Pivot;
import com.jgoodies.fluent.pivots.PivotModel;

import java.util.List;

/**
 * A page that displays all user accounts and user roles associated to these users.
 */
public class UserManagementPage extends SecondaryTabsPage {

    /**
     * Looked up once when the class loads and shared by every instance for the title and the pivot
     * labels.
     */
    private static UserManagementResources resources = Resources.get(UserManagementResources.class);

    private final List<UserAccount> konten;
    private final List<UserRole> rollen;

    public UserManagementPage(List<UserAccount> konten, List<UserRole> rollen) {
        this.konten = konten;
        this.rollen = rollen;
        setDisplayString(resources.pageName);
        setTabs(this::buildTabs);
    }

    public boolean isPinEnabled() {
        return false;
    }

    /**
     * Called to build the secondary tabs.
     */
    private PivotModel buildTabs() {
        // Each call builds fresh models and views, so nothing from an earlier build is reused.
        UserAccountsTabModel benutzerkontenModel = new UserAccountsTabModel(konten, rollen);
        UserAccountsTabView benutzerkontenView = new UserAccountsTabView(benutzerkontenModel);
        UserRoleTabModel benutzerrollenModel = new UserRoleTabModel(konten, rollen);
        UserRoleTabView benutzerrollenView = new UserRoleTabView(benutzerrollenModel);
        return new PivotModel.Builder()
                .beginPivot().text(resources.accounts_pivot).content(benutzerkontenView.buildPanel()).endPivot()
                .beginPivot().text(resources.roles_pivot).content(benutzerrollenView.buildPanel()).endPivot()
                .build();

    }

}
