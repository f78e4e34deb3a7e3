/*
 * Lazily builds one shared LogManager on the application context and fills its api and
 * searchManager fields from the shared APIManager_ and SearchManager_ instances; every later call
 * returns that same object.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LogManager_ extends LogManager {

    private Context context_;
    private Object rootFragment_;

    private LogManager_(Context context) {
        context_ = context;
    }

    private LogManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static LogManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is detached while the instance is built and
            // injected, then put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LogManager_(context.getApplicationContext());
            // Dependencies are injected after instance_ is set but before it is returned to the
            // first caller.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Set once on the first call; the context passed to any later call is ignored.
     */
    private static LogManager_ instance_;

    private void init_() {
        api = APIManager_.getInstance_(context_);
        searchManager = SearchManager_.getInstance_(context_);
    }

}
