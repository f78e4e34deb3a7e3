package com.valneZa.viasuisse.core;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.valneZa.fw.core.CustomLogHandler;

/**
 * Keeps the latest known position in memory. Before the first fix, both values stay 0.0.
 */
public class LocationUtility {

	// Context
	private Context m_context;
	private LocationManager m_locManager = null;
	private LocationListener m_locListener = null;
	private String m_bestLocation;
	private Criteria m_criteria;
	/**
	 * Boxed Doubles that start at 0.0, so callers can't tell "no fix yet" from a real zero.
	 */
	private Double m_currentLat = 0.0d, m_currentLon = 0.0d;

	/**
	 * Contructor
	 * 
	 * 
	 * @param p_context
	 */
	public LocationUtility(Context p_context) {
		m_context = p_context;

	}

	/**
	 * @return the m_currentLat
	 */
	public Double getCurrentLat() {
		return m_currentLat;
	}

	/**
	 * @param m_currentLat
	 *            the m_currentLat to set
	 */
	public void setCurrentLat(Double m_currentLat) {
		this.m_currentLat = m_currentLat;
	}

	/**
	 * @return the m_currentLon
	 */
	public Double getCurrentLon() {
		return m_currentLon;
	}

	/**
	 * @param m_currentLon
	 *            the m_currentLon to set
	 */
	public void setCurrentLon(Double m_currentLon) {
		this.m_currentLon = m_currentLon;
	}

	/**
	 * This method is used to start the location service.
	 */
	public void startLocationService() {
		// create a location manager

		m_locManager = (LocationManager) m_context
				.getSystemService(Context.LOCATION_SERVICE);
		m_locListener = new MyLocationUtility();
		m_criteria = new Criteria();

		// Only enabled providers are considered; null means none is enabled, and then no updates
		// are requested.
		m_bestLocation = m_locManager.getBestProvider(m_criteria, true);

		if (m_bestLocation != null) {
			// Updates are asked for at most every 2000 ms, with no minimum distance.
			m_locManager.requestLocationUpdates(m_bestLocation, 2000, 0,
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
				// The manager is cleared afterwards, so a second stop call does nothing.
				m_locManager.removeUpdates(m_locListener);
				m_locManager = null;
			}
		} catch (Exception p_e) {
			CustomLogHandler.printErrorlog(p_e);
		}

	}

	/**
	 * 
	 * This class handles the Location Update
	 * 
	 */
	private class MyLocationUtility implements LocationListener {

		@Override
		public void onLocationChanged(Location p_location) {
			if (p_location != null) {

				// Written on the thread that delivers callbacks, usually the main looper, and read
				// through the getters without any locking.
				m_currentLat = p_location.getLatitude();
				m_currentLon = p_location.getLongitude();
				CustomLogHandler.printInfolog("TAG", "Location changed-->"
						+ m_currentLat + "---->" + m_currentLon + "\n"
						+ p_location.toString());

			}

		}

		@Override
		public void onProviderDisabled(String p_provider) {

		}

		@Override
		public void onProviderEnabled(String p_provider) {

		}

		@Override
		public void onStatusChanged(String p_provider, int p_status,
				Bundle p_extras) {

		}

	}
}
