/*
 * Wires a small Dagger-style object graph for bulletin playback by hand. The builder takes a
 * ModuleProvider, and ComponentImpl turns it into chained providers, most wrapped in DoubleCheck
 * so each hands out one cached instance per component. The component fills a DalnoNorModule
 * directly and creates three kinds of subcomponent for BulletinFragment, PushSettingsFragment and
 * SyreMexCardViewImpl. Each subcomponent keeps a reference to its parent and reads the parent's
 * providers, so injected objects share the parent's playback controller and analytics tracker.
 * Only CardViewSubcomponent adds providers of its own.
 */
package app.bulletins.inject;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.player.bulletin.BulletinPlaybackController;
import app.resources3.MediaPlayer;
import app.bulletins.presenter.BulletinsPresenter;
import audio.notification.DalnoNorNotifications;
import syremex.injection.SyreMexCardViewInjector;
import dalnonor.DalnoNorModuleMembersInjector;
import bulletins.analytics.BulletinsAnalytics;
import bulletins.analytics.BulletinsAnalyticsFactory;
import ch.valneza.dalnonor.ui.push.PushSettingsFragment;
import ch.valneza.dalnonor.ui.push.PushSettingsFragmentMembersInjector;
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule;
import ch.tcs.android.audiobulletinsmodule.presentation.view.impl.SyreMexCardViewImpl;
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import app.modules.TcsModuleBaseMembersInjector;
import links.LinksPresenter;
import bulletin.BulletinFragment;
import screens.BulletinsFragmentMembersInjector;
import analytics.AnalyticsTracker;
import app.di11.ModuleProvider;
import app.di11.NavigatorFactory;

import app.screen.AnalyticsTrackerFactory;
import app.screen.ApplicationStateComponentFactory;
import app.screen.ApplicationStateManagerFactory;
import app.screen.BulletinsPresenterFactory;
import app.screen.ComponentModule;
import app.screen.ComponentsProviderFactory;
import app.screen.ContextFactory;
import app.screen.FragmentModule;
import app.screen.MediaPlayerFactory;
import app.screen.NetworkModule;
import app.screen.PlaybackControllerFactory;
import app.screen.TCSAnalyticsTrackerFactory;

public final class DalnoNorComponent2 {
    /**
     * Public entry point: the constructors are private, so a component is only obtainable as
     * builder().setModule(...).build().
     */
    public static DalnoNorComponent2.Builder builder() {
        return new DalnoNorComponent2.Builder();
    }

    public static final class Builder {
        /**
         * Stays null until setModule is called; build checks it before use.
         */
        private ModuleProvider module;

        private Builder() {
        }

        public Builder setModule(ModuleProvider module) {
            // A null argument fails here rather than later inside a factory; returning this allows
            // chained calls.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DalnoNorComponent build() {
            // Fails when setModule was never called, so a component is never built without its
            // module.
            Preconditions.checkBuilderRequirement(module, ModuleProvider.class);
            // Each build call makes a separate ComponentImpl, and DoubleCheck caches live per
            // instance, so two built components share no singletons.
            return new DalnoNorComponent2.ComponentImpl(module);
        }
    }

    private static final class ComponentImpl implements DalnoNorComponent {
        /**
         * Same object as this, handed to every subcomponent so they can reach the parent's
         * providers.
         */
        private final DalnoNorComponent2.ComponentImpl selfRef = this;
        private Provider<TCSComponentsProvider> componentsProvider;
        private Provider<MediaPlayer> mediaPlayerProvider;
        private Provider<TCSAnalyticsTracker> tcsAnalyticsTrackerProvider;
        private Provider<BulletinsAnalytics> bulletinsAnalyticsProvider;
        private Provider<AnalyticsTracker> analyticsTrackerProvider;
        private Provider<BulletinPlaybackController> playbackControllerProvider;
        private Provider<Context> contextProvider;
        private Provider<TCSApplicationStateManager> applicationStateManagerProvider;
        private Provider<TCSApplicationStateComponent> applicationStateComponentProvider;

        /**
         * Providers are assigned only in initialize, so every one is set before any inject or
         * create method can run.
         */
        private ComponentImpl(ModuleProvider module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ModuleProvider module) {
            // Assignment order follows dependencies: each factory takes the already-assigned
            // provider fields as arguments, so componentsProvider must exist before the tracker at
            // 90 and the state component at 96 capture it; reordering would pass null. DoubleCheck
            // makes the first get call the factory and returns that same object afterwards.
            this.componentsProvider = DoubleCheck.provider(ComponentsProviderFactory.create(module));
            this.mediaPlayerProvider = DoubleCheck.provider(MediaPlayerFactory.create(module));
            this.tcsAnalyticsTrackerProvider = DoubleCheck.provider(TCSAnalyticsTrackerFactory.create(module, componentsProvider));
            // Not wrapped in DoubleCheck, so each get goes back to the factory; in practice it is
            // read through the cached analyticsTrackerProvider, which asks for it once.
            this.bulletinsAnalyticsProvider = BulletinsAnalyticsFactory.create(tcsAnalyticsTrackerProvider);
            this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(module, bulletinsAnalyticsProvider));
            // Longest dependency chain: playback controller ← media player and analytics tracker ←
            // bulletins analytics ← TCS tracker ← components provider, all resolved lazily on the
            // first get.
            this.playbackControllerProvider = DoubleCheck.provider(PlaybackControllerFactory.create(module, mediaPlayerProvider, analyticsTrackerProvider));
            this.contextProvider = DoubleCheck.provider(ContextFactory.create(module));
            this.applicationStateManagerProvider = DoubleCheck.provider(ApplicationStateManagerFactory.create(module));
            this.applicationStateComponentProvider = DoubleCheck.provider(ApplicationStateComponentFactory.create(module, componentsProvider));
        }

