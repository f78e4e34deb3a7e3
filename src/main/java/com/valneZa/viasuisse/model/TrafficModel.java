/*
 * Observable state holder for traffic-related data: three Listable lists, a bookmark flag, a
 * report response string, a tile URL, a tile bitmap and an int message. The setters only store
 * values. consume() hands the whole model to observers in one call, so callers set every field
 * they change first and then consume.
 */
package com.valneZa.viasuisse.model;

import android.graphics.Bitmap;

import com.valneZa.fw.activity.SimpleObservable;
import com.valneZa.fw.core.Listable;

import java.util.ArrayList;

public class TrafficModel extends SimpleObservable<TrafficModel> {

	private int m_message;
	/**
	 * The three lists start empty, so readers get an empty list rather than null until a setter
	 * replaces them. The setters do accept null.
	 */
	private ArrayList<Listable> m_verkehrDataList = new ArrayList<Listable>();
	private ArrayList<Listable> m_parkingDataList = new ArrayList<Listable>();
	private ArrayList<Listable> m_webcamDataList = new ArrayList<Listable>();
	private boolean            m_bookmarkstatus = false;
	/**
	 * Stays null until a report response is stored.
	 */
	private String m_sendReportResponse = null;
	/**
	 * The tile URL and tile bitmap both start null.
	 */
	private String m_tileURL;
	private Bitmap m_tileBitmap;

	// Getter & Setter
	// ////////////////////////////////////////////////////////////////////////

	public Bitmap getTileBitmap() {
		return m_tileBitmap;
	}

	public void setTileBitmap(Bitmap p_tileBitmap) {
		m_tileBitmap = p_tileBitmap;
	}

	public boolean isBookmarkstatus() {
		return m_bookmarkstatus;
	}

	public void setBookmarkstatus(boolean p_bookmarkstatus) {
		m_bookmarkstatus = p_bookmarkstatus;
	}
	public ArrayList<Listable> getWebcamDataList() {
		// Like the other list getters, this returns the live list, not a copy.
		return m_webcamDataList;
	}

	public void setWebcamDataList(ArrayList<Listable> p_webcamDataList) {
		m_webcamDataList = p_webcamDataList;
	}
	public int getMessage() {
		return m_message;
	}

	public void setMessage(int p_message) {
		m_message = p_message;
	}

	public ArrayList<Listable> getVerkehrDataList() {
		return m_verkehrDataList;
	}

	public void setVerkehrDataList(ArrayList<Listable> p_verkehrDataList) {
		m_verkehrDataList = p_verkehrDataList;
	}

	public ArrayList<Listable> getParkingDataList() {
		return m_parkingDataList;
	}

	public void setParkingDataList(ArrayList<Listable> p_parkingDataList) {
		m_parkingDataList = p_parkingDataList;
	}

	public String getSendReportResponse() {
		return m_sendReportResponse;
	}

	public void setSendReportResponse(String p_sendReportResponse) {
		this.m_sendReportResponse = p_sendReportResponse;
	}

	public String getTileURL() {
		return m_tileURL;
	}

	public void setTileURL(String p_tileURL) {
		m_tileURL = p_tileURL;
	}

	// Action - Overridable
	// ////////////////////////////////////////////////////////////////////////
	public void consume() {
		// Notifies observers with this model; fields set afterwards are not seen until the next
		// call.
		notifyObservers(this);
	}
}
