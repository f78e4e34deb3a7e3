/*
 * Static helpers with no instance state except two shared values: the last three locations,
 * guarded by the class lock, and the refresh interval in milliseconds. All preference access goes
 * through prefs(), so every getter and setter shares one private file. Writes use apply().
 * setRefreshInterval and setMapScreenPosition read those preferences into static fields that other
 * code reads afterwards. The statistics methods only write debug log lines.
 */
package com.valneZa.viasuisse.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.managers.LanguageManager;
import com.valneZa.viasuisse.vo.CategoryVO;
import com.valneZa.viasuisse.vo.LocationVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Shared helpers of the traffic app: its preferences, category icons, dialogs, the last known
 * locations, the refresh interval and the statistics calls.
 */
public class CommonUtils {
	private static final String TAG = CommonUtils.class.getSimpleName();
	/**
	 * The name of the one preference file shared by every getter and setter here. Renaming it
	 * would leave the stored values behind in the old file.
	 */
	private static final String PREFERENCES = "viasuisse_preferences";

	/** Category id of the parking icon. */
	public static final int PARKING_DRAWABLE_ID = 71;
	public static final int LAST_3_LOCATION_SIZE = 3;
	/** The traffic categories; the categories file also holds parking and webcam ones. */
	private static final List<String> TRAFFIC_CATEGORY_IDS = Arrays.asList("10", "11", "12", "13", "14");

	/**
	 * Newest first, at most LAST_3_LOCATION_SIZE entries. It is only touched inside the
	 * synchronized methods.
	 */
	private static final LinkedList<LocationVo> s_lastLocations = new LinkedList<LocationVo>();
	/**
	 * 5 minutes, that is 300000 ms, until setRefreshInterval reads the stored choice.
	 */
	private static long s_refreshInterval = 5 * 60 * 1000L;

