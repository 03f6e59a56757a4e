package com.jgoodies.design.content.form.rendering;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.base.Strings;
import com.jgoodies.common.display.Displayable;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.components.JGHyperlink;
import com.jgoodies.design.content.form.Block;
import com.jgoodies.design.content.form.Group;
import com.jgoodies.design.content.form.Item;
import com.jgoodies.design.content.form.Row;
import com.jgoodies.design.content.form.Size;
import com.jgoodies.design.resources.DesignResources;
import com.jgoodies.layout.builder.AbstractFormBuilder;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.layout.factories.Forms;
import com.jgoodies.layout.factories.Paddings;
import com.jgoodies.layout.layout.ConstantSize;
import com.jgoodies.layout.layout.FormSpecs;
import com.jgoodies.layout.layout.RowSpec;

import java.awt.Color;
import java.util.function.Supplier;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A block renderer that lays out the groups, rows and items of a block
 * in a panel built with a {@link FormBuilder}.
 */
public final class DefaultBlockRenderer implements BlockRenderer {

    /**
     * This enum defines how labels are positioned in relation to the
     * corresponding items.
     */
    public enum LabelPosition implements Displayable {

        /**
         * The label is not rendered and left blank.
         */
        NONE("(None)"),

        /**
         * Labels are left-justified and above the controls.
         */
        LEFT_ALIGNED_ABOVE("Left-justified above controls"),

        /**
         * Labels are left-justified and align with the left side of the
         * controls.
         */
        LEFT_ALIGNED_ON_LEFT("Left-justified on left of controls"),

        /**
         * Labels are right-justified and placed on the left of the
         * controls.
         */
        RIGHT_ALIGNED_ON_LEFT("Right-justified on left of controls");

        private final String displayString;

        LabelPosition(String displayString) {
            this.displayString = displayString;
        }

        @Override
        public String getDisplayString() {
            return displayString;
        }
    }


    /**
     * Section with tags of type {@link BlockTags}.
     */
    public static final class BlockTags {

        /**
         * Returns the renderer.
         *
         * @param renderer the block renderer.
         * @return the block renderer.
         */
        public static DefaultBlockRenderer renderer(DefaultBlockRenderer renderer) {
            return renderer;
        }
    }


    /**
     * Section with tags of type {@link RowSpec}.
     */
    public static final class RowTags {

        public static RowSpec height(String encodedRowSpec) {
            return RowSpec.decode(encodedRowSpec);
        }

        public static RowSpec lines(int lines) {
            // One line is 13dlu and each extra line adds 16dlu, which matches the 13dlu label row
            // plus a gap in buildRowLeading; for example, lines(3) gives 45dlu.
            return RowSpec.decode(
                Integer.toString(lines * 16 - 3) + "dlu");
        }

        /**
         * Checked only for rows with labels on the left whose height is no fixed dlu size.
         */
        public static final Object LABEL_TOP = "label.valign=top";
    }


    /**
     * Tags read by isVerticalGroup to choose stacked or bar layout for combos.
     */
    public enum ItemTags {
        VERTICAL,
        HORIZONTAL;
    }


    /**
     * Factory to create titles and labels of the resp. types.
     */
    public interface SimpleFormFactory {

        JLabel createGroupTitle(String text);

        /**
         * Creates and returns a label for form items such as text fields etc.
         *
         * @param markedText the label text, which may include mnemonic marker
         * @return a label that is intended for form items
         */
        JLabel createItemLabel(String markedText);
    }


    public static class DefaultFormFactory implements SimpleFormFactory {

        private final JGComponentFactory factory;
        private final FormResources resources;

        private final AbstractFormBuilder.LabelType labelType;
        private final Color titleForeground;

        public DefaultFormFactory(JGComponentFactory factory,
                                  AbstractFormBuilder.LabelType labelType,
                                  Color titleForeground) {
            this.factory = factory;
            this.resources = DesignResources.getInstance();

            this.labelType = labelType;
            this.titleForeground = titleForeground;
        }

