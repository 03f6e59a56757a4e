// Stand-in for the maker's library interface of the same name, written from its callers in this project.
package com.jgoodies.common.display;

/**
 * Describes objects that provide a text to display them to a user.
 */
public interface Displayable {

    String getDisplayString();

}
