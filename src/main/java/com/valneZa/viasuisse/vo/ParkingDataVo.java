/*
 * Serializable Listable parking entry with a name, an int category id, a distance, a position,
 * parking details, a favorite flag, a second string and a name flag. toString joins the name, id
 * and distance with spaces.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

import java.io.Serializable;

public class ParkingDataVo implements Listable, Serializable {

	private static final long serialVersionUID = 1L;
	private String m_name;
	private int m_catID;
	private double m_distance;
	private PositionVo m_position;
	private DictionaryParkingVo m_dictionary;
	private boolean m_isFavorite;
	private String m_frie;
	private boolean m_isName;

	public boolean isFavorite() {
		return m_isFavorite;
	}

	public void setFavorite(boolean p_isFavorite) {
		m_isFavorite = p_isFavorite;
	}

	public String getFrie() {
		return m_frie;
	}

	public void setFrie(String p_frie) {
		m_frie = p_frie;
	}

	public boolean isName() {
		return m_isName;
	}

	public void setIsName(boolean p_isName) {
		m_isName = p_isName;
	}

	public ParkingDataVo() {
		super();
	}

	/**
	 * Fills only the name, id and distance; the position, details and flags stay at their
	 * defaults.
	 */
	public ParkingDataVo(String iname, int iid, double im_distance) {
		m_name = iname;
		m_catID = iid;
		m_distance = im_distance;
	}

	/**
	 * Example: name "P1", id 3 and distance 2.5 give "P1 3 2.5"; a null name prints as "null".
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
		// Returns the stored value, so a call can be used inside an expression.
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
		// Returns the new name after storing it, including when it is null.
		m_name = p_name;
		return m_name;
	}

	public int getCatID() {
		return m_catID;
	}

	public void setCatID(int p_catID) {
		m_catID = p_catID;
	}

	public PositionVo getPosition() {
		return m_position;
	}

	public void setPosition(PositionVo p_position) {
		m_position = p_position;
	}

	public DictionaryParkingVo getDictionary() {
		return m_dictionary;
	}

	public void setDictionary(DictionaryParkingVo p_dictionary) {
		m_dictionary = p_dictionary;
	}

}
