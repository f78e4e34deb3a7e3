/*
 * Serializable pair of a string id and a type name; CategoryVO and ParkingVO hold lists of these.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;

public class TypeVo implements Serializable{

	private static final long serialVersionUID = 1L;
	private String m_id;
	private String m_typeName;
	
	public String getId() {
		return m_id;
	}
	public void setId(String p_id) {
		m_id = p_id;
	}
	public String getTypeName() {
		return m_typeName;
	}
	public void setTypeName(String p_typeName) {
		m_typeName = p_typeName;
	}

}
