/*
 * Serializable holder of a prefix, a day schedule, an interval text and an int day-of-week value.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;

public class Schedule implements Serializable {

    public String prefix;

    public String scheduleOfDay;

    public String scheduleDisplayingInterval;

    public int dayOfWeekResId;

}
