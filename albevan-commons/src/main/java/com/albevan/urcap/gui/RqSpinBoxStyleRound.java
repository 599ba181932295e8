/*
 * Styles the parts of a spin box: round plus and minus icon buttons, and a fixed-size, centred
 * editor field whose border turns red for any nonzero status. The button methods pass their work
 * to ResourceManager, while formatEditor reads the font, border colour and size fields at call
 * time. So the setters only reach components formatted after they are called.
 */
package com.albevan.urcap.gui;

import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class RqSpinBoxStyleRound implements RqSpinBoxStyle{

	private Font font = new Font(AlbevanStyle.FONT_NAME, Font.PLAIN, 16);
	private Color borderColor = new Color(6, 167, 226);
	private Dimension editorDimension  = new Dimension(100, 35);
	private int spaceBetweenButtons = 14;

	@Override
	public void formatDownButton(JButton downButton) {
		ResourceManager.formatButton(downButton, ResourceManager.ButtonIconID.MINUS_ROUND);
	}

	@Override
	public void formatUpButton(JButton upButton) {
		ResourceManager.formatButton(upButton, ResourceManager.ButtonIconID.PLUS_ROUND);
	}

	@Override
	public void formatEditor(JTextField editorField, int status) {
		editorField.setFont(font);
		editorField.setHorizontalAlignment(SwingConstants.CENTER);
		// Setting maximum, preferred and minimum to one Dimension keeps layouts that honour these
		// hints from stretching or shrinking the field from 100 by 35.
		editorField.setMaximumSize(editorDimension);
		editorField.setPreferredSize(editorDimension);
		editorField.setMinimumSize(editorDimension);

		// a status of 0 means the value is valid
		if (status == 0) {
			// Width 2 on both branches keeps the field's outer size the same whether the border is
			// blue or red.
			editorField.setBorder(new LineBorder(borderColor, 2));
		} else {
			editorField.setBorder(new LineBorder(Color.RED, 2));
		}
	}

	@Override
	public int getSpaceBetweenButtons() {
		return spaceBetweenButtons;
	}

	public void setSpaceBetweenButtons(int spaceBetweenButtons){
		this.spaceBetweenButtons = spaceBetweenButtons;
	}
	
	public void setFont(Font font){
		this.font = font;
	}
	
	public void setBorderColor(Color color){
		this.borderColor = color;
	}
	
	/**
	 * The Dimension is stored by reference, so later changes to the passed object reach editors
	 * formatted afterwards.
	 */
	public void setEditorDimension(Dimension dim){
		this.editorDimension = dim;
	}
	
	
}
