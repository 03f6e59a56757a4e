// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.framework.util;

import com.jgoodies.common.jsdl.JSDLCommonSetup;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Builds and shows a centered frame that displays the splash title and subtitle
 * until the application sets its content pane.
 */
public final class FrameBuilder {

    private final List<Image> iconImages = new ArrayList<>();
    private int width = 800;
    private int height = 600;
    private String splashTitleText = "";
    private String splashSubtitleText;
    private boolean rootFrame;


    // Configuration **********************************************************

    /**
     * @param images the frame's icons in several sizes; null entries are skipped
     */
    public FrameBuilder iconImages(Image... images) {
        for (Image image : images) {
            if (image != null)
                iconImages.add(image);
        }
        return this;
    }

    public FrameBuilder initialSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * @param text the frame title, shown large in the frame until the content is set
     */
    public FrameBuilder splashTitleText(String text) {
        splashTitleText = text;
        return this;
    }

    public FrameBuilder splashSubtitleText(String text) {
        splashSubtitleText = text;
        return this;
    }

    /**
     * Makes the frame the application's root frame, see {@link JSDLCommonSetup#getRootFrame()}.
     */
    public FrameBuilder asRootFrame() {
        rootFrame = true;
        return this;
    }


    // Building ***************************************************************

    /**
     * Builds the frame, centers it on the screen and shows it. Closing it disposes it;
     * the application's window listener decides what else happens.
     */
    public JFrame show() {
        JFrame frame = new JFrame(splashTitleText);
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.setIconImages(iconImages);
        frame.setContentPane(buildSplash());
        frame.setSize(width, height);
        frame.setLocationRelativeTo(null);
        if (rootFrame)
            JSDLCommonSetup.setRootFrame(frame);
        frame.setVisible(true);
        return frame;
    }

    private JPanel buildSplash() {
        JPanel texts = new JPanel();
        texts.setOpaque(false);
        texts.setLayout(new BoxLayout(texts, BoxLayout.Y_AXIS));
        JLabel title = new JLabel(splashTitleText);
        title.setFont(title.getFont().deriveFont(Font.BOLD, title.getFont().getSize2D() * 2));
        texts.add(title);
        if (splashSubtitleText != null)
            texts.add(new JLabel(splashSubtitleText));
        JPanel panel = new JPanel(new GridBagLayout());
        panel.add(texts);
        return panel;
    }

}
