/*
 * Wires a ModulesManager and a BaseHandlerHelper into a ModuleCardPresenter. Building the factory
 * through create or the constructor only keeps the two providers. get() resolves them and
 * delegates to the static provideInstance, which other code can also call with ready values.
 */
package menu;

import app.utils.BaseHandlerHelper;

import javax.inject.Provider;
import modules.ModulesManager;
import dagger.internal.Factory;

/**
 * Creates a new ModuleCardPresenter per get() from the two providers, resolved in declaration order.
 */
public final class ChatControllerFactory implements Factory<ModuleCardPresenter> {
  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<BaseHandlerHelper> baseHandlerHelperProvider;

  public ChatControllerFactory(Provider<ModulesManager> modulesManagerProvider,
      Provider<BaseHandlerHelper> baseHandlerHelperProvider) {
    this.modulesManagerProvider = modulesManagerProvider;
    this.baseHandlerHelperProvider = baseHandlerHelperProvider;
  }

  public static ChatControllerFactory create(Provider<ModulesManager> modulesManagerProvider,
      Provider<BaseHandlerHelper> baseHandlerHelperProvider) {
    return new ChatControllerFactory(modulesManagerProvider, baseHandlerHelperProvider);
  }

  public static ModuleCardPresenter provideInstance(ModulesManager modulesManager,
      BaseHandlerHelper baseHandlerHelper) {
    return new ModuleCardPresenter(modulesManager, baseHandlerHelper);
  }

  @Override
  public ModuleCardPresenter get() {
    // Nothing is cached here, so two get() calls yield two presenters, even if the providers
    // return the same dependencies.
    return provideInstance(modulesManagerProvider.get(), baseHandlerHelperProvider.get());
  }
}
