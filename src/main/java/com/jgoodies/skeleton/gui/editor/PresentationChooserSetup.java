/*
 * Creates one editor model and view for each of the Description, Shaft, Segment and Flange domain
 * types, giving each model its matching validator. It then registers each model together with its
 * built component with the desktop's presentation chooser, keyed by the domain class.
 */
package com.jgoodies.skeleton.gui.editor;

import com.jgoodies.skeleton.domain.Description;
import com.jgoodies.skeleton.domain.Flange;
import com.jgoodies.skeleton.domain.Segment;
import com.jgoodies.skeleton.domain.Shaft;
import com.jgoodies.skeleton.domain.validation.DescriptionValidator;
import com.jgoodies.skeleton.domain.validation.FlangeValidator;
import com.jgoodies.skeleton.domain.validation.SegmentValidator;
import com.jgoodies.skeleton.domain.validation.ShaftValidator;
import com.jgoodies.skeleton.gui.application.SkeletonDesktopModel;
import com.jgoodies.skeleton.gui.application.SkeletonPresentationChooser;

/**
 * Holds only the static setup method.
 */
public final class PresentationChooserSetup {

    private PresentationChooserSetup() {
        // Utility class; not instantiable
    }

    /**
     * Each view is constructed, and so bound to its model, before its component is handed to the
     * chooser.
     */
    public static void setup() {
        DescriptionEditorModel descriptionModel = new DescriptionEditorModel(new DescriptionValidator());
        DescriptionEditorView descriptionView = new DescriptionEditorView(descriptionModel);

        ShaftEditorModel shaftModel = new ShaftEditorModel(new ShaftValidator());
        ShaftEditorView shaftView = new ShaftEditorView(shaftModel);

        SegmentEditorModel segmentModel = new SegmentEditorModel(new SegmentValidator());
        SegmentEditorView segmentView = new SegmentEditorView(segmentModel);

        FlangeEditorModel flangeModel = new FlangeEditorModel(new FlangeValidator());
        FlangeEditorView flangeView = new FlangeEditorView(flangeModel);

        SkeletonPresentationChooser presentationChooser = SkeletonDesktopModel.getInstance().getPresentationChooser();
        presentationChooser.register(Description.class, descriptionModel, descriptionView.buildContent());
        presentationChooser.register(Shaft.class, shaftModel, shaftView.buildContent());
        presentationChooser.register(Segment.class, segmentModel, segmentView.buildContent());
        // Flange registers the result of buildPanel, which adds the command links and buttons. The
        // other three register buildContent.
        presentationChooser.register(Flange.class, flangeModel, flangeView.buildPanel());
    }

}
