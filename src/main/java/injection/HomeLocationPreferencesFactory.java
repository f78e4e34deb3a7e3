/*
 * Supplies the map's hovering helper as its traffic-specific implementation, built from an Android
 * context and the remote config values. The declared return type is HoveringHelper, so callers
 * depend only on that type.
 */
package injection;

import android.content.Context;

import dagger.internal.Factory;
import helpers.FbrcUtil;
import javax.inject.Provider;
import map.hovering.HoveringHelper;
import traffic.viewmodel.TrafficHoveringHelper;

/** Factory of the traffic map's crosshair helper. */
public final class HomeLocationPreferencesFactory implements Factory<HoveringHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<FbrcUtil> fbrcUtilProvider;

  private HomeLocationPreferencesFactory(Provider<Context> contextProvider, Provider<FbrcUtil> fbrcUtilProvider) {
    this.contextProvider = contextProvider;
    this.fbrcUtilProvider = fbrcUtilProvider;
  }

  public static HomeLocationPreferencesFactory create(Provider<Context> contextProvider, Provider<FbrcUtil> fbrcUtilProvider) {
    return new HomeLocationPreferencesFactory(contextProvider, fbrcUtilProvider);
  }

  @Override
  public HoveringHelper get() {
    // Builds a new TrafficHoveringHelper on every call; the context is fetched before the
    // FbrcUtil, in argument order.
    return new TrafficHoveringHelper(contextProvider.get(), fbrcUtilProvider.get());
  }
}
