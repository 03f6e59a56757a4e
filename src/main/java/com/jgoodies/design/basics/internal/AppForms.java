package com.jgoodies.design.basics.internal;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.components.JGHyperlink;
import com.jgoodies.design.content.form.Block;
import com.jgoodies.design.content.form.Group;
import com.jgoodies.design.content.form.rendering.DefaultBlockRenderer;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.layout.factories.Forms;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Static utility factory methods to create special Form kind of UI panes.
 * 
 * 
 */
public final class AppForms {

	private AppForms() {
		// Overrides default constructor; prevents instantiability.
	}


	/**
	 * Builds and answers a breadcrumb bar composed of the specified components.
	 * The result may be used for the most common application title bar use cases.
	 * 
	 * Example:<pre>
	 * HR / Employees / Smith</pre>
	 * 
	 * @param components the bar's components
	 * @return the bar component
	 * 
	 * @throws NullPointerException if the component array is {@code null}
	 * @throws IllegalArgumentException if the component array is empty
	 * 
	 * @see #buildItemBar(JComponent...)
	 */
	public static JComponent buildBreadcrumbBar(JComponent... components) {
		// A "3epx" gap on each side of every "/" delimiter.
		return buildJoined("3epx", "/", components);
	}

	
	/**
	 * Builds and answers an item bar composed of the specified components.
	 * The result may be used for the most common application title bar use cases.
	 * 
	 * Example:<pre>
	 * Sue Smith • Quality Manager</pre>
	 * 
	 * @param components the bar's components
	 * @return the bar component
	 * 
	 * @throws NullPointerException if the component array is {@code null}
	 * @throws IllegalArgumentException if the component array is empty
	 * 
	 * @see #buildBreadcrumbBar(JComponent...)
	 */
	public static JComponent buildItemBar(JComponent... components) {
		return buildJoined("3epx", "\u2022", components);
	}

	
	/**
	 * Creates and answers a faceted group of the given hyperlinks to be used
	 * within a Form.
	 * Does not check whether the links are part of a Form, otherwise they will not be
	 * visible.
	 * 
	 * @param title   the facet's title
	 * @param links the facet's hyperlinks
	 * @return a hyperlink facet
	 * 
	 * @throws NullPointerException if the links list is {@code null}
	 */
	public static JComponent buildLinkGroup(String title, List<JGHyperlink> links) {
		// Copies the list in order into a sized array for the varargs overload.
		return buildLinkGroup(title, links.toArray(new JGHyperlink[links.size()]));
	}

	
	/**
	 * Creates and answers a faceted group of the given hyperlinks to be used
	 * within a Form.
	 * Does not check whether the links are part of a Form, otherwise they will not be
	 * visible.
	 * 
	 * @param title   the facet's title
	 * @param links the facet's hyperlinks
	 * @return a hyperlink facet
	 */	
	public static JComponent buildLinkGroup(String title, JGHyperlink... links) {
		// A single cell that fills the width and aligns the group to the top, so extra height
		// stays below the links.
		return Forms.single(
				"fill:pref",
				"top:pref:grow",
				buildLinkGroup0(title, links));
	}

	
	private static JPanel buildLinkGroup0(String title, JGHyperlink... links) {
		DefaultBlockRenderer renderer = createRenderer();
		Block.Builder blockBuilder = new Block.Builder();
		// One group holding the title and all links in one combo.
		Block block = blockBuilder
				.beginGroup()
					.title(title)
					.combo(links)
				.endGroup()
				.build();
		return renderer.render(block);	
	}

	
	private static DefaultBlockRenderer createRenderer() {
		// Only the second of the five renderer columns takes space; the zero columns and zero
		// title gap keep the group flush.
		return new DefaultBlockRenderer.Builder()
				.columns("0", "pref:grow", "0", "0", "0")
				.labelPosition(DefaultBlockRenderer.LabelPosition.LEFT_ALIGNED_ABOVE).titleGap("0")
				.build();
	}

	
	/**
	 * Creates and answers a JUIF panel that lists the given components in a horizontal
	 * row, with delimiters between the components.
	 * 
	 * @param gapColSpec    the column specification used for leading and trailing
	 *                       gaps; must not be blank
	 * @param delimiter the delimiter to be placed between the components
	 * @param components the components to be joined
	 * @return the item bar panel
	 * 
	 * @throws NullPointerException if the column spec or component array is {@code null}
	 * @throws IllegalArgumentException if the column spec is empty or whitespace, or the component array is empty
	 */
	private static JComponent buildJoined(String gapColSpec, String delimiter, JComponent... components) {
		Preconditions.checkNotBlank(gapColSpec,
				"The %s must not be null, empty, or whitespace.",
				"gap column specification");
		Preconditions.checkNotNull(components,
				"The %s must not be null.",
				"component array");
		// Must run before the layout is built, since components[0] and the repeat count
		// components.length - 1 both need at least one component.
		Preconditions.checkArgument(components.length > 0,
				"You must provide at least one component.");

		// One leading component, then a gap, delimiter, gap and component for each further one.
		// With 3 components this is "pref, 2*(3epx, pref, 3epx, pref)": 9 columns, components in
		// 1, 5 and 9, delimiters in 3 and 7.
		FormBuilder builder = new FormBuilder().columns("pref, %1$d*(%2$s, pref, %2$s, pref)",
				components.length - 1,
				gapColSpec)
				.rows("p");
		builder.add(components[0]).xy(1, 1);
		// Each step takes four columns: the delimiter, a gap, the component and the next gap.
		int column = 3;
		for (int i = 1; i < components.length; i++) {
			builder.add(delimiter).xy(column, 1);
			builder.add(components[i]).xy(column + 2, 1);
			column += 4;
		}
		return builder.build();
	}
	
}
