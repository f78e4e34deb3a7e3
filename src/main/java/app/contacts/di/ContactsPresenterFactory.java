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

/**
 * Builds a ContactsViewModel, fetching a fresh value from each provider on every get call.
 */
public final class ContactsPresenterFactory implements Factory<ContactsViewModel> {
  private final Provider<EventsApi2> dataSourceProvider;

  private final Provider<AnalyticsManager> settingsProvider;

  private final Provider<LocationTracker> cacheProvider;

  private final Provider<ContactsProvider> storageProvider;

  private final Provider<ApplicationStateController> stateControllerProvider;

  private final Provider<LanguageProvider> networkProvider;

  private final Provider<ModuleConfig> analyticsProvider;

  /**
   * Field names do not match the types they carry; the constructor order is the contract, and it
   * must match that of newInstance and the ContactsViewModel constructor.
   */
  public ContactsPresenterFactory(Provider<EventsApi2> dataSourceProvider,
      Provider<AnalyticsManager> settingsProvider, Provider<LocationTracker> cacheProvider,
      Provider<ContactsProvider> storageProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<LanguageProvider> networkProvider, Provider<ModuleConfig> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Providers are read in constructor order; whether each returns a new or a shared instance
    // depends on how it is bound.
    return newInstance(dataSourceProvider.get(), settingsProvider.get(), cacheProvider.get(), storageProvider.get(), stateControllerProvider.get(), networkProvider.get(), analyticsProvider.get());
  }

  public static ContactsPresenterFactory create(Provider<EventsApi2> dataSourceProvider,
      Provider<AnalyticsManager> settingsProvider, Provider<LocationTracker> cacheProvider,
      Provider<ContactsProvider> storageProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<LanguageProvider> networkProvider, Provider<ModuleConfig> analyticsProvider) {
    return new ContactsPresenterFactory(dataSourceProvider, settingsProvider, cacheProvider, storageProvider, stateControllerProvider, networkProvider, analyticsProvider);
  }

  /**
   * Builds the view model straight from the given dependencies, with no providers involved; the
   * arguments pass through in the same order to the ContactsViewModel constructor.
   */
  public static ContactsViewModel newInstance(EventsApi2 dataSource, AnalyticsManager settings,
      LocationTracker cache, ContactsProvider storage,
      ApplicationStateController stateController, LanguageProvider network,
      ModuleConfig analytics) {
    return new ContactsViewModel(dataSource, settings, cache, storage, stateController, network, analytics);
  }
}