        @Override
        public JLabel createGroupTitle(String text) {
            JLabel label = factory.createLabel(text);
            label.setHorizontalAlignment(JLabel.LEFT);
            label.setFont(resources.getFormGroupTitleFont());
            // A null foreground keeps the color the component factory gives the label.
            if (titleForeground != null) {
                label.setForeground(titleForeground);
            }
            return label;
        }


        @Override
        public JLabel createItemLabel(String markedText) {
            // DEFAULT gives a normal label; any other label type gives a read-only label.
            return labelType == AbstractFormBuilder.LabelType.DEFAULT ?
                factory.createLabel(markedText) :
                factory.createReadOnlyLabel(markedText);
        }
    }


    private final SimpleFormFactory factory;
    private final Supplier<FormBuilder> builderFactory;
    private final LabelProvider labelProvider;


    // Rendering Options //

    private final LabelPosition labelPosition;
    private final boolean hideGroupTitle;
    private final String labelComponentGap;
    private final String groupGap;
    private final String titleGap;
    private final String lineGap;


    // Scoped State //

    // The form builder in use. Is created when #render is invoked.
    private FormBuilder formBuilder;

    // The current y position to be filled, starting at 1 on each
    // invocation of #render.
    private int y;


    // Instantiation //

    DefaultBlockRenderer(
        SimpleFormFactory factory,
        Supplier<FormBuilder> builderFactory,
        LabelProvider labelProvider,

        // Rendering Options //

        LabelPosition labelPosition,
        boolean hideGroupTitle,
        String labelComponentGap,
        String groupGap,
        String titleGap,
        String lineGap) {

        this.factory = factory;
        this.builderFactory = builderFactory;
        this.labelProvider = labelProvider;

        this.labelPosition = labelPosition;
        this.hideGroupTitle = hideGroupTitle;
        this.labelComponentGap = labelComponentGap;
        this.groupGap = groupGap;
        this.titleGap = titleGap;
        this.lineGap = lineGap;
    }


    // Rendering //

    /**
     * Renders and returns a panel for the specified block.
     *
     * @param block the block to render
     * @return a rendered panel
     */
    @Override
    public JPanel render(Block block) {
        // A new builder is made and y is reset on every call. Because both live in instance
        // fields, calls to render must not overlap.
        formBuilder = builderFactory.get();
        y = 1;
        final Object layoutCondition = Size.L;
        block.groups().forEach(group -> buildGroup(group, layoutCondition));

        return formBuilder.build();
    }


    private void buildGroup(Group group, Object layoutCondition) {
        appendRowGap(groupGap);
        buildTitleRow(group);
        boolean first = true;
        for (Row row : group.getRows()) {
            // The first row after the title is separated by the title gap, and later rows by the
            // line gap.
            appendRowGap(first ? titleGap : lineGap);
            first = false;
            if ((labelPosition == LabelPosition.LEFT_ALIGNED_ON_LEFT)
                || (labelPosition == LabelPosition.RIGHT_ALIGNED_ON_LEFT)) {
                buildRowLeading(row, layoutCondition);
            } else if (labelPosition == LabelPosition.LEFT_ALIGNED_ABOVE) {
                buildRowTop(row, layoutCondition);
            } else {
                // LabelPosition.NONE renders items with no labels.
                buildRowEmbedded(row, layoutCondition);
            }
        }
    }


