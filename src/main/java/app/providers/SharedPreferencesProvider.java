/*
 * Supplies the SharedPreferences returned by AppComponent.getPrefs.
 * SecondarySharedPreferencesProvider binds the same type from getSecondaryPrefs, so type checks
 * cannot tell the two apart. A null result throws NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
  private final AppComponent component;

  public SharedPreferencesProvider(AppComponent component) {
    this.component = component;
  }

  public static SharedPreferencesProvider create(AppComponent component) {
    return new SharedPreferencesProvider(component);
  }

  public static SharedPreferences provideSharedPreferences(AppComponent component) {
    return checkNotNull(component.getPrefs());
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(component);
  }
}
