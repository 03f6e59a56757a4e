// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form.rendering;

import com.jgoodies.design.content.form.Block;

import javax.swing.JPanel;

/**
 * Lays out a block of a form in a panel.
 */
public interface BlockRenderer {

    JPanel render(Block block);

}
