/*
 * Swing view for the installation node. Guice injects three panels: toolbar visibility,
 * activation, and banner. buildUI stacks them in a MigLayout column, with the banner pushed to the
 * bottom. getActivationView returns the same activation panel instance that is placed in the
 * layout, so the installation service can connect the activation presenter to it.
 */
package com.albevan.io.coupling.infra.robot.installation;

import com.google.inject.Inject;
import com.albevan.copyright.AlbevanCopyrightBanner;
import com.albevan.io.coupling.infra.activation.installation.IoCouplingActivationInstallationView;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;

import gui.visibility.UrToolbarVisibilitySetterView;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class IoCouplingInstallationNodeViewProvider implements
               SwingInstallationNodeView<IoCouplingInstallationNodeContribution>
{
    private UrToolbarVisibilitySetterView _urToolbarVisibilitySetterView;
    private IoCouplingActivationInstallationView _ioCouplingActivationInstallationView;
    private AlbevanCopyrightBanner _albevanCopyrightBanner;

    @Inject
    public IoCouplingInstallationNodeViewProvider(
    UrToolbarVisibilitySetterView urToolbarVisibilitySetterView,
    IoCouplingActivationInstallationView ioCouplingActivationInstallationView,
    AlbevanCopyrightBanner albevanCopyrightBanner)
    {
        _urToolbarVisibilitySetterView = urToolbarVisibilitySetterView;
        _ioCouplingActivationInstallationView = ioCouplingActivationInstallationView;
        _albevanCopyrightBanner = albevanCopyrightBanner;
    }

    @Override
    public void buildUI(JPanel panel, IoCouplingInstallationNodeContribution contribution)
    {
        // The row constraints give the first two rows their preferred height. The push gap before
        // the third row takes up the free space, so the banner sits at the bottom.
        panel.setLayout(new MigLayout("", "", "[][]push[]"));

        // wrap ends the row after each panel, so each sits in its own row; the last one needs
        // none.
        panel.add(_urToolbarVisibilitySetterView, "wrap");
        panel.add(_ioCouplingActivationInstallationView, "wrap");
        panel.add(_albevanCopyrightBanner);
    }

    public IoCouplingActivationInstallationView getActivationView()
    {
        return _ioCouplingActivationInstallationView;
    }
}
