/*
 * Sorts traffic items in place in ascending numeric order of their category id.
 */
package com.valneZa.viasuisse.utils;

import com.valneZa.viasuisse.misc.L;
import com.valneZa.viasuisse.vo.TrafficDataVo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtil 
{
    public static void sortTrafficIfNeeded(List<TrafficDataVo> trafficDataVos) {
        if (trafficDataVos != null)
            Collections.sort(trafficDataVos, new Comparator<TrafficDataVo>() {
                @Override
                public int compare(TrafficDataVo lhs, TrafficDataVo rhs) {

                    // A null item compares equal to anything.
                    if (lhs == null || rhs == null)
                        return 0;

                    int left = 0;
                    int right = 0;

                    // When a catID is not numeric, a stack trace is printed, and that side, plus
                    // any side not yet parsed, counts as 0. For example, "x" against "5" compares
                    // 0 with 0.
                    try {
	                    left = Integer.valueOf(lhs.getCatID());
	                    right = Integer.valueOf(rhs.getCatID());
						
					} catch (NumberFormatException e) {
						L.printCurrentStackTrace();
					}
                    return left == right ? 0 : left > right ? 1 : -1;
                }
            });
    }
}