	private static SharedPreferences prefs(Context p_context) {
		return p_context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static boolean getBooleanPref(Context p_context, String p_key, boolean p_default) {
		return prefs(p_context).getBoolean(p_key, p_default);
	}

	public static void setBooleanPref(Context p_context, String p_key, boolean p_value) {
		// apply() updates the in-memory values at once and writes to disk in the background, so a
		// read right after sees the new value.
		prefs(p_context).edit().putBoolean(p_key, p_value).apply();
	}

	public static String getStringPref(Context p_context, String p_key, String p_default) {
		return prefs(p_context).getString(p_key, p_default);
	}

	public static void setStringPref(Context p_context, String p_key, String p_value) {
		prefs(p_context).edit().putString(p_key, p_value).apply();
	}

	public static int getIntPref(Context p_context, String p_key, int p_default) {
		return prefs(p_context).getInt(p_key, p_default);
	}

	public static void setIntPref(Context p_context, String p_key, int p_value) {
		prefs(p_context).edit().putInt(p_key, p_value).apply();
	}

	public static float getFloatPref(Context p_context, String p_key, float p_default) {
		return prefs(p_context).getFloat(p_key, p_default);
	}

	public static void setFloatPref(Context p_context, String p_key, float p_value) {
		prefs(p_context).edit().putFloat(p_key, p_value).apply();
	}

	/** Doubles are kept as their raw long bits. */
	public static double getDoublePref(Context p_context, String p_key, double p_default) {
		SharedPreferences m_prefs = prefs(p_context);
		// The contains check is needed because any stored long is a valid bit pattern, so the
		// default cannot be signalled by getLong's fallback. Raw bits round-trip exactly, for
		// example 8.23 comes back as 8.23.
		return m_prefs.contains(p_key) ? Double.longBitsToDouble(m_prefs.getLong(p_key, 0)) : p_default;
	}

	public static void setDoublePref(Context p_context, String p_key, double p_value) {
		prefs(p_context).edit().putLong(p_key, Double.doubleToRawLongBits(p_value)).apply();
	}

	/** Map icon of a category: traffic 10-14 and 90, parking 71 and 72, webcams 80. */
	public static int getDrawableIDfromID(Context p_context, int p_catId) {
		// Category 10, 90 and any unknown id fall to the default traffic icon. Parking 71 and 72
		// share one icon.
		switch (p_catId) {
		case 11:
			return R.drawable.ic_liste_baustelle;
		case 12:
			return R.drawable.ic_liste_strassenzustand;
		case 13:
			return R.drawable.ic_liste_pass_eingeschraenktbefahrbar;
		case 14:
			return R.drawable.ic_liste_autoverlad_eingeschraenktbefahrbar;
		case 71:
		case 72:
			return R.drawable.ic_parking_title;
		case 80:
			return R.drawable.ic_liste_webcam;
		default:
			return R.drawable.ic_liste_verkehrslage_behinderung;
		}
	}

	/** List icon of a category. */
	public static Drawable getDrawablefromIDListe(Context p_context, int p_catId) {
		// Resolves the id through getDrawableIDfromID, so both methods always agree on the icon.
		return p_context.getResources().getDrawable(getDrawableIDfromID(p_context, p_catId));
	}

	/** Keeps the traffic categories of the categories file. */
	public static ArrayList<CategoryVO> getFilteredList(ArrayList<CategoryVO> p_categories, Context p_context) {
		ArrayList<CategoryVO> m_result = new ArrayList<CategoryVO>();
		if (p_categories == null) return m_result;
		for (CategoryVO m_category : p_categories) {
			// Only ids 10 to 14 are kept, so for example a "71" parking or "80" webcam category is
			// dropped. A null input gives an empty list.
			if (TRAFFIC_CATEGORY_IDS.contains(m_category.getCatid())) m_result.add(m_category);
		}
		return m_result;
	}

	/** The category name in the app's language: the string of that name where there is one. */
	public static String getLocalizedName(Context p_context, String p_name) {
		if (p_name == null) return "";
		// Every character other than a letter, digit or underscore becomes "_", so "Road works"
		// looks up the string "Road_works". getIdentifier returns 0 when no such string exists,
		// and then the name itself is returned.
		int m_id = p_context.getResources().getIdentifier(p_name.replaceAll("[^A-Za-z0-9_]", "_"), "string",
				p_context.getPackageName());
		return m_id != 0 ? p_context.getString(m_id) : p_name;
	}

	public static String getSelectedLanguage(Context p_context) {
		return LanguageManager.getInstance().getCurrentLanguage();
	}

	public static boolean isGPSEnabled(Context p_context) {
		LocationManager m_manager = (LocationManager) p_context.getSystemService(Context.LOCATION_SERVICE);
		return m_manager != null && m_manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public static void showDialog(Activity p_activity, String p_message, int p_action, boolean p_cancelable) {
		// The title is always the app name. p_action is passed on to ActivityHelper.
		ActivityHelper.showDialog(p_activity, p_action, p_activity.getString(R.string.app_name), p_message);
	}

	/** Offers the location settings; the negative button only closes the dialog. */
	public static void showGPSDialog(final Activity p_activity, String p_message, int p_action, boolean p_cancelable) {
		// Returns without showing anything when ActivityHelper reports that no dialog can be shown
		// for this activity.
		if (ActivityHelper.isNotPossibleShowDialog(p_activity)) return;
		new AlertDialog.Builder(p_activity).setTitle(R.string.app_name).setMessage(p_message)
				.setCancelable(p_cancelable)
				.setPositiveButton(R.string.ButtonYes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface p_dialog, int p_which) {
						// Only the positive button acts: it opens the system location settings
						// screen.
						p_activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				}).setNegativeButton(R.string.ButtonNo, null).show();
	}

	/** Opens the dialer with the number filled in. */
	public static void call(String p_number, String p_event, Activity p_activity) {
		// The event is logged before the dialer is started, so it is counted even when the dialer
		// cannot open. Starting failures are caught and only logged.
		sendGoogleAnalyticsForEventAction(p_activity, p_event, p_number);
		try {
			p_activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + p_number)));
		} catch (Throwable p_e) {
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	public static boolean isFileExist(String p_path) {
		return p_path != null && new File(p_path).exists();
	}

	/** Copies an asset into a folder, creating the folder when p_createDir is set. */
	public static void copyFileFromAssets(Context p_context, String p_fileName, String p_dirPath, boolean p_createDir)
			throws valneZaException {
		try {
			File m_dir = new File(p_dirPath);
			if (p_createDir) m_dir.mkdirs();
			InputStream m_in = p_context.getAssets().open(p_fileName);
			OutputStream m_out = new FileOutputStream(new File(m_dir, p_fileName));
			byte[] m_buffer = new byte[8192];
			// The loop copies 8 KB at a time until read returns -1 or 0. The target file takes the
			// asset's name and is overwritten if it exists.
			for (int m_n; (m_n = m_in.read(m_buffer)) > 0;) m_out.write(m_buffer, 0, m_n);
			m_out.close();
			m_in.close();
		} catch (Exception p_e) {
			// Any failure becomes a valneZaException with code 1 and the localized unable-to-read
			// message, with the cause kept.
			throw new valneZaException(p_context.getString(R.string.android_unable_to_read_data), 1, p_e);
		}
	}

	/** Centre of the map screen: the last stored traffic map position, Switzerland otherwise. */
	public static void setMapScreenPosition(Context p_context) {
		// Without stored values the defaults 46.8 and 8.23 are used.
		ViasuisseConstants.MAPSCREEN_LATITUDE = getDoublePref(p_context, "TRAFFIC_MAP_LATITUDE", 46.8);
		ViasuisseConstants.MAPSCREEN_LONGITUDE = getDoublePref(p_context, "TRAFFIC_MAP_LONGITUDE", 8.23);
	}

	/** Takes the interval chosen in Settings, in minutes (5 when none was chosen). */
	public static void setRefreshInterval(Context p_context) {
		// The minute count is converted to milliseconds, for example a stored 10 gives 10 * 60 *
		// 1000 = 600000 ms.
		s_refreshInterval = getIntPref(p_context, "update_interval_key", 5) * 60 * 1000L;
	}

	public static long getRefreshInterval() {
		return s_refreshInterval;
	}

	/** Keeps the newest three locations, newest first. */
	public static synchronized void setLast3KnownLocation(double p_latitude, double p_longitude) {
		LocationVo m_location = new LocationVo();
		m_location.setLatitude(p_latitude);
		m_location.setLongitude(p_longitude);
		// Adding in front and trimming from the back: with three stored, a fourth location pushes
		// the oldest out.
		s_lastLocations.addFirst(m_location);
		while (s_lastLocations.size() > LAST_3_LOCATION_SIZE) s_lastLocations.removeLast();
	}

	public static synchronized LinkedList<LocationVo> getLast3KnownLocation() {
		// Returns a copy, so callers can iterate without holding the lock and cannot change the
		// stored list.
		return new LinkedList<LocationVo>(s_lastLocations);
	}

	// Statistics (comScore, Google Analytics, WEMF) are outside services: the events are logged.
	public static void sendComScoreStatisticsEvent(String p_screenName) throws valneZaException {
		// Only a debug log line is written.
		CustomLogHandler.printDebuglog(TAG, "statistics: " + p_screenName);
	}

	public static void sendGoogleAnalyticsForEvent(Context p_context, String p_screenName) {
		CustomLogHandler.printDebuglog(TAG, "analytics: " + p_screenName);
	}

	public static void sendGoogleAnalyticsForEventAction(Context p_context, String p_category, String p_action) {
		CustomLogHandler.printDebuglog(TAG, "analytics: " + p_category + " " + p_action);
	}

	public static void requestWEMFUrlIfNeeded(Context p_context) throws valneZaException {
		// Writes one debug log line and does nothing else.
		CustomLogHandler.printDebuglog(TAG, "audience measurement");
	}
}
