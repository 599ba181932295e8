/*
 * Styles keyboard keys, buttons and the keyboard frame for a Swing view using flat colors and thin
 * borders. Each format call builds a fresh JLabel from the current color, font and size fields and
 * installs it through resetLabel. The pressed, released and enabled handlers only adjust borders
 * and backgrounds, plus icons for two button codes. The setters change fields that are read at
 * call time, so they affect elements styled or toggled afterwards.
 */
package com.albevan.gui.swing.keyboards;

import com.albevan.gui.swing.keyboards.layout.KeyboardBase;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

public class StylePlain extends StyleBase {
    private Color backgroundColor = AlbevanStyle.BACKGROUND_COLOR;
	private Color foregroundColor = Color.BLACK;
    private Color borderColor = new Color(6, 167, 226);
    private Color pressedColor = new Color(6, 167, 226, 100);
    /**
     * Size of one grid cell; element and keyboard sizes are multiples of it.
     */
    private Dimension baseDimension = new Dimension(70, 50);
    private Font font = new Font(AlbevanStyle.FONT_NAME, Font.PLAIN, 15);

    public StylePlain() {
        super();
    }

    /**
     * Field initializers run before this body, so the given dim replaces the 70 by 50 default.
     */
    public StylePlain(Dimension dim) {
        this();
        baseDimension = dim;
    }

    @Override
    public Key format(final Key key) {
        key.setBackground(backgroundColor);
        final JLabel label = new JLabel();
        label.setText(codeToText(key));
        label.setAlignmentX(0.5f);
        label.setBackground(backgroundColor);
        label.setForeground(foregroundColor);
        label.setFont(font);
        // With the default cell, a key spanning two columns and one row gets 140 by 50.
        Dimension size = getElementDimension(key);
        key.setMinimumSize(size);
        key.setPreferredSize(size);
        key.setBorder(new LineBorder(borderColor, 1));
        
        // Backspace key shows an icon instead of text
        if(key.code()==8) {
        	ImageIcon icon = new ImageIcon(getClass().getResource("/com/albevan/gui/keyboards/Backspace.png"));
            label.setIcon(icon);
            label.setText("");
        }

        key.resetLabel(label);
        return key;
    }

    @Override
    public void formatPressed(Key key) {
        // Pressing thickens the border to 2 pixels and fills the key with the translucent pressed
        // color; formatReleased restores width 1 and the current background.
        key.setBorder(new LineBorder(borderColor, 2));
        key.setBackground(pressedColor);
        
    }

    @Override
    public void formatReleased(Key key) {
        key.setBorder(new LineBorder(borderColor, 1));
        key.setBackground(backgroundColor);
    }

    @Override
    public void formatEnabled(Key key, boolean enabled) {

        // The existing label is recolored rather than rebuilt, so its text or icon is kept;
        // disabled keys use light gray.
        JLabel l = key.label();
        if(enabled) {
        	l.setBackground(backgroundColor);
            key.setBackground(backgroundColor);
        } else {
        	l.setBackground(Color.LIGHT_GRAY);
            key.setBackground(Color.LIGHT_GRAY);
        }
        key.resetLabel(l);
    }

    @Override
    public Button format(Button button) {
        button.setBackground(backgroundColor);
        Dimension size = getElementDimension(button);
        button.setMinimumSize(size);
        button.setPreferredSize(size);
        button.setBorder(new LineBorder(borderColor, 1));
        JLabel label = new JLabel();
        label.setBackground(backgroundColor);
        label.setForeground(foregroundColor);
        label.setAlignmentX(0.5f);
        // Codes 0 and 1 get icons and codes 2 to 5 get text; any other code is left with an empty
        // label.
        switch(button.code()) {
            case 0:{
                ImageIcon icon = new ImageIcon(getClass().getResource("/com/albevan/gui/keyboards/Accept.png"));
                label.setIcon(icon);
                break;
            }
            case 1:{
                ImageIcon icon = new ImageIcon(getClass().getResource("/com/albevan/gui/keyboards/Close.png"));
                label.setIcon(icon);
            	break;
            }
            case 2:
                label.setText("±");
                break;
            case 3:
                label.setText("C");
                label.setFont(new Font(label.getFont().getFontName(),Font.BOLD,16));
                break;
            case 4:
                label.setText("Shift");
                break;
            case 5:
                label.setText("SHIFT");
                // Code 5 keeps the pressed fill while at rest, so it stays visibly highlighted;
                // the pressed and released handlers skip it so this fill is not overwritten.
                button.setBackground(pressedColor);
                break;
        }
        button.resetLabel(label);
        return button;
    }

