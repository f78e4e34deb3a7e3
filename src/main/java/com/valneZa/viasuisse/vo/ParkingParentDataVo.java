/*
 * Listable holder of one header title string, null until setHeaderTitle is called.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

public class ParkingParentDataVo implements Listable {

	private String m_headerTitle;

	public String getHeaderTitle() {
		return m_headerTitle;
	}

	public void setHeaderTitle(String headerTitle) {
		m_headerTitle = headerTitle;
	}
}
