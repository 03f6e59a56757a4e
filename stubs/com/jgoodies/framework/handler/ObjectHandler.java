// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.handler;

import com.jgoodies.common.bean.Bean;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.function.Consumer;

import javax.swing.JComponent;

/**
 * Adds listeners fluently: {@code handler.propertyChangeListener("name", this::onNameChanged).addTo(bean)}.
 */
public class ObjectHandler {

    ObjectHandler() {
    }

    /**
     * @return a step that adds the listener for all property changes
     */
    public PropertyChangeStep propertyChangeListener(PropertyChangeListener listener) {
        return new PropertyChangeStep(null, listener);
    }

    /**
     * @return a step that adds the listener for changes of the named property
     */
    public PropertyChangeStep propertyChangeListener(String propertyName, PropertyChangeListener listener) {
        return new PropertyChangeStep(propertyName, listener);
    }

    /**
     * @param listener called with the mouse event that is the platform's popup trigger
     * @return a step that adds the listener to a component
     */
    public ContextMenuStep contextMenuListener(Consumer<MouseEvent> listener) {
        return new ContextMenuStep(listener);
    }


    // Steps ******************************************************************

    public static final class PropertyChangeStep {

        private final String propertyName;
        private final PropertyChangeListener listener;

        private PropertyChangeStep(String propertyName, PropertyChangeListener listener) {
            this.propertyName = propertyName;
            this.listener = listener;
        }

        public void addTo(Bean bean) {
            if (propertyName == null)
                bean.addPropertyChangeListener(listener);
            else
                bean.addPropertyChangeListener(propertyName, listener);
        }
    }

    public static final class ContextMenuStep {

        private final Consumer<MouseEvent> listener;

        private ContextMenuStep(Consumer<MouseEvent> listener) {
            this.listener = listener;
        }

        /**
         * Listens to presses and releases, since the popup trigger is one or the other by platform.
         */
        public void addTo(JComponent component) {
            component.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.isPopupTrigger())
                        listener.accept(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger())
                        listener.accept(e);
                }
            });
        }
    }

}
