/*
 * One shared factory whose get() builds a new LoadingTimeTracer on each call.
 */
package app.singleton;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<LoadingTimeTracer> {
  /**
   * The JVM initializes this holder class on the first getInstance() call, creating the instance
   * lazily and only once.
   */
  private static final class SingletonHolder {
    private static final SingletonProvider instance = new SingletonProvider();
  }

  public static SingletonProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static LoadingTimeTracer createInstance() {
    return new LoadingTimeTracer();
  }

  @Override
  public LoadingTimeTracer get() {
    return createInstance();
  }
}
