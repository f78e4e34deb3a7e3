/*
 * Builds a WebcamDialogViewModel from the FavoritesManager and a RefreshTimer. Both providers are
 * read on each get(), and the constructor is called directly, so every call gives a new view
 * model.
 */
package injection;

import app.favorites.FavoritesManager;
import app.timer.RefreshTimer;
import app.webcam.WebcamDialogViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of WebcamDialogViewModel; each get() reads its inputs from their providers. */
public final class WebcamDialogViewModelFactory implements Factory<WebcamDialogViewModel> {
  private final Provider<FavoritesManager> favoritesManagerProvider;
  /**
   * TimerFactory returns a new timer on every get(). When it backs this binding, each view model
   * made here gets its own timer rather than a shared one.
   */
  private final Provider<RefreshTimer> timerProvider;

  private WebcamDialogViewModelFactory(Provider<FavoritesManager> favoritesManagerProvider, Provider<RefreshTimer> timerProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.timerProvider = timerProvider;
  }

  public static WebcamDialogViewModelFactory provide(Provider<FavoritesManager> favoritesManagerProvider, Provider<RefreshTimer> timerProvider) {
    return new WebcamDialogViewModelFactory(favoritesManagerProvider, timerProvider);
  }

  @Override
  public WebcamDialogViewModel get() {
    return new WebcamDialogViewModel(favoritesManagerProvider.get(), timerProvider.get());
  }
}
