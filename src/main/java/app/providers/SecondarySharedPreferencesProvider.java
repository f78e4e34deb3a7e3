/*
 * Supplies the SharedPreferences from AppComponent.getSecondaryPrefs, while
 * SharedPreferencesProvider uses getPrefs. Both bind the same type, so the compiler will not catch
 * one factory used in place of the other. A null result throws NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class SecondarySharedPreferencesProvider implements Factory<SharedPreferences> {
  private final AppComponent component;

  public SecondarySharedPreferencesProvider(AppComponent component) {
    this.component = component;
  }

  public static SecondarySharedPreferencesProvider create(AppComponent component) {
    return new SecondarySharedPreferencesProvider(component);
  }

  public static SharedPreferences provideSecondarySharedPreferences(AppComponent component) {
    return checkNotNull(component.getSecondaryPrefs());
  }

  @Override
  public SharedPreferences get() {
    return provideSecondarySharedPreferences(component);
  }
}
