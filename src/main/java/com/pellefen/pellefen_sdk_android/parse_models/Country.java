/*
 * Registers the Parse class "Country" as a ParseObject subclass with no accessors.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Country")
public class Country extends ParseObject {

}
