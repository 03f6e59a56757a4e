/*
 * Builds an in-memory sample Project with a filled description and three shafts, each holding
 * segments and flanges configured by small private helpers. Project.readFrom relies on
 * createSample, so every read returns a fresh, identical sample attached to the given file.
 */
package com.jgoodies.skeleton.domain;

/**
 * Helps to create sample projects.
 */
public final class ProjectFactory {


    // Instance Creation **********************************************

    private ProjectFactory() {
    }


    // Factory Methods ************************************************

    public static Project createSample() {
        // The constructor name is replaced when fillDescription sets the description name, and
        // since Project.getName reads from the description, the sample reports "Sample Project".
        Project project = new Project("Unnamed Project");
        fillDescription(project.getDescription());

        // Builds three shafts with one, two and three segments and two, two and one flanges; the
        // shaft variable is reused, but each instance is added to the project before it is
        // reassigned.
        Shaft shaft = createShaft("Propeller Shaft1");
        shaft.addComponent(createSegment("Segment 1"));
        shaft.addComponent(createFlange("Flange 1a"));
        shaft.addComponent(createFlange("Flange 1b"));
        project.addShaft(shaft);

        shaft = createShaft("Intermediate Shaft");
        shaft.addComponent(createSegment("Segment 2a"));
        shaft.addComponent(createSegment("Segment 2b"));
        shaft.addComponent(createFlange("Flange 2a"));
        shaft.addComponent(createFlange("Flange 2b"));
        project.addShaft(shaft);

        shaft = createShaft("Propeller Shaft2");
        shaft.addComponent(createSegment("Segment 3a"));
        shaft.addComponent(createSegment("Segment 3b"));
        shaft.addComponent(createSegment("Segment 3c"));
        shaft.addComponent(createFlange("Flange 3a"));
        project.addShaft(shaft);

        return project;
    }


    // Helper Code ****************************************************

    private static void fillDescription(Description description) {
        // All eleven Description fields get a value here, so a sample never shows a null status or
        // project type.
        description.setName("Sample Project");
        description.setCompanyName("Northwind Shipping");
        description.setOrderNo("583-992/2002");
        description.setContactPerson("Buzz Lightyear");
        description.setReferenceNo("32098");
        description.setInspector("Clouseau");
        description.setStatus(Description.Status.IN_PROGRESS);
        description.setRegisterNo("22067");
        description.setShipyard("Eastport\u202f+Sons");
        description.setHullNumbers("472");
        description.setProjectType(Description.ProjectType.NEW_BUILDING);
    }


    /**
     * Every shaft gets the same material and ice class, so shafts differ only by identifier and
     * contents.
     */
    private static Shaft createShaft(String identifier) {
        Shaft shaft = new Shaft(identifier);
        shaft.setMaterial(Constants.Material.C45E);
        shaft.setIceClass(Constants.IceClass.E1);
        return shaft;
    }


    /**
     * Each segment gets the same location, connection material and radial holes set to true; its
     * numeric fields stay at 0.
     */
    private static Segment createSegment(String identifier) {
        Segment segment = new Segment(identifier);
        segment.setLocation(Constants.Location.PROPELLER_NUT_THREAD);
        segment.setConnection(Constants.Material.C45E);
        segment.setRadialHoles(true);
        return segment;
    }


    /**
     * Flanges get only a location and a material; their numeric properties keep their defaults.
     */
    private static Flange createFlange(String identifier) {
        Flange flange = new Flange(identifier);
        flange.setLocation(Constants.Location.SHAFT_TAPER);
        flange.setMaterial(Constants.Material.BOLT);
        return flange;
    }

}
