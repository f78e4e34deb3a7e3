/*
 * Creates a MultiLanguageAutoUpdateCycleHandler around a LanguageUpdateUseCase. get() resolves the
 * use case from its provider and passes it to provideHandler, which builds a new handler on every
 * call.
 */
package app.language3;

import app.language2.LanguageUpdateUseCase;
import javax.inject.Provider;
import ch.valneza.unitysdk.language.service.MultiLanguageAutoUpdateCycleHandler;
import dagger.internal.Factory;

public final class MultiLanguageHandlerProvider implements Factory<MultiLanguageAutoUpdateCycleHandler> {
    private final Provider<LanguageUpdateUseCase> languageUpdateUseCaseProvider;

    public MultiLanguageHandlerProvider(Provider<LanguageUpdateUseCase> languageUpdateUseCaseProvider) {
        this.languageUpdateUseCaseProvider = languageUpdateUseCaseProvider;
    }

    public static MultiLanguageHandlerProvider create(Provider<LanguageUpdateUseCase> languageUpdateUseCaseProvider) {
        return new MultiLanguageHandlerProvider(languageUpdateUseCaseProvider);
    }

    public static MultiLanguageAutoUpdateCycleHandler provideHandler(LanguageUpdateUseCase languageUpdateUseCase) {
        return new MultiLanguageAutoUpdateCycleHandler(languageUpdateUseCase);
    }

    @Override
    public MultiLanguageAutoUpdateCycleHandler get() {
        // Each call constructs a fresh handler, so no two get() calls return the same handler.
        // They may still share the use case if its provider caches it.
        return provideHandler(languageUpdateUseCaseProvider.get());
    }
}
