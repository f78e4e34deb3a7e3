/*
 * Static logging wrappers that all use one tag and build the message in text().
 */
package com.valneZa.viasuisse.misc;

import android.util.Log;

/** Short logging calls under one tag; a first argument with %s is a format. */
public final class L {
	private static final String TAG = "Viasuisse";

	private L() {
	}

	private static String text(Object p_first, Object... p_rest) {
		// Formatting happens only when extra arguments exist and the first is a string containing
		// "%". Otherwise "x", 1 logs "x 1".
		if (p_rest.length > 0 && p_first instanceof String && ((String) p_first).contains("%")) {
			return String.format((String) p_first, p_rest);
		}
		StringBuilder m_builder = new StringBuilder(String.valueOf(p_first));
		for (Object m_part : p_rest) m_builder.append(' ').append(m_part);
		return m_builder.toString();
	}

	public static void d(Object p_first, Object... p_rest) {
		Log.d(TAG, text(p_first, p_rest));
	}

	public static void i(Object p_first, Object... p_rest) {
		Log.i(TAG, text(p_first, p_rest));
	}

	public static void v(Object p_first, Object... p_rest) {
		Log.v(TAG, text(p_first, p_rest));
	}

	public static void e(Object p_first, Object... p_rest) {
		// A Throwable as the first argument logs its stack trace with an empty message, and any
		// further arguments are ignored.
		if (p_first instanceof Throwable) Log.e(TAG, "", (Throwable) p_first);
		else Log.e(TAG, text(p_first, p_rest));
	}

	public static void printCurrentStackTrace() {
		// The new Throwable captures the caller's stack without throwing anything.
		Log.d(TAG, Log.getStackTraceString(new Throwable()));
	}
}
