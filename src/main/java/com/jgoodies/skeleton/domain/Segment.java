/*
 * Models a segment as observable bean properties: an identifier, two doubles, several int values,
 * a location, a text value, a connection material and two boolean flags. Each setter records the
 * previous value, stores the new one and fires a change event named by the matching PROPERTY_
 * constant through the firePropertyChange inherited via Element. The properties overlap with
 * Flange, which has s, material, numbers and ds where this class has len, connection and the two
 * flags. ProjectFactory creates segments with location, connection and radial holes set.
 */
package com.jgoodies.skeleton.domain;

/**
 * Describes a segment.
 */
public final class Segment extends Element {


    // Property Names *************************************************

    public static final String PROPERTY_IDENTIFIER = "identifier";

    public static final String PROPERTY_PTI = "pti";

    public static final String PROPERTY_POWER = "power";

    public static final String PROPERTY_LEN = "len";

    public static final String PROPERTY_DA = "da";

    public static final String PROPERTY_DI = "di";

    public static final String PROPERTY_DA2 = "da2";

    public static final String PROPERTY_DI2 = "di2";

    public static final String PROPERTY_RADIUS = "radius";

    public static final String PROPERTY_DIAMETER = "diameter";

    public static final String PROPERTY_LOCATION = "location";

    /**
     * Same capitalised name as in Flange, matching what bean introspection derives from
     * getKFactor.
     */
    public static final String PROPERTY_K_FACTOR = "KFactor";

    public static final String PROPERTY_CONNECTION = "connection";

    /**
     * The boolean getters use the get prefix, which bean introspection accepts for any type, so
     * these names still resolve to readable properties.
     */
    public static final String PROPERTY_RADIAL_HOLES = "radialHoles";

    public static final String PROPERTY_LONGITUDINAL_SLOTS = "longitudinalSlots";


    // Instance Fields ************************************************

    private String identifier;

    private double pti;

    private double power;

    private int len;

    private int da;

    private int di;

    private int da2;

    private int di2;

    private int radius;

    private int diameter;

    private Constants.Location location;

    private String kFactor;

    /**
     * Typed as a Constants.Material, so it takes the same values as a flange's material field.
     */
    private Constants.Material connection;

    /**
     * Both flags start false; ProjectFactory turns radial holes on, while longitudinal slots stay
     * false in the sample.
     */
    private boolean radialHoles;

    private boolean longitudinalSlots;


    // Instance Creation **********************************************

    public Segment(String identifier) {
        // Only the identifier is assigned, without firing an event; numbers start at 0 and
        // references at null.
        this.identifier = identifier;
    }


    // Accessing Properties *******************************************

    public Constants.Material getConnection() {
        return connection;
    }

    public void setConnection(Constants.Material newValue) {
        // Old value first, then assign, then fire: this order lets listeners see both values, and
        // the same pattern runs through every setter below.
        Constants.Material oldValue = getConnection();
        connection = newValue;
        firePropertyChange(PROPERTY_CONNECTION, oldValue, newValue);
    }

    public int getDa() {
        return da;
    }

    public void setDa(int newValue) {
        int oldValue = getDa();
        da = newValue;
        firePropertyChange(PROPERTY_DA, oldValue, newValue);
    }

    public int getDa2() {
        return da2;
    }

    public void setDa2(int newValue) {
        int oldValue = getDa2();
        da2 = newValue;
        firePropertyChange(PROPERTY_DA2, oldValue, newValue);
    }

    public int getDi() {
        return di;
    }

    public void setDi(int newValue) {
        int oldValue = getDi();
        di = newValue;
        firePropertyChange(PROPERTY_DI, oldValue, newValue);
    }

    public int getDi2() {
        return di2;
    }

    public void setDi2(int newValue) {
        int oldValue = getDi2();
        di2 = newValue;
        firePropertyChange(PROPERTY_DI2, oldValue, newValue);
    }

    public int getDiameter() {
        return diameter;
    }

    public void setDiameter(int newValue) {
        int oldValue = getDiameter();
        diameter = newValue;
        firePropertyChange(PROPERTY_DIAMETER, oldValue, newValue);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String newValue) {
        String oldValue = getIdentifier();
        identifier = newValue;
        firePropertyChange(PROPERTY_IDENTIFIER, oldValue, newValue);
    }

    public String getKFactor() {
        return kFactor;
    }

    public void setKFactor(String newValue) {
        String oldValue = getKFactor();
        kFactor = newValue;
        firePropertyChange(PROPERTY_K_FACTOR, oldValue, newValue);
    }

    public int getLen() {
        return len;
    }

    public void setLen(int newValue) {
        int oldValue = getLen();
        len = newValue;
        firePropertyChange(PROPERTY_LEN, oldValue, newValue);
    }

    public Constants.Location getLocation() {
        return location;
    }

    public void setLocation(Constants.Location newValue) {
        Constants.Location oldValue = getLocation();
        location = newValue;
        firePropertyChange(PROPERTY_LOCATION, oldValue, newValue);
    }

    public boolean getLongitudinalSlots() {
        return longitudinalSlots;
    }

    public void setLongitudinalSlots(boolean newValue) {
        // With the flag false, calling setLongitudinalSlots(true) fires an event carrying false as
        // the old and true as the new value.
        boolean oldValue = getLongitudinalSlots();
        longitudinalSlots = newValue;
        firePropertyChange(PROPERTY_LONGITUDINAL_SLOTS, oldValue, newValue);
    }

    public double getPower() {
        return power;
    }

    public void setPower(double newValue) {
        double oldValue = getPower();
        power = newValue;
        firePropertyChange(PROPERTY_POWER, oldValue, newValue);
    }

    public double getPti() {
        return pti;
    }

    public void setPti(double newValue) {
        double oldValue = getPti();
        pti = newValue;
        firePropertyChange(PROPERTY_PTI, oldValue, newValue);
    }

    public boolean getRadialHoles() {
        return radialHoles;
    }

    public void setRadialHoles(boolean newValue) {
        boolean oldValue = getRadialHoles();
        radialHoles = newValue;
        firePropertyChange(PROPERTY_RADIAL_HOLES, oldValue, newValue);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int newValue) {
        int oldValue = getRadius();
        radius = newValue;
        firePropertyChange(PROPERTY_RADIUS, oldValue, newValue);
    }


    // Overriding Object **********************************************

    @Override
    public String toString() {
        // Appends a colon and the identifier, so "Segment 1" from ProjectFactory shows after the
        // inherited text.
        return super.toString() + ':' + getIdentifier();
    }

}
