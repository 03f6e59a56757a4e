// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.jsdl.action;

import com.jgoodies.common.bean.Bean;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * An {@link ActionBean} that holds a bean. Replacing the bean fires "bean" and calls
 * {@link #onBeanChanged}; bean property listeners move to the new bean.
 *
 * @param <B> the type of the bean
 */
public class ActionPresentationModel<B> extends ActionBean {

    private static final String PROPERTY_BEAN = "bean";

    private B bean;
    private final List<PropertyChangeListener> beanListeners = new ArrayList<>();


    // Instance Creation ************************************************************

    public ActionPresentationModel() {
        this(null);
    }

    public ActionPresentationModel(B bean) {
        this.bean = bean;
    }


    // Bean *************************************************************************

    public final B getBean() {
        return bean;
    }

    public final void setBean(B newBean) {
        B oldBean = bean;
        beanListeners.forEach(l -> listen(oldBean, l, false));
        bean = newBean;
        beanListeners.forEach(l -> listen(newBean, l, true));
        firePropertyChange(PROPERTY_BEAN, oldBean, newBean);
        onBeanChanged(oldBean, newBean);
    }

    /**
     * Returns a holder that reads the current bean.
     */
    public final Supplier<B> getBeanChannel() {
        return this::getBean;
    }

    /**
     * Adds a listener to the current bean's property changes; it follows bean replacement.
     */
    public final void addBeanPropertyChangeListener(PropertyChangeListener listener) {
        beanListeners.add(listener);
        listen(bean, listener, true);
    }

    protected void onBeanChanged(B oldBean, B newBean) {
        // Nothing by default.
    }


    // Helper Code ******************************************************************

    private static void listen(Object bean, PropertyChangeListener listener, boolean add) {
        if (!(bean instanceof Bean))
            return;
        if (add)
            ((Bean) bean).addPropertyChangeListener(listener);
        else
            ((Bean) bean).removePropertyChangeListener(listener);
    }

}
