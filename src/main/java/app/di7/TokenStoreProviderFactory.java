/*
 * Turns an AccessTokenStorage into a TokenStore through ServiceModule.provideUserDataStorage;
 * get() fetches the storage from its provider on each call and passes it to the static provide.
 */
package app.di7;

import app.storage.TokenStore;
import app.storage2.AccessTokenStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStoreProviderFactory implements Factory<TokenStore> {
   private final javax.inject.Provider<AccessTokenStorage> provider;
   private final ServiceModule module;

   public static TokenStoreProviderFactory create(ServiceModule module, javax.inject.Provider<AccessTokenStorage> userStorage) {
      return new TokenStoreProviderFactory(module, userStorage);
   }

   /**
    * A null result from the module throws in checkNotNullFromProvides, so injection never receives
    * a null TokenStore.
    */
   public static TokenStore provide(ServiceModule module, AccessTokenStorage userStorage) {
      return Preconditions.checkNotNullFromProvides(module.provideUserDataStorage(userStorage));
   }

   public TokenStoreProviderFactory(ServiceModule module, javax.inject.Provider<AccessTokenStorage> userStorage) {
      this.module = module;
      this.provider = userStorage;
   }

   @Override
   public TokenStore get() {
      return provide(this.module, this.provider.get());
   }
}
