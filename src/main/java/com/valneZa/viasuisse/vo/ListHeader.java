/*
 * Listable holder of one header string, null until setHeader is called.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

public class ListHeader implements Listable {

	private String m_header;

	public String getHeader() {
		return m_header;
	}

	public void setHeader(String p_header) {
		m_header = p_header;
	}
	
}
