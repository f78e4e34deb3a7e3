/*
 * Builds ContactsViewModel instances for Dagger from seven providers. The providers are stored by
 * the constructor or by create. Each get call then pulls one value from every provider and passes
 * them through newInstance to the ContactsViewModel constructor. newInstance can also be called
 * directly with ready values, skipping the providers.
 */
package app.contacts.di;

import app.deviceinfo.EventsApi2;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import app.tracking3.AnalyticsManager;

import support.ContactsProvider;
import support.LocationTracker;

import locale.LanguageProvider;

import modules.config.ModuleConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContactsPresenterFactory implements Factory<ContactsViewModel> {
  private final Provider<EventsApi2> eventsApi2Provider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LocationTracker> locationTrackerProvider;

  private final Provider<ContactsProvider> contactsProviderProvider;

  private final Provider<ApplicationStateController> stateControllerProvider;

  private final Provider<LanguageProvider> languageProviderProvider;

  private final Provider<ModuleConfig> moduleConfigProvider;

  /**
   * The constructor order is the contract, and it must match that of newInstance and the
   * ContactsViewModel constructor.
   */
  public ContactsPresenterFactory(Provider<EventsApi2> eventsApi2Provider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<LocationTracker> locationTrackerProvider,
      Provider<ContactsProvider> contactsProviderProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<LanguageProvider> languageProviderProvider, Provider<ModuleConfig> moduleConfigProvider) {
    this.eventsApi2Provider = eventsApi2Provider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.locationTrackerProvider = locationTrackerProvider;
    this.contactsProviderProvider = contactsProviderProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.languageProviderProvider = languageProviderProvider;
    this.moduleConfigProvider = moduleConfigProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Every call reaches all seven providers in constructor order and ends in a new
    // ContactsViewModel, so two calls never return the same object. Whether the dependencies
    // inside are shared depends on what each provider returns.
    return newInstance(eventsApi2Provider.get(), analyticsManagerProvider.get(), locationTrackerProvider.get(), contactsProviderProvider.get(), stateControllerProvider.get(), languageProviderProvider.get(), moduleConfigProvider.get());
  }

  /**
   * Static entry point that wraps the public constructor with the same seven providers in the same
   * order; nothing is fetched from them until get is called.
   */
  public static ContactsPresenterFactory create(Provider<EventsApi2> eventsApi2Provider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<LocationTracker> locationTrackerProvider,
      Provider<ContactsProvider> contactsProviderProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<LanguageProvider> languageProviderProvider, Provider<ModuleConfig> moduleConfigProvider) {
    return new ContactsPresenterFactory(eventsApi2Provider, analyticsManagerProvider, locationTrackerProvider, contactsProviderProvider, stateControllerProvider, languageProviderProvider, moduleConfigProvider);
  }

  /**
   * Passes the seven dependencies positionally to the ContactsViewModel constructor. Adding a
   * dependency means extending this signature, get, the constructor and create together, since
   * each builds on the one below it.
   */
  public static ContactsViewModel newInstance(EventsApi2 eventsApi2, AnalyticsManager analyticsManager,
      LocationTracker locationTracker, ContactsProvider contactsProvider,
      ApplicationStateController stateController, LanguageProvider languageProvider,
      ModuleConfig moduleConfig) {
    return new ContactsViewModel(eventsApi2, analyticsManager, locationTracker, contactsProvider, stateController, languageProvider, moduleConfig);
  }
}
