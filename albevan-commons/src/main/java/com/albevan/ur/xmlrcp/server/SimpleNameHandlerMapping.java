/*
 * Lets the inherited reflective registration run, then rewrites the shared handler map so that the
 * type's methods lose their class-name prefix.
 */
package com.albevan.ur.xmlrcp.server;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.server.AbstractReflectiveHandlerMapping;

/**
 * Publishes each public method of a type under its bare name, so a script's
 * rpc.setProgramState("STARTED") reaches setProgramState.
 */
public class SimpleNameHandlerMapping extends AbstractReflectiveHandlerMapping {

    @SuppressWarnings("unchecked")
    public void addHandler(Class type) throws XmlRpcException {
        String prefix = type.getName() + ".";
        registerPublicMethods(type.getName(), type);

        Map<String, Object> handlersByBareName = new HashMap<>();
        // An explicit iterator is used because it can remove each prefixed entry during the walk,
        // which a for-each loop cannot do.
        for (Iterator<Map.Entry<String, Object>> iterator = handlerMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Object> handler = iterator.next();
            if (handler.getKey().startsWith(prefix)) {
                handlersByBareName.put(handler.getKey().substring(prefix.length()), handler.getValue());
                iterator.remove();
            }
        }
        // The renamed entries are added only after the walk, because changing the map during the
        // iteration would break the iterator.
        handlerMap.putAll(handlersByBareName);
    }
}
