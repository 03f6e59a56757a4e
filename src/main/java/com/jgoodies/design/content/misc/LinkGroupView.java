package com.jgoodies.design.content.misc;

import com.jgoodies.common.jsdl.action.ActionBuilder;
import com.jgoodies.common.swing.internal.IActionObject;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.components.JGHyperlink;
import com.jgoodies.design.basics.internal.LayoutUtils;
import com.jgoodies.dialogs.basics.StandardPaneBuilder;
import com.jgoodies.layout.factories.Paddings;

import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Arranges a wrapping sequence of detail link groups.  
 * Usually placed at the bottom of a detail panel.
 */
public final class LinkGroupView {
	
	private final TilePanel panel;
	
	
	/**
	 * Constructs a link group view with a default horizontal gap
	 * of 24 EPx and a default vertical gap of 16 EPx.
	 */
	public LinkGroupView() {
		// The defaults of 24 EPx horizontal and 16 EPx vertical come from the no-argument
		// TilePanel constructor.
		this(new TilePanel());
	}

	/**
	 * Constructs a link group view with the given horizontal and vertical
	 * gaps in EPx.
	 *
	 * @param hgapEpx  the width between groups in EPx
	 * @param vgapEpx  the height between groups in EPx
	 */
	public LinkGroupView(int hgapEpx, int vgapEpx) {
		this(new TilePanel(hgapEpx, vgapEpx));
	}
	
	private LinkGroupView(TilePanel panel) {
		this.panel = panel;
	}
	
	
	// Grouping and Margins ***************************************************
	
	/**
	 * Sets the specified padding as content margin of the panel:
	 * applies to all four sides.
	 * 
	 * @param padding  the outer padding in EPx
	 */
	public void setPadding(Paddings.Padding padding) {
		panel.setBorder(padding);
	}
	
	/**
	 * Sets the specified padding as content margin of the panel:
	 * applies to all four sides.
	 * 
	 * @param paddingSpec  the outer padding in the 
	 *     {@link Paddings#createPadding(String, Object...) known format}
	 */
	public void setPadding(String paddingSpec, Object... args) {
		setPadding(Paddings.createPadding(paddingSpec, args));
	}
	
	public JComponent getPanel() {
		return panel;
	}
	
	
	// Adding Link Groups *****************************************************
	
	public void addLinkGroup(
			String title, 
			IActionObject actionProvider,
			String... actionNames) {
		
		// Null names stay null instead of being looked up, so the provider is asked only for real
		// names. The null entries keep their position in the group.
		addLinkGroup(
				title, 
				Stream.of(actionNames)
					.map(name -> name == null 
						? null 
						: actionProvider.getAction(name)));
	}
	
	public void addLinkGroup(
			String title, 
			Action... actions) {
		
		addLinkGroup(title, Stream.of(actions));
	}
	
	public void addLinkGroup(
			String title, 
			Stream<Action> actions) {
		
		// The factory is fetched once per call, so every link of one group comes from the same
		// factory.
		var factory = JGComponentFactory.getCurrent();
		// A null action becomes a null link rather than being dropped, so list positions match the
		// given actions.
		addLinkGroup(
				title, 
				actions
					.map(action -> action == null 
						? null 
						: factory.createTaskLink(action))
					.collect(Collectors.toList()));
	}

	public void addLinkGroup(String title, JGHyperlink... links) {
		addLinkGroup(title, Arrays.asList(links));
	}
	
	/**
	 * Each call adds exactly one component to the tile panel, so groups appear and wrap in the
	 * order they were added.
	 */
	public void addLinkGroup(String title, List<JGHyperlink> links) {
		panel.add(LayoutUtils.linkGroup(title, links));
	}
	
	/**
	 * Adds a link group with "Not yet available" actions for testing purposes.
	 */	
	public void addLinkGroupPrototype(String title, String... linkTexts) {
		// Each prototype link gets its own action. Its handler opens a "not yet available" pane
		// owned by the event source and naming the link text.
		addLinkGroup(
				title, 
				Stream.of(linkTexts)
					.map(text -> text == null
						? null
						: new ActionBuilder()
							.text(text)
							.handler(evt -> showNotYetAvailable(evt, text))
							.build()));
	}
	
	private static void showNotYetAvailable(EventObject evt, String command) {
        new StandardPaneBuilder().owner(evt).showNotYetAvailable(command);
	}
}
