package com.jgoodies.design.basics;

/**
 * Provides the state of a {@code JGFormField}'s value.
 *
 */
public enum ValueState {
	
	/**
	 * The constants are in alphabetical order, so ordinal() and compareTo() follow that order, not
	 * severity.
	 */
	ERROR,
	NONE,
	SUCCESS,
	WARNING;
	
}
