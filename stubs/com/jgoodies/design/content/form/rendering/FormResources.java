// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form.rendering;

import java.awt.Font;

/**
 * The fonts of form titles.
 */
public interface FormResources {

    Font getFormGroupTitleFont();

    Font getFormSubsectionTitleFont();

}
