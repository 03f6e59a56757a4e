package com.jgoodies.design.content.misc;

import com.jgoodies.common.swing.ScreenScaling;
import com.jgoodies.design.basics.layout.TileLayout;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A non-opaque non-scrolling panel that arranges components in a tabular form.
 */
public final class TilePanel extends JPanel {

	public TilePanel() {
		// The defaults here are 24 EPx horizontally and 16 EPx vertically.
		this(24, 16);
	}

	public TilePanel(int hgapEpx, int vgapEpx) {
		// The gaps are converted from EPx to physical pixels once, at construction; the layout
		// keeps the converted values.
		super(new TileLayout(ScreenScaling.toPhysical(hgapEpx), ScreenScaling.toPhysical(vgapEpx)));
		setOpaque(false);
	}
	
	
	
	// Adding *****************************************************************
	
	/** Adds the components to the panel. */
	public void addAll(JComponent... components) {
		addAll(Arrays.asList(components));
	}
	
	/** Adds the components to the panel. */
	public void addAll(List<JComponent> components) {
		addAll(components.stream());
	}

	/** Adds the components to the panel. */
	public void addAll(Stream<JComponent> components) {
		// Components are added in stream order, and the stream is consumed by this call.
		components.forEach(this::add);
	}
}
