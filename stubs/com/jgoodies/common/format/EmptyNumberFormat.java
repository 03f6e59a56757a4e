// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.format;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Objects;

/**
 * Wraps a {@link NumberFormat} so that empty text parses to the empty value
 * and the empty value formats to empty text.
 */
public final class EmptyNumberFormat extends NumberFormat {

    private final NumberFormat delegate;
    private final Object emptyValue;


    // Instance Creation ************************************************************

    public EmptyNumberFormat(NumberFormat delegate, Object emptyValue) {
        this.delegate = delegate;
        this.emptyValue = emptyValue;
    }


    // Formatting *******************************************************************

    @Override
    public StringBuffer format(Object number, StringBuffer toAppendTo, FieldPosition pos) {
        return isEmptyValue(number) ? toAppendTo : delegate.format(number, toAppendTo, pos);
    }

    @Override
    public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
        return isEmptyValue(number) ? toAppendTo : delegate.format(number, toAppendTo, pos);
    }

    @Override
    public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
        return isEmptyValue(number) ? toAppendTo : delegate.format(number, toAppendTo, pos);
    }


    // Parsing **********************************************************************

    @Override
    public Number parse(String source, ParsePosition pos) {
        if (source.substring(pos.getIndex()).isBlank()) {
            pos.setIndex(source.length());
            return (Number) emptyValue;
        }
        return delegate.parse(source, pos);
    }

    @Override
    public Number parse(String source) throws ParseException {
        return (Number) parseObject(source);
    }

    @Override
    public Object parseObject(String source) throws ParseException {
        return source.isBlank() ? emptyValue : super.parseObject(source);
    }


    // Helper Code ******************************************************************

    private boolean isEmptyValue(Object value) {
        if (value instanceof Number && emptyValue instanceof Number)
            return ((Number) value).doubleValue() == ((Number) emptyValue).doubleValue();
        return Objects.equals(value, emptyValue);
    }

}
