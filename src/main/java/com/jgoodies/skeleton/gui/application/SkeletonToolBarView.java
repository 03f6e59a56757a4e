/*
 * Assembles the main tool bar from actions that SkeletonDesktopModel provides by key, in three
 * clusters separated by large gaps (open, save and print; add shaft, flange and segment; delete).
 * Glue then pushes the help button to the far end. The help button is built separately because its
 * action comes from the application model, not from the desktop model that serves as action
 * provider.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.components.JGToolBarButton;
import com.jgoodies.components.util.OSXComponentProperties;
import com.jgoodies.framework.builder.ToolBarBuilder;
import com.jgoodies.looks.BorderStyle;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * A component composite that builds and updates the main tool bar.
 * 
 */
final class SkeletonToolBarView {

	private final SkeletonApplicationModel applicationModel;
	private final SkeletonDesktopModel desktopModel;

	SkeletonToolBarView(SkeletonApplicationModel applicationModel, SkeletonDesktopModel desktopModel) {
		this.applicationModel = applicationModel;
		this.desktopModel = desktopModel;
	}

	JToolBar buildToolBar() {
		Action helpAction = applicationModel.getAction(SkeletonApplicationModel.ACTION_SHOW_HELP_CONTENTS);
		JButton helpButton = new JGToolBarButton(helpAction);
		// Flags the button through OSXComponentProperties as the help button for macOS.
		OSXComponentProperties.setHelpButton(helpButton);
		// Both client properties ask for a separator border, one read by the JGoodies Windows look
		// and the other by the Plastic look.
		return new ToolBarBuilder().actionProvider(desktopModel)
				.clientProperty("jgoodies.windows.borderStyle", BorderStyle.SEPARATOR)
				.clientProperty("Plastic.borderStyle", BorderStyle.SEPARATOR).registerKeyboardActions(true).gap(2)
				.action(SkeletonDesktopModel.ACTION_OPEN_PROJECT)
				.action(SkeletonDesktopModel.ACTION_SAVE)

				.action(SkeletonDesktopModel.ACTION_PRINT).largeGap()
				.action(SkeletonDesktopModel.ACTION_ADD_SHAFT)
				.action(SkeletonDesktopModel.ACTION_ADD_FLANGE)
				.action(SkeletonDesktopModel.ACTION_ADD_SEGMENT)

				.action(SkeletonDesktopModel.ACTION_DELETE).largeGap()

				.glue().button(helpButton).gap(2)

				.build();
	}

}
