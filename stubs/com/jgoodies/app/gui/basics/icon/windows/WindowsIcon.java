// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.app.gui.basics.icon.windows;

import com.jgoodies.common.jsdl.icon.DynamicIconValue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.swing.Icon;

/**
 * Windows symbol icons, drawn as lines at the requested size.
 */
public enum WindowsIcon implements DynamicIconValue {

    CHEVRON_DOWN_MED(false),
    CHEVRON_UP_MED(true);

    private final boolean up;

    WindowsIcon(boolean up) {
        this.up = up;
    }

    public Icon toIcon(int size) {
        return toIcon(size, Color.BLACK);
    }

    @Override
    public Icon toIcon(int size, Color color) {
        return new Chevron(size, color, up);
    }


    private record Chevron(int size, Color color, boolean up) implements Icon {

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(color);
            g2.setStroke(new BasicStroke(Math.max(1f, size / 12f)));
            double outer = size * (up ? 0.65 : 0.35);
            double tip = size * (up ? 0.3 : 0.7);
            Path2D.Double path = new Path2D.Double();
            path.moveTo(x + size * 0.15, y + outer);
            path.lineTo(x + size * 0.5, y + tip);
            path.lineTo(x + size * 0.85, y + outer);
            g2.draw(path);
            g2.dispose();
        }

        @Override
        public int getIconWidth() {
            return size;
        }

        @Override
        public int getIconHeight() {
            return size;
        }
    }

}
