/*
 * Wraps a single component in an undecorated, always-on-top frame that is placed at the screen
 * origin and sized to what the screen dimension provider reports. The provider is asked once,
 * during construction, so later screen changes do not resize the frame.
 */
package com.albevan.gui.swing.view.frame;

import com.albevan.gui.swing.screen.ScreenDimensionProvider;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class FullScreenFrame extends JFrame {

    private static final int FRAME_X = 0;
    private static final int FRAME_Y = 0;


    private ScreenDimensionProvider _screenDimensionProvider;

    public FullScreenFrame(final JComponent component, ScreenDimensionProvider screenDimensionProvider) {

        _screenDimensionProvider = screenDimensionProvider;

        setupFrame();
        add(component);
    }

    public FullScreenFrame(final JComponent component) {
        this(component, new ScreenDimensionProvider());
    }

    private void setupFrame(){

        // setUndecorated must run before the frame becomes displayable, which holds here because
        // it runs in the constructor.
        setUndecorated(true);
        setAlwaysOnTop(true);
        setLocation(FRAME_X, FRAME_Y);

        // Preferred, minimum and maximum are set to the same size, so layout can neither grow nor
        // shrink the frame.
        setPreferredSize(_screenDimensionProvider.get());
        setMinimumSize(getPreferredSize());
        setMaximumSize(getPreferredSize());

        setBackground(AlbevanStyle.BACKGROUND_COLOR_V2);
    }
}
