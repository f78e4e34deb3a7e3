/*
 * Orders Listable items by ascending distance after casting both to ParkingDataVo, so any other
 * Listable type throws ClassCastException.
 */
package com.valneZa.fw.core;

import com.valneZa.viasuisse.vo.ParkingDataVo;

import java.util.Comparator;

public class ParkingCustomComparator implements Comparator<Listable> {

	@Override
	public int compare(Listable o1, Listable o2) {

		return Double.valueOf(((ParkingDataVo)o1).getDistance())
				.compareTo(Double.valueOf(((ParkingDataVo)o2).getDistance()));

	}
}
