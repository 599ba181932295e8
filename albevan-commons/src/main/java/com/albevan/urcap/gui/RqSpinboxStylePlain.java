/*
 * Styles a spin box with flat text buttons labelled "-" and "+" and an editor whose border turns
 * red for any nonzero status. Both button methods take the same steps. Each gets a bold copy of
 * the shared font and a fill in the foreground colour, with text in the background colour. Each
 * also gets a 30 by 20 size and a 2-pixel border, so the two differ only in their label. All
 * fields are read at format time, so setters only reach components formatted afterwards.
 */
package com.albevan.urcap.gui;

import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class RqSpinboxStylePlain implements RqSpinBoxStyle{

	private Font font = new Font(AlbevanStyle.FONT_NAME, Font.BOLD, 12);
	private Color background = Color.white;
	private Color foreground = new Color(6, 167, 226);
	private Color border_color = new Color(6, 167, 226);
	private Dimension buttonDimension  = new Dimension(30, 20);
	private int spaceBetweenButtons = 0;

	@Override
	public void formatDownButton(JButton downButton) {

		downButton.setBackground(foreground);
		// OR-ing Font.BOLD into the current style keeps an italic flag while forcing bold; with
		// the default bold 12-point font the derived font matches the original.
		Font buttonFont = font.deriveFont(font.getStyle() | Font.BOLD);
		downButton.setFont(buttonFont);
		downButton.setText("-");


		downButton.setAlignmentX(Component.CENTER_ALIGNMENT);

		downButton.setBackground(foreground);

		// Text takes the background colour, so with the defaults it shows white on the blue fill.
		downButton.setForeground(background);
		// Only minimum and preferred sizes are set, so a layout that reads the maximum size may
		// still stretch the button past 30 by 20.
		downButton.setMinimumSize(buttonDimension);
		downButton.setPreferredSize(buttonDimension);
		downButton.setBorder(new LineBorder(border_color, 2));
	}

	@Override
	public void formatUpButton(JButton upButton) {

		upButton.setBackground(foreground);
		Font buttonFont = font.deriveFont(font.getStyle() | Font.BOLD);
		upButton.setFont(buttonFont);
		upButton.setText("+");

		upButton.setAlignmentX(Component.CENTER_ALIGNMENT);

		upButton.setBackground(foreground);

		upButton.setForeground(background);
		upButton.setMinimumSize(buttonDimension);
		upButton.setPreferredSize(buttonDimension);
		upButton.setBorder(new LineBorder(border_color, 2));
	}

	@Override
	public void formatEditor(JTextField valueField, int status) {

		valueField.setFont(font);
		// a status of 0 means the value is valid
		if (status == 0) {
			// The valid border uses foreground rather than border_color, so setBorderColor changes
			// the buttons' borders but not the editor's.
			valueField.setBorder(new LineBorder(foreground, 2));
		} else {
			valueField.setBorder(new LineBorder(Color.red, 2));
		}
	}

	@Override
	public int getSpaceBetweenButtons() {
		return spaceBetweenButtons;
	}

	public void setSpaceBetweenButtons(int spaceBetweenButtons){
		this.spaceBetweenButtons = spaceBetweenButtons;
	}

	public void setFont(Font f){
		this.font = f;
	}

	public void setBackground(Color background){
		this.background = background;
	}

	/**
	 * The button fill and the editor's valid border both read this field, so one call recolours
	 * both.
	 */
	public void setForeGround(Color foreground){
		this.foreground = foreground;
	}

	public void setBorderColor(Color border_color){
		this.border_color = border_color;
	}

	public void setButtonDimension(Dimension buttonDimension){
		this.buttonDimension = buttonDimension;
	}
}
