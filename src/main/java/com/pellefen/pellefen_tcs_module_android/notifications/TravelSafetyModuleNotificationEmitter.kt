/*
 * Posts the travel-safety module's local notifications: two headcount prompts with yes and no
 * action buttons, a generic title-and-text notice, and a geofence notice. On Android O and later,
 * the constructor registers one high-importance channel. Each headcount prompt and generic notice
 * is placed on that channel, so the emitter must be constructed before any of them is posted.
 * Headcount prompts take the hash of the headcount id as their notification id, and each button
 * fires its own PendingIntent aimed at NotificationIntentService. Alert payloads are ignored.
 */
package com.pellefen.pellefen_tcs_module_android.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

import app.core.CommonUtils
import app.core.Logger2
import app.parse.AlertPayload
import app.pellefen.NotificationEmitter

import com.pellefen.pellefen_sdk_android.parse_models.GeofenceArea
import com.pellefen.pellefen_sdk_android.parse_models.POIConfig
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI
import com.pellefen.pellefen_tcs_module_android.R

import java.util.Random

internal class TravelSafetyModuleNotificationEmitter(
  private val appContext: Context,
  private val notificationManager: NotificationManager
) : NotificationEmitter {

  /**
   * This id is shared by the channel registration in init and by every setChannelId call below. On
   * Android O and later, a notification is not shown if its channel was never registered, so the
   * two uses must stay in step.
   */
  private val HEADCOUNT_NOTIFICATION_CHANNEL_ID = "headcount_notifications_channel"

  companion object {
    private val TAG = TravelSafetyModuleNotificationsProvider::class.java.simpleName
  }

  init {
    // NotificationChannel exists only from API 26. Creating a channel whose id is already
    // registered keeps the existing channel rather than adding a second one.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      notificationManager.createNotificationChannel(
        NotificationChannel(
          HEADCOUNT_NOTIFICATION_CHANNEL_ID,
          "headcounts",
          NotificationManager.IMPORTANCE_HIGH
        )
      )
    }
  }

  override fun emitAlertNotification(alert: AlertPayload) {
    //not used here
  }

  override fun emitPellefenPOINotification(
    poi: PellefenPOI,
    config: POIConfig
  ) {
    Logger2.logWarnFull(
      TAG,
      true,
      true,
      "PellefenPOI notification not implemented !"
    )

    TODO("PellefenPOI notification")
  }

  override fun emitHeadcountLocationNotification(headcountId: String) {
    val actionSilent = true
    // PendingIntents are matched by target and request code, not by extras. The offsets keep the
    // two buttons from collapsing into one intent. For example, a hash of 1000 gives request code
    // 1001 for yes, 999 for no, and notification id 1000.
    val actionYesPendingIntent = PendingIntent.getService(
      appContext,
      headcountId.hashCode() + 1,
      NotificationIntentService.createHeadcountLocationIntent(
        appContext,
        headcountId,
        actionSilent
      ),
      0
    )

    val actionNoPendingIntent = PendingIntent.getService(
      appContext,
      headcountId.hashCode() - 1,
      NotificationIntentService.createHeadcountLocationIntent(
        appContext,
        headcountId,
        false
      ),
      0
    )

    val notification = CommonUtils.buildNotification(
      appContext,
      appContext.getString(R.string.headcount_title),
      null
    )
      .setContentText(appContext.getString(R.string.headcount_ask_location))
      .addAction(
        R.drawable.ic_map_marker,
        appContext.getString(R.string.common_yes),
        actionYesPendingIntent
      )
      .addAction(
        R.drawable.ic_map_marker_off,
        appContext.getString(R.string.common_no),
        actionNoPendingIntent
      )
      .setOngoing(true)

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      notification.setChannelId(HEADCOUNT_NOTIFICATION_CHANNEL_ID)
    }

    // emitHeadcountSafeNotification uses the same id, so for one headcount the later prompt
    // replaces the earlier one.
    notificationManager.notify(headcountId.hashCode(), notification.build())
    Logger2.logDebugWithFlag(
      TAG,
      true,
      "Headcount : Asked the user for accessing his location"
    )
  }

  override fun emitHeadcountSafeNotification(headcountId: String) {
    val actionSilent = true
    // The intent built with the silent flag set is attached to the No button below; the one built
    // with false goes to Yes.
    val actionNotSafePendingIntent = PendingIntent.getService(
      appContext,
      headcountId.hashCode() + 1,
      NotificationIntentService.createHeadcountSafeIntent(appContext, headcountId, actionSilent),
      0
    )

    val actionSafePendingIntent = PendingIntent.getService(
      appContext,
      headcountId.hashCode() - 1,
      NotificationIntentService.createHeadcountSafeIntent(appContext, headcountId, false),
      0
    )

    val notification = CommonUtils.buildNotification(
      appContext,
      appContext.getString(R.string.headcount_title),
      null
    )
      .setContentText(appContext.getString(R.string.headcount_ask_status))
      .addAction(R.drawable.ic_run, appContext.getString(R.string.common_yes), actionSafePendingIntent)
      .addAction(R.drawable.ic_security_home, appContext.getString(R.string.common_no), actionNotSafePendingIntent)
      .setOngoing(true)

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      notification.setChannelId(HEADCOUNT_NOTIFICATION_CHANNEL_ID)
    }

    notificationManager.notify(headcountId.hashCode(), notification.build())
    Logger2.logDebugWithFlag(
      TAG,
      true,
      "Headcount : Asked the user for his status, safe/unsafe ?"
    )
  }

  /**
   * The provider calls this after a headcount answer to post a confirmation.
   */
  fun emitNotification(title: String, contentText: String) {
    val notificationBuilder = CommonUtils.buildNotification(appContext, title, contentText)
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      notificationBuilder.setChannelId(
        HEADCOUNT_NOTIFICATION_CHANNEL_ID
      )
      Logger2.logDebugWithFlag(
        TAG,
        true,
        "Set notif channel"
      )
    }

    // A random id makes each call post a new notification instead of replacing an earlier one.
    notificationManager.notify(Random().nextInt(), notificationBuilder.build())
    Logger2.logDebugWithFlag(
      TAG,
      true,
      "Show notification : $title $contentText"
    )
  }


  /**
   * Area and transition are not used; only the geofence name is shown, under the module name as
   * title, through CommonUtils rather than the headcount channel.
   */
  override fun emitGeofenceAreaNotification(
    area: GeofenceArea,
    event: GeofenceArea.GeofenceTransition,
    geofenceName: String
  ) {
    CommonUtils.showNotification(
      appContext,
      appContext.getString(R.string.module_name),
      geofenceName
    )
  }
}
