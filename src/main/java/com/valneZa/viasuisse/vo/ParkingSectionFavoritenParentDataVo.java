/*
 * Listable holder of a single header title string; the field is null until setHeaderTitle stores
 * one.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

public class ParkingSectionFavoritenParentDataVo implements Listable {

	private String m_headerTitle;

	public String getHeaderTitle() {
		return m_headerTitle;
	}

	public void setHeaderTitle(String p_headerTitle) {
		m_headerTitle = p_headerTitle;
	}
}
