package app.injection3;

import androidx.lifecycle.a1_2;

import ch.tcs.android.traffic2020.ui.settings.push.PushDialogFragment;

import app.config.RemoteTrafficConfig;

import app.helpers.PushCategoryPresenter;

import injection.MembersInjector;

/**
 * Fills the three injected fields of PushDialogFragment; all must be set before the fragment uses
 * them.
 */
public final class PushDialogInjector implements MembersInjector<PushDialogFragment> {
  public static void injectListener(PushDialogFragment instance,
      RemoteTrafficConfig configValuesProvider) {
    instance.configValuesProvider = configValuesProvider;
  }

  public static void injectStore(PushDialogFragment instance, PushCategoryPresenter pushDataUtils) {
    instance.pushDataUtils = pushDataUtils;
  }

  /**
   * a1_2.b_2 is stored as the fragment's viewModelFactory field.
   */
  public static void injectViewModelFactory(PushDialogFragment instance, a1_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
