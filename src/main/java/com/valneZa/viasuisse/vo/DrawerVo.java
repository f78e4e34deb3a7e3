/*
 * Pairs a screen title with an int drawable value; unlike most holders here, it is neither
 * Serializable nor Listable.
 */
package com.valneZa.viasuisse.vo;

public class DrawerVo {

	private String m_screenTitle;
	private int m_drawable;

	public String getScreenTitle() {
		return m_screenTitle;
	}

	public void setScreenTitle(String p_screenTitle) {
		m_screenTitle = p_screenTitle;
	}

	public int getDrawable() {
		return m_drawable;
	}

	public void setDrawable(int p_drawable) {
		m_drawable = p_drawable;
	}

}
