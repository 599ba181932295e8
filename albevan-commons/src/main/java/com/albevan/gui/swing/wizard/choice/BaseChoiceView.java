package com.albevan.gui.swing.wizard.choice;

import com.google.common.collect.Lists;
import com.albevan.gui.swing.view.color.DarkenColorFilter;
import com.albevan.gui.swing.view.panel.AlbevanPanel;

import java.awt.Color;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

/**
 * A choice on a selection panel item.
 */
public abstract class BaseChoiceView extends AlbevanPanel implements ItemSelectable, MouseListener {

    private final List<ItemListener> _listeners;
    private Color _pressedColor;
    protected Color _backgroundColor;

    /**
     * Create the base choice view.
     */
    public BaseChoiceView() {
        this(Color.WHITE);
    }

    /**
     * Create the base choice view.
     *
     * @param backgroundColor the background color
     */
    public BaseChoiceView(Color backgroundColor) {

        _backgroundColor = backgroundColor;

        _listeners = Lists.newArrayList();
        final DarkenColorFilter darkenColorFilter = new DarkenColorFilter();
        // The pressed color is computed only once, from the constructor color. setBackgroundColor
        // does not recompute it, so call setPressedColor as well.
        _pressedColor = darkenColorFilter.filter(_backgroundColor);
        setBackground(_backgroundColor);

        // The view listens to itself, so press, release and exit drive its background and its
        // selection events.
        addMouseListener(this);
    }

    @Override
    public void addItemListener(ItemListener l) {
        _listeners.add(l);
    }

    @Override
    public Object[] getSelectedObjects() {
        // Always empty; the view reports itself as the item of the ItemEvent instead.
        return new Object[0];
    }

    @Override
    public void removeItemListener(ItemListener l) {
        _listeners.remove(l);
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

        // Subclasses returning false keep their own pressed look, but release still resets to
        // _backgroundColor.
        if (useBasePressedColor()) {
            setBackground(_pressedColor);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Swing delivers the release to the pressed component, so a release outside the panel
        // only resets the background: the user backed out of the choice.
        setBackground(_backgroundColor);
        if (contains(e.getPoint())) {
            fireSelectedEvent();
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

        setBackground(_backgroundColor);
    }

    /**
     * Returns true as the default behavior for the pressed state. It can be modified in case the class does not want to use this default coloring
     *
     * @return true as the default behavior
     */
    protected boolean useBasePressedColor() {
        return true;
    }

    public void setBackgroundColor(Color backgroundColor) {

        _backgroundColor = backgroundColor;

        setBackground(_backgroundColor);
    }

    public void setPressedColor(Color pressedColor) {
        _pressedColor = pressedColor;
    }

    // region Private methods
    private void fireSelectedEvent() {
        // The state is always SELECTED; no DESELECTED event is ever sent.
        final ItemEvent itemEvent = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, ItemEvent.SELECTED);
        for (ItemListener listener : _listeners) {
            listener.itemStateChanged(itemEvent);
        }
    }
    // endregion
}
