// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.setup;

import com.jgoodies.common.bean.Bean;

import java.util.prefs.Preferences;

/**
 * The user preferences every application has: menu bar visibility, screen reader
 * optimization and body text size. Subclasses add their own settings.
 */
public class BasicApplicationPreferences extends Bean {

    /**
     * Describes the size of the body text: the look and feel's fonts, or larger ones.
     */
    public enum BodyTextMode {
        STANDARD, LARGE
    }

    private static final String KEY_MENU_VISIBLE_ALWAYS = "menu_visible_always";
    private static final String KEY_OPTIMIZED_FOR_SCREEN_READER = "optimized_for_screen_reader";
    private static final String KEY_BODY_TEXT_MODE = "body_text_mode";

    private boolean menuVisibleAlways = true;
    private boolean optimizedForScreenReader;
    private BodyTextMode bodyTextMode = BodyTextMode.STANDARD;


    // Storing ****************************************************************

    public void readFrom(Preferences prefs) {
        setMenuVisibleAlways(prefs.getBoolean(KEY_MENU_VISIBLE_ALWAYS, true));
        setOptimizedForScreenReader(prefs.getBoolean(KEY_OPTIMIZED_FOR_SCREEN_READER, false));
        String mode = prefs.get(KEY_BODY_TEXT_MODE, "");
        bodyTextMode = BodyTextMode.LARGE.name().equals(mode) ? BodyTextMode.LARGE : BodyTextMode.STANDARD;
    }

    public void storeIn(Preferences prefs) {
        prefs.putBoolean(KEY_MENU_VISIBLE_ALWAYS, isMenuVisibleAlways());
        prefs.putBoolean(KEY_OPTIMIZED_FOR_SCREEN_READER, isOptimizedForScreenReader());
        prefs.put(KEY_BODY_TEXT_MODE, getBodyTextMode().name());
    }


    // Properties *************************************************************

    public boolean isMenuVisibleAlways() {
        return menuVisibleAlways;
    }

    public void setMenuVisibleAlways(boolean newValue) {
        boolean oldValue = menuVisibleAlways;
        menuVisibleAlways = newValue;
        firePropertyChange("menuVisibleAlways", oldValue, newValue);
    }

    public boolean isOptimizedForScreenReader() {
        return optimizedForScreenReader;
    }

    public void setOptimizedForScreenReader(boolean newValue) {
        boolean oldValue = optimizedForScreenReader;
        optimizedForScreenReader = newValue;
        firePropertyChange("optimizedForScreenReader", oldValue, newValue);
    }

    public BodyTextMode getBodyTextMode() {
        return bodyTextMode;
    }

}
