package com.jgoodies.design.pages;

import com.jgoodies.common.base.Strings;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.components.JGSearchField;
import com.jgoodies.components.JGTextField;
import com.jgoodies.design.resources.DesignResources;
import com.jgoodies.design.resources.InitialPageResources;
import com.jgoodies.fluent.internal.FluentResources;
import com.jgoodies.fluent.internal.IFluentResources;
import com.jgoodies.fluent.internal.NavigationBar;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.navigation.IAppBar;
import com.jgoodies.navigation.Page;
import com.jgoodies.navigation.internal.LazyValue;

import java.awt.Color;
import java.awt.Font;
import java.util.function.Supplier;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

/**
 * An <em>Initial Page</em> has a header with an instruction icon, an instruction
 * text, a key component and an optional key caption, followed by the page
 * content.
 *
 * <h3>Building InitialPage Instances</h3>
 *
 * The <code><strong>InitialPage.Builder</strong></code> class implements
 * the builder pattern in a Fluent API to create an instance of type
 * <code>InitialPage</code>.
 *
 * <pre>
 * InitialPage initialPage = new InitialPage.Builder()
 * 		.instructionText(&quot;Here is the initial page's instruction text.&quot;)
 * 		.instructionIcon(...)
 * 		.keyCaption(&quot;Store Key&quot;)
 * 		.headerAppBar(appBar)
 * 		.headerContent(topBar)
 * 		.content(content)
 * 		.build();
 * </pre>
 *
 * @implNote Implementations are generally <em>not</em> thread-safe.
 *
 * @see ListReportView
 */
public interface InitialPage extends Page {

    String PROPERTY_INSTRUCTION_ICON = "instructionIcon";
    String PROPERTY_INSTRUCTION_TEXT = "instructionText";
    String PROPERTY_KEY_CAPTION = "keyCaption";

    /**
     * Returns the instruction icon.
     *
     * @return the instruction icon or <code>null</code> if not defined
     * @see #setInstructionIcon(Icon)
     */
    Icon getInstructionIcon();

    /**
     * Sets the instruction icon. The icon is a bound property.
     *
     * @param iconValue the new instruction icon
     * @see #getInstructionIcon()
     */
    void setInstructionIcon(Icon iconValue);

    /**
     * Returns the instruction text.
     *
     * @return the instruction text or <code>null</code> if not defined
     * @see #setInstructionText(String)
     */
    String getInstructionText();

    /**
     * Sets the instruction text.
     *
     * @param textValue the text instruction of the initialPage.
     * @see #getInstructionText()
     */
    void setInstructionText(String textValue);

    /**
     * Sets the text displayed as instruction.
     *
     * @param text   the text displayed as instruction.
     * @param values the optional placeholder values
     */
    default void setInstructionText(String text, Object... values) {
        // A single String argument here binds to the one-argument setInstructionText(String), not
        // to this varargs overload, so the call does not recurse. The formatted text then goes
        // through the bound-property setter.
        setInstructionText(Strings.get(text, values));
    }

    /**
     * Returns the key component.
     *
     * @return the key component.
     * @see #setKeyComponent(JComponent)
     */
    JComponent getKeyComponent();

    /**
     * Sets the key component.
     *
     * @param component the key component.
     * @see #getKeyComponent()
     */
    void setKeyComponent(JComponent component);

    /**
     * Returns the optional key caption that shall display additional information
     * like a title.
     *
     * @return the optional key caption that shall display additional information
     *         like a title.
     * @see #setKeyCaption(String)
     */
    String getKeyCaption();

    /**
     * Sets the optional caption that shall display additional information to the
     * key like a title.
     *
     * @param keyCaption the optional caption that shall display additional
     *                   information to the key like a title.
     * @see #getKeyCaption()
     */
    void setKeyCaption(String keyCaption);

    /**
     * Sets the optional caption that shall display additional information to the
     * key like a title.
     *
     * @param caption    the caption that shall display additional information to the
     *                   key
     * @param parameters the optional parameters
     */
    default void setKeyCaption(String caption, Object... parameters) {
        // As in setInstructionText: one String argument picks the one-argument overload, so this
        // delegates to the bound setter rather than recursing.
        setKeyCaption(Strings.get(caption, parameters));
    }

    /**
     * Returns the content shown on the right side of the header.
     *
     * @return the content shown on the right side of the header.
     */
    JComponent getHeaderContent();

    /**
     * A default implementation of the {@code InitialPage} interface.
     */
    static class DefaultInitialPage extends Page.AbstractPage implements InitialPage {

        private final InitialPageResources resources;

        private final IFluentResources uwpResources;
        private final JGComponentFactory factory;

        private Icon instructionIcon;
        private String instructionText;
        private String keyCaption;
        /**
         * The header content is held here and read by buildHeader through getHeaderContent().
         */
        private final LazyValue<JComponent> headerContentHolder = new LazyValue<>();

        private JLabel instructionIconLabel;
        private JLabel instructionTextLabel;
        private JComponent keyComponent;
        private JTextComponent keyCaptionField;

