/*
 * Marker interface with no members; the distance comparators accept it and cast each item to a
 * concrete value type.
 */
package com.valneZa.fw.core;

public interface Listable 
{

}
