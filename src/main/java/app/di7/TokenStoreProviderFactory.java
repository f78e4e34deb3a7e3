package app.di7;

import app.storage.TokenStore;
import app.storage2.AccessTokenStorage;
import ry.c_2;
import ry.f_2;

public final class TokenStoreProviderFactory implements c_2<TokenStore> {
   private final c10.a_2<AccessTokenStorage> provider;
   private final ServiceModule module;

   public static TokenStoreProviderFactory create(ServiceModule module, c10.a_2<AccessTokenStorage> userStorage) {
      return new TokenStoreProviderFactory(module, userStorage);
   }

   /**
    * The parameter is named userStorage but holds an AccessTokenStorage. provideUserDataStorage
    * turns it into the TokenStore this factory hands out.
    */
   public static TokenStore provide(ServiceModule module, AccessTokenStorage userStorage) {
      return f_2.e(module.provideUserDataStorage(userStorage));
   }

   public TokenStoreProviderFactory(ServiceModule module, c10.a_2<AccessTokenStorage> userStorage) {
      this.module = module;
      this.provider = userStorage;
   }

   @Override
   public TokenStore get() {
      return provide(this.module, this.provider.get());
   }
}
