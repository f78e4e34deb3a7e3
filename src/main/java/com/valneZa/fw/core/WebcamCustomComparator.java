/*
 * Orders Listable items by ascending distance after casting both to WebcamDataVO, so any other
 * Listable type throws ClassCastException.
 */
package com.valneZa.fw.core;

import com.valneZa.viasuisse.vo.WebcamDataVO;

import java.util.Comparator;

public class WebcamCustomComparator implements Comparator<Listable> {

	@Override
	public int compare(Listable o1, Listable o2) {

		return Double.valueOf(((WebcamDataVO) o1).getDistance())
				.compareTo(Double.valueOf(((WebcamDataVO) o2).getDistance()));

	}
}
