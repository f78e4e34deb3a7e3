/*
 * Hands out the menu navigator by asking its presenter to build a traffic view. It holds the
 * presenter itself rather than a provider of it.
 */
package injection;

import dagger.internal.Factory;
import javax.inject.Provider;
import menu.MainMenuView;
import settings.MainMenuPresenter;

/** Provides the activity's navigator made by its presenter, one per get(). */
public final class MainMenuModule implements Factory<MainMenuView> {
  private final MainMenuPresenter presenter;

  private MainMenuModule(MainMenuPresenter presenter) {
    this.presenter = presenter;
  }

  public static MainMenuModule create(MainMenuPresenter presenter) {
    return new MainMenuModule(presenter);
  }

  @Override
  public MainMenuView get() {
    // Calls the presenter on every get(), so each caller receives whatever createTrafficView
    // returns at that time.
    return presenter.createTrafficView();
  }
}
