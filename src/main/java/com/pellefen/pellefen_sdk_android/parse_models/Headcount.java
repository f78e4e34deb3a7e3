/*
 * Registers the Parse class "Headcount" as a ParseObject subclass with no accessors.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Headcount")
public class Headcount  extends ParseObject {

}
