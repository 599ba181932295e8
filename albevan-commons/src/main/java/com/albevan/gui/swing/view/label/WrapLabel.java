package com.albevan.gui.swing.view.label;

/**
 * An AlbevanLabel whose text wraps.
 */
public class WrapLabel extends AlbevanLabel {

    public WrapLabel(final String text, final int alignment) {
        super(text, alignment);
        setWrapEnabled(true);
        // Set again, because wrapping only applies to text set after it is enabled.
        setText(text);
    }
}
