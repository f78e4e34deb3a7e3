/*
 * Declares a single lookup that returns public transport information for a stop identifier.
 */
package com.bratatix.sdk.utils.services;

import com.bratatix.sdk.models.hereandnow.PublicTransport;

public interface DirectionService {
    PublicTransport.PublicTransportInfo getStopInfo(String stopId);
}
