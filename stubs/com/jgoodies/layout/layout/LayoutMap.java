// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.layout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the layout variables that specs name as {@code $name} or {@code ${name}}.
 * Names ignore case. Defaults: {@code lcgap lcg} 3dlu, {@code lgap lg} 3dlu,
 * {@code ngap ng} 2dlu, {@code rgap rg} 4dlu, {@code ugap ug} 7dlu, {@code pgap pg} 7dlu.
 */
public final class LayoutMap {

    private static final LayoutMap ROOT = new LayoutMap();
    private static final Pattern VARIABLE = Pattern.compile("\\$(?:\\{([^}]+)\\}|([\\w-]+))");

    private final Map<String, String> columns = new HashMap<>();
    private final Map<String, String> rows = new HashMap<>();

    private LayoutMap() {
        String[][] defaults = {
            {"3dlu", "lcgap", "lcg", "label-component-gap"},
            {"3dlu", "lgap", "lg", "line-gap"},
            {"2dlu", "ngap", "ng", "narrow-line-gap"},
            {"4dlu", "rgap", "rg", "related-gap"},
            {"7dlu", "ugap", "ug", "unrelated-gap"},
            {"7dlu", "pgap", "pg", "paragraph-gap"}};
        for (String[] entry : defaults) {
            for (int i = 1; i < entry.length; i++) {
                columns.put(entry[i], entry[0]);
                rows.put(entry[i], entry[0]);
            }
        }
    }

    public static LayoutMap getRoot() {
        return ROOT;
    }

    /**
     * Sets a column variable; the value is a column spec and may name other variables.
     */
    public void columnPut(String key, String value) {
        columns.put(key.toLowerCase(Locale.ROOT), value);
    }

    /** Replaces every variable in the text by its expanded value. */
    String expand(String text, boolean horizontal) {
        Matcher m = VARIABLE.matcher(text);
        StringBuilder result = new StringBuilder();
        while (m.find()) {
            String name = m.group(1) != null ? m.group(1) : m.group(2);
            String value = (horizontal ? columns : rows).get(name.toLowerCase(Locale.ROOT));
            if (value == null) {
                throw new IllegalArgumentException(String.format("Unknown %s variable '%s' in \"%s\".",
                    horizontal ? "column" : "row", m.group(), text));
            }
            m.appendReplacement(result, Matcher.quoteReplacement(expand(value, horizontal)));
        }
        return m.appendTail(result).toString();
    }

}
