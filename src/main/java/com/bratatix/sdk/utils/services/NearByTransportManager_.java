/*
 * Lazily builds one shared NearByTransportManager on the application context and gives it the
 * shared APIManager_ instance, which loadNearByTransports uses to fetch results; later calls
 * return the same object.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NearByTransportManager_ extends NearByTransportManager {

    private Context context_;
    private Object rootFragment_;

    private NearByTransportManager_(Context context) {
        context_ = context;
    }

    private NearByTransportManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static NearByTransportManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's; contexts passed after the
            // first call are ignored.
            instance_ = new NearByTransportManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static NearByTransportManager_ instance_;

    private void init_() {
        apiManager = APIManager_.getInstance_(context_);
    }

}
