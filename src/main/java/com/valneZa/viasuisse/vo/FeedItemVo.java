/*
 * Serializable item of seven string fields: title, description, link, publication date, guid,
 * creator and category. Each has a plain getter and setter, with no parsing or validation.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;

public class FeedItemVo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String m_title;
	private String m_description;
	private String m_link;
	/**
	 * Stored as raw text with no date parsing, so callers must parse it to compare entries by
	 * time.
	 */
	private String m_pubDate;
	/**
	 * Kept as given; nothing here checks that it is unique.
	 */
	private String m_guid;
	private String m_dccreator;
	private String m_category;

	public String getTitle() {
		return m_title;
	}

	public String getDescription() {
		return m_description;
	}

	public String getLink() {
		return m_link;
	}

	public String getPubDate() {
		return m_pubDate;
	}

	public String getGuid() {
		return m_guid;
	}

	public String getDccreator() {
		return m_dccreator;
	}

	public String getCategory() {
		return m_category;
	}

	public void setTitle(String p_title) {
		m_title = p_title;
	}

	public void setDescription(String p_description) {
		m_description = p_description;
	}

	public void setLink(String p_link) {
		m_link = p_link;
	}

	public void setPubDate(String p_pubDate) {
		m_pubDate = p_pubDate;
	}

	public void setGuid(String p_guid) {
		m_guid = p_guid;
	}

	public void setDccreator(String p_dccreator) {
		m_dccreator = p_dccreator;
	}

	public void setCategory(String p_category) {
		m_category = p_category;
	}

}
