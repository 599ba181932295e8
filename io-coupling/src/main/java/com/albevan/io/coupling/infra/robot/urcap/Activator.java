/*
 * OSGi bundle entry point that configures logging, installs embedded bundles and builds the
 * dependency injector. It then registers the installation node, five program node services and a
 * toolbar with the bundle context. start runs these steps in a fixed order because the injector
 * must exist before any service is pulled from it. The installation node service obtained in
 * setupApplication is the same instance that is registered and later stopped. stop only calls stop
 * on that installation node service.
 */
package com.albevan.io.coupling.infra.robot.urcap;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;

import com.google.inject.Injector;
import com.albevan.io.coupling.gui.toolbar.IoCouplingG3ToolbarHandler;
import com.albevan.io.coupling.infra.robot.application.IoCouplingApplication;
import com.albevan.io.coupling.infra.robot.application.IoCouplingPropertiesLoader;
import com.albevan.io.coupling.infra.robot.installation.IoCouplingInstallationNodeService;
import com.albevan.io.coupling.infra.robot.program.IoCouplingProgramNodeService;
import com.albevan.io.coupling.infra.robot.program.gripcheck.elsenode.GripCheckElseProgramNodeService;
import com.albevan.io.coupling.infra.robot.program.gripcheck.ifnode.GripCheckIfNodeService;
import com.albevan.io.coupling.infra.robot.program.gripcheck.parentnode.GripCheckParentNodeService;
import com.albevan.io.coupling.infra.toolactivation.program.ToolActivationProgramNodeService;
import com.albevan.resource.properties.ResourcePropertiesLoader;
import com.albevan.urcap.osgi.BundleInstaller;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.slf4j.LoggerFactory;

public class Activator implements BundleActivator {

    private static final String DEFAULT_LOG_RESOURCE = "/logback-config.xml";
    /**
     * Set in createApplicationInjector and read by every later step of start.
     */
    private Injector _rootInjector;
    private IoCouplingApplication _ioCouplingApplication;
    /**
     * Kept as a field so stop reaches the same instance that was registered.
     */
    private IoCouplingInstallationNodeService _installationNodeService;

    @Override
    public void start(BundleContext context) throws Exception {
        // Logging is configured before anything else, so later start-up steps log with the chosen
        // configuration.
        setupLogging();
        installEmbeddedOsgiBundles(context);

        _ioCouplingApplication = new IoCouplingApplication();

        createApplicationInjector();

        setupApplication();

        // Registration runs only after the injector and installation node service exist; otherwise
        // registerInstallationNode would pass a null service.
        registerInstallationNode(context);
        registerProgramNodes(context);
        registerToolbar(context);
    }

    @Override
    public void stop(BundleContext context) {
        // Throws NullPointerException if start failed before setupApplication assigned this field.
        _installationNodeService.stop();
    }

    private void createApplicationInjector()
    {
        _rootInjector = _ioCouplingApplication.createApplicationInjector();
    }

    private void setupApplication()
    {
        _installationNodeService = _rootInjector.getInstance(IoCouplingInstallationNodeService.class);
    }

    private void registerInstallationNode(BundleContext bundleContext) {
        // Passing null properties registers the service without extra service properties.
        bundleContext.registerService(SwingInstallationNodeService.class,
                _installationNodeService, null);
    }

    private void registerProgramNodes(BundleContext bundleContext) {

        // Each program node service is obtained from the injector and registered under the same
        // SwingProgramNodeService interface.
        bundleContext.registerService(SwingProgramNodeService.class,
                _rootInjector.getInstance(IoCouplingProgramNodeService.class), null);

		bundleContext.registerService(SwingProgramNodeService.class,
				_rootInjector.getInstance(ToolActivationProgramNodeService.class), null);

		bundleContext.registerService(SwingProgramNodeService.class,
				_rootInjector.getInstance(GripCheckParentNodeService.class), null);

		bundleContext.registerService(SwingProgramNodeService.class,
				_rootInjector.getInstance(GripCheckIfNodeService.class), null);

		bundleContext.registerService(SwingProgramNodeService.class,
				_rootInjector.getInstance(GripCheckElseProgramNodeService.class), null);
    }

    private void registerToolbar(BundleContext context)
    {
        // The toolbar handler receives the whole injector rather than individual dependencies.
        IoCouplingG3ToolbarHandler handler = new IoCouplingG3ToolbarHandler(_rootInjector);
        handler.registerToolbar(context);
    }

    private void installEmbeddedOsgiBundles(BundleContext context) throws Exception {
        BundleInstaller bundleInstaller = new BundleInstaller();
        bundleInstaller.installAndStartBundles(context);
    }

    private void setupLogging() throws IOException, JoranException {

        ResourcePropertiesLoader resourcePropertiesLoader =
                new ResourcePropertiesLoader(new IoCouplingPropertiesLoader());

        Properties properties = resourcePropertiesLoader.load("config.properties");
        // The path is read from the ABSOLUTE_PATH_TO_LOG4J_CONFIG property; if the property is
        // missing, new File(null) throws NullPointerException.
        File logbackConfigFile = new File(properties.getProperty("ABSOLUTE_PATH_TO_LOG4J_CONFIG"));

        InputStream configStream;
        if(logbackConfigFile.exists()) {
            configStream = FileUtils.openInputStream(logbackConfigFile);
        } else {
            configStream = this.getClass().getResourceAsStream(DEFAULT_LOG_RESOURCE);
        }

        try {

                // The cast assumes logback is the SLF4J binding in use.
                LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
                // Reset clears the current appenders and logger settings, so the new configuration
                // replaces the old one rather than adding to it.
                loggerContext.reset();

                JoranConfigurator configurator = new JoranConfigurator();
                configurator.setContext(loggerContext);
                configurator.doConfigure(configStream);
        } finally {
                // The stream is closed whether or not configuration succeeds.
                configStream.close();
        }
    }
}
