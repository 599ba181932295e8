package com.albevan.urcap.gui;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * How a spin box draws its down and up buttons and its editor. A status of 0 means the value is
 * valid.
 */
public interface RqSpinBoxStyle {
	void formatDownButton(JButton downButton);

	void formatUpButton(JButton upButton);

	void formatEditor(JTextField editorField, int status);

	int getSpaceBetweenButtons();
}
