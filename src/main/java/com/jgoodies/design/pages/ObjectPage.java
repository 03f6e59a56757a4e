package com.jgoodies.design.pages;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.base.Strings;
import com.jgoodies.common.jsdl.JSDLCommonSetup;
import com.jgoodies.common.swing.Listeners;
import com.jgoodies.common.swing.ScreenScaling;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.design.content.facets.FacetBar;
import com.jgoodies.design.content.facets.FacetBarView;
import com.jgoodies.design.content.object_header.ObjectHeader;
import com.jgoodies.design.resources.DesignResources;
import com.jgoodies.design.resources.ObjectHeaderResources;
import com.jgoodies.fluent.Theme;
import com.jgoodies.fluent.internal.FluentResources;
import com.jgoodies.fluent.internal.NavigationBar;
import com.jgoodies.fluent.internal.PivotContentBuilder;
import com.jgoodies.fluent.pivots.PivotBar;
import com.jgoodies.fluent.pivots.PivotModel;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.navigation.IAppBar;
import com.jgoodies.navigation.Page;
import com.jgoodies.navigation.internal.LazyValue;
import com.jgoodies.navigation.views.Activatable;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.function.Supplier;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A single page representing a business object instance with a header
 * and content area.
 * The header consists of a title and subtitle and an associated app bar.
 * The content part may display plain, scrolled or tabbed content.
 */
public interface ObjectPage extends Page, ObjectHeader {


    /**
     * A builder for constructing an object page, enabling method chaining.
     */
    final class Builder {

        /**
         * The builder writes straight into one page created here, so each setter call changes that
         * page at once.
         */
        final DefaultObjectPage target = new DefaultObjectPage();


        /**
         * Sets the header style; the default value is {@code ObjectHeader.HeaderStyle.REGULAR}.
         *
         * @param value the header style
         * @return this builder for method chaining
         */
        public Builder style(HeaderStyle value) {
            target.setHeaderStyle(value);
            return this;
        }


        /**
         * Sets this page's icon.
         *
         * @param value this page's icon
         * @return this builder for method chaining
         */
        public Builder icon(Icon value) {
            target.setIcon(value);
            return this;
        }


        /**
         * Sets this page's overline text.
         *
         * @param text the overline text
         * @param args the optional args for filling placeholders in the text
         * @return this builder for method chaining
         */
        public Builder overline(String text, Object... args) {
            target.setOverline(text, args);
            return this;
        }


        /**
         * Holds the nodes of a breadcrumbs path; returns this builder for method chaining.
         *
         * @param pathNodes the nodes of a (bread-crumb) path
         * @return this builder for method chaining
         */
        public Builder breadcrumbs(Object... pathNodes) {
            target.setBreadcrumbs(pathNodes);
            return this;
        }

        /**
         * Sets this page's title.
         *
         * @param text the title
         * @param args the optional args for filling placeholders in the string
         * @return this builder for method chaining
         */
        public Builder title(String text, Object... args) {
            target.setTitle(text, args);
            return this;
        }


        /**
         * Sets this page's subtitle.
         *
         * @param text the subtitle
         * @param args the optional args for filling placeholders in the string
         * @return this builder for method chaining
         */
        public Builder subtitle(String text, Object... args) {
            target.setSubtitle(text, args);
            return this;
        }


        /**
         * Sets the header app bar; the default value is {@code null}.
         *
         * @param value the app bar or null
         * @return this builder for method chaining
         */
        public Builder headerAppBar(IAppBar value) {
            target.setHeaderAppBar(value);
            return this;
        }


        /**
         * Sets the header app bar; the default value is {@code null}.
         *
         * @param value the app bar or null
         * @return this builder for method chaining
         */
        public Builder headerAppBar(Supplier<IAppBar> value) {
            target.setHeaderAppBar(value);
            return this;
        }


        /**
         * Sets header title, subtitle, and content.
         *
         * @param header the header providing title, subtitle, and content
         * @return this builder for method chaining
         */
        public Builder header(ObjectHeader header) {
            // Only title, subtitle and header content are taken from the given header; the
            // overline stays as set on this builder.
            title(header.getTitle());
            subtitle(header.getSubtitle());
            headerContent(header.getHeaderContent());
            return this;
        }


