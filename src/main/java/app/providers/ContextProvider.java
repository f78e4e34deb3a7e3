/*
 * Exposes AppComponent.getContext as a Dagger Factory for Context. Each get asks the component
 * anew, and checkNotNull turns a null context into a NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextProvider implements Factory<Context> {
  private final AppComponent component;

  public ContextProvider(AppComponent component) {
    this.component = component;
  }

  public static ContextProvider create(AppComponent component) {
    return new ContextProvider(component);
  }

  public static Context provideContext(AppComponent component) {
    return checkNotNull(component.getContext());
  }

  @Override
  public Context get() {
    return provideContext(component);
  }
}
