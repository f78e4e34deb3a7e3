/*
 * Holds process-wide static settings that the screens read and write directly: map centre, traffic
 * overlay style, the shared category list, a date format, and the build flavour flag. It also
 * rewrites request URLs through an optional server base. All fields are plain statics without
 * synchronisation.
 */
package com.valneZa.viasuisse.core;

import android.content.Context;

import com.valneZa.viasuisse.vo.CategoryVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/** Values shared by the traffic app's screens. */
public class ViasuisseConstants {
	/** The build flavour: the TCS flavour has no traffic reporter and no rail feed. */
	private static final boolean IS_TCS_FLAVOUR = false;

	/** Context cached for the current locale; LocaleChangedReceiver clears it. */
	public static Context CONTEXT = null;
	/** The screens set themselves up only in a started process. */
	public static boolean IS_RESTARTED = true;

	/**
	 * Starting map centre as latitude and longitude in degrees; the fields are mutable, so screens
	 * can overwrite them.
	 */
	public static double MAPSCREEN_LATITUDE = 46.8;
	public static double MAPSCREEN_LONGITUDE = 8.23;

	/** Traffic overlay: road classes shown, line width and opacity; set by the map's zoom level. */
	public static String INRIX_FRCLEVEL = "1,2,3";
	public static String INRIX_PENWIDTH = "8";
	public static int INRIX_OPACITY = 70;

	/** The traffic categories, with their selection, shared between the category and list screens. */
	public static ArrayList<CategoryVO> m_categoryList = null;
	/**
	 * A single shared instance. SimpleDateFormat is not thread-safe, so use it from one thread at
	 * a time.
	 */
	public static final SimpleDateFormat m_trafficLastUpdatedDateFormatter = new SimpleDateFormat("dd.MM.yyyy HH:mm",
			Locale.GERMAN);

	/**
	 * The server setting: null keeps the servers that the code names; a base URL such as
	 * http://127.0.0.1:8080/ sends every request there, with the named host as the first path
	 * segment.
	 */
	public static String SERVER_URL = null;

	/**
	 * Builds SERVER_URL + host + raw path + "?" + raw query. The scheme, port, user info and
	 * fragment are dropped. With a null setting, a null URL or a host-less URL, the input comes
	 * back unchanged. URI.create throws IllegalArgumentException on malformed input.
	 */
	public static String serverUrl(String p_url) {
		if (SERVER_URL == null || p_url == null) return p_url;
		java.net.URI m_uri = java.net.URI.create(p_url);
		if (m_uri.getHost() == null) return p_url;
		return SERVER_URL + m_uri.getHost() + m_uri.getRawPath()
				+ (m_uri.getRawQuery() != null ? "?" + m_uri.getRawQuery() : "");
	}

	public static boolean isTCS() {
		return IS_TCS_FLAVOUR;
	}
}
