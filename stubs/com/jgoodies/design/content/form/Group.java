// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form;

import com.jgoodies.design.basics.internal.TitledElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A titled group of rows in a form.
 */
public final class Group extends TitledElement.TitledObject {

    final List<Row> rows = new ArrayList<>();

    Group() {
        // Built by Form.Builder.
    }

    public List<Row> getRows() {
        return Collections.unmodifiableList(rows);
    }

}
