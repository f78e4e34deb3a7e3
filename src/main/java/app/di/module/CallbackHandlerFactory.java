/*
 * Supplies CallbackHandler by passing a LocalizedUrlRequest, fetched from its provider on every
 * get(), to AppModule.provideCallbackHandler. Only the module and the provider are stored, so each
 * get repeats both the lookup and the module call.
 */
package app.di.module;

import app.combined.LocalizedUrlRequest;
import app.network2.CallbackHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallbackHandlerFactory implements Factory<CallbackHandler> {
  private final AppModule module;
  private final Provider<LocalizedUrlRequest> localizedUrlRequestProvider;

  public CallbackHandlerFactory(AppModule module, Provider<LocalizedUrlRequest> localizedUrlRequestProvider) {
    this.module = module;
    this.localizedUrlRequestProvider = localizedUrlRequestProvider;
  }

  @Override
  public CallbackHandler get() {
    return provideCallbackHandler(module, localizedUrlRequestProvider.get());
  }

  public static CallbackHandlerFactory create(AppModule module, Provider<LocalizedUrlRequest> localizedUrlRequestProvider) {
    return new CallbackHandlerFactory(module, localizedUrlRequestProvider);
  }

  public static CallbackHandler provideCallbackHandler(AppModule instance, LocalizedUrlRequest localizedUrlRequest) {
    // A null from provideCallbackHandler stops injection here with a NullPointerException instead
    // of reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCallbackHandler(localizedUrlRequest));
  }
}
