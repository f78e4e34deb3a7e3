/*
 * Supplies one shared APIInterceptor: getInstance_ builds it once and fills its service fields
 * from the other singletons. Later calls return that same object.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import com.bratatix.sdk.utils.helpers.InternetConnection_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class APIInterceptor_
    extends APIInterceptor
{

    private Context context_;

    private APIInterceptor_(Context context) {
        context_ = context;
    }

    public static APIInterceptor_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is set to null for the duration of init_ and then put back,
            // so the caller's notifier is unchanged afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's context, so the long-lived
            // singleton does not hold on to a short-lived context such as an activity.
            instance_ = new APIInterceptor_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        apiManager = APIManager_.getInstance_(context_);
        auth = AuthenticationService_.getInstance_(context_);
        connection = InternetConnection_.getInstance_(context_);
    }

    private static APIInterceptor_ instance_;

    private Object rootFragment_;

    private APIInterceptor_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
