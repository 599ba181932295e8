/*
 * Label with the shared background color and label font that can wrap its text in HTML. With
 * wrapping on, setText embeds the text in a span whose CSS repeats the current font family, size,
 * weight and style. It also adds center tags when the alignment is centered. These values are read
 * when setText runs, so turn on wrapping and set the font and alignment before setting the text.
 */
package com.albevan.gui.swing.view.label;

import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class AlbevanLabel extends JLabel {

    private static final double JAVA_ASSUMED_SCREEN_DPI = 72.0;

    private boolean _wrapEnabled = false;

    public AlbevanLabel() {
        this("");
    }

    public AlbevanLabel(final String text, final int constant) {
        super(text, constant);
        setupLabel();
    }

    public AlbevanLabel(final String text) {
        super(text);
        setupLabel();
    }

    @Override
    public void setText(final String text) {
        if (isWrapEnabled()) {
            super.setText(String.format(
                    "<html>%s<span style='font-family: %s;font-size: %dpx;font-weight: %s;font-style: %s;'>%s</span>%s</html>",
                    getCenterTagIfRequired(), getFont().getFamily(),
                    getHtmlFontSizeNormalizedToJava(getFont().getSize()), getCssFontWeight(getFont()),
                    getCssFontStyle(getFont()), text, getCenterCloseTagIfRequired()));
        } else {
            super.setText(text);
        }
    }

    /**
     * Converts the Java point size to CSS pixels by scaling 72 dpi to the screen resolution. Size
     * 12 on a 96 dpi screen gives round(12 * 72 / 96) = 9.
     */
    private int getHtmlFontSizeNormalizedToJava(int javaFontSize) {
        return (int) Math.round(
                javaFontSize * JAVA_ASSUMED_SCREEN_DPI / Toolkit.getDefaultToolkit().getScreenResolution());
    }

    private String getCssFontWeight(Font font) {
        return font.isBold() ? "bold" : "normal";
    }

    private String getCssFontStyle(Font font) {
        return font.isItalic() ? "italic" : "normal";
    }

    public void setFontSize(final int size) {
        final Font currentFont = getFont();
        setFont(new Font(currentFont.getName(), currentFont.getStyle(), size));
    }

    /**
     * Replaces the whole style, so setting bold drops italic and clearing it gives a plain font.
     * setItalic treats bold the same way.
     */
    public void setBold(final boolean isBold) {
        final Font currentFont = getFont();
        setFont(new Font(currentFont.getName(), isBold ? Font.BOLD : Font.PLAIN, currentFont.getSize()));
    }

    public void setItalic(final boolean isItalic) {
        final Font currentFont = getFont();
        setFont(new Font(currentFont.getName(), isItalic ? Font.ITALIC : Font.PLAIN, currentFont.getSize()));
    }

    public boolean isWrapEnabled() {
        return _wrapEnabled;

    }

    /**
     * Affects only later setText calls; text already set keeps its current form.
     */
    public void setWrapEnabled(final boolean wrapEnabled) {
        _wrapEnabled = wrapEnabled;
    }

    private String getCenterTagIfRequired() {
        if (getHorizontalAlignment() == SwingConstants.CENTER) {
            return "<center>";
        } else {
            return "";
        }
    }

    private String getCenterCloseTagIfRequired() {
        if (getHorizontalAlignment() == SwingConstants.CENTER) {
            return "</center>";
        } else {
            return "";
        }
    }

    private void setupLabel() {
        setBackground(AlbevanStyle.BACKGROUND_COLOR);
        setFont(AlbevanStyle.LABEL_FONT);
    }
}
