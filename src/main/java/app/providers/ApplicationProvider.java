/*
 * Exposes the Application returned by AppComponent.getApplication as a Dagger Factory. Every get
 * calls getApplication again through provideApplication, and a null result throws
 * NullPointerException via checkNotNull.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationProvider implements Factory<Application> {
  private final AppComponent component;

  public ApplicationProvider(AppComponent component) {
    this.component = component;
  }

  public static ApplicationProvider create(AppComponent component) {
    return new ApplicationProvider(component);
  }

  public static Application provideApplication(AppComponent component) {
    return checkNotNull(component.getApplication());
  }

  @Override
  public Application get() {
    return provideApplication(component);
  }
}
