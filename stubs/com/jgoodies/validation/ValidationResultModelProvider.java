// Stand-in for the maker's library interface of the same name, written from its callers in this project.
package com.jgoodies.validation;

/**
 * Describes objects that provide a {@link ValidationResultModel}.
 */
public interface ValidationResultModelProvider {

    ValidationResultModel getValidationResultModel();

}
