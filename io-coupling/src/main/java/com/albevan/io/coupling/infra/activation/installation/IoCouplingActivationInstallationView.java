/*
 * Builds the installation screen's activation panel: an activate button wired to the injected
 * activation listener, with a warning label and icon beneath it. The constructor fills the fields,
 * then attaches the listener and icon, then lays the components out. Afterwards a presenter can
 * report activation failures through onActivationError, which shows the exception message in an
 * error dialog.
 */
package com.albevan.io.coupling.infra.activation.installation;

import com.albevan.gui.swing.view.button.AlbevanButton;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.activation.IoCouplingActivationActionListener;
import com.albevan.io.coupling.infra.activation.IoCouplingActivationView;

import gui.frame.BaseImageResourceLoaderCached;

import javax.inject.Inject;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class IoCouplingActivationInstallationView extends JPanel implements IoCouplingActivationView {

    private static final String ACTIVATE_TEXT = IoCouplingI18nManager.translate("io.coupling.tool.activation.button.message");
    private static String WRIST_WARNING_TEXT = IoCouplingI18nManager.translate("io.coupling.installation.voltage.warning.configurationSetup");
    private static final String IMAGE_RESOURCE_PATH = "/com/albevan/image/";


    /**
     * Created during field initialisation, before the constructor body runs, so the button already
     * exists when setupComponents attaches the listener.
     */
    private final AlbevanButton _activateButton = new AlbevanButton(ACTIVATE_TEXT);
    private final IoCouplingActivationActionListener _ioCouplingActivationActionListener;
    private final JLabel _toolIoWarning;
    private final BaseImageResourceLoaderCached _baseImageResourceLoaderCached;

    @Inject
    public IoCouplingActivationInstallationView(IoCouplingActivationActionListener ioCouplingActivationActionListener) throws Exception {
        _ioCouplingActivationActionListener = ioCouplingActivationActionListener;
        _toolIoWarning = new JLabel(WRIST_WARNING_TEXT);
        // Icon lookups in setupComponents resolve against this resource path.
        _baseImageResourceLoaderCached = new BaseImageResourceLoaderCached(IMAGE_RESOURCE_PATH);

        setupComponents();
        layoutComponents();
    }

    private void setupComponents() throws Exception {
        _activateButton.addActionListener(_ioCouplingActivationActionListener);
        // Any exception from loading the icon propagates out of the constructor, so a missing
        // image stops the view from being built at all.
        _toolIoWarning.setIcon(_baseImageResourceLoaderCached.getCachedResourceImageIcon("Warning-Sign-18avril2016-1.png"));
    }

    private void layoutComponents() {
        // With "wrap" after each component, MigLayout ends the row there, which places the button
        // on the first row and the warning on the second.
        setLayout(new MigLayout());

        add(_activateButton, "wrap");
        add(_toolIoWarning, "wrap");
    }

    @Override
    public void onActivationError(Exception exception) {
        // Shown on the event thread, so the activation thread is not held while it is open.
        SwingUtilities.invokeLater(() ->
                JOptionPane.showMessageDialog(this, exception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE));
    }
}
