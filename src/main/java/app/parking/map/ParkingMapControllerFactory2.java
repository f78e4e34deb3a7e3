/*
 * Builds a ParkingMapController2 for Dagger by handing seven dependencies to the module's
 * createParkingMapController method. The static create method and the constructor only store the
 * module and seven providers. Each get call resolves every provider once, in field order, and
 * passes the values to newInstance. newInstance calls the module and rejects a null result.
 * Whether two get calls share dependency instances depends on how each provider is scoped, since
 * get asks every provider again.
 */
package app.parking.map;

import android.app.Activity;

import app.parking.map2.MarkerIconFactory;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingScreenPreferences;
import app.parking3.ParkingMarkerLoader;

import javax.inject.Provider;

import ch.tcs.android.parking2020.ui.main.controllers.ParkingMapController2;
import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingMapControllerFactory2 implements Factory<ParkingMapController2>
{
    /**
     * Held directly, not through a provider, so the same module object builds every controller
     * this factory returns.
     */
    private final ParkingMapControllerFactory module;
    private final Provider<Activity> activity;
    private final Provider<TCSGPSComponent> gpsComponent;
    private final Provider<TCSAndroidPermissionManager> permissionManager;
    private final Provider<ParkingAppState> parkingAppStateProvider;
    private final Provider<MarkerIconFactory> markerIconFactoryProvider;
    private final Provider<ParkingMarkerLoader> markerLoaderProvider;
    private final Provider<ParkingScreenPreferences> screenPreferencesProvider;

    /**
     * Only stores references. No provider is called until get runs, so building the factory never
     * builds a dependency.
     */
    public ParkingMapControllerFactory2(final ParkingMapControllerFactory module, final Provider<Activity> activity, final Provider<TCSGPSComponent> gpsComponent, final Provider<TCSAndroidPermissionManager> permissionManager, final Provider<ParkingAppState> parkingAppStateProvider, final Provider<MarkerIconFactory> markerIconFactoryProvider, final Provider<ParkingMarkerLoader> markerLoaderProvider, final Provider<ParkingScreenPreferences> screenPreferencesProvider) {
        this.module = module;
        this.activity = activity;
        this.gpsComponent = gpsComponent;
        this.permissionManager = permissionManager;
        this.parkingAppStateProvider = parkingAppStateProvider;
        this.markerIconFactoryProvider = markerIconFactoryProvider;
        this.markerLoaderProvider = markerLoaderProvider;
        this.screenPreferencesProvider = screenPreferencesProvider;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static ParkingMapControllerFactory2 create(final ParkingMapControllerFactory module, final Provider<Activity> activity, final Provider<TCSGPSComponent> gpsComponent, final Provider<TCSAndroidPermissionManager> permissionManager, final Provider<ParkingAppState> parkingAppStateProvider, final Provider<MarkerIconFactory> markerIconFactoryProvider, final Provider<ParkingMarkerLoader> markerLoaderProvider, final Provider<ParkingScreenPreferences> screenPreferencesProvider)
    {
        return new ParkingMapControllerFactory2(module, activity, gpsComponent, permissionManager, parkingAppStateProvider, markerIconFactoryProvider, markerLoaderProvider, screenPreferencesProvider);
    }

    /**
     * Lets a caller build a controller from values it has already resolved, without providers. If
     * the module returns null, checkNotNullFromProvides throws a NullPointerException instead of
     * passing null on.
     */
    public static ParkingMapController2 newInstance(final ParkingMapControllerFactory module, final Activity activity, final TCSGPSComponent gpsComponent, final TCSAndroidPermissionManager permissionManager, final ParkingAppState parkingAppState, final MarkerIconFactory markerIconFactory, final ParkingMarkerLoader parkingMarkerLoader, final ParkingScreenPreferences parkingScreenPreferences)
    {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createParkingMapController(activity, gpsComponent, permissionManager, parkingAppState, markerIconFactory, parkingMarkerLoader, parkingScreenPreferences));
    }

    @Override
    public ParkingMapController2 get()
    {
        // The arguments must follow newInstance's parameter order. The providers are called left
        // to right, so the activity is resolved before the GPS component and the rest.
        return newInstance(this.module, this.activity.get(), this.gpsComponent.get(), this.permissionManager.get(), this.parkingAppStateProvider.get(), this.markerIconFactoryProvider.get(), this.markerLoaderProvider.get(), this.screenPreferencesProvider.get());
    }
}
