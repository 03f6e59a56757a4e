// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form;

import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.design.content.form.rendering.DefaultBlockRenderer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

/**
 * A form: a block of groups, built with {@link Form.Builder}. An item outside
 * {@code beginRow()...endRow()} gets a row of its own. A unit becomes a label item of span 1
 * right after its field, so it shows beside the field.
 */
public final class Form {

    private final Block block;

    private Form(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }


    // Builders ***************************************************************

    public static final class Builder {

        private final List<Group> groups = new ArrayList<>();

        public GroupBuilder beginGroup() {
            return new GroupBuilder(this);
        }

        public Form build() {
            return new Form(new Block(groups));
        }
    }


    public static final class GroupBuilder {

        private final Builder parent;
        private final Group group = new Group();

        private GroupBuilder(Builder parent) {
            this.parent = parent;
        }

        public GroupBuilder title(String title) {
            group.setTitle(title);
            return this;
        }

        public ItemBuilder<GroupBuilder> beginItem() {
            return new ItemBuilder<>(this, addRow());
        }

        public RowBuilder beginRow() {
            return new RowBuilder(this, addRow());
        }

        public GroupBuilder combo(String label, JRadioButton... buttons) {
            return addCombo(label, buttons);
        }

        public GroupBuilder combo(JCheckBox... boxes) {
            return addCombo(null, boxes);
        }

        public Builder endGroup() {
            parent.groups.add(group);
            return parent;
        }

        private GroupBuilder addCombo(String label, AbstractButton[] buttons) {
            addRow().items.add(new Item(label, null, buttons, -1));
            return this;
        }

        private Row addRow() {
            Row row = new Row();
            group.rows.add(row);
            return row;
        }
    }


    public static final class RowBuilder {

        private final GroupBuilder parent;
        private final Row row;

        private RowBuilder(GroupBuilder parent, Row row) {
            this.parent = parent;
            this.row = row;
        }

        public RowBuilder label(String markedText) {
            row.label = markedText;
            return this;
        }

        public ItemBuilder<RowBuilder> beginItem() {
            return new ItemBuilder<>(this, row);
        }

        public GroupBuilder endRow() {
            return parent;
        }
    }


    public static final class ItemBuilder<P> {

        private final P parent;
        private final Row row;
        private String label;
        private JComponent component;
        private String unit;
        private int span = -1;

        private ItemBuilder(P parent, Row row) {
            this.parent = parent;
            this.row = row;
        }

        public ItemBuilder<P> label(String markedText) {
            label = markedText;
            return this;
        }

        public ItemBuilder<P> component(JComponent c) {
            component = c;
            return this;
        }

        /**
         * Shows the component in a scroll pane; its row gets the height of the given lines.
         */
        public ItemBuilder<P> scrolledComponent(JComponent c, int lines) {
            component = new JScrollPane(c);
            row.addTags(DefaultBlockRenderer.RowTags.lines(lines));
            return this;
        }

        public ItemBuilder<P> unit(String unitText) {
            unit = unitText;
            return this;
        }

        public ItemBuilder<P> span(int columns) {
            span = columns;
            return this;
        }

        public P endItem() {
            row.items.add(new Item(label, component, null, span));
            if (unit != null) {
                row.items.add(new Item(null, JGComponentFactory.getCurrent().createLabel(unit), null, 1));
            }
            return parent;
        }
    }

}
