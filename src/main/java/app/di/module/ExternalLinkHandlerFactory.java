/*
 * Builds the ExternalLinkHandler binding from ActivityModule.provideExternalLinkHandler. It feeds
 * that method a ModuleScreenTracker fetched from analyticsTrackerProvider. Both the lookup and the
 * module call happen on every get(), and checkNotNullFromProvides turns a null handler into a
 * NullPointerException. create and the constructor only store the module and provider.
 */
package app.di.module;

import app.analytics.screens.ModuleScreenTracker;
import app.links.ExternalLinkHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalLinkHandlerFactory implements Factory<ExternalLinkHandler> {
  private final ActivityModule module;
  private final Provider<ModuleScreenTracker> analyticsTrackerProvider;

  public ExternalLinkHandlerFactory(ActivityModule module, Provider<ModuleScreenTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ExternalLinkHandler get() {
    return provideExternalLinkHandler(module, analyticsTrackerProvider.get());
  }

  public static ExternalLinkHandlerFactory create(ActivityModule module, Provider<ModuleScreenTracker> analyticsTrackerProvider) {
    return new ExternalLinkHandlerFactory(module, analyticsTrackerProvider);
  }

  public static ExternalLinkHandler provideExternalLinkHandler(ActivityModule instance, ModuleScreenTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalLinkHandler(analyticsTracker));
  }
}
