// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.basics;

import java.util.Locale;
import java.util.prefs.Preferences;

/**
 * Yes/no choices a user confirms once and that are kept across runs,
 * in the user preferences node of this package.
 */
public enum BasicVerification {

    SHOW_TIPS_ON_STARTUP("showTipsOnStartup", "_Show tips on startup", true);

    private static final Preferences PREFS = Preferences.userNodeForPackage(BasicVerification.class);

    private final String key;
    private final String markedText;
    private final boolean defaultValue;

    BasicVerification(String key, String markedText, boolean defaultValue) {
        this.key = key;
        this.markedText = markedText;
        this.defaultValue = defaultValue;
    }

    public boolean isSelected() {
        return PREFS.getBoolean(key, defaultValue);
    }

    public void setSelected(boolean selected) {
        PREFS.putBoolean(key, selected);
    }

    /**
     * Returns the text for the given locale (English only), "_" marks the mnemonic.
     */
    public String getMarkedText(Locale locale) {
        return markedText;
    }

}
