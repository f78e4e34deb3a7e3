/*
 * Builds a new TrafficCardViewModel from the given data provider and marker factory on each call;
 * ModuleSource keeps no state.
 */
package app.service

import app.helpers.MapMarkerFactory
import traffic.TrafficCardViewModel
import traffic2.TrafficDataProvider

class ModuleSource {

    fun createTrafficMapPresenter(
        trafficDataProvider: TrafficDataProvider,
        trafficMapUtils: MapMarkerFactory,
    ): TrafficCardViewModel {
        return TrafficCardViewModel(trafficDataProvider, trafficMapUtils)
    }
}
