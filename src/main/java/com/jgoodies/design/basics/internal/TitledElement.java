package com.jgoodies.design.basics.internal;

import com.jgoodies.common.base.Strings;
import com.jgoodies.design.basics.TitleTags;

/**
 * Defines the contract used for named or (type-)tagged elements.
 * The element's name can be used to identify the element, to retrieve the
 * element, or to reference the element for visualization purpose.
 *
 */
public interface TitledElement extends TaggedElement {

	/**
	* Returns the title value or the label of this element.
	* 
	* @return the title of this element
	*/
	String getTitle();


	/**
	 * A named object contains an optional non-null non-empty non-blank title value
	 * that is used to identify this object.
	 */
	public class TitledObject extends TaggedObject implements TitledElement {

		private String title;
		
		public final String getTitle() {
			return title;
		}

		/**
		 * Accepts null or blank titles. hasVisibleTitle and hasPhantomTitle treat these as no
		 * title.
		 */
		public final void setTitle(String title) {
			this.title = title;
		}
	
	}


	/**
	 * Indicates whether the associated title is meant to be shown to the user or not.
	 * 
	 * @return {@code true} if the title is not blank and not tagged as hidden
	 * 
	 * @see #hasPhantomTitle()
	 */
	default boolean hasVisibleTitle() {
		// HIDE_TITLE wins over any text. A title tagged only PHANTOM_TITLE still counts as visible
		// here.
		return Strings.isNotBlank(getTitle()) && !isTagged(TitleTags.HIDE_TITLE);
	}


	/**
	 * Indicates whether the associated title contains a phantom value or not.
	 * The phantom value is not rendered at all but is anyway used as name reference.
	 * 
	 * @return {@code true} if this element has a phantom title
	 * 
	 * @see #hasVisibleTitle()
	 */
	default boolean hasPhantomTitle () {
		// Does not check HIDE_TITLE, so a title can be both hidden and phantom.
		return Strings.isNotBlank(getTitle()) && isTagged(TitleTags.PHANTOM_TITLE);
	}


}
