/*
 * A Dagger factory that asks the Application provider again on every get; create wraps a provider,
 * and newInstance builds directly from an Application the caller already holds.
 */
package preferences;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates an ErasePreferencesManager on each get().
 */
public final class ErasePreferencesManager_Factory implements Factory<ErasePreferencesManager> {
  private final Provider<Application> applicationProvider;

  public ErasePreferencesManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ErasePreferencesManager get() {
    return newInstance(applicationProvider.get());
  }

  public static ErasePreferencesManager_Factory create(Provider<Application> applicationProvider) {
    return new ErasePreferencesManager_Factory(applicationProvider);
  }

  public static ErasePreferencesManager newInstance(Application application) {
    return new ErasePreferencesManager(application);
  }
}
