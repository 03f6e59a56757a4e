package com.jgoodies.design.resources;

import java.awt.Color;
import java.awt.Font;

/**
 * Resources that are relevant to initial pages.
 * <p>
 *     It is recommended that the initial page instruction text contains an
 * encoded call to action (CTA), e.g. <tt>Some &lt;b&gt;call to action&lt;/b&gt; message.</tt>
 *
 */
public interface InitialPageResources {

  /**
   * Gets the related font for an instruction message to give to the user.
   * It is normally displayed only once on an initial page.
   */
  Font getInitialPageInstructionFont();

  /**
   * Gets the foreground to give to the primary instruction message.
   * It is normally displayed only once on an initial page.
   */
  Color getInitialPageInstructionForeground();

  /**
   * Gets the font for the key captions of an initial page.
   */
  Font getInitialPageKeyCaptionFont();
}
