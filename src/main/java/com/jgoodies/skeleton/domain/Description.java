/*
 * Holds a project's descriptive text fields plus a status and a project type, each exposed as a
 * bean property whose setter fires a change event named by the matching PROPERTY_ constant.
 * Project creates one per instance from its own name and reads its name back through it, and
 * ProjectFactory fills the sample values through these setters. Only the name is set at
 * construction; every other field stays null until its setter runs.
 */
package com.jgoodies.skeleton.domain;

import com.jgoodies.common.bean.Bean;

/**
 * Serves descriptive data about a {@link Project}.
 */
public final class Description extends Bean {


    // Property Names *************************************************

    public static final String PROPERTY_STATUS = "status";

    /**
     * Each constant equals the bean property name that java.beans introspection derives from the
     * matching getter, so listeners can filter events by comparing against it.
     */
    public static final String PROPERTY_COMPANY_NAME = "companyName";

    public static final String PROPERTY_CONTACT_PERSON = "contactPerson";

    public static final String PROPERTY_HULL_NUMBERS = "hullNumbers";

    public static final String PROPERTY_INSPECTOR = "inspector";

    public static final String PROPERTY_NAME = "name";

    public static final String PROPERTY_ORDER_NO = "orderNo";

    public static final String PROPERTY_PROJECT_TYPE = "projectType";

    public static final String PROPERTY_REFERENCE_NO = "referenceNo";

    public static final String PROPERTY_REGISTER_NO = "registerNo";

    public static final String PROPERTY_SHIPYARD = "shipyard";


    // Enumerations ***************************************************

    public enum ProjectType {
        /**
         * ProjectFactory sets NEW_BUILDING for the sample; a freshly constructed Description has
         * no project type, so getProjectType returns null.
         */
        NEW_BUILDING,
        CONVERSION,
        REPAIR,
    }


    public enum Status {
        /**
         * A new Description starts with a null status rather than UNASSIGNED, because the
         * constructor leaves status unset; the sample uses IN_PROGRESS.
         */
        UNASSIGNED,
        ASSIGNED,
        IN_PROGRESS,
        FINISHED,
        RELEASED,
    }


    // Instance Fields ************************************************

    private String companyName;

    private String contactPerson;

    private String hullNumbers;

    private String inspector;

    private String name;

    private String orderNo;

    private ProjectType projectType;

    private String referenceNo;

    private String registerNo;

    private Status status;

    private String shipyard;


    // Instance Creation **********************************************

    /**
     * Constructs a Description for the given name.
     *
     * @param name the name of the containing Project
     */
    public Description(String name) {
        // The name is assigned directly, so constructing a Description fires no property change;
        // only later setName calls notify listeners.
        this.name = name;
    }


    // Accessing Properties *******************************************

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status newValue ) {
        // The old value is read before the field is overwritten so the event can report both;
        // swapping the two lines would send the new value as old and new alike.
        Status oldValue = getStatus();
        status = newValue;
        // The field is passed after assignment, so it equals newValue; every setter below follows
        // the same read, assign, fire order.
        firePropertyChange(PROPERTY_STATUS, oldValue, status);
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String newValue ) {
        String oldValue = getCompanyName();
        companyName = newValue;
        firePropertyChange(PROPERTY_COMPANY_NAME, oldValue, companyName);
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String newValue ) {
        String oldValue = getContactPerson();
        contactPerson = newValue;
        firePropertyChange(PROPERTY_CONTACT_PERSON, oldValue, contactPerson);
    }

    public String getHullNumbers() {
        return hullNumbers;
    }

    public void setHullNumbers(String newValue ) {
        String oldValue = getHullNumbers();
        hullNumbers = newValue;
        firePropertyChange(PROPERTY_HULL_NUMBERS, oldValue, hullNumbers);
    }

    public String getInspector() {
        return inspector;
    }

    public void setInspector(String newValue ) {
        String oldValue = getInspector();
        inspector = newValue;
        firePropertyChange(PROPERTY_INSPECTOR, oldValue, inspector);
    }

    public String getName() {
        return name;
    }

    public void setName(String newValue  ) {
        String oldValue = getName();
        // Project.getName delegates here, so renaming the description renames the project, but the
        // event goes to listeners on this Description, not to listeners registered on the Project.
        name = newValue;
        firePropertyChange(PROPERTY_NAME, oldValue, name);
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String newValue ) {
        String oldValue = getOrderNo();
        orderNo = newValue;
        firePropertyChange(PROPERTY_ORDER_NO, oldValue, orderNo);
    }

    public ProjectType getProjectType() {
        return projectType;
    }

    public void setProjectType(ProjectType newValue ) {
        ProjectType oldValue = getProjectType();
        projectType = newValue;
        firePropertyChange(PROPERTY_PROJECT_TYPE, oldValue, projectType);
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String newValue) {
        String oldValue = getReferenceNo();
        referenceNo = newValue;
        firePropertyChange(PROPERTY_REFERENCE_NO, oldValue, referenceNo);
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(String newValue ) {
        String oldValue = getRegisterNo();
        registerNo = newValue;
        firePropertyChange(PROPERTY_REGISTER_NO, oldValue, registerNo);
    }

    public String getShipyard() {
        return shipyard;
    }

    public void setShipyard(String newValue ) {
        String oldValue = getShipyard();
        shipyard = newValue;
        firePropertyChange(PROPERTY_SHIPYARD, oldValue, shipyard);
    }


    // Overriding Object **********************************************

    @Override
    public String toString() {
        // Appends a colon and the name to the inherited string; a null name shows as "null"
        // because string concatenation renders null that way.
        return super.toString() + ':' + getName();
    }

}
