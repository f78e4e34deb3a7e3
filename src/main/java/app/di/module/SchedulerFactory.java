/*
 * Supplies PushSubscriptions through CoreModule.providePushSubscriptions, a method without inputs.
 * The factory holds only the module, calls it on every get, and throws NullPointerException if it
 * returns null.
 */
package app.di.module;

import app.push3.PushSubscriptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerFactory implements Factory<PushSubscriptions> {
  private final CoreModule module;

  public SchedulerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public PushSubscriptions get() {
    return providePushSubscriptions(module);
  }

  public static SchedulerFactory create(CoreModule module) {
    return new SchedulerFactory(module);
  }

  public static PushSubscriptions providePushSubscriptions(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePushSubscriptions());
  }
}
