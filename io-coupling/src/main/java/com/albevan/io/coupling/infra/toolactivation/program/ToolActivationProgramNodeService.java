/*
 * Registers the tool activation program node with the host. It supplies the node id and title,
 * forbids child nodes, and asks the injector for a view provider and a contribution each time one
 * is requested. The ViewAPIProvider, ProgramAPIProvider, data model and creation context passed in
 * are not used, so nodes keep nothing in the data model.
 */
package com.albevan.io.coupling.infra.toolactivation.program;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.toolactivation.program.script.ToolActivationViewProvider;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

public class ToolActivationProgramNodeService implements SwingProgramNodeService<ToolActivationProgramNodeContribution, ToolActivationViewProvider> {

    private static final String NODE_ID = "tool.activation.program.node";
    private static final String PROGRAM_NODE_TITLE = IoCouplingI18nManager.translate("io.coupling.tool.activation.program.title");
    private final Injector _injector;

    @Inject
    public ToolActivationProgramNodeService(Injector injector) {
        this._injector = injector;
    }

    @Override
    public String getId() {
        return NODE_ID;
    }

    @Override
    public void configureContribution(ContributionConfiguration contributionConfiguration) {
        // Tool activation nodes cannot hold child nodes in the program tree.
        contributionConfiguration.setChildrenAllowed(false);
    }

    @Override
    public String getTitle(Locale locale) {
        // The locale argument is ignored; the title was translated once when the class loaded.
        return PROGRAM_NODE_TITLE;
    }

    @Override
    public ToolActivationViewProvider createView(ViewAPIProvider viewApiProvider) {
        return _injector.getInstance(ToolActivationViewProvider.class);
    }

    @Override
    public ToolActivationProgramNodeContribution createNode(ProgramAPIProvider programApiProvider, ToolActivationViewProvider toolActivationViewProvider, DataModel dataModel, CreationContext creationContext) {

        // The contribution comes from the injector, which supplies its script renderer.
        return _injector.getInstance(ToolActivationProgramNodeContribution.class);
    }
}
