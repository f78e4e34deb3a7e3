/*
 * Builds a PermissionLauncher by handing a NewsPushPresenter to
 * ScreenModule.provideScreenPresenter. Each get() asks presenterProvider again, so whether the
 * presenter is shared or fresh is decided by that provider, not here. The static create and
 * provideScreenPresenter let callers build the factory or run the mapping directly.
 */
package app.di.module;

import app.data2.NewsPushPresenter;
import app.permissions.PermissionLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<PermissionLauncher> {
  private final ScreenModule module;
  private final Provider<NewsPushPresenter> presenterProvider;

  public ScreenPresenterFactory(ScreenModule module, Provider<NewsPushPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PermissionLauncher get() {
    return provideScreenPresenter(module, presenterProvider.get());
  }

  public static ScreenPresenterFactory create(ScreenModule module, Provider<NewsPushPresenter> presenterProvider) {
    return new ScreenPresenterFactory(module, presenterProvider);
  }

  /**
   * A null launcher from the module throws NullPointerException instead of being returned.
   */
  public static PermissionLauncher provideScreenPresenter(ScreenModule instance, NewsPushPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenPresenter(presenter));
  }
}
