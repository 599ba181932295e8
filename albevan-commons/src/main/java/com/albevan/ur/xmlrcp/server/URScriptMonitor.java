/*
 * Hosts an Apache XML-RPC web server whose handler mapping reaches a handler object through a
 * custom request processor factory and converts values with the URScript type converter factory.
 * The public constructor registers a URScriptReporter as the handler for the URScriptReporter
 * interface. Builder instead lets callers register another interface and object and choose the
 * port. Both paths enable void methods and the XML-RPC extensions. Nothing listens until start is
 * called, and stop shuts the server down.
 */
package com.albevan.ur.xmlrcp.server;

import com.albevan.ur.URScriptReporter;

import java.io.IOException;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.server.XmlRpcServer;
import org.apache.xmlrpc.server.XmlRpcServerConfigImpl;
import org.apache.xmlrpc.webserver.WebServer;

public class URScriptMonitor {
    private final WebServer webServer;

    /**
     * Set only by the public constructor; monitors created through Builder leave it null.
     */
    URScriptReporter reporter;
    public URScriptMonitor(URScriptReporter reporter, int port) throws XmlRpcException {
        this.reporter = reporter;

        SimpleNameHandlerMapping mapping = new SimpleNameHandlerMapping();
        mapping.setRequestProcessorFactoryFactory(new URScriptReporterRequestProcessorFactoryFactory(reporter));
        mapping.setVoidMethodEnabled(true);
        mapping.setTypeConverterFactory(new TypeConverterURScriptFactory());
        mapping.addHandler(URScriptReporter.class);

        webServer = new WebServer(port);
        XmlRpcServer server = webServer.getXmlRpcServer();
        server.setHandlerMapping(mapping);
        XmlRpcServerConfigImpl config = (XmlRpcServerConfigImpl) server.getConfig();

        /**
         * Allows null values to be transmitted based on the XMLRPC protocol extensions.
         */
        config.setEnabledForExtensions(true);
        config.setContentLengthOptional(false);
        server.setConfig(config);
    }

    /**
     * Used only by Builder.build, which has already configured the server it passes in.
     */
    private URScriptMonitor(WebServer webServer) {
        this.webServer = webServer;
    }

    public void start() throws IOException {
        webServer.start();
    }

    public void stop() {
        webServer.shutdown();
    }

    public int getPort() {
        return webServer.getPort();
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * See URScriptMonitor constructor for implementation details.
     */
    public static class Builder {
        private final SimpleNameHandlerMapping mapping;
        /**
         * Passed to WebServer unchanged as 0 when setPort is never called.
         */
        private int port = 0;

        public Builder() {
            mapping = new SimpleNameHandlerMapping();
            mapping.setVoidMethodEnabled(true);
            mapping.setTypeConverterFactory(new TypeConverterURScriptFactory());
        }

        public URScriptMonitor build() {
            WebServer webServer = new WebServer(port);
            XmlRpcServer server = webServer.getXmlRpcServer();
            server.setHandlerMapping(mapping);

            XmlRpcServerConfigImpl config = (XmlRpcServerConfigImpl) server.getConfig();
            /**
             * Allows null values to be transmitted based on the XMLRPC protocol extensions.
             */
            config.setEnabledForExtensions(true);
            config.setContentLengthOptional(false);
            server.setConfig(config);
            return new URScriptMonitor(webServer);
        }

        /**
         * Each call installs a factory built from obj on the one shared mapping, replacing any
         * earlier one, and then registers iface.
         */
        public Builder addHandler(Class iface, Object obj) throws XmlRpcException {
            mapping.setRequestProcessorFactoryFactory(new URScriptReporterRequestProcessorFactoryFactory(obj));
            mapping.addHandler(iface);
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }
    }
}
