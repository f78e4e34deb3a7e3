/*
 * Narrows a DialogHelperImpl to the DialogHelper interface via ActivityModule.provideDialogHelper.
 * Each get() asks dialogProvider for an instance before calling the module, so this factory holds
 * no state beyond the module and provider references.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dialogs.DialogHelperImpl;
import dialogs2.DialogHelper;
import javax.inject.Provider;

/**
 * Hands the DialogHelperImpl on as the intro's DialogHelper.
 */
public final class ActivityModule_ProvideDialogHelperFactory implements Factory<DialogHelper> {
  private final ActivityModule module;
  private final Provider<DialogHelperImpl> dialogProvider;

  public ActivityModule_ProvideDialogHelperFactory(ActivityModule module, Provider<DialogHelperImpl> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public DialogHelper get() {
    return provideDialogHelper(module, dialogProvider.get());
  }

  public static ActivityModule_ProvideDialogHelperFactory create(ActivityModule module, Provider<DialogHelperImpl> dialogProvider) {
    return new ActivityModule_ProvideDialogHelperFactory(module, dialogProvider);
  }

  /**
   * The module's result is null-checked, and a null throws NullPointerException.
   */
  public static DialogHelper provideDialogHelper(ActivityModule instance, DialogHelperImpl dialog) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogHelper(dialog));
  }
}