        /**
         * Sets this page's header content; the default value is {@code null}.
         *
         * @param value this page's header content
         * @return this builder for method chaining
         */
        public Builder headerContent(JComponent value) {
            target.setHeaderContent(value);
            return this;
        }


        /**
         * Sets this page's header content; the default value is {@code null}.
         *
         * @param value this page's header content
         * @return this builder for method chaining
         */
        public Builder headerContent(FacetBar value) {
            target.setHeaderContent(value);
            return this;
        }


        /**
         * Sets this page's header content; the default value is {@code null}.
         *
         * @param value this page's header content
         * @return this builder for method chaining
         */
        public Builder headerContent(Supplier<FacetBar> value) {
            target.setHeaderContent(value);
            return this;
        }


        /**
         * Creates and returns a new {@link FacetBar.Adder}
         * that configures this builder's {@code headerContent}.
         *
         * @return a new {@code FacetBar.Adder} for buildup
         * @see #headerContent(FacetBar)
         * @see #headerContent(Supplier)
         */
        public FacetBar.Adder<Builder> beginHeaderContent() {
            // The adder hands the facet bar it builds to headerContent and then returns this
            // builder, so chaining goes on after the adder ends.
            return new FacetBar.Adder<>(this::headerContent);
        }


        /**
         * Sets this page's content; the default value is {@code null}.
         *
         * @param value this page's content
         * @return this builder for method chaining
         */
        public Builder content(JComponent value) {
            target.setContent(value);
            return this;
        }


        /**
         * Sets this page's content; the default value is {@code null}.
         *
         * @param value the content
         * @return this builder for method chaining
         */
        public Builder content(Supplier<JComponent> value) {
            target.setContent(value);
            return this;
        }


        /**
         * Sets the bottom app bar; the default value is {@code null}.
         *
         * @param value the app bar or null
         * @return this builder for method chaining
         */
        public Builder bottomAppBar(IAppBar value) {
            target.setBottomAppBar(value);
            return this;
        }


        /**
         * Sets the bottom app bar; the default value is {@code null}.
         *
         * @param value the app bar or null
         * @return this builder for method chaining
         */
        public Builder bottomAppBar(Supplier<IAppBar> value) {
            target.setBottomAppBar(value);
            return this;
        }


        /**
         * Sets if an initial focus is requested after the page has been activated.
         *
         * @param value if initial focus is requested
         * @return this builder for method chaining
         */
        public Builder initialFocusRequested(boolean value) {
            target.setInitialFocusRequested(value);
            return this;
        }


        /**
         * Builds the page configured by the settings of this builder.
         *
         * @return the configured page
         */
        public DefaultObjectPage build() {
            // Returns the same instance on every call, and later setter calls still change the
            // page already returned.
            return target;
        }
    }


    /**
     * Used to initialize and configure an object page.
     */
    class DefaultObjectPage extends AbstractPage implements ObjectPage, Activatable {

        private final ObjectHeaderResources resources;
        private final Theme theme;
        private final JGComponentFactory factory;

        private HeaderStyle headerStyle = HeaderStyle.REGULAR;
        private String overline;
        private String title;
        private String subtitle;
        private final LazyValue<JComponent> headerContentHolder = new LazyValue<>();
        private Font titleFont;

        private JTextField overlineField;
        private JTextField titleField;
        private JTextField subtitleField;
        private JButton expandCollapseButton;
        private JPanel titleBar;
        private JPanel titleAndHeader;
        private JPanel headerPanel;


        /**
         * Constructs an object page using the default theme and resources.
         */
        public DefaultObjectPage() {
            this(FluentResources.getInstance().getTheme());
        }


        /**
         * Constructs an object page with the given theme and using system default resources.
         *
         * @param theme the render theme for the views
         */
        public DefaultObjectPage(Theme theme) {
            this(DesignResources.getInstance(), theme);
        }


