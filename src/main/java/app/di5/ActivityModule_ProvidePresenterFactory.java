/*
 * Exposes a ContentPresenter as the ContentContract through ActivityModule.providePresenter. get()
 * reads presenterProvider each time, then hands the instance to the module; the static create and
 * providePresenter let callers build the factory or invoke the mapping directly.
 */
package app.di5;

import app.presenter.ContentPresenter;
import app.presenter.base.ContentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the ContentPresenter on as the intro's ContentContract.
 */
public final class ActivityModule_ProvidePresenterFactory implements Factory<ContentContract> {
  private final ActivityModule module;
  private final Provider<ContentPresenter> presenterProvider;

  public ActivityModule_ProvidePresenterFactory(ActivityModule module, Provider<ContentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ContentContract get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePresenterFactory create(ActivityModule module, Provider<ContentPresenter> presenterProvider) {
    return new ActivityModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * A null ContentContract from the module is rejected with NullPointerException.
   */
  public static ContentContract providePresenter(ActivityModule instance, ContentPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
