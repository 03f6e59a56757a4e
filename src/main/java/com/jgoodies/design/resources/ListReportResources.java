package com.jgoodies.design.resources;

import java.awt.Color;
import java.awt.Font;

/**
 * Defines those resources that are used by list reports.
 *
 */
public interface ListReportResources {

  /**
   * Returns the background to give to a list report header.
   */
  Color getListReportHeaderBackground();

  /**
   * Returns the label font to give to a list report header's contents such
   * as the header label.
   */
  Font getListReportHeaderContentFont();

}
