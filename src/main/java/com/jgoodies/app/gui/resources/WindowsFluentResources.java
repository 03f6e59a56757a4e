/*
 * Supplies Windows-specific themes, fonts, icons, localized tab bar action texts and tile colors
 * to the fluent UI layer. Fonts are read from UIManager when install builds the single instance,
 * so the fluent UIManager keys must be present before install is called. Most icons and every
 * ActionResource are built anew on each call; only the more icon is cached. Localized texts come
 * from a one-entry bundle cache keyed by locale, and two switch methods choose the tile state
 * colors, pairing each background with a foreground.
 */
package com.jgoodies.app.gui.resources;

import com.jgoodies.app.gui.basics.WindowsAccentColor;
import com.jgoodies.app.gui.basics.icon.windows.WindowsIcon;
import com.jgoodies.common.jsdl.icon.DynamicIconValue;
import com.jgoodies.common.jsdl.internal.ActionResource;
import com.jgoodies.common.jsdl.util.IconUtils;
import com.jgoodies.common.swing.ScreenScaling;
import com.jgoodies.fluent.Theme;
import com.jgoodies.fluent.internal.FluentResources;
import com.jgoodies.fluent.internal.IFluentResources;
import com.jgoodies.fluent.resources.Fluent;
import com.jgoodies.fluent.resources.WindowsThemes;
import com.jgoodies.fluent.tiles.AbstractTile;

import java.awt.Color;
import java.awt.Font;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.UIManager;

public class WindowsFluentResources implements IFluentResources {

    private final Font tabBarFont;
    private final Font appBarTitleFont;
    private final Font appBarButtonFont;
    private final Font appBarButtonSelectedFont;
    /**
     * Field initializers run before the constructor body, so these hub fonts and the constructor's
     * fonts are all read during the same construction.
     */
    private final Font hubRegularFont = UIManager.getFont("jgoodies-fluent.Hub.regular.font");
    private final Font hubDenseFont = UIManager.getFont("jgoodies-fluent.Hub.dense.font");
    private final Font hubSectionRegularFont = UIManager.getFont("jgoodies-fluent.HubSection.regular.font");
    private final Font hubSectionDenseFont = UIManager.getFont("jgoodies-fluent.HubSection.dense.font");
    private final Font tileCaptionFont;
    private final Font tileSubtitleFont;

    /**
     * Created lazily by getAppBarMoreIcon and then reused.
     */
    private Icon moreIcon;
    /**
     * Together with cachedBundle, this remembers only the most recently requested locale.
     */
    private Locale cachedLocale;
    private ResourceBundle cachedBundle;

    /**
     * Private, so install is the only way to create and register an instance.
     */
    private WindowsFluentResources() {
        appBarTitleFont = UIManager.getFont("jgoodies-fluent.AppBar.title.font");
        appBarButtonFont = UIManager.getFont("jgoodies-fluent.AppBar.button.font");
        appBarButtonSelectedFont = UIManager.getFont("jgoodies-fluent.AppBar.button.selected.font");
        tabBarFont = UIManager.getFont("jgoodies-fluent.TabBar.font");
        tileSubtitleFont = UIManager.getFont("jgoodies-fluent.Tile.subtitle.font");
        tileCaptionFont = UIManager.getFont("jgoodies-fluent.Tile.caption.font");
    }

    public static void install() {
        FluentResources.setInstance(new WindowsFluentResources());
    }


    @Override
    public Theme getTheme() {
        return WindowsThemes.LIGHT_AND_BLUE_TOP_LEVEL;
    }

    /**
     * Kept separate from getTheme: global navigation gets MENU_BLUE, while the main theme is
     * LIGHT_AND_BLUE_TOP_LEVEL.
     */
    public Theme globalNavigationTheme() {
        return WindowsThemes.MENU_BLUE;
    }

    public Font getAppBarTitleFont() {
        return appBarTitleFont;
    }

    public Font getAppBarButtonFont() {
        return appBarButtonFont;
    }

    public Font getAppBarButtonSelectedFont() {
        return appBarButtonSelectedFont;
    }

    /**
     * A new padded icon is built on each call; the disabled variant below differs only by its gray
     * tint.
     */
    public Icon getAppBarBackIcon() {
        return IconUtils.pad(WindowsIcon.BACK.toIcon(20), ScreenScaling.physicalInsets(3, 0, 0, 0));
    }

    public Icon getAppBarBackIconDisabled() {
        return IconUtils.pad(WindowsIcon.BACK.toIcon(20, Color.GRAY), ScreenScaling.physicalInsets(3, 0, 0, 0));
    }

    public Icon getAppBarMenuIcon() {
        return WindowsIcon.CHEVRON_DOWN_MED.toIcon(16);
    }

    public Icon getAppBarMenuIconDisabled() {
        return WindowsIcon.CHEVRON_DOWN_MED.toIcon(16, Color.GRAY);
    }

    /**
     * Built on the first call and reused after that; unlike the other icons here, MORE is padded
     * as it is, without a toIcon size.
     */
    public Icon getAppBarMoreIcon() {
        if (moreIcon == null) {
            moreIcon = IconUtils.pad(WindowsIcon.MORE, ScreenScaling.physicalInsets(2, 0, 0, 0));
        }
        return moreIcon;
    }

    public Icon getGlobalNavigationIcon() {
        return WindowsIcon.GLOBAL_NAV_BUTTON.toIcon(20);
    }

    public DynamicIconValue getNavigationViewSearchIconValue() {
        return WindowsIcon.SEARCH;
    }

