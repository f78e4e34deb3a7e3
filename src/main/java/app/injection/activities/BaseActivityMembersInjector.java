/*
 * Sets the dialogHelper field of a BaseActivity of any ViewBinding type from a DialogHelper
 * Provider. injectMembers takes one DialogHelper per call and writes it through the static
 * injectController, which also works when a helper is already at hand.
 */
package app.injection.activities;

import javax.inject.Provider;

import dialogs2.DialogHelper;

import ch.tcs.android.presentation.main.activities.BaseActivity;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

public final class BaseActivityMembersInjector<VB extends ViewBinding>
    implements MembersInjector<BaseActivity<VB>> {
  private final Provider<DialogHelper> provider;

  public BaseActivityMembersInjector(Provider<DialogHelper> provider) {
    this.provider = provider;
  }

  /**
   * VB is inferred from the caller's target type, so a single create method serves every binding
   * type.
   */
  public static <VB extends ViewBinding> MembersInjector<BaseActivity<VB>> create(Provider<DialogHelper> provider) {
    return new BaseActivityMembersInjector<>(provider);
  }

  @Override
  public void injectMembers(BaseActivity<VB> instance) {
    injectController(instance, provider.get());
  }

  public static <VB extends ViewBinding> void injectController(BaseActivity<VB> instance,
      DialogHelper controller) {
    instance.dialogHelper = controller;
  }
}
