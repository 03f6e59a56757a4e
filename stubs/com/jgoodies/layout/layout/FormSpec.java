// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A column or row spec: {@code [alignment:]size[:resize]}, for example
 * {@code right:[60dlu, pref]}, {@code f:13dlu} or {@code 45dlu:grow(0.5)}.
 * Also decodes spec lists with format arguments, variables and multipliers.
 */
class FormSpec {

    /** Alignments; START is left or top, END is right or bottom. */
    enum Align {
        START, CENTER, END, FILL;

        /** Returns the alignment a word names, or null if it names none. */
        static Align parse(String word, boolean horizontal) {
            switch (word.trim().toLowerCase(Locale.ROOT)) {
                case "f": case "fill": return FILL;
                case "c": case "center": return CENTER;
                case "l": case "left": return horizontal ? START : null;
                case "r": case "right": return horizontal ? END : null;
                case "t": case "top": return horizontal ? null : START;
                case "b": case "bottom": return horizontal ? null : END;
                default: return null;
            }
        }
    }

    private static final Pattern MULTIPLIER = Pattern.compile("(\\d+)\\s*\\*\\s*\\(");
    private static final Pattern GROW = Pattern.compile("(?:g|grow)(?:\\(\\s*(\\d*\\.?\\d+)\\s*\\))?");

    final Align align;
    final Size size;
    final double weight;

    FormSpec(Align align, Size size, double weight) {
        this.align = align;
        this.size = size;
        this.weight = weight;
    }


    // API ********************************************************************

    public Size getSize() {
        return size;
    }

    /**
     * @return the size and resize behavior, without the alignment
     */
    public String encode() {
        if (weight == 0) {
            return size.encode();
        }
        return size.encode() + (weight == 1 ? ":grow" : ":grow(" + Size.format(weight) + ")");
    }


    // Decoding ***************************************************************

    /**
     * Formats, expands variables and multipliers, then decodes each spec of the list.
     * Columns decode as plain specs, rows as {@link RowSpec}s. A blank list has no specs.
     */
    static List<FormSpec> decodeAll(String encodedSpecs, Object[] args, boolean horizontal) {
        String s = args.length == 0 ? encodedSpecs : String.format(encodedSpecs, args);
        s = multiply(LayoutMap.getRoot().expand(s, horizontal));
        List<FormSpec> specs = new ArrayList<>();
        if (s.isBlank()) {
            return specs;
        }
        int depth = 0;
        int start = 0;
        for (int i = 0; i <= s.length(); i++) {
            char ch = i < s.length() ? s.charAt(i) : ',';
            if (ch == '[' || ch == '(') {
                depth++;
            } else if (ch == ']' || ch == ')') {
                depth--;
            } else if (ch == ',' && depth == 0) {
                specs.add(decode(s.substring(start, i).trim(), s, horizontal));
                start = i + 1;
            }
        }
        return specs;
    }

    private static FormSpec decode(String token, String list, boolean horizontal) {
        String[] parts = token.toLowerCase(Locale.ROOT).split("\\s*:\\s*");
        int i = 0;
        Align align = parts.length > 1 ? Align.parse(parts[0], horizontal) : null;
        if (align != null) {
            i++;
        } else {
            align = horizontal ? Align.FILL : Align.CENTER;
        }
        Size size = i < parts.length ? Size.parse(parts[i++]) : null;
        double weight = i < parts.length ? weight(parts[i++]) : 0;
        if (size == null || weight < 0 || i < parts.length) {
            throw new IllegalArgumentException(String.format("Illegal %s spec '%s' in \"%s\".",
                horizontal ? "column" : "row", token, list));
        }
        return horizontal ? new FormSpec(align, size, weight) : new RowSpec(align, size, weight);
    }

    /** Returns the grow weight, 0 for none, or -1 if the text is no resize behavior. */
    private static double weight(String s) {
        if (s.equals("n") || s.equals("none")) {
            return 0;
        }
        Matcher m = GROW.matcher(s);
        if (!m.matches()) {
            return -1;
        }
        return m.group(1) == null ? 1 : Double.parseDouble(m.group(1));
    }

    /** Expands {@code n*(specs)} into n copies of the specs. */
    private static String multiply(String s) {
        for (Matcher m = MULTIPLIER.matcher(s); m.find(); m = MULTIPLIER.matcher(s)) {
            int open = m.end() - 1;
            int close = open;
            int depth = 0;
            do {
                char ch = s.charAt(close++);
                depth += ch == '(' ? 1 : ch == ')' ? -1 : 0;
            } while (depth > 0 && close < s.length());
            if (depth != 0) {
                throw new IllegalArgumentException("Unbalanced multiplier in \"" + s + "\".");
            }
            String copies = String.join(", ",
                Collections.nCopies(Integer.parseInt(m.group(1)), s.substring(open + 1, close - 1)));
            s = s.substring(0, m.start()) + copies + s.substring(close);
        }
        return s;
    }

}
