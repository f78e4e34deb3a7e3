/*
 * Dagger factory for TCSKVStorage: get() resolves the TCSComponentsProvider and passes it to the
 * module's getKVStorage. No result is kept, so repeated calls repeat the lookup.
 */
package app.tcs;

import ch.tcs.android.tcsframework.components.TCSKVStorage;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KvStorageFactory implements Factory<TCSKVStorage> {
    private final TcsModuleProvider module;

    private final Provider<TCSComponentsProvider> componentsProvider;

    public KvStorageFactory(TcsModuleProvider module, Provider<TCSComponentsProvider> componentsProvider) {
        this.module = module;
        this.componentsProvider = componentsProvider;
    }

    public static KvStorageFactory create(TcsModuleProvider module, Provider<TCSComponentsProvider> componentsProvider) {
        return new KvStorageFactory(module, componentsProvider);
    }

    public static TCSKVStorage provideKvStorage(TcsModuleProvider instance, TCSComponentsProvider componentsProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // missing storage fails at injection rather than at first use.
        return Preconditions.checkNotNullFromProvides(instance.getKVStorage(componentsProvider));
    }

    @Override
    public TCSKVStorage get() {
        return provideKvStorage(module, componentsProvider.get());
    }
}
