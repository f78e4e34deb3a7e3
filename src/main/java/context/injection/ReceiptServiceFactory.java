/*
 * Creates GroupFilterViewModel objects for dependency injection. Each call to get pulls one value
 * from each of the four providers and passes them, in constructor order, to newInstance. The
 * static create and newInstance let callers either keep a factory or build the view model directly
 * from values they already hold.
 */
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
  private final Provider<Context> contextProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<AppSettings> userPreferenceManagerProvider;

  private final Provider<EventsNavigator> eventsModuleNavigatorProvider;

  public ReceiptServiceFactory(Provider<Context> contextProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<AppSettings> userPreferenceManagerProvider,
      Provider<EventsNavigator> eventsModuleNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    this.eventsModuleNavigatorProvider = eventsModuleNavigatorProvider;
  }

  /**
   * Builds a new view model on every call; whether the four dependencies are shared between calls
   * depends only on what the providers return.
   */
  @Override
  public GroupFilterViewModel get() {
    return newInstance(contextProvider.get(), eventsRepositoryProvider.get(), userPreferenceManagerProvider.get(), eventsModuleNavigatorProvider.get());
  }

  public static ReceiptServiceFactory create(Provider<Context> contextProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<AppSettings> userPreferenceManagerProvider,
      Provider<EventsNavigator> eventsModuleNavigatorProvider) {
    return new ReceiptServiceFactory(contextProvider, eventsRepositoryProvider, userPreferenceManagerProvider, eventsModuleNavigatorProvider);
  }

  /**
   * Arguments are passed by position, so their order must match the GroupFilterViewModel
   * constructor.
   */
  public static GroupFilterViewModel newInstance(Context context, EventsRepository eventsRepository,
      AppSettings userPreferenceManager, EventsNavigator eventsModuleNavigator) {
    return new GroupFilterViewModel(context, eventsRepository, userPreferenceManager, eventsModuleNavigator);
  }
}
