package app.di7;

import appstate.AppStateSource;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import ry.c_2;
import ry.f_2;

/**
 * Will deliver a Factory for the application state manager of the SDK.
 */
public final class AppStateProviderFactory implements c_2<TCSApplicationStateManager> {
  private final TCSSDKModule module;

  private final c10.a_2<AppStateSource> delegateProvider;

  public AppStateProviderFactory(TCSSDKModule module,
      c10.a_2<AppStateSource> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public TCSApplicationStateManager get() {
    // The AppStateSource is taken from its provider on every call, and the module builds the
    // manager from it, so this factory holds no manager.
    return provide(module, delegateProvider.get());
  }

  public static AppStateProviderFactory create(TCSSDKModule module,
      c10.a_2<AppStateSource> delegateProvider) {
    return new AppStateProviderFactory(module, delegateProvider);
  }

  /**
   * Static so the manager can be built from an AppStateSource already at hand, without a provider.
   */
  public static TCSApplicationStateManager provide(TCSSDKModule instance, AppStateSource delegate) {
    return f_2.e(instance.provideApplicationStateManager(delegate));
  }
}
