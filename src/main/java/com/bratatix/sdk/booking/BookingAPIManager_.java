/*
 * Keeps one BookingAPIManager per process and, on the first request, wires its collaborators, most
 * of them from their own singletons.
 */
package com.bratatix.sdk.booking;

import android.content.Context;

import com.bratatix.sdk.utils.cache.Cache_;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.CommonService_;
import com.bratatix.sdk.utils.services.LogManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookingAPIManager_
    extends BookingAPIManager
{

    private static BookingAPIManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private BookingAPIManager_(Context context) {
        context_ = context;
    }

    public static BookingAPIManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Built on the application context, so the shared instance does not hold on to the
            // Activity that asks for it.
            instance_ = new BookingAPIManager_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        displayNotifications = DisplayNotifications_.getInstance_(context_);
        storageManager = StorageManager_.getInstance_(context_);
        logManager = LogManager_.getInstance_(context_);
        commonService = CommonService_.getInstance_(context_);
        bookingService = BookingService_.getInstance_(context_);
        // Sets the parent's context field, which the Bratatix Fleet offers use to resolve display
        // names.
        context = context_;
        // Unlike the other collaborators, the API service is created fresh for this instance, and
        // only after the context is assigned.
        bookingApiService = new BookingAPIService_(context);
        // Must come last: configAPI calls setRootUrl on bookingApiService, which stays null until
        // the line above has run.
        configAPI();
    }

    private BookingAPIManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
