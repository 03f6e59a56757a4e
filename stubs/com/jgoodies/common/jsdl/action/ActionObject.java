// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.jsdl.action;

import com.jgoodies.application.Action;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.common.bean.Bean;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.KeyStroke;

/**
 * A bean that provides an action for each of its methods {@code on<Name>Performed(ActionEvent)}
 * annotated with {@link Action}, static or not, in its class or superclasses. The action is named
 * {@code <Name>}; text and mnemonic come from the annotation or the key {@code <Name>.Action.text}
 * of the class's resource map, which may also give {@code .icon}, {@code .accelerator}
 * and {@code .shortDescription}.
 */
public class ActionObject extends Bean {

    private transient ActionMap actionMap;


    // Public API *******************************************************************

    public final ActionMap getActionMap() {
        if (actionMap == null)
            actionMap = createActionMap();
        return actionMap;
    }

    public final javax.swing.Action getAction(String name) {
        return getActionMap().get(name);
    }

    public final void setActionsEnabled(boolean enabled, String... names) {
        for (String name : names)
            getAction(name).setEnabled(enabled);
    }


    // Helper Code ******************************************************************

    private ActionMap createActionMap() {
        ActionMap map = new ActionMap();
        ResourceMap resources = Application.getResourceMap(getClass());
        for (Class<?> c = getClass(); c != ActionObject.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Action annotation = method.getAnnotation(Action.class);
                String methodName = method.getName();
                if (annotation == null || !methodName.matches("on\\w+Performed")
                        || !Arrays.equals(method.getParameterTypes(), new Class<?>[] {ActionEvent.class}))
                    continue;
                String name = methodName.substring(2, methodName.length() - 9);
                if (map.get(name) == null)
                    map.put(name, createAction(name, method, annotation, resources));
            }
        }
        return map;
    }

    private javax.swing.Action createAction(String name, Method method, Action annotation, ResourceMap resources) {
        method.setAccessible(true);
        Object target = Modifier.isStatic(method.getModifiers()) ? null : this;
        javax.swing.Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    method.invoke(target, e);
                } catch (InvocationTargetException ex) {
                    Throwable cause = ex.getCause();
                    if (cause instanceof RuntimeException)
                        throw (RuntimeException) cause;
                    if (cause instanceof Error)
                        throw (Error) cause;
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        };
        String prefix = name + ".Action.";
        String text = annotation.text().isEmpty() ? resources.getString(prefix + "text") : annotation.text();
        if (text == null)
            text = name;
        int index = text.indexOf('_');
        if (index >= 0 && index < text.length() - 1) {
            text = text.substring(0, index) + text.substring(index + 1);
            action.putValue(javax.swing.Action.MNEMONIC_KEY, KeyEvent.getExtendedKeyCodeForChar(text.charAt(index)));
            action.putValue(javax.swing.Action.DISPLAYED_MNEMONIC_INDEX_KEY, index);
        }
        action.putValue(javax.swing.Action.NAME, text);
        action.putValue(javax.swing.Action.SMALL_ICON, resources.getIcon(prefix + "icon"));
        String accelerator = resources.getString(prefix + "accelerator");
        if (accelerator != null)
            action.putValue(javax.swing.Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(accelerator));
        action.putValue(javax.swing.Action.SHORT_DESCRIPTION, resources.getString(prefix + "shortDescription"));
        action.setEnabled(annotation.enabled());
        return action;
    }

}
