package com.jgoodies.design.content.object_list;

import com.jgoodies.common.base.Strings;
import com.jgoodies.common.display.Displayable;
import com.jgoodies.common.jsdl.icon.DynamicIconValue;
import com.jgoodies.common.jsdl.internal.CommonFormats;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.design.basics.ValueState;
import com.jgoodies.design.resources.DesignResources;
import com.jgoodies.design.resources.ListViewResources;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel that can display the content of a list item
 * on different levels of visual hierarchy.
 * <p>
 * We provide methods to lay out this panel as a 'single line',
 * 'double line', and 'triple line' view.
 * <p>
 * Next to the structural component properties
 * such as overline, primary text, secondary text, and tertiary text
 * we support the following scalar properties:<br>
 * <ul>
 * <li>A number and number unit.
 * <li>A status with a value state.
 * <li>A meta decoration, either an icon or a text.
 * </ul>
 * <p>
 * This class is typically sub classed by a renderer view type,
 * which selects which building blocks are appropriate.
 *
 * @see SingleLineView
 * @see TripleLineView
 * @see ListItemRenderer
 * @see SingleLineRenderer
 * @see TripleLineRenderer
 */
abstract class ListItemView extends JPanel {
    /**
     * Both are fetched once, when the view is constructed, and kept in final fields, so this view
     * keeps them even if the current instances change later.
     */
    protected final ListViewResources resources;
    protected final JGComponentFactory factory;

    JLabel graphicLabel;
    JLabel overlineLabel;
    JLabel primaryLabel;
    JLabel secondaryLabel;
    JLabel tertiaryLabel;
    JLabel numberLabel;
    JLabel numberUnitLabel;
    JLabel statusLabel;
    JLabel metaLabel;

    /**
     * These record the last colors set. This class only writes them and never reads them back.
     */
    protected Color primaryForeground;
    protected Color secondaryForeground;
    protected Color metaForeground;
    protected ValueState state;

    /**
     * The order matters: initComponents reads both resources and factory, so they must be assigned
     * first.
     */
    ListItemView() {
        this.resources = DesignResources.getInstance();
        this.factory = JGComponentFactory.getCurrent();
        initComponents();
        // This border goes on the panel itself, so it replaces any border set on the panel
        // earlier.
        setPadding(this.resources.getListViewPadding());
    }

    /**
     * Creates all labels, then sets their fonts and paddings.
     * The graphic and meta labels are hidden until content is set.
     */
    private void initComponents() {
        graphicLabel = this.factory.createLabel();
        overlineLabel = this.factory.createLabel();
        primaryLabel = this.factory.createLabel();
        secondaryLabel = this.factory.createLabel();
        tertiaryLabel = this.factory.createLabel();
        numberLabel = this.factory.createLabel();
        numberUnitLabel = this.factory.createLabel();
        statusLabel = this.factory.createLabel();
        metaLabel = this.factory.createLabel();

        // The setters are used instead of setting fonts directly, so each paired label gets the
        // same font, e.g. the number gets the primary font.
        setOverlineFont(this.resources.getListItemOverlineFont());
        setPrimaryFont(this.resources.getListItemPrimaryFont());
        setSecondaryFont(this.resources.getListItemSecondaryFont());

        setGraphicPadding("0, 0, 0, 16epx");
        // The graphic stays hidden until setGraphic receives a non-null icon.
        graphicLabel.setVisible(false);

        setMetaPadding("4epx, 16epx, 0, 0");
        // The meta stays hidden until setMeta receives a non-null icon or text that is not blank
        // after formatting.
        metaLabel.setVisible(false);
    }

    void setPadding(Paddings.Padding padding) {
        setBorder(padding);
    }

    void setGraphicPadding(Paddings.Padding padding) {
        graphicLabel.setBorder(padding);
    }

    void setGraphicPadding(String encodedSizes, Object... target) {
        setGraphicPadding(Paddings.createPadding(encodedSizes, target));
    }

    void setMetaPadding(Paddings.Padding padding) {
        metaLabel.setBorder(padding);
    }

    void setMetaPadding(String encodedSizes, Object... target) {
        setMetaPadding(Paddings.createPadding(encodedSizes, target));
    }

