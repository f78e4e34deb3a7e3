/*
 * Creates UnityMultiLanguageApi instances for Dagger from an update-cycle handler, a
 * LocalDataRepository and AppDispatchers. The factory stores three providers and resolves them
 * only when get() runs. It then delegates to newInstance, which calls the constructor with the
 * three values in that order.
 */
package app.language;

import ch.valneza.unitysdk.language.service.MultiLanguageAutoUpdateCycleHandler;

import javax.inject.Provider;

import app.coroutines.AppDispatchers;

import app.language2.data.LocalDataRepository;

import dagger.internal.Factory;

public final class UpdateCycleFactory implements Factory<UnityMultiLanguageApi> {

    /**
     * Resolved anew on each get(), since the factory keeps no copy of what a provider returns.
     */
    private final Provider<MultiLanguageAutoUpdateCycleHandler> handlerProvider;
    private final Provider<LocalDataRepository> localDataRepositoryProvider;
    private final Provider<AppDispatchers> appDispatchersProvider;

    public UpdateCycleFactory(
            Provider<MultiLanguageAutoUpdateCycleHandler> handlerProvider,
            Provider<LocalDataRepository> localDataRepositoryProvider,
            Provider<AppDispatchers> appDispatchersProvider) {
        this.handlerProvider = handlerProvider;
        this.localDataRepositoryProvider = localDataRepositoryProvider;
        this.appDispatchersProvider = appDispatchersProvider;
    }

    public static UpdateCycleFactory create(
            Provider<MultiLanguageAutoUpdateCycleHandler> handlerProvider,
            Provider<LocalDataRepository> localDataRepositoryProvider,
            Provider<AppDispatchers> appDispatchersProvider) {
        return new UpdateCycleFactory(handlerProvider, localDataRepositoryProvider, appDispatchersProvider);
    }

    /**
     * Entry point for callers that already hold all three dependencies; it skips the providers and
     * builds a new object on every call.
     */
    public static UnityMultiLanguageApi newInstance(MultiLanguageAutoUpdateCycleHandler handler,
                                                    LocalDataRepository localDataRepository,
                                                    AppDispatchers dispatchers) {
        return new UnityMultiLanguageApi(handler, localDataRepository, dispatchers);
    }

    @Override
    public UnityMultiLanguageApi get() {
        // Providers are resolved left to right, the handler first and the dispatchers last, on
        // every call.
        return newInstance(
                handlerProvider.get(),
                localDataRepositoryProvider.get(),
                appDispatchersProvider.get());
    }
}
