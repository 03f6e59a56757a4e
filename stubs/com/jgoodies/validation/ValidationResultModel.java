// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.validation;

import com.jgoodies.common.bean.Bean;

/**
 * Holds a {@link ValidationResult} and fires a "result" change when it is replaced.
 */
public final class ValidationResultModel extends Bean {

    public static final String PROPERTY_RESULT = "result";

    private ValidationResult result = new ValidationResult();

    public ValidationResult getResult() {
        return result;
    }

    public void setResult(ValidationResult newResult) {
        ValidationResult oldResult = result;
        result = newResult;
        firePropertyChange(PROPERTY_RESULT, oldResult, newResult);
    }

}