        /**
         * Constructs an object page with the given resources and theme.
         *
         * @param resources the resources for the views
         * @param theme     the render theme for the views
         */
        public DefaultObjectPage(ObjectHeaderResources resources,
                                 Theme theme) {
            // Theme and factory must be assigned before initComponents, which reads both; event
            // handling comes last because it attaches listeners to the components created there.
            this.resources = resources;
            this.theme = theme;
            this.factory = JGComponentFactory.getCurrent();
            initComponents();
            initEventHandling();
        }


        private void initComponents() {
            titleBar = new JPanel(null);
            // The header panel stays null until getHeaderPanel first needs it; while it is null
            // the header counts as expanded.
            headerPanel = null; // lazy creation

            titleAndHeader = new JPanel(null);
            overlineField = factory.createReadOnlyTextField();
            // Hidden until setOverline receives non-blank text.
            overlineField.setVisible(false);
            titleField = factory.createReadOnlyTextField();
            subtitleField = factory.createReadOnlyTextField();
            overlineField.setForeground(getTheme().getForeground());
            titleField.setForeground(getTheme().getForeground());
            subtitleField.setForeground(getTheme().getForeground());

            // The header panel is still null here, so the header counts as expanded and the
            // collapse icon is shown first.
            expandCollapseButton = new JButton(getExpandCollapseIcon(isHeaderCollapsed()));
            expandCollapseButton.setHideActionText(true);
            expandCollapseButton.setContentAreaFilled(false);
            expandCollapseButton.setRolloverEnabled(true);
            expandCollapseButton.setMargin(ScreenScaling.physicalInsets(2, 4, 2, 4));
            expandCollapseButton.setBorderPainted(false);
            // The button takes keyboard focus only when the setup is optimized for screen readers;
            // a mouse click on the title area toggles the header as well.
            expandCollapseButton.setFocusable(JSDLCommonSetup.isOptimizedForScreenReader());
            expandCollapseButton.setForeground(getTheme().getForeground());
        }


        private void initEventHandling() {
            titleAndHeader.addMouseListener(Listeners.mouseClicked(this::onHeaderClicked));
            expandCollapseButton.addActionListener(this::onExpandCollapsePressed);
        }


        // Other accessors
        //----------------------------------------------------------------

        public final Theme getTheme() {
            return theme;
        }


        // ObjectHeader Interface
        //-----------------------------------------------------------------

        @Override
        public final HeaderStyle getHeaderStyle() {
            return headerStyle;
        }


        @Override
        public final void setHeaderStyle(HeaderStyle style) {
            // A null style throws before any state changes; a valid style triggers a rebuild so
            // the layout and fonts follow the new style.
            this.headerStyle = Preconditions.checkNotNull(style, "The %s must not be null.", "style");
            rebuildPanel();
        }


        // Header Accessors
        //-----------------------------------------------------------------

        @Override
        public final void setIcon(Icon newValue) {
            super.setIcon(newValue);
        }


        @Override
        public final String getOverline() {
            return overline;
        }


        @Override
        public final void setOverline(String text) {
            String oldValue = overline;
            this.overline = text;
            // Listeners get the text exactly as passed; only the field shows it upper-cased (with
            // the default locale), and null clears the field.
            firePropertyChange("overline", oldValue, text);
            overlineField.setText(text == null ? null : text.toUpperCase());
            // Blank or null text hides the overline row content, while the title and subtitle
            // fields stay visible.
            overlineField.setVisible(Strings.isNotBlank(text));
        }


        @Override
        public final String getTitle() {
            return title;
        }


        @Override
        public final void setTitle(String text) {
            String oldValue = this.title;
            this.title = text;
            firePropertyChange("title", oldValue, text);
            titleField.setText(text);
        }


        @Override
        public final String getSubtitle() {
            return subtitle;
        }


        @Override
        public final void setSubtitle(String text) {
            String oldValue = this.subtitle;
            this.subtitle = text;
            firePropertyChange("subtitle", oldValue, text);
            subtitleField.setText(text);
        }

        public final void setHeaderAppBar(IAppBar appBar) {
            super.setTopAppBar(appBar);
        }


