/*
 * A welcome page that shows a "Welcome" header, instruction text read from this class's resource
 * map under "instructions.text", and a "Proceed" task link. The link's listener is attached only
 * when a model is given. Clicking it asks the application's root page model to navigate to a new
 * SkeletonProjectPage built with the same model. The components exist before the content builder
 * is passed to setContent.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.components.JGHyperlink;
import com.jgoodies.fluent.FluentLayouts;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.navigation.Page;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JComponent;

/**
 * A page which informs the user about the next steps
 * and lets the user proceed to the project selection.
 */
final class SkeletonWelcomePage extends Page.BasicPage {

    /**
     * The resource map is looked up once, when the class is initialized, and shared by all
     * instances.
     */
    private static final ResourceMap RESOURCES = Application.getResourceMap(SkeletonWelcomePage.class);


    // Instance Fields ****************************************************************************

    private final SkeletonDesktopModel model;


    // Components *********************************************************************************

    private Component headerLabel;
    private Component instructionsArea;
    private JGHyperlink proceedLink;


    // Instantiation ******************************************************************************

    SkeletonWelcomePage(SkeletonDesktopModel model) {
        this.model = model;

        initComponents();
        // With a null model the Proceed link gets no listener, so clicking it does nothing.
        if (model != null) {
            initEventHandling();
        }

        setContent(this::buildContent);
    }


    // Initialization *****************************************************************************

    private void initComponents() {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        headerLabel      = factory.createHeaderLabel("Welcome");
        instructionsArea = factory.createStaticText(RESOURCES.getString("instructions.text"));
        proceedLink      = factory.createTaskLink();
        proceedLink.setText("Proceed");
    }

    private void initEventHandling() {
        proceedLink.addActionListener(this::onProceedPerformed);
    }


    // Event Handling *****************************************************************************

    private void onProceedPerformed(ActionEvent evt) {
        // Each click creates a fresh project page and passes on the triggering event. Because the
        // same model is handed over, both pages act on one desktop model.
        SkeletonApplicationModel.getInstance().getRootPageModel().navigate(
                evt,
                new SkeletonProjectPage(model));
    }


    // Building ***********************************************************************************

    private JComponent buildContent() {
        // The first column holds all components at 250dlu, and a growing second column takes the
        // spare width. The rows are header, paragraph gap, instructions, 9dlu, link, then a
        // growing gap that absorbs extra height. The link is right-aligned inside column 1, so it
        // sits at that column's right edge.
        return new FormBuilder()
                .columns ("left:250dlu, right:pref:grow")
                .rows    ("p, $pg, p, 9dlu, p, 6dlu:grow, p")
                .padding (FluentLayouts.CONTENT_PADDING_DEFAULT)
                .background(Color.WHITE)
                .add(headerLabel).xy        (1, 1)
                .add(instructionsArea).xy   (1, 3)
                .add(proceedLink).xy        (1, 5, "right, center")
                .build();
    }

}
