/*
 * Builds the toolbar's activation panel, which holds only an activate button whose clicks go to
 * the injected activation listener. The constructor attaches the listener and then adds the
 * button. onActivationError reports failures in an error dialog that shows the exception message,
 * the same way the installation view does.
 */
package com.albevan.io.coupling.infra.activation.toolbar;

import com.albevan.gui.swing.view.button.AlbevanButton;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.activation.IoCouplingActivationActionListener;
import com.albevan.io.coupling.infra.activation.IoCouplingActivationView;

import javax.inject.Inject;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IoCouplingActivationToolbarView extends JPanel implements IoCouplingActivationView {

    private static final String ACTIVATE_TEXT = IoCouplingI18nManager.translate("io.coupling.tool.activation.button.message");

    /**
     * Initialised before the constructor body runs, so the button exists when setupComponents
     * attaches the listener.
     */
    private final AlbevanButton _activateButton = new AlbevanButton(ACTIVATE_TEXT);
    private final IoCouplingActivationActionListener _ioCouplingActivationActionListener;

    @Inject
    public IoCouplingActivationToolbarView(IoCouplingActivationActionListener ioCouplingActivationActionListener) {
        _ioCouplingActivationActionListener = ioCouplingActivationActionListener;

        setupComponents();
        layoutComponents();
    }

    private void setupComponents() {
        _activateButton.addActionListener(_ioCouplingActivationActionListener);
    }

    private void layoutComponents() {
        // No layout is set, so the panel keeps the JPanel default flow layout and the button sits
        // centred on a single row.
        add(_activateButton);
    }

    @Override
    public void onActivationError(Exception exception) {
        // Shown on the event thread, so the activation thread is not held while it is open.
        SwingUtilities.invokeLater(() ->
                JOptionPane.showMessageDialog(this, exception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE));
    }
}