        public final void setHeaderAppBar(Supplier<IAppBar> appBarSupplier) {
            super.setTopAppBar(appBarSupplier);
        }


        /**
         * Unlike the builder's header method, this also copies the overline; a null header throws.
         */
        public final void setHeader(ObjectHeader header) {
            setOverline(header.getOverline());
            setTitle(header.getTitle());
            setSubtitle(header.getSubtitle());
            setHeaderContent(header.getHeaderContent());
        }


        @Override
        public Color getHeaderBackground() {
            return theme.getBackground();
        }


        @Override
        public final JComponent getHeaderContent() {
            return headerContentHolder.get();
        }


        public final void setHeaderContent(JComponent headerContent) {
            headerContentHolder.set(headerContent);
            rebuildHeaderPanel();
        }


        public final void setHeaderContent(FacetBar facetBar) {
            // The lambda resolves to the Supplier overload, so the facet bar is wrapped in a
            // FacetBarView only when the header content is requested.
            setHeaderContent(() -> facetBar);
        }


        public final void setHeaderContent(Supplier<FacetBar> facetBarSupplier) {
            // Each time the supplier runs, a new FacetBarView is built around the supplied facet
            // bar.
            headerContentHolder.set(() -> new FacetBarView(facetBarSupplier.get()));
            rebuildHeaderPanel();
        }


        @Override
        public final boolean isHeaderCollapsed() {
            // A header panel that has not been created yet counts as expanded.
            return headerPanel != null && !headerPanel.isVisible();
        }


        @Override
        public final void setHeaderCollapsed(boolean collapsed) {
            // Creates the header panel if needed, and swaps the expand/collapse icon to match.
            getHeaderPanel().setVisible(!collapsed);
            expandCollapseButton.setIcon(getExpandCollapseIcon(collapsed));
        }


        // AbstractPage Re-Definitions
        //-----------------------------------------------------------------

        @Override
        public final void setContent(JComponent content) {
            super.setContent(content);
        }


        @Override
        public final void setContent(Supplier<JComponent> contentSupplier) {
            super.setContent(contentSupplier);
        }


        /**
         * Builds and sets the given content wrapped by a scroll pane.
         *
         * @param plainContent the content to embed and scroll
         */
        public final void setScrolledContent(JComponent plainContent) {
            setScrolledContent(() -> plainContent);
        }


        /**
         * Builds and sets the given content wrapped by a scroll pane.
         *
         * @param contentSupplier the provider of the content to embed and scroll
         */
        public final void setScrolledContent(Supplier<JComponent> contentSupplier) {
            // The supplier runs only when the page content is requested, and the scroll pane is
            // created at that moment.
            super.setContent(() -> createScrollPane(contentSupplier.get()));
        }


        /**
         * Builds and sets the given tabbed content.
         *
         * @param tabs the content tab model
         */
        public final void setTabs(PivotModel tabs) {
            // The pivot content is built from the model only when the page content is requested.
            super.setContent(() -> buildPivotContent(tabs));
        }


        /**
         * Builds and sets the given tabbed content.
         *
         * @param tabSupplier the provider of the content tab model
         */
        public final void setTabs(Supplier<PivotModel> tabSupplier) {
            super.setContent(() -> buildPivotContent(tabSupplier.get()));
        }


        @Override
        public final void setBottomAppBar(IAppBar appBar) {
            super.setBottomAppBar(appBar);
        }


        @Override
        public final void setBottomAppBar(Supplier<IAppBar> appBarSupplier) {
            super.setBottomAppBar(appBarSupplier);
        }


        // Other public Top-Level Accessors
        //----------------------------------------------------------------

        public void setTitleFont(Font titleFont) {
            // Takes effect only at the next build, because fonts are applied in buildInto; null
            // goes back to the style's default title font.
            this.titleFont = titleFont;
        }


        // Activatable Interface
        //-----------------------------------------------------------------

        public void onActivating() {
            // Default NOP
        }


        public void onActivated() {
            // Default NOP
        }


