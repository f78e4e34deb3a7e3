/*
 * Builds the single shared SwissPassService instance lazily and gives it the application context
 * that the base class uses for its error toasts. Only the first call's context is used; later
 * calls return the stored instance and ignore their argument.
 */
package com.bratatix.sdk.swisspass;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SwissPassService_
    extends SwissPassService
{

    private Context context_;
    private Object rootFragment_;
    private static SwissPassService_ instance_;

    private SwissPassService_(Context context) {
        context_ = context;
    }

    private SwissPassService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static SwissPassService_ getInstance_(Context context) {
        if (instance_ == null) {
            // No view notifier is active while the singleton is being created
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the singleton does not keep a reference to
            // whichever activity first asked for it.
            instance_ = new SwissPassService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Copies the stored context into the base class field that handleError reads.
        context = context_;
    }

}
