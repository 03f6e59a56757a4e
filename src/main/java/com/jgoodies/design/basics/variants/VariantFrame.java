package com.jgoodies.design.basics.variants;

import com.jgoodies.navigation.views.AbstractFrame;

/**
 * A variant frame combines the definition of every possible variant, and its 
 * corresponding view.
 * 
 */
public final class VariantFrame extends AbstractFrame<Variant, VariantModel> {

	/**
	 * Starts with an empty model: no variants and no selection.
	 */
	public VariantFrame() { this(new VariantModel.Builder().build()); }
	public VariantFrame(VariantModel model) { super(model); }
	
	public Variant getSelectedVariant() { return getModel().getSelectedVariant(); }
	public void setSelectedVariant(Variant variant) { getModel().setSelectedVariant(variant); }

	/**
	 * Always true: content changes in this frame ask for container validation.
	 */
	protected boolean contentChangesRequireContainerValidation() { 
		return true; 
	}
	
}
