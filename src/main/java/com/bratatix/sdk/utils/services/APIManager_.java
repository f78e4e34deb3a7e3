/*
 * Provides one shared APIManager: getInstance_ builds it once from the application context and
 * wires its cache, notification, storage and log helpers. It then creates the service and sets its
 * root URL. logEvent is overridden so event logging runs on a background thread and the caller
 * returns at once.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import com.bratatix.sdk.models.common.LogRequest;
import com.bratatix.sdk.utils.cache.Cache_;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.BackgroundExecutor;

public final class APIManager_
    extends APIManager
{

    private Context context_;

    private APIManager_(Context context) {
        context_ = context;
    }

    public static APIManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new APIManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        displayNotifications = DisplayNotifications_.getInstance_(context_);
        storageManager = StorageManager_.getInstance_(context_);
        logManager = LogManager_.getInstance_(context_);
        // context must be set before APIService_ is built from it, and apiService must exist
        // before configAPI sets its root URL.
        context = context_;
        apiService = new APIService_(context);
        configAPI();
    }

    private static APIManager_ instance_;

    private Object rootFragment_;

    private APIManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    @Override
    public void logEvent(final LogRequest log) {
        // The caller's thread is not blocked; the log request is queued on the background
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    APIManager_.super.logEvent(log);
                } catch (Throwable e) {
                    // The parent logEvent already catches Exception, so only other Throwables
                    // reach this catch and go to the default uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
