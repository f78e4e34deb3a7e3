/*
 * Supplies the PushModule that AppComponent.getTracker returns. provideService calls getTracker on
 * each get, and checkNotNull throws NullPointerException if it returns null.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.push3.PushModule;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory<PushModule> {
  private final AppComponent component;

  public ServiceProvider(AppComponent component) {
    this.component = component;
  }

  public static ServiceProvider create(AppComponent component) {
    return new ServiceProvider(component);
  }

  public static PushModule provideService(AppComponent component) {
    return checkNotNull(component.getTracker());
  }

  @Override
  public PushModule get() {
    return provideService(component);
  }
}
