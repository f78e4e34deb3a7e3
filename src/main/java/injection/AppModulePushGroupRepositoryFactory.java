/*
 * Turns a PushGroupRepositoryImpl into the PushGroupRepository type by passing it to
 * AppModule.provideTrafficPushManager. Callers that ask for PushGroupRepository therefore receive
 * whatever the module makes of that implementation.
 */
package injection;

import app.di10.AppModule;
import app.push5.PushGroupRepository;
import app.welrevel.PushGroupRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of PushGroupRepository through AppModule; each get() reads its inputs from their providers. */
public final class AppModulePushGroupRepositoryFactory implements Factory<PushGroupRepository> {
  private final AppModule module;
  private final Provider<PushGroupRepositoryImpl> pushGroupRepositoryProvider;

  /**
   * The constructor is private, so create() is the only way to build this factory, and both fields
   * stay fixed afterwards.
   */
  private AppModulePushGroupRepositoryFactory(AppModule module, Provider<PushGroupRepositoryImpl> pushGroupRepositoryProvider) {
    this.module = module;
    this.pushGroupRepositoryProvider = pushGroupRepositoryProvider;
  }

  public static AppModulePushGroupRepositoryFactory create(AppModule module, Provider<PushGroupRepositoryImpl> pushGroupRepositoryProvider) {
    return new AppModulePushGroupRepositoryFactory(module, pushGroupRepositoryProvider);
  }

  @Override
  public PushGroupRepository get() {
    return module.provideTrafficPushManager(pushGroupRepositoryProvider.get());
  }
}
