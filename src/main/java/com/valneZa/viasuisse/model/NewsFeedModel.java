/*
 * Observable holder for a feed item list and an int message. The setters only store values, and
 * observers hear nothing until consume() runs.
 */
package com.valneZa.viasuisse.model;

import com.valneZa.fw.activity.SimpleObservable;
import com.valneZa.viasuisse.vo.FeedItemVo;

import java.util.ArrayList;

public class NewsFeedModel extends SimpleObservable<NewsFeedModel> {

	private int m_message;
	private ArrayList<FeedItemVo> m_feedDataList = new ArrayList<FeedItemVo>();

	public int getMessage() {
		return m_message;
	}

	public ArrayList<FeedItemVo> getFeedDataList() {
		return m_feedDataList;
	}

	public void setMessage(int p_message) {
		m_message = p_message;
	}

	/**
	 * Replaces the list reference. The getter returns this same live list, not a copy.
	 */
	public void setFeedDataList(ArrayList<FeedItemVo> p_feedDataList) {
		m_feedDataList = p_feedDataList;
	}

	/**
	 * Call this after setting the fields so that observers receive the updated model.
	 */
	public void consume() {
		notifyObservers(this);
	}
}
