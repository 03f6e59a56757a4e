// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.jsdl.icon;

import java.awt.Color;

import javax.swing.Icon;

/**
 * An icon description that can be drawn at any size in any color.
 */
public interface DynamicIconValue {

    Icon toIcon(int size, Color color);

}
