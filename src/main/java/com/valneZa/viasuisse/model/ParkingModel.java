/*
 * Observable holder for a list of Listable parking entries and an int message. The setters store
 * values without notifying anyone, so callers set the fields first and then call consume() to push
 * the model to observers.
 */
package com.valneZa.viasuisse.model;

import com.valneZa.fw.activity.SimpleObservable;
import com.valneZa.fw.core.Listable;

import java.util.ArrayList;

public class ParkingModel extends SimpleObservable<ParkingModel> {

	private int m_message;
	private ArrayList<Listable> m_parkingDataList = new ArrayList<Listable>();
	
	// Getter & Setter
	// ////////////////////////////////////////////////////////////////////////
	public int getMessage() {
		return m_message;
	}

	public void setMessage(int p_message) {
		m_message = p_message;
	}

	/**
	 * Returns the held list itself, so changes a caller makes are seen by every later reader.
	 */
	public ArrayList<Listable> getParkingDataList() {
		return m_parkingDataList;
	}

	public void setParkingDataList(ArrayList<Listable> p_parkingDataList) {
		m_parkingDataList = p_parkingDataList;
	}

	// Action - Overridable
	// ////////////////////////////////////////////////////////////////////////
	public void consume() {
		// Passes this model to observers; whatever was set before this call is what they see.
		notifyObservers(this);
	}
}
