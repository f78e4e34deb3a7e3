/*
 * Writes a ScreenLauncher into the shakeDetector field of an AppShakeBaseActivity through one
 * static method, without checking either argument.
 */
package parking.swipe;

import androidx.viewbinding.ViewBinding;
import app.launcher.ScreenLauncher;
import ch.tcs.android.presentation.base.AppShakeBaseActivity;
import di.injector.MembersInjector;

public final class ShakeActivityMembersInjector<VB extends ViewBinding> implements MembersInjector<AppShakeBaseActivity<VB>> {
  public static <VB extends ViewBinding> void injectShakeDetector(AppShakeBaseActivity<VB> instance,
      ScreenLauncher shakeDetector) {
    instance.shakeDetector = shakeDetector;
  }
}
