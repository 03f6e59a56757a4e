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
        // A blank identifier is the only error. A null material or location adds only a warning,
        // and the subject must not be null.
        if (Strings.isBlank(subject.getIdentifier())) {
            result.addError("Set an identifier.", "identifier");
        }
        if (subject.getMaterial() == null) {
            result.addWarning("Choose a material.", "material");
        }
        if (subject.getLocation() == null) {
            result.addWarning("Choose a location.", "location");
        }
        return result;
    }

}
