/*
 * Supplies EventsSearchViewModel instances to Dagger from a navigator, an events holder, a dialog
 * helper, app settings, the events repository and a category holder. create() and the constructor
 * only store the providers, and nothing is resolved until get() runs. get() pulls one value from
 * each provider and passes them to newInstance. Callers that already hold all six objects can use
 * newInstance on its own.
 */
package app.events.ui;

import app.events.navigation.EventsNavigator;

import app.events.data.EventsRepository;

import app.events2.AppSettings;

import app.events2.CategoryHolder;

import app.events2.EventsHolder;

import app.eventui.DialogHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for EventsSearchViewModel with six dependencies.
 */
public final class EventsPresenterFactory implements Factory<EventsSearchViewModel> {

    /**
     * Dependencies are held as providers and resolved only inside get(), so constructing this
     * factory builds none of them.
     */
    private final Provider<EventsNavigator> navigatorProvider;
    private final Provider<EventsHolder> eventsManagerProvider;
    private final Provider<DialogHelper> dialogUtilsProvider;
    private final Provider<AppSettings> userPreferenceManagerProvider;
    private final Provider<EventsRepository> eventsRepositoryProvider;
    private final Provider<CategoryHolder> categoryManagerProvider;

    public EventsPresenterFactory(Provider<EventsNavigator> navigatorProvider,
                                  Provider<EventsHolder> eventsManagerProvider,
                                  Provider<DialogHelper> dialogUtilsProvider,
                                  Provider<AppSettings> userPreferenceManagerProvider,
                                  Provider<EventsRepository> eventsRepositoryProvider,
                                  Provider<CategoryHolder> categoryManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.eventsManagerProvider = eventsManagerProvider;
        this.dialogUtilsProvider = dialogUtilsProvider;
        this.userPreferenceManagerProvider = userPreferenceManagerProvider;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
        this.categoryManagerProvider = categoryManagerProvider;
    }

    public static EventsPresenterFactory create(
            Provider<EventsNavigator> navigatorProvider,
            Provider<EventsHolder> eventsManagerProvider,
            Provider<DialogHelper> dialogUtilsProvider,
            Provider<AppSettings> userPreferenceManagerProvider,
            Provider<EventsRepository> eventsRepositoryProvider,
            Provider<CategoryHolder> categoryManagerProvider) {
        return new EventsPresenterFactory(navigatorProvider, eventsManagerProvider, dialogUtilsProvider, userPreferenceManagerProvider, eventsRepositoryProvider, categoryManagerProvider);
    }

    /**
     * The argument order matches the EventsSearchViewModel constructor: AppSettings goes in the
     * fourth slot, the repository in the fifth and the category holder last.
     */
    public static EventsSearchViewModel newInstance(EventsNavigator navigator,
                                                    EventsHolder eventsManager,
                                                    DialogHelper dialogUtils,
                                                    AppSettings userPreferenceManager,
                                                    EventsRepository eventsRepository,
                                                    CategoryHolder categoryManager) {
        return new EventsSearchViewModel(navigator, eventsManager, dialogUtils, userPreferenceManager, eventsRepository, categoryManager);
    }

    @Override
    public EventsSearchViewModel get() {
        // Java evaluates the provider calls left to right, so the navigator is resolved first and
        // the category holder last. Each call yields a new view model.
        return newInstance(
                navigatorProvider.get(),
                eventsManagerProvider.get(),
                dialogUtilsProvider.get(),
                userPreferenceManagerProvider.get(),
                eventsRepositoryProvider.get(),
                categoryManagerProvider.get());
    }
}
