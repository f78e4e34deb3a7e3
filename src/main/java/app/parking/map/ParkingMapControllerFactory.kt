/*
 * Builds a ParkingMapController2 from an activity and six collaborators, handing each one straight
 * to the controller's constructor.
 */
package app.parking.map

import android.app.Activity
import app.parking.map2.MarkerIconFactory
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingScreenPreferences
import app.parking3.ParkingMarkerLoader
import ch.tcs.android.parking2020.ui.main.controllers.ParkingMapController2
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager

/**
 * Holds no state, and each call constructs a new controller, so one factory can serve any number
 * of screens.
 */
class ParkingMapControllerFactory {
    fun createParkingMapController(activity: Activity,
                                   tcsgpsComponent: TCSGPSComponent,
                                   tcsAndroidPermissionManager: TCSAndroidPermissionManager,
                                   userPreferenceManager: ParkingAppState,
                                   mapPinIconProvider: MarkerIconFactory,
                                   parkingHoveringHelper: ParkingMarkerLoader,
                                   tutorialPreferenceManager: ParkingScreenPreferences): ParkingMapController2 {
        // Arguments are passed by position. Reordering the parameters changes which collaborator
        // fills each constructor slot, even where the types would still compile.
        return ParkingMapController2(activity, tcsgpsComponent, tcsAndroidPermissionManager, userPreferenceManager, mapPinIconProvider, parkingHoveringHelper, tutorialPreferenceManager)
    }
}
