// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.layout;

/**
 * Places a component in a {@link FormLayout}: first column and row (from 1), spans,
 * and optional alignments {@code "h, v"} such as {@code "left, fill"}.
 */
public final class CellConstraints {

    final int x;
    final int y;
    final int w;
    final int h;
    final FormSpec.Align hAlign;
    final FormSpec.Align vAlign;

    /**
     * @param alignments {@code "h, v"}, or null to use the column and row alignments
     */
    public CellConstraints(int x, int y, int w, int h, String alignments) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        String[] parts = alignments == null ? null : alignments.split(",");
        hAlign = parts == null ? null : align(parts, 0, true, alignments);
        vAlign = parts == null ? null : align(parts, 1, false, alignments);
    }

    private static FormSpec.Align align(String[] parts, int i, boolean horizontal, String text) {
        FormSpec.Align align = parts.length == 2 ? FormSpec.Align.parse(parts[i], horizontal) : null;
        if (align == null) {
            throw new IllegalArgumentException("Illegal cell alignments \"" + text + "\".");
        }
        return align;
    }

}
