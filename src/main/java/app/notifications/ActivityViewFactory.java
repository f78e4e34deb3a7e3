/*
 * Creates NotificationCenterPresenter objects from three providers. The constructor and create()
 * only store the providers. Each get() asks the activity, notification center and screen size
 * providers once and passes the results to newInstance(), which calls the presenter constructor.
 * The factory keeps no reference to presenters it has built.
 */
package app.notifications;

import android.app.Activity;

import app.notifications2.NotificationCenter;

import app.utils.ScreenSize;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityViewFactory implements Factory<NotificationCenterPresenter> {
    private final Provider<Activity> activityProvider;
    private final Provider<NotificationCenter> notificationCenterProvider;
    private final Provider<ScreenSize> screenSizeProvider;

    public ActivityViewFactory(Provider<Activity> activityProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<ScreenSize> screenSizeProvider) {
        this.activityProvider = activityProvider;
        this.notificationCenterProvider = notificationCenterProvider;
        this.screenSizeProvider = screenSizeProvider;
    }

    public static ActivityViewFactory create(Provider<Activity> activityProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<ScreenSize> screenSizeProvider) {
        return new ActivityViewFactory(activityProvider, notificationCenterProvider, screenSizeProvider);
    }

    public static NotificationCenterPresenter newInstance(Activity activity, NotificationCenter notificationCenter, ScreenSize screenSize) {
        return new NotificationCenterPresenter(activity, notificationCenter, screenSize);
    }

    @Override // inject.Provider
    public NotificationCenterPresenter get() {
        // The providers are resolved left to right, so the activity is fetched first. If that
        // provider throws, the notification center and screen size providers are never asked.
        return newInstance(this.activityProvider.get(), this.notificationCenterProvider.get(), this.screenSizeProvider.get());
    }
}
