/*
 * Looks up a named icon set under gui/spinbox/ through the shared image loader and puts its three
 * images on a button, clearing its text, border and fill.
 */
package com.albevan.urcap.gui;

import com.albevan.gui.swing.image.resource.UrcapExtImageResourceLoader;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * Dresses buttons with the library's icon sets.
 */
public class ResourceManager {

	private static final String ICON_PATH = "gui/spinbox/";

	public enum ButtonIconID {
		MINUS_ROUND("minus-round"),
		PLUS_ROUND("plus-round");

		private final String _iconName;

		ButtonIconID(String iconName) {
			_iconName = iconName;
		}
	}

	/**
	 * The button shows only the icon set's images: at rest, pressed and disabled.
	 */
	public static void formatButton(JButton button, ButtonIconID iconId) {
		UrcapExtImageResourceLoader loader = UrcapExtImageResourceLoader.getInstance();
		// For PLUS_ROUND this gives gui/spinbox/plus-round, which leads to plus-round.png,
		// plus-round-pressed.png and plus-round-disabled.png.
		String iconPath = ICON_PATH + iconId._iconName;

		button.setIcon(loader.getResourceImageIcon(iconPath + ".png"));
		button.setPressedIcon(loader.getResourceImageIcon(iconPath + "-pressed.png"));
		button.setDisabledIcon(loader.getResourceImageIcon(iconPath + "-disabled.png"));
		button.setText("");
		button.setBorder(BorderFactory.createEmptyBorder());
		// With no filled content area, the look and feel paints no background behind the icon.
		button.setContentAreaFilled(false);
	}
}
