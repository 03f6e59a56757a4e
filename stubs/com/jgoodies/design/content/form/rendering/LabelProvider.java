// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form.rendering;

import com.jgoodies.common.base.Strings;
import com.jgoodies.design.content.form.Item;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Provides the (marked) label texts of form items and rows.
 */
public interface LabelProvider {

    /**
     * Returns the label for a row of items: their label texts joined, or null if all are blank.
     */
    String labelText(List<Item> items);

    String labelWithColon(String markedText);

    String labelOf(Item item);


    enum MarkerStyle {
        MARK_REQUIRED,
        MARK_OPTIONAL
    }


    /**
     * Joins item labels and adds colons if asked to. The items of this program carry no
     * required or optional flag, so the marker style and optional text mark nothing.
     */
    final class DefaultLabelProvider implements LabelProvider {

        private final boolean ensureColon;

        public DefaultLabelProvider(boolean ensureColon, MarkerStyle markerStyle, String optionalText) {
            this.ensureColon = ensureColon;
        }

        @Override
        public String labelText(List<Item> items) {
            String text = items.stream()
                .map(this::labelOf)
                .filter(Strings::isNotBlank)
                .collect(Collectors.joining(", "));
            return labelWithColon(text.isEmpty() ? null : text);
        }

        @Override
        public String labelWithColon(String markedText) {
            return !ensureColon || Strings.isBlank(markedText) || markedText.endsWith(":")
                ? markedText
                : markedText + ":";
        }

        @Override
        public String labelOf(Item item) {
            return item.getLabel();
        }
    }

}
