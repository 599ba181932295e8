package com.albevan.io.coupling.gui.toolbar.view;

import com.google.inject.Inject;
import com.albevan.io.coupling.infra.activation.toolbar.IoCouplingActivationToolbarView;
import com.albevan.io.coupling.resource.LogoImageResourceLoader;

import gui.object.detection.ObjectDetectionView;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Combines all widgets that are situated on the right side of the toolbar.
 */
public class ToolbarActivationPanel extends JPanel {

    private final JLabel _bottomLogoLabel;
    private ObjectDetectionView _objectDetectionView;
    private IoCouplingActivationToolbarView _ioCouplingActivationToolbarView;

    /**
     * Constructs the toolbar element.
     *
     * @param objectDetectionView           the object detection view.
     * @param ioCouplingActivationToolbarView the IO coupling activation view.
     * @param logoImageResourceLoader         the logo resource loader.
     * @throws Exception if the logo image cannot be loaded.
     */
    @Inject
    public ToolbarActivationPanel(ObjectDetectionView objectDetectionView,
                                  IoCouplingActivationToolbarView ioCouplingActivationToolbarView,
                                  LogoImageResourceLoader logoImageResourceLoader) throws Exception {
        _objectDetectionView = objectDetectionView;
        _ioCouplingActivationToolbarView = ioCouplingActivationToolbarView;

        // The logo is scaled to 120 by 30 pixels with smooth scaling. Any failure while loading it
        // is thrown out of the constructor, so the panel is never built without a logo.
        _bottomLogoLabel = new JLabel(
                new ImageIcon(
                        logoImageResourceLoader
                                .getAlbevanLogo()
                                .getImage()
                                .getScaledInstance(120, 30, Image.SCALE_SMOOTH)
                ), SwingConstants.LEFT
        );

        layoutComponents();
    }

    /**
     * Layouts all components.
     */
    private void layoutComponents() {
        // One centered column. Each "wrap" moves the next component to a new row, so the detection
        // view, activation view and logo stack from top to bottom in the order they are added.
        setLayout(new MigLayout("", "align center"));
        add(_objectDetectionView, "wrap");
        add(_ioCouplingActivationToolbarView, "wrap");
        add(_bottomLogoLabel);
    }
}
