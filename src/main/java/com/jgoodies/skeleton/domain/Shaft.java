package com.jgoodies.skeleton.domain;

import com.jgoodies.common.bean.Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Observable shaft bean. Every setter reads the old value, assigns the new one, then fires a
 * property change carrying both. The component list fires no events, so listeners must re-read
 * getComponents after adding or removing.
 */
public class Shaft extends Bean {

    /**
     * The property name used for the unique shaft identifier.
     */
    public static final String PROPERTY_IDENTIFIER = "identifier";

    /**
     * The property name used for the rated power of the shaft.
     */
    public static final String PROPERTY_POWER = "power";
    /**
     * The property name used for the normal operating speed of the shaft.
     */
    public static final String PROPERTY_SPEED = "speed";

    /** The property name used for the shaft material. */
    public static final String PROPERTY_MATERIAL = "material";

    /** The property name used for the ice class. */
    public static final String PROPERTY_ICE_CLASS = "iceClass";

    /** The property name used for the shaft length. */
    public static final String PROPERTY_LENGTH = "length";

    /** The property name used for the comments. */
    public static final String PROPERTY_COMMENTS = "comments";

    /** The property names of the machinery and inspection comments that the shaft editor shows. */
    public static final String PROPERTY_MACHINERY = "machinery";

    public static final String PROPERTY_INSPECTION = "inspection";

    // Instance Fields ********************************************************

    /** Holds the unique shaft identifier. */
    private String identifier;

    /** Holds the rated power of the shaft. */
    private String power;
    /** Holds the normal operating speed of the shaft. */
    private String speed;

    /** Holds the shaft material. */
    private Constants.Material material;

    /** Holds the ICE class. */
    private Constants.IceClass iceClass;

    /** Holds the shaft length. */
    private long length;

    /** Holds the user comments. */
    private String comments;

    private String machinery;

    private String inspection;

    /**
     * Segments and flanges kept in insertion order, duplicates included. The reference is final
     * and only changes through the add and remove methods below.
     */
    private final List<Element> components;

    // Instance Creation ******************************************************

    /**
     * Constructs a {@code Shaft} with the specified identifier.
     */
    public Shaft(String identifier) {
        this.identifier = identifier;
        // The list starts empty. Until set, the other object fields stay null and length stays 0.
        components = new ArrayList<>();
    }

    // Accessors and mutators *************************************************

    /**
     * Returns an unmodifiable list view of the shaft components.
     *
     * @return an unmodifiable list view of the shaft components
     */
    public List<Element> getComponents() {
        // This is a live read-only view, not a copy: later adds and removes show through it, and
        // modifying it throws UnsupportedOperationException.
        return Collections.unmodifiableList(components);
    }

    /**
     * Adds the specified shaft segment.
     *
     * @param segment the shaft segment to add
     */
    public void addComponent(Segment segment) {
        // Only Segment and Flange overloads exist, so no other Element kind can be added here.
        // Adding the same segment twice stores it twice.
        components.add(segment);
    }

    /**
     * Adds the specified shaft flange.
     *
     * @param flange the shaft flange to add
     */
    public void addComponent(Flange flange) {
        components.add(flange);
    }

    /**
     * Removes the specified shaft segment.
     *
     * @param segment the shaft segment to remove
     */
    public void removeComponent(Segment segment) {
        // Removes only the first element equal to the argument; does nothing if it is absent.
        components.remove(segment);
    }

    /**
     * Removes the specified shaft flange.
     *
     * @param flange the shaft flange to remove
     */
    public void removeComponent(Flange flange) {
        components.remove(flange);
    }

    /**
     * Returns the ice class.
     *
     * @return the ice class
     */
    public Constants.IceClass getIceClass() {
        return iceClass;
    }

    /**
     * Sets the ice class.
     *
     * @param newIceClass the ice class to set
     */
    public void setIceClass(Constants.IceClass newIceClass) {
        // The old value must be read before the assignment, or the event would carry the new value
        // twice.
        var oldIceClass = getIceClass();
        iceClass = newIceClass;
        firePropertyChange(PROPERTY_ICE_CLASS, oldIceClass, newIceClass);
    }

    /**
     * Returns the unique shaft identifier.
     *
     * @return the unique shaft identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the unique shaft identifier.
     *
     * @param newIdentifier the unique shaft identifier to set
     */
    public void setIdentifier(String newIdentifier) {
        String oldIdentifier = getIdentifier();
        identifier = newIdentifier;
        firePropertyChange(PROPERTY_IDENTIFIER, oldIdentifier, newIdentifier);
    }

    /**
     * Returns the shaft length.
     *
     * @return the shaft length
     */
    public long getLength() {
        return length;
    }

    /**
     * Sets the shaft length.
     *
     * @param newLength the shaft length to set
     */
    public void setLength(long newLength) {
        var oldLength = getLength();
        length = newLength;
        // Both long values are boxed to Long for the event.
        firePropertyChange(PROPERTY_LENGTH, oldLength, newLength);
    }

    /**
     * Returns the comments.
     *
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * Sets the comments.
     *
     * @param newComments the comments to set
     */
    public void setComments(String newComments) {
        var oldComments = getComments();
        comments = newComments;
        firePropertyChange(PROPERTY_COMMENTS, oldComments, newComments);
    }

    public String getMachinery() {
        return machinery;
    }

    public void setMachinery(String newMachinery) {
        String oldMachinery = getMachinery();
        machinery = newMachinery;
        firePropertyChange(PROPERTY_MACHINERY, oldMachinery, newMachinery);
    }

    public String getInspection() {
        return inspection;
    }

    public void setInspection(String newInspection) {
        String oldInspection = getInspection();
        inspection = newInspection;
        firePropertyChange(PROPERTY_INSPECTION, oldInspection, newInspection);
    }

    /**
     * Returns the material.
     *
     * @return the material
     */
    public Constants.Material getMaterial() {
        return material;
    }

    /**
     * Sets the material.
     *
     * @param newMaterial the material to set.
     */
    public void setMaterial(Constants.Material newMaterial) {
        var oldMaterial = getMaterial();
        material = newMaterial;
        firePropertyChange(PROPERTY_MATERIAL, oldMaterial, newMaterial);
    }

    /** Returns the rated power of the shaft.
     *
     * @return the rated power of the shaft
     */
    public String getPower() {
        return power;
    }

    /**
     * Sets the rated power of the shaft.
     *
     * @param newPower the rated power to set.
     */
    public void setPower(String newPower) {
        var oldPower = getPower();
        power = newPower;
        firePropertyChange(PROPERTY_POWER, oldPower, newPower);
    }

    /** Returns the normal operating speed of the shaft.
     *
     * @return the normal operating speed of the shaft
     */
    public String getSpeed() {
        return speed;
    }

    /**
     * Sets the normal operating speed of the shaft.
     *
     * @param newSpeed the normal operating speed to set.
     */
    public void setSpeed(String newSpeed) {
        var oldSpeed = getSpeed();
        speed = newSpeed;
        firePropertyChange(PROPERTY_SPEED, oldSpeed, newSpeed);
    }

    // Overriding Object ******************************************************

    @Override
    public String toString() {
        // Appends the identifier to Bean's default text; a null identifier prints as "null".
        return super.toString() + ':' + getIdentifier();
    }

}
