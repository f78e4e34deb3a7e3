/*
 * Fills a BratatixCardView's analytics and remote-config fields from two providers. injectMembers
 * resolves each provider and passes the value to a static setter. The setters can also be called
 * directly with ready values, for example on a view built outside the injector.
 */
package melvalio;

import ch.tcs.android.bratatix.ui.views.BratatixCardView;

import app.remoteconfig2.RemoteConfigWrapper;
import app.bratatix.BratatixAnalytics;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The setters write the analytics and config fields directly on the view.
 */
public final class BratatixCardMembersInjector implements MembersInjector<BratatixCardView> {
    private final Provider<BratatixAnalytics> analyticsManagerProvider;

    private final Provider<RemoteConfigWrapper> fbConfigValuesProvider;

    public BratatixCardMembersInjector(Provider<BratatixAnalytics> analyticsManagerProvider,
            Provider<RemoteConfigWrapper> fbConfigValuesProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.fbConfigValuesProvider = fbConfigValuesProvider;
    }

    @Override
    public void injectMembers(BratatixCardView instance) {
        // Analytics is set before config. Each injectMembers call asks both providers again, so
        // every view gets whatever they return at that time.
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
        injectFbConfigValuesProvider(instance, fbConfigValuesProvider.get());
    }

    public static void injectAnalyticsManager(final BratatixCardView instance, final BratatixAnalytics analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * The view field named fbConfigValuesProvider receives the RemoteConfigWrapper itself, not a
     * javax Provider.
     */
    public static void injectFbConfigValuesProvider(final BratatixCardView instance, final RemoteConfigWrapper fbConfigValuesProvider) {
        instance.fbConfigValuesProvider = fbConfigValuesProvider;
    }
}
