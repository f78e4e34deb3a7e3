/*
 * Serializable pair of public strings: a message and a result.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;

public class PushError implements Serializable {

    public String message;
    public String result;
}
