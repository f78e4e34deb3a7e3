/*
 * Supplies RemoteConfigImpl objects; only one factory exists, but each get() or provideInstance()
 * call creates a new RemoteConfigImpl.
 */
package firebase.remoteconfig;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<RemoteConfigImpl> {
  public static SingletonFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static RemoteConfigImpl provideInstance() {
    return new RemoteConfigImpl();
  }

  @Override
  public RemoteConfigImpl get() {
    return provideInstance();
  }
  /**
   * Loaded on the first getInstance() call, so the single factory is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final SingletonFactory instance = new SingletonFactory();
  }
}
