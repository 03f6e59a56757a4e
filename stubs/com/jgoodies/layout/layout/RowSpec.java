// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.layout.layout;

import java.util.List;

/**
 * A row spec: {@code [top|center|bottom|fill:]size[:grow]}; rows center by default.
 */
public final class RowSpec extends FormSpec {

    RowSpec(Align align, Size size, double weight) {
        super(align, size, weight);
    }

    /**
     * @param encodedRowSpec one row spec, may use layout variables
     * @return the decoded row spec
     * @throws IllegalArgumentException if the text is no single valid row spec
     */
    public static RowSpec decode(String encodedRowSpec) {
        List<FormSpec> specs = decodeAll(encodedRowSpec, new Object[0], false);
        if (specs.size() != 1) {
            throw new IllegalArgumentException("Expected one row spec: \"" + encodedRowSpec + "\".");
        }
        return (RowSpec) specs.get(0);
    }

}
