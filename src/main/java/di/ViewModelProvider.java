package di;

import app.di.Factory;
import app.di.Preconditions;
import app.inject.Provider2;
import app.tracking3.AnalyticsManager;
import app.tracking3.FirebaseAnalyticsTracker;

/**
 * Binds the FirebaseAnalyticsTracker to the AnalyticsManager interface through
 * FirebaseAnalyticsModule.
 */
public final class ViewModelProvider implements Factory<AnalyticsManager> {
  private final FirebaseAnalyticsModule module;

  private final Provider2<FirebaseAnalyticsTracker> provider;

  public ViewModelProvider(FirebaseAnalyticsModule module,
      Provider2<FirebaseAnalyticsTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ViewModelProvider create(FirebaseAnalyticsModule module,
      Provider2<FirebaseAnalyticsTracker> provider) {
    return new ViewModelProvider(module, provider);
  }

  public static AnalyticsManager provideViewModel(FirebaseAnalyticsModule instance,
      FirebaseAnalyticsTracker analyticsTracker) {
    // A null result from bindFirebaseAnalytics throws instead of being injected.
    return Preconditions.checkNotNull(instance.bindFirebaseAnalytics(analyticsTracker));
  }

  @Override
  public AnalyticsManager get() {
    return provideViewModel(module, provider.get());
  }
}
