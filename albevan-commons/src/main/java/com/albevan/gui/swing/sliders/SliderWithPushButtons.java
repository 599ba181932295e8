/*
 * A horizontal stepper panel: a minus button, a gray block with a title above the current number,
 * and a plus button. setValue keeps the number as an int clamped to [min, max] and shows it with
 * an optional prefix and suffix. Each button is paired with a controller that receives one of the
 * two inner timer listeners. When a listener runs, it moves the value by its controller's
 * increment and, if that controller asks, notifies the ChangeListeners registered here.
 * Controllers can be swapped at runtime, and the listeners read whichever controller is current on
 * each call.
 */
package com.albevan.gui.swing.sliders;

import com.albevan.gui.swing.image.resource.UrcapExtImageResourceLoader;
import com.albevan.gui.swing.view.button.AlbevanButton;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderWithPushButtons extends JPanel {
    private static final Dimension LABEL_DIMENSION = new Dimension(190, 25);
    /**
     * Twice the height of LABEL_DIMENSION, so the title and value labels, each 25 high, stack to
     * fill the 50-high gray block.
     */
    private static final Dimension LABEL_PANEL_DIMENSION = new Dimension(190, 50);

    private static final String DEFAULT_FONT = AlbevanStyle.FONT_NAME;

    private static final Color SLIDER_COLOR_GRAY = AlbevanStyle.ALBEVAN_GRAY;

    private AlbevanButton _minusButton;
    private AlbevanButton _plusButton;

    private final JLabel _valueLabel;
    private final JLabel _titleLabel;
    private final JPanel _labelContainerPanel;

    private SliderButtonControllerInterface _minusButtonController;
    private SliderButtonControllerInterface _plusButtonController;

    /**
     * The constructor stores this without clamping; only setValue brings it into [_min, _max].
     */
    private int _value;
    private int _min;
    private int _max;

    private String _valueStringSuffix;
    private String _valueStringPrefix;

    private final ActionListener _minusButtonTimerActionListener;
    private final ActionListener _plusButtonTimerActionListener;

    public SliderWithPushButtons(String title, int min, int max, int value){
        _min = min;
        _max = max;
        _value = value;

        _valueStringSuffix = "";
        _valueStringPrefix = "";

        _minusButton = new AlbevanButton();
        _plusButton = new AlbevanButton();

        _valueLabel = new JLabel();
        _titleLabel = new JLabel(title);

        _labelContainerPanel = new JPanel(false);

        _minusButtonTimerActionListener = new MinusButtonTimerActionListener();
        _plusButtonTimerActionListener = new PlusButtonTimerActionListener();

        // The controller fields must be set before any listener runs, because the listeners read
        // getIncrement and mustFireStateChanged from them.
        _minusButtonController = new SliderButtonController(_minusButton, _minusButtonTimerActionListener);
        _plusButtonController = new SliderButtonController(_plusButton, _plusButtonTimerActionListener);

        // setupComponents writes the label text from the prefix, suffix and value assigned above,
        // so those assignments must come first.
        setupComponents();
        layoutContent();
    }

    /**
     * Passes the panel's enabled state on to both buttons, which then show their disabled icons.
     */
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        _minusButton.setEnabled(b);
        _plusButton.setEnabled(b);
    }

    public void setMinusButtonController(SliderButtonControllerInterface minusButtonController) {
        // Calls uninstall on the outgoing controller, then stores the new one as given. From then
        // on, the minus listener takes its step size and fire flag from the new controller.
        this._minusButtonController.uninstall();
        this._minusButtonController = minusButtonController;
    }

    public void setPlusButtonController(SliderButtonControllerInterface plusButtonController) {
        this._plusButtonController.uninstall();
        this._plusButtonController = plusButtonController;
    }

    public JButton getMinusButton() {
        return _minusButton;
    }

    public JButton getPlusButton() {
        return _plusButton;
    }

    public ActionListener getMinusButtonTimerActionListener() {
        return _minusButtonTimerActionListener;
    }

    public ActionListener getPlusButtonTimerActionListener() {
        return _plusButtonTimerActionListener;
    }

    /**
     * Unlike setEnabled, this changes only the two buttons, not the panel's own state. The Boolean
     * is unboxed, so null throws a NullPointerException. Enabling re-runs setValue on the stored
     * value, which re-clamps it and refreshes the label with any prefix or suffix set since.
     */
    public void setSliderAsEnabled(Boolean enabled)
    {
        _minusButton.setEnabled(enabled);
        _plusButton.setEnabled(enabled);

        if(enabled)
        {
            setValue(_value);
        }
    }


    /**
     * Clamps the value and redraws the label but fires no change event; only the button listeners
     * fire. Example with min 0 and max 100: 105 becomes 100, -3 becomes 0, and 42 stays 42.
     */
    public void setValue(int newValue)
    {
        _value = newValue;

        if(_value > _max)
        {
          _value = _max;
        }
        else if(_value < _min)
        {
          _value = _min;
        }

        setValueText();
    }

    private void setValueText()
    {

        // Example: prefix "Speed ", value 40 and suffix " %" give the text "Speed 40 %".
        _valueLabel.setText(getValueStringPrefix() + _value + getValueStringSuffix());
    }

    public void setValueStringSuffix(String valueStringSuffix)
    {
        // Does not redraw the label, so the new suffix appears only after the next setValue or
        // setSliderAsEnabled(true).
        this._valueStringSuffix = valueStringSuffix;
    }

    public String getValueStringSuffix()
    {
        return _valueStringSuffix;
    }

    public void setValueStringPrefix(String valueStringPrefix)
    {
        this._valueStringPrefix = valueStringPrefix;
    }

    public String getValueStringPrefix()
    {
        return _valueStringPrefix;
    }

    public int getValue()
    {
        return _value;
    }

    public void addChangeListener(ChangeListener listener)
    {
        listenerList.add(ChangeListener.class, listener);
    }

    public void removeChangeListener(ChangeListener listener)
    {
        listenerList.remove(ChangeListener.class, listener);
    }

    protected void fireStateChanged()
    {
        // Every registered listener receives one shared ChangeEvent whose source is this panel;
        // with no listeners, no event is created.
        ChangeListener[] listeners = listenerList.getListeners(ChangeListener.class);

        if(listeners != null && listeners.length > 0)
        {
            ChangeEvent changeEvent = new ChangeEvent(this);
            for (ChangeListener listener : listeners) {
                listener.stateChanged(changeEvent);
            }
        }

    }

    private void setupComponents()
    {
        setBackground(Color.white);

        // formatSliderButton joins each of the three file names to the /gui/sliders/ resource
        // folder.
        formatSliderButton(_minusButton, "minus.png", "minus-pressed.png", "minus-disabled.png");
        formatSliderButton(_plusButton, "plus.png", "plus-pressed.png", "plus-disabled.png");

        // label formatting
        _valueLabel.setFont(new Font(DEFAULT_FONT, Font.BOLD, 18));
        _valueLabel.setForeground(Color.white);
        _valueLabel.setMaximumSize(LABEL_DIMENSION);
        _valueLabel.setMinimumSize(LABEL_DIMENSION);
        _valueLabel.setHorizontalAlignment(SwingConstants.CENTER);
        _valueLabel.setDoubleBuffered(false);

        _titleLabel.setFont(new Font(DEFAULT_FONT, Font.BOLD, 14));
        _titleLabel.setForeground(Color.white);
        _titleLabel.setMaximumSize(LABEL_DIMENSION);
        _titleLabel.setMinimumSize(LABEL_DIMENSION);
        _titleLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // label container formatting
        _labelContainerPanel.setBackground(SLIDER_COLOR_GRAY);
        _labelContainerPanel.setMaximumSize(LABEL_PANEL_DIMENSION);
        _labelContainerPanel.setMinimumSize(LABEL_PANEL_DIMENSION);

        // Shows the initial value before any setValue call, so a constructor value outside the
        // range is displayed as given.
        setValueText();
    }

    private void formatSliderButton(AlbevanButton button, String standardIconFilename, String pressedIconFilename, String disabledIconFilename)
    {
        ImageIcon standardIcon = UrcapExtImageResourceLoader.getInstance().getResourceImageIcon("/gui/sliders/"+standardIconFilename);
        ImageIcon pressedIcon = UrcapExtImageResourceLoader.getInstance().getResourceImageIcon("/gui/sliders/"+pressedIconFilename);
        ImageIcon disabledIcon = UrcapExtImageResourceLoader.getInstance().getResourceImageIcon("/gui/sliders/"+disabledIconFilename);

        button.setIcon(standardIcon);
        button.setPressedIcon(pressedIcon);
        button.setDisabledIcon(disabledIcon);

        // Clearing the text and using a zero-width empty border leaves only the icon, with no
        // padding around it.
        button.setText("");
        button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    }

    private void layoutContent()
    {
        // Left to right: minus button, label block, plus button. The block stacks the title above
        // the value.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        _labelContainerPanel.setLayout(new BoxLayout(_labelContainerPanel, BoxLayout.Y_AXIS));

        _labelContainerPanel.add(_titleLabel);
        _labelContainerPanel.add(_valueLabel);

        add(_minusButton);
        add(_labelContainerPanel);
        add(_plusButton);
    }

    private class PlusButtonTimerActionListener implements ActionListener
    {

        public void actionPerformed(ActionEvent actionEvent)
        {
            // Goes through setValue, so a step past the maximum is cut back: with max 100, value
            // 98 and increment 5, the result is 100.
            setValue(_value + _plusButtonController.getIncrement());

            if(_plusButtonController.mustFireStateChanged())
            {
                fireStateChanged();
            }
        }
    }

    private class MinusButtonTimerActionListener implements ActionListener
    {

        public void actionPerformed(ActionEvent actionEvent)
        {
            // Mirrors the plus listener: with min 0, value 3 and increment 5, the result is 0.
            setValue(_value - _minusButtonController.getIncrement());

            if(_minusButtonController.mustFireStateChanged())
            {
                fireStateChanged();
            }
        }
    }
}
