/*
 * Holds two id strings, both starting empty rather than null.
 */
package com.valneZa.viasuisse.model;

public class CategoryIdsModel {
	public String categoryIds = "";
	public String childIds = "";
}
