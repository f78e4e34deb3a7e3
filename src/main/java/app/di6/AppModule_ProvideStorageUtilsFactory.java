/*
 * Yields the ScreenSize helper by giving the graph's Context to AppModule.provideStorageUtils on
 * every get(), with no caching in this factory.
 */
package app.di6;

import android.content.Context;
import app.utils.ScreenSize;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the ScreenSize helper.
 */
public final class AppModule_ProvideStorageUtilsFactory implements Factory<ScreenSize> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideStorageUtilsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenSize get() {
    // The Context is read from its Provider on each call.
    return provideStorageUtils(module, contextProvider.get());
  }

  public static AppModule_ProvideStorageUtilsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideStorageUtilsFactory(module, contextProvider);
  }

  public static ScreenSize provideStorageUtils(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageUtils(context));
  }
}