    void setOverlineFont(Font font) {
        overlineLabel.setFont(font);
    }

    void setPrimaryFont(Font font) {
        // We display the primary and number in similar styles.
        primaryLabel.setFont(font);
        numberLabel.setFont(font);
    }

    void setSecondaryFont(Font font) {
        // We display the secondary and tertiary in similar styles
        secondaryLabel.setFont(font);
        tertiaryLabel.setFont(font);
        // We display the secondary and the number unit in similar styles
        numberUnitLabel.setFont(font);
        // The status shares the secondary font but is not recolored by setSecondaryForeground.
        statusLabel.setFont(font);
    }

    void setGraphic(Icon icon) {
        graphicLabel.setIcon(icon);
        // A null icon clears and hides the graphic; any other icon shows it.
        graphicLabel.setVisible(icon != null);
    }

    void setGraphic(DynamicIconValue iconValue) {
        // A null icon value hides the graphic. Otherwise the icon is requested at size 24.
        setGraphic(iconValue == null ? null : iconValue.toIcon(24));
    }

    void setOverline(String str, Object... target) {
        // Blankness is tested on the raw pattern before formatting, so a pattern that formats to
        // blank text is still shown.
        boolean isEmpty = Strings.isBlank(str);
        overlineLabel.setVisible(!isEmpty);
        // On blank input the previous text stays in the label but is hidden, so reusing the view
        // never shows a stale overline.
        if (isEmpty) {
            return;
        }
        // The overline is always upper case, e.g. "Inbox" shows as "INBOX"; toUpperCase() uses the
        // default locale.
        overlineLabel.setText(Strings.get(str, target).toUpperCase());
    }

    void setBreadcrumbs(Object... pathNodes) {
        // Breadcrumbs become the overline, so they follow the same blank rule and upper casing.
        setOverline(CommonFormats.joinWithSlashes(pathNodes));
    }

    void setPrimaryText(String str, Object... target) {
        // Unlike the overline, the primary label is never hidden, even for empty text.
        primaryLabel.setText(Strings.get(str, target));
    }

    /**
     * Sets the primary text to the given items joined by dashes,
     * so that the caller doesn't need to compose this string.
     *
     * @param target the items that shall be concatenated
     */
    void setPrimaryTextDashed(Object... target) {
        setPrimaryText(CommonFormats.joinWithDashes(target));
    }

    @SuppressWarnings("unused")
    void setPrimaryTextDotted(Object... target) {
        setPrimaryText(CommonFormats.joinWithDots(target));
    }

    /**
     * Sets the foreground color of the primary text portions,
     * which are the primary text and the number.
     *
     * @param foreground the foreground color for the supported primary text parts.
     */
    void setPrimaryForeground(Color foreground) {
        primaryForeground = foreground;
        primaryLabel.setForeground(foreground);
        numberLabel.setForeground(foreground);
    }

    void setSecondaryText(String str, Object... target) {
        secondaryLabel.setText(Strings.get(str, target));
    }

    /**
     * Sets the secondary text to the given items joined by dashes,
     * so that the caller doesn't need to compose this string.
     *
     * @param target the items that shall be concatenated by dashes
     */
    void setSecondaryTextDashed(Object... target) {
        setSecondaryText(CommonFormats.joinWithDashes(target));
    }

    /**
     * Sets the secondary text to the given items joined by dots,
     * so that the caller doesn't need to compose this string.
     *
     * @param target the items that shall be concatenated by dots
     */
    @SuppressWarnings("unused")
    void setSecondaryTextDotted(Object... target) {
        setSecondaryText(CommonFormats.joinWithDots(target));
    }

    /**
     * Sets the foreground color of the secondary text portions,
     * which are the secondary and tertiary text,
     * as well as the number unit.
     *
     * @param foreground the foreground color for the supported secondary parts.
     */
    void setSecondaryForeground(Color foreground) {
        secondaryForeground = foreground;
        secondaryLabel.setForeground(foreground);
        tertiaryLabel.setForeground(foreground);
        numberUnitLabel.setForeground(foreground);
    }

