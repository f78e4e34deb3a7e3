/*
 * Makes a ZaltevelController from the current Activity and the ZaltevelManager, creating a new
 * controller on every get(). Its static builder is named provide rather than create, so callers
 * must use that name.
 */
package injection;

import android.app.Activity;
import app.zaltevel.ZaltevelController;
import app.zaltevel.ZaltevelManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of ZaltevelController; each get() reads its inputs from their providers. */
public final class TrafficSettingsFactory implements Factory<ZaltevelController> {
  private final Provider<Activity> activityProvider;
  private final Provider<ZaltevelManager> zaltevelManagerProvider;

  private TrafficSettingsFactory(Provider<Activity> activityProvider, Provider<ZaltevelManager> zaltevelManagerProvider) {
    this.activityProvider = activityProvider;
    this.zaltevelManagerProvider = zaltevelManagerProvider;
  }

  public static TrafficSettingsFactory provide(Provider<Activity> activityProvider, Provider<ZaltevelManager> zaltevelManagerProvider) {
    return new TrafficSettingsFactory(activityProvider, zaltevelManagerProvider);
  }

  @Override
  public ZaltevelController get() {
    // TrafficViewModelFactory reads a provider of this type. Unless this binding is cached, each
    // view model it builds gets its own controller, tied to whichever Activity the provider
    // returns at that moment.
    return new ZaltevelController(activityProvider.get(), zaltevelManagerProvider.get());
  }
}
