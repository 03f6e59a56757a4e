/*
 * Builds the fixed help trees shown by the dynamic help, one per editing context, and registers
 * four of them with a HelpModel keyed by domain class. Each tree has a root with no user object,
 * chapter nodes below it and topic nodes under each chapter, all wrapping HelpNode objects. Topic
 * paths are short names that createTopic expands into classpath HTML resource paths. All trees are
 * built once, when the class is initialized, and the same instances are shared by every caller.
 */
package com.jgoodies.skeleton.gui.help;

import com.jgoodies.skeleton.domain.Description;
import com.jgoodies.skeleton.domain.Flange;
import com.jgoodies.skeleton.domain.Segment;
import com.jgoodies.skeleton.domain.Shaft;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Defines all help sets, which are read by the dynamic help.
 *
 */
public final class HelpSets {

    /**
     * Static fields initialize in declaration order, but URL_PREFIX is a compile-time constant, so
     * it is already set when these builders call createTopic. The welcome set is public but is not
     * among the sets registered below.
     */
    public static final TreeNode WELCOME_HELP_SET = createWelcomeHelpSet();
    public static final TreeNode DESCRIPTION_HELP_SET = createDescriptionHelpSet();
    public static final TreeNode SHAFT_HELP_SET = createShaftHelpSet();
    public static final TreeNode SEGMENT_HELP_SET = createSegmentHelpSet();
    public static final TreeNode FLANGE_HELP_SET = createFlangeHelpSet();

    /**
     * The leading slash makes getResource resolve from the classpath root instead of HelpNode's
     * package.
     */
    private static final String URL_PREFIX = "/com/jgoodies/skeleton/gui/application/resources/help/dynamic/"; // NON-NLS


    // Instance Creation ****************************

    private HelpSets() {
        // Overrides default constructor; prevents instantiation.
    }

    /**
     * helpModel must be non-null; the Description, Shaft, Segment and Flange classes each map to
     * their own shared tree.
     */
    public static void registerHelpSets(HelpModel helpModel) {
        helpModel.registerHelp(Description.class,    DESCRIPTION_HELP_SET);
        helpModel.registerHelp(Shaft.class, SHAFT_HELP_SET);
        helpModel.registerHelp(Segment.class, SEGMENT_HELP_SET);
        helpModel.registerHelp(Flange.class, FLANGE_HELP_SET);
    }


    // Welcome *****************************

    private static TreeNode createWelcomeHelpSet() {
        // The root has no user object, so the navigation renderer skips its custom styling, and
        // the tree keeps it hidden.
        DefaultMutableTreeNode root  = new DefaultMutableTreeNode();
        DefaultMutableTreeNode chapter = createChapter("Help"); // NON-NLS
        chapter	.add(createTopic("Welcome",               "welcome/welcome"));  // NON-NLS
        chapter.add(createTopic("How to use dynamic help",  "welcome/help"));     // NON-NLS
        root.add(chapter);
        // The variable is reused for the second chapter only after the first has been added to the
        // root.
        chapter = createChapter("Getting Started"); // NON-NLS
        chapter.add(createTopic("Create a new project",   "welcome/new"));  // NON-NLS
        chapter.add(createTopic("Open existing project",   "welcome/open"));  // NON-NLS
        root.add(chapter);
        return root;
    }


    // Project *****************************

    private static TreeNode createDescriptionHelpSet() {
        DefaultMutableTreeNode root  = new DefaultMutableTreeNode();
        DefaultMutableTreeNode chapter = createChapter("Help"); // NON-NLS
        chapter.add(createTopic("Project",   "description/project")); // NON-NLS
        chapter.add(createTopic("Manufacturer",   "description/manufacturer")); // NON-NLS
        chapter.add(createTopic("Inspector",   "description/inspector")); // NON-NLS
        chapter.add(createTopic("Ship",   "description/ship")); // NON-NLS
        root.add(chapter);
        return root;
    }


    // Shaft *****************************

    private static TreeNode createShaftHelpSet() {
        DefaultMutableTreeNode root  = new DefaultMutableTreeNode();
        DefaultMutableTreeNode chapter = createChapter("Help"); // NON-NLS
        chapter.add(createTopic("Shaft",               "shaft/general")); // NON-NLS
        chapter.add(createTopic("Comments",       "shaft/comments")); // NON-NLS
        root.add(chapter);
        chapter = createChapter("Samples"); // NON-NLS
        chapter.add(createTopic("Sample1",          "shaft/sample1")); // NON-NLS
        chapter.add(createTopic("Sample2",          "shaft/sample2")); // NON-NLS
        root.add(chapter);
        return root;
    }


    // Segment *****************************

    private static TreeNode createSegmentHelpSet() {
        DefaultMutableTreeNode root  = new DefaultMutableTreeNode();
        DefaultMutableTreeNode chapter = createChapter("Help"); // NON-NLS
        chapter.add(createTopic("Segment",               "segment/general")); // NON-NLS
        chapter.add(createTopic("Diameters",       "segment/diameters")); // NON-NLS
        chapter.add(createTopic("Criteria",          "segment/criteria")); // NON-NLS
        root.add(chapter);
        chapter = createChapter("Samples"); // NON-NLS
        chapter.add(createTopic("Sample1",          "segment/sample1")); // NON-NLS
        root.add(chapter);
        return root;
    }


    // Flange *****************************

    private static TreeNode createFlangeHelpSet() {
        DefaultMutableTreeNode root  = new DefaultMutableTreeNode();
        DefaultMutableTreeNode chapter = createChapter("Help"); // NON-NLS
        chapter.add(createTopic("Flange",               "flange/general")); // NON-NLS
        chapter.add(createTopic("Diameters",       "flange/diameters")); // NON-NLS
        chapter.add(createTopic("Criteria",          "flange/criteria")); // NON-NLS
        chapter.add(createTopic("Bolts",          "flange/bolts")); // NON-NLS
        root.add(chapter);
        chapter = createChapter("Samples"); // NON-NLS
        chapter.add(createTopic("Sample1",          "flange/sample1")); // NON-NLS
        chapter.add(createTopic("Sample2",          "flange/sample2")); // NON-NLS
        root.add(chapter);
        return root;
    }


    // *****************************

    private static DefaultMutableTreeNode createTopic(String name, String path) {
        // Example: "shaft/general" becomes
        // "/com/jgoodies/skeleton/gui/application/resources/help/dynamic/shaft/general.html",
        // which HelpNode then resolves with getResource.
        path = URL_PREFIX + path + ".html"; // NON-NLS
        return new DefaultMutableTreeNode(HelpNode.createTopic(name, path));
    }

    private static DefaultMutableTreeNode createChapter(String name) {
        // Chapters carry no URL, so only topic nodes can lead to a page.
        return new DefaultMutableTreeNode(HelpNode.createChapter(name));
    }


}
