/*
 * Serializable Listable category that can carry a list of type entries and a list of traffic items
 * as children. isEmpty reports whether any children are present.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryVO implements Listable, Serializable {
	private static final long serialVersionUID = 1L;

	private String m_catid;
	private String m_id;
	private String m_type_name;
	private String m_name;
	private String m_summary;
	private int m_imagename;
	private boolean m_isSelected;

	private ArrayList<TypeVo> m_typeList;
	/**
	 * Null until setSubItems is called; the setter keeps the caller's list reference, so later
	 * changes to that list show here.
	 */
	private ArrayList<TrafficDataVo> m_subItems = null;

	public ArrayList<TrafficDataVo> getSubItems() {
		return m_subItems;
	}

	public void setSubItems(ArrayList<TrafficDataVo> p_subItems) {
		m_subItems = p_subItems;
	}

	/**
	 * True for both a null and an empty list, so callers need not check for null first.
	 */
	public boolean isEmpty() {
		return m_subItems == null || m_subItems.size() <= 0;
	}
	
	public ArrayList<TypeVo> getTypeList() {
		return m_typeList;
	}

	public void setTypeList(ArrayList<TypeVo> p_typeList) {
		m_typeList = p_typeList;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String m_name) {
		this.m_name = m_name;
	}

	public String getCatid() {
		return m_catid;
	}

	public void setCatid(String m_catid) {
		this.m_catid = m_catid;
	}

	public int getImagename() {
		return m_imagename;
	}

	/**
	 * Takes a boxed Integer that is unboxed into the int field, so passing null throws
	 * NullPointerException.
	 */
	public void setImagename(Integer m_imagename) {
		this.m_imagename = m_imagename;
	}

	public String getId() {
		return m_id;
	}

	public void setId(String m_id) {
		this.m_id = m_id;
	}

	public String getTypeName() {
		return m_type_name;
	}

	public void setTypeName(String m_type_name) {
		this.m_type_name = m_type_name;
	}

	/**
	 * Reads the value stored by setSummary.
	 */
	public String get_summary() {
		return m_summary;
	}

	public void setSummary(String m_summary) {
		this.m_summary = m_summary;
	}

	public boolean getSelected() {
		return m_isSelected;
	}

	public void setSelected(boolean m_isSelected) {
		this.m_isSelected = m_isSelected;
	}

}
