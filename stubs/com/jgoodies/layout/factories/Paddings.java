// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.factories;

import com.jgoodies.layout.layout.ConstantSize;
import com.jgoodies.layout.layout.RowSpec;
import com.jgoodies.layout.layout.Size;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Creates paddings: empty borders whose sizes may use dialog units.
 */
public final class Paddings {

    public static final Padding DLU14 = createPadding("14dlu, 14dlu, 14dlu, 14dlu");

    private Paddings() {
        // Holds factory methods only.
    }

    /**
     * @param encodedSizes four constant sizes {@code "top, left, bottom, right"},
     *                     a format pattern if args are given
     */
    public static Padding createPadding(String encodedSizes, Object... args) {
        String text = args.length == 0 ? encodedSizes : String.format(encodedSizes, args);
        String[] parts = text.split(",");
        if (parts.length != 4) {
            throw new IllegalArgumentException("A padding needs four sizes: \"" + text + "\".");
        }
        ConstantSize[] sizes = new ConstantSize[4];
        for (int i = 0; i < 4; i++) {
            Size size = RowSpec.decode(parts[i].trim()).getSize();
            if (!(size instanceof ConstantSize)) {
                throw new IllegalArgumentException("Padding size '" + parts[i].trim() + "' is no constant.");
            }
            sizes[i] = (ConstantSize) size;
        }
        return new Padding(sizes);
    }


    /**
     * An empty border; dialog units follow the font of the bordered component.
     */
    public static final class Padding extends AbstractBorder {

        private final ConstantSize[] sizes;

        private Padding(ConstantSize[] sizes) {
            this.sizes = sizes;
        }

        @Override
        public Insets getBorderInsets(Component c, Insets insets) {
            insets.set(sizes[0].pixelSize(c, false), sizes[1].pixelSize(c, true),
                sizes[2].pixelSize(c, false), sizes[3].pixelSize(c, true));
            return insets;
        }
    }

}
