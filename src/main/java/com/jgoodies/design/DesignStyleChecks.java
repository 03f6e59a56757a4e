/*
 * Holds one warning-level style check, created and registered through StyleChecks when the class
 * is initialized; the private constructor keeps the holder from being instantiated.
 */
package com.jgoodies.design;

import com.jgoodies.common.jsdl.check.SeverityLevel;
import com.jgoodies.common.jsdl.check.StyleCheck;
import com.jgoodies.common.jsdl.check.StyleChecks;

/**
 * StyleChecks for the Design module.
 * 
 */
public final class DesignStyleChecks {

    public static final StyleCheck NO_MORE_THAN_5_FORM_FACET_PAIRS = StyleChecks.createAndRegister(
        SeverityLevel.WARNING,
        "A FormFacet shall use no more than 5 label-text pairs.");

    private DesignStyleChecks() {
        // Suppresses default constructor, ensuring non-instantiability.
    }
}
