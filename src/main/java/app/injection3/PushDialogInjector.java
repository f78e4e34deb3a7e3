/*
 * Assigns three dependencies to a PushDialogFragment by writing its fields directly: the remote
 * config wrapper, the category presenter and the view model factory. Each method sets one field
 * and they may be called in any order.
 */
package app.injection3;

import androidx.lifecycle.ViewModelProvider;

import ch.tcs.android.traffic2020.ui.settings.push.PushDialogFragment;

import app.config.RemoteTrafficConfig;

import app.helpers.PushCategoryPresenter;


public final class PushDialogInjector {
  public static void injectListener(PushDialogFragment instance,
      RemoteTrafficConfig configValuesProvider) {
    instance.configValuesProvider = configValuesProvider;
  }

  public static void injectStore(PushDialogFragment instance, PushCategoryPresenter pushDataUtils) {
    instance.pushDataUtils = pushDataUtils;
  }

  /**
   * ViewModelProvider.Factory is stored as the fragment's viewModelFactory field.
   */
  public static void injectViewModelFactory(PushDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
