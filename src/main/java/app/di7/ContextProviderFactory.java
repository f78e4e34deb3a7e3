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
    // The context comes from the module's getContext(), not a provide method, and is read again on
    // every get().
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