        public DefaultInitialPage() {
            // Uses the shared resource instances and the current component factory.
            this(DesignResources.getInstance(), FluentResources.getInstance(), JGComponentFactory.getCurrent());
        }

        public DefaultInitialPage(InitialPageResources resources, IFluentResources uwpResource, JGComponentFactory factory) {
            this.resources = resources;
            this.uwpResources = uwpResource;
            this.factory = factory;
            // Every setter writes into these components, so they must exist before any setter
            // runs. The Builder calls setters right after construction. createSearchField and
            // createReadOnlyTextField are overridable and run from the constructor, before a
            // subclass's own fields are initialized.
            initComponents();
        }

        private void initComponents() {
            // Starts without an icon; setInstructionIcon fills it in later.
            instructionIconLabel = new JLabel((Icon) null);
            instructionTextLabel = factory.createHeaderLabel("initialText");
            instructionTextLabel.setFont(resources.getInitialPageInstructionFont());
            instructionTextLabel.setForeground(resources.getInitialPageInstructionForeground());

            keyComponent = createSearchField();
            keyComponent.setFont(resources.getInitialPageKeyCaptionFont());

            // The caption field starts with null text until setKeyCaption is called.
            keyCaptionField = createReadOnlyTextField(null);
            keyCaptionField.setFont(resources.getInitialPageKeyCaptionFont());
        }

        @Override
        public final Icon getInstructionIcon() {
            return instructionIcon;
        }

        @Override
        public final void setInstructionIcon(Icon newValue) {
            Icon oldValue = instructionIcon;
            instructionIcon = newValue;
            // Listeners are notified before the label shows the new icon.
            firePropertyChange(PROPERTY_INSTRUCTION_ICON, oldValue, newValue);
            instructionIconLabel.setIcon(newValue);
        }

        @Override
        public final String getInstructionText() {
            return instructionText;
        }

        @Override
        public final void setInstructionText(String newValue) {
            String oldValue = instructionText;
            instructionText = newValue;
            // Listeners are notified before the label shows the new text.
            firePropertyChange(PROPERTY_INSTRUCTION_TEXT, oldValue, newValue);
            instructionTextLabel.setText(newValue);
        }

        @Override
        public final JComponent getKeyComponent() {
            return keyComponent;
        }

        @Override
        public final void setKeyComponent(JComponent newValue) {
            // No property change is fired. buildHeader reads getKeyComponent() only when it runs,
            // so a component set after the header is built is not shown until the header is built
            // again.
            this.keyComponent = newValue;
        }

        @Override
        public final String getKeyCaption() {
            return keyCaption;
        }

        @Override
        public final void setKeyCaption(String newValue) {
            String oldValue = keyCaption;
            keyCaption = newValue;
            // Listeners are notified before the caption field shows the new text.
            firePropertyChange(PROPERTY_KEY_CAPTION, oldValue, newValue);
            keyCaptionField.setText(newValue);
        }

        /**
         * Sets the bar at the top of the page.
         *
         * @param appBar displayed at the top.
         */
        public final void setHeaderAppBar(IAppBar appBar) {
            super.setTopAppBar(appBar);
        }

        /**
         * Sets the application bar that's shown at the top of this page.
         *
         * @param appBarSupplier a function returning the application bar
         */
        public final void setHeaderAppBar(Supplier<IAppBar> appBarSupplier) {
            super.setTopAppBar(appBarSupplier);
        }

        @Override
        public final JComponent getHeaderContent() {
            return headerContentHolder.get();
        }

        public final void setHeaderContent(JComponent headerContent) {
            headerContentHolder.set(headerContent);
        }

        @Override
        public final void setContent(JComponent content) {
            super.setContent(content);
        }

        @Override
        public final void setContent(Supplier<JComponent> contentSupplier) {
            super.setContent(contentSupplier);
        }

        public final void setScrolledContent(JComponent plainContent) {
            // Wraps the component in a supplier so both overloads share one path.
            setScrolledContent(() -> plainContent);
        }

        public final void setScrolledContent(Supplier<JComponent> contentSupplier) {
            // The scroll pane is created only when the page evaluates this supplier, so content
            // creation stays deferred.
            super.setContent(() -> createScrollPane(contentSupplier.get()));
        }

        // Build Page

        protected void buildInto(JPanel panel) {
            // One column that fills the width. The top bar and header rows take their preferred
            // height, and the content row starts at 0 and takes all remaining height.
            new FormBuilder().columns("fill:0:grow").rows("p, p, f:0:g")
                    .panel(panel).add(buildTopBar()).xy(1, 1)
                    .add(buildHeader()).xy(1, 2)
                    .add(getContent()).xy(1, 3);
        }

        private JComponent buildTopBar() {
            NavigationBar navigationBar = new NavigationBar(getPageModel());
            // null when no top app bar has been set.
            var headerAppBar = getTopAppBar() == null ? null : getTopAppBar().buildPanel();

            // The navigation bar takes its preferred width in column 1. The app bar spans the
            // growing column 2 and the fixed 48epx column 3, all in a single 48epx-high row.
            FormBuilder fb = new FormBuilder()
                    .columns("pref, fill:0:grow, 48epx")
                    .rows("48epx")
                    .background(uwpResources.getTheme().getBackground())
                    .add(navigationBar.buildPanel()).xy(1, 1)
                    .add(headerAppBar).xyw(2, 1, 2);
            return fb.build();
        }

