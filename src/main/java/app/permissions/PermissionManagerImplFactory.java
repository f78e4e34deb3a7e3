/*
 * A Dagger Factory making a new PermissionManager on each get() from the provided Context.
 * create() wraps the provider, and newInstance() takes a Context directly.
 */
package app.permissions;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the PermissionManager, which reads the modules' allowed components from the app's context.
 */
public final class PermissionManagerImplFactory implements Factory<PermissionManager> {
  private final Provider<Context> contextProvider;

  public PermissionManagerImplFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManager get() {
    // No caching here: each manager starts with an empty permission map and needs its own
    // readPermissions calls.
    return newInstance(contextProvider.get());
  }

  public static PermissionManagerImplFactory create(Provider<Context> contextProvider) {
    return new PermissionManagerImplFactory(contextProvider);
  }

  public static PermissionManager newInstance(Context context) {
    return new PermissionManager(context);
  }
}