    /**
     * Throws MissingResourceException if the bundle lacks the key, as ResourceBundle.getString
     * does.
     */
    public String getNavigationViewSearchText(Locale locale) {
        return getBundle(locale)
                .getString("NavigationView.Search");
    }

    public Font getTabBarFont() {
        return tabBarFont;
    }

    /**
     * Calls getBundle twice; the second call hits the cache because the locale is the same object.
     */
    public ActionResource getTabBarNewTabResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.NewTab.Action.text"))
                .icon(WindowsIcon.ADD.toIcon(13, Color.BLACK))
                .accelerator(getBundle(locale).getString("TabBar.NewTab.Action.accelerator"))
                .build();
    }

    public ActionResource getTabBarNewTabToTheRightResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.NewTabToTheRight.Action.text"))
                .build();
    }

    public ActionResource getTabBarSearchTabsResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.SearchTabs.Action.text"))
                .icon(WindowsIcon.CHEVRON_DOWN.toIcon(13, Color.BLACK))
                .build();
    }

    public ActionResource getTabBarMoveTabToNewWindowResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.MoveTabToNewWindow.Action.text"))
                .build();
    }

    /**
     * Refresh, close and new tab also carry accelerators read from the bundle; the other tab
     * actions have only text, or text and an icon.
     */
    public ActionResource getTabBarRefreshTabResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.RefreshTab.Action.text"))
                .icon(IconUtils.pad(WindowsIcon.REFRESH.toIcon(13), ScreenScaling.physicalInsets(2, 0, 0, 0)))
                .accelerator(getBundle(locale).getString("TabBar.RefreshTab.Action.accelerator"))
                .build();
    }

    /**
     * Pin and unpin share the same padded pin icon and differ only in their text.
     */
    public ActionResource getTabBarPinTabResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.PinTab.Action.text"))
                .icon(IconUtils.pad(WindowsIcon.PIN.toIcon(13), ScreenScaling.physicalInsets(2, 0, 0, 0)))
                .build();
    }

    public ActionResource getTabBarUnpinTabResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.UnpinTab.Action.text"))
                .icon(IconUtils.pad(WindowsIcon.PIN.toIcon(13), ScreenScaling.physicalInsets(2, 0, 0, 0)))
                .build();
    }

    /**
     * The rollover icon is the same cancel glyph at size 13, tinted red.
     */
    public ActionResource getTabBarCloseTabResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.CloseTab.Action.text"))
                .icon(WindowsIcon.CANCEL.toIcon(13))
                .rolloverIcon(WindowsIcon.CANCEL.toIcon(13, Color.RED))
                .accelerator(getBundle(locale).getString("TabBar.CloseTab.Action.accelerator"))
                .build();
    }

    public ActionResource getTabBarCloseOtherTabsResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.CloseOtherTabs.Action.text"))
                .build();
    }

    public ActionResource getTabBarCloseTabsToTheRightResource(Locale locale) {
        return new ActionResource.Builder()
                .text(getBundle(locale).getString("TabBar.CloseTabsToTheRight.Action.text"))
                .build();
    }

    /**
     * Maps each tile state to a background; for example, WARNING gives orange at 0.9 brightness
     * and NEUTRAL gives white. A new TileState constant reaches default and throws
     * IllegalStateException, and a null state throws NullPointerException from the switch.
     */
    public Color toBackground(AbstractTile.TileState state) {
        switch (state) {
            case ERROR:
                return WindowsAccentColor.RED1;
            case WARNING:
                return WindowsAccentColor.ORANGE2.brightness(0.9f);
            case SUCCESS:
                return WindowsAccentColor.GREEN1;
            case NEUTRAL:
                return Color.WHITE;
            case INFO:
                return WindowsAccentColor.GRAY1;
            case DEFAULT:
                return WindowsAccentColor.BLUE1;
            default:
                throw new IllegalStateException("Unknown tile state " + state);
        }
    }

    /**
     * Pairs with toBackground: only NEUTRAL, whose background is white, gets black text, and the
     * five colored states get white. Unknown states throw as they do in toBackground.
     */
    public Color toForeground(AbstractTile.TileState state) {
        switch (state) {
            case ERROR:
            case WARNING:
            case SUCCESS:
            case INFO:
            case DEFAULT:
                return Color.WHITE;
            case NEUTRAL:
                return Color.BLACK;
            default:
                throw new IllegalStateException("Unknown tile state " + state);
        }
    }

    /**
     * The four hub fonts are the ones read by field initializers.
     */
    public Font getHubRegularFont() {
        return hubRegularFont;
    }

    public Font getHubDenseFont() {
        return hubDenseFont;
    }

    public Font getHubSectionRegularFont() {
        return hubSectionRegularFont;
    }

    public Font getHubSectionDenseFont() {
        return hubSectionDenseFont;
    }

    public Font getTileCaptionFont() {
        return tileCaptionFont;
    }

    public Font getTileSubtitleFont() {
        return tileSubtitleFont;
    }

    /**
     * Single-entry cache compared by identity (==): a different Locale object, even an equal one,
     * reloads the bundle and replaces the cache. A null locale on the first call matches the
     * initial null cachedLocale and returns the still-null cachedBundle.
     */
    private ResourceBundle getBundle(Locale locale) {
        if (cachedLocale == locale) {
            return cachedBundle;
        }
        // Loads through a new Fluent object each time the locale changes.
        cachedBundle = new Fluent().getBundle(locale);
        cachedLocale = locale;
        return cachedBundle;
    }

}
