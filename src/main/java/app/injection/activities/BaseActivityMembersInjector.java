package app.injection.activities;

import dialogs2.DialogHelper;

import ch.tcs.android.presentation.main.activities.BaseActivity;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

/**
 * Writes the dialogHelper field of any BaseActivity directly, whatever its ViewBinding type.
 */
public final class BaseActivityMembersInjector<VB extends ViewBinding>
    implements MembersInjector<BaseActivity<VB>> {
  public static <VB extends ViewBinding> void injectController(BaseActivity<VB> instance,
      DialogHelper controller) {
    // Plain field assignment: it replaces any earlier value and accepts null.
    instance.dialogHelper = controller;
  }
}
