/*
 * Shows the current dynamic help page as read-only HTML, with a toolbar button that closes the
 * help view. The constructor takes the HelpModel from the desktop model and builds the editor pane
 * and button. Only when both models exist does it bind the button to the desktop's close-help
 * action and listen for help page changes. Each change of the help page property loads the new URL
 * into the editor pane.
 */
package com.jgoodies.skeleton.gui.help;

import com.jgoodies.components.JGToolBarButton;
import com.jgoodies.framework.builder.ToolBarBuilder;
import com.jgoodies.framework.handler.ActionObjectHandler;
import com.jgoodies.framework.handler.Handlers;
import com.jgoodies.framework.handler.ObjectHandler;
import com.jgoodies.skeleton.gui.application.SkeletonDesktopModel;

import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JToolBar;

/**
 * Builds the GUI for a dynamic help page.
 */
public final class HelpContentView {

    private final SkeletonDesktopModel desktopModel;
    private final HelpModel dynamicHelpModel;

    private JButton toolBarButton;
    private JEditorPane editorPane;


    // Instance Creation ****************************************************

    public HelpContentView(SkeletonDesktopModel desktopModel) {
        this.desktopModel = desktopModel;
        // Null-tolerant, so the view can be built without a desktop model; it then has components
        // but no event handling.
        this.dynamicHelpModel = desktopModel == null ? null : desktopModel.getHelpModel();
        initComponents();
        if (desktopModel != null && dynamicHelpModel != null) {
            initEventHandling();
        }
    }


    // Component Initialization ********************************************

    private void initComponents() {
        toolBarButton = new JGToolBarButton();

        editorPane = new JEditorPane();
        editorPane.setMargin(new Insets(10, 10, 5, 2));
        editorPane.setEditable(false);
        editorPane.setContentType("text/html");
    }

    private void initEventHandling() {
        ActionObjectHandler handler = Handlers.handlerFor(desktopModel);
        // The button's text, icon and behavior come from the desktop model's close-help action.
        handler.action(SkeletonDesktopModel.ACTION_CLOSE_HELP_VIEW).setTo(toolBarButton);

        ObjectHandler viewHandler = Handlers.handler();
        viewHandler
            .propertyChangeListener(HelpModel.PROPERTY_HELP_PAGE, this::onHelpPageChanged)
            .addTo(dynamicHelpModel);
    }


    // Event Handling *******************************************************

    private void onHelpPageChanged(PropertyChangeEvent evt) {
        // The new value is the page URL published by HelpModel and may be null.
        URL helpURL = (URL) evt.getNewValue();
        try {
            editorPane.setPage(helpURL);
        } catch (IOException e) {
            // JEditorPane.setPage throws IOException for a null or unreadable page, so a null URL
            // is ignored silently and only a real URL that fails to load is logged.
            if (helpURL != null) {
                Logger.getLogger("HelpContentView").severe(
                        "Can't show help URL: " + helpURL); // NOI18N
            }
        }
    }


    // Content Building *****************************************************

    public JToolBar buildToolBar() {
        return new ToolBarBuilder().button(toolBarButton).build();
    }

    public JComponent buildContent() {
        return editorPane;
    }

}
