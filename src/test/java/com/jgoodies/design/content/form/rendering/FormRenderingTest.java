/*
 * Builds editor-like forms with Form.Builder, wraps each in a FormPanel set up like the editors,
 * lays the panel out at fixed widths and compares where labels, fields and unit labels land. A
 * width of 600 pixels is expected to get the renderer with labels beside their fields and 400 the
 * one with labels above, and the loops run the same column checks at both widths. Bounds exist
 * only after layOut has run, so each check of positions follows a layOut call. The last test
 * checks spec expansion in FormBuilder and an unknown variable in a DefaultBlockRenderer.
 */
package com.jgoodies.design.content.form.rendering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.app.gui.resources.WindowsDesignResources;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.design.content.form.Form;
import com.jgoodies.design.content.form.Row;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.skeleton.domain.Constants;
import com.jgoodies.skeleton.gui.application.SkeletonApplicationModel;
import com.jgoodies.skeleton.gui.shared.layout.SkeletonLayouts;
import com.jgoodies.skeleton.gui.shared.layout.SkeletonPaddings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Renders editor-like forms through SkeletonApplicationModel's two DefaultBlockRenderers and
 * checks where labels and fields land.
 */
class FormRenderingTest {

    /**
     * One factory builds every field, so each test's sizes come from the same defaults; the
     * assertions mostly compare positions and ratios, not absolute pixels.
     */
    private static final JGComponentFactory FACTORY = JGComponentFactory.getCurrent();

    /**
     * Static, as JUnit requires for a method run once before all tests; resources and the layout
     * map are installed before any form is rendered.
     */
    @BeforeAll
    static void setUp() {
        WindowsDesignResources.install();
        SkeletonLayouts.configureLayoutMap();
    }

    /** Builds the panel as the editor views' buildContent does. */
    private static FormPanel formPanel(Form form) {
        // The breakpoints decide which of the two renderers a given width gets, which is why the
        // tests treat 600 pixels as labels beside and 400 as labels above.
        FormPanel panel = new FormPanel(form);
        panel.setPadding(SkeletonPaddings.EDITOR);
        panel.setBreakpoints(SkeletonApplicationModel.getDefaultBreakpoints());
        panel.setBlockRenderer_S(SkeletonApplicationModel.getDefaultRenderer_S());
        panel.setBlockRenderer_M_L_XL(SkeletonApplicationModel.getDefaultRenderer_M_L_XL());
        return panel;
    }

    /**
     * The height of 2000 pixels leaves room for every row, so only the width decides the layout.
     */
    private static void layOut(Container panel, int width) {
        panel.setBounds(0, 0, width, 2000);
        // Headless, nothing validates the panel, so layout is driven by hand.
        layOutTree(panel);
    }

    private static void layOutTree(Component c) {
        // Lays out each container before its children, so a parent has sized a child before that
        // child places its own components.
        if (c instanceof Container) {
            ((Container) c).doLayout();
            for (Component child : ((Container) c).getComponents()) {
                layOutTree(child);
            }
        }
    }

