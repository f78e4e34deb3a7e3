/*
 * Creates NotificationsPresenter objects for dependency injection. get pulls one value from each
 * of the three providers and hands them to newInstance, which calls the constructor with them in
 * the same order. create builds the factory from the providers.
 */
package modules.presentation;

import app.tracking3.AnalyticsManager;
import app.utils.BaseHandlerHelper;

import javax.inject.Provider;

import modules.ModulesManager;

import dagger.internal.Factory;

/**
 * Factory that creates {@link NotificationsPresenter} instances from its providers.
 */
public final class PushDialogFactory implements Factory<NotificationsPresenter> {
  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<BaseHandlerHelper> baseHandlerHelperProvider;

  public PushDialogFactory(Provider<ModulesManager> modulesManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<BaseHandlerHelper> baseHandlerHelperProvider) {
    this.modulesManagerProvider = modulesManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.baseHandlerHelperProvider = baseHandlerHelperProvider;
  }

  /**
   * A new presenter is constructed on every call; the providers, not this method, decide whether
   * the three dependencies are shared between calls.
   */
  @Override
  public NotificationsPresenter get() {
    return newInstance(modulesManagerProvider.get(), analyticsManagerProvider.get(), baseHandlerHelperProvider.get());
  }

  public static PushDialogFactory create(Provider<ModulesManager> modulesManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<BaseHandlerHelper> baseHandlerHelperProvider) {
    return new PushDialogFactory(modulesManagerProvider, analyticsManagerProvider, baseHandlerHelperProvider);
  }

  /**
   * Values are passed by position, so this order must match the NotificationsPresenter
   * constructor.
   */
  public static NotificationsPresenter newInstance(ModulesManager modulesManager, AnalyticsManager analyticsManager,
      BaseHandlerHelper baseHandlerHelper) {
    return new NotificationsPresenter(modulesManager, analyticsManager, baseHandlerHelper);
  }
}