    void setTertiaryText(String str, Object... target) {
        tertiaryLabel.setText(Strings.get(str, target));
    }

    void setNumber(String value) {
        // The text is shown as given; only the long overload formats it.
        numberLabel.setText(value);
    }

    void setNumber(long value) {
        setNumber(CommonFormats.formatNumber(value));
    }

    void setNumberUnit(String unit) {
        numberUnitLabel.setText(unit);
    }

    void setStatus(ValueState state, String str, Object... target) {
        // The state is only stored here; this method does not change the status label's color.
        this.state = state;
        statusLabel.setText(Strings.get(str, target));
    }

    void setStatus(ValueState state, Displayable value) {
        // The value must not be null, because getDisplayString() is called on it directly.
        setStatus(state, value.getDisplayString());
    }

    void setMeta(Icon icon) {
        metaLabel.setIcon(icon);
        metaLabel.setVisible(icon != null);
    }

    void setMeta(DynamicIconValue iconValue) {
        // No size is passed here, unlike setGraphic, which requests 24.
        setMeta(iconValue == null ? null : iconValue.toIcon());
    }

    void setMeta(String str, Object... target) {
        String text = Strings.get(str, target);
        // Clears any icon so that only the text shows. The icon setters do not clear a previous
        // text in turn.
        metaLabel.setIcon(null);
        metaLabel.setText(text);
        // Visibility is decided on the formatted text, unlike setOverline, which tests the raw
        // pattern.
        metaLabel.setVisible(Strings.isNotBlank(text));
    }

    void setMetaForeground(Color foreground) {
        metaForeground = foreground;
        metaLabel.setForeground(foreground);
    }

    void setMetaState(ValueState state) {
        // The color comes from the resources for the given state, and the last color is stored in
        // metaForeground like an explicit color.
        setMetaForeground(this.resources.toColor(state));
    }

    // API: Layout

    void buildSingleLine() {
        // One row: graphic, primary text, number, number unit, and meta.
        new FormBuilder()
                .columns("pref, 96epx:grow, p, 3epx, p, right:pref")
                .rows("p")
                .panel(this)
                .opaque(true)
                .add(graphicLabel).xy(1, 1)
                .add(primaryLabel).xy(2, 1)
                .add(numberLabel).xy(3, 1)
                .add(numberUnitLabel).xy(5, 1)
                .add(metaLabel).xy(6, 1)
                .build();
    }

    /**
     * Only the second column grows, so the texts take all extra width while the number and meta
     * keep their preferred sizes.
     */
    void buildDoubleLine() {
        // Two rows: the graphic and meta span both rows,
        // the number and number unit are stacked right of the texts.
        new FormBuilder()
                .columns("pref, 96epx:grow, p, 8epx, right:pref")
                .rows("p, p")
                .panel(this)
                .opaque(true)
                .add(graphicLabel).xywh(1, 1, 1, 2)
                .add(primaryLabel).xy(2, 1)
                .add(secondaryLabel).xy(2, 2)
                .add(numberLabel).xy(3, 1, "right, center")
                .add(numberUnitLabel).xy(3, 2, "right, center")
                .add(metaLabel).xywh(5, 1, 1, 2, "center, top")
                .build();
    }

    /**
     * The status label is placed only in this layout; the single and double line layouts leave it
     * out.
     */
    void buildTripleLine() {
        // Four rows: overline, primary, secondary, and tertiary text;
        // the graphic and meta span the primary and secondary rows.
        new FormBuilder()
                .columns("p, 96epx:grow, p, 8epx, right:pref")
                .rows("p, p, p, p")
                .panel(this)
                .opaque(true)
                .add(graphicLabel).xywh(1, 2, 1, 2)
                .add(overlineLabel).xy(2, 1)
                .add(primaryLabel).xy(2, 2)
                .add(secondaryLabel).xy(2, 3)
                .add(tertiaryLabel).xy(2, 4)
                .add(numberLabel).xy(3, 2, "right, center")
                .add(numberUnitLabel).xy(3, 3, "right, center")
                .add(statusLabel).xy(3, 4, "right, center")
                .add(metaLabel).xywh(5, 2, 1, 2, "right, top");
    }
}
