package com.jgoodies.design.content.object_header;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.base.Strings;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.common.jsdl.internal.CommonFormats;
import com.jgoodies.design.content.facets.FacetBar;
import com.jgoodies.design.content.facets.FacetBarView;
import com.jgoodies.fluent.Theme;
import com.jgoodies.fluent.internal.FluentResources;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * Describes the core model of an ObjectHeader UI component.
 * Typically, you'll use {@code DefaultObjectHeader}, but you can also
 * implement other models.
 * <p>
 * The header provides various attributes. Those attributes that are null-able
 * are optional:
 * <ul>
 * <li>overline (optional): a smaller text on top of the title.</li>
 * <li>title: a text like a strong sentence</li>
 * <li>subtitle (optional): small text below the title</li>
 * <li>headerContent (optional): a component that is shown below the
 *     title and subtitle</li>
 * </ul>
 * <p>
 * Object header supports two styles: {@code REGULAR} and {@code PROMINENT}.
 * These styles differ by the shown font size.
 */
public interface ObjectHeader {

    /**
     * The names for the changable bean properties of the object header.
     */
    String PROPERTY_HEADER_STYLE = "headerStyle";
    /**
     * These names are the event names that the setters below pass to firePropertyChange. A
     * listener that filters on a name breaks if that name changes.
     */
    String PROPERTY_OVERLINE =  "overline";
    String PROPERTY_TITLE =     "title";
    String PROPERTY_SUBTITLE =  "subtitle";
    String PROPERTY_HEADER_CONTENT =   "headerContent";
    String PROPERTY_HEADER_COLLAPSED =   "headerCollapsed";
    String PROPERTY_HEADER_THEME =         "headerTheme";


    /**
     * Defines the styles of an object header: the regular and
     * the prominent style.
     */
    enum HeaderStyle {
        /**
         * DefaultObjectHeader starts with REGULAR. ObjectHeaderView uses the regular fonts only
         * for REGULAR and the prominent fonts for every other value.
         */
        REGULAR,
        PROMINENT
    }


    /**
     * Returns the header style of this model.
     *
     * @return the shown header style
     */
    HeaderStyle getHeaderStyle();

    /**
     * Sets the specified object header style; must not be null.
     * Changing the header style will fire a PropertyChangeEvent.
     *
     * @param newValue the new header style to be shown
     */
    void setHeaderStyle(HeaderStyle newValue);


    /**
     * Returns the overline.
     *
     * @return the text to be shown
     */
    String getOverline();

    /**
     * Sets the overline text for this model.
     * Changing the property will fire a PropertyChangeEvent.
     *
     * @param newValue the new text to be shown
     */
    void setOverline(String newValue);

    /**
     * Sets a formatted text as the overline text.
     *
     * @param text    the overline text format pattern
     * @param args    the text format arguments
     * @see Strings#get(String, Object...)
     */
    default void setOverline(String text, Object... args) {
        // The formatted text goes through the one-argument setter, so the overline is set and its
        // change event fires in one step.
        setOverline(Strings.get(text, args));
    }

    /**
     * Sets a breadcrumbs as the overline text.
     *
     * @param pathNodes   the nodes of the object path
     * @see CommonFormats#slashed(Object...)
     */
    default void setBreadcrumbs(Object... pathNodes) {
        // Breadcrumbs are stored as the overline. This replaces any overline text and fires the
        // overline property, not a property of its own.
        setOverline(CommonFormats.slashed(pathNodes));
    }


    /**
     * Returns the large title text.
     *
     * @return the text to be shown
     */
    String getTitle();

    /**
     * Sets the text of this model; this is the large text item.
     * Changing the property will fire a PropertyChangeEvent.
     *
     * @param newValue the new text to be shown
     */
    void setTitle(String newValue);

    /**
     * Sets a formatted title text.
     *
     * @param text    the title text format pattern
     * @param args    the text format arguments
     * @see Strings#get(String, Object...)
     */
    default void setTitle(String text, Object... args) {
        setTitle(Strings.get(text, args));
    }

    /**
     * Sets a dotted notation as the title text.
     *
     * @param items   the items to be appended as dotted sequence
     * @see CommonFormats#dotted(Object...)
     */
    default void setTitleItems(Object... items) {
        // The dotted items replace the whole title, and the title property fires.
        setTitle(CommonFormats.dotted(items));
    }


    /**
     * Returns the subtitle text.
     *
     * @return the subtitle text to be shown
     */
    String getSubtitle();

    /**
     * Sets a small additional text below the title.
     * Changing the property will fire a PropertyChangeEvent.
     *
     * @param newValue the small text to be shown below the title
     */
    void setSubtitle(String newValue);

