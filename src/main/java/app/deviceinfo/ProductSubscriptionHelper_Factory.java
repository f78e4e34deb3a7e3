/*
 * A dependency-injection factory that feeds a StringResources into ProductSubscriptionHelper's
 * constructor. get() reads the provider and calls newInstance; create only stores the provider.
 * newInstance lets callers that already hold string resources bypass it.
 */
package app.deviceinfo;

import app.strings2.StringResources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a ProductSubscriptionHelper on each get().
 */
public final class ProductSubscriptionHelper_Factory implements Factory<ProductSubscriptionHelper> {
  private final Provider<StringResources> stringResourcesProvider;

  public ProductSubscriptionHelper_Factory(Provider<StringResources> stringResourcesProvider) {
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public ProductSubscriptionHelper get() {
    // The provider is consulted on every get, so whether helpers share one StringResources follows
    // that binding's scope.
    return newInstance(stringResourcesProvider.get());
  }

  public static ProductSubscriptionHelper_Factory create(Provider<StringResources> stringResourcesProvider) {
    return new ProductSubscriptionHelper_Factory(stringResourcesProvider);
  }

  public static ProductSubscriptionHelper newInstance(StringResources stringResources) {
    return new ProductSubscriptionHelper(stringResources);
  }
}
