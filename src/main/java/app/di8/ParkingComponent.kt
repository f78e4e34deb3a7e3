/*
 * Declares the parking feature's dependency entry points: factories taking ActivityHolder,
 * ServiceHolder or ParkingMainComponent, a getter for OngoingParkingManager, and two inject
 * methods for a ParkingModule or an ActivityRecognitionBroadcastReceiver target.
 */
package app.di8

import activityholder.ActivityHolder
import app.aggregate.ParkingMainComponent
import app.injection4.ViewInjector
import app.viewmodel3.OngoingParkingManager
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.domain.ActivityRecognitionBroadcastReceiver
import parking.tracking.ParkingSessionsTrackingListener
import serviceholder.ServiceHolder

interface ParkingComponent {

    /**
     * Returns app.di9.ParkingComponent, a separate type that shares this interface's simple name.
     */
    fun activitySubcomponent(module: ActivityHolder): app.di9.ParkingComponent
    fun trackingListener(module: ServiceHolder): ParkingSessionsTrackingListener
    fun ongoingParkingManager(): OngoingParkingManager

    fun viewInjector(module: ParkingMainComponent): ViewInjector
    fun injectParkingModule(injectTarget: ParkingModule)
    fun injectActivityReceiver(target: ActivityRecognitionBroadcastReceiver)
}
