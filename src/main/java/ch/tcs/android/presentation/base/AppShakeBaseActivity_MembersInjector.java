/*
 * A Dagger members injector for AppShakeBaseActivity. injectMembers asks the provider for a
 * ScreenLauncher on each call and assigns it to the activity's navigator field, so that field must
 * be reachable from this package. One injector serves every binding type VB, because the field
 * does not depend on it.
 */
package ch.tcs.android.presentation.base;

import androidx.viewbinding.ViewBinding;
import app.launcher.ScreenLauncher;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the screen launcher of any shake-aware screen, whatever its ViewBinding type.
 */
public final class AppShakeBaseActivity_MembersInjector<VB extends ViewBinding>
    implements MembersInjector<AppShakeBaseActivity<VB>> {
  private final Provider<ScreenLauncher> navigatorProvider;

  public AppShakeBaseActivity_MembersInjector(Provider<ScreenLauncher> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<AppShakeBaseActivity<VB>> create(
      Provider<ScreenLauncher> navigatorProvider) {
    return new AppShakeBaseActivity_MembersInjector<>(navigatorProvider);
  }

  @Override
  public void injectMembers(AppShakeBaseActivity<VB> instance) {
    // get runs on every injection; whether each activity receives a new launcher depends on the
    // provider's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static <VB extends ViewBinding> void injectNavigator(AppShakeBaseActivity<VB> instance,
      ScreenLauncher navigator) {
    instance.navigator = navigator;
  }
}
