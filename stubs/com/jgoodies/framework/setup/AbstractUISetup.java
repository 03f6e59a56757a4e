// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.setup;

import com.jgoodies.common.base.SystemUtils;
import com.jgoodies.framework.setup.BasicApplicationPreferences.BodyTextMode;

import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.FontUIResource;

/**
 * Sets up the look and feel and further UI defaults. Subclasses add their own extras.
 * Configure it fluently, then call {@link #setup()}.
 *
 * @param <S> the concrete subclass, returned by the fluent setters
 */
public abstract class AbstractUISetup<S extends AbstractUISetup<S>> {

    /**
     * The UI default that tells whether tool bar buttons take the keyboard focus.
     */
    private static final String TOOL_BAR_BUTTON_FOCUSABLE_KEY = "ToolBarButton.focusable";

    private static final float LARGE_FONT_SCALE = 1.25f;

    private boolean optimizedForScreenReader;
    private BodyTextMode bodyTextMode = BodyTextMode.STANDARD;


    // Configuration **********************************************************

    /**
     * @param b true lets tool bar buttons take the focus, so a screen reader can reach them
     */
    public S optimizedForScreenReader(boolean b) {
        optimizedForScreenReader = b;
        return self();
    }

    public S bodyTextMode(BodyTextMode mode) {
        bodyTextMode = mode;
        return self();
    }


    // Setup ******************************************************************

    /**
     * Sets the look and feel, then the extras. A look and feel that can't be set
     * leaves the current one.
     */
    public void setup() {
        try {
            setupLookAndFeel();
        } catch (UnsupportedLookAndFeelException | ReflectiveOperationException e) {
            Logger.getLogger(AbstractUISetup.class.getName()).warning("Can't set the look and feel: " + e);
        }
        setupExtras();
    }

    /**
     * Sets the platform's look and feel on Windows and macOS, the cross-platform one elsewhere.
     */
    protected void setupLookAndFeel()
            throws UnsupportedLookAndFeelException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        UIManager.setLookAndFeel(SystemUtils.IS_OS_WINDOWS || SystemUtils.IS_OS_MAC
                ? UIManager.getSystemLookAndFeelClassName()
                : UIManager.getCrossPlatformLookAndFeelClassName());
    }

    /**
     * Applies the screen reader optimization and the body text mode.
     */
    protected void setupExtras() {
        UIManager.put(TOOL_BAR_BUTTON_FOCUSABLE_KEY, optimizedForScreenReader);
        if (bodyTextMode == BodyTextMode.LARGE) {
            UIDefaults defaults = UIManager.getLookAndFeelDefaults();
            for (Object key : defaults.keySet().toArray()) {
                Font font = defaults.getFont(key);
                if (font instanceof FontUIResource)
                    UIManager.put(key, new FontUIResource(font.deriveFont(font.getSize2D() * LARGE_FONT_SCALE)));
            }
        }
    }


    // Helper Code ************************************************************

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }

}
