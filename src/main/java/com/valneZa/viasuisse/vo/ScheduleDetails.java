/*
 * Serializable holder of a name, a start flag and an int hour.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;

public class ScheduleDetails implements Serializable {

    public String name;

    public boolean isStart;

    public int hour;
}
