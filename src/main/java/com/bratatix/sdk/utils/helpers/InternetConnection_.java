/*
 * Supplies one lazily created InternetConnection bound to the application context and wires its
 * dependencies. getInstance_ builds the object with the view-change notifier temporarily cleared.
 * init_ then fills context and fetches the shared DisplayNotifications_, so toasts from
 * isAvailable go through the UI-thread wrapper.
 */
package com.bratatix.sdk.utils.helpers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class InternetConnection_
    extends InternetConnection
{

    private Context context_;
    private Object rootFragment_;
    private static InternetConnection_ instance_;

    private InternetConnection_(Context context) {
        context_ = context;
    }

    private InternetConnection_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    // Only the first call's context matters; later calls return the cached instance unchanged.
    public static InternetConnection_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            InternetConnection_ instance = new InternetConnection_(context.getApplicationContext());
            instance_ = instance;
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Pulls in the DisplayNotifications_ singleton, creating it first from the same context if
        // it does not exist yet.
        displayNotifications = DisplayNotifications_.getInstance_(context_);
        context = context_;
    }

}
