package com.valneZa.viasuisse.core;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;

/**
 * Sends location fixes straight to the drawer activity to move the traffic map.
 */
public class MapLocationProvider {

	private static final String TAG = MapLocationProvider.class
			.getSimpleName();

	// Context
	private Context m_context;
	private LocationManager m_locManager = null;
	private LocationListener m_locListener = null;
	private String m_bestLocation;
	private Criteria m_criteria;
	private Double m_currentLat = 0.0d, m_currentLon = 0.0d;

	/**
	 * Contructor
	 * 
	 * 
	 * @param p_context
	 */
	public MapLocationProvider(Context p_context) {
		m_context = p_context;
	}

	/**
	 * This method is used to start the location service.
	 */
	public void startLocationService() {
		// create a location manager

		m_locManager = (LocationManager) m_context
				.getSystemService(Context.LOCATION_SERVICE);
		
		m_locListener = new MyLocationListener();
		m_criteria = new Criteria();

		// Only enabled providers are chosen; with none enabled, no listener is registered.
		m_bestLocation = m_locManager.getBestProvider(m_criteria, true);

		// no provider is available when all of them are disabled
		if (m_bestLocation != null) {
			// A 100 ms interval, much more often than LocationUtility, because the map follows the
			// user live.
			m_locManager.requestLocationUpdates(m_bestLocation, 100, 0,
					m_locListener);
		}

		// check if the gps location / network provider is enabled
		if (!m_locManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER)
				&& !m_locManager
						.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

		}

	}

	/**
	 * This method is used to stop the location service.
	 */
	public void stopLocationService() {

		try {
			if (m_locManager != null) {
				m_locManager.removeUpdates(m_locListener);
				// The manager is cleared so a repeated stop call is skipped.
				m_locManager = null;
				Log.e("TAG", "--> Stopped Location services");
			}
		} catch (Exception p_e) {
		}

	}

	/**
	 * 
	 * This class handles the Location Update
	 * 
	 */
	private class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location p_location) {
			if (p_location != null) {
				m_currentLat = p_location.getLatitude();
				m_currentLon = p_location.getLongitude();

				// A fix with either coordinate exactly 0.0 is treated as invalid and not sent to
				// the map.
				if (m_currentLat != 0.0 && m_currentLon != 0.0) {
					((ViasuisseDrawerActivity) m_context)
							.setTrafficMapLocation(p_location);

				}
			}

		}

		@Override
		public void onProviderDisabled(String provider) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

	}
}
