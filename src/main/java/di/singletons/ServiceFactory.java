/*
 * Hands out a new StringResourceParser on every get(). The factory itself is a single instance,
 * created lazily and held in a nested class.
 */
package di.singletons;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<StringResourceParser> {

  public static ServiceFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static StringResourceParser createService() {
    return new StringResourceParser();
  }

  @Override
  public StringResourceParser get() {
    return createService();
  }

  private static final class Holder {

    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
