package com.albevan.ur.xmlrcp.server;

import org.apache.xmlrpc.server.RequestProcessorFactoryFactory;

/**
 * Hands every request to the one object given, instead of a new instance per request.
 */
public class URScriptReporterRequestProcessorFactoryFactory implements RequestProcessorFactoryFactory {

    private final Object _requestProcessor;

    public URScriptReporterRequestProcessorFactoryFactory(Object requestProcessor) {
        _requestProcessor = requestProcessor;
    }

    @Override
    public RequestProcessorFactory getRequestProcessorFactory(Class type) {
        return request -> _requestProcessor;
    }
}
