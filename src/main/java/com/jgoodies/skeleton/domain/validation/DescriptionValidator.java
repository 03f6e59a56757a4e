package com.jgoodies.skeleton.domain.validation;

import com.jgoodies.common.base.Strings;
import com.jgoodies.skeleton.domain.Description;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

/**
 * A validator for the {@link Description} class.
 */
public final class DescriptionValidator implements Validator<Description> {

    /**
     * Only a blank name makes the result an error; the other three blank fields add warnings only.
     * The subject must not be null, since its getters are called directly.
     */
    @Override
    public ValidationResult validate(Description subject) {
        ValidationResult result = new ValidationResult();
        if (Strings.isBlank(subject.getName())) {
            result.addError("Set a name.", "name");
        }
        if (Strings.isBlank(subject.getOrderNo())) {
            result.addWarning("Specify the order no.", "orderNo");
        }
        if (Strings.isBlank(subject.getShipyard())) {
            result.addWarning("Set the shipyard.", "shipyard");
        }
        if (Strings.isBlank(subject.getCompanyName())) {
            result.addWarning("Set the company name.", "companyName");
        }
        return result;
    }

}
