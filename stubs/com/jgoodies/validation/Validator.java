// Stand-in for the maker's library interface of the same name, written from its callers in this project.
package com.jgoodies.validation;

/**
 * Validates objects of a given type and describes the problems found in a {@link ValidationResult}.
 */
public interface Validator<T> {

    ValidationResult validate(T validationTarget);

}
