// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form;

import java.util.List;
import java.util.stream.Stream;

/**
 * A block of titled groups that a block renderer lays out in one panel.
 */
public final class Block {

    private final List<Group> groups;

    Block(List<Group> groups) {
        this.groups = List.copyOf(groups);
    }

    public Stream<Group> groups() {
        return groups.stream();
    }

}
