/*
 * A dependency-injection factory. get() asks its provider for a BaseHandlerUtils on every call and
 * passes it to newInstance, which calls the constructor, so each get yields a separate dispatcher.
 * create only wraps the provider. newInstance lets code that already holds the utilities skip the
 * provider.
 */
package app.dashboard;

import ch.tcs.android.tcsframework.misc.ui.BaseHandlerUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the DashboardStateDispatcher, which posts dashboard state through the handler utilities.
 */
public final class DashboardStateDispatcherFactory implements Factory<DashboardStateDispatcher> {
  private final Provider<BaseHandlerUtils> handlerUtilsProvider;

  public DashboardStateDispatcherFactory(Provider<BaseHandlerUtils> handlerUtilsProvider) {
    this.handlerUtilsProvider = handlerUtilsProvider;
  }

  @Override
  public DashboardStateDispatcher get() {
    // The provider is read here, not in the constructor, so the utilities are looked up only when
    // a dispatcher is actually requested.
    return newInstance(handlerUtilsProvider.get());
  }

  public static DashboardStateDispatcherFactory create(Provider<BaseHandlerUtils> handlerUtilsProvider) {
    return new DashboardStateDispatcherFactory(handlerUtilsProvider);
  }

  public static DashboardStateDispatcher newInstance(BaseHandlerUtils handlerUtils) {
    return new DashboardStateDispatcher(handlerUtils);
  }
}