    /**
     * Builds and appends the specified row. Appends a row that shows a label
     * on the leading edge in one of the cells in the {@code label_component_label_component}
     * column layout.
     *
     * @param row             the row to build
     * @param layoutCondition the format spec for the items to append
     */
    private void buildRowLeading(Row row, Object layoutCondition) {
        String defaultRowLabel = labelProvider.labelText(row.getItems());
        String rowLabel = row.getLabel() == null
            ? defaultRowLabel
            : labelProvider.labelWithColon(row.getLabel());

        RowSpec rowSpec = rowSpecFor(row);
        int h;
        boolean verticalGroup = isVerticalGroup(row);
        if (verticalGroup) {  // Choice
            // A stacked group is top-aligned, so the label lines up with the first stacked button.
            formBuilder.appendRows("top:pref");
            formBuilder.add(verticallyPaddedLabel(rowLabel)).xy(1, y);
            h = 1;
        } else if (!(rowSpec.getSize() instanceof ConstantSize)
                || !rowSpec.encode().endsWith("dlu")) {
            // A preferred, minimum, bounded, pixel or growing height stays one row as given.
            // LABEL_TOP moves the label to the top of that row instead of filling it.
            String labelVAlign = row.isTagged(RowTags.LABEL_TOP)
                ? "top" : "fill";
            formBuilder.appendRows("%s:%s",
                labelVAlign, rowSpecFor(row).encode());
            formBuilder.add(rowLabel).xy(1, y);
            h = 1;
        } else {
            // Label row, line gap, and the remaining height of the custom row spec
            formBuilder.appendRows("f:13dlu, %s, %sdlu",
                lineGap, ((ConstantSize) rowSpecFor(row).getSize()).getValue() - 16d);
            formBuilder.add(rowLabel).xy(1, y);
            // The label sits in the first of the three rows, and the items span all three.
            h = 3;
        }

        // The grid has 9 columns: the label, a gap, then four component columns at 3, 5, 7 and 9
        // with gaps between them. A span of -1 fills to column 9, so at x=3 it takes 7 columns; a
        // span of s takes 2s-1 columns, such as 3 for span 2.
        int x = 3;  //  1 is the row label
        for (Item item : row.getItems()) {
            // The span is read for the condition Size.L, which render always passes.
            int w = item.getSpan(layoutCondition) == -1
                ? 10 - x
                : item.getSpan(layoutCondition) * 2 - 1;
            if (item.isButtonCombo()) {
                if (verticalGroup) {
                    formBuilder.addStack(item.getButtonCombo())
                        .xywh(x, y, w, h);
                } else {
                    formBuilder.addBar(item.getButtonCombo())
                        .xywh(x, y, w, h);
                }
            } else if (item.isRadioButtonCombo()) {
                if (verticalGroup) {
                    formBuilder.addStack(item.getRadioButtonCombo())
                        .xywh(x, y, w, h);
                } else {
                    formBuilder.addBar(item.getRadioButtonCombo())
                        .xywh(x, y, w, h);
                }
            } else if (item.isCheckBoxCombo()) {
                // A single check box is added directly rather than as a bar or stack.
                if (item.getCheckBoxCombo().length == 1) {
                    formBuilder.add(item.getCheckBoxCombo()[0]).xywh(x, y, w, h);
                } else if (verticalGroup) {
                    formBuilder.addStack(item.getCheckBoxCombo())
                        .xywh(x, y, w, h);
                } else {
                    formBuilder.addBar(item.getCheckBoxCombo())
                        .xywh(x, y, w, h);
                }
            } else {
                // A hyperlink is left-aligned so it keeps its preferred width instead of
                // stretching across its cells.
                boolean left = item.getComponent() instanceof JGHyperlink;
                String orientation = String.format("%s, fill", left ? "left" : "fill");
                formBuilder.add(item.getComponent()).xywh(x, y, w, h, orientation);
            }
            // Advances the x position by the item's span
            x += item.getSpan(layoutCondition) * 2;
        }
        // Advance y to the next row in the form
        y += h;
    }


