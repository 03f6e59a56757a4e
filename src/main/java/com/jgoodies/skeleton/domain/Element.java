package com.jgoodies.skeleton.domain;

import com.jgoodies.common.bean.Bean;

/**
 * The abstract base of the components of a {@link Shaft}: its {@link Segment}s and
 * {@link Flange}s.
 */
public abstract class Element extends Bean {

}
