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
 * Dagger factory for EventsSearchViewModel with six dependencies. The field names do not match
 * their types, so match the arguments by generic type.
 */
public final class EventsPresenterFactory implements Factory<EventsSearchViewModel> {

    private final Provider<EventsNavigator> dataProvider;
    private final Provider<EventsHolder> componentsProvider;
    private final Provider<DialogHelper> settingsProvider;
    private final Provider<AppSettings> sessionProvider;
    private final Provider<EventsRepository> sourceProvider;
    private final Provider<CategoryHolder> storeProvider;

    public EventsPresenterFactory(Provider<EventsNavigator> dataProvider,
                                  Provider<EventsHolder> componentsProvider,
                                  Provider<DialogHelper> settingsProvider,
                                  Provider<AppSettings> sessionProvider,
                                  Provider<EventsRepository> sourceProvider,
                                  Provider<CategoryHolder> storeProvider) {
        this.dataProvider = dataProvider;
        this.componentsProvider = componentsProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.sourceProvider = sourceProvider;
        this.storeProvider = storeProvider;
    }

    public static EventsPresenterFactory create(
            Provider<EventsNavigator> dataProvider,
            Provider<EventsHolder> componentsProvider,
            Provider<DialogHelper> settingsProvider,
            Provider<AppSettings> sessionProvider,
            Provider<EventsRepository> sourceProvider,
            Provider<CategoryHolder> storeProvider) {
        return new EventsPresenterFactory(dataProvider, componentsProvider, settingsProvider, sessionProvider, sourceProvider, storeProvider);
    }

    /**
     * Argument order must match the constructor exactly: navigator, events holder, dialog helper,
     * app settings, repository, category holder. Since most of these types differ, a wrong order
     * fails to compile.
     */
    public static EventsSearchViewModel newInstance(EventsNavigator eventsNavigator,
                                                    EventsHolder componentsHolder,
                                                    DialogHelper settings,
                                                    AppSettings session,
                                                    EventsRepository source,
                                                    CategoryHolder store) {
        return new EventsSearchViewModel(eventsNavigator, componentsHolder, settings, session, source, store);
    }

    @Override
    public EventsSearchViewModel get() {
        // A separate view model is built on each call. Whether holders are shared depends on how
        // their providers are scoped.
        return newInstance(
                dataProvider.get(),
                componentsProvider.get(),
                settingsProvider.get(),
                sessionProvider.get(),
                sourceProvider.get(),
                storeProvider.get());
    }
}
