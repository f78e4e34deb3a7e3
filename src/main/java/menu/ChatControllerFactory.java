package menu;

import app.utils.BaseHandlerHelper;

import provider.Provider2;
import managers.ModulesManager;
import factory.Factory;

/**
 * Creates a new ChatController per get() from the two providers, resolved in declaration order.
 */
public final class ChatControllerFactory implements Factory<ChatController> {
  private final Provider2<ModulesManager> modulesManagerProvider;

  private final Provider2<BaseHandlerHelper> baseHandlerHelperProvider;

  public ChatControllerFactory(Provider2<ModulesManager> modulesManagerProvider,
      Provider2<BaseHandlerHelper> baseHandlerHelperProvider) {
    this.modulesManagerProvider = modulesManagerProvider;
    this.baseHandlerHelperProvider = baseHandlerHelperProvider;
  }

  public static ChatControllerFactory create(Provider2<ModulesManager> modulesManagerProvider,
      Provider2<BaseHandlerHelper> baseHandlerHelperProvider) {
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