    /**
     * Builds and appends the specified row. Appends a row that shows a label
     * above the controls in a {@code label_component_label_component}
     * column layout. Takes care of keeping all components aligned.
     *
     * @param row             the row to build
     * @param layoutCondition the format spec for the items to append
     */
    private void buildRowTop(Row row, Object layoutCondition) {
        // Three rows are appended: the labels, the label-component gap, and the components. This
        // is why components go at y + 2 and y advances by 3.
        int x = 3;  //  1, 2 are the leading label columns
        formBuilder.appendRows("p, %s, f:%s",
            labelComponentGap, rowSpecFor(row).encode());
        // The row label is added across the seven component columns only when the item label texts
        // are blank.
        if (row.labelTextsBlank()) {
            formBuilder.add(labelProvider.labelWithColon(row.getLabel())).xyw(x, y, 7);
        }
        boolean vertical = isVerticalGroup(row);
        for (Item item : row.getItems()) {
            int w = item.getSpan(layoutCondition) == -1
                ? 10 - x
                : item.getSpan(layoutCondition) * 2 - 1;
            boolean isLastItem = item == row.getItems().get(row.getItems().size() - 1);
            // The last item's label extends to column 9, so a long label can use the rest of the
            // row even when the item itself is narrow.
            int labelW = isLastItem ? 10 - x : w;
            int h = 1;

            String itemLabel = labelProvider.labelWithColon(labelProvider.labelOf(item));
            formBuilder.add(itemLabel).xyw(x, y, labelW);
            if (item.isButtonCombo()) {
                if (vertical) {
                    formBuilder.addStack(item.getButtonCombo())
                        .xywh(x, y + 2, w, h);
                } else {
                    formBuilder.addBar(item.getButtonCombo())
                        .xywh(x, y + 2, w, h);
                }
            } else if (item.isRadioButtonCombo()) {
                if (vertical) {
                    formBuilder.addStack(item.getRadioButtonCombo())
                        .xywh(x, y + 2, w, h);
                } else {
                    formBuilder.addBar(item.getRadioButtonCombo())
                        .xywh(x, y + 2, w, h);
                }
            } else if (item.isCheckBoxCombo()) {
                if (item.isSingleButtonCombo()) {
                    formBuilder.add(item.getCheckBoxCombo()[0]).xywh(x, y + 2, w, h);
                } else if (vertical) {
                    formBuilder.addStack(item.getCheckBoxCombo())
                        .xywh(x, y + 2, w, h);
                } else {
                    formBuilder.addBar(item.getCheckBoxCombo())
                        .xywh(x, y + 2, w, h);
                }
            } else {
                boolean left = item.getComponent() instanceof JGHyperlink;
                String orientation = String.format("%s, fill", left ? "left" : "fill");
                formBuilder.add(item.getComponent()).xywh(x, y + 2, w, h, orientation);
            }
            // Advances the x position by the item's span
            x += item.getSpan(layoutCondition) * 2;
        }
        // Advance y to the next row in the form
        y += 3;
    }

    /**
     * Builds and appends a single row with the row's items and no labels.
     *
     * @param row             the row to build
     * @param layoutCondition the format spec for the items to append
     */
    private void buildRowEmbedded(Row row, Object layoutCondition) {
        formBuilder.appendRows("f:%s", rowSpecFor(row).encode());
        boolean vertical = isVerticalGroup(row);
        int x = 3; // 1,2 are the label columns
        for (Item item : row.getItems()) {
            int w = item.getSpan(layoutCondition) == -1
                ? 10 - x
                : item.getSpan(layoutCondition) * 2 - 1;
            int h = 1;
            if (item.isButtonCombo()) {
                if (vertical) {
                    formBuilder.addStack(item.getButtonCombo())
                        .xywh(x, y, w, h);
                } else {
                    formBuilder.addBar(item.getButtonCombo())
                        .xywh(x, y, w, h);
                }
            } else if (item.isRadioButtonCombo()) {
                if (vertical) {
                    formBuilder.addStack(item.getRadioButtonCombo())
                        .xywh(x, y, w, h);
                } else {
                    formBuilder.addBar(item.getRadioButtonCombo())
                        .xywh(x, y, w, h);
                }
            } else if (item.isCheckBoxCombo()) {
                if (item.getCheckBoxCombo().length == 1) {
                    formBuilder.add(item.getCheckBoxCombo()[0]).xywh(x, y, w, h);
                } else if (vertical) {
                    formBuilder.addStack(item.getCheckBoxCombo())
                        .xywh(x, y, w, h);
                } else {
                    formBuilder.addBar(item.getCheckBoxCombo())
                        .xywh(x, y, w, h);
                }
            } else {
                boolean left = item.getComponent() instanceof JGHyperlink;
                String orientation = String.format("%s, fill", left ? "left" : "fill");
                formBuilder.add(item.getComponent()).xywh(x, y, w, h, orientation);
            }
            // Advances the x position by the item's span
            x += item.getSpan(layoutCondition) * 2;
        }
        // Advance y to the next row in the form
        y += 1;
    }


