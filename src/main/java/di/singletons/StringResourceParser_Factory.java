/*
 * This factory has no inputs, so create() needs no arguments. get() simply calls newInstance(),
 * and neither method keeps the parser, so two calls never return the same object.
 */
package di.singletons;

import dagger.internal.Factory;

/**
 * Creates a StringResourceParser on each get().
 */
public final class StringResourceParser_Factory implements Factory<StringResourceParser> {

  public StringResourceParser_Factory() {
  }

  @Override
  public StringResourceParser get() {
    return newInstance();
  }

  public static StringResourceParser_Factory create() {
    return new StringResourceParser_Factory();
  }

  public static StringResourceParser newInstance() {
    return new StringResourceParser();
  }
}
