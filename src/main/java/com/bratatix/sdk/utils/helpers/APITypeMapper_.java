/*
 * A lazily created single instance of APITypeMapper that keeps the application Context.
 * getInstance_ builds it on the first call and then returns the same object. No synchronization is
 * shown, so concurrent first calls are not coordinated.
 */
package com.bratatix.sdk.utils.helpers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class APITypeMapper_
    extends APITypeMapper
{

    private static APITypeMapper_ instance_;
    private Context context_;
    private Object rootFragment_;

    private APITypeMapper_(Context context) {
        this.context_ = context;
        init_();
    }

    public static APITypeMapper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is set to null while the instance is built, and the
            // previous notifier is restored right afterwards.
            OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context instead of the caller's context keeps this
            // long-lived instance from holding on to an Activity.
            instance_ = new APITypeMapper_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

    /**
     * This two-argument constructor sets only the fields and does not call init_.
     */
    private APITypeMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }
}
