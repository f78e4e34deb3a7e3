/*
 * Builds a TrafficViewModel from the AudioPreferences and a ZaltevelController. Both providers are
 * read on each get(), and the constructor is called directly, so every call gives a new view
 * model.
 */
package injection;

import app.preferences2.AudioPreferences;
import app.traffic6.TrafficViewModel;
import app.zaltevel.ZaltevelController;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of TrafficViewModel; each get() reads its inputs from their providers. */
public final class TrafficViewModelFactory implements Factory<TrafficViewModel> {
  private final Provider<AudioPreferences> preferencesProvider;
  /**
   * TrafficSettingsFactory makes a new controller per get(). Two view models built here therefore
   * hold separate controllers unless this binding is cached, and each controller is bound to the
   * Activity current when it was made.
   */
  private final Provider<ZaltevelController> zaltevelControllerProvider;

  private TrafficViewModelFactory(Provider<AudioPreferences> preferencesProvider, Provider<ZaltevelController> zaltevelControllerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.zaltevelControllerProvider = zaltevelControllerProvider;
  }

  public static TrafficViewModelFactory create(Provider<AudioPreferences> preferencesProvider, Provider<ZaltevelController> zaltevelControllerProvider) {
    return new TrafficViewModelFactory(preferencesProvider, zaltevelControllerProvider);
  }

  @Override
  public TrafficViewModel get() {
    return new TrafficViewModel(preferencesProvider.get(), zaltevelControllerProvider.get());
  }
}