        @Override
        public BulletinsComponentInjector createModuleInjector(FragmentModule module) {
            // Each call returns a new subcomponent, but all of them read the same cached parent
            // providers.
            Preconditions.checkNotNull(module);
            return new FragmentSubcomponent(selfRef, module);
        }

        @Override
        public PushSettingsInjector createPushSettingsInjector(NetworkModule network) {
            Preconditions.checkNotNull(network);
            return new PushSettingsSubcomponent(selfRef, network);
        }

        @Override
        public CardViewInjector createCardViewInjector(NavigatorFactory navigatorFactory) {
            Preconditions.checkNotNull(navigatorFactory);
            return new CardViewSubcomponent(selfRef, navigatorFactory);
        }

        /**
         * Not cached: every call builds a new DalnoNorNotifications around the shared context,
         * application state manager and playback controller.
         */
        private DalnoNorNotifications createNotifications() {
            return new DalnoNorNotifications(contextProvider.get(), applicationStateManagerProvider.get(), playbackControllerProvider.get());
        }

        /**
         * The base-class field is set first, then the DalnoNorModule fields; both
         * componentsProvider.get calls return the same cached object.
         */
        private DalnoNorModule injectModule(DalnoNorModule instance) {
            TcsModuleBaseMembersInjector.injectComponentsProvider(instance, componentsProvider.get());
            DalnoNorModuleMembersInjector.injectComponentsProvider(instance, componentsProvider.get());
            DalnoNorModuleMembersInjector.injectPlaybackController(instance, playbackControllerProvider.get());
            // A fresh notifications object is made on every injection, so injecting the same
            // module twice replaces the earlier one.
            DalnoNorModuleMembersInjector.injectNotifications(instance, createNotifications());
            return instance;
        }

        @Override
        public void inject(DalnoNorModule module) {
            injectModule(module);
        }
    }

    /**
     * Has no providers of its own; every dependency comes from the parent component.
     */
    private static final class FragmentSubcomponent implements BulletinsComponentInjector {
        private final DalnoNorComponent2.ComponentImpl componentImpl;
        private final DalnoNorComponent2.FragmentSubcomponent selfRef = this;

        private FragmentSubcomponent(DalnoNorComponent2.ComponentImpl componentImpl, FragmentModule module) {
            this.componentImpl = componentImpl;
        }

        private BulletinFragment injectFragment(BulletinFragment instance) {
            // Playback controller and tracker are the parent's cached instances, the same ones
            // DalnoNorModule receives.
            BulletinsFragmentMembersInjector.injectPlaybackController(instance, componentImpl.playbackControllerProvider.get());
            BulletinsFragmentMembersInjector.injectAnalyticsTracker(instance, componentImpl.analyticsTrackerProvider.get());
            return instance;
        }

        @Override
        public void inject(BulletinFragment bulletinsFragment) {
            injectFragment(bulletinsFragment);
        }
    }

    private static final class PushSettingsSubcomponent implements PushSettingsInjector {
        private final DalnoNorComponent2.ComponentImpl componentImpl;
        private final DalnoNorComponent2.PushSettingsSubcomponent selfRef = this;

        private PushSettingsSubcomponent(DalnoNorComponent2.ComponentImpl componentImpl, NetworkModule network) {
            this.componentImpl = componentImpl;
        }

        /**
         * Fills the fragment's presenter slot with the parent's shared AnalyticsTracker instance.
         */
        private PushSettingsFragment injectFragment(PushSettingsFragment instance) {
            PushSettingsFragmentMembersInjector.injectPresenter(instance, componentImpl.analyticsTrackerProvider.get());
            return instance;
        }

        @Override
        public void inject(PushSettingsFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Unlike the other subcomponents, it owns providers, cached per subcomponent: each
     * createCardViewInjector call yields its own LinksPresenter and BulletinsPresenter.
     */
    private static final class CardViewSubcomponent implements CardViewInjector {
        private final DalnoNorComponent2.ComponentImpl componentImpl;
        private final DalnoNorComponent2.CardViewSubcomponent selfRef = this;
        private Provider<LinksPresenter> navigatorProvider;
        private Provider<BulletinsPresenter> bulletinsPresenterProvider;

        @SuppressWarnings("unchecked")
        private CardViewSubcomponent(DalnoNorComponent2.ComponentImpl componentImpl, final NavigatorFactory navigatorFactory) {
            this.componentImpl = componentImpl;
            initialize(navigatorFactory);
        }

        /**
         * navigatorProvider must be assigned before bulletinsPresenterProvider, because the
         * presenter factory captures it.
         */
        private void initialize(final NavigatorFactory navigatorFactory) {
            this.navigatorProvider = DoubleCheck.provider(ComponentModule.create(navigatorFactory));
            // The presenter factory gets navigatorFactory directly, the local cached navigator,
            // and the parent's application state component and playback controller; DoubleCheck
            // makes all views injected through this injector share one presenter.
            this.bulletinsPresenterProvider = DoubleCheck.provider(BulletinsPresenterFactory.create(navigatorFactory, navigatorProvider, componentImpl.applicationStateComponentProvider, componentImpl.playbackControllerProvider));
        }

        private SyreMexCardViewImpl injectView(SyreMexCardViewImpl instance) {
            // The first injection creates the presenter and its navigator; later injections
            // through the same injector reuse both.
            SyreMexCardViewInjector.injectPresenter(instance, bulletinsPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(SyreMexCardViewImpl view) {
            injectView(view);
        }
    }
}
