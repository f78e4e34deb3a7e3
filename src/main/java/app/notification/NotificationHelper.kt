/*
 * Builds and posts local notifications on one high-importance channel whose id string is repeated
 * in every builder. Each builder registers the channel first, since on Android 8.0 and later a
 * notification needs an existing channel. buildMeterNotification returns a notification that opens
 * ParkingMainActivity but does not post it. showNotification posts a text notification with an
 * intent supplied by the caller.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import app.resources7.Drawables
import app.resources7.StringResources2
import app.strings2.StringResources

/** A utility class for creating and displaying notifications. */
class NotificationHelper(private val context: Context) {
  /**
   * Resolved on first use, so constructing the helper does not touch the system service.
   */
  private val notificationManager: NotificationManager by lazy {
    this.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }

  private fun createNotificationChannel() {
    // Channels exist only from API 26; on older versions nothing is registered and the builders
    // ignore the channel id. Registering an id that already exists does not add a second channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val notificationChannel =
        NotificationChannel(
          "ParkingNotificationServiceMeterChannel",
          "Parking Sessions Notifications",
          NotificationManager.IMPORTANCE_HIGH,
        )

      this.notificationManager.createNotificationChannel(notificationChannel)
    }
  }

  fun buildMeterNotification(): Notification {
    this.createNotificationChannel()

    val notificationIntent = Intent(this.context, ParkingMainActivity::class.java)
    notificationIntent.setFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    )
    // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for the same
    // activity intent. A mutability flag such as FLAG_IMMUTABLE is required on API 31 and later.
    val pendingIntent =
      PendingIntent.getActivity(
        this.context,
        0,
        notificationIntent,
        PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_CANCEL_CURRENT),
      )

    // Because the progress is indeterminate, the bar animates and the 100 and 0 values are not
    // shown as a fraction. Sound is cleared explicitly on this notification.
    return NotificationCompat.Builder(
        this.context,
        "ParkingNotificationServiceMeterChannel",
      )
      .setContentTitle(
        StringResources.Companion.getInstance()
          .getString(StringResources2.ParkingModuleTitle)
      )
      .setSmallIcon(Drawables.ic_map_pin)
      .setLargeIcon(
        BitmapFactory.decodeResource(
          this.context.getResources(),
          Drawables.ic_launcher,
        )
      )
      .setContentIntent(pendingIntent)
      .setProgress(100, 0, true)
      .setAutoCancel(true)
      .setSound(null)
      .build()
  }

  /** Displays a notification with the given title, message, and content intent. */
  fun showNotification(title: String, message: String, contentIntent: PendingIntent) {
    this.createNotificationChannel()
    val notification =
      NotificationCompat.Builder(
          this.context,
          "ParkingNotificationServiceMeterChannel",
        )
        .setContentTitle(title)
        .setContentText(message)
        .setSmallIcon(Drawables.ic_map_pin)
        .setLargeIcon(
          BitmapFactory.decodeResource(
            this.context.getResources(),
            Drawables.ic_launcher,
          )
        )
        .setContentIntent(contentIntent)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setAutoCancel(true)
        .build()

    // The current uptime in milliseconds, truncated to its low 32 bits, is the id. Calls made in
    // different milliseconds therefore usually post separate notifications instead of replacing
    // one another.
    val id = SystemClock.uptimeMillis().toInt()
    this.notificationManager.notify(id, notification)
  }
}
