package com.jgoodies.skeleton.gui.preferences;

import com.jgoodies.application.Action;
import com.jgoodies.application.Application;
import com.jgoodies.common.base.Objects;
import com.jgoodies.common.jsdl.action.ActionPresentationModel;
import com.jgoodies.dialogs.basics.BasicVerification;
import com.jgoodies.dialogs.core.util.JSDLUtils;

import java.awt.event.ActionEvent;
import java.util.prefs.Preferences;

/**
 * Manages the user preferences data, settings, and actions
 * for the preferences dialog pane of this application.
 */
public final class PreferencesModel
        extends ActionPresentationModel<ApplicationPreferences> {

    static final String ACTION_OK = "OK";
    static final String PROPERTY_SHOW_TIPS_ON_STARTUP = "showTipsOnStartup";

    private final ApplicationPreferences original;
    private boolean showTipsOnStartup;

    /**
     * Constructs a preferences dialog pane model for the
     * specified application preferences.
     *
     * @param original the preferences to be modified by this dialog
     */

    public PreferencesModel(ApplicationPreferences original) {
        // The dialog edits a deep copy, so the original changes only when OK writes the copy back.
        super(Objects.deepCopy(original));
        this.original = original;
        // The tips option is not part of the preferences bean. It is held here and written back
        // only on OK.
        showTipsOnStartup = BasicVerification.SHOW_TIPS_ON_STARTUP.isSelected();
    }

    public boolean getShowTipsOnStartup() {
        return showTipsOnStartup;
    }

    public void setShowTipsOnStartup(boolean b) {
        boolean oldValue = showTipsOnStartup;
        showTipsOnStartup = b;
        firePropertyChange(PROPERTY_SHOW_TIPS_ON_STARTUP, oldValue, b);
    }

    // Button Actions *******************************************************

    /**
     * Stores the user preferences and closes the dialog.
     *
     * @param evt an event object, normally triggered by pressing a button
     */
    @Action(text = ACTION_OK)
    public void onOKPerformed(ActionEvent evt) {
        Preferences prefs = Application.getInstance().getContext().getUserPreferences();
        // The edited copy is written to the user store, and the original then reloads from that
        // store. This round trip is how the edits reach the original.
        getBean().storeIn(prefs);
        original.readFrom(prefs);
        BasicVerification.SHOW_TIPS_ON_STARTUP.setSelected(getShowTipsOnStartup());
        // The pane is closed only after every value has been written.
        JSDLUtils.closePaneFor(evt);
    }

}
