// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.jsdl.action;

/**
 * An {@link ActionObject} used as a bean with its own bound properties.
 */
public class ActionBean extends ActionObject {

}
