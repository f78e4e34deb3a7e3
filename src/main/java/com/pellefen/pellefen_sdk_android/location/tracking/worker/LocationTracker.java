/*
 * Obtains one location fix from the fused location provider and passes it to a TrackerCallback.
 * start first checks that coarse, fine and background location permissions are all granted. It
 * then requests a single update on the calling thread's looper and schedules a 30-second timeout
 * on handler. If locationCallback fires first, it cancels the timeout and reports the fix. If
 * timeoutRunnable fires first, it falls back to the last known location. Both paths remove the
 * update request and clear running, so start can be called again afterwards.
 */
package com.pellefen.pellefen_sdk_android.location.tracking.worker;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.core.Logger2;
import app.tracking2.TrackingAction;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationTracker {

  private static final String TAG = "a";

  private Context context;
  /**
   * Gets either onLocation or onError; the one-argument-less constructor leaves action null.
   */
  private TrackerCallback listener;
  /**
   * May be null, in which case createLocationRequest falls back to PRIORITY_HIGH_ACCURACY.
   */
  private TrackingAction action;
  /**
   * Makes a second start a no-op; set only after the request is placed, and cleared by either
   * completion path.
   */
  private boolean running = false;
  private FusedLocationProviderClient locationClient = null;
  /**
   * hasLocationPermissions needs every entry granted, so a missing background permission alone
   * makes start report onError.
   */
  private static final String[] REQUIRED_PERMISSIONS = new String[]{
      permission.ACCESS_COARSE_LOCATION,
      permission.ACCESS_FINE_LOCATION,
      "android.permission.ACCESS_BACKGROUND_LOCATION"
  };
  public interface TrackerCallback {
    void onLocation(Location location);
    void onError();
  }

  /**
   * Leaves action null, so requests use high accuracy.
   */
  public LocationTracker(Context context, TrackerCallback listener) {
    this.context = context;
    this.listener = listener;
  }
  /**
   * Builds a one-shot request: the priority comes from the action, or is high accuracy when action
   * is null, and setNumUpdates(1) asks for a single fix.
   */
  private LocationRequest createLocationRequest(TrackingAction action) {
    LocationRequest mLocationRequest = LocationRequest.create();
    mLocationRequest.setPriority(action != null ? action.priority : LocationRequest.PRIORITY_HIGH_ACCURACY);
    mLocationRequest.setNumUpdates(1);
    return mLocationRequest;
  }

  /**
   * Returns false at the first permission not granted, and true only when all three are granted.
   */
  private boolean hasLocationPermissions(Context context) {
    for (String element : REQUIRED_PERMISSIONS) {
      int granted = ContextCompat.checkSelfPermission(context, element);
      if (granted != PackageManager.PERMISSION_GRANTED)
        return false;
    }
    return true;
  }

  public LocationTracker(Context context, TrackingAction action, TrackerCallback listener) {
    this.context = context;
    this.action = action;
    this.listener = listener;
  }

  /**
   * Needs a thread with a looper: updates are delivered to Looper.myLooper(), and the timeout
   * posts to handler, which is bound to the looper of the thread that built this tracker. Without
   * permissions it calls onError at once and running stays false.
   */
  public void start() {
    if (running) {
      return;
    }
    locationClient = LocationServices.getFusedLocationProviderClient(context);
    if (hasLocationPermissions(context)) {
      locationClient.requestLocationUpdates(createLocationRequest(action),
          locationCallback,
          Looper.myLooper());

      // Fall back to the last known location if no update arrives within 30 seconds
      handler.postDelayed(timeoutRunnable, 1000 * 30);
      // Set after both the request and the timeout are in place.
      running = true;
      Logger2.logDebugWithFlag(TAG, true, "Work: Location tracker started for action " + action);
    } else {
      if (listener != null) {
        listener.onError();
      }
      Logger2.logDebugWithFlag(TAG, true, "Permissions are not granted");
    }
  }

  /**
   * Runs only if no update has arrived. It removes the update request and reports the last known
   * location, or onError when there is none or it cannot be had (the location service failed).
   */
  private final Runnable timeoutRunnable = new Runnable() {
    public void run() {
      // Skips the fallback if a fix already arrived and stopped the tracker.
      if (!running) return;
      Logger2.logDebugWithFlag(TAG, true, "Work: Timeout getting location update");
      locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
        @Override
        public void onSuccess(Location location) {
          if (location != null) {
            if (listener != null) {
              listener.onLocation(location);
            }
            Logger2.logDebugWithFlag(TAG, true, "Work: Last known location: " + location);
          } else if (listener != null) {
            listener.onError();
          }
        }
      }).addOnFailureListener(new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
          if (listener != null) {
            listener.onError();
          }
        }
      });
      // Runs right after the last-location query is issued, not when it completes, so running is
      // already false when its listener reports.
      locationClient.removeLocationUpdates(locationCallback);
      running = false;
    }
  };

  /**
   * Built when the tracker is constructed, so it uses that thread's looper; building the tracker
   * on a thread without a looper fails here.
   */
  private Handler handler = new Handler();

  private LocationCallback locationCallback = new LocationCallback() {
    @Override
    public void onLocationResult(LocationResult locationResult) {
      super.onLocationResult(locationResult);

      // Cancels the pending timeout so it cannot report a second time.
      handler.removeCallbacks(timeoutRunnable);
      Location location = locationResult.getLastLocation();
      Logger2.logDebugWithFlag(TAG, true, "Work: Location received: " + location );

      if(listener != null){
        listener.onLocation(location);
      }

      // Removes the request and clears running so the tracker can be started again.
      locationClient.removeLocationUpdates(locationCallback);
      running = false;
    }
  };
}
