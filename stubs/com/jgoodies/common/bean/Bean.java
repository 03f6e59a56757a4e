// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * A serializable base for beans that fire property changes. The listeners are not serialized,
 * so a deep copy starts without listeners and fires to those added afterwards.
 */
public abstract class Bean implements Serializable {

    private transient PropertyChangeSupport changeSupport;

    private PropertyChangeSupport changeSupport() {
        if (changeSupport == null)
            changeSupport = new PropertyChangeSupport(this);
        return changeSupport;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport().addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport().removePropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport().addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport().removePropertyChangeListener(propertyName, listener);
    }

    protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        if (changeSupport != null)
            changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

}
