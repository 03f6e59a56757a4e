// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.util;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.util.prefs.Preferences;

/**
 * Helps store settings, such as window bounds, per screen configuration.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Returns the child of the given node that belongs to the current screen configuration,
     * named after the screens' sizes, for example {@code screens_1920x1080_1280x1024}.
     *
     * @param prefs the parent node
     * @return the node for the current screens
     */
    public static Preferences screenConfigurationNode(Preferences prefs) {
        StringBuilder name = new StringBuilder("screens");
        if (GraphicsEnvironment.isHeadless()) {
            name.append("_headless");
        } else {
            for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
                Rectangle bounds = device.getDefaultConfiguration().getBounds();
                name.append('_').append(bounds.width).append('x').append(bounds.height);
            }
        }
        return prefs.node(name.length() > Preferences.MAX_NAME_LENGTH
                ? name.substring(0, Preferences.MAX_NAME_LENGTH)
                : name.toString());
    }

}
