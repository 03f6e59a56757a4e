/*
 * Models a flange as a set of observable bean properties: an identifier, two double values,
 * several int values, a location, a material and two text fields. Each setter stores the value and
 * reports the change through the firePropertyChange inherited via Element, using the matching
 * PROPERTY_ constant as event name. Only the identifier is given at construction; numeric fields
 * start at 0 and the others at null. ProjectFactory creates flanges with a location and a material
 * set.
 */
package com.jgoodies.skeleton.domain;

/**
 * Describes a flange.
 */
public final class Flange extends Element {


    // Property Names *************************************************

    public static final String PROPERTY_IDENTIFIER = "identifier";

    public static final String PROPERTY_PTI = "pti";

    public static final String PROPERTY_POWER = "power";

    public static final String PROPERTY_S = "s";

    public static final String PROPERTY_DA = "da";

    public static final String PROPERTY_DI = "di";

    public static final String PROPERTY_DA2 = "da2";

    public static final String PROPERTY_DI2 = "di2";

    public static final String PROPERTY_RADIUS = "radius";

    public static final String PROPERTY_DIAMETER = "diameter";

    public static final String PROPERTY_LOCATION = "location";

    /**
     * The value keeps both leading capitals because bean introspection leaves a name unchanged
     * when its first two letters are upper case, so this is exactly the property name derived from
     * getKFactor and setKFactor.
     */
    public static final String PROPERTY_K_FACTOR = "KFactor";

    public static final String PROPERTY_MATERIAL = "material";

    public static final String PROPERTY_NUMBERS = "numbers";

    public static final String PROPERTY_DS = "ds";


    /**
     * The only field with a value at construction; it is also what toString appends.
     */
    private String identifier;

    /**
     * The double and int fields default to 0.0 and 0, so an unset value cannot be told apart from
     * a real zero.
     */
    private double pti;

    private double power;

    private int s;

    private int da;

    private int di;

    private int da2;

    private int di2;

    private int radius;

    private int diameter;

    /**
     * Location and material use the shared Constants enums and stay null until their setters run.
     */
    private Constants.Location location;

    private String kFactor;

    private Constants.Material material;

    private String numbers;

    private int ds;


    public Flange(String identifier) {
        // Assigned directly, so no property change is fired for the initial identifier.
        this.identifier = identifier;
    }


    // Accessing Properties *******************************************

    public int getDa() {
        return da;
    }

    public void setDa(int newValue) {
        // Capturing the old value first lets the event carry both the previous and the new value;
        // the same read, assign, fire order repeats in every setter here.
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

    public int getDs() {
        return ds;
    }

    public void setDs(int newValue) {
        int oldValue = getDs();
        ds = newValue;
        firePropertyChange(PROPERTY_DS, oldValue, newValue);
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

    /**
     * Stored as a String rather than a number, so any text is accepted without parsing or range
     * checks.
     */
    public void setKFactor(String newValue) {
        String oldValue = getKFactor();
        kFactor = newValue;
        firePropertyChange(PROPERTY_K_FACTOR, oldValue, newValue);
    }

    public Constants.Location getLocation() {
        return location;
    }

    public void setLocation(Constants.Location newValue) {
        Constants.Location oldValue = getLocation();
        location = newValue;
        firePropertyChange(PROPERTY_LOCATION, oldValue, newValue);
    }

    public Constants.Material getMaterial() {
        return material;
    }

    public void setMaterial(Constants.Material newValue) {
        Constants.Material oldValue = getMaterial();
        material = newValue;
        firePropertyChange(PROPERTY_MATERIAL, oldValue, newValue);
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String newValue) {
        String oldValue = getNumbers();
        numbers = newValue;
        firePropertyChange(PROPERTY_NUMBERS, oldValue, newValue);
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

    public int getRadius() {
        return radius;
    }

    public void setRadius(int newValue) {
        int oldValue = getRadius();
        radius = newValue;
        firePropertyChange(PROPERTY_RADIUS, oldValue, newValue);
    }

    public int getS() {
        return s;
    }

    public void setS(int newValue) {
        int oldValue = getS();
        s = newValue;
        firePropertyChange(PROPERTY_S, oldValue, newValue);
    }


    // Overriding Object **********************************************

    @Override
    public String toString() {
        // For the identifier "Flange 1a" from ProjectFactory, this yields the inherited string, a
        // colon, then "Flange 1a".
        return super.toString() + ':' + getIdentifier();
    }

}
