package com.jgoodies.design.pages;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.design.resources.DesignResources;
import com.jgoodies.design.resources.ListReportResources;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.layout.factories.Forms;
import com.jgoodies.layout.factories.Paddings;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A view that consists of a header content, a content that grows
 * horizontally and vertically, and a command bar.
 * <p>
 *
 * {@code new FormBuilder()} <br>
 *
 * &nbsp; &nbsp;{@code .columns("fill:pref:grow")} <br>
 * &nbsp; &nbsp;{@code .rows("%s, f:0:g, p", headerRowSpec)} <br>
 * &nbsp; &nbsp;{@code .panel(root)} <br>
 *
 * &nbsp; &nbsp;{@code .add(headerContent)             .xy(1, 1)} <br>
 * &nbsp; &nbsp;{@code .add(header)                    .xy(1, 1, "fill, fill")} <br>
 *
 * &nbsp; &nbsp;{@code .add(content)                   .xy(1, 2)} <br>
 * &nbsp; &nbsp;{@code .add(commandBar)                .xy(1, 3)} <br>
 *
 * @implNote This implementation it not thread-safe.
 */
public final class ListReportView extends Bean {

    /**
     * Holds the header content displayed at the top.
     */
    public static final String PROPERTY_HEADER_CONTENT = "headerContent";
    /**
     * Setting this fires a change and rebuilds the panel.
     */
    public static final String PROPERTY_HEADER_COLLAPSED = "headerCollapsed";

    /**
     * Holds the content below the header and above the command bar.
     */
    public static final String PROPERTY_CONTENT = "content";

    /**
     * Holds the command bar displayed at the bottom.
     */
    public static final String PROPERTY_COMMAND_BAR = "commandBar";

    private final ListReportResources resources;

    private JPanel panel;
    private JComponent headerContent;
    private boolean headerCollapsed = false;
    private Color headerBackground;
    private JComponent content;
    private JComponent commandBar;
    /**
     * Default header row: at least 48epx high, taller if the header content's preferred height
     * needs it.
     */
    private String headerRowSpec = "[48epx,p]";

    private ListReportView() {
        this.resources = DesignResources.getInstance();
    }

    // Layout Properties: Instance Properties

    public JComponent getHeaderContent() {
        return headerContent;
    }

    public void setHeaderContent(JComponent headerContent) {
        var oldHeaderContent = this.headerContent;
        this.headerContent = headerContent;
        firePropertyChange(ListReportView.PROPERTY_HEADER_CONTENT, oldHeaderContent, headerContent);
        // Each setter rebuilds the whole panel. This costs nothing until getPanel() has created
        // it.
        rebuild();
    }

    public boolean isHeaderCollapsed() {
        return headerCollapsed;
    }

    public void setHeaderCollapsed(boolean value) {
        var old = this.headerCollapsed;
        this.headerCollapsed = value;
        firePropertyChange(PROPERTY_HEADER_COLLAPSED, old, headerCollapsed);
        rebuild();
    }

    public Color getHeaderBackground() {
        // A null value falls back to the resource color, so setting null restores the default.
        return headerBackground != null ? headerBackground : resources.getListReportHeaderBackground();
    }

    public void setHeaderBackground(Color value) {
        this.headerBackground = value;
        rebuild();
    }

    public JComponent getContent() {
        return content;
    }

    public void setContent(JComponent content) {
        var oldContent = this.content;
        this.content = content;
        firePropertyChange(ListReportView.PROPERTY_CONTENT, oldContent, content);
        rebuild();
    }

    public JComponent getCcommandBar() {
        return commandBar;
    }

    public void setCommandBar(JComponent commandBar) {
        var oldCommandBar = this.commandBar;
        this.commandBar = commandBar;
        firePropertyChange(ListReportView.PROPERTY_COMMAND_BAR, oldCommandBar, commandBar);
        rebuild();
    }

    // Create and Maintain (Rebuild) the View

    public JPanel getPanel() {
        if (panel == null) {
            // The panel is created on first access; until then, rebuild() returns immediately. The
            // first access builds the full layout.
            panel = new JPanel(null); // the layout is set when building
            panel.setOpaque(false);
            rebuild();
        }
        return panel;
    }

    private void rebuild() {
        if (panel == null) {
            return;
        }
        // Old children must be removed first, or every rebuild would add the components again.
        panel.removeAll();
        buildInto(panel);
        // The children changed, so the layout and painting of a panel already on screen must be
        // refreshed.
        panel.revalidate();
        panel.repaint();
    }

    // Build the Panel

    private void buildInto(JPanel container) {

        // An empty panel that only paints the header background.
        var header = new JPanel(null);
        header.setBackground(getHeaderBackground());

        // With the default spec the rows are "[48epx,p], f:0:g, p". The header row is formatted
        // from headerRowSpec, and is 0 high while the header is collapsed.
        new FormBuilder()
                .columns("fill:pref:grow")
                .rows("%s, f:0:g, p", headerCollapsed ? "0" : headerRowSpec)
                .panel(container)
                .add(headerContent).xy(1, 1)
                .add(header).xy(1, 1, "fill, fill") // background behind the header content

                .add(content).xy(1, 2) // This row absorbs extra vertical and horizontal space
                .add(commandBar).xy(1, 3);
    }

    /**
     * A Builder for a {@code ListReportView}.
     */
    public static final class Builder {
        /**
         * 8epx top and bottom, 16epx left and right.
         */
        private static final Paddings.Padding HEADER_CONTENT_PADDING = Paddings.createPadding("8epx, 16epx, 8epx, 16epx");
        private final ListReportView target;

        public Builder() {
            this.target = new ListReportView();
        }

        public Builder headerBackground(Color value) {
            target.setHeaderBackground(value);
            return this;
        }

        public Builder headerRow(String value) {
            // Writes the field directly without rebuilding. It takes effect only on the next
            // rebuild, so it must be called before getPanel() for the first layout.
            target.headerRowSpec = value;
            return this;
        }

        public Builder headerContent(JComponent value) {
            target.setHeaderContent(value);
            return this;
        }

        public Builder paddedHeaderContent(JComponent value) {
            return this.headerContent(Forms.paddedGrow(value, HEADER_CONTENT_PADDING));
        }

        public Builder content(JComponent value) {
            target.setContent(value);
            return this;
        }

        public Builder paddedContent(JComponent value) {
            return this.content(Forms.paddedGrow(value, Paddings.EPX16));
        }

        public Builder commandBar(JComponent value) {
            target.setCommandBar(value);
            return this;
        }

        public ListReportView build() {
            return target;
        }

        public JPanel getPanel() {
            // Builds the view and creates its panel, which triggers the first layout.
            return build().getPanel();
        }

    }

}
