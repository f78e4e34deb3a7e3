/*
 * Hands out a new TrafficTokenHolder, built with its no-argument constructor, on every get().
 * Unlike TimerFactory, create() also makes a new factory on each call instead of reusing one.
 */
package injection;

import app.traffic.TrafficTokenHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of TrafficTokenHolder; each get() reads its inputs from their providers. */
public final class TrafficTokenHolderFactory implements Factory<TrafficTokenHolder> {

  private TrafficTokenHolderFactory() {
  }

  public static TrafficTokenHolderFactory create() {
    return new TrafficTokenHolderFactory();
  }

  @Override
  public TrafficTokenHolder get() {
    return new TrafficTokenHolder();
  }
}
