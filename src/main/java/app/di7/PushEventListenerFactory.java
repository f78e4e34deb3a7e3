/*
 * Builds a PushEventListener by passing a PushTokenNotifier to
 * TCSSDKModule.providePushTokenManager. get() resolves the notifier and delegates to the static
 * provide, which returns the module's result only if it is not null.
 */
package app.di7;

import app.push2.PushEventListener;
import app.singleton2.PushTokenNotifier;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The listener is built from a PushTokenNotifier, which is fetched on every get().
 */
public final class PushEventListenerFactory implements Factory<PushEventListener> {
  private final TCSSDKModule module;

  private final Provider<PushTokenNotifier> provider;

  public PushEventListenerFactory(TCSSDKModule module, Provider<PushTokenNotifier> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The notifier is obtained before the module runs, so a failure in the provider stops the build
   * before the module is reached.
   */
  @Override
  public PushEventListener get() {
    return provide(module, provider.get());
  }

  public static PushEventListenerFactory create(TCSSDKModule module,
      Provider<PushTokenNotifier> provider) {
    return new PushEventListenerFactory(module, provider)
        ;
  }

  /**
   * The parameter named helper is the PushTokenNotifier. A null listener from the module raises
   * NullPointerException.
   */
  public static PushEventListener provide(TCSSDKModule module, PushTokenNotifier helper) {
    return Preconditions.checkNotNullFromProvides(
        module.providePushTokenManager(helper));
  }
}
