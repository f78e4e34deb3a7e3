/*
 * Small static helpers that treat null like an empty string.
 */
package com.valneZa.viasuisse.misc;

/** Null-safe string checks. */
public final class Strings {
	private Strings() {
	}

	public static boolean isEmpty(String p_value) {
		// A string of spaces counts as not empty.
		return p_value == null || p_value.length() == 0;
	}

	public static boolean isNotEmpty(String p_value) {
		return !isEmpty(p_value);
	}

	/** The value, or "" for null. */
	public static String checkNull(String p_value) {
		return p_value == null ? "" : p_value;
	}
}
