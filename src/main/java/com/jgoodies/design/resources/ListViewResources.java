package com.jgoodies.design.resources;

import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;
import java.awt.Font;

/**
 * Defines those resources that are used by lists.
 *
 */
public interface ListViewResources extends BaseDesignResources {

  /**
   * Returns the font for a heading row above a list view's primary row.
   */
  Font getListItemOverlineFont();

  /**
   * Returns the font for a list view's item's primary line.
   */
  Font getListItemPrimaryFont();

  /**
   * Returns the font for a list view's item's secondary line.
   */
  Font getListItemSecondaryFont();

  /**
   * Returns the default foreground for a list item primary label.
   */
  Color getListItemPrimaryForeground();

  /**
   * Returns the default padding for a list view.
   */
  Paddings.Padding getListViewPadding();

}