    /**
     * Sets a formatted subtitle text.
     *
     * @param text    the subtitle text format pattern
     * @param args    the text format arguments
     * @see Strings#get(String, Object...)
     */
    default void setSubtitle(String text, Object... args) {
        setSubtitle(Strings.get(text, args));
    }

    /**
     * Sets a dotted notation as the subtitle text.
     *
     * @param items   the items to be appended as dotted sequence
     * @see CommonFormats#dotted(Object...)
     */
    default void setSubtitleItems(Object... items) {
        setSubtitle(CommonFormats.dotted(items));
    }


    /**
     * Returns the background of the complete header component.
     * This is typically a theme-specific background color.
     *
     * @return the background color of the complete header view
     */
    Color getHeaderBackground();


    /**
     * Returns the component that is rendered below the actual header.
     *
     * @return the content shown below the regular header
     */
    JComponent getHeaderContent();
    

    /**
     * Answers whether the header should be collapsed. The default answer is {@code false}.
     *
     * @return {@code true} if the header is collapsed, {@code false} otherwise
     */
    boolean isHeaderCollapsed();

    /**
     * Sets the specified collapsed state of the header.
     * Changing the collapsed state will fire a PropertyChangeEvent.
     *
     * @param newValue the new collapsed state
     */
    void setHeaderCollapsed(boolean newValue);


    //////////////////////////
    // Default Header Model //
    //////////////////////////


    /**
     * Implements a default header model.
     */
    class DefaultObjectHeader extends Bean implements ObjectHeader {
        /**
         * This is taken from the current theme at construction time. A later theme change
         * elsewhere is not followed; only setHeaderTheme replaces it.
         */
        private Theme theme;
        /**
         * This is never null, because setHeaderStyle rejects null.
         */
        private HeaderStyle headerStyle = HeaderStyle.REGULAR;
        private String overline;
        private String title;
        private String subtitle;
        private JComponent headerContent;
        private boolean headerCollapsed;


        /**
         * Constructs a header with no texts, no header content,
         * and the current theme.
         */
        public DefaultObjectHeader() {
            // This is a snapshot of the theme at this moment; getHeaderBackground reads it on
            // every call.
            theme = FluentResources.getInstance().getTheme();
        }


        /**
         * Returns the header style of this model.
         *
         * @return the shown header style
         */
        @Override
        public final HeaderStyle getHeaderStyle() {
            return headerStyle;
        }

        /**
         * Sets the specified header style; must not be null.
         * Changing the header style will fire a PropertyChangeEvent.
         *
         * @param newValue the new header style to be shown
         */
        @Override
        public final void setHeaderStyle(HeaderStyle newValue) {
            // The check runs before any state changes. A null argument leaves the old style in
            // place and fires no event.
            Preconditions.checkNotNull(newValue, "The %s must not be null.", "header style");
            HeaderStyle oldValue = headerStyle;
            headerStyle = newValue;
            firePropertyChange(PROPERTY_HEADER_STYLE, oldValue, newValue);
        }


        /**
         * Returns the overline.
         *
         * @return the text to be shown
         */
        @Override
        public final String getOverline() {
            return overline;
        }

        /**
         * Sets the overline text for this model.
         * Changing the property will fire a PropertyChangeEvent.
         *
         * @param newValue the new text to be shown
         */
        @Override
        public final void setOverline(String newValue) {
            String oldValue = overline;
            overline = newValue;
            // Null is accepted here and clears the overline; ObjectHeaderView shows null as empty
            // text.
            firePropertyChange(PROPERTY_OVERLINE, oldValue, newValue);
        }


        /**
         * Returns the large title text.
         *
         * @return the text to be shown
         */
        @Override
        public final String getTitle() {
            return title;
        }

        /**
         * Sets the text of this model; this is the large text item.
         * Changing the property will fire a PropertyChangeEvent.
         *
         * @param newValue the new text to be shown
         */
        @Override
        public final void setTitle(String newValue) {
            String oldValue = title;
            title = newValue;
            firePropertyChange(PROPERTY_TITLE, oldValue, newValue);
        }


        /**
         * Returns the subtitle text.
         *
         * @return the subtitle text to be shown
         */
        @Override
        public final String getSubtitle() {
            return subtitle;
        }

        /**
         * Sets a small additional text below the title.
         * Changing the property will fire a PropertyChangeEvent.
         *
         * @param newValue the small text to be shown below the title
         */
        @Override
        public final void setSubtitle(String newValue) {
            String oldValue = subtitle;
            subtitle = newValue;
            firePropertyChange(PROPERTY_SUBTITLE, oldValue, newValue);
        }


