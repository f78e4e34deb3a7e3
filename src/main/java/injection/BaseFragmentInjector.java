/*
 * Stores the factory a binding fragment later uses to build its view models; it accepts any type
 * argument of BindingFragment and writes the field without checks.
 */
package injection;

import androidx.lifecycle.ViewModelProvider;

import base.BindingFragment;

/** Writes the view model factory of a traffic fragment. */
public final class BaseFragmentInjector {
  private BaseFragmentInjector() {}

  public static void injectViewModelFactory(BindingFragment<?> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
