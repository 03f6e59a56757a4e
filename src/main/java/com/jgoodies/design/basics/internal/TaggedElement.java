package com.jgoodies.design.basics.internal;

import com.jgoodies.common.bean.Bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

/**
 * An object that can be (type-)tagged offering convenience methods.
 *
 */
public interface TaggedElement {

	
	/**
	 * Returns an unmodifiable list of tags.
	 * 
	 * @return an unmodifiable list of tags
	 */
	List<Object> getTags();

	
	/**
	 * Tag the element with the given tags.
	 * 
	 * @param tags the tags used to describe an element
	 */
	void addTags(Object... tags);

	
	/**
	 * Tag the element with the given list of tags.
	 * 
	 * @param tags the tags used to describe an element
	 */
	void addTags(List<Object> tags);

	
	/**
	 * Returns a stream producing this element's tags.
	 * 
	 * @return the tags stream
	 */
	default Stream<Object> tags() {
		return getTags().stream();
	}

	
	/**
	 * Indicates whether this element is tagged with the given tag.
	 * 
	 * @param tag the tag used to describe an element
	 * @return {@code true} if this tag is used to describe an element
	 */
	default boolean isTagged(Object tag) {
		// Compares by identity, not equals, so tags should be shared instances such as enum
		// constants. An equal but distinct string tag does not match.
		return tags().anyMatch(t -> t == tag);
	}
	
	
	/**
	 * A {@code TaggedObject} is a (type-)tagged object.
	 * 
	 * @see TaggedElement
	 */
	class TaggedObject implements TaggedElement {
		
		private final List<Object> tags = new ArrayList<>();
		
		public final List<Object> getTags() {
			// A read-only view that still shows tags added later.
			return Collections.unmodifiableList(tags);
		}
		
		public final void addTags(Object... tags) {
			// A null array throws NullPointerException from Arrays.asList.
			addTags(Arrays.asList(tags));
		}

		public final void addTags(List<Object> tags) {
			// Keeps order and duplicates. Tags are never removed.
			this.tags.addAll(tags);
		}
		
	}

	
	/**
	 * A {@code TaggedBean} is a (type-)tagged Bean.
	 * 
	 * @see TaggedElement
	 */
	class TaggedBean extends Bean implements TaggedElement {
		
		/**
		 * Repeats the TaggedObject storage because this class must extend Bean instead.
		 */
		private final List<Object> tags = new ArrayList<>();
		
		public final List<Object> getTags() {
			return Collections.unmodifiableList(tags);
		}
		
		public final void addTags(Object... tags) {
			addTags(Arrays.asList(tags));
		}

		public final void addTags(List<Object> tags) {
			this.tags.addAll(tags);
		}
		
	}
	
}
