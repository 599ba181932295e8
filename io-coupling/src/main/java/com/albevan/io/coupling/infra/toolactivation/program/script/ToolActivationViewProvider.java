/*
 * Builds the Swing view of the tool activation program node: a translated message label at the top
 * and a logo label held at the bottom. The logo is loaded when the provider is constructed, and
 * buildUI lays out both labels on the panel it is given.
 */
package com.albevan.io.coupling.infra.toolactivation.program.script;

import com.google.inject.Inject;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.toolactivation.program.ToolActivationProgramNodeContribution;
import com.albevan.io.coupling.resource.LogoImageResourceLoader;
import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

public class ToolActivationViewProvider implements SwingProgramNodeView<ToolActivationProgramNodeContribution> {

    /**
     * Translated once, when the class is initialised, not on each buildUI call.
     */
    private static final String ACTIVATION_TEXT = IoCouplingI18nManager.translate(
            "io.coupling.tool.activation.label.message");

    private final JLabel _bottomLogoLabel;

    @Inject
    public ToolActivationViewProvider(LogoImageResourceLoader logoImageResourceLoader) throws Exception{
        _bottomLogoLabel = new JLabel(logoImageResourceLoader.getAlbevanLogo(), SwingConstants.LEFT);
    }

    @Override
    public void buildUI(JPanel panel, ContributionProvider<ToolActivationProgramNodeContribution> contributionProvider) {
        // The push gap between the two rows takes all spare height, so the logo row sits at the
        // bottom of the panel.
        panel.setLayout(new MigLayout("fill", "", "[]push[]"));

        panel.add(new JLabel(ACTIVATION_TEXT), "wrap");
        panel.add(_bottomLogoLabel, "align right");
    }
}
