/*
 * Checks the sample project from ProjectFactory, its description, its three shafts and the order
 * of their components, and how a Project is bound to a file by saveAs and readFrom before save can
 * run.
 */
package com.jgoodies.skeleton.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ProjectTest {

    /**
     * Prefixes each component with S or F, so one list checks both kind and order; anything that
     * is not a Segment is cast to Flange.
     */
    private static String identifierOf(Element element) {
        return element instanceof Segment
                ? "S:" + ((Segment) element).getIdentifier()
                : "F:" + ((Flange) element).getIdentifier();
    }

    @Test
    void sampleHoldsDescriptionAndThreeShaftsWithOrderedComponents() {
        Project project = ProjectFactory.createSample();
        assertEquals("Sample Project", project.getName());
        assertEquals("Northwind Shipping", project.getDescription().getCompanyName());
        assertEquals(Description.Status.IN_PROGRESS, project.getDescription().getStatus());

        List<Shaft> shafts = project.getShafts();
        assertEquals(List.of("Propeller Shaft1", "Intermediate Shaft", "Propeller Shaft2"),
                shafts.stream().map(Shaft::getIdentifier).collect(Collectors.toList()));
        assertEquals(Constants.Material.C45E, shafts.get(0).getMaterial());
        // In the second and third samples the segments come before the flanges.
        assertEquals(List.of("S:Segment 2a", "S:Segment 2b", "F:Flange 2a", "F:Flange 2b"),
                shafts.get(1).getComponents().stream().map(ProjectTest::identifierOf).collect(Collectors.toList()));
        assertEquals(List.of("S:Segment 3a", "S:Segment 3b", "S:Segment 3c", "F:Flange 3a"),
                shafts.get(2).getComponents().stream().map(ProjectTest::identifierOf).collect(Collectors.toList()));
        // assertInstanceOf returns the component already cast, so its flange properties can be
        // read.
        Flange flange = assertInstanceOf(Flange.class, shafts.get(0).getComponents().get(2));
        assertEquals(Constants.Material.BOLT, flange.getMaterial());
        assertEquals(Constants.Location.SHAFT_TAPER, flange.getLocation());
    }

    @Test
    void saveNeedsAFileThatReadFromOrSaveAsBinds() {
        Project project = ProjectFactory.createSample();
        // A new sample has no file and shows "Unsaved" as its name; save without a file throws
        // IllegalStateException.
        assertFalse(project.hasFile());
        assertEquals("Unsaved", project.getFileName());
        assertThrows(IllegalStateException.class, project::save);

        // saveAs binds the file, after which plain save no longer throws and the name is the
        // file's.
        project.saveAs(new File("shafts.prj"));
        project.save();
        assertTrue(project.hasFile());
        assertEquals("shafts.prj", project.getFileName());

        // A project read from a file is bound to it and holds three shafts.
        Project read = Project.readFrom(new File("other.prj"));
        assertEquals("other.prj", read.getFileName());
        assertEquals(3, read.getShafts().size());
    }

}
