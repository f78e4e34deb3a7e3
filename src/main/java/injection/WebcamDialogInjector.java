/*
 * Assigns a ViewModelProvider.Factory to the webcam dialog fragment's public field. The field
 * holds nothing until this runs.
 */
package injection;

import androidx.lifecycle.ViewModelProvider;

import ch.tcs.android.traffic2020.ui.dialogs.WebcamDialogFragment;

/** Writes the view model factory of the webcam dialog. */
public final class WebcamDialogInjector {
  private WebcamDialogInjector() {}

  public static void injectViewModelFactory(WebcamDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
