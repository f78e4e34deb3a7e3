/*
 * Exposes a FirebaseAnalyticsTracker as an AnalyticsManager through
 * FirebaseAnalyticsModule.bindFirebaseAnalytics, not AppModule. get() fetches the tracker from the
 * injected Provider. The static provideViewModel passes it to the module and rejects a null result
 * with NullPointerException.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracking3.AnalyticsManager;
import app.tracking3.FirebaseAnalyticsTracker;

public final class ViewModelProvider implements Factory<AnalyticsManager> {
  private final FirebaseAnalyticsModule module;

  private final Provider<FirebaseAnalyticsTracker> provider;

  public ViewModelProvider(FirebaseAnalyticsModule module,
      Provider<FirebaseAnalyticsTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ViewModelProvider create(FirebaseAnalyticsModule module,
      Provider<FirebaseAnalyticsTracker> provider) {
    return new ViewModelProvider(module, provider);
  }

  /**
   * Works without a factory instance when the tracker is already resolved.
   */
  public static AnalyticsManager provideViewModel(FirebaseAnalyticsModule instance,
      FirebaseAnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(instance.bindFirebaseAnalytics(analyticsTracker));
  }

  @Override
  public AnalyticsManager get() {
    return provideViewModel(module, provider.get());
  }
}
