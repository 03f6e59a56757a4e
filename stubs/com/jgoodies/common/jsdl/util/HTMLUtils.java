// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.jsdl.util;

import javax.swing.text.html.HTMLEditorKit;

/**
 * Helps with the style sheet shared by all HTML text components.
 */
public final class HTMLUtils {

    private HTMLUtils() {
    }

    /**
     * Adds a CSS rule to the default style sheet that every {@link HTMLEditorKit} shares.
     *
     * @param rule a CSS rule, for example {@code "ol { margin-left: 20px; }"}
     */
    public static void addRuleToSharedStyleSheet(String rule) {
        new HTMLEditorKit().getStyleSheet().addRule(rule);
    }

}
