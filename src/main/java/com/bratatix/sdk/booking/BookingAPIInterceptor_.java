/*
 * Subclass that keeps one BookingAPIInterceptor per process, creating it on the first request and
 * wiring its collaborators from their own singletons.
 */
package com.bratatix.sdk.booking;

import android.content.Context;

import com.bratatix.sdk.utils.helpers.InternetConnection_;
import com.bratatix.sdk.utils.services.AuthenticationService_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookingAPIInterceptor_
    extends BookingAPIInterceptor
{

    private static BookingAPIInterceptor_ instance_;
    private Context context_;
    private Object rootFragment_;

    private BookingAPIInterceptor_(Context context) {
        context_ = context;
    }

    public static BookingAPIInterceptor_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set aside during construction and restored
            // afterwards, so setup does not report to the caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the long-lived singleton does not keep the
            // caller's Activity alive.
            instance_ = new BookingAPIInterceptor_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Getting the manager may construct it, which in turn creates its API service and sets the
        // root URL.
        apiManager = BookingAPIManager_.getInstance_(context_);
        auth = AuthenticationService_.getInstance_(context_);
        connection = InternetConnection_.getInstance_(context_);
    }

    private BookingAPIInterceptor_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
