/*
 * Singleton subclass of SearchManager, built once from the application context. init_ wires in the
 * API, notification, favorite and storage managers. Two calls are moved off the caller's thread:
 * createCarSearch runs on the AndroidAnnotations BackgroundExecutor, and
 * updateSearchWithRegisteredJourney is posted to the UI thread.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class SearchManager_
        extends SearchManager {

    private Context context_;
    private Object rootFragment_;

    private static SearchManager_ instance_;

    /**
     * Created lazily on the first call; later calls return the same instance whatever context is
     * passed. The view-change notifier is cleared during construction and restored afterwards.
     */
    public static SearchManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SearchManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private SearchManager_(Context context_) {
        this.context_ = context_;
    }

    private SearchManager_(Context context_, Object rootFragment_) {
        this.context_ = context_;
        this.rootFragment_ = rootFragment_;
    }

    /**
     * Must run before any search starts; each dependency is taken from the singleton of its own
     * class.
     */
    private void init_() {
        api = APIManager_.getInstance_(context_);
        displayNotifications = DisplayNotifications_.getInstance_(context_);
        favoriteManager = FavoriteManager_.getInstance_(context_);
        storage = StorageManager_.getInstance_(context_);
    }

    @Override
    public void createCarSearch(final Journey journey) {
        // The network calls in createCarSearch run off the calling thread; the caller gets no
        // result and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SearchManager_.super.createCarSearch(journey);
                } catch (Throwable e) {
                    // Any Throwable is handed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void updateSearchWithRegisteredJourney() {
        // Runs on the UI thread with no delay, so the observer notifications from the place and
        // date setters arrive on that thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchManager_.super.updateSearchWithRegisteredJourney();
            }
        }, 0L);
    }
}
