/*
 * Supplies Windows-specific fonts, colors, icons and paddings to the design layer. A static
 * initializer reads every value once from UIManager keys when the class is first initialized, so
 * the look and feel that defines those keys must be installed before then; a missing key leaves
 * the field null. install registers a single instance with DesignResources. The getters return the
 * cached static values, except the link color and toColor, which build or pick a color on each
 * call.
 */
package com.jgoodies.app.gui.resources;

import com.jgoodies.app.gui.basics.WindowsAccentColor;
import com.jgoodies.app.gui.basics.icon.windows.WindowsIcon;
import com.jgoodies.design.basics.ValueState;
import com.jgoodies.design.resources.DesignResources;
import com.jgoodies.design.resources.IDesignResources;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.UIManager;

public final class WindowsDesignResources implements IDesignResources {

    static {
        // The static block comes before the field declarations, which works only because those
        // fields have no initializers; an added initializer such as = null would run after setup
        // and overwrite the value it set.
        setup();
    }

    private static Font bodyFont;
    private static Font formSubsectionTitleFont;
    private static Font formGroupTitleFont;

    private static Color listReportHeaderBackground;
    private static Font listReportHeaderContentFont;

    private static Font objectHeaderRegularOverlineFont;
    private static Font objectHeaderRegularTitleFont;
    private static Font objectHeaderRegularSubtitleFont;
    private static Font objectHeaderProminentOverlineFont;
    private static Font objectHeaderProminentTitleFont;
    private static Font objectHeaderProminentSubtitleFont;

    private static Icon chevronDownIcon;
    private static Icon chevronUpIcon;
    private static Font instructionFont;
    private static Color instructionForeground;
    private static Font keyCaptionFont;

    private static Font listViewOverlineFont;
    private static Font listViewPrimaryFont;
    private static Color listViewPrimaryForeground;
    private static Font listViewSecondaryFont;
    private static Paddings.Padding listViewPadding;


    /**
     * Called once from the static initializer; values read here do not follow later UIManager
     * changes.
     */
    private static void setup() {
        // Both chevrons use size 12, so the expand and collapse header icons match.
        chevronDownIcon = WindowsIcon.CHEVRON_DOWN_MED.toIcon(12);
        chevronUpIcon = WindowsIcon.CHEVRON_UP_MED.toIcon(12);
        bodyFont = UIManager.getFont("jgoodies-design.body.font");
        instructionFont = UIManager.getFont("jgoodies-design.InitialPage.instruction.font");
        instructionForeground = UIManager.getColor("jgoodies-design.InitialPage.instruction.foreground");
        keyCaptionFont = UIManager.getFont("jgoodies-design.InitialPage.keyCaption.font");
        listReportHeaderBackground = UIManager.getColor("jgoodies-design.ListReport.header.background");
        listReportHeaderContentFont = UIManager.getFont("jgoodies-design.ListReport.headerContent.font");
        listViewOverlineFont = UIManager.getFont("jgoodies-design.ListView.overline.font");
        listViewPrimaryFont = UIManager.getFont("jgoodies-design.ListView.primary.font");
        listViewPrimaryForeground = UIManager.getColor("jgoodies-design.ListView.primary.foreground");
        listViewSecondaryFont = UIManager.getFont("jgoodies-design.ListView.secondary.font");
        // Parsed from a string literal rather than read from UIManager, so it is the same under
        // every look and feel.
        listViewPadding = Paddings.createPadding("6epx, 16epx, 6epx, 8epx");   // TODO Use an expressive default
        formSubsectionTitleFont = UIManager.getFont("jgoodies-design.Form.subsection.title.font");
        formGroupTitleFont = UIManager.getFont("jgoodies-design.Form.group.title.font");
        objectHeaderRegularOverlineFont = UIManager.getFont("jgoodies-design.ObjectHeader.regular.overline.font");
        objectHeaderRegularTitleFont = UIManager.getFont("jgoodies-design.ObjectHeader.regular.title.font");
        objectHeaderRegularSubtitleFont = UIManager.getFont("jgoodies-design.ObjectHeader.regular.subtitle.font");
        objectHeaderProminentOverlineFont = UIManager.getFont("jgoodies-design.ObjectHeader.prominent.overline.font");
        objectHeaderProminentTitleFont = UIManager.getFont("jgoodies-design.ObjectHeader.prominent.title.font");
        objectHeaderProminentSubtitleFont = UIManager.getFont("jgoodies-design.ObjectHeader.prominent.subtitle.font");
    }

