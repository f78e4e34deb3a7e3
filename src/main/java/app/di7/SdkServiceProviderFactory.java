/*
 * Builds the AppDelegate through the SDK module's provideApplicationDelegate, feeding it a
 * LoginStateBridge that get() takes from its provider on each call.
 */
package app.di7;

import app.delegate.AppDelegate;
import app.welretor.LoginStateBridge;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkServiceProviderFactory implements Factory<AppDelegate> {
  private final TCSSDKModule module;

  private final javax.inject.Provider<LoginStateBridge> delegateProvider;

  public SdkServiceProviderFactory(TCSSDKModule module,
      javax.inject.Provider<LoginStateBridge> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public AppDelegate get() {
    return provide(module, delegateProvider.get());
  }

  public static SdkServiceProviderFactory create(TCSSDKModule module,
      javax.inject.Provider<LoginStateBridge> delegateProvider) {
    return new SdkServiceProviderFactory(module, delegateProvider);
  }

  /**
   * Static so callers holding a LoginStateBridge can build the delegate without a factory
   * instance; a null delegate from the module throws in checkNotNullFromProvides instead of being
   * returned.
   */
  public static AppDelegate provide(TCSSDKModule instance, LoginStateBridge delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationDelegate(delegate));
  }
}
