/*
 * A process-wide executor: a lazily created singleton holds a fixed pool of three threads, and
 * runAsync queues each Runnable to run on one of them.
 */
package com.valneZa.viasuisse.managers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncManager {

    private Executor executor;

    /**
     * The holder class is initialised only on the first getInstance call, which gives lazy,
     * thread-safe creation without explicit locking.
     */
    private static class SingletonHolder {
        private static final AsyncManager INSTANCE = new AsyncManager();
    }

    public static AsyncManager getInstance() {
        return AsyncManager.SingletonHolder.INSTANCE;
    }

    private AsyncManager() {
        executor = Executors.newFixedThreadPool(3);
    }

    public void runAsync(Runnable runnable) {
        executor.execute(runnable);
    }
}
