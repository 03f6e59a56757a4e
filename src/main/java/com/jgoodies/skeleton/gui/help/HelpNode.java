/*
 * Holds one entry of the help tree: either a named chapter, which groups topics and has no URL, or
 * a topic that points at a help page on the classpath. Factory methods choose the kind. The tree
 * renderer reads isChapter and getIcon, and toString supplies the text shown for the node.
 */
package com.jgoodies.skeleton.gui.help;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;

import java.net.URL;

import javax.swing.Icon;

/**
 * Represents an item that can be chosen in the help page.<p>
 *
 */
public final class HelpNode {

    private static final ResourceMap RESOURCES = Application.getResourceMap(HelpNode.class);


    /**
     * Loaded once, when the class is initialized, and shared by all nodes of each kind.
     */
    private static final Icon CHAPTER_ICON = RESOURCES.getIcon("dynamicHelp.chapter.icon");
    private static final Icon TOPIC_ICON = RESOURCES.getIcon("dynamicHelp.topic.icon");

    private final String name;
    private final NodeType type;
    private final URL url;

    private static enum NodeType {
        CHAPTER, TOPIC
    };

    // Instance Creation *****************************************************

    private HelpNode(String name, NodeType type, URL url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    static HelpNode createChapter(String name) {
        return new HelpNode(name, NodeType.CHAPTER, null);
    }

    static HelpNode createTopic(String name, String path) {
        // Class.getResource treats a leading slash as an absolute classpath path and returns null
        // when no such resource exists, so a topic can carry a null URL.
        URL url = HelpNode.class.getResource(path);
        return new HelpNode(name, NodeType.TOPIC, url);
    }

    static HelpNode createRoot() {
        return createChapter("root"); // NON-NLS
    }

    // Queries *****************************************************

    public boolean isChapter() {
        return type == NodeType.CHAPTER;
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        return name;
    }


    public URL getURL() {
        return url;
    }


    boolean matches(URL aUrl) {
        // aUrl must be non-null because it is dereferenced; chapters, whose URL is null, never
        // match.
        return aUrl.equals(getURL());
    }


    public Icon getIcon(boolean sel) {
        return isChapter() ? CHAPTER_ICON : TOPIC_ICON;
    }


}
