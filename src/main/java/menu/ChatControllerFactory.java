package menu;

import app.utils.BaseHandlerHelper;

import javax.inject.Provider;
import managers.ModulesManager;
import dagger.internal.Factory;

/**
 * Creates a new ChatController per get() from the two providers, resolved in declaration order.
 */
public final class ChatControllerFactory implements Factory<ChatController> {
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

  /**
   * Direct construction path that takes already-resolved dependencies instead of providers.
   */
  public static ChatController provideInstance(ModulesManager modulesManager,
      BaseHandlerHelper baseHandlerHelper) {
    return new ChatController(modulesManager, baseHandlerHelper);
  }

  @Override
  public ChatController get() {
    return provideInstance(modulesManagerProvider.get(), baseHandlerHelperProvider.get());
  }
}