    /**
     * Makes this class the active design resources; calling it also triggers the static setup if
     * the class was not yet initialized.
     */
    public static void install() {
        DesignResources.setInstance(new WindowsDesignResources());
    }

    /**
     * Private, so the only instance is the one install creates.
     */
    private WindowsDesignResources() {
        // Don't instantiate manually, use #install() instead
    }

    /**
     * Null if the body font key was absent when setup ran.
     */
    @Override
    public Font getBodyFont() {
        return bodyFont;
    }

    /**
     * Collapse uses the upward chevron and expand uses the downward one.
     */
    @Override
    public Icon getCollapseHeaderIcon() {
        return chevronUpIcon;
    }

    @Override
    public Icon getExpandHeaderIcon() {
        return chevronDownIcon;
    }

    @Override
    public Color getLinkForeground() {
        // Returns a new Color on each call rather than a cached value.
        return new Color(0x0, 0x66, 0xcc);  // TODO Use an expressive default
    }

    /**
     * Maps each validation state to a color: ERROR gives red, WARNING gives orange at 0.9
     * brightness, SUCCESS gives green and NONE gives the fixed RGB 0x333333. Any other enum value
     * throws IllegalStateException, so a new ValueState constant must be added here, and a null
     * state throws NullPointerException from the switch.
     */
    @Override
    public Color toColor(ValueState state) {
        switch (state) {
            case ERROR:
                return WindowsAccentColor.RED1;
            case WARNING:
                return WindowsAccentColor.ORANGE2.brightness(0.9f);
            case SUCCESS:
                return WindowsAccentColor.GREEN1;
            case NONE:
                return new Color(0x33, 0x33, 0x33);  // TODO Use an expressive default
            default:
                throw new IllegalStateException("Unknown state " + state);
        }
    }

    @Override
    public Font getFormSubsectionTitleFont() {
        return formSubsectionTitleFont;
    }

    @Override
    public Font getFormGroupTitleFont() {
        return formGroupTitleFont;
    }

    /**
     * The six object header fonts come in a regular and a prominent set, each with an overline, a
     * title and a subtitle.
     */
    @Override
    public Font getObjectHeaderRegularOverlineFont() {
        return objectHeaderRegularOverlineFont;
    }

    @Override
    public Font getObjectHeaderRegularTitleFont() {
        return objectHeaderRegularTitleFont;
    }

    @Override
    public Font getObjectHeaderRegularSubtitleFont() {
        return objectHeaderRegularSubtitleFont;
    }

    @Override
    public Font getObjectHeaderProminentOverlineFont() {
        return objectHeaderProminentOverlineFont;
    }

    @Override
    public Font getObjectHeaderProminentTitleFont() {
        return objectHeaderProminentTitleFont;
    }

    @Override
    public Font getObjectHeaderProminentSubtitleFont() {
        return objectHeaderProminentSubtitleFont;
    }

    /**
     * These three values are read from the InitialPage keys, although their fields use shorter
     * names.
     */
    @Override
    public Font getInitialPageInstructionFont() {
        return instructionFont;
    }

    @Override
    public Color getInitialPageInstructionForeground() {
        return instructionForeground;
    }

    @Override
    public Font getInitialPageKeyCaptionFont() {
        return keyCaptionFont;
    }

    @Override
    public Font getListItemPrimaryFont() {
        return listViewPrimaryFont;
    }

    @Override
    public Color getListItemPrimaryForeground() {
        return listViewPrimaryForeground;
    }

    @Override
    public Font getListItemSecondaryFont() {
        return listViewSecondaryFont;
    }

    @Override
    public Font getListItemOverlineFont() {
        return listViewOverlineFont;
    }

    /**
     * The same Padding object is returned on every call; it is created once in setup.
     */
    @Override
    public Paddings.Padding getListViewPadding() {
        return listViewPadding;
    }

    @Override
    public Color getListReportHeaderBackground() {
        return listReportHeaderBackground;
    }

    @Override
    public Font getListReportHeaderContentFont() {
        return listReportHeaderContentFont;
    }

}
