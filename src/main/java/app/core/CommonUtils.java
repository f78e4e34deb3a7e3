/*
 * Static helpers for an Android app: network reachability checks, country and language code
 * conversion, battery level, notifications, alert dialogs, rendering a view to a bitmap, and the
 * app's shared preferences. showNotification builds on buildNotification, and
 * showAlertDialogWithResId resolves a string resource and passes it to showAlertDialog.
 * hasInternetConnection is the only helper that starts threads, racing a real connection attempt
 * against a two-second timer.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.parse.ParseController;
import pellefen.core.PellefenController;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pellefen.pellefen_tcs_module_android.R;
import logging.LogTags;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class CommonUtils {

    public interface ErrorCallback {
        void onError(Exception e);
    }

    public interface DataRefreshListener {
        void onDataRefreshed(Exception error);
    }

    public static boolean isNetworkAvailable(Context context) {
        android.net.NetworkInfo info = NetworkUtils.getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * A locale with no language means only the country is named, in the device's default language;
     * e.g. "CH" gives "Switzerland" under an English locale. When no name is known, the display
     * name equals the code, so the code is returned as given.
     */
    public static String getCountryName(String countryCode) {
        String countryName = new Locale("", countryCode).getDisplayCountry();
        if (countryName.equalsIgnoreCase(countryCode)) {
            return countryCode;
        }
        return countryName;
    }

    /**
     * Maps only these four two-letter codes to three-letter forms, e.g. "de" to "deu"; null or any
     * other code yields null.
     */
    public static String getIso3Language(String code) {
        if (code == null) {
            return null;
        }
        String result;
        switch (code) {
            case "fr":
                result = "fra";
                break;
            case "de":
                result = "deu";
                break;
            case "it":
                result = "ita";
                break;
            case "en":
                result = "eng";
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * Reads the sticky battery broadcast by registering a null receiver, so nothing stays
     * registered. Returns null when no such broadcast is available.
     */
    public static Double getBatteryLevel(Context context) {
        Double result = null;
        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            Integer level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // scale is a double, so the division below is floating point: level 45 with scale 100
            // gives 0.45, then 45.0.
            double scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            double levelPercentage = -1;
            if (level >= 0 && scale > 0) {
                levelPercentage = level / scale;
            }

            // With a missing level or a non-positive scale, the -1 placeholder is kept, giving
            // -100.0.
            result = levelPercentage * 100;
        }

        return result;
    }

    /**
     * Checks in two steps: first for an active, connected network, then for an actual connection
     * to the configured server, or to a fixed public URL when none is set. Blocks the calling
     * thread for up to about two seconds.
     */
    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A one-element array lets the anonymous runnables write the outcome back to this method.
        final boolean[] ok = {false};
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        try {
            String bzuri = ParseController.getInstance().loadConfig().server;
            if (bzuri == null) {
                bzuri = "https://www.google.com";
            }

            URL url = new URL(bzuri);
            // The connection and the timer run on separate threads, so the timer can fire while
            // connect is still blocked.
            final HandlerThread handlerThread = new HandlerThread("HttpURLConnection");
            handlerThread.start();
            final HandlerThread timeoutHandlerThread = new HandlerThread("HttpURLConnectionTimeout");
            timeoutHandlerThread.start();
            // Released either by the connection attempt or by the timeout, whichever comes first
            final CountDownLatch latch = new CountDownLatch(1);
            Handler h = new Handler(timeoutHandlerThread.getLooper());
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    latch.countDown();
                }
            }, 2000);
            Handler h2 = new Handler(handlerThread.getLooper());

            h2.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        urlc.setConnectTimeout(2000);
                        urlc.setReadTimeout(2000);
                        // Only opening the connection is tested; no response is read.
                        urlc.connect();

                        ok[0] = true;
                    }
                    catch (Exception e) {
                        ok[0] = false;
                    }
                    latch.countDown();
                }
            });

            try {
                // If the timer fires first, ok[0] is still false unless the connection has already
                // succeeded.
                latch.await();
            }
            catch (InterruptedException e) {
                Logger2.logDebugWithFlag(LogTags.DEFAULT, true, "CountdownLatch interrupted");
                ok[0] = true;
            }

            // Stops both loopers so the threads can end instead of lingering after each call.
            handlerThread.quit();
            timeoutHandlerThread.quit();
        }
        catch (MalformedURLException e1) {
            ok[0] = false;
        }
        return ok[0];
    }

    /**
     * Returns the builder, not a built notification, so callers can add options first, as
     * showNotification does. On Android 8.0 and later the notification is tied to the channel id
     * below.
     */
    public static NotificationCompat.Builder buildNotification(Context context, String title, String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setColor(ContextCompat.getColor(context, R.color.notification_color_accent))
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setLights(Color.RED, 300, 5000)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_MAX);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("notifications_channel_default");
        }
        return builder;
    }

    /**
     * Posts nothing when notifications are disabled for the app. Each call uses a random id, so
     * notifications stack instead of replacing one another.
     */
    public static void showNotification(Context context, String title, String message) {
        if (PellefenController.areNotificationsEnabled(context)) {
            NotificationCompat.Builder notification = CommonUtils.buildNotification(context, title, message)
                    .setAutoCancel(false);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(new Random().nextInt(), notification.build());
        }
    }

    /**
     * Shown at once; its only button just dismisses it.
     */
    public static void showAlertDialog(Context context, String title, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.show();
    }

    public static void showAlertDialogWithResId(Context context, String title, int resId) {
        CommonUtils.showAlertDialog(context, title, context.getString(resId));
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its own preferred size, regardless of any
     * parent. The view is then laid out at the origin and drawn onto a transparent ARGB_8888
     * bitmap of that size; a zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap;

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        view.layout(0, 0, measuredWidth, measuredHeight);
        bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0x00000000);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * The file name comes from a string resource, and MODE_PRIVATE keeps the file to this app.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.shared_prefs_filename), Context.MODE_PRIVATE);
    }
}
