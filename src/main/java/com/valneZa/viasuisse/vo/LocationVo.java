/*
 * Serializable holder for a latitude and longitude, both 0.0 until they are set.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;

/** One known location of the device. */
public class LocationVo implements Serializable {
	/**
	 * Fixed, so stored instances stay readable while the fields keep the same names and types.
	 */
	private static final long serialVersionUID = 1L;
	private double m_latitude;
	private double m_longitude;

	public double getLatitude() {
		return m_latitude;
	}

	public void setLatitude(double p_latitude) {
		m_latitude = p_latitude;
	}

	public double getLongitude() {
		return m_longitude;
	}

	public void setLongitude(double p_longitude) {
		m_longitude = p_longitude;
	}
}
