/*
 * Assembles the main traffic screen's view model from six dependencies, each held as a provider,
 * so nothing is resolved when the factory is made. On each get() all six are resolved in
 * declaration order and passed straight to the view model constructor. The static entry point is
 * named provide, where most sibling factories use create.
 */
package injection;

import app.favorites.FavoritesManager;
import app.filter.FilterRepository;
import app.helpers.MapMarkerFactory;
import dagger.internal.Factory;
import in.madapps.placesautocomplete.PlaceAPI;
import javax.inject.Provider;
import menu.MainMenuView;
import traffic.viewmodel.MainFragmentViewModel;
import traffic2.TrafficDataProvider;

/** Factory of MainFragmentViewModel; each get() reads its inputs from their providers. */
public final class MainFragmentViewModelFactory implements Factory<MainFragmentViewModel> {
  /**
   * Provider of the menu navigator; MainMenuModule is the factory shown here that yields
   * MainMenuView.
   */
  private final Provider<MainMenuView> menuViewProvider;
  private final Provider<TrafficDataProvider> trafficDataProviderProvider;
  private final Provider<MapMarkerFactory> mapMarkerFactoryProvider;
  private final Provider<FavoritesManager> favoritesManagerProvider;
  private final Provider<FilterRepository> filterRepositoryProvider;
  /**
   * Place autocomplete client, of the type ProvidersModulePlaceApiFactory builds.
   */
  private final Provider<PlaceAPI> placeApiProvider;

  private MainFragmentViewModelFactory(Provider<MainMenuView> menuViewProvider, Provider<TrafficDataProvider> trafficDataProviderProvider, Provider<MapMarkerFactory> mapMarkerFactoryProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FilterRepository> filterRepositoryProvider, Provider<PlaceAPI> placeApiProvider) {
    this.menuViewProvider = menuViewProvider;
    this.trafficDataProviderProvider = trafficDataProviderProvider;
    this.mapMarkerFactoryProvider = mapMarkerFactoryProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.placeApiProvider = placeApiProvider;
  }

  /**
   * Wraps the six providers without calling any of them; the parameter order is the one the
   * private constructor expects.
   */
  public static MainFragmentViewModelFactory provide(Provider<MainMenuView> menuViewProvider, Provider<TrafficDataProvider> trafficDataProviderProvider, Provider<MapMarkerFactory> mapMarkerFactoryProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FilterRepository> filterRepositoryProvider, Provider<PlaceAPI> placeApiProvider) {
    return new MainFragmentViewModelFactory(menuViewProvider, trafficDataProviderProvider, mapMarkerFactoryProvider, favoritesManagerProvider, filterRepositoryProvider, placeApiProvider);
  }

  @Override
  public MainFragmentViewModel get() {
    // Resolves all six providers left to right on every call and returns a fresh
    // MainFragmentViewModel. An exception from any provider stops the remaining ones from being
    // requested, and no view model is built.
    return new MainFragmentViewModel(menuViewProvider.get(), trafficDataProviderProvider.get(), mapMarkerFactoryProvider.get(), favoritesManagerProvider.get(), filterRepositoryProvider.get(), placeApiProvider.get());
  }
}
