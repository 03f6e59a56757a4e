/*
 * A project selection page that shows two task links, one above the other, on a white form. Both
 * links are created first. Only when a model is given are they bound to the model's actions named
 * "NewProject" and "OpenProject". The page content comes from buildContent, which is handed to
 * setContent as a method reference.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.components.JGHyperlink;
import com.jgoodies.fluent.pages.DefaultPage;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;

import javax.swing.JComponent;

final class SkeletonProjectPage extends DefaultPage {

    // Instance Fields ****************************************************************************

    private final SkeletonDesktopModel model;


    // Components *********************************************************************************

    private JGHyperlink newProjectLink;
    private JGHyperlink openProjectLink;


    // Instantiation ******************************************************************************

    SkeletonProjectPage(SkeletonDesktopModel model) {
        this.model = model;

        initComponents();
        // With a null model the links are still created and laid out but carry no action, so the
        // page can be built without a model.
        if (model != null) {
            initEventHandling();
        }

        setDisplayString("Project selection");
        setTopNavigationBar();
        setContent(this::buildContent);
    }


    // Initialization *****************************************************************************

    private void initComponents() {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        newProjectLink = factory.createTaskLink();
        openProjectLink = factory.createTaskLink();
    }

    private void initEventHandling() {
        // The action keys must match names the model knows. This runs after initComponents because
        // it dereferences both links.
        newProjectLink.setAction(model.getAction("NewProject"));
        openProjectLink.setAction(model.getAction("OpenProject"));
    }


    // Building ***********************************************************************************

    private JComponent buildContent() {
        // One fixed 250dlu left-aligned column. The rows are link, 6dlu gap, link, so the two
        // links go in rows 1 and 3.
        return new FormBuilder()
                .columns ("left:250dlu")
                .rows    ("p, 6dlu, p")
                .background(Color.WHITE)
                .padding (Paddings.DLU14)
                .add(newProjectLink).xy     (1, 1)
                .add(openProjectLink).xy    (1, 3)
                .build();
    }
}
