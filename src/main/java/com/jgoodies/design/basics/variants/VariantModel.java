package com.jgoodies.design.basics.variants;

import com.jgoodies.navigation.views.AbstractViewModel;

import java.util.List;

/**
 * A data model for a {@link VariantFrame}.
 * 
 * 
 */
public final class VariantModel extends AbstractViewModel<Variant> {

	private boolean editable;
	
	
	public void addVariant(Variant variant) { super.add(variant); }
	public void addVariant(int index, Variant variant) { super.add(index, variant); }
	public void removeVariant(Variant variant) { super.remove(variant); }
	public int size() { return super.size(); }
	public boolean isEmpty() { return super.isEmpty(); }
	public List<Variant> getVariants() { return getViews(); }

	public Variant getSelectedVariant() { return getSelectedView(); }
	public void setSelectedVariant(Variant variant) { setSelectedView(variant); }

	/**
	 * Selects the Variant by the specified id and answers {@code true} if the Variant
	 * could be selected, {@code false} otherwise.
	 * 
	 * @param id the id of the Variant to be selected
	 * @return {@code true} if a Variant with the given id was found and selected,
	 *         {@code false} otherwise
	 * 
	 * @see #indexOf(Object)
	 */
	public boolean selectById(Object id) {
		// An unknown id returns false and leaves the selection unchanged.
		int index = indexOf(id);
		if (index == -1) return false;
		setSelectedIndex(index);
		return true;
	}	

	/**
	 * Answers the index of the first Variant that defines the specified id,
	 * or -1 if the model does not contain such a Variant.
	 * 
	 * @param id the ID to search for
	 * @return the index of the Variant with the given id
	 */
	public int indexOf(Object id) {
		// The first variant whose getId matches wins. Ids fall back to the text, so texts also
		// work when no id was set.
		return indexOf(id, Variant::getId);
	}
	
	/** 
	 * Answers whether the user can modify the menu to allow
	 * creation or deletion of the variants. This property does not
	 * actively control the editor.
	 * 
	 * @return {@code true} if the variant list is editable, {@code false} otherwise
	 */
	public boolean isEditable() { return editable; }
	/**
	 * No property change is fired. VariantView reads this flag only when it rebuilds the menu.
	 */
	public void setEditable(boolean newValue) { editable = newValue; }
	


	public static final class Builder extends AbstractBuilder<Variant, VariantModel, Builder> {

		public Builder() {}
		public Builder(VariantModel model) {
			super(model);
		}
	
		public Builder editable(boolean b) {
			getTarget().setEditable(b);
			return this;
		}

		/**
		 * Adds a separator to the view list.
		 * 
		 * @return a builder for this {@code VariantModel}
		 * @see Variant#isSeparator()
		 */
		public Builder addSeparator() {
			// A bare DefaultVariant with null text is a separator. It is added directly, so the
			// builder's non-blank text check does not apply.
			return add(new Variant.DefaultVariant());
		}
		
		public Variant.Adder<Builder> beginVariant() {
			// endVariant on the returned Adder adds the built variant here and returns this
			// builder.
			return new Variant.Adder<Builder>(this::add);
		}
		
		/**
		 * Returns the same model instance. Later builder calls keep changing it.
		 */
		public VariantModel build() { return getTarget(); }

		protected VariantModel createTarget() { return new VariantModel(); }
		
	}

	

}
