/*
 * Serializable pair of public strings: a name and a schedule.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;

public class PushGroup implements Serializable {

    public String name;
    public String schedule;
}
