/*
 * Swing panel that shows an icon above a status text for the detection state, and shows polling
 * errors in a dialog. Both update methods may be called from a polling thread. Each queues its
 * work on the event thread, so the labels and the shared error flag are only touched there and
 * need no locking. A successful update clears the error flag, so the next failure opens a dialog
 * again.
 */
package gui.object.detection;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gui.frame.BaseImageResourceLoaderCached;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import traduction.ToolbarI18nManager;

@Singleton
public class ObjectDetectionView extends JPanel {
    private static final String OBJECT_DETECTED_MESSAGE = ToolbarI18nManager
            .translate("Toolbar.object.detected.message");

    private static final String OBJECT_UNDETECTED_MESSAGE = ToolbarI18nManager
            .translate("Toolbar.object.undetected.message");

    private static final String DETECTED_ICON_PATH = "objectdetection/FullCircle.png";
    private static final String UNDETECTED_ICON_PATH = "objectdetection/EmptyCircle.png";

    private JLabel _iconLabel;
    private ImageIcon _detectedIcon;
    private ImageIcon _undetectedIcon;

    private final JLabel _objectDetectionStatus;
    /**
     * Set while a failing poll's error has been shown, so the next failing polls open no more dialogs.
     */
    private boolean _errorShown;

    @Inject
    public ObjectDetectionView(BaseImageResourceLoaderCached baseImageResourceLoaderCached)
            throws Exception {

        _detectedIcon = baseImageResourceLoaderCached.getCachedResourceImageIcon(DETECTED_ICON_PATH);
        _undetectedIcon = baseImageResourceLoaderCached.getCachedResourceImageIcon(UNDETECTED_ICON_PATH);

        // The panel starts in the undetected state until the first successful poll.
        _iconLabel = new JLabel(_undetectedIcon);
        _objectDetectionStatus = new JLabel(OBJECT_UNDETECTED_MESSAGE);
        setupComponents();
        layoutComponents();
    }

    void updateStatus(Boolean isDetected) {
        // The polls run off the event thread, so the labels change on it.
        SwingUtilities.invokeLater(() -> {
            // Clearing the flag here means a run of failures, a success, and then another failure
            // shows two dialogs in all.
            _errorShown = false;
            _objectDetectionStatus.setText(isDetected ? OBJECT_DETECTED_MESSAGE : OBJECT_UNDETECTED_MESSAGE);
            _iconLabel.setIcon(isDetected ? _detectedIcon : _undetectedIcon);
        });
    }

    void onObjectDetectionError(Exception e) {
        // Shows the exception message in a modal error dialog, on the event thread, once until a
        // poll succeeds again.
        SwingUtilities.invokeLater(() -> {
            // The flag is checked and set on the event thread, so failures queued while a dialog
            // is open do nothing when they run.
            if (!_errorShown) {
                _errorShown = true;
                JOptionPane.showMessageDialog(this, e.getMessage(), "ObjectDetectionView Error",
                        JOptionPane.ERROR_MESSAGE);
            }
        });
    }

    private void setupComponents() {
        setLayout(new MigLayout());
    }

    private void layoutComponents() {
        // The "wrap" constraint puts the status text on the row below the icon.
        add(_iconLabel, "wrap, align center");
        add(_objectDetectionStatus, "align center");
    }
}
