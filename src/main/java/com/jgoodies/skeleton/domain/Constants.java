package com.jgoodies.skeleton.domain;

/**
 * Holds the enumerations that the shaft, segment and flange properties choose from.
 */
public final class Constants {

    private Constants() {
        // Holds only nested enums; prevents instantiation.
    }


    // Enumerations ***************************************************

    public enum Material {
        C45E,
        BOLT,
    }


    public enum IceClass {
        E1,
    }


    public enum Location {
        PROPELLER_NUT_THREAD,
        SHAFT_TAPER,
    }

}
