/*
 * Holds the shared Swing palette and fonts as static constants, which are fixed when the class
 * first loads. Views read them directly, as AlbevanPanel does for its background. The font
 * constants depend on the installed look and feel, so it must be set before this class is first
 * touched.
 */
package com.albevan.gui.swing.view.style;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

/**
 * Defines all constant values used for swing style.
 */
public class AlbevanStyle {
    
    public static final Color ALBEVAN_BLUE = new Color(0, 168, 225);
    public static final Color ALBEVAN_LIGHT_BLUE = new Color(191, 222, 243);
    public static final Color ALBEVAN_VERY_LIGHT_BLUE = new Color(220, 239, 242);
    public static final Color ALBEVAN_GRAY = new Color(145, 147, 150);
    public static final Color ALBEVAN_DARK_GRAY = new Color(90, 90, 90);
    public static final Color ALBEVAN_VERY_LIGHT_GRAY = new Color(235, 235, 235);
    public static final Color ALBEVAN_GREEN = new Color(0, 186, 0);
    public static final Color ALBEVAN_LIGHT_GREEN = new Color(0, 230, 0);
    public static final Color ALBEVAN_RED = new Color(236, 32, 36);
    public static final Color ALBEVAN_WARNING_ORANGE = new Color(255, 197, 0);
    /**
     * This is the same Color object as the warning orange, not a new one, so selection highlights
     * change whenever ALBEVAN_WARNING_ORANGE changes.
     */
    public static final Color ALBEVAN_SELECTION_ORANGE = ALBEVAN_WARNING_ORANGE;

    /**
     * The name is read from UIManager's "Label.font" default during class initialization. The look
     * and feel active at that moment sets all three fonts below, and a later change is not picked
     * up.
     */
    public static final String FONT_NAME = UIManager.getDefaults().getFont("Label.font").getFontName();
    public static final Font BUTTON_FONT = new Font(FONT_NAME, Font.BOLD, 14);
    public static final Font LABEL_FONT = new Font(FONT_NAME, Font.PLAIN, 14);
    public static final Font TEXT_FIELD_FONT = new Font(FONT_NAME, Font.PLAIN, 12);

    public static final Color BUTTON_HOVER_COLOR = new Color(131, 205, 242);
    public static final Color BUTTON_PRESSED_COLOR = new Color(6, 153, 207);
    public static final Color BUTTON_DISABLED_COLOR = new Color(167, 182, 195);
    
    public static final Color DISABLED_TEXT_COLOR = Color.LIGHT_GRAY;
    
    public static final Color BACKGROUND_COLOR = Color.WHITE;
    /**
     * This is the gray used by AlbevanPanel and the wizard header, while BACKGROUND_COLOR stays
     * plain white.
     */
    public static final Color BACKGROUND_COLOR_V2 = new Color(231, 231, 231);
    public static final Color POPUP_BACKGROUND_COLOR = new Color(250, 250, 255);
    
    /**
     * These deprecated names are aliases of the palette colors, so changing ALBEVAN_RED,
     * ALBEVAN_GREEN or ALBEVAN_WARNING_ORANGE changes them too.
     */
    @Deprecated
    public static final Color FAIL_COLOR = ALBEVAN_RED;
    @Deprecated
    public static final Color PASS_COLOR = ALBEVAN_GREEN;
    @Deprecated
    public static final Color WARNING_COLOR = ALBEVAN_WARNING_ORANGE;
}