    /**
     * Builds and appends a title row.
     *
     * @param group the group that defines the row's content
     */
    private void buildTitleRow(Group group) {
        String title = group.getTitle();
        if (hideGroupTitle || !group.hasVisibleTitle()) {
            return;
        }

        JLabel titleLabel = factory.createGroupTitle(title);
        if (group.hasPhantomTitle()) {
            // Fully transparent, so the title keeps its height in the layout but draws nothing.
            titleLabel.setForeground(new Color(255, 0, 0, 0));
        }
        // The title spans all 9 columns, including the label column.
        formBuilder.appendRows("p")
            .add(titleLabel)
            .xyw(1, y, 9);
        y++;
    }


    private void appendRowGap(String gap) {
        // No gap goes above the first row. If the title is hidden, the first group's group gap and
        // its first row's title gap are both skipped.
        if (y == 1) {
            return;
        }
        formBuilder.appendRows(gap);
        y++;
    }


    /**
     * Returns null for a blank label. Otherwise it adds a small top padding so the label text
     * lines up with the first control in a top-aligned stack.
     */
    private JComponent verticallyPaddedLabel(String markedText) {
        if (Strings.isBlank(markedText)) {
            return null;
        }
        return Forms.padded(
            factory.createItemLabel(markedText),
            "2epx, 0, 0, 0");
    }

    /**
     * Returns the row height as specified via tag. If no height is specified,
     * the preferred row spec is returned.
     *
     * @param row the row to be rendered
     * @return the row specification for the supplied row
     */
    private static RowSpec rowSpecFor(Row row) {
        // The first RowSpec tag wins; untagged rows use the preferred height.
        return row.tags()
            .filter(tag -> tag instanceof RowSpec)
            .map(tag -> (RowSpec) tag)
            .findFirst()
            .orElse(FormSpecs.PREF_ROWSPEC);
    }


    private static boolean isVerticalGroup(Row row) {
        // Only single-item rows can stack vertically. Check box and radio button combos stack
        // unless tagged HORIZONTAL, button combos stack only when tagged VERTICAL, and a single
        // check box never stacks.
        if (!row.hasSingleItem()) {
            return false;
        }

        Item item = row.getSingleItem();
        if (item.isCheckBoxCombo()) {
            if (item.isSingleButtonCombo()) {
                return false;
            }
            return !item.isTagged(ItemTags.HORIZONTAL);
        } else if (item.isRadioButtonCombo()) {
            return !item.isTagged(ItemTags.HORIZONTAL);
        } else if (item.isButtonCombo()) {
            return item.isTagged(ItemTags.VERTICAL);
        }
        return false;
    }


    // Builder //

    public static final class Builder {

        // Customizable Options //

        private JGComponentFactory factory = JGComponentFactory.getCurrent();
        private LabelPosition labelPosition = LabelPosition.LEFT_ALIGNED_ON_LEFT;
        private String labelWidth;
        private String componentColumns;
        private String labelComponentGap = "$lcg";
        private String groupGap = "$pg";
        private String titleGap = "$lg";
        private String lineGap = "$lg";
        private Paddings.Padding padding = null;
        private Color background = null;
        private boolean hideGroupTitle = false;
        private Color titleForeground = UIManager.getColor("Label.foreground");
        private AbstractFormBuilder.LabelType labelType = AbstractFormBuilder.LabelType.DEFAULT;

        // LabelProvider Options //

        private boolean ensureColon = true;
        private LabelProvider.MarkerStyle markerStyle = LabelProvider.MarkerStyle.MARK_REQUIRED;
        private String optionalText = "optional";


        // Constructors //

        public Builder() {
            // The default label column is at least 50dlu and otherwise its preferred width.
            columns("[50dlu,pref]", "50dlu", "50dlu", "50dlu", "50dlu");
        }


        // Options //

        public Builder columns(String labelWidth, String col1, String col2, String col3, String col4) {
            this.labelWidth = labelWidth;
            // The four component columns with 2dlu gaps between them make up columns 3 to 9 of the
            // grid that the renderer's x arithmetic assumes.
            this.componentColumns = String.format("%s, 2dlu, %s, 2dlu, %s, 2dlu, %s",
                col1, col2, col3, col4);
            return this;
        }

