package com.jgoodies.skeleton.gui.application;

import com.jgoodies.common.jsdl.action.ActionGroup;
import com.jgoodies.fluent.appbar.CommandBar;
import com.jgoodies.fluent.pages.DefaultPage;
import com.jgoodies.navigation.IAppBar;

import javax.swing.JComponent;

/**
 * Represents the slave of the master-detail view. The title and the content of the page
 * have to be provided explicitly - they change based on the selected domain object.
 */
final class SkeletonEditorPage extends DefaultPage {

    private final SkeletonDesktopModel desktopModel;

    SkeletonEditorPage(SkeletonDesktopModel desktopModel,
                       JComponent content) {
        this.desktopModel = desktopModel;
        setDisplayString("Editor");
        // The initial app bar is built lazily and holds no context actions.
        setTopAppBar(() -> buildAppBar(null));
        setContent(content);
    }


    void setContextActions(ActionGroup contextActions) {
        // Every change rebuilds the whole bar; a null group leaves only the global actions.
        setTopAppBar(buildAppBar(contextActions));
    }

    /**
     * @return App bar on the detail panel with context actions.
     */
    private IAppBar buildAppBar(ActionGroup contextActions) {
        CommandBar bar = new CommandBar.Builder()
                .location(IAppBar.Location.TOP)
                .showDisabledButtons()
                .actionTextsHidden(true)
                .content(getPageModel())
                .build();
        // Add the context actions of the active editor model
        if (contextActions != null)
            bar.addPrimary(contextActions);

        // Global actions are added after the context actions on every rebuild.
        desktopModel.addGlobalActionsTo(bar);
        return bar;
    }

}
