/*
 * Orders Listable items by ascending distance after casting both to TrafficDataVo, so any other
 * Listable type throws ClassCastException.
 */
package com.valneZa.fw.core;

import com.valneZa.viasuisse.vo.TrafficDataVo;

import java.util.Comparator;

public class TrafficCustomComparator implements Comparator<Listable> {

	@Override
	public int compare(Listable o1, Listable o2) {
		return Double.valueOf(((TrafficDataVo) o1).getDistance())
				.compareTo(Double.valueOf(((TrafficDataVo) o2).getDistance()));

	}
}
