/*
 * The trace name comes from a String Provider resolved at get time, so the name binding decides
 * which trace is timed, and separate injections get separate managers, each with its own trace
 * state.
 */
package performance;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a PerformanceManager for the given trace on each get().
 */
public final class PerformanceManager_Factory implements Factory<PerformanceManager> {
  private final Provider<String> traceNameProvider;

  public PerformanceManager_Factory(Provider<String> traceNameProvider) {
    this.traceNameProvider = traceNameProvider;
  }

  @Override
  public PerformanceManager get() {
    return newInstance(traceNameProvider.get());
  }

  public static PerformanceManager_Factory create(Provider<String> traceNameProvider) {
    return new PerformanceManager_Factory(traceNameProvider);
  }

  public static PerformanceManager newInstance(String traceName) {
    return new PerformanceManager(traceName);
  }
}
