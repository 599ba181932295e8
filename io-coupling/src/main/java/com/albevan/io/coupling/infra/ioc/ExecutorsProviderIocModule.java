/*
 * Supplies single-thread executors for injection: a plain one, a scheduled one and a listening
 * one, while configure adds no bindings.
 */
package com.albevan.io.coupling.infra.ioc;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsProviderIocModule extends AbstractModule {

    @Override
    protected void configure() {

    }

    @Provides
    public ScheduledExecutorService singleThreadScheduledExecutorProvider() {
        // These provider methods are unscoped, so each injection point gets its own new executor
        // with its own thread rather than a shared one.
        return Executors.newSingleThreadScheduledExecutor();
    }

    @Provides
    public ExecutorService singleThreadExecutorProvider() {
        return Executors.newSingleThreadExecutor();
    }

    @Provides
    public ListeningExecutorService singleThreadListeningExecutorProvider() {
        // The listening decorator wraps a fresh single-thread executor, so submitted tasks return
        // futures that accept completion callbacks.
        return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }
}
