// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.binding.binder;

import com.jgoodies.common.jsdl.action.ActionPresentationModel;

import java.awt.event.ItemEvent;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.text.ParseException;
import java.util.Objects;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Binds components two-way to a property of a presentation model's bean, following bean
 * replacement, or to a property of the model itself. Values are converted between the
 * component's and the property's type.
 */
public final class PresentationModelBinder {

    private final ActionPresentationModel<?> model;

    PresentationModelBinder(ActionPresentationModel<?> model) {
        this.model = model;
    }

    /**
     * Binds to the property of the model's current bean.
     */
    public PropertyBinder bindBeanProperty(String propertyName) {
        return new PropertyBinder(model, propertyName, true);
    }

    /**
     * Binds to the property of the model itself.
     */
    public PropertyBinder bindProperty(String propertyName) {
        return new PropertyBinder(model, propertyName, false);
    }


    // Property Binder **************************************************************

    /**
     * Connects one property to a component.
     */
    public static final class PropertyBinder {

        private final ActionPresentationModel<?> model;
        private final String propertyName;
        private final boolean onBean;
        private boolean updating;

        private PropertyBinder(ActionPresentationModel<?> model, String propertyName, boolean onBean) {
            this.model = model;
            this.propertyName = propertyName;
            this.onBean = onBean;
        }

        /**
         * Binds a text field, text area or formatted field; the latter through its value.
         */
        public void to(JTextComponent c) {
            if (c instanceof JFormattedTextField) {
                JFormattedTextField field = (JFormattedTextField) c;
                field.addPropertyChangeListener("value", e -> write(field.getValue()));
                connect(() -> field.setValue(toFieldValue(field, read())));
                return;
            }
            c.getDocument().addDocumentListener(new DocumentListener() {
                @Override public void insertUpdate(DocumentEvent e)  { write(c.getText()); }
                @Override public void removeUpdate(DocumentEvent e)  { write(c.getText()); }
                @Override public void changedUpdate(DocumentEvent e) { write(c.getText()); }
            });
            connect(() -> {
                Object value = read();
                String text = value == null ? "" : value.toString();
                if (!text.equals(c.getText()))
                    c.setText(text);
            });
        }

        public void to(JCheckBox checkBox) {
            checkBox.addItemListener(e -> write(checkBox.isSelected()));
            connect(() -> checkBox.setSelected(Boolean.TRUE.equals(read())));
        }

        /**
         * Selects the button when the property equals the choice; choosing it sets the choice.
         */
        public void to(JRadioButton button, Object choice) {
            button.addItemListener(e -> {
                if (e.getStateChange() == ItemEvent.SELECTED)
                    write(choice);
            });
            connect(() -> button.setSelected(Objects.equals(read(), choice)));
        }

        public void to(JComboBox<?> combo) {
            combo.addActionListener(e -> write(combo.getSelectedItem()));
            connect(() -> combo.setSelectedItem(read()));
        }

        /**
         * Binds a combo with an extra first entry for null, shown as the given text.
         */
        @SuppressWarnings("unchecked")
        public void to(JComboBox<?> combo, String nullText) {
            JComboBox<Object> c = (JComboBox<Object>) combo;
            ListCellRenderer<? super Object> renderer = c.getRenderer();
            c.setRenderer((list, value, index, selected, focused) -> renderer.getListCellRendererComponent(
                    list, value == null ? nullText : value, index, selected, focused));
            c.insertItemAt(null, 0);
            to(combo);
        }


        // Helper Code **************************************************************

        private void connect(Runnable refresh) {
            Runnable guardedRefresh = () -> {
                if (updating)
                    return;
                updating = true;
                try {
                    refresh.run();
                } finally {
                    updating = false;
                }
            };
            if (onBean) {
                model.addBeanPropertyChangeListener(e -> {
                    if (e.getPropertyName() == null || propertyName.equals(e.getPropertyName()))
                        guardedRefresh.run();
                });
                model.addPropertyChangeListener("bean", e -> guardedRefresh.run());
            } else {
                model.addPropertyChangeListener(propertyName, e -> guardedRefresh.run());
            }
            guardedRefresh.run();
        }

        private Object target() {
            return onBean ? model.getBean() : model;
        }

        private PropertyDescriptor descriptor(Object target) {
            try {
                for (PropertyDescriptor d : Introspector.getBeanInfo(target.getClass()).getPropertyDescriptors())
                    if (d.getName().equals(propertyName))
                        return d;
            } catch (IntrospectionException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalArgumentException(
                    "No property '" + propertyName + "' in " + target.getClass().getName());
        }

        private Object read() {
            Object target = target();
            if (target == null)
                return null;
            try {
                return descriptor(target).getReadMethod().invoke(target);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private void write(Object value) {
            Object target = target();
            if (updating || target == null)
                return;
            PropertyDescriptor d = descriptor(target);
            updating = true;
            try {
                d.getWriteMethod().invoke(target, convert(value, d.getPropertyType()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                updating = false;
            }
        }

        /**
         * Converts a String property value (e.g. "12") with the field's formatter.
         */
        private static Object toFieldValue(JFormattedTextField field, Object value) {
            if (!(value instanceof String))
                return value;
            try {
                return field.getFormatter().stringToValue((String) value);
            } catch (ParseException e) {
                return null;
            }
        }

        private static Object convert(Object value, Class<?> type) {
            if (value == null)
                return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
            if (type == String.class)
                return value.toString();
            if (value instanceof Number) {
                Number n = (Number) value;
                if (type == int.class || type == Integer.class)
                    return n.intValue();
                if (type == long.class || type == Long.class)
                    return n.longValue();
                if (type == double.class || type == Double.class)
                    return n.doubleValue();
            }
            return value;
        }

    }

}
