/*
 * Supplies OngoingParkingManager objects to Dagger from three dependencies: a time formatter, a
 * notification scheduler and an activity-recognition manager. The factory holds a Provider for
 * each. get() resolves them left to right and hands the values to the static newInstance, which
 * calls the manager's constructor. create() is a static wrapper around the factory constructor.
 */
package app.viewmodel3;

import app.parking.map2.ParkingTimeFormatter;
import app.parking3.ActivityRecognitionManager;
import app.parking3.ParkingNotificationScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<OngoingParkingManager> {
    private final Provider<ParkingTimeFormatter> timeFormatterProvider;

    private final Provider<ParkingNotificationScheduler> notificationSchedulerProvider;

    private final Provider<ActivityRecognitionManager> activityRecognitionManagerProvider;

    public ServiceFactory(
            Provider<ParkingTimeFormatter> timeFormatterProvider,
            Provider<ParkingNotificationScheduler> notificationSchedulerProvider,
            Provider<ActivityRecognitionManager> activityRecognitionManagerProvider
    ) {
        this.timeFormatterProvider = timeFormatterProvider;
        this.notificationSchedulerProvider = notificationSchedulerProvider;
        this.activityRecognitionManagerProvider = activityRecognitionManagerProvider;
    }

    public static ServiceFactory create(
            Provider<ParkingTimeFormatter> timeFormatterProvider,
            Provider<ParkingNotificationScheduler> notificationSchedulerProvider,
            Provider<ActivityRecognitionManager> activityRecognitionManagerProvider
    ) {
        return new ServiceFactory(timeFormatterProvider, notificationSchedulerProvider, activityRecognitionManagerProvider);
    }

    public static OngoingParkingManager newInstance(
            ParkingTimeFormatter timeFormatter,
            ParkingNotificationScheduler notificationScheduler,
            ActivityRecognitionManager activityRecognitionManager) {
        return new OngoingParkingManager(timeFormatter, notificationScheduler, activityRecognitionManager);
    }

    @Override
    public OngoingParkingManager get() {
        // A new manager is built on every call, so any sharing of one instance has to come from
        // how this binding is scoped, not from the factory.
        return newInstance(timeFormatterProvider.get(), notificationSchedulerProvider.get(), activityRecognitionManagerProvider.get());
    }
}