        /**
         * Returns the background of the complete header component.
         * This is typically a theme-specific background color.
         *
         * @return the background color of the complete header view
         */
        @Override
        public Color getHeaderBackground() {
            // The background is derived from the theme and not stored. It changes only through
            // setHeaderTheme, so observers must watch headerTheme, because no background property
            // fires.
            return theme.getBackground();
        }


        /**
         * Returns the component that is rendered below the actual header.
         *
         * @return the content shown below the regular header
         */
        @Override
        public final JComponent getHeaderContent() {
            return headerContent;
        }


        /**
         * Sets the component that is rendered below the actual header. You can pass
         * any component, but a good practice is to restrict yourself to a special
         * type of component that represents a horizontal facet bar.
         *
         * @param newValue the new concrete follow-up view
         * @see com.jgoodies.design.content.facets.FacetBarView
         */
        public final void setHeaderContent(JComponent newValue) {
            // This setter is not part of ObjectHeader. Changing the content needs this class or
            // the Builder.
            JComponent oldValue = headerContent;
            headerContent = newValue;
            firePropertyChange(PROPERTY_HEADER_CONTENT, oldValue, newValue);
        }


        /**
         * Answers whether the header should be collapsed. The default answer is {@code false}.
         *
         * @return {@code true} if the header is collapsed, {@code false} otherwise
         */
        @Override
        public final boolean isHeaderCollapsed() {
            return headerCollapsed;
        }

        /**
         * Sets the specified collapsed state of the header.
         * Changing the collapsed state will fire a PropertyChangeEvent.
         *
         * @param newValue the new collapsed state
         */
        @Override
        public final void setHeaderCollapsed(boolean newValue) {
            boolean oldValue = headerCollapsed;
            headerCollapsed = newValue;
            firePropertyChange(PROPERTY_HEADER_COLLAPSED, oldValue, newValue);
        }


        /**
         * Sets the theme of the header.
         *
         * @param newValue the new theme
         */
        public final void setHeaderTheme(Theme newValue) {
            // Replacing the theme also changes what getHeaderBackground returns from now on.
            Theme oldValue = theme;
            theme = newValue;
            firePropertyChange(PROPERTY_HEADER_THEME, oldValue, newValue);
        }


        /**
         * This lists the title as "text" and the subtitle as "label". The subtitle appears only
         * when a title is set; overline, style and theme are never listed.
         */
        @Override
        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append("DefaultObjectHeader [");
            if (title != null) {
                buffer.append("text=").append(title).append(", ");
                if (subtitle != null) {
                    buffer.append("label=").append(subtitle).append(", ");
                }
            }
            if (headerContent != null) {
                buffer.append("headerContent=").append(headerContent);
            }
            buffer.append("]");
            return buffer.toString();
        }
    }



    /**
     * The ObjectHeader.Builder allows you to partially assemble an object header
     * and reuse it.
     */
    final class Builder {
        /**
         * Every call configures this single instance, and build returns it without a copy. Calls
         * made after build still change a header that was already built.
         */
        private final DefaultObjectHeader target = new DefaultObjectHeader();

        /**
         * A null style fails here, at the call, through the precondition in setHeaderStyle.
         */
        public Builder style(HeaderStyle style) {
            target.setHeaderStyle(style);
            return this;
        }

        public Builder theme(Theme theme) {
            target.setHeaderTheme(theme);
            return this;
        }

        public Builder overline(String text, Object... args) {
            target.setOverline(text, args);
            return this;
        }

        public Builder breadcrumbs(Object... pathNodes) {
            target.setBreadcrumbs(pathNodes);
            return this;
        }

        public Builder title(String text, Object... args) {
            target.setTitle(text, args);
            return this;
        }

        public Builder subtitle(String text, Object... args) {
            target.setSubtitle(text, args);
            return this;
        }

        public Builder headerContent(JComponent content) {
            target.setHeaderContent(content);
            return this;
        }

        public Builder headerContent(FacetBar facetBar) {
            // Each call wraps the bar in a new FacetBarView and replaces any earlier content.
            return headerContent(new FacetBarView(facetBar));
        }

        public FacetBar.Adder<Builder> beginHeaderContent() {
            // The adder receives headerContent as its callback, so the facets it collects become
            // this builder's header content.
            return new FacetBar.Adder<>(this::headerContent);
        }

        public ObjectHeader build() {
            // This returns the same shared target every time; two build calls give one header.
            return target;
        }
    }

}
