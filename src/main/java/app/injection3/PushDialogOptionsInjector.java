/*
 * Writes four dependencies straight into a PushDialogOptionsFragment's fields, one per method:
 * remote config, main menu view, category presenter and view model factory. The methods are
 * independent assignments.
 */
package app.injection3;

import androidx.lifecycle.ViewModelProvider;

import ch.tcs.android.traffic2020.ui.settings.push.PushDialogOptionsFragment;

import app.config.RemoteTrafficConfig;

import app.helpers.PushCategoryPresenter;


import menu.MainMenuView;

public final class PushDialogOptionsInjector {
  /**
   * The providerFactory argument goes to configValuesProvider.
   */
  public static void injectListener(PushDialogOptionsFragment instance, RemoteTrafficConfig providerFactory) {
    instance.configValuesProvider = providerFactory;
  }

  /**
   * The settings argument is stored in the navigator field.
   */
  public static void injectSettings(PushDialogOptionsFragment instance, MainMenuView settings) {
    instance.navigator = settings;
  }

  public static void injectStore(PushDialogOptionsFragment instance, PushCategoryPresenter pushDataUtils) {
    instance.pushDataUtils = pushDataUtils;
  }

  /**
   * ViewModelProvider.Factory is stored as the fragment's viewModelFactory field.
   */
  public static void injectViewModelFactory(PushDialogOptionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
