/*
 * Decides when to prompt the user to rate the app. onStart keeps the first-launch time and a
 * launch counter in a private SharedPreferences file, then copies them and the opt-out flag into
 * static fields. showRateDialogIfNeeded reads only those statics, so onStart must run first in the
 * process; otherwise it sees zero launches and an install time equal to class-load time. The
 * dialog's buttons write back: rating or declining sets opt-out, while "later" or cancelling
 * erases date and count so the wait restarts.
 */
package com.valneZa.viasuisse.misc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.core.ViasuisseConstants;

import java.util.Date;

/**
 * The <code>RateThisApp</code> prompts the user to rate an app.
 */

public class RateThisApp {
	public static final int INSTALL_DAYS = 5;			// days since first install to prompt user
	public static final int LAUNCH_TIMES = 5;			// launches since first install to prompt user
	
	private static final String TAG = RateThisApp.class.getSimpleName();

	private static final String PREF_NAME = "RateThisApp";
	private static final String KEY_INSTALL_DATE = "rta_install_date";
	private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
	private static final String KEY_OPT_OUT = "rta_opt_out";
	
	/**
	 * These caches are refreshed only in onStart; the dialog callbacks change the stored
	 * preferences but not these fields.
	 */
	private static Date mInstallDate = new Date();
	private static int mLaunchTimes = 0;
	private static boolean mOptOut = false;

	/**
	 * Call this API when the launcher activity is launched.<br>
	 * It is better to call this API in onStart() of the launcher activity.
	 */
	public static void onStart(Context mContext) {
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, 0);
		SharedPreferences.Editor editor = pref.edit();
		
		// check install date
		long date_firstLaunch = pref.getLong(KEY_INSTALL_DATE, 0);
		// A stored 0 means the key is absent, either on the first run or after
		// clearSharedPreferences. In that case the current time becomes the new install date.
		if (date_firstLaunch == 0) {
			// install date
			Date now = new Date();
			date_firstLaunch = now.getTime();
			editor.putLong(KEY_INSTALL_DATE, date_firstLaunch);
			log("First install: " + now.toString());
		}
		
		// increment launch times
		int launch_times = pref.getInt(KEY_LAUNCH_TIMES,0);
		launch_times++;
		editor.putInt(KEY_LAUNCH_TIMES, launch_times);
		log("Launch times; " + launch_times);
		// commit writes synchronously, so the reads below see the incremented count and any new
		// install date.
		editor.commit();

		mInstallDate = new Date(pref.getLong(KEY_INSTALL_DATE, 0));
		mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
		mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
		
		printStatus(mContext);
	}

	/**
	 * Show the rate dialog if the criteria is satisfied
	 * @param context
	 */
	public static void showRateDialogIfNeeded(final Context context) {
		if (shouldShowRateDialog()) {
			showRateDialog(context);
		}
	}

	private static boolean shouldShowRateDialog() {
		if (mOptOut) {
			return false;
		}
		else {
			// Either condition alone triggers the prompt. For example, the fifth launch on day one
			// shows it, and so does a second launch five days after install.
			if (mLaunchTimes >= LAUNCH_TIMES) {
				return true;
			}
			// The threshold is 5*24*60*60 = 432000 (int), times 1000L = 432,000,000 ms. The long
			// factor keeps the product in 64-bit.
			long threshold = INSTALL_DAYS * 24 * 60 * 60 * 1000L;	// msec
			if (new Date().getTime() - mInstallDate.getTime() >= threshold) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Show the rate dialog
	 * @param context
	 */
	public static void showRateDialog(final Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		
		int nDialogTitle = R.string.APPIRATER_MESSAGE_TITLE;
		// The TCS variant swaps in its own title and message strings; the buttons are shared.
		if (ViasuisseConstants.isTCS()) {
			nDialogTitle = R.string.APPIRATER_MESSAGE_TITLE_TCS;
		}
		
		builder.setTitle(nDialogTitle );
		
		
		int nDialogMessage = R.string.APPIRATER_MESSAGE_ANDROID;
		if (ViasuisseConstants.isTCS()) {
			nDialogMessage = R.string.APPIRATER_MESSAGE_ANDROID_TCS;
		}
		builder.setMessage( nDialogMessage );
		
		builder.setPositiveButton(R.string.APPIRATER_RATE_BUTTON,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String appPackage = context.getPackageName();
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id="+appPackage));
						// This opens the app's store details page for the current package name via
						// ACTION_VIEW.
						context.startActivity(intent);

						// Opting out after rating stops every later prompt, because
						// shouldShowRateDialog checks the flag first.
						setOptOut(context, true);
					}
				});
		
		builder.setNeutralButton(R.string.APPIRATER_RATE_LATER,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// "Later" removes date and count but keeps opt-out. The next onStart then
						// stores a fresh install time and a count of 1, restarting both waits.
						clearSharedPreferences(context);
					}
				});
		
		builder.setNegativeButton(R.string.APPIRATER_CANCEL_BUTTON,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						setOptOut(context, true);
					}
				});
		
		// Dismissing with back or an outside tap counts as "later", not as declining.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				clearSharedPreferences(context);
			}
		});
		
		AlertDialog dlg = builder.create();
		dlg.show();
	}
	
	/**
	 * Only these two keys are removed; KEY_OPT_OUT survives.
	 */
	private static void clearSharedPreferences(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, 0);
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(KEY_INSTALL_DATE);
		editor.remove(KEY_LAUNCH_TIMES);
		editor.commit();
	}
	
	private static void setOptOut(Context mContext, boolean optOut) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, 0);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(KEY_OPT_OUT, optOut);
		editor.commit();
	}

	/**
	 * Reads the stored preferences rather than the static caches, so it reports what was just
	 * committed.
	 */
	private static void printStatus(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, 0);
		log("*** RateThisApp Status ***");
		log("Install Date: " + new Date(pref.getLong(KEY_INSTALL_DATE, 0)));
		log("Launch Times: " + pref.getInt(KEY_LAUNCH_TIMES, 0));
		log("Opt out: " + pref.getBoolean(KEY_OPT_OUT, false));
	}

	private static void log(String msg) {
	}
}
