/*
 * Checks that the program's resources are present. The first test scans the main sources as text.
 * OWNER picks the class whose map a file asks for, READ picks each typed read of a literal key,
 * and resolves looks up each key in that class's map and then in SkeletonApplication's map. The
 * other two tests use assertOpens to open every page of the dynamic help sets, and every leaf
 * topic and the home page of the Help Contents help set. The source paths are relative, so the
 * tests need the project root as working directory.
 */
package com.jgoodies.skeleton.gui.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.skeleton.gui.help.HelpNode;
import com.jgoodies.skeleton.gui.help.HelpSets;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.help.HelpSet;
import javax.help.TOCItem;
import javax.help.TOCView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;

/**
 * The resources the program reads: resource map keys, dynamic help pages and the help set of
 * Help Contents.
 */
class ResourcesTest {

    /**
     * Only the first match in a file counts. "getResourceMap(MainView.class)" captures MainView.
     */
    private static final Pattern OWNER = Pattern.compile("getResourceMap\\((\\w+)\\.class\\)");
    /**
     * Captures the getter kind and the literal key: RESOURCES.getIcon("open.icon") gives "Icon"
     * and "open.icon". A key that is built at run time or read through another variable doesn't
     * match, so it goes unchecked.
     */
    private static final Pattern READ =
            Pattern.compile("(?:RESOURCES|getResourceMap\\(\\))\\.get(String|Icon|Image|URL|LocalDate)\\(\"([^\"]+)\"");

    // A key resolves in its class's map or, as once launched, in the application's map.
    @Test
    void everyResourceKeyTheCodeReadsResolves() throws Exception {
        List<String> missing = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Path.of("src/main/java/com/jgoodies/skeleton"))) {
            files = walk.filter(p -> p.toString().endsWith(".java")).toList();
        }
        for (Path file : files) {
            String source = Files.readString(file);
            Matcher owner = OWNER.matcher(source);
            // A file in src/main/java/com/jgoodies/skeleton/gui gives com.jgoodies.skeleton.gui.
            String packageName = Path.of("src/main/java").relativize(file.getParent()).toString().replace('/', '.');
            Class<?> c;
            try {
                // A file that never calls getResourceMap(X.class) has its keys checked against
                // SkeletonApplication's map.
                c = owner.find() ? Class.forName(packageName + "." + owner.group(1)) : SkeletonApplication.class;
            } catch (ClassNotFoundException e) {
                continue; // out of the build (the page classes)
            }
            for (Matcher read = READ.matcher(source); read.find(); ) {
                if (!resolves(c, read.group(1), read.group(2)))
                    missing.add(file.getFileName() + ": " + read.group(2));
            }
        }
        // Comparing with an empty list makes one failure name every missing key, as "File.java:
        // key".
        assertEquals(Collections.emptyList(), missing);
    }

    @Test
    void everyDynamicHelpTopicHasAPage() throws Exception {
        for (TreeNode set : List.of(HelpSets.WELCOME_HELP_SET, HelpSets.DESCRIPTION_HELP_SET,
                HelpSets.SHAFT_HELP_SET, HelpSets.SEGMENT_HELP_SET, HelpSets.FLANGE_HELP_SET)) {
            // The traversal also visits the root and chapter nodes. A node whose user object is
            // null, or a chapter, has no page of its own to open.
            for (var nodes = ((DefaultMutableTreeNode) set).depthFirstEnumeration(); nodes.hasMoreElements(); ) {
                HelpNode item = (HelpNode) ((DefaultMutableTreeNode) nodes.nextElement()).getUserObject();
                if (item != null && !item.isChapter())
                    assertOpens(item.getURL(), item.toString());
            }
        }
    }

    @Test
    void helpContentsHelpSetLoadsWithEveryTopicMapped() throws Exception {
        // The path in the property is resolved relative to the resources folder of
        // SkeletonApplication.
        URL path = Application.getResourceMap(SkeletonApplication.class).getURL("application.helpSetPath");
        HelpSet helpSet = new HelpSet(SkeletonApplication.class.getClassLoader(), path);
        assertOpens(helpSet.getCombinedMap().getURLFromID(helpSet.getHomeID()), "home");
        DefaultMutableTreeNode contents = ((TOCView) helpSet.getNavigatorView("TOC")).getDataAsTree();
        for (var nodes = contents.depthFirstEnumeration(); nodes.hasMoreElements(); ) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            // Only leaves are checked. A leaf without an ID fails, with its name as the message.
            if (node.isLeaf()) {
                TOCItem item = (TOCItem) node.getUserObject();
                assertNotNull(item.getID(), item.getName());
                assertOpens(item.getID().getURL(), item.getName());
            }
        }
    }


    // Helpers ************************************************************************************

    private static boolean resolves(Class<?> c, String kind, String key) {
        // The application map is added explicitly because ResourceMap falls back to it only once
        // an application is launched.
        for (ResourceMap map : List.of(Application.getResourceMap(c), Application.getResourceMap(SkeletonApplication.class))) {
            // The first map that holds the key decides, so the second map isn't tried for that
            // key.
            if (map.getString(key) != null) {
                // A String passes once it is present. A LocalDate must also parse, and a malformed
                // date throws instead of being listed. Icon, Image and URL values pass only if the
                // path names an existing classpath resource.
                return kind.equals("String")
                        || kind.equals("LocalDate") && map.getLocalDate(key) != null
                        || map.getURL(key) != null;
            }
        }
        return false;
    }

    private static void assertOpens(URL url, String what) throws Exception {
        assertNotNull(url, what);
        // Opening the stream proves the target exists. A missing target throws an IOException.
        url.openStream().close();
    }

}
