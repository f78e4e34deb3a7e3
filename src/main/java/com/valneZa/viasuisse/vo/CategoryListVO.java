/*
 * Listable row holding an int image value, a title and a description, all filled by the
 * constructor. The category id stays null until setCatid is called, and the header title has no
 * setter.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

public class CategoryListVO implements Listable{
	private String HeaderTitle;
	public String getHeaderTitle() {
		return HeaderTitle;
	}
	public CategoryListVO(int imageId,String title,String desc) {
		m_imagename=imageId;
		m_name=title;	
		m_description = desc;
	}
	private String m_name;
	private String m_catid;
	/**
	 * Holds the int passed to the constructor as imageId.
	 */
	private int m_imagename;

	private String m_description;
	
	public String getName() {
		return m_name;
	}
	public void setName(String p_name) {
		m_name = p_name;
	}
	public String getCatid() {
		return m_catid;
	}
	public void setCatid(String p_catid) {
		m_catid = p_catid;
	}
	
	public int getImagename() {
		return m_imagename;
	}
	public void setImagename(int p_imagename) {
		m_imagename = p_imagename;
	}
	public String getDescription() {
		return m_description;
	}
	public void setDescription(String p_description) {
		m_description = p_description;
	}
}