        public Builder factory(JGComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        public Builder labelComponentGap(String gap) {
            labelComponentGap = gap;
            return this;
        }

        public Builder groupGap(String groupGap) {
            // Null, empty or whitespace gaps are rejected here. The label-component gap is not
            // checked.
            this.groupGap = Preconditions.checkNotBlank(groupGap,
                "The %s must not be null, empty, or whitespace.",
                "group gap");
            return this;
        }

        public Builder titleGap(String titleGap) {
            this.titleGap = Preconditions.checkNotBlank(titleGap,
                "The %s must not be null, empty, or whitespace.",
                "title gap");
            return this;
        }

        public Builder lineGap(String lineGap) {
            this.lineGap = Preconditions.checkNotBlank(lineGap,
                "The %s must not be null, empty, or whitespace.",
                "line gap");
            return this;
        }

        public Builder padding(Paddings.Padding aPadding) {
            this.padding = aPadding;
            return this;
        }

        public Builder padding(String encodedSizes, Object... args) {
            this.padding = Paddings.createPadding(encodedSizes, args);
            return this;
        }

        public Builder background(Color background) {
            this.background = background;
            return this;
        }

        public Builder labelType(AbstractFormBuilder.LabelType type) {
            this.labelType = Preconditions.checkNotNull(type, "The label type must not be null.");
            return this;
        }

        public Builder titleForeground(Color foreground) {
            titleForeground = foreground;
            return this;
        }

        public Builder labelPosition(LabelPosition position) {
            this.labelPosition = Preconditions.checkNotNull(position, "The label position must not be null.");
            return this;
        }

        public Builder hideGroupTitle() {
            return hideGroupTitle(true);
        }

        public Builder hideGroupTitle(boolean hide) {
            this.hideGroupTitle = hide;
            return this;
        }


        /**
         * Enables a colon after labels if not already present.
         *
         * @return this builder
         */
        public Builder labelsUseColon() {
            return labelsUseColon(true);
        }

        public Builder labelsUseColon(boolean useColon) {
            this.ensureColon = useColon;
            return this;
        }

        public Builder requiredMarker(LabelProvider.MarkerStyle style) {
            this.markerStyle = style;
            return this;
        }

        public Builder optionalText(String optionalText) {
            this.optionalText = optionalText;
            return this;
        }

        public Builder markRequiredLabels() {
            return requiredMarker(LabelProvider.MarkerStyle.MARK_REQUIRED);
        }

        public Builder markOptionalLabels(String optionalText) {
            optionalText(optionalText);
            return requiredMarker(LabelProvider.MarkerStyle.MARK_OPTIONAL);
        }


        // Build //

        public DefaultBlockRenderer build() {
            return new DefaultBlockRenderer(
                // Form Factory:
                new DefaultFormFactory(factory, labelType, titleForeground),
                // Builder Factory:
                createBuilderFactory(),
                // Labeler:
                new LabelProvider.DefaultLabelProvider(ensureColon, markerStyle, optionalText),

                // Rendering Options: //
                labelPosition,
                hideGroupTitle,
                labelComponentGap,
                groupGap,
                titleGap,
                lineGap);
        }


        // Support //

        private Supplier<FormBuilder> createBuilderFactory() {
            // The supplier keeps the columns, padding and background this Builder holds now, so
            // later changes on this Builder do not affect renderers that were already built.
            String columns = labelColumns(labelPosition, labelWidth) + ", " + componentColumns;
            Paddings.Padding padding = this.padding;
            Color background = this.background;
            return () ->
                new FormBuilder()
                    .columns(columns)
                    .rows("")
                    .padding(padding)
                    .background(background);
        }

        private static String labelColumns(LabelPosition position, String width) {
            switch (position) {
                case LEFT_ALIGNED_ABOVE:
                case NONE:
                    // Two zero-width columns keep the component columns at 3 to 9, so the x
                    // arithmetic stays the same for every label position.
                    return "0, 0";
                case LEFT_ALIGNED_ON_LEFT:
                    return "left:" + width + ", $lcgap";
                case RIGHT_ALIGNED_ON_LEFT:
                default:
                    // Any other position falls back to right-aligned labels.
                    return "right:" + width + ", $lcgap";
            }
        }
    }
}
