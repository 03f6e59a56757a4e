// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid layout of column and row specs. Each column and row is as large as its spec
 * says (a constant, or measured from the components that lie in it alone). A spanned
 * component that does not fit widens the last component-sized column or row of its span.
 * Extra space goes to the growing columns and rows by weight; too little space shrinks
 * them from preferred towards minimum sizes.
 */
public final class FormLayout implements LayoutManager2 {

    private final List<FormSpec> columns = new ArrayList<>();
    private final List<FormSpec> rows = new ArrayList<>();
    private final Map<Component, CellConstraints> constraints = new LinkedHashMap<>();


    // Specs ******************************************************************

    public void setColumns(String encodedSpecs, Object... args) {
        columns.clear();
        columns.addAll(FormSpec.decodeAll(encodedSpecs, args, true));
    }

    public void setRows(String encodedSpecs, Object... args) {
        rows.clear();
        appendRows(encodedSpecs, args);
    }

    public void appendRows(String encodedSpecs, Object... args) {
        rows.addAll(FormSpec.decodeAll(encodedSpecs, args, false));
    }


    // LayoutManager2 *********************************************************

    @Override
    public void addLayoutComponent(Component comp, Object cellConstraints) {
        // This stub only accepts CellConstraints and rejects anything else with an
        // IllegalArgumentException, unlike the JGoodies FormLayout, which also accepts an encoded
        // constraints String such as "1, 1" and throws a NullPointerException for null
        // constraints.
        if (!(cellConstraints instanceof CellConstraints)) {
            throw new IllegalArgumentException("A FormLayout component needs CellConstraints.");
        }
        CellConstraints cc = (CellConstraints) cellConstraints;
        if (cc.x < 1 || cc.y < 1 || cc.w < 1 || cc.h < 1
            || cc.x + cc.w - 1 > columns.size() || cc.y + cc.h - 1 > rows.size()) {
            throw new IllegalArgumentException(String.format(
                "The cell x=%d, y=%d, w=%d, h=%d lies outside the grid of %d columns and %d rows.",
                cc.x, cc.y, cc.w, cc.h, columns.size(), rows.size()));
        }
        constraints.put(comp, cc);
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
        addLayoutComponent(comp, null);
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target) {
        // Nothing is cached.
    }

    @Override
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int[] xs = origins(in.left, distribute(columns, sizes(parent, true, true),
                sizes(parent, true, false), parent.getWidth() - in.left - in.right));
            int[] ys = origins(in.top, distribute(rows, sizes(parent, false, true),
                sizes(parent, false, false), parent.getHeight() - in.top - in.bottom));
            constraints.forEach((c, cc) -> {
                Dimension pref = c.getPreferredSize();
                // A spanned cell fills unless the cell says otherwise.
                FormSpec.Align ha = cc.hAlign != null ? cc.hAlign
                    : cc.w == 1 ? columns.get(cc.x - 1).align : FormSpec.Align.FILL;
                FormSpec.Align va = cc.vAlign != null ? cc.vAlign
                    : cc.h == 1 ? rows.get(cc.y - 1).align : FormSpec.Align.FILL;
                int cellW = xs[cc.x - 1 + cc.w] - xs[cc.x - 1];
                int cellH = ys[cc.y - 1 + cc.h] - ys[cc.y - 1];
                int w = ha == FormSpec.Align.FILL ? cellW : Math.min(cellW, pref.width);
                int h = va == FormSpec.Align.FILL ? cellH : Math.min(cellH, pref.height);
                c.setBounds(xs[cc.x - 1] + offset(ha, cellW - w), ys[cc.y - 1] + offset(va, cellH - h), w, h);
            });
        }
    }


    // Helper Code ************************************************************

    private Dimension layoutSize(Container parent, boolean min) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            return new Dimension(
                sum(sizes(parent, true, min)) + in.left + in.right,
                sum(sizes(parent, false, min)) + in.top + in.bottom);
        }
    }

    /** Measures each column or row from its spec and the visible components in it. */
    private int[] sizes(Container parent, boolean horizontal, boolean min) {
        List<FormSpec> specs = horizontal ? columns : rows;
        List<List<Component>> singles = new ArrayList<>();
        specs.forEach(spec -> singles.add(new ArrayList<>()));
        constraints.forEach((c, cc) -> {
            if (c.isVisible() && (horizontal ? cc.w : cc.h) == 1) {
                singles.get((horizontal ? cc.x : cc.y) - 1).add(c);
            }
        });
        int[] sizes = new int[specs.size()];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = specs.get(i).size.pixels(parent, singles.get(i), horizontal, min);
        }
        constraints.forEach((c, cc) -> {
            int from = (horizontal ? cc.x : cc.y) - 1;
            int to = from + (horizontal ? cc.w : cc.h);
            if (!c.isVisible() || to - from == 1) {
                return;
            }
            Dimension d = min ? c.getMinimumSize() : c.getPreferredSize();
            int missing = (horizontal ? d.width : d.height);
            for (int i = from; i < to; i++) {
                missing -= sizes[i];
            }
            for (int i = to - 1; i >= from && missing > 0; i--) {
                if (!(specs.get(i).size instanceof ConstantSize)) {
                    sizes[i] += missing;
                    missing = 0;
                }
            }
        });
        return sizes;
    }

    private static int[] distribute(List<FormSpec> specs, int[] min, int[] pref, int available) {
        int sumMin = sum(min);
        int sumPref = sum(pref);
        int[] sizes = pref.clone();
        if (available < sumPref) {
            double f = available <= sumMin ? 0 : (available - sumMin) / (double) (sumPref - sumMin);
            for (int i = 0; i < sizes.length; i++) {
                sizes[i] = min[i] + (int) ((pref[i] - min[i]) * f);
            }
            return sizes;
        }
        double totalWeight = specs.stream().mapToDouble(spec -> spec.weight).sum();
        int extra = available - sumPref;
        int last = -1;
        for (int i = 0; i < sizes.length && totalWeight > 0; i++) {
            if (specs.get(i).weight > 0) {
                int share = (int) (extra * specs.get(i).weight / totalWeight);
                sizes[i] += share;
                available -= share;
                last = i;
            }
        }
        if (last >= 0) {
            sizes[last] += available - sumPref;  // the rounding remainder
        }
        return sizes;
    }

    private static int[] origins(int start, int[] sizes) {
        int[] origins = new int[sizes.length + 1];
        origins[0] = start;
        for (int i = 0; i < sizes.length; i++) {
            origins[i + 1] = origins[i] + sizes[i];
        }
        return origins;
    }

    private static int offset(FormSpec.Align align, int free) {
        return align == FormSpec.Align.CENTER ? free / 2 : align == FormSpec.Align.END ? free : 0;
    }

    private static int sum(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

}
