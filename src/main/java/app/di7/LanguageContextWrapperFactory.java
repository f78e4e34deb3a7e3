/*
 * Supplies a LanguageContextWrapper that TCSSDKModule builds without any inputs. get() calls the
 * static provide, which asks the module and rejects a null result.
 */
package app.di7;

import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import ch.tcs.android.tcsframework.misc.language.LanguageContextWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageContextWrapperFactory implements Factory<LanguageContextWrapper> {
  private final TCSSDKModule module;

  public LanguageContextWrapperFactory(TCSSDKModule module) {
    this.module = module;
  }

  /**
   * No providers are involved; each call reaches the module directly.
   */
  @Override
  public LanguageContextWrapper get() {
    return provide(module);
  }

  public static LanguageContextWrapperFactory create(TCSSDKModule module) {
    return new LanguageContextWrapperFactory(module)
        ;
  }

  /**
   * A null wrapper from the module raises NullPointerException.
   */
  public static LanguageContextWrapper provide(TCSSDKModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideLanguageContextWrapper());
  }
}
