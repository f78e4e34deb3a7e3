/*
 * Supplies the activity list with per-item styling: an icon background colour, a text colour and
 * icon text chosen from the item's notification type. TrackMe and GeofenceArea items read a
 * boolean from the item's additionalObject JSON; a null object picks the off or leaving variant,
 * while a JSONException picks the on or entering variant. The text colour is derived from the
 * resolved background colour, and no drawable icon is given for any type.
 */
package com.pellefen.pellefen_tcs_module_android.module_activity

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.activity.ActivityItem
import app.activity.ActivityListAdapter
import com.pellefen.pellefen_sdk_android.parse_models.Notification.NotificationType
import com.pellefen.pellefen_tcs_module_android.R
import org.json.JSONException

class TravelSafetyActivityListDecorator : ActivityListAdapter.ItemDecorator {
    
    @ColorInt
    override fun iconBackgroundColor(
        context: Context,
        item: ActivityItem
    ): Int {
        
        val retColor = when (item.type) {
            NotificationType.TrackMe -> {
                try {
                    val addObj = item.additionalObject
                    // A null object gives the tracking-off colour; a missing or non-boolean
                    // "add_isOn" makes getBoolean throw, which falls back to the tracking-on
                    // colour.
                    if (addObj!=null && addObj.getBoolean("add_isOn")) {
                        R.color.activity_background_tracking_on
                    } else {
                        R.color.activity_background_tracking_off
                    }
                }
                catch (e : JSONException) {
                    R.color.activity_background_tracking_on
                }
            }
            NotificationType.CrossBorder -> {
                R.color.activity_background_crossborder
            }
            else ->R.color.activity_background_default
        }
        // Turns the chosen colour resource id into a colour int for the given context.
        return ContextCompat.getColor(context,retColor )
    }
    
    @ColorInt
    override fun textIconColor(
        context: Context,
        item: ActivityItem
    ): Int {
        // get the icon background color
        val iconBackgroundColor = this.iconBackgroundColor(context, item)
        // Compares resolved colour values, not resource ids: default and cross-border backgrounds
        // get black text, both tracking colours get white.
        return when(iconBackgroundColor) {
            ContextCompat.getColor(context,R.color.activity_background_default),
            ContextCompat.getColor(context,R.color.activity_background_crossborder) -> {
                //black
                ContextCompat.getColor(context,R.color.black)
            }
            else -> {
                //white
                ContextCompat.getColor(context,R.color.white)
            }
        }
    }
    
    @DrawableRes
    override fun iconResId(
        context: Context,
        item: ActivityItem
    ): Int? {
        // No drawable icon is supplied for any item type.
        return null
    }
    
    override fun textIconName(
        context: Context,
        item: ActivityItem
    ): String? {
        // TrackMe uses the same on, off and fallback rules as iconBackgroundColor; every other
        // type not listed falls through to the push-notification icon text.
        val resId = when (item.type) {
            NotificationType.TrackMe -> {
                try {
                    val addObj = item.additionalObject
                    if (addObj!=null && addObj.getBoolean("add_isOn")) {
                        R.string.tcs_icon_ts_active
                    } else {
                        R.string.tcs_icon_ts_inactive
                    }
                }
                catch (e : JSONException) {
                    R.string.tcs_icon_ts_active
                }
            }
            NotificationType.CrossBorder -> {
                R.string.tcs_icon_border
            }
            NotificationType.GeofenceArea -> {
                try {
                    val addObj = item.additionalObject
                    // "add_isEnter" true gives the entering icon text; false or a null object
                    // gives leaving, and a JSON error gives entering.
                    if( addObj!=null && addObj.getBoolean("add_isEnter")) {
                        R.string.tcs_icon_entering_geo_fence
                    } else {
                        R.string.tcs_icon_leaving_geo_fence
                    }
                }
                catch (e : JSONException) {
                    R.string.tcs_icon_entering_geo_fence
                }
            }
            else -> R.string.tcs_icon_push_notifications_filled
        }
        return context.getString(resId)
    }
}
