/*
 * Checks a Description and collects all findings in one new ValidationResult. Each message is
 * keyed to its property name, and the checks are independent, so one call can return up to four
 * messages.
 */
package com.jgoodies.skeleton.domain.validation;

import com.jgoodies.common.base.Strings;
import com.jgoodies.skeleton.domain.Description;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

/**
 * A validator for the {@link Description} class.
 */
public final class DescriptionValidator implements Validator<Description> {

    @Override
    public ValidationResult validate(Description subject) {
        ValidationResult result = new ValidationResult();
        // Blank means null, empty or whitespace only. A missing name is the only error here; the
        // other three fields give just warnings.
        if (Strings.isBlank(subject.getName())) {
            result.addError("Set a name.", Description.PROPERTY_NAME);
        }
        if (Strings.isBlank(subject.getOrderNo())) {
            result.addWarning("Specify the order no.", Description.PROPERTY_ORDER_NO);
        }
        if (Strings.isBlank(subject.getShipyard())) {
            result.addWarning("Set the shipyard.", Description.PROPERTY_SHIPYARD);
        }
        if (Strings.isBlank(subject.getCompanyName())) {
            result.addWarning("Set the company name.", Description.PROPERTY_COMPANY_NAME);
        }
        return result;
    }

}
