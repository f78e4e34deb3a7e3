/*
 * Process-wide singleton subclass that fills the manager's dependencies from their own singletons
 * and moves monitor registration and unregistration off the caller's thread onto
 * BackgroundExecutor.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.BackgroundExecutor;

public final class FavoriteManager_
        extends FavoriteManager {

    private Context context_;
    private Object rootFragment_;

    private static FavoriteManager_ instance_;

    private FavoriteManager_(Context context) {
        context_ = context;
    }

    private FavoriteManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The instance is created lazily with the application context, so the singleton does not hold
     * on to the Activity or Service that first asked for it.
     */
    public static FavoriteManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is swapped out during construction and restored
            // afterwards, leaving the caller's notifier unchanged.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new FavoriteManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        storageManager = StorageManager_.getInstance_(context_);
        apiManager = APIManager_.getInstance_(context_);
        searchManager = SearchManager_.getInstance_(context_);
        // context is set before afterInject because channel creation reads it.
        context = context_;
        afterInject();
    }

    @Override
    public void registerJourneyToMonitor(final Journey journey) {
        // The parent method returns at once from the caller's view; registration and storing the
        // monitor id happen later on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FavoriteManager_.super.registerJourneyToMonitor(journey);
                } catch (Throwable e) {
                    // The parent method already catches Exception, so only other Throwables, such
                    // as Errors, reach the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void unregisterMonitoredJourney(final String monitorJourneyObjectId) {
        // The unregister request runs in the background, so removeRegisteredJourney has already
        // cleared local state before the server is contacted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FavoriteManager_.super.unregisterMonitoredJourney(monitorJourneyObjectId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