        public void onDeactivating() {
            // Default NOP
        }


        // Building
        //-----------------------------------------------------------------

        protected void buildInto(JPanel panel) {
            // Fonts are set on every build so that a style change after construction picks the
            // matching regular or prominent font.
            overlineField.setFont(getOverlineFont());
            titleField.setFont(getTitleFont());
            subtitleField.setFont(getSubtitleFont());

            JComponent bottomAppBar = getBottomAppBar() == null ? null : getBottomAppBar().buildPanel();

            // Content sits in the only growing row; the zero minimum column width lets the page
            // shrink below its children's preferred widths.
            new FormBuilder()
                .columns("fill:0:grow")
                .rows("p, f:0:g, p") // titleAndHeader, content, bottomAppBar
                .panel(panel)
                .add(buildTitleAndHeader()).xy(1, 1)
                .add(getContent()).xy(1, 2)
                .add(bottomAppBar).xy(1, 3)
            ;

        }


        protected JComponent buildTitleAndHeader() {
            // The panel is reused across rebuilds, so old children must be removed before the
            // builder adds new ones.
            titleAndHeader.removeAll();
            return new FormBuilder()
                .columns("fill:0:grow")
                .rows("p, p")
                .panel(titleAndHeader)
                .add(buildTitleBar()).xy(1, 1)
                .build();
        }


        protected JComponent buildTitleBar() {
            // The title bar is reused as well and is cleared before every rebuild.
            titleBar.removeAll();
            boolean hasOverline = Strings.isNotBlank(getOverline());
            boolean hasSubtitle = Strings.isNotBlank(getSubtitle());
            boolean hasHeaderContent = getHeaderContent() != null;

            subtitleField.setVisible(hasSubtitle);

            NavigationBar bar = new NavigationBar(getPageModel(), getTheme());
            JComponent backButton = bar.getBackButton();
            boolean canGoBack = getPageModel().canGoBack();

            JComponent headerAppBar = getTopAppBar() == null ? null : getTopAppBar().buildPanel();

            // In regular style the back button sits at the title row; in prominent style it sits
            // in the top row.
            int backY = getHeaderStyle() == HeaderStyle.REGULAR ? 3 : 1;
            int backH = getHeaderStyle() == HeaderStyle.REGULAR ? 3 : 1;
            // Example: regular style with overline and subtitle gives rows "p, 4epx, 13epx,
            // c:24epx, 32epx, p"; prominent style with neither and no header content gives
            // "[48epx,p], 0, 0, c:p, 16epx, p". The overline spans rows 2–3 and columns 2–3,
            // bottom-aligned above the title. The app bar spans columns 3–4 and rows 1–4. The
            // collapse button is added only when header content exists.
            return new FormBuilder()
                .columns("%s, pref, 0:grow, 48epx", isRegular() ? "[16epx, pref]" : "[24epx, pref]") // backButton, title, gap/headerAppBar, collapseButton
                .rows("%s, %s, %s, c:%s, %s, p", // top, overline, overline, title, subtitle, header panel
                    isRegular() ? "p" : "[48epx,p]",
                    isRegular() ? (hasOverline ? "4epx" : "0") : "0",
                    isRegular() ? "13epx" : (hasOverline ? "12epx" : "0"),
                    isRegular() ? "24epx" : "p",
                    isRegular() ? (hasSubtitle ? "32epx" : (hasHeaderContent ? "24epx" : "13epx")) : (hasSubtitle ? "32epx" : (hasHeaderContent ? "24epx" : "16epx"))
                )
                .panel(titleBar)
                .background(theme.getBackground())
                .add(backButton).xywh(1, backY, 1, backH, "fill, top")
                .add(overlineField).xywh(2, 2, 2, 2, "left, bottom")
                .add(titleField).xy(2, 4, "left, center")
                .add(subtitleField).xy(2, 5, "left, top")
                .add(headerAppBar).xywh(3, 1, 2, 4, "fill, top")
                .add(hasHeaderContent, expandCollapseButton).xywh(4, 5, 1, 2, "center, bottom")
                .add(getHeaderPanel()).xyw(2, 6, 3)
                .build();
        }


