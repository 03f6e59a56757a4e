// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.layout;

import java.awt.Component;
import java.util.List;

/**
 * The size part of a column or row spec: a constant, a component size
 * ({@code pref}, {@code min}, {@code default}) or a bounded size {@code [lower, basis, upper]}.
 */
public abstract class Size {

    Size() {
        // Only this package defines sizes.
    }

    /**
     * Returns the size in pixels.
     *
     * @param fontSource the component whose font gives the dialog units
     * @param components the components that lie in this column or row alone
     * @param horizontal true for a column, false for a row
     * @param min true when measuring the minimum layout size
     */
    abstract int pixels(Component fontSource, List<Component> components, boolean horizontal, boolean min);

    abstract String encode();


    // Parsing ****************************************************************

    /** Parses a lower-case size, or returns null if it is none. */
    static Size parse(String s) {
        if (s.startsWith("[") && s.endsWith("]")) {
            String[] parts = s.substring(1, s.length() - 1).split(",");
            Size[] sizes = new Size[parts.length];
            for (int i = 0; i < parts.length; i++) {
                sizes[i] = parse(parts[i].trim());
                if (sizes[i] == null || sizes[i] instanceof BoundedSize) {
                    return null;
                }
            }
            if (sizes.length == 3) {
                return new BoundedSize(sizes[0], sizes[1], sizes[2]);
            }
            if (sizes.length != 2) {
                return null;
            }
            return sizes[0] instanceof ConstantSize
                ? new BoundedSize(sizes[0], sizes[1], null)
                : new BoundedSize(null, sizes[0], sizes[1]);
        }
        switch (s) {
            case "p": case "pref": return ComponentSize.PREF;
            case "m": case "min": return ComponentSize.MIN;
            case "d": case "default": return ComponentSize.DEFAULT;
            default: return ConstantSize.parse(s);
        }
    }

    static String format(double value) {
        return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(value);
    }


    // Component and Bounded Sizes ********************************************

    /** The largest minimum or preferred size of the components in a column or row. */
    static final class ComponentSize extends Size {

        static final ComponentSize PREF = new ComponentSize("pref");
        static final ComponentSize MIN = new ComponentSize("min");
        static final ComponentSize DEFAULT = new ComponentSize("default");

        private final String name;

        private ComponentSize(String name) {
            this.name = name;
        }

        @Override
        int pixels(Component fontSource, List<Component> components, boolean horizontal, boolean min) {
            boolean useMin = this == MIN || (this == DEFAULT && min);
            int pixels = 0;
            for (Component c : components) {
                java.awt.Dimension d = useMin ? c.getMinimumSize() : c.getPreferredSize();
                pixels = Math.max(pixels, horizontal ? d.width : d.height);
            }
            return pixels;
        }

        @Override
        String encode() {
            return name;
        }
    }


    /** A basis size kept within an optional lower and upper bound. */
    static final class BoundedSize extends Size {

        private final Size lower;
        private final Size basis;
        private final Size upper;

        BoundedSize(Size lower, Size basis, Size upper) {
            this.lower = lower;
            this.basis = basis;
            this.upper = upper;
        }

        @Override
        int pixels(Component fontSource, List<Component> components, boolean horizontal, boolean min) {
            int pixels = basis.pixels(fontSource, components, horizontal, min);
            if (lower != null) {
                pixels = Math.max(pixels, lower.pixels(fontSource, components, horizontal, min));
            }
            if (upper != null) {
                pixels = Math.min(pixels, upper.pixels(fontSource, components, horizontal, min));
            }
            return pixels;
        }

        @Override
        String encode() {
            return "[" + (lower == null ? "" : lower.encode() + ", ") + basis.encode()
                + (upper == null ? "" : ", " + upper.encode()) + "]";
        }
    }

}
