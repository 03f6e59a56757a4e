package com.jgoodies.design.content.object_header;

import com.jgoodies.common.bean.ObservableBean;
import com.jgoodies.common.jsdl.internal.VisibilityUtils;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.design.resources.DesignResources;
import com.jgoodies.design.resources.ObjectHeaderResources;
import com.jgoodies.layout.builder.FormBuilder;

import java.awt.Font;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A view that renders an ObjectHeader model. The view is a vertical constellation
 * of read-only text fields, each view represents a part of the header:
 *
 * - overline on the top
 * - title
 * - subtitle
 * - header content
 *
 * The view rebuilds itself whenever an observable header model changes.
 */
public final class ObjectHeaderView extends JPanel {
    private final ObjectHeaderResources resources =
            DesignResources.getInstance();
    private final JGComponentFactory factory = JGComponentFactory.getCurrent();

    /**
     * One handler instance is kept so that setHeader can remove exactly the listener it added
     * earlier.
     */
    private final PropertyChangeListener handler =
            evt -> rebuild();

    private ObjectHeader header;
    private JTextField overlineField;
    private JTextField titleField;
    private JTextField subtitleField;

    /**
     * Constructs a ObjectHeaderView for the specified model.
     * You can change the model after construction, then the view
     * tries to adjust to the new model.
     *
     * @param header the model that specifies what to render
     */
    public ObjectHeaderView(ObjectHeader header) {
        initComponents();
        setHeader(header);
    }

    private void initComponents() {
        setOpaque(false);
        overlineField = factory.createReadOnlyTextField();
        titleField = factory.createReadOnlyTextField();
        subtitleField = factory.createReadOnlyTextField();
    }

    public ObjectHeader getHeader() {
        return header;
    }

    public void setHeader(ObjectHeader newValue) {
        // Detach from the old model first. Otherwise its events would keep rebuilding this view
        // after the model is replaced.
        if (header instanceof ObservableBean) {
            ((ObservableBean) header).removePropertyChangeListener(handler);
        }
        header = newValue;
        if (header instanceof ObservableBean) {
            ((ObservableBean) header).addPropertyChangeListener(handler);
        }
        // This also runs for a null model, which leaves the panel empty.
        rebuild();
    }


    private void rebuild() {
        // The panel is cleared before the fields are added again. A null header stops here with
        // nothing shown.
        removeAll();
        if (header == null) {
            return;
        }
        // Fonts are set on every rebuild so that a change of header style takes effect.
        overlineField.setFont(getOverlineFont());
        titleField.setFont(getTitleFont());
        subtitleField.setFont(getSubtitleFont());
        // A null overline becomes empty text. The no-argument toUpperCase uses the default locale.
        String uppercaseOverline = header.getOverline() == null ? "" : header.getOverline().toUpperCase();
        VisibilityUtils.setTextAndVisibility(overlineField, uppercaseOverline);
        VisibilityUtils.setTextAndVisibility(titleField, header.getTitle());
        VisibilityUtils.setTextAndVisibility(subtitleField, header.getSubtitle());

        // Row 3 is at least 20dlu high, so the subtitle slot keeps its height. The header content
        // sits top-aligned in row 4.
        new FormBuilder()
                .columns("pref:grow")
                .rows("p, p, top:[20dlu,p], top:p")
                .panel(this)
                .add(overlineField).xy(1, 1)
                .add(titleField   ).xy(1, 2)
                .add(subtitleField).xy(1, 3)
                .add(header.getHeaderContent()).xy(1, 4)
                .build();
    }


    private boolean isRegular() {
        // This is called only after rebuild has checked that the header is not null.
        return getHeader().getHeaderStyle() == ObjectHeader.HeaderStyle.REGULAR;
    }

    private Font getOverlineFont() {
        return isRegular()
                ? resources.getObjectHeaderRegularOverlineFont()
                : resources.getObjectHeaderProminentOverlineFont();
    }

    private Font getTitleFont() {
        return isRegular()
                ? resources.getObjectHeaderRegularTitleFont()
                : resources.getObjectHeaderProminentTitleFont();
    }

    private Font getSubtitleFont() {
        return isRegular()
                ? resources.getObjectHeaderRegularSubtitleFont()
                : resources.getObjectHeaderProminentSubtitleFont();
    }


}
