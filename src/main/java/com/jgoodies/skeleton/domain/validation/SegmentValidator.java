/*
 * Checks a Segment against one rule: its identifier must not be blank. The returned
 * ValidationResult is empty when the identifier has text; otherwise it holds one error keyed to
 * the identifier property.
 */
package com.jgoodies.skeleton.domain.validation;

import com.jgoodies.common.base.Strings;
import com.jgoodies.skeleton.domain.Segment;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

/**
 * A validator for the {@link Segment} class.
 */
public final class SegmentValidator implements Validator<Segment> {

    @Override
    public ValidationResult validate(Segment subject) {
        ValidationResult result = new ValidationResult();
        if (Strings.isBlank(subject.getIdentifier())) {
            result.addError("Set an identifier.", Segment.PROPERTY_IDENTIFIER);
        }
        return result;
    }

}
