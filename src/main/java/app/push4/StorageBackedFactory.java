package app.push4;

import app.push5.PushGroupRepository;
import ch.tcs.android.tcsframework.components.TCSKVStorage;
import dagger.internal.Factory;

public final class StorageBackedFactory implements Factory<PushSettingsStore> {
    private final javax.inject.Provider<TCSKVStorage> Provider;
    private final javax.inject.Provider<PushGroupRepository> PushGroupRepositoryProvider;

    public StorageBackedFactory(javax.inject.Provider<TCSKVStorage> storageProvider, javax.inject.Provider<PushGroupRepository> pushGroupRepositoryProvider) {
        Provider = storageProvider;
        PushGroupRepositoryProvider = pushGroupRepositoryProvider;
    }

    public static StorageBackedFactory create(javax.inject.Provider<TCSKVStorage> storageProvider, javax.inject.Provider<PushGroupRepository> pushGroupRepositoryProvider) {
        return new StorageBackedFactory(storageProvider, pushGroupRepositoryProvider);
    }

    public static PushSettingsStore provide(TCSKVStorage storage, PushGroupRepository pushGroupRepository) {
        return new PushSettingsStore(storage, pushGroupRepository);
    }

    @Override
    public PushSettingsStore get() {
        // Storage is fetched before the group repository, and a new PushSettingsStore is
        // constructed on every call. Nothing is cached here, so each caller gets its own store.
        return provide(Provider.get(), PushGroupRepositoryProvider.get());
    }
}
