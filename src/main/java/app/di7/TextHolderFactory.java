/*
 * Builds a TextHolder from an EmergencyPhoneRepository using TCSSDKModule.provideTextHolder. get()
 * resolves the repository from the provider and delegates to the static provide, which calls the
 * module and checks for null.
 */
package app.di7;

import app.emergency3.EmergencyPhoneRepository;
import app.text.TextHolder;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TextHolderFactory implements Factory<TextHolder> {
  private final TCSSDKModule module;

  private final Provider<EmergencyPhoneRepository> provider;

  public TextHolderFactory(TCSSDKModule module, Provider<EmergencyPhoneRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the repository before the module runs.
   */
  @Override
  public TextHolder get() {
    return provide(module, provider.get());
  }

  public static TextHolderFactory create(TCSSDKModule module,
      Provider<EmergencyPhoneRepository> provider) {
    return new TextHolderFactory(module, provider)
        ;
  }

  /**
   * The repository goes to the module unchanged; a null TextHolder throws NullPointerException.
   */
  public static TextHolder provide(TCSSDKModule module, EmergencyPhoneRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        module.provideTextHolder(repository));
  }
}
