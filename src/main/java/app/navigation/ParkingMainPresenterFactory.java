/*
 * Builds a ParkingNavigator tied to a ParkingMainActivity and a ParkingAnalyticsTracker. get()
 * resolves both from their providers when it is called and passes them to newPresenter, which
 * constructs a new navigator each time.
 */
package app.navigation;

import app.parking.map2.ParkingAnalyticsTracker;
import javax.inject.Provider;
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity;
import dagger.internal.Factory;

public final class ParkingMainPresenterFactory implements Factory<ParkingNavigator> {
    private final Provider<ParkingMainActivity> activityProvider;
    private final Provider<ParkingAnalyticsTracker> analyticsTrackerProvider;

    public ParkingMainPresenterFactory(Provider<ParkingMainActivity> activityProvider,
                              Provider<ParkingAnalyticsTracker> analyticsTrackerProvider) {
        this.activityProvider = activityProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ParkingMainPresenterFactory create(Provider<ParkingMainActivity> activityProvider,
                                    Provider<ParkingAnalyticsTracker> analyticsTrackerProvider) {
        return new ParkingMainPresenterFactory(activityProvider, analyticsTrackerProvider);
    }

    public static ParkingNavigator newPresenter(ParkingMainActivity activity,
                                         ParkingAnalyticsTracker analyticsTracker) {
        return new ParkingNavigator(activity, analyticsTracker);
    }

    @Override
    public ParkingNavigator get() {
        // The activity is fetched on each get() rather than at construction, so the navigator
        // receives whatever ParkingMainActivity the provider yields at the moment get() runs.
        return newPresenter(activityProvider.get(), analyticsTrackerProvider.get());
    }
}
