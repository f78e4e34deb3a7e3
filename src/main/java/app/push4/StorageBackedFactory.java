/*
 * Produces a new PushSettingsStore on every get(), built from a TCSKVStorage and a
 * PushGroupRepository that are each taken from their own provider. It calls the constructor itself
 * instead of going through a module, so no null check applies and two get() calls give two
 * separate stores.
 */
package app.push4;

import app.push5.PushGroupRepository;
import ch.tcs.android.tcsframework.components.TCSKVStorage;
import dagger.internal.Factory;

public final class StorageBackedFactory implements Factory<PushSettingsStore> {
    private final javax.inject.Provider<TCSKVStorage> storageProvider;
    private final javax.inject.Provider<PushGroupRepository> pushGroupRepositoryProvider;

    public StorageBackedFactory(javax.inject.Provider<TCSKVStorage> storageProvider, javax.inject.Provider<PushGroupRepository> pushGroupRepositoryProvider) {
        this.storageProvider = storageProvider;
        this.pushGroupRepositoryProvider = pushGroupRepositoryProvider;
    }

    public static StorageBackedFactory create(javax.inject.Provider<TCSKVStorage> storageProvider, javax.inject.Provider<PushGroupRepository> pushGroupRepositoryProvider) {
        return new StorageBackedFactory(storageProvider, pushGroupRepositoryProvider);
    }

    public static PushSettingsStore provide(TCSKVStorage storage, PushGroupRepository pushGroupRepository) {
        return new PushSettingsStore(storage, pushGroupRepository);
    }

    @Override
    public PushSettingsStore get() {
        // The storage is fetched before the repository, as Java evaluates arguments left to right.
        return provide(storageProvider.get(), pushGroupRepositoryProvider.get());
    }
}
