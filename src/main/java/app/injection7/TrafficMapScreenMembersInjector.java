/*
 * Sets a TrafficFilterDialogFragment's dependencies by direct field assignment, one static method
 * per field, so trafficPreferences and viewModelFactory must be accessible from this package.
 */
package app.injection7;

import androidx.lifecycle.ViewModelProvider;

import app.preferences2.TrafficPreferences;

public final class TrafficMapScreenMembersInjector {
    public static void injectHandler(TrafficFilterDialogFragment instance, TrafficPreferences handler) {
        instance.trafficPreferences = handler;
    }

    public static void injectFactory(TrafficFilterDialogFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
