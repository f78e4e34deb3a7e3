/*
 * Has no providers to read. newInstance calls the no-argument constructor, so every AppDispatchers
 * made here uses Dispatchers.IO and Dispatchers.Default.
 */
package app.coroutines;

import dagger.internal.Factory;

/**
 * Creates an AppDispatchers on each get().
 */
public final class AppDispatchers_Factory implements Factory<AppDispatchers> {

  public AppDispatchers_Factory() {
  }

  @Override
  public AppDispatchers get() {
    return newInstance();
  }

  public static AppDispatchers_Factory create() {
    return new AppDispatchers_Factory();
  }

  public static AppDispatchers newInstance() {
    return new AppDispatchers();
  }
}
