/*
 * Builder and component for the bratatix module. module() supplies ModuleServices, build() creates
 * BratatixComponentImpl, and that component fills the module's fields on inject and hands out a
 * card injector. All of its dependencies come from lazily created, single-instance providers that
 * share the same ModuleServices.
 */
package bratatix.listeners;

import app.bratatix.BratatixAnalytics;
import app.bratatix.BratatixPushHandler;
import app.components.ModuleServices;
import app.remoteconfig2.RemoteConfigWrapper;
import ch.tcs.android.bratatix.BratatixModule;
import ch.tcs.android.bratatix.ui.views.BratatixCardView;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import melvalio.BratatixCardMembersInjector;

/**
 * Builds the journey planner module's component from its {@link ModuleServices}: it injects the
 * module when the module hands itself over, and each card view through its card injector.
 */
public final class ComponentBuilder {
  private ModuleServices moduleServices;

  private ComponentBuilder() {
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  public ComponentBuilder module(ModuleServices moduleServices) {
    // A null argument throws here rather than at build time.
    this.moduleServices = Preconditions.checkNotNull(moduleServices);
    return this;
  }

  public BratatixModuleListener build() {
    // Throws IllegalStateException when module() was never called.
    Preconditions.checkBuilderRequirement(moduleServices, ModuleServices.class);
    return new BratatixComponentImpl(moduleServices);
  }

  private static final class BratatixComponentImpl implements BratatixModuleListener {
    private final Provider<TCSComponentsProvider> componentsProvider;

    private final Provider<BratatixAnalytics> analytics;

    private final Provider<BratatixPushHandler> pushHandler;

    private final Provider<RemoteConfigWrapper> remoteConfig;

    private final BratatixCardMembersInjector cardInjector;

    private BratatixComponentImpl(final ModuleServices moduleServices) {
      // DoubleCheck creates the value on the first get() and returns that same instance
      // afterwards, so initModule runs once per component.
      this.componentsProvider = DoubleCheck.provider(
          () -> TCSSDK.Companion.getInstance().initModule(moduleServices.getModuleId()));
      // Creating analytics first pulls componentsProvider, so the first request for analytics also
      // triggers the module's initialization.
      this.analytics = DoubleCheck.provider(() -> new BratatixAnalytics(
          moduleServices.provideAnalyticsTracker(componentsProvider.get()), moduleServices.getModuleId()));
      this.pushHandler = DoubleCheck.provider(() -> new BratatixPushHandler(moduleServices.getContext()));
      this.remoteConfig = DoubleCheck.provider(() -> new RemoteConfigWrapper(
          moduleServices.provideRemoteConfig(moduleServices.getContext())));
      // The card injector shares the analytics and remote-config providers, so cards and the
      // module see one instance of each.
      this.cardInjector = new BratatixCardMembersInjector(analytics, remoteConfig);
    }

    @Override
    public void inject(BratatixModule module) {
      // A null module is ignored without error.
      if (module == null) {
        return;
      }
      module.tcsComponentsProvider = componentsProvider.get();
      module.bratatixSDKManager = pushHandler.get();
      module.bratatixAnalyticsManager = analytics.get();
    }

    @Override
    public BratatixCardListener getInjector() {
      // Each call returns a new method reference, and all of them delegate to the one
      // cardInjector.
      return cardInjector::injectMembers;
    }
  }
}
