/*
 * Narrows a DialogHelperImpl to DialogHelper for screens built on BaseActivityModule, mirroring
 * ActivityModule_ProvideDialogHelperFactory for ActivityModule. get() fetches the implementation
 * from dialogHelperImplProvider and hands it to the module without touching it.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dialogs.DialogHelperImpl;
import dialogs2.DialogHelper;
import javax.inject.Provider;

/**
 * Hands the DialogHelperImpl on as the screen's DialogHelper.
 */
public final class BaseActivityModule_ProvideDialogHelperFactory implements Factory<DialogHelper> {
  private final BaseActivityModule module;
  private final Provider<DialogHelperImpl> dialogHelperImplProvider;

  public BaseActivityModule_ProvideDialogHelperFactory(BaseActivityModule module, Provider<DialogHelperImpl> dialogHelperImplProvider) {
    this.module = module;
    this.dialogHelperImplProvider = dialogHelperImplProvider;
  }

  @Override
  public DialogHelper get() {
    return provideDialogHelper(module, dialogHelperImplProvider.get());
  }

  public static BaseActivityModule_ProvideDialogHelperFactory create(BaseActivityModule module, Provider<DialogHelperImpl> dialogHelperImplProvider) {
    return new BaseActivityModule_ProvideDialogHelperFactory(module, dialogHelperImplProvider);
  }

  /**
   * The module's return value is null-checked; null raises NullPointerException rather than
   * reaching a DialogHelper field.
   */
  public static DialogHelper provideDialogHelper(BaseActivityModule instance, DialogHelperImpl dialogHelperImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogHelper(dialogHelperImpl));
  }
}
