/*
 * Plain parking favorite record with an int id, a name, free slots, zip code, city, address, an
 * int category id and a favorite flag. It is neither Serializable nor Listable.
 */
package com.valneZa.viasuisse.vo;

public class ParkingFavoritesVo {

	private int m_nId;
	private String m_sName;
	/**
	 * Kept as a string, as in DictionaryParkingVo, so counts must be parsed before arithmetic.
	 */
	private String m_sFreeSlots;
	private String m_sZipcode;
	private String m_sCity;
	private String m_sAddress;
	private int m_nCatId;
	/**
	 * Explicitly false, which matches the boolean default, so new records start unmarked.
	 */
	private boolean m_isFavorite = false;

	public int getId() {
		return m_nId;
	}

	public void setId(int p_id) {
		this.m_nId = p_id;
	}

	public String getName() {
		return m_sName;
	}

	public void setName(String p_name) {
		this.m_sName = p_name;
	}

	public String getFreeSlots() {
		return m_sFreeSlots;
	}

	public void setFreeSlots(String p_freeSlots) {
		this.m_sFreeSlots = p_freeSlots;
	}

	public String getZipcode() {
		return m_sZipcode;
	}

	public void setZipcode(String p_zipcode) {
		this.m_sZipcode = p_zipcode;
	}

	public String getCity() {
		return m_sCity;
	}

	public void setCity(String p_city) {
		this.m_sCity = p_city;
	}

	public String getAddress() {
		return m_sAddress;
	}

	public void setAddress(String p_address) {
		this.m_sAddress = p_address;
	}

	public int getCatId() {
		return m_nCatId;
	}

	public void setCatId(int p_catId) {
		this.m_nCatId = p_catId;
	}

	public boolean isFavorite() {
		return m_isFavorite;
	}

	/**
	 * The setter is named setIsFavorite, while the getter is isFavorite.
	 */
	public void setIsFavorite(boolean p_isFavorite) {
		this.m_isFavorite = p_isFavorite;
	}

}
