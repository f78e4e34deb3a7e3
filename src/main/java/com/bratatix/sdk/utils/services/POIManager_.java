/*
 * Lazily builds one shared POIManager on the application context, injects the shared APIManager_
 * and the context, then calls afterInject, which starts the first POI load. It overrides getPois
 * so the base fetch runs on a background thread through BackgroundExecutor instead of the caller's
 * thread.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.BackgroundExecutor;

public final class POIManager_ extends POIManager {

    private Context context_;
    private Object rootFragment_;

    private POIManager_(Context context) {
        context_ = context;
    }

    private POIManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static POIManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new POIManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static POIManager_ instance_;

    private void init_() {
        api = APIManager_.getInstance_(context_);
        context = context_;
        // afterInject runs only after the dependencies are set, because getPois reads api.
        afterInject();
    }

    @Override
    void getPois() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Observers are therefore notified on the background thread, and any Throwable
                    // is handed to the default uncaught exception handler.
                    POIManager_.super.getPois();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
