/*
 * Builds a PermissionDialogHost from an ErrorDialogHelper using TCSSDKModule.provideHelper. get()
 * resolves the helper from the provider and delegates to the static provide, which calls the
 * module and rejects null.
 */
package app.di7;

import app.dialog.ErrorDialogHelper;
import app.dialog.PermissionDialogHost;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionDialogHostFactory implements Factory<PermissionDialogHost> {
  private final TCSSDKModule module;

  private final Provider<ErrorDialogHelper> provider;

  public PermissionDialogHostFactory(TCSSDKModule module, Provider<ErrorDialogHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the helper again; this factory keeps no state beyond its constructor
   * arguments.
   */
  @Override
  public PermissionDialogHost get() {
    return provide(module, provider.get());
  }

  public static PermissionDialogHostFactory create(TCSSDKModule module,
      Provider<ErrorDialogHelper> provider) {
    return new PermissionDialogHostFactory(module, provider)
        ;
  }

  /**
   * The helper goes to the module unchanged; a null PermissionDialogHost throws
   * NullPointerException.
   */
  public static PermissionDialogHost provide(TCSSDKModule module,
      ErrorDialogHelper errorDialogHelper) {
    return Preconditions.checkNotNullFromProvides(
        module.provideHelper(errorDialogHelper));
  }
}