        private JComponent buildHeader() {
            JLabel phantomLabel = factory.createLabel("phantom");
            // The label is invisible, but honorsVisibility(phantomLabel, false) below makes the
            // layout still reserve its size. Row 3 therefore always has a label's height, even
            // when the instruction text spans rows 2 and 3 alone.
            phantomLabel.setVisible(false);
            // Bracketed sizes are lower bounds: column 1 is at least 40epx and wider if the icon's
            // preferred width is larger. The icon spans rows 2–4 and is centered vertically. The
            // key component and caption sit in row 5, one label-component gap below. Header
            // content spans rows 3–5 in the last column. The background is a fixed light gray and
            // does not come from the resources.
            FormBuilder fb = new FormBuilder()
                    .columns("[40epx,pref], 8epx, [128epx,pref], 8epx, [128epx,p], 48epx, p")
                    .rows("22epx, p:g, p, $lcg, p, 24epx")
                    .background(new Color(0xF7, 0xF7, 0xF7))
                    .add(instructionIconLabel).xywh(1, 2, 1, 3, "right, center")
                    .add(instructionTextLabel).xywh(3, 2, 1, 2)
                    .add(phantomLabel).xy(3, 3)

                    .add(getKeyComponent()).xy(3, 5)
                    .add(keyCaptionField).xy(5, 5)

                    .add(getHeaderContent()).xywh(7, 3, 1, 3)
                    .honorsVisibility(phantomLabel, false)
            ;
            return fb.build();
        }

        // Factory Methods

        protected final Font getKeyComponentFont() {
            // The key component uses the same font resource as the key caption.
            return resources.getInitialPageKeyCaptionFont();
        }

        protected JGSearchField createSearchField() {
            // INSTANT search mode; the prompt stays visible while the field has focus.
            JGSearchField field = factory.createSearchField(JGSearchField.SearchMode.INSTANT);
            field.setPromptVisibleWhenFocused(true);
            field.setFont(getKeyComponentFont());

            // The default key component takes the key the user types.
            field.setEditable(true);
            return field;
        }

        protected JGTextField createReadOnlyTextField(String initialText) {
            JGTextField field = factory.createReadOnlyTextField(initialText);
            field.setPromptVisibleWhenFocused(true);
            field.setFont(resources.getInitialPageKeyCaptionFont());
            return field;
        }

        protected JScrollPane createScrollPane(JComponent c) {
            return factory.createStrippedScrollPane(c);
        }
    }

    /**
     * A builder for creating instances of {@link InitialPage}.
     */
    final class Builder {
        /**
         * The target is created when the Builder is, and build() returns that same instance.
         * Builder calls made after build() still modify the page that was returned.
         */
        final DefaultInitialPage target = new DefaultInitialPage();

        /**
         * Sets the instruction icon.
         *
         * @param icon the instruction icon
         */
        public Builder instructionIcon(Icon icon) {
            target.setInstructionIcon(icon);
            return this;
        }

        /**
         * Sets the instruction text.
         *
         * @param text   the instruction text
         * @param values the optional placeholder values
         */
        public Builder instructionText(String text, Object... values) {
            target.setInstructionText(text, values);
            return this;
        }

        /**
         * Sets the optional caption that shall display additional information to the
         * key like a title.
         *
         * @param caption    the caption that shall display additional information to the
         *                   key
         * @param parameters the optional parameters
         */
        public Builder keyCaption(String caption, Object... parameters) {
            target.setKeyCaption(caption, parameters);
            return this;
        }

        /**
         * Sets the bar at the top of the page.
         *
         * @param value displayed at the top.
         */
        public Builder headerAppBar(IAppBar value) {
            target.setHeaderAppBar(value);
            return this;
        }

        /**
         * Sets the application bar that's shown at the top of this page.
         *
         * @param value a function returning the application bar
         */
        public Builder headerAppBar(Supplier<IAppBar> value) {
            target.setHeaderAppBar(value);
            return this;
        }

        /**
         * Sets the content shown on the right side of the header.
         *
         * @param value the header content
         */
        public Builder headerContent(JComponent value) {
            target.setHeaderContent(value);
            return this;
        }

        /**
         * Sets the page content shown below the header.
         *
         * @param value the page content
         */
        public Builder content(JComponent value) {
            target.setContent(value);
            return this;
        }

        /**
         * Sets the page content shown below the header.
         *
         * @param value a function returning the page content
         */
        public Builder content(Supplier<JComponent> value) {
            target.setContent(value);
            return this;
        }

        /**
         * Sets whether the initial focus for the page shall be requested.
         *
         * @param value true to request the initial focus
         */
        public Builder initialFocusRequested(boolean value) {
            target.setInitialFocusRequested(value);
            return this;
        }

        /**
         * Returns the configured {@link InitialPage}.
         *
         * @return the configured {@link InitialPage}.
         */
        public InitialPage build() {
            return target;
        }

    }
}
