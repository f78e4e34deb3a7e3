/*
 * A Dagger factory that hands out PushTokenNotifier instances; get and newInstance build a new one
 * with its no-argument constructor on every call, so any sharing must come from the scope the
 * graph puts around it.
 */
package app.push.impl;

import app.singleton2.PushTokenNotifier;
import dagger.internal.Factory;

/**
 * Makes the PushTokenNotifier behind the SDK's PushEventListener.
 */
public final class PushManagerImplFactory implements Factory<PushTokenNotifier> {
  @Override
  public PushTokenNotifier get() {
    return newInstance();
  }

  public static PushManagerImplFactory create() {
    return new PushManagerImplFactory();
  }

  public static PushTokenNotifier newInstance() {
    return new PushTokenNotifier();
  }
}
