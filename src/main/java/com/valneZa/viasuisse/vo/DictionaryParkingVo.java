/*
 * Serializable Listable record of a parking site's details: last update, address, zip code, city,
 * free slots, trend and state. All are kept as strings exactly as given, with no parsing or
 * checks.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

import java.io.Serializable;

public class DictionaryParkingVo implements Serializable, Listable {

	/**
	 * A fixed version id keeps serialized copies readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	private String m_lastUpdated;
	private String m_address;
	private String m_zipCode;
	private String m_city;
	/**
	 * Kept as text, so a count must be parsed by the reader before any arithmetic.
	 */
	private String m_freeSlots;
	private String m_trend;
	private String m_state;

	public String getLastUpdated() {
		return m_lastUpdated;
	}

	public void setLastUpdated(String p_lastUpdated) {
		m_lastUpdated = p_lastUpdated;
	}

	public String getAddress() {
		return m_address;
	}

	public void setAddress(String p_address) {
		m_address = p_address;
	}

	public String getZipCode() {
		return m_zipCode;
	}

	public void setZipCode(String p_zipCode) {
		m_zipCode = p_zipCode;
	}

	public String getCity() {
		return m_city;
	}

	public void setCity(String p_city) {
		m_city = p_city;
	}

	public String getFreeSlots() {
		return m_freeSlots;
	}

	public void setFreeSlots(String p_freeSlots) {
		m_freeSlots = p_freeSlots;
	}

	public String getTrend() {
		return m_trend;
	}

	public void setTrend(String p_trend) {
		m_trend = p_trend;
	}

	public String getState() {
		return m_state;
	}

	public void setState(String p_state) {
		m_state = p_state;
	}
}
