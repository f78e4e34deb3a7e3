/*
 * Builds a PushNotificationHandler from nine dependencies, including an Android Context, the
 * ModulesManager, a DataSource, an AnalyticsManager and the NotificationCenter. get() draws one
 * value from each Provider in field order and passes them to provideScreenHost, which constructs a
 * new handler per call. The factory keeps only providers, so no dependency, not even the Context,
 * is resolved until get() runs, and the factory retains none of them after the handler is built.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import app.tracking3.AnalyticsManager;

import app.deviceinfo.NotificationIconHelper;

import app.notifications2.NotificationCenter;

import app.utils.BaseHandlerHelper;

import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import app.contracts.DataSource;
import modules.ModulesManager;

import dagger.internal.Factory;

public final class ScreenHostFactory implements Factory<PushNotificationHandler> {
  /**
   * Holding a Provider of Context instead of a Context lets the factory exist before the Context
   * is resolved.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<ApplicationStateController> stateControllerProvider;

  private final Provider<DataSource> dataSourceProvider;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<NotificationIconHelper> notificationIconHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<BaseHandlerHelper> baseHandlerHelperProvider;

  private final Provider<NotificationCenter> notificationCenterProvider;

  public ScreenHostFactory(Provider<Context> contextProvider,
      Provider<ModulesManager> modulesManagerProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<DataSource> dataSourceProvider, Provider<TCSComponentsProvider> componentsProvider,
      Provider<NotificationIconHelper> notificationIconHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<BaseHandlerHelper> baseHandlerHelperProvider,
      Provider<NotificationCenter> notificationCenterProvider) {
    // Only stores the providers; none is called here.
    this.contextProvider = contextProvider;
    this.modulesManagerProvider = modulesManagerProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.componentsProvider = componentsProvider;
    this.notificationIconHelperProvider = notificationIconHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.baseHandlerHelperProvider = baseHandlerHelperProvider;
    this.notificationCenterProvider = notificationCenterProvider;
  }

  @Override
  public PushNotificationHandler get() {
    // Java evaluates these left to right, so the Context is requested first and the
    // NotificationCenter last; if any provider throws, no handler is built and the later providers
    // are not called.
    return provideScreenHost(contextProvider.get(), modulesManagerProvider.get(), stateControllerProvider.get(), dataSourceProvider.get(), componentsProvider.get(), notificationIconHelperProvider.get(), analyticsManagerProvider.get(), baseHandlerHelperProvider.get(), notificationCenterProvider.get());
  }

  /**
   * Same nine providers in the same order as the constructor; because each type argument differs,
   * passing two in the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public static ScreenHostFactory create(Provider<Context> contextProvider,
      Provider<ModulesManager> modulesManagerProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<DataSource> dataSourceProvider, Provider<TCSComponentsProvider> componentsProvider,
      Provider<NotificationIconHelper> notificationIconHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<BaseHandlerHelper> baseHandlerHelperProvider,
      Provider<NotificationCenter> notificationCenterProvider) {
    return new ScreenHostFactory(contextProvider, modulesManagerProvider, stateControllerProvider, dataSourceProvider, componentsProvider, notificationIconHelperProvider, analyticsManagerProvider, baseHandlerHelperProvider, notificationCenterProvider);
  }

  /**
   * Static path for callers that already hold resolved values; nothing is checked for null before
   * the PushNotificationHandler constructor runs.
   */
  public static PushNotificationHandler provideScreenHost(Context context,
      ModulesManager modulesManager, ApplicationStateController stateController,
      DataSource dataSource, TCSComponentsProvider componentsProvider,
      NotificationIconHelper notificationIconHelper, AnalyticsManager analyticsManager, BaseHandlerHelper baseHandlerHelper,
      NotificationCenter notificationCenter) {
    return new PushNotificationHandler(context, modulesManager, stateController, dataSource, componentsProvider, notificationIconHelper, analyticsManager, baseHandlerHelper, notificationCenter);
  }
}
