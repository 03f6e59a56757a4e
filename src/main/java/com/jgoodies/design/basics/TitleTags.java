package com.jgoodies.design.basics;

/**
 * Provides tags that describe the behavior of DS elements' decoration titles.
 * 
 */
public enum TitleTags {

	/**
	 * Indicates that an element decoration title shall always be hidden,
	 * even if the element is inside a surrounding container.
	 */
	HIDE_TITLE,

	/**
	 * Indicates that an element decoration title value shall not be rendered at all,
	 * but shall be used as named reference
	 */
	PHANTOM_TITLE;

}
