/*
 * Yields a new RefreshTimer on every get(). The factory needs no inputs, so one static instance
 * serves every caller.
 */
package injection;

import app.timer.RefreshTimer;
import dagger.internal.Factory;
import javax.inject.Provider;

/** A new RefreshTimer on every get(). */
public final class TimerFactory implements Factory<RefreshTimer> {
  private static final TimerFactory INSTANCE = new TimerFactory();

  public static TimerFactory provide() {
    return INSTANCE;
  }

  @Override
  public RefreshTimer get() {
    return new RefreshTimer();
  }
}
