/*
 * Holds one proximity transition: the ENTER or EXIT type kept by EnumHolder, plus the location and
 * request id supplied by the creator. Handlers can set the public consumed flag, which starts
 * false.
 */
package com.pellefen.pellefen_sdk_android.location;

import android.location.Location;

import app.core.EnumHolder;

public class ProximityEvent extends EnumHolder<ProximityEvent.ProximityEventType> {
    public enum ProximityEventType{
        ENTER,
        EXIT
    }

    public boolean consumed = false;

    public Location location;
    public String requestId;

    public ProximityEvent(ProximityEventType transitionType, Location location, String requestId) {
        super(transitionType);
        this.location = location;
        this.requestId = requestId;
    }
}
