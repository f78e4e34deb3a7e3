package context.injection;

import android.content.Context;

import app.events.data.EventsRepository;
import app.events.navigation.EventsNavigator;
import app.events2.AppSettings;

import c10.a_2;

import ry.c_2;

/**
 * Factory that creates {@link GroupFilterViewModel} instances from its providers.
 */
public final class ReceiptServiceFactory implements c_2<GroupFilterViewModel> {
  /**
   * Field names differ from their types (preferencesProvider holds an EventsRepository); order,
   * not naming, decides which constructor argument each fills.
   */
  private final a_2<Context> contextProvider;

  private final a_2<EventsRepository> preferencesProvider;

  private final a_2<AppSettings> repositoryProvider;

  private final a_2<EventsNavigator> dispatcherProvider;

  public ReceiptServiceFactory(a_2<Context> contextProvider,
      a_2<EventsRepository> preferencesProvider,
      a_2<AppSettings> repositoryProvider,
      a_2<EventsNavigator> dispatcherProvider) {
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

  public static ReceiptServiceFactory create(a_2<Context> contextProvider,
      a_2<EventsRepository> preferencesProvider,
      a_2<AppSettings> repositoryProvider,
      a_2<EventsNavigator> dispatcherProvider) {
    return new ReceiptServiceFactory(contextProvider, preferencesProvider, repositoryProvider, dispatcherProvider);
  }

  public static GroupFilterViewModel newInstance(Context context, EventsRepository preferences,
      AppSettings repository, EventsNavigator dispatcher) {
    return new GroupFilterViewModel(context, preferences, repository, dispatcher);
  }
}
