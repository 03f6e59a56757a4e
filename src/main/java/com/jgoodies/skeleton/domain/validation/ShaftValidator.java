/*
 * Checks a Shaft: a blank identifier gives an error and a null material gives a warning, each
 * keyed to its property name. The two checks are independent, so a result holds zero, one or two
 * messages.
 */
package com.jgoodies.skeleton.domain.validation;

import com.jgoodies.common.base.Strings;
import com.jgoodies.skeleton.domain.Shaft;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

/**
 * A validator for the {@link Shaft} class.
 */
public final class ShaftValidator implements Validator<Shaft> {

    @Override
    public ValidationResult validate(Shaft subject) {
        ValidationResult result = new ValidationResult();
        if (Strings.isBlank(subject.getIdentifier())) {
            result.addError("Set an identifier.", Shaft.PROPERTY_IDENTIFIER);
        }
        if (subject.getMaterial() == null) {
            result.addWarning("Choose a material.", Shaft.PROPERTY_MATERIAL);
        }
        return result;
    }

}
