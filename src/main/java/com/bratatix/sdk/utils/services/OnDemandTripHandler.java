/*
 * Declares three checks that decide whether a next departure, a public transport route or a
 * journey segment counts as on demand.
 */
package com.bratatix.sdk.utils.services;

import com.bratatix.sdk.models.hereandnow.NextDepartureInfo;
import com.bratatix.sdk.models.hereandnow.PTRouteInfo;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;

public interface OnDemandTripHandler {

    boolean isOnDemandNextDeparture(NextDepartureInfo nextDepartureInfo);
    boolean isOnDemandTrip(PTRouteInfo trip);
    boolean isOnDemandTrip(JourneySegment segment);
}
