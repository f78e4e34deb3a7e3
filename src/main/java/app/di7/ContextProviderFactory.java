package app.di7;

import android.content.Context;

import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory delivering the Android context provided by the SDK module
 */
public final class ContextProviderFactory implements Factory<Context> {
  private final TCSSDKModule module;

  public ContextProviderFactory(TCSSDKModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static ContextProviderFactory create(TCSSDKModule module) {
    return new ContextProviderFactory(module);
  }

  public static Context provide(TCSSDKModule instance) {
    // The context is read again from the module on every get().
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
