/*
 * Serializable holder for a last-update text, a road number and a description, all stored as plain
 * strings; TrafficDataVo carries one as its dictionary.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;

public class DictionaryVo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String m_lastUpdated;
	/**
	 * A string, so leading zeros or letter prefixes are kept as given.
	 */
	private String m_roadNo;
	private String m_description;




	public String getLastUpdated() {
		return m_lastUpdated;
	}

	public void setLastUpdated(String p_lastUpdated) {
		m_lastUpdated = p_lastUpdated;
	}

	public String getRoadNo() {
		return m_roadNo;
	}

	public void setRoadNo(String p_roadNo) {
		m_roadNo = p_roadNo;
	}

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String p_description) {
		m_description = p_description;
	}
	
}
