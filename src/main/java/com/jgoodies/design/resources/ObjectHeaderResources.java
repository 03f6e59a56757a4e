package com.jgoodies.design.resources;

import java.awt.Font;

/**
 * Defines those resources that are used by object headers.
 *
 */
public interface ObjectHeaderResources extends BaseDesignResources {

  /**
   * Returns the regular title font.
   */
  Font getObjectHeaderRegularTitleFont();

  /**
   * Returns the regular subtitle font.
   */
  Font getObjectHeaderRegularSubtitleFont();

  /**
   * Returns the regular overline font.
   */
  Font getObjectHeaderRegularOverlineFont();


  /**
   * Returns the prominent title font.
   */
  Font getObjectHeaderProminentTitleFont();

  /**
   * Returns the prominent subtitle font.
   */
  Font getObjectHeaderProminentSubtitleFont();

  /**
   * Returns the prominent overline font.
   */
  Font getObjectHeaderProminentOverlineFont();

}
