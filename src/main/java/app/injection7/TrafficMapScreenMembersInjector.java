package app.injection7;

import androidx.lifecycle.a1_2;

import app.preferences2.TrafficPreferences;
import dagger.MembersInjector;

public final class TrafficMapScreenMembersInjector implements MembersInjector<TrafficMapScreen> {
    /**
     * Assigns the field directly, so it must be accessible from this package.
     */
    public static void injectHandler(TrafficMapScreen instance, TrafficPreferences handler) {
        instance.trafficPreferences = handler;
    }

    public static void injectFactory(TrafficMapScreen instance, a1_2.b_2 factory) {
        instance.viewModelFactory = factory;
    }
}
