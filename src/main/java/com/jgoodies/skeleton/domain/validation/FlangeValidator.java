/*
 * Checks a Flange: a blank identifier is an error, and an unset material or location is each a
 * warning. The checks are independent, so one call can return up to three messages, each keyed to
 * its Flange property name.
 */
package com.jgoodies.skeleton.domain.validation;

import com.jgoodies.common.base.Strings;
import com.jgoodies.skeleton.domain.Flange;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

/**
 * A validator for the {@link Flange} class.
 */
public final class FlangeValidator implements Validator<Flange> {

    @Override
    public ValidationResult validate(Flange subject) {
        ValidationResult result = new ValidationResult();
        if (Strings.isBlank(subject.getIdentifier())) {
            result.addError("Set an identifier.", Flange.PROPERTY_IDENTIFIER);
        }
        // Material and location are tested only for null, not for blankness.
        if (subject.getMaterial() == null) {
            result.addWarning("Choose a material.", Flange.PROPERTY_MATERIAL);
        }
        if (subject.getLocation() == null) {
            result.addWarning("Choose a location.", Flange.PROPERTY_LOCATION);
        }
        return result;
    }

}
