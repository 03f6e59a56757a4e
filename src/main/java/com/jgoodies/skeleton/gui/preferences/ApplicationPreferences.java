package com.jgoodies.skeleton.gui.preferences;

import com.jgoodies.framework.setup.BasicApplicationPreferences;

import java.util.prefs.Preferences;

/**
 * Represents the user-specific preferences of this application.
 * You may add framework-specific or application-specific properties.
 * <p>
 * To store the <code>Preferences</code> in a Windows registry,
 * export it to a *.reg file and add it to the subkey
 * <code>HKEY_CURRENT_USER\\Software\\JavaSoft\\Prefs\\</code>.
 * To store the <code>Preferences</code> in a file under UNIX,
 * you may save the exported XML file with the name <code>prefs.xml</code>
 * in the directory named by the system property
 * <code>java.util.prefs.userRoot</code>.
 *
 * @see java.util.prefs.Preferences
 */

public final class ApplicationPreferences extends BasicApplicationPreferences {

    /**
     * These property names are used for change events and bindings. The KEY_ constants below are
     * the separate storage keys in Preferences, so the two sets must not be mixed up.
     */
    public static final String PROPERTY_EXPAND_SELECTED_PATHS = "expandSelectedPaths";
    public static final String PROPERTY_COLLAPSE_DESELECTED_PATHS = "collapseDeselectedPaths";

    private static final String KEY_EXPAND_SELECTED_PATHS = "expand_selected_paths";
    private static final String KEY_COLLAPSE_DESELECTED_PATHS = "collapse_deselected_paths";

    private boolean collapseDeselectedPaths;
    private boolean expandSelectedPaths;

    /**
     * The superclass reads its own settings first, and these two keys are added on top.
     */
    @Override
    public void readFrom(Preferences prefs) {
        super.readFrom(prefs);

        // When a key is absent, collapse defaults to on and expand to off. The setters are used so
        // that listeners are notified of the loaded values.
        setCollapseDeselectedPaths(prefs.getBoolean(KEY_COLLAPSE_DESELECTED_PATHS, true));
        setExpandSelectedPaths(prefs.getBoolean(KEY_EXPAND_SELECTED_PATHS, false));
    }

    @Override
    public void storeIn(Preferences prefs) {
        // The superclass's settings are written before these two keys, in the same order as
        // readFrom.
        super.storeIn(prefs);

        prefs.putBoolean(KEY_COLLAPSE_DESELECTED_PATHS, getCollapseDeselectedPaths());
        prefs.putBoolean(KEY_EXPAND_SELECTED_PATHS, getExpandSelectedPaths());
    }

    public boolean getCollapseDeselectedPaths() {
        return collapseDeselectedPaths;
    }

    public void setCollapseDeselectedPaths(boolean newValue) {
        boolean oldValue = getCollapseDeselectedPaths();
        collapseDeselectedPaths = newValue;
        firePropertyChange(PROPERTY_COLLAPSE_DESELECTED_PATHS, oldValue, newValue);
    }

    public boolean getExpandSelectedPaths() {
        return expandSelectedPaths;
    }

    public void setExpandSelectedPaths(boolean newValue) {
        boolean oldValue = getExpandSelectedPaths();
        expandSelectedPaths = newValue;
        firePropertyChange(PROPERTY_EXPAND_SELECTED_PATHS, oldValue, newValue);
    }

}
