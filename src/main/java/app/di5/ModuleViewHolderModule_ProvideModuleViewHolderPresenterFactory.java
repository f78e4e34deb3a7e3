/*
 * Exposes a ModuleCardPresenter as the ModuleItemPresenter of a dashboard card through
 * ModuleViewHolderModule.provideModuleViewHolderPresenter. get() reads
 * moduleViewHolderPresenterProvider on every call, so each request may get a separate presenter
 * unless that provider returns a shared one.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import menu.ModuleCardPresenter;
import obremex.ModuleItemPresenter;

/**
 * Hands the ModuleCardPresenter on as the card's ModuleItemPresenter.
 */
public final class ModuleViewHolderModule_ProvideModuleViewHolderPresenterFactory implements Factory<ModuleItemPresenter> {
  private final ModuleViewHolderModule module;
  private final Provider<ModuleCardPresenter> moduleViewHolderPresenterProvider;

  public ModuleViewHolderModule_ProvideModuleViewHolderPresenterFactory(ModuleViewHolderModule module, Provider<ModuleCardPresenter> moduleViewHolderPresenterProvider) {
    this.module = module;
    this.moduleViewHolderPresenterProvider = moduleViewHolderPresenterProvider;
  }

  @Override
  public ModuleItemPresenter get() {
    return provideModuleViewHolderPresenter(module, moduleViewHolderPresenterProvider.get());
  }

  public static ModuleViewHolderModule_ProvideModuleViewHolderPresenterFactory create(ModuleViewHolderModule module, Provider<ModuleCardPresenter> moduleViewHolderPresenterProvider) {
    return new ModuleViewHolderModule_ProvideModuleViewHolderPresenterFactory(module, moduleViewHolderPresenterProvider);
  }

  /**
   * A null ModuleItemPresenter from the module is turned into NullPointerException here, so the
   * failure surfaces where the value is produced rather than where it is used.
   */
  public static ModuleItemPresenter provideModuleViewHolderPresenter(ModuleViewHolderModule instance, ModuleCardPresenter moduleViewHolderPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideModuleViewHolderPresenter(moduleViewHolderPresenter));
  }
}
