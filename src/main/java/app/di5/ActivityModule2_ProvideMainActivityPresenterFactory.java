/*
 * Turns a MenuPresenter into the ModulesPresenter interface through
 * ActivityModule2.provideMainActivityPresenter. The provider is read on every get(), so the
 * factory keeps no instance of its own; sharing depends on how mainActivityPresenterImplProvider
 * is scoped.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import menu.MenuPresenter;
import obremex.ModulesPresenter;

/**
 * Hands the MenuPresenter on as the dashboard's ModulesPresenter.
 */
public final class ActivityModule2_ProvideMainActivityPresenterFactory implements Factory<ModulesPresenter> {
  private final ActivityModule2 module;
  /**
   * This provider yields a MenuPresenter, the concrete type the module receives.
   */
  private final Provider<MenuPresenter> mainActivityPresenterImplProvider;

  public ActivityModule2_ProvideMainActivityPresenterFactory(ActivityModule2 module, Provider<MenuPresenter> mainActivityPresenterImplProvider) {
    this.module = module;
    this.mainActivityPresenterImplProvider = mainActivityPresenterImplProvider;
  }

  @Override
  public ModulesPresenter get() {
    return provideMainActivityPresenter(module, mainActivityPresenterImplProvider.get());
  }

  public static ActivityModule2_ProvideMainActivityPresenterFactory create(ActivityModule2 module, Provider<MenuPresenter> mainActivityPresenterImplProvider) {
    return new ActivityModule2_ProvideMainActivityPresenterFactory(module, mainActivityPresenterImplProvider);
  }

  /**
   * Throws NullPointerException if the module hands back null.
   */
  public static ModulesPresenter provideMainActivityPresenter(ActivityModule2 instance, MenuPresenter mainActivityPresenterImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivityPresenter(mainActivityPresenterImpl));
  }
}
