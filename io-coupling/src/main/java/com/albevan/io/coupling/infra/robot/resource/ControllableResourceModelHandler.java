/*
 * A singleton ToolIOInterfaceController that receives tool I/O interface control events. It
 * forwards each grant or pending revocation to every registered listener, in the set's iteration
 * order.
 */
package com.albevan.io.coupling.infra.robot.resource;

import com.google.inject.Singleton;
import com.ur.urcap.api.domain.resource.tooliointerface.control.ToolIOInterfaceControlEvent;
import com.ur.urcap.api.domain.resource.tooliointerface.control.ToolIOInterfaceController;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@Singleton
public class ControllableResourceModelHandler implements ToolIOInterfaceController {

    /**
     * Because this is a copy-on-write set, listeners added or cleared during a dispatch do not
     * disturb the loop in progress, and a listener added twice is kept once.
     */
    private final Set<ToolIoInterfaceControllerListener> _listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onControlGranted(ToolIOInterfaceControlEvent event) {
        for (ToolIoInterfaceControllerListener listener : _listeners) {
            listener.onControlGranted(event);
        }
    }

    @Override
    public void onControlToBeRevoked(ToolIOInterfaceControlEvent event) {
        for (ToolIoInterfaceControllerListener listener : _listeners) {
            listener.onControlToBeRevoked(event);
        }
    }

    public void addListener(ToolIoInterfaceControllerListener listener) {
        this._listeners.add(listener);
    }

    /**
     * Drops every listener at once; there is no way to remove a single one.
     */
    public void removeListeners() {
        this._listeners.clear();
    }
}
