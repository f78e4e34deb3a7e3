package app.di7;

import appstate.ApplicationStateManager;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Will deliver a Factory for the application state manager of the SDK.
 */
public final class AppStateProviderFactory implements Factory<TCSApplicationStateManager> {
  private final TCSSDKModule module;

  private final javax.inject.Provider<ApplicationStateManager> delegateProvider;

  public AppStateProviderFactory(TCSSDKModule module,
      javax.inject.Provider<ApplicationStateManager> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public TCSApplicationStateManager get() {
    // The ApplicationStateManager is taken from its provider on every call, and the module builds the
    // manager from it, so this factory holds no manager.
    return provide(module, delegateProvider.get());
  }

  public static AppStateProviderFactory create(TCSSDKModule module,
      javax.inject.Provider<ApplicationStateManager> delegateProvider) {
    return new AppStateProviderFactory(module, delegateProvider);
  }

  /**
   * Static so the manager can be built from an ApplicationStateManager already at hand, without a provider.
   */
  public static TCSApplicationStateManager provide(TCSSDKModule instance, ApplicationStateManager delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationStateManager(delegate));
  }
}
