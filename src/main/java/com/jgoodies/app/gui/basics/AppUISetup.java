/*
 * Extends the inherited Swing setup with application-specific UI defaults. setupLookAndFeel keeps
 * the base behavior and then makes tool tips show accelerators. setupExtras puts font and color
 * values under JGoodies Fluent and Design theme keys, then tries to run two optional resource
 * installers found by reflection, registers an icon converter, sets chevron icons for expansion
 * controls and adds a CSS rule so HTML text lays out ordered lists. Because the fonts are put
 * first, anything the optional installers put under the same keys takes effect after them. Off
 * Windows, fonts are derived from a hidden label's default font instead of named Segoe UI faces.
 */
package com.jgoodies.app.gui.basics;

import com.jgoodies.app.gui.basics.icon.SymbolIconResourceConverter;
import com.jgoodies.app.gui.basics.icon.windows.WindowsIcon;
import com.jgoodies.common.base.SystemUtils;
import com.jgoodies.common.jsdl.util.HTMLUtils;
import com.jgoodies.common.swing.ScreenScaling;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.framework.setup.AbstractUISetup;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.Method;

import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public final class AppUISetup extends AbstractUISetup<AppUISetup> {

    @Override
    protected void setupLookAndFeel()
            throws UnsupportedLookAndFeelException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        // The base look and feel is installed first; the tool tip override is put afterwards.
        super.setupLookAndFeel();
        // Show accelerators in tool tips.
        UIManager.put("ToolTip.hideAccelerator", Boolean.FALSE);
    }

    @Override
    protected void setupExtras() {
        super.setupExtras();
        setupFluentAndDesignResources();
        // Fluent resources are tried before Design resources; each is independent, and a missing
        // class affects only its own set.
        installJGoodiesFluentResources();
        installJGoodiesDesignResources();
        SymbolIconResourceConverter.register();
        setupExpansionControl();

        // We modify the CSS stylesheet for HTML formatted rich text components such
        // that they support ordered lists.
        HTMLUtils.addRuleToSharedStyleSheet("ol { margin-left: 20px; }");
    }

    private void installJGoodiesDesignResources() {
        try {
            // Loaded by name so the application builds and runs without this class; install must
            // be a public static no-argument method, hence the null receiver.
            Class<?> clazz = Class.forName("com.jgoodies.app.gui.resources.WindowsDesignResources");
            Method installMethod = clazz.getMethod("install");
            installMethod.invoke(null);
        } catch (Throwable e) {
            ; // Do nothing and leave the default values
        }
    }

    private void installJGoodiesFluentResources() {
        try {
            // Same reflective pattern as the Design installer, with the same silent fallback.
            Class<?> clazz = Class.forName("com.jgoodies.app.gui.resources.WindowsFluentResources");
            Method installMethod = clazz.getMethod("install");
            installMethod.invoke(null);
        } catch (Throwable e) {
            ; // Do nothing and leave the default values
        }
    }

    /**
     * Defines font resources that apply to JGoodies Fluent and Design Themes.
     */
    private void setupFluentAndDesignResources() {
        // Both branches below assign every font, so none of these stays null.
        Font subheaderFont = null;
        Font titleLightFont = null;
        Font titleFont = null;
        Font subtitleAltFont = null;
        Font baseAltFont = null;
        Font baseFont = null;
        Font bodyFont = null;
        Font groupTitleFont = null;
        Font captionAltFont = null;
        Font captionFont = null;
        Font overlineFont = null;
        // On Windows specific Segoe UI faces are requested by name; the weight is encoded in the
        // face name, which is why every style here is PLAIN.
        if (SystemUtils.IS_OS_WINDOWS) {
            // Nearly all visual components in Windows use Segoe UI
            subheaderFont = ScreenScaling.physicalFont("Segoe UI Light", Font.PLAIN, 34);
            titleLightFont = ScreenScaling.physicalFont("Segoe UI Light", Font.PLAIN, 26);
            titleFont = ScreenScaling.physicalFont("Segoe UI Semilight", Font.PLAIN, 24);
            subtitleAltFont = ScreenScaling.physicalFont("Segoe UI", Font.PLAIN, 18);
            baseAltFont = ScreenScaling.physicalFont("Segoe UI Bold", Font.PLAIN, 15);
            baseFont = ScreenScaling.physicalFont("Segoe UI Semibold", Font.PLAIN, 15);
            bodyFont = ScreenScaling.physicalFont("Segoe UI", Font.PLAIN, 15);
            groupTitleFont = ScreenScaling.physicalFont("Segoe UI Semibold", Font.PLAIN, 14);
            captionAltFont = ScreenScaling.physicalFont("Segoe UI", Font.PLAIN, 13);
            captionFont = ScreenScaling.physicalFont("Segoe UI", Font.PLAIN, 12);
            overlineFont = ScreenScaling.physicalFont("Segoe UI", Font.PLAIN, 10);
        } else {
            // Elsewhere only PLAIN or BOLD can express weight, so light, semilight and semibold
            // faces collapse to one of those.
            subheaderFont = scaledFont(Font.PLAIN, 34f);
            titleLightFont = scaledFont(Font.PLAIN, 26f);
            titleFont = scaledFont(Font.PLAIN, 24f);
            subtitleAltFont = scaledFont(Font.PLAIN, 18f);
            // Off Windows baseAltFont and baseFont end up identical, bold at 15.
            baseAltFont = scaledFont(Font.BOLD, 15f);
            baseFont = scaledFont(Font.BOLD, 15f);
            bodyFont = scaledFont(Font.PLAIN, 15f);
            groupTitleFont = scaledFont(Font.PLAIN, 14f);
            captionAltFont = scaledFont(Font.PLAIN, 13f);
            captionFont = scaledFont(Font.PLAIN, 12f);
            overlineFont = scaledFont(Font.PLAIN, 10f);
        }

        // Shared foreground for emphasized text such as primary list view lines.
        Color emphasizedForeground = Color.BLACK;

        //
        // JGoodies Fluent Theme Resources
        //
        UIManager.put("jgoodies-fluent.AppBar.title.font", baseAltFont);
        // Each font serves several keys; changing one variable above changes every key that uses
        // it.
        UIManager.put("jgoodies-fluent.AppBar.button.font", bodyFont);
        UIManager.put("jgoodies-fluent.AppBar.button.selected.font", baseFont);
        UIManager.put("jgoodies-fluent.Hub.dense.font", titleLightFont);
        UIManager.put("jgoodies-fluent.Hub.regular.font", subheaderFont);
        UIManager.put("jgoodies-fluent.HubSection.dense.font", subtitleAltFont);
        UIManager.put("jgoodies-fluent.HubSection.regular.font", titleFont);
        UIManager.put("jgoodies-fluent.HubSection.regular.light.font", titleLightFont);
        UIManager.put("jgoodies-fluent.TabBar.font", captionAltFont);
        UIManager.put("jgoodies-fluent.Tile.subtitle.font", bodyFont);
        UIManager.put("jgoodies-fluent.Tile.caption.font", captionFont);

        //
        // JGoodies Design Theme Resources
        //
        UIManager.put("jgoodies-design.body.font", bodyFont);
        UIManager.put("jgoodies-design.InitialPage.instruction.font", titleFont);
        UIManager.put("jgoodies-design.InitialPage.instruction.foreground", Color.BLACK);
        UIManager.put("jgoodies-design.InitialPage.keyCaption.font", baseFont);
        // Near-white gray (250 of 255 per channel) behind list report headers.
        UIManager.put("jgoodies-design.ListReport.header.background", new Color(250, 250, 250));
        UIManager.put("jgoodies-design.ListReport.headerContent.font", bodyFont);
        UIManager.put("jgoodies-design.ListView.overline.font", overlineFont);
        UIManager.put("jgoodies-design.ListView.primary.font", bodyFont);
        UIManager.put("jgoodies-design.ListView.primary.foreground", emphasizedForeground);
        UIManager.put("jgoodies-design.ListView.secondary.font", captionFont);
        UIManager.put("jgoodies-design.ObjectHeader.regular.overline.font", overlineFont);
        UIManager.put("jgoodies-design.ObjectHeader.regular.title.font", baseAltFont);
        UIManager.put("jgoodies-design.ObjectHeader.regular.subtitle.font", captionFont);
        UIManager.put("jgoodies-design.ObjectHeader.prominent.overline.font", overlineFont);
        UIManager.put("jgoodies-design.ObjectHeader.prominent.title.font", titleFont);
        UIManager.put("jgoodies-design.ObjectHeader.prominent.title.light.font", titleLightFont);
        UIManager.put("jgoodies-design.ObjectHeader.prominent.subtitle.font", captionFont);
        UIManager.put("jgoodies-design.ObjectPage.subsection.title.font", baseAltFont);
        UIManager.put("jgoodies-design.Form.group.title.font", groupTitleFont);
    }

    private static void setupExpansionControl() {
        // Both chevrons are drawn 13 units large in black.
        UIManager.put("CollapsedControl.icon", WindowsIcon.CHEVRON_DOWN_MED.toIcon(13, Color.BLACK));
        // A null value removes any UIManager entry for the key, so no separate rollover or pressed
        // icon is defined here.
        UIManager.put("CollapsedControl.rolloverIcon", null);
        UIManager.put("CollapsedControl.pressedIcon", null);
        UIManager.put("ExpandedControl.icon", WindowsIcon.CHEVRON_UP_MED.toIcon(13, Color.BLACK));
        UIManager.put("ExpandedControl.rolloverIcon", null);
        UIManager.put("ExpandedControl.pressedIcon", null);
    }

    private Font scaledFont(int style, float size) {
        // Keeps the label font's family and converts the logical size to a physical one, so 15f
        // becomes whatever 15 maps to at the current screen scaling.
        return label.getFont().deriveFont(style, ScreenScaling.toPhysical(size));
    }

    /**
     * Never shown; only its font is read. The initializer runs when this object is constructed, so
     * the font comes from the defaults in effect then, before setupExtras runs.
     */
    private final JLabel label = JGComponentFactory.getCurrent().createLabel("Phantom");
}
