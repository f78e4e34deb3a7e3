package app.di.module;

import app.combined.LocalizedUrlRequest;
import app.network2.CallbackHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallbackHandlerFactory implements Factory<CallbackHandler> {
  private final AppModule module;
  private final Provider<LocalizedUrlRequest> serviceProvider;

  public CallbackHandlerFactory(AppModule module, Provider<LocalizedUrlRequest> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CallbackHandler get() {
    return provideService(module, serviceProvider.get());
  }

  public static CallbackHandlerFactory create(AppModule module, Provider<LocalizedUrlRequest> serviceProvider) {
    return new CallbackHandlerFactory(module, serviceProvider);
  }

  public static CallbackHandler provideService(AppModule instance, LocalizedUrlRequest service) {
    return Preconditions.checkNotNullFromProvides(instance.provideService(service));
  }
}
