/*
 * Hands out the StringResources from AppComponent.getStringResources as a Factory binding.
 * provideCoreService reads the same component on each get and rejects a null result with a
 * NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.strings2.StringResources;

import dagger.internal.Factory;

public final class CoreServiceProvider implements Factory<StringResources> {
  private final AppComponent component;

  public CoreServiceProvider(AppComponent component) {
    this.component = component;
  }

  public static CoreServiceProvider create(AppComponent component) {
    return new CoreServiceProvider(component);
  }

  public static StringResources provideCoreService(AppComponent component) {
    return checkNotNull(component.getStringResources());
  }

  @Override
  public StringResources get() {
    return provideCoreService(component);
  }
}
