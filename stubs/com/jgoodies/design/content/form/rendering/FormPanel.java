// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.design.content.form.rendering;

import com.jgoodies.design.content.form.Form;
import com.jgoodies.design.content.form.Size;
import com.jgoodies.layout.factories.Paddings;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Shows a form rendered for the panel's width: with the S renderer below the first breakpoint,
 * with the M/L/XL renderer at or above it. Renders again when a resize crosses a breakpoint.
 */
public final class FormPanel extends JPanel {

    /**
     * The widths at which the sizes S|M, M|L and L|XL meet.
     */
    public record Breakpoints(int sm, int ml, int lxl) {

        public Size sizeFor(int width) {
            return width < sm ? Size.S : width < ml ? Size.M : width < lxl ? Size.L : Size.XL;
        }
    }


    private final Form form;
    private Breakpoints breakpoints;
    private BlockRenderer renderer_S;
    private BlockRenderer renderer_M_L_XL;
    private BlockRenderer current;

    // Instance Creation ****************************************************

    public FormPanel(Form form) {
        super(new BorderLayout());
        this.form = form;
    }

    // Configuration ********************************************************

    public void setPadding(Paddings.Padding padding) {
        setBorder(padding);
    }

    public void setBreakpoints(Breakpoints breakpoints) {
        this.breakpoints = breakpoints;
        renderIfNeeded();
    }

    public void setBlockRenderer_S(BlockRenderer renderer) {
        renderer_S = renderer;
        renderIfNeeded();
    }

    public void setBlockRenderer_M_L_XL(BlockRenderer renderer) {
        renderer_M_L_XL = renderer;
        renderIfNeeded();
    }

    // Rendering ************************************************************

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        renderIfNeeded();
    }

    private void renderIfNeeded() {
        Size size = breakpoints == null ? Size.L : breakpoints.sizeFor(getWidth());
        BlockRenderer renderer = size == Size.S ? renderer_S : renderer_M_L_XL;
        if (renderer == null || renderer == current) {
            return;
        }
        current = renderer;
        removeAll();
        add(renderer.render(form.getBlock()), BorderLayout.CENTER);
        revalidate();
        repaint();
    }

}
