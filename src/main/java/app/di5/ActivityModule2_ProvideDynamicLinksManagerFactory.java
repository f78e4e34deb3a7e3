/*
 * Adapts a DynamicLinkRouter into the DeepLinkHandler that consumers of ActivityModule2 ask for.
 * get() pulls the router from its provider and runs it through the module method. The static
 * create and provideDynamicLinksManager let callers build the factory or call the mapping without
 * repeating the wiring.
 */
package app.di5;

import app.bulletins.link.DeepLinkHandler;
import app.deeplink.DynamicLinkRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the DynamicLinkRouter on as the DeepLinkHandler.
 */
public final class ActivityModule2_ProvideDynamicLinksManagerFactory implements Factory<DeepLinkHandler> {
  private final ActivityModule2 module;
  private final Provider<DynamicLinkRouter> dynamicLinksManagerProvider;

  public ActivityModule2_ProvideDynamicLinksManagerFactory(ActivityModule2 module, Provider<DynamicLinkRouter> dynamicLinksManagerProvider) {
    this.module = module;
    this.dynamicLinksManagerProvider = dynamicLinksManagerProvider;
  }

  @Override
  public DeepLinkHandler get() {
    return provideDynamicLinksManager(module, dynamicLinksManagerProvider.get());
  }

  public static ActivityModule2_ProvideDynamicLinksManagerFactory create(ActivityModule2 module, Provider<DynamicLinkRouter> dynamicLinksManagerProvider) {
    return new ActivityModule2_ProvideDynamicLinksManagerFactory(module, dynamicLinksManagerProvider);
  }

  /**
   * The module's result is checked, and a null throws NullPointerException instead of reaching an
   * injected field.
   */
  public static DeepLinkHandler provideDynamicLinksManager(ActivityModule2 instance, DynamicLinkRouter dynamicLinksManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicLinksManager(dynamicLinksManager));
  }
}
