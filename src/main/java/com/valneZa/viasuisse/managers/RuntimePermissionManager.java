/*
 * Interface through which screens ask whether the location permission has been granted.
 */
package com.valneZa.viasuisse.managers;

/** Runtime permission checks of the traffic app's screens. */
public interface RuntimePermissionManager {
    boolean locationPermissionGranted();
}
