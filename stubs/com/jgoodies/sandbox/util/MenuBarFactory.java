// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.sandbox.util;

import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Creates menu bars that are either always shown or shown on demand.
 */
public final class MenuBarFactory {

    private MenuBarFactory() {
    }

    /**
     * @param menuVisibleAlways true for a plain menu bar; false for one that is collapsed until
     *     Alt is pressed alone or a menu mnemonic is typed, and collapses again when its menu
     *     closes or Alt is pressed again. Collapsed, it keeps handling the accelerators.
     */
    public static JMenuBar createMenuBar(boolean menuVisibleAlways) {
        return menuVisibleAlways ? new JMenuBar() : new OnDemandMenuBar();
    }

    /**
     * Collapses to zero height rather than hiding, so the menu accelerators still work.
     */
    private static final class OnDemandMenuBar extends JMenuBar implements KeyEventDispatcher, ChangeListener {

        private boolean shown;
        private boolean altAlone;
        private boolean open;

        private OnDemandMenuBar() {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
            MenuSelectionManager.defaultManager().addChangeListener(this);
        }

        @Override
        public Dimension getPreferredSize() {
            Dimension size = super.getPreferredSize();
            return shown ? size : new Dimension(size.width, 0);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent e) {
            if (SwingUtilities.getWindowAncestor(this)
                    != KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow())
                return false;
            if (e.getID() == KeyEvent.KEY_PRESSED) {
                altAlone = e.getKeyCode() == KeyEvent.VK_ALT;
                // Shown before the key is dispatched, so an opening menu finds its place below the bar.
                if (!altAlone && !shown && opensMenu(KeyStroke.getKeyStrokeForEvent(e)))
                    setShown(true);
            } else if (e.getID() == KeyEvent.KEY_RELEASED && e.getKeyCode() == KeyEvent.VK_ALT && altAlone) {
                altAlone = false;
                setShown(!shown);
            }
            return false;
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            boolean nowOpen = path.length > 0 && path[0] == this;
            if (nowOpen && !shown)
                setShown(true);
            else if (open && !nowOpen)
                setShown(false);
            open = nowOpen;
        }

        private boolean opensMenu(KeyStroke stroke) {
            if (getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(stroke) != null)
                return true;
            for (int i = 0; i < getMenuCount(); i++) {
                if (getMenu(i) != null && getMenu(i).getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(stroke) != null)
                    return true;
            }
            return false;
        }

        private void setShown(boolean b) {
            shown = b;
            invalidate();
            JRootPane rootPane = getRootPane();
            if (rootPane != null) {
                rootPane.validate();
                rootPane.repaint();
            }
        }

    }

}
