// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form;

import com.jgoodies.common.base.Strings;
import com.jgoodies.design.basics.internal.TaggedElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row of items in a group, with an optional label that stands for all its items.
 */
public final class Row extends TaggedElement.TaggedObject {

    String label;
    final List<Item> items = new ArrayList<>();

    Row() {
        // Built by Form.Builder.
    }

    public String getLabel() {
        return label;
    }

    public List<Item> getItems() {
        return Collections.unmodifiableList(items);
    }

    public boolean labelTextsBlank() {
        return items.stream().allMatch(item -> Strings.isBlank(item.getLabel()));
    }

    public boolean hasSingleItem() {
        return items.size() == 1;
    }

    public Item getSingleItem() {
        return items.get(0);
    }

}
