package app.parking.map;

import android.app.Activity;

import app.parking.map2.MarkerIconFactory;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingScreenPreferences;
import app.parking3.ParkingMarkerLoader;

import c10.a_2;

import ch.tcs.android.parking2020.ui.main.controllers.ParkingMapController2;
import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;

import ry.c_2;
import ry.f_2;

/**
 * Each get builds a new controller by reading every provider and passing the values to the module.
 */
public final class ParkingMapControllerFactory2 implements c_2<ParkingMapController2>
{
    private final ParkingMapControllerFactory module;
    private final a_2<Activity> activity;
    private final a_2<TCSGPSComponent> gpsComponent;
    private final a_2<TCSAndroidPermissionManager> permissionManager;
    private final a_2<ParkingAppState> parkingAppStateProvider;
    private final a_2<MarkerIconFactory> markerIconFactoryProvider;
    private final a_2<ParkingMarkerLoader> markerLoaderProvider;
    private final a_2<ParkingScreenPreferences> screenPreferencesProvider;

    public ParkingMapControllerFactory2(final ParkingMapControllerFactory module, final a_2<Activity> activity, final a_2<TCSGPSComponent> gpsComponent, final a_2<TCSAndroidPermissionManager> permissionManager, final a_2<ParkingAppState> parkingAppStateProvider, final a_2<MarkerIconFactory> markerIconFactoryProvider, final a_2<ParkingMarkerLoader> markerLoaderProvider, final a_2<ParkingScreenPreferences> screenPreferencesProvider) {
        this.module = module;
        this.activity = activity;
        this.gpsComponent = gpsComponent;
        this.permissionManager = permissionManager;
        this.parkingAppStateProvider = parkingAppStateProvider;
        this.markerIconFactoryProvider = markerIconFactoryProvider;
        this.markerLoaderProvider = markerLoaderProvider;
        this.screenPreferencesProvider = screenPreferencesProvider;
    }

    public static ParkingMapControllerFactory2 create(final ParkingMapControllerFactory module, final a_2<Activity> activity, final a_2<TCSGPSComponent> gpsComponent, final a_2<TCSAndroidPermissionManager> permissionManager, final a_2<ParkingAppState> parkingAppStateProvider, final a_2<MarkerIconFactory> markerIconFactoryProvider, final a_2<ParkingMarkerLoader> markerLoaderProvider, final a_2<ParkingScreenPreferences> screenPreferencesProvider)
    {
        return new ParkingMapControllerFactory2(module, activity, gpsComponent, permissionManager, parkingAppStateProvider, markerIconFactoryProvider, markerLoaderProvider, screenPreferencesProvider);
    }

    public static ParkingMapController2 newInstance(final ParkingMapControllerFactory module, final Activity activity, final TCSGPSComponent gpsComponent, final TCSAndroidPermissionManager permissionManager, final ParkingAppState parkingAppState, final MarkerIconFactory markerIconFactory, final ParkingMarkerLoader parkingMarkerLoader, final ParkingScreenPreferences parkingScreenPreferences)
    {
        // The module's result goes through f_2.e before it is returned.
        return f_2.e(module.createParkingMapController(activity, gpsComponent, permissionManager, parkingAppState, markerIconFactory, parkingMarkerLoader, parkingScreenPreferences));
    }

    @Override
    public ParkingMapController2 get()
    {
        // The providers are read in constructor order, one call each, on every get.
        return newInstance(this.module, this.activity.get(), this.gpsComponent.get(), this.permissionManager.get(), this.parkingAppStateProvider.get(), this.markerIconFactoryProvider.get(), this.markerLoaderProvider.get(), this.screenPreferencesProvider.get());
    }
}
