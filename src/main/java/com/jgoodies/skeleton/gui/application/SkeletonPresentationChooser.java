/*
 * Keeps one editor model and view pair per domain class in a map filled through register, and
 * hands them out by the exact runtime class of a domain object or by a class literal. Lookups cast
 * the stored pair to the caller's type parameter without checks, so they rely on register having
 * paired each class with a matching model.
 */
package com.jgoodies.skeleton.gui.application;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.skeleton.gui.editor.AbstractEditorModel;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * Maps domain types to models and views.
 * 
 */
public final class SkeletonPresentationChooser {

	/**
	 * Keyed by exact class, so a subclass instance does not find its superclass's entry.
	 */
	private final Map<Class<?>, Presentation<?>> registry = new HashMap<>();

	SkeletonPresentationChooser() {
	}

	public <T> AbstractEditorModel<T> lookUpModel(T domain) {
		return lookUp(domain).getModel();
	}

	/**
	 * The type must have been registered; otherwise get returns null and the call throws
	 * NullPointerException.
	 */
	public <T> AbstractEditorModel<T> lookUpModel(Class<T> domainType) {
		return (AbstractEditorModel<T>) registry.get(domainType).getModel();
	}

	public JComponent lookUpView(Bean domain) {
		return lookUp(domain).getView();
	}

	public <T> void register(Class<T> domainType, AbstractEditorModel<T> model, JComponent view) {
		// put replaces any earlier entry, so the latest registration wins and a warning is the
		// only sign of the duplicate.
		Object oldValue = registry.put(domainType, new Presentation<>(model, view));
		if (oldValue != null) {
			Logger logger = Logger.getLogger("com.jgoodies.skeleton.view.editor.PresentationChooser");
			logger.warning("Duplicate presentation registered for " + domainType);
		}
	}

	private <T> Presentation<T> lookUp(T domain) {
		Class<?> domainType = domain.getClass();
		return (Presentation<T>) registry.get(domainType);
	}

	/**
	 * Holds an editor model and the corresponding view of a specific domain type.
	 */
	private static final class Presentation<T> {

		private final AbstractEditorModel<T> model;
		private final JComponent view;

		Presentation(AbstractEditorModel<T> model, JComponent view) {
			this.model = Preconditions.checkNotNull(model, "The model must not be null.");
			this.view = Preconditions.checkNotNull(view, "The view must not be null");
		}

		public AbstractEditorModel<T> getModel() {
			return model;
		}

		public JComponent getView() {
			return view;
		}

	}

}
