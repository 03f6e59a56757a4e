package com.jgoodies.skeleton.gui.shared.component;

import com.jgoodies.common.format.EmptyNumberFormat;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.skeleton.domain.Constants;
import com.jgoodies.skeleton.domain.Description;

import java.text.NumberFormat;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;

/**
 * Creates pre-configured UI components according to JGoodies guidelines.
 * Extends {@link JGComponentFactory} with application-specific components.
 */
public final class SkeletonComponentFactory extends JGComponentFactory {

    /**
     * Constructs a <code>SkeletonComponentFactory</code>.
     */
    private SkeletonComponentFactory() {
        // Instantiated only via #install().
    }


    // Factory Access *********************************************************

    /**
     * Returns the current component factory, most probably a customized
     * subclass of <code>JGComponentFactory</code>.
     *
     * @return the active, usually customized factory
     */
    public static SkeletonComponentFactory getCurrent() {
        // The cast succeeds only after install() has run; if another factory is current, it throws
        // ClassCastException.
        return (SkeletonComponentFactory) JGComponentFactory.getCurrent();
    }


    /**
     * Installs a customized <code>SkeletonComponentFactory</code>.
     */
    public static void install() {
        // This replaces the factory for every JGComponentFactory.getCurrent() caller, so it must
        // run before any component is created.
        JGComponentFactory.setCurrent(new SkeletonComponentFactory());
    }

    // Component Creation *****************************************************

    public JComboBox<Constants.IceClass> createIceClassComboBox() {
        // Items appear in the enum's declaration order.
        return createComboBox(Constants.IceClass.values());
    }

    public JComboBox<Constants.Location> createLocationComboBox() {
        return createComboBox(Constants.Location.values());
    }

    public JComboBox<Constants.Material> createMaterialComboBox() {
        return createComboBox(Constants.Material.values());
    }

    /**
     * Empty text stands for 0, and the number format follows the default locale.
     */
    public JFormattedTextField createPowerField() {
        return createFormattedTextField(
                new EmptyNumberFormat(NumberFormat.getNumberInstance(), 0d));
    }

    /**
     * Configured like the power field: empty text stands for 0.
     */
    public JFormattedTextField createPTIField() {
        return createFormattedTextField(
                new EmptyNumberFormat(NumberFormat.getNumberInstance(), 0d));
    }

    public JComboBox<Description.Status> createStatusComboBox() {
        return createComboBox(Description.Status.values());
    }

}
