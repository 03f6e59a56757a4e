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
		Action helpAction = applicationModel.getAction("HelpContents");
		JButton helpButton = new JGToolBarButton(helpAction);
		// The help action comes from the application model; every other name below is resolved by
		// the desktop model.
		OSXComponentProperties.setHelpButton(helpButton);
		// Both border-style properties are set so the separator border applies under either look.
		// The glue pushes the help button to the right end.
		return new ToolBarBuilder().actionProvider(desktopModel)
				.clientProperty("jgoodies.windows.borderStyle", BorderStyle.SEPARATOR)
				.clientProperty("Plastic.borderStyle", BorderStyle.SEPARATOR).registerKeyboardActions(true).gap(2)
				.action("OpenProject")
				.action("Save")

				.action("Print").largeGap()
				.action("AddShaft")
				.action("AddFlange")
				.action("AddSegment")

				.action("Delete").largeGap()

				.glue().button(helpButton).gap(2)

				.build();
	}

}
