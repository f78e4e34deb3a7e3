/*
 * Supplies the SharedPreferences that TCSSDKModule.provideSharedPreferences returns without
 * needing inputs. get() calls the static provide, which rejects a null result.
 */
package app.di7;

import android.content.SharedPreferences;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements
    Factory<SharedPreferences> {
  private final TCSSDKModule module;

  public SharedPreferencesFactory(TCSSDKModule module) {
    this.module = module;
  }

  /**
   * No providers are involved; each call reaches the module directly.
   */
  @Override
  public SharedPreferences get() {
    return provide(module);
  }

  public static SharedPreferencesFactory create(TCSSDKModule module) {
    return new SharedPreferencesFactory(module)
        ;
  }

  /**
   * A null SharedPreferences from the module raises NullPointerException.
   */
  public static SharedPreferences provide(TCSSDKModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideSharedPreferences());
  }
}