    /**
     * Depth-first search for a label with exactly this text; returns the first match in component
     * order, or null when there is none, which the tests use to assert that a label is absent.
     */
    private static JLabel label(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && text.equals(((JLabel) c).getText())) {
                return (JLabel) c;
            }
            // Descends into every container, so labels inside nested panels and headers are found
            // too.
            JLabel found = c instanceof Container ? label((Container) c, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Rectangle at(Component c, Container root) {
        // Converts from the parent's coordinates into the root's, so components in different
        // nested panels can be compared directly.
        Rectangle r = SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), root);
        // A zero size also catches a component that was never laid out; a null component, such as
        // a label that was not found, throws here instead.
        assertTrue(r.width > 0 && r.height > 0, () -> "Zero size: " + c);
        return r;
    }

    /** Asserts the label is in column 1 and its field's row (M) or above the field (S). */
    private static Rectangle assertLabeled(Container root, String text, Component field, boolean beside) {
        // Returns the label's bounds so callers can run further checks, such as alignment with
        // another label.
        Rectangle l = at(label(root, text), root);
        Rectangle f = at(field, root);
        if (beside) {
            assertEquals(f.y, l.y, text);
            assertTrue(l.x + l.width <= f.x, text);
        } else {
            assertEquals(f.x, l.x, text);
            assertTrue(l.y + l.height < f.y, text);
        }
        return l;
    }


    @Test
    void shaftLikeFormHasLabelsBesideOnMAndAboveOnSWithUnitsBesideFields() {
        // Identifier and material span two component columns, power and length one column plus a
        // unit label.
        JTextField identifier = FACTORY.createTextField();
        JTextField power = FACTORY.createTextField();
        JComponent material = FACTORY.createComboBox(Constants.Material.values());
        JTextField length = FACTORY.createLongField(0L);
        JTextArea machinery = FACTORY.createTextArea();
        Form form = new Form.Builder()
                .beginGroup().title("Shaft")
                    .beginItem().label("Id_entifier").component(identifier).span(2).endItem()
                    .beginItem().label("_Power").component(power).unit("kW").span(1).endItem()
                    .beginItem().label("_Material").component(material).span(2).endItem()
                    .beginItem().label("_Length").component(length).unit("mm").span(1).endItem()
                .endGroup()
                .beginGroup().title("Comments")
                    .beginItem().label("M_achinery").scrolledComponent(machinery, 2).endItem()
                .endGroup()
                .build();
        FormPanel panel = formPanel(form);
        // The scrolled text area sits in a viewport inside a scroll pane, so the pane is its
        // parent's parent and is what gets placed in the form.
        Component machineryPane = machinery.getParent().getParent();

        // The same panel is laid out again at each width, so each pass checks a fresh layout of
        // the same components.
        for (boolean beside : new boolean[] {true, false}) {
            layOut(panel, beside ? 600 : 400);
            Rectangle id = at(identifier, panel);
            Rectangle p = at(power, panel);
            Rectangle m = at(machineryPane, panel);
            // A two-column field is two columns plus one gap wide: with one-column fields 68
            // pixels wide and the identifier 138, the gap is 2.
            int gap = id.width - 2 * p.width;   // 2dlu between the 45dlu component columns
            assertTrue(gap > 0);
            assertEquals(id.width, at(material, panel).width);
            assertEquals(p.width, at(length, panel).width);
            // Four columns and three gaps, with 2 pixels of tolerance for rounding: 4 × 68 + 3 × 2
            // = 278.
            assertEquals(4 * p.width + 3 * gap, m.width, 2);   // span -1 fills columns 3 to 9
            // Every field starts in the identifier's column, whatever its span.
            for (Component field : new Component[] {power, material, length, machineryPane}) {
                assertEquals(id.x, at(field, panel).x);
            }
            Rectangle kW = at(label(panel, "kW"), panel);
            assertEquals(p.y, kW.y);
            // The unit label takes the column after a one-column field: at x 200 with width 68 and
            // gap 2, "kW" starts at 270, on the same y.
            assertEquals(p.x + p.width + gap, kW.x);
            assertEquals(at(length, panel).x + p.width + gap, at(label(panel, "mm"), panel).x);

            // Labels are looked up with a colon appended and the mnemonic underscore removed, as
            // the renderer displays them.
            Rectangle idLabel = assertLabeled(panel, "Identifier:", identifier, beside);
            assertLabeled(panel, "Power:", power, beside);
            assertLabeled(panel, "Material:", material, beside);
            assertLabeled(panel, "Length:", length, beside);
            Rectangle mLabel = assertLabeled(panel, "Machinery:", machineryPane, beside);
            // The scrolled area is taller than one row: taller than its own label when beside,
            // taller than a single-line field when above.
            assertTrue(m.height > (beside ? mLabel.height : id.height));
            // Each group title lies above its first label; the Comments title lies between the
            // last Shaft field and the Machinery label.
            assertTrue(at(label(panel, "Shaft"), panel).y < idLabel.y);
            Rectangle comments = at(label(panel, "Comments"), panel);
            assertTrue(at(length, panel).y < comments.y && comments.y < mLabel.y);

            JLabel identifierLabel = label(panel, "Identifier:");
            // The underscore in "Id_entifier" marks the letter at index 2 of the displayed text,
            // so E is the mnemonic and the label points at its field.
            assertEquals(KeyEvent.VK_E, identifierLabel.getDisplayedMnemonic());
            assertEquals(2, identifierLabel.getDisplayedMnemonicIndex());
            assertSame(identifier, identifierLabel.getLabelFor());
            if (beside) {
                // $labelWidth is [60dlu, pref]: these short labels get 60dlu, then a 3dlu gap.
                int labelColumnAndGap = id.x - panel.getInsets().left;
                // 63 / 45 = 1.4: the 60dlu label column plus the 3dlu gap over one 45dlu column;
                // with 68-pixel columns about 95 pixels lie between the inset and the fields, and
                // 0.04 absorbs rounding from dlu to pixels.
                assertEquals(63.0 / 45, labelColumnAndGap / (double) p.width, 0.04);
                // Both labels share the label column and end at the same x, though their texts
                // differ in length.
                assertEquals(idLabel.x + idLabel.width, mLabel.x + mLabel.width);
            }
        }
    }

    @Test
    void segmentLikeFormPlacesRowLabelPairsAndCombos() {
        JTextField da = FACTORY.createIntegerField(0);
        JTextField da2 = FACTORY.createIntegerField(0);
        JCheckBox holes = FACTORY.createCheckBox("Has radial h_oles");
        JCheckBox slots = FACTORY.createCheckBox("Has longitudinal _slots");
        JRadioButton newBuilding = FACTORY.createRadioButton("Ne_w");
        JRadioButton repair = FACTORY.createRadioButton("_Repair");
        // The row has its own label and holds two items that carry their own labels and units, so
        // the test can see which labels each renderer shows.
        Form form = new Form.Builder()
                .beginGroup().title("Diameters")
                    .beginRow().label("da, da2 [mm]")
                        .beginItem().label("da").component(da).unit("mm").span(1).endItem()
                        .beginItem().label("da2").component(da2).unit("mm").span(1).endItem()
                    .endRow()
                .endGroup()
                .beginGroup().title("Criteria")
                    .combo(holes, slots)
                    .combo("Type", newBuilding, repair)
                .endGroup()
                .build();
        FormPanel panel = formPanel(form);

        for (boolean beside : new boolean[] {true, false}) {
            layOut(panel, beside ? 600 : 400);
            Rectangle d = at(da, panel);
            Rectangle d2 = at(da2, panel);
            Rectangle mm = at(label(panel, "mm"), panel);
            // Here the gap is measured from the end of da to its unit label.
            int gap = mm.x - d.x - d.width;
            assertTrue(gap > 0);
            assertEquals(d.y, d2.y);
            assertEquals(d.y, mm.y);
            // da2 lies two columns plus two gaps to the right of da: with width 68 and gap 2, 140
            // pixels.
            assertEquals(d.x + 2 * (d.width + gap), d2.x);   // da2 is in column 7
            if (beside) {
                // Beside, only the row label shows and the item labels are absent.
                assertLabeled(panel, "da, da2 [mm]:", da, true);
                assertNull(label(panel, "da:"));
            } else {
                // Above, the row label is absent and each item shows its own label above its
                // field.
                assertNull(label(panel, "da, da2 [mm]:"));
                assertLabeled(panel, "da:", da, false);
                assertLabeled(panel, "da2:", da2, false);
            }

            // Check box and radio button combos stack vertically in column 3.
            Rectangle h = at(holes, panel);
            Rectangle s = at(slots, panel);
            Rectangle n = at(newBuilding, panel);
            Rectangle r = at(repair, panel);
            assertEquals(d.x, h.x);
            assertEquals(h.x, s.x);
            assertEquals(h.x, n.x);
            assertEquals(n.x, r.x);
            // Strictly ordered with no overlap: holes, slots, then the two radio buttons.
            assertTrue(h.y + h.height <= s.y && s.y + s.height <= n.y && n.y + n.height <= r.y);
            // The combo's title "Type" gets a colon like any item label.
            Rectangle type = at(label(panel, "Type:"), panel);
            if (beside) {
                assertTrue(type.x + type.width <= n.x);
                // Beside, the label's top falls within the first radio button's height rather than
                // at its top.
                assertTrue(type.y > n.y && type.y < n.y + n.height);   // lines up with the first button
            } else {
                assertEquals(n.x, type.x);
                assertTrue(type.y + type.height < n.y);
            }
        }
    }

    @Test
    void rowTaggedWithThreeLinesIsThreeLinesHighInBothRenderers() {
        // A text area scrolled to three lines, measured against one label line.
        JTextArea area = FACTORY.createTextArea();
        Form form = new Form.Builder()
                .beginGroup().title("Comments")
                    .beginItem().label("_Inspection").scrolledComponent(area, 3).endItem()
                .endGroup()
                .build();
        FormPanel panel = formPanel(form);
        Component pane = area.getParent().getParent();

        layOut(panel, 600);
        // The label's height serves as one 13dlu line in pixels.
        int lineHeight = at(label(panel, "Inspection:"), panel).height;   // the label row is one 13dlu line
        int height = at(pane, panel).height;
        // 3 × 13dlu + 2 × 3dlu = 45dlu, so the pane is about 3.46 label lines high; 0.1 covers
        // pixel rounding.
        assertEquals(45.0 / 13, height / (double) lineHeight, 0.1);   // 3 lines and 2 line gaps
        layOut(panel, 400);
        // Within one pixel, both renderers give the three-line row the same height.
        assertEquals(height, at(pane, panel).height, 1);

        // Labels on the left: a pixel height stays in pixels, a preferred height is no dlu size.
        JScrollPane pixels = new JScrollPane(FACTORY.createTextArea());
        JScrollPane preferred = new JScrollPane(FACTORY.createTextArea());
        Form tagged = new Form.Builder()
                .beginGroup().title("Comments")
                    .beginItem().label("_Pixels").component(pixels).endItem()
                    .beginItem().label("P_referred").component(preferred).endItem()
                .endGroup()
                .build();
        // The tags are added after the form is built but before formPanel renders it, so they take
        // effect in this layout.
        List<Row> rows = tagged.getBlock().groups().findFirst().orElseThrow().getRows();
        rows.get(0).addTags(DefaultBlockRenderer.RowTags.height("60px"));
        rows.get(1).addTags(DefaultBlockRenderer.RowTags.height("pref"));
        panel = formPanel(tagged);
        layOut(panel, 600);
        // A "60px" tag yields exactly 60 pixels; a "pref" tag yields the pane's preferred height.
        assertEquals(60, at(pixels, panel).height);
        assertEquals(preferred.getPreferredSize().height, at(preferred, panel).height);
    }

    @Test
    void specsExpandMultipliersAndRefuseUnknownVariables() {
        // Like PreferencesView: boxes in rows 1, 3, 5 and 7, separated by $lg gaps.
        JCheckBox[] boxes = new JCheckBox[4];
        // "p, 3*($lg, p)" expands to seven rows: p, $lg, p, $lg, p, $lg, p.
        FormBuilder builder = new FormBuilder().columns("pref").rows("p, 3*($lg, p)");
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = FACTORY.createCheckBox("Option _" + i);
            // Boxes go into the odd rows: i = 3 puts the last box in row 7.
            builder.add(boxes[i]).xy(1, 2 * i + 1);
        }
        JPanel panel = builder.build();
        layOut(panel, 300);
        int gap = boxes[1].getY() - boxes[0].getY() - boxes[0].getHeight();
        assertTrue(gap > 0);
        // Each repetition of the multiplied group yields the same gap between boxes.
        for (int i = 1; i < boxes.length; i++) {
            assertEquals(gap, boxes[i].getY() - boxes[i - 1].getY() - boxes[i - 1].getHeight());
        }

        // Building with an unknown variable succeeds; the refusal comes only when rendering, with
        // the variable's name in the message.
        DefaultBlockRenderer renderer = new DefaultBlockRenderer.Builder()
                .columns("$noSuchWidth", "45dlu", "45dlu", "45dlu", "45dlu")
                .build();
        Form form = new Form.Builder()
                .beginGroup().beginItem().label("_Name").component(FACTORY.createTextField()).endItem().endGroup()
                .build();
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> renderer.render(form.getBlock()));
        assertTrue(e.getMessage().contains("noSuchWidth"), e.getMessage());
    }

}
