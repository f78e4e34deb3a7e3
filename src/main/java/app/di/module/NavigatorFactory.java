package app.di.module;

import app.news.navigation.NewsSettingsNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<NewsSettingsNavigator> {
  private final ActivityModule module;

  public NavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public NewsSettingsNavigator get() {
    return provideActivityPresenter(module);
  }

  public static NavigatorFactory create(ActivityModule module) {
    return new NavigatorFactory(module);
  }

  public static NewsSettingsNavigator provideActivityPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityPresenter());
  }
}
