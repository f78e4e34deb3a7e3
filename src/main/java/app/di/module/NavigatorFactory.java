/*
 * Supplies NewsSettingsNavigator from ActivityModule.provideSettingsNavigator, which takes no
 * arguments. The navigator therefore depends only on the module instance held here, and a null
 * return raises NullPointerException.
 */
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
    return provideSettingsNavigator(module);
  }

  public static NavigatorFactory create(ActivityModule module) {
    return new NavigatorFactory(module);
  }

  public static NewsSettingsNavigator provideSettingsNavigator(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsNavigator());
  }
}
