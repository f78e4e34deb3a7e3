/*
 * Supplies one BookingService per process, created on first request and given the StorageManager
 * instance for the same context.
 */
package com.bratatix.sdk.booking;

import android.content.Context;

import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookingService_
    extends BookingService
{

    private static BookingService_ instance_;
    private Context context_;
    private Object rootFragment_;

    private BookingService_(Context context) {
        context_ = context;
    }

    private BookingService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BookingService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is cleared while the service is built, so nothing created
            // here registers with an activity that is starting, and it is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so the long-lived instance
            // does not hold an activity.
            instance_ = new BookingService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        storageManager = StorageManager_.getInstance_(context_);
    }

}
