/*
 * Maps one presenter type onto another. get() takes an app.di.wiring.NewsListPresenter from its
 * provider and passes it to PresenterModule.providePresenter, which returns the
 * app.news.NewsListPresenter binding. The two types share a simple name, so both are written with
 * full package names, since Java cannot import both. A null result throws NullPointerException.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<app.news.NewsListPresenter> {
  private final PresenterModule module;
  private final Provider<app.di.wiring.NewsListPresenter> presenterProvider;

  public PresenterFactory(PresenterModule module, Provider<app.di.wiring.NewsListPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public app.news.NewsListPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static PresenterFactory create(PresenterModule module, Provider<app.di.wiring.NewsListPresenter> presenterProvider) {
    return new PresenterFactory(module, presenterProvider);
  }

  public static app.news.NewsListPresenter providePresenter(PresenterModule instance, app.di.wiring.NewsListPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
