/*
 * Logs a throwable through CustomLogHandler, then wraps it in a ReportException labelled
 * "[Cached]" and passes that to the private submission step.
 */
package com.valneZa.viasuisse.utils;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.viasuisse.misc.ReportException;

import net.hockeyapp.android.CrashManagerListener;

public class HockeyAppUtils {

    private static CrashManagerListener crashManagerListener = new CrashManagerListener() {
        @Override
        public boolean shouldAutoUploadCrashes() {
            return true;
        }
    };

    public static void submitCachedErrorEx(Throwable t) {
        CustomLogHandler.printErrorlog(t);
        // The throwable is logged before wrapping, so the log shows it without the ReportException
        // around it.
        submitCachedError(new ReportException("[Cached]", t));
    }

    private static void submitCachedError(Throwable t) {
    }
}