        protected final JPanel getHeaderPanel() {
            // Created lazily and filled at once with the current header content, so content set
            // earlier still shows up.
            if (headerPanel == null) {
                headerPanel = new JPanel(null);
                headerPanel.setOpaque(false);
                rebuildHeaderPanel();
            }
            return headerPanel;
        }


        protected final void rebuildHeaderPanel() {
            // Before the panel exists, setting header content only stores the value;
            // getHeaderPanel places it later.
            if (headerPanel == null) {
                return;
            }
            headerPanel.removeAll();
            // With no header content the panel stays empty.
            if (getHeaderContent() == null) {
                return;
            }
            // Gaps around the content: regular style uses 0 above and 4epx below; prominent style
            // uses 4epx above and 10epx below.
            new FormBuilder()
                .columns("fill:pref:grow")
                .rows("%sepx, p, %sepx", isRegular() ? 0 : 4, isRegular() ? 4 : 10)
                .panel(headerPanel)
                .add(getHeaderContent()).xy(1, 2)
                .build()
            ;

            // The panel may already be on screen when its content changes, so layout and paint are
            // refreshed.
            headerPanel.revalidate();
            headerPanel.repaint();
        }


        protected JScrollPane createScrollPane(JComponent content) {
            JScrollPane scrollPane = factory.createStrippedScrollPane(content);
            // The scroll pane and its viewport are non-opaque so the page background shows through
            // around the content.
            scrollPane.setOpaque(false);
            scrollPane.getViewport().setOpaque(false);
            return scrollPane;
        }


        // Event Handling
        //----------------------------------------------------------------

        private void onExpandCollapsePressed(ActionEvent evt) {
            expandCollapseHeader();
        }


        private void onHeaderClicked(MouseEvent evt) {
            expandCollapseHeader();
        }


        private void expandCollapseHeader() {
            // Flips visibility: a collapsed header becomes visible and an expanded one is hidden.
            // The icon is then read back from the new state. This needs the header panel created
            // by a prior build.
            headerPanel.setVisible(isHeaderCollapsed());
            expandCollapseButton.setIcon(getExpandCollapseIcon(isHeaderCollapsed()));
            // Showing or hiding the header changes the title bar's height, so its parent must be
            // laid out again.
            headerPanel.getParent().revalidate();
            headerPanel.getParent().repaint();
        }


        // Helper Methods
        //----------------------------------------------------------------

        private Icon getExpandCollapseIcon(boolean collapsed) {
            return collapsed
                ? resources.getExpandHeaderIcon()
                : resources.getCollapseHeaderIcon();
        }


        private boolean isRegular() {
            return getHeaderStyle() == HeaderStyle.REGULAR;
        }


        private Font getOverlineFont() {
            return isRegular()
                ? resources.getObjectHeaderRegularOverlineFont()
                : resources.getObjectHeaderProminentOverlineFont();
        }


        private Font getTitleFont() {
            // An explicit title font set through setTitleFont wins over both style defaults.
            return titleFont != null
                ? titleFont
                : isRegular()
                ? resources.getObjectHeaderRegularTitleFont()
                : resources.getObjectHeaderProminentTitleFont();
        }


        private Font getSubtitleFont() {
            return isRegular()
                ? resources.getObjectHeaderRegularSubtitleFont()
                : resources.getObjectHeaderProminentSubtitleFont();
        }


        // Pivot Content
        //----------------------------------------------------------------

        private JComponent buildPivotContent(PivotModel tabs) {
            return PivotContentBuilder.buildPivotContent(tabs, this::buildPivotBar);
        }


        private JComponent buildPivotBar(PivotModel tabs) {
            boolean canGoBack = getPageModel().canGoBack();
            return new FormBuilder()
                .columns("%s, fill:pref:grow", isRegular() ? "0" : (canGoBack ? "31epx" : "9epx"))
                .rows("p")
                .background(getHeaderBackground())
                .add(new PivotBar(tabs, getTheme())).xy(2, 1)
                .build();
        }


    }


}
