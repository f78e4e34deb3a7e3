/*
 * A Dagger factory that builds the BulletinsPresenter through NavigatorFactory.createPresenter
 * from three provided objects: a LinksPresenter for navigation, the application state component
 * and the bulletin playback controller.
 */
package app.screen;

import app.bulletins.presenter.BulletinsPresenter;
import app.di11.NavigatorFactory;
import app.player.bulletin.BulletinPlaybackController;
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import links.LinksPresenter;

/**
 * Provides the bulletins card's presenter.
 */
public final class BulletinsPresenterFactory implements Factory<BulletinsPresenter> {
    private final NavigatorFactory module;
    /**
     * Supplies a LinksPresenter, which createPresenter takes as its navigator.
     */
    private final Provider<LinksPresenter> navigatorProvider;
    private final Provider<TCSApplicationStateComponent> applicationStateProvider;
    private final Provider<BulletinPlaybackController> playbackControllerProvider;

    public BulletinsPresenterFactory(NavigatorFactory module, Provider<LinksPresenter> navigatorProvider, Provider<TCSApplicationStateComponent> applicationStateProvider, Provider<BulletinPlaybackController> playbackControllerProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.applicationStateProvider = applicationStateProvider;
        this.playbackControllerProvider = playbackControllerProvider;
    }

    public static BulletinsPresenterFactory create(NavigatorFactory module, Provider<LinksPresenter> navigatorProvider, Provider<TCSApplicationStateComponent> applicationStateProvider, Provider<BulletinPlaybackController> playbackControllerProvider) {
        return new BulletinsPresenterFactory(module, navigatorProvider, applicationStateProvider, playbackControllerProvider);
    }

    @Override
    public BulletinsPresenter get() {
        // The three providers are resolved in field order on every get, then passed to the module;
        // a null presenter throws NullPointerException, and a new presenter results each time
        // unless the module returns a shared one.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(navigatorProvider.get(), applicationStateProvider.get(), playbackControllerProvider.get()));
    }
}
