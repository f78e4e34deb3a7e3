/*
 * Wraps a NewsAnalyticsTracker into the ModuleScreenTracker binding. get() fetches the tracker
 * from its provider and passes it to CoreModule.provideTracker. The provider is consulted on every
 * get, so whether the NewsAnalyticsTracker is fresh or shared follows that binding's own scope. A
 * null ModuleScreenTracker throws NullPointerException in provideTracker.
 */
package app.di.module;

import app.analytics.factory.NewsAnalyticsTracker;
import app.analytics.screens.ModuleScreenTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleScreenTrackerFactory implements Factory<ModuleScreenTracker> {
  private final CoreModule module;
  private final Provider<NewsAnalyticsTracker> trackerProvider;

  public ModuleScreenTrackerFactory(CoreModule module, Provider<NewsAnalyticsTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ModuleScreenTracker get() {
    return provideTracker(module, trackerProvider.get());
  }

  public static ModuleScreenTrackerFactory create(CoreModule module, Provider<NewsAnalyticsTracker> trackerProvider) {
    return new ModuleScreenTrackerFactory(module, trackerProvider);
  }

  public static ModuleScreenTracker provideTracker(CoreModule instance, NewsAnalyticsTracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(tracker));
  }
}
