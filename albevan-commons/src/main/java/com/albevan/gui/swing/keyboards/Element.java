package com.albevan.gui.swing.keyboards;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A keyboard element with its code and its size in grid cells. Its label is centred in it.
 */
public abstract class Element extends JPanel {

    private final int _code;
    private final int _sizeCols;
    private final int _sizeRows;
    private JLabel _label = new JLabel();

    protected Element(int code, int sizeCols, int sizeRows) {
        _code = code;
        _sizeCols = sizeCols;
        _sizeRows = sizeRows;
        // A lone component of a GridBagLayout sits in the middle of the cell.
        setLayout(new GridBagLayout());
        add(_label);
    }

    public int code() {
        return _code;
    }

    public int sizeCols() {
        return _sizeCols;
    }

    public int sizeRows() {
        return _sizeRows;
    }

    public JLabel label() {
        return _label;
    }

    /**
     * Shows the given label in place of the current one.
     */
    public void resetLabel(JLabel label) {
        remove(_label);
        _label = label;
        add(_label);
        revalidate();
        repaint();
    }
}
