package context.injection;

import android.content.Context;

import app.events.data.EventsRepository;
import app.events.navigation.EventsNavigator;
import app.events2.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory that creates {@link GroupFilterViewModel} instances from its providers.
 */
public final class ReceiptServiceFactory implements Factory<GroupFilterViewModel> {
  /**
   * Field names differ from their types (preferencesProvider holds an EventsRepository); order,
   * not naming, decides which constructor argument each fills.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventsRepository> preferencesProvider;

  private final Provider<AppSettings> repositoryProvider;

  private final Provider<EventsNavigator> dispatcherProvider;

  public ReceiptServiceFactory(Provider<Context> contextProvider,
      Provider<EventsRepository> preferencesProvider,
      Provider<AppSettings> repositoryProvider,
      Provider<EventsNavigator> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GroupFilterViewModel get() {
    // A new view model is created per call, with the Context resolved fresh from its provider each
    // time.
    return newInstance(contextProvider.get(), preferencesProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ReceiptServiceFactory create(Provider<Context> contextProvider,
      Provider<EventsRepository> preferencesProvider,
      Provider<AppSettings> repositoryProvider,
      Provider<EventsNavigator> dispatcherProvider) {
    return new ReceiptServiceFactory(contextProvider, preferencesProvider, repositoryProvider, dispatcherProvider);
  }

  public static GroupFilterViewModel newInstance(Context context, EventsRepository preferences,
      AppSettings repository, EventsNavigator dispatcher) {
    return new GroupFilterViewModel(context, preferences, repository, dispatcher);
  }
}
