package com.jgoodies.design.basics.variants;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.base.Strings;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.common.swing.MnemonicUtils;
import com.jgoodies.navigation.internal.FocusTrackerSupport;
import com.jgoodies.navigation.internal.LazyValue;
import com.jgoodies.navigation.views.FocusTracker;
import com.jgoodies.navigation.views.View;

import java.awt.Component;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.JComponent;

/**
 * A Variant view is a special case of view that comes with presentation related features.
 * In the following example, the Variants are rendered as menu: 
 * <pre>
 * //*****************************************
 * variants:
 *     * Suppliers
 *     * All Addresses
 *     ...
 *     ---------------------------------------------------------
 *     * Speichern als...
 *     ...
 * 
 * //*****************************************
 * view: 
 *     ...
 * 
 * </pre>
 * 
 * Another option is to render them via tabs. Or maybe with types other than {@code String}:
 * Like Bookmarks.
 * 
 * 
 */
public interface Variant extends View {

	public static final String PROPERTY_TEXT         = "text";
	public static final String PROPERTY_TOOLTIP_TEXT = "toolTipText";

	
	Object getId();

	/**
	 * A blank text marks this variant as a separator.
	 */
	String getText();


	/**
	 *  This property is only meaningful with respect to presentation particularities. 
	 *  Typically, it shall show the fully formatted name of the variant.
	 * 
	 * @return the fully formatted tooltip text
	 */
	String getToolTipText();


    /**
     * Returns the mnemonic-free text. 
     * If no mnemonic is set or the mnemonic is unreachable, the text is not changed.
     * This is a convenience method, equivalent to
     * <code>MnemonicUtils.plainText(getText())</code>.
     *
     * @return this menu item's text without mnemonic
     * 
     * @see MnemonicUtils#plainText(String)
     * @see MnemonicUtils#getMnemonicIndex(String)
     */
    default String getPlainText() { return MnemonicUtils.plainText(getText()); }


    /**
     * Does this variant denote a separator only?
     * 
     * @return {@code true} for separator variant object, {@code false} otherwise
     */
    default boolean isSeparator() { return Strings.isBlank(getText());  }


    /**
	 * A value object used to describe a Variant. Typically, an application's variants 
	 * contain a selection of frequently used queries or filters.
	 */
	public static class DefaultVariant extends Bean implements Variant, FocusTracker {

		private final LazyValue<JComponent> panelHolder = new LazyValue<>();
		private final FocusTrackerSupport focusTrackerSupport = new FocusTrackerSupport();
		
		private Object id;
		private String text;
		private String toolTipText;

		
		/**
		 * Falls back to the text when no id is set. Without an explicit id, changing the text
		 * changes the id that VariantModel.indexOf looks up.
		 */
		public final Object getId() { return id != null ? id : text; }
		public final void setId(Object id) { this.id = id; }

		public final String getText() { return text; }
		public final void setText(String newValue) { 
            // The old value is read before the assignment so listeners receive both old and new
            // text.
            String text = this.text;
            this.text = newValue;
            firePropertyChange(PROPERTY_TEXT, text, newValue); 
        }

		public final String getToolTipText() { return toolTipText; }
		public final void setToolTipText(String newValue) {
            String toolTipText = this.toolTipText;
            this.toolTipText = newValue;
            firePropertyChange(PROPERTY_TOOLTIP_TEXT, toolTipText, newValue);
        }

		public final JComponent getPanel() { return panelHolder.get(); }
		/**
		 * Wraps a fixed panel in a supplier so both setters share one lazy holder. A null panel
		 * passes here, since only the supplier is checked.
		 */
		public final void setPanel(JComponent panel) { setPanel(() -> panel); }
		public final void setPanel(Supplier<JComponent> panelSupplier) { 
			Preconditions.checkNotNull(panelSupplier, "The %s must not be null.", "panel supplier");
			panelHolder.set(panelSupplier); 
		}
		
		public final void requestInitialFocus() {
			// May build a lazily supplied panel on first call.
			focusTrackerSupport.requestInitialFocus(getPanel());
		}
		
		public final void setMostRecentFocusOwner(Component newFocusOwner) {
			if (!panelHolder.isEvaluated())
				return; // Avoid building lazy loaded panels;
			focusTrackerSupport.setMostRecentFocusOwner(getPanel(), newFocusOwner);
		}
		
	}
	

	/**
	 * The (B) casts hold only if each subclass passes itself as B, as Builder and Adder do.
	 */
	@SuppressWarnings("unchecked")
	public static abstract class AbstractBuilder<B extends AbstractBuilder<?>> {

		/**
		 * Each builder fills one instance, and build returns that same instance on every call.
		 */
		private final DefaultVariant target = new DefaultVariant();

		
		public B id(Object id)                 { target.setId(id);                              return (B) this; }
		/**
		 * Text is formatted through Strings.get with the given arguments.
		 */
		public B text(String format, Object... args)  { target.setText(Strings.get(format, args));        return (B) this; }
		public B toolTipText(String format, Object... args) { target.setToolTipText(Strings.get(format, args)); return (B) this; }
		public B panel(JComponent value)       { target.setPanel(value);                        return (B) this; }
		public B panel(Supplier<JComponent> valueSupplier)   { target.setPanel(valueSupplier);  return (B) this; }

		protected Variant build() {
			// Builder-made variants therefore never count as separators.
			// VariantModel.Builder.addSeparator bypasses this check.
			Preconditions.checkState(Strings.isNotBlank(target.getText()),
					"You must provide a text.");
			return target;
		}	

	}
	
	
	public static final class Builder extends AbstractBuilder<Builder> {

		public Variant build() { return super.build(); }

	}
	
	
	public static final class Adder<B> extends AbstractBuilder<Adder<B>> {

		private final Function<Variant, B> addFunction;
		
		Adder(Function<Variant, B> addFunction) {
			this.addFunction = addFunction;
		}
		
		/**
		 * Builds and validates the variant, hands it to the add function and returns that
		 * function's result for chaining.
		 */
		public B endVariant() {
			return addFunction.apply(build());
		}

	}	

	
}
