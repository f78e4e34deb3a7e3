package com.microsoft.appcenter.crashes;

import fw.h_2;

/**
 * Default uncaught exception handler that reports crashes and chains to the previous handler.
 */
class b_2 implements Thread.UncaughtExceptionHandler {

    /**
     * Never set to true here, so a() always keeps the previous handler.
     */
    private boolean a = false;

    /**
     * The previous default uncaught exception handler.
     */
    private Thread.UncaughtExceptionHandler b;

    void a() {

        /* Install this handler as the default one. */
        if (!a) {
            // Remembers the earlier handler so crashes still reach it after this one reports.
            b = Thread.getDefaultUncaughtExceptionHandler();
        } else {
            b = null;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The crash is handed to Crashes before chaining, so the report happens even if the next
        // handler ends the process.
        Crashes.getInstance().X(t, e);

        /* Chain to the previous handler if there is one. */
        if (b != null) {
            b.uncaughtException(t, e);
        } else {
            // With no earlier handler, h_2.a is called with 10 as the fallback path.
            h_2.a(10);
        }
    }

    void b() {
        // Restores whichever handler was current when a() ran, which may be null.
        Thread.setDefaultUncaughtExceptionHandler(b);
    }
}
