/*
 * Serializable Listable traffic item with a name, a string category id, a distance, a position and
 * DictionaryVo details. The only constructor sets the name, id and distance, leaving the position
 * and details null.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

import java.io.Serializable;

public class TrafficDataVo implements Listable, Serializable {

	private static final long serialVersionUID = 1L;
	private String m_name;
	/**
	 * A string here, unlike the int category id in ParkingDataVo.
	 */
	private String m_catID;
	private double m_distance;
	private PositionVo m_position;
	private DictionaryVo m_dictionary;

	public TrafficDataVo(String iname, String iid, double im_distance) {
		m_name = iname;
		m_catID = iid;
		m_distance = im_distance;
	}

	/**
	 * Example: name "A1", id "7" and distance 1.0 give "A1 7 1.0".
	 */
	public String toString() {
		return m_name + " " + m_catID + " " + m_distance;
	}

	/**
	 * @return the m_distance
	 */
	public double getDistance() {
		return m_distance;
	}

	/**
	 * @param p_distance
	 *            the m_distance to set
	 */
	public double setDistance(double p_distance) {
		// Returns the value just stored, so the call can feed an expression.
		m_distance = p_distance;
		return m_distance;
	}

	/**
	 * @return the m_name
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * @param p_name
	 *            the m_name to set
	 */
	public String setName(String p_name) {
		m_name = p_name;
		return m_name;
	}

	public String getCatID() {
		return m_catID;
	}

	public void setCatID(String p_catID) {
		m_catID = p_catID;
	}

	public PositionVo getPosition() {
		return m_position;
	}

	public void setPosition(PositionVo p_position) {
		m_position = p_position;
	}

	public DictionaryVo getDictionary() {
		return m_dictionary;
	}

	public void setDictionary(DictionaryVo p_dictionary) {
		m_dictionary = p_dictionary;
	}
	
}
