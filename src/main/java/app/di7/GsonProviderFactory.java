/*
 * Builds Gson by passing a DateFormat, fetched from its provider on each get(), to the SDK
 * module's provideGson. The DateFormat is resolved first, so each Gson returned is made with
 * whatever date format that provider yields at that moment, and a null Gson from the module throws
 * in checkNotNullFromProvides.
 */
package app.di7;

import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;

import com.google.gson.Gson;

import java.text.DateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory providing Gson from the SDK module, built with the given DateFormat
 */
public final class GsonProviderFactory implements Factory<Gson> {
  private final TCSSDKModule module;

  private final javax.inject.Provider<DateFormat> dateFormatProvider;

  public GsonProviderFactory(TCSSDKModule module, javax.inject.Provider<DateFormat> dateFormatProvider) {
    this.module = module;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public Gson get() {
    return provide(module, dateFormatProvider.get());
  }

  public static GsonProviderFactory create(TCSSDKModule module,
      javax.inject.Provider<DateFormat> dateFormatProvider) {
    return new GsonProviderFactory(module, dateFormatProvider);
  }

  public static Gson provide(TCSSDKModule instance, DateFormat dateFormat) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(dateFormat));
  }
}
