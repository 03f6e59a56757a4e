// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.validation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the errors and warnings that a {@link Validator} found. The keys name the properties
 * concerned; nothing here reads them yet.
 */
public final class ValidationResult {

    private final List<String> errors = new ArrayList<>();
    private final List<String> warnings = new ArrayList<>();

    public void addError(String text, Object key) {
        errors.add(text);
    }

    public void addWarning(String text, Object key) {
        warnings.add(text);
    }

    public boolean isEmpty() {
        return errors.isEmpty() && warnings.isEmpty();
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public List<String> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    public List<String> getWarnings() {
        return Collections.unmodifiableList(warnings);
    }

}
