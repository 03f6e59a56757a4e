// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.dialogs.basics.validation;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;

import java.util.function.Supplier;

/**
 * Validates the bean a channel holds and keeps the result in a {@link ValidationResultModel}.
 *
 * @param <B> the type of the validated bean
 */
public final class ValidationSupport<B> {

    private final Supplier<B> beanChannel;
    private final Validator<B> validator;
    private final ValidationResultModel resultModel = new ValidationResultModel();

    public ValidationSupport(Supplier<B> beanChannel, Validator<B> validator) {
        this.beanChannel = beanChannel;
        this.validator = validator;
    }

    public ValidationResultModel getValidationResultModel() {
        return resultModel;
    }

    /**
     * Validates the current bean, sets the result to the result model and returns it.
     */
    public ValidationResult validateImmediately() {
        ValidationResult result = validator.validate(beanChannel.get());
        resultModel.setResult(result);
        return result;
    }

}
