package melvalio;

import ch.tcs.android.bratatix.ui.views.BratatixCardView;

import app.remoteconfig2.CardItem;
import app.bratatix.BratatixAnalytics;

import dagger.MembersInjector;

/**
 * The presenter and helper setters write the analytics and config fields directly on the view.
 */
public final class BratatixCardMembersInjector implements MembersInjector<BratatixCardView> {
    public static void injectPresenter(final BratatixCardView instance, final BratatixAnalytics analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectHelper(final BratatixCardView instance, final CardItem fbConfigValuesProvider) {
        instance.fbConfigValuesProvider = fbConfigValuesProvider;
    }
}
