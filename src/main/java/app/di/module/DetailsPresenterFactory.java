/*
 * Turns a NewsDetailsPresenter into the ParkingDetailsPresenter binding. get() pulls a
 * NewsDetailsPresenter from its provider and hands it to ActivityModule.providePresenter, whose
 * result becomes the ParkingDetailsPresenter. How the two types relate is decided by that module
 * method; the factory only forwards and null-checks, throwing NullPointerException on null.
 */
package app.di.module;

import app.presentation.details.ParkingDetailsPresenter;
import app.sources.NewsDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailsPresenterFactory implements Factory<ParkingDetailsPresenter> {
  private final ActivityModule module;
  private final Provider<NewsDetailsPresenter> presenterProvider;

  public DetailsPresenterFactory(ActivityModule module, Provider<NewsDetailsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ParkingDetailsPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static DetailsPresenterFactory create(ActivityModule module, Provider<NewsDetailsPresenter> presenterProvider) {
    return new DetailsPresenterFactory(module, presenterProvider);
  }

  public static ParkingDetailsPresenter providePresenter(ActivityModule instance, NewsDetailsPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