    @Override
    public void formatPressed(Button button) {
        button.setBorder(new LineBorder(borderColor, 2));
        // For code 5 only the border changes, because its background is already the pressed color.
        if (button.code() != 5) {
            button.setBackground(pressedColor);
        }
    }

    @Override
    public void formatReleased(Button button) {
        button.setBorder(new LineBorder(borderColor, 1));
        if (button.code() != 5) {
            button.setBackground(backgroundColor);
        }
    }

    @Override
    public void formatEnabled(Button b, boolean enabled) {

        JLabel l = b.label();
        
        if(enabled) {
	        // Codes 0 and 1 get a new label with the normal icon, because the disabled branch may
	        // have swapped in a gray one; other codes reuse the current label.
	        if(b.code() == 0) {
	        	ImageIcon icon = new ImageIcon(getClass().getResource("/com/albevan/gui/keyboards/Accept.png"));
	        	l = new JLabel(icon);
	        	l.setAlignmentX(0.5f);
	        } else if(b.code() == 1) {
	        	ImageIcon icon = new ImageIcon(getClass().getResource("/com/albevan/gui/keyboards/Close.png"));
	        	l = new JLabel(icon);
	        	l.setAlignmentX(0.5f);
	        }
        	l.setBackground(backgroundColor);
            // Code 5 gets its highlighted resting fill back, as in format.
            b.setBackground(b.code() == 5 ? pressedColor : backgroundColor);
        } else {
        	// When disabled, codes 0 and 1 switch to gray icon variants; for other codes only the
        	// colors change.
        	if(b.code() == 0) {
	        	ImageIcon icon = new ImageIcon(getClass().getResource("/com/albevan/gui/keyboards/Accept-Gray.png"));
	        	l = new JLabel(icon);
	        	l.setAlignmentX(0.5f);
	        } else if(b.code() == 1) {
	        	ImageIcon icon = new ImageIcon(getClass().getResource("/com/albevan/gui/keyboards/Close-gris.png"));
	        	l = new JLabel(icon);
	        	l.setAlignmentX(0.5f);
	        }
        	l.setBackground(Color.LIGHT_GRAY);
            b.setBackground(Color.LIGHT_GRAY);
        }
        b.resetLabel(l);
    }

    @Override
    public void format(KeyboardBase kb) {
        // Error 0 gives the normal border and error 1 a red one; any other value leaves the
        // current border untouched.
        if (kb.currentError() == 0) {
            kb.setBorder(new LineBorder(borderColor, 1));
        }else if (kb.currentError() == 1) {
        	kb.setBorder(new LineBorder(Color.red, 1));
        }
    }

    @Override
    public void formatEnabled(KeyboardBase kb, boolean enabled) {

        // Re-enabling goes through format, so with an error value other than 0 or 1 the gray
        // disabled border stays.
        if(enabled) {
            format(kb);
        } else {
            kb.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
        }
    }

    @Override
    public Dimension getDimension() {
        int columnSize = baseDimension.width;
        int rowSize = baseDimension.height;
        // Always four columns by five rows of cells, so the default 70 by 50 cell gives 280 by
        // 250.
        return new Dimension(columnSize*4, rowSize*5);
    }

    public void setBackground(Color color) {
        backgroundColor = color;
    }
    
    public void setForeGround(Color color) {
    	foregroundColor = color;
    }

    public void setBorderColor(Color color) {
        borderColor = color;
    }

    public void setPressedColor(Color color) {
        pressedColor = color;
    }

    public void setBaseKeyDimension(Dimension dimension) {
        baseDimension = dimension;
    }

    public void setFont(Font f) {
        font = f;
    }

    /**
     * Width is cell width times sizeCols and height is cell height times sizeRows; Dimension's
     * getters return double and are cast back to int before multiplying.
     */
    protected Dimension getElementDimension(Element el) {
        int size_x = (int) baseDimension.getWidth() * el.sizeCols();
        int size_y = (int) baseDimension.getHeight() * el.sizeRows();
        return new Dimension(size_x, size_y);
    }
}
