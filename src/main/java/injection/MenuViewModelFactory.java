/*
 * Builds a MenuViewModel from the ZaltevelManager and the menu navigator that its two providers
 * supply. Both providers are stored at creation and called only inside get(), so each view model
 * gets the dependencies current at that call.
 */
package injection;

import app.zaltevel.ZaltevelManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import main.MenuViewModel;
import menu.MainMenuView;

/** Factory of MenuViewModel; each get() reads its inputs from their providers. */
public final class MenuViewModelFactory implements Factory<MenuViewModel> {
  private final Provider<ZaltevelManager> zaltevelManagerProvider;
  private final Provider<MainMenuView> menuViewProvider;

  private MenuViewModelFactory(Provider<ZaltevelManager> zaltevelManagerProvider, Provider<MainMenuView> menuViewProvider) {
    this.zaltevelManagerProvider = zaltevelManagerProvider;
    this.menuViewProvider = menuViewProvider;
  }

  public static MenuViewModelFactory provide(Provider<ZaltevelManager> zaltevelManagerProvider, Provider<MainMenuView> menuViewProvider) {
    return new MenuViewModelFactory(zaltevelManagerProvider, menuViewProvider);
  }

  @Override
  public MenuViewModel get() {
    // The manager is requested before the navigator, and each call produces a new view model.
    return new MenuViewModel(zaltevelManagerProvider.get(), menuViewProvider.get());
  }
}
