package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionTracker {
    private static final String TAG = "gx.b";

    /**
     * Compares the installed versionCode with the one stored in preferences and logs an install or
     * an update to the file store.
     */
    public static void checkAppVersion(Context context) {
        SharedPreferences preferences = CommonUtils.getPreferences(context);
        PackageManager manager = context.getPackageManager();

        try {
            PackageInfo current = manager.getPackageInfo(context.getPackageName(), 0);

            // A missing key is treated as a first install; the stored version is written here and
            // again whenever an update is detected.
            if (!preferences.contains("prefs_app_version")) {

                // this is the first time the app is launched ! (at least when running this piece of code)
                Logger2.logInfoWithFlag(TAG, true, "Application has just been installed ! version : " + current.versionCode);
                // apply() writes asynchronously, so a read right after this call in another
                // process may not yet see the value.
                preferences.edit().putInt("prefs_app_version", current.versionCode).apply();
            } else {
                // check if the app version is different than the version previously installed
                int previous = preferences.getInt("prefs_app_version", Integer.MIN_VALUE);
                // The stored version is rewritten on update, so the update is logged only once.
                if (current.versionCode != previous) {
                    Logger2.logInfoWithFlag(TAG, true, "Application got an update ! previous version : " + previous + " current version : " + current.versionCode);
                    preferences.edit().putInt("prefs_app_version", current.versionCode).apply();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
