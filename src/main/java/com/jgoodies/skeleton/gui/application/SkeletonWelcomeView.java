/*
 * Builds a fixed-width white panel with a header, an instructions text and two task links wired to
 * the desktop model's new-project and open-project actions. Static texts come from the class's
 * resource map, which is loaded once for the class. Components are created in the constructor, and
 * buildContent only lays them out.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.components.JGHyperlink;
import com.jgoodies.framework.handler.ActionObjectHandler;
import com.jgoodies.framework.handler.Handlers;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;

/**
 * Builds the view shown if no project is open.
 * Offers two links for creating a new project or open an existing one.
 * 
 */
final class SkeletonWelcomeView {

	private static final ResourceMap RESOURCES = Application.getResourceMap(SkeletonWelcomeView.class);

	private final SkeletonDesktopModel model;

	private Component headerLabel;
	private Component instructionsArea;
	private JGHyperlink newProjectLink;
	private JGHyperlink openProjectLink;

	SkeletonWelcomeView(SkeletonDesktopModel model) {
		this.model = model;
		initComponents();
		// With a null model the links are created but get no action, so they stay inert.
		if (model != null) {
			initEventHandling();
		}
	}

	private void initComponents() {
		JGComponentFactory factory = JGComponentFactory.getCurrent();
		headerLabel = factory.createHeaderLabel(RESOURCES.getString("header.text"));
		instructionsArea = factory.createStaticText(RESOURCES.getString("instructions.text"));
		newProjectLink = factory.createTaskLink();
		openProjectLink = factory.createTaskLink();
	}

	private void initEventHandling() {
		ActionObjectHandler handler = Handlers.handlerFor(model);
		handler.action(SkeletonDesktopModel.ACTION_NEW_PROJECT).setTo(newProjectLink);
		handler.action(SkeletonDesktopModel.ACTION_OPEN_PROJECT).setTo(openProjectLink);
	}

	JComponent buildContent() {
		return new FormBuilder()
				.columns("left:250dlu")
				.rows("p, $pg, p, 9dlu, p, 6dlu, p")
				.background(Color.WHITE)
				.padding(Paddings.DLU14)
				.add(headerLabel).xy(1, 1)
				.add(instructionsArea).xy(1, 3)
				.add(newProjectLink).xy(1, 5)
				.add(openProjectLink).xy(1, 7)
				.build();
	}

}
