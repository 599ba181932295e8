package com.albevan.ur.realtime.utils;

import com.albevan.ur.realtime.api.RealtimeClientListener;

/**
 * Implemented by the realtime client that the library's caller hands in.
 */
public interface RealtimeClientListenerRegistrationService {
    void addListener(RealtimeClientListener listener);

    void removeListener(RealtimeClientListener listener);
}
