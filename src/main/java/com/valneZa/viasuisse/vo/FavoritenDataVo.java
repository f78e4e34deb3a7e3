/*
 * Serializable Listable entry with a name, a second string, an int category id, a position,
 * parking details and a favorite flag.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

import java.io.Serializable;

public class FavoritenDataVo implements Listable, Serializable {

	private static final long serialVersionUID = 1L;
	private String m_name;
	/**
	 * Set only through the two-argument constructor; no getter reads it back.
	 */
	private String m_frie;
	private int m_catID;
	private PositionVo m_position;
	private DictionaryParkingVo m_dictionary;
	private boolean m_isFavorite;

	public boolean isFavorite() {
		return m_isFavorite;
	}

	public void setFavorite(boolean p_isFavorite) {
		m_isFavorite = p_isFavorite;
	}

	public DictionaryParkingVo getDictionary() {
		return m_dictionary;
	}

	public void setDictionary(DictionaryParkingVo p_dictionary) {
		m_dictionary = p_dictionary;
	}

	/**
	 * Exposes the fixed serialization version id as a static value.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Leaves every field at its default: null references, a zero id and a false favorite flag.
	 */
	public FavoritenDataVo() {

	}

	public FavoritenDataVo(String iname, String frie) {
		m_name = iname;
		m_frie = frie;

	}

	public String getName() {
		return m_name;
	}

	public void setName(String p_name) {
		m_name = p_name;
	}

	public int getCatID() {
		return m_catID;
	}

	public void setCatID(int p_i) {
		m_catID = p_i;
	}

	public PositionVo getPosition() {
		return m_position;
	}

	public void setPosition(PositionVo p_position) {
		m_position = p_position;
	}

}
