/*
 * Provides the read-only messages pane shown below the editor: a white, non-editable text area
 * inside a stripped scroll pane, under a top command bar whose single action is looked up as
 * "HideMessages" in the desktop model. The constructor fills the area with placeholder text, and
 * setText replaces the whole text each time. initComponents has to run first, because contentArea
 * is null until then and is wrapped by the scroll pane right after.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.common.swing.ScreenScaling;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.fluent.appbar.CommandBar;
import com.jgoodies.fluent.pages.DefaultPage;
import com.jgoodies.navigation.IAppBar;

import java.awt.Color;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Messages pane below the editor, showing a read-only text.
 */
public final class SkeletonMessagesPage extends DefaultPage {

    private final SkeletonDesktopModel desktopModel;

    private JTextArea contentArea;


    /**
     * Creates page and builds the subviews.
     */
    public SkeletonMessagesPage(SkeletonDesktopModel desktopModel) {
        this.desktopModel = desktopModel;

        // Must come before the scroll pane is created, which wraps contentArea.
        initComponents();
        setDisplayString("Messages");
        setTopAppBar(this::buildAppBar);
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        JScrollPane scrollPane = factory.createStrippedScrollPane(contentArea);
        setContent(scrollPane);
        setText("Messages go here: log, validation, computation results…");
    }


    // Instance Creation ****************************************************

    private void initComponents() {
        // Five rows by twenty columns sets the preferred size, which the desktop page's
        // "fill:pref" messages row uses as its height.
        contentArea = new JTextArea(5, 20);
        contentArea.setMargin(ScreenScaling.physicalInsets(16, 24, 5, 2));
        contentArea.setEditable(false);
        contentArea.setBackground(Color.WHITE);
    }


    // Public API ***********************************************************

    /**
     * Sets the page's content.
     */
    public void setText(String text) {
        // Replaces the whole text; nothing is appended to earlier messages.
        contentArea.setText(text);
    }


    // Building *************************************************************

    /**
     * Builds this page's app bar.
     */
    private IAppBar buildAppBar() {
        return new CommandBar.Builder()
                .location(IAppBar.Location.TOP)
                .actionTextsHidden(true)
                .showDisabledButtons()
                .content(getPageModel())
                .primary(desktopModel.getAction("HideMessages"))
                .build();
    }

}
