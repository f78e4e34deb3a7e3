/*
 * Dagger factory that builds TCSComponentsProviderHelperImpl by constructor injection from ten
 * providers: eight TCS components, an Android Context and an ObjectMapper. get() asks every
 * provider for a value each time and passes the values to newInstance, which calls the constructor
 * directly; create builds the factory from the same ten providers. Unlike
 * TCSComponentsProvider_Factory, nothing is injected after construction, so the helper has all its
 * dependencies when its constructor runs.
 */
package ch.tcs.android.tcsframework.providers.impl;

import android.content.Context;

import javax.inject.Provider;

import ch.tcs.android.tcsframework.components.TCSAnalyticsComponent;
import ch.tcs.android.tcsframework.components.TCSApplicationDelegateComponent;
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import ch.tcs.android.tcsframework.components.TCSDashboardStateComponent;
import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import ch.tcs.android.tcsframework.components.TCSNotificationsComponent;
import ch.tcs.android.tcsframework.components.TCSPushComponent;
import ch.tcs.android.tcsframework.components.TCSUserComponent;

import dagger.internal.Factory;

import serialization.ObjectMapper;

public final class TCSComponentsProviderHelperImpl_Factory implements Factory<TCSComponentsProviderHelperImpl> {
  /**
   * One provider per constructor parameter, stored in the constructor's parameter order.
   */
  private final Provider<TCSPushComponent> pushComponentProvider;

  private final Provider<TCSGPSComponent> locationComponentProvider;

  private final Provider<TCSUserComponent> userComponentProvider;

  private final Provider<TCSApplicationStateComponent> applicationStateComponentProvider;

  private final Provider<TCSDashboardStateComponent> dashboardStateComponentProvider;

  private final Provider<TCSAnalyticsComponent> analyticsComponentProvider;

  private final Provider<TCSNotificationsComponent> notificationsComponentProvider;

  private final Provider<TCSApplicationDelegateComponent> applicationDelegateComponentProvider;

  /**
   * Supplies the Android Context argument; this class only passes the value on.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the ObjectMapper passed as the last constructor argument, named converter there.
   */
  private final Provider<ObjectMapper> converterProvider;

  /**
   * Only stores the providers; no value is requested until get() runs, so building the factory
   * creates no component.
   */
  public TCSComponentsProviderHelperImpl_Factory(Provider<TCSPushComponent> pushComponentProvider,
      Provider<TCSGPSComponent> locationComponentProvider,
      Provider<TCSUserComponent> userComponentProvider,
      Provider<TCSApplicationStateComponent> applicationStateComponentProvider,
      Provider<TCSDashboardStateComponent> dashboardStateComponentProvider,
      Provider<TCSAnalyticsComponent> analyticsComponentProvider,
      Provider<TCSNotificationsComponent> notificationsComponentProvider,
      Provider<TCSApplicationDelegateComponent> applicationDelegateComponentProvider,
      Provider<Context> contextProvider,
      Provider<ObjectMapper> converterProvider) {
    this.pushComponentProvider = pushComponentProvider;
    this.locationComponentProvider = locationComponentProvider;
    this.userComponentProvider = userComponentProvider;
    this.applicationStateComponentProvider = applicationStateComponentProvider;
    this.dashboardStateComponentProvider = dashboardStateComponentProvider;
    this.analyticsComponentProvider = analyticsComponentProvider;
    this.notificationsComponentProvider = notificationsComponentProvider;
    this.applicationDelegateComponentProvider = applicationDelegateComponentProvider;
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public TCSComponentsProviderHelperImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // push component first and converter last. Every call requests a fresh set of values, and each
    // binding's scope decides whether those are new objects.
    return newInstance(pushComponentProvider.get(), locationComponentProvider.get(), userComponentProvider.get(), applicationStateComponentProvider.get(), dashboardStateComponentProvider.get(), analyticsComponentProvider.get(), notificationsComponentProvider.get(), applicationDelegateComponentProvider.get(), contextProvider.get(), converterProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static TCSComponentsProviderHelperImpl_Factory create(
      Provider<TCSPushComponent> pushComponentProvider,
      Provider<TCSGPSComponent> locationComponentProvider,
      Provider<TCSUserComponent> userComponentProvider,
      Provider<TCSApplicationStateComponent> applicationStateComponentProvider,
      Provider<TCSDashboardStateComponent> dashboardStateComponentProvider,
      Provider<TCSAnalyticsComponent> analyticsComponentProvider,
      Provider<TCSNotificationsComponent> notificationsComponentProvider,
      Provider<TCSApplicationDelegateComponent> applicationDelegateComponentProvider,
      Provider<Context> contextProvider,
      Provider<ObjectMapper> converterProvider) {
    return new TCSComponentsProviderHelperImpl_Factory(pushComponentProvider, locationComponentProvider, userComponentProvider, applicationStateComponentProvider, dashboardStateComponentProvider, analyticsComponentProvider, notificationsComponentProvider, applicationDelegateComponentProvider, contextProvider, converterProvider);
  }

  /**
   * Builds the helper from values already in hand, without touching any provider. The arguments
   * follow the TCSComponentsProviderHelperImpl constructor's order, pushComponent first and
   * converter last.
   */
  public static TCSComponentsProviderHelperImpl newInstance(TCSPushComponent pushComponent,
      TCSGPSComponent locationComponent, TCSUserComponent userComponent,
      TCSApplicationStateComponent applicationStateComponent,
      TCSDashboardStateComponent dashboardStateComponent,
      TCSAnalyticsComponent analyticsComponent,
      TCSNotificationsComponent notificationsComponent,
      TCSApplicationDelegateComponent applicationDelegateComponent, Context context,
      ObjectMapper converter) {
    return new TCSComponentsProviderHelperImpl(pushComponent, locationComponent, userComponent, applicationStateComponent, dashboardStateComponent, analyticsComponent, notificationsComponent, applicationDelegateComponent, context, converter);
  }
}
