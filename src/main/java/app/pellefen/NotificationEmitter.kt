/*
 * Declares the notification outputs for POI, geofence transition, alert and headcount events.
 * Implementations receive parsed SDK or payload objects, and geofence and headcount notifications
 * also get their text as a plain string.
 */
package app.pellefen

import app.parse.AlertPayload
import com.pellefen.pellefen_sdk_android.parse_models.GeofenceArea
import com.pellefen.pellefen_sdk_android.parse_models.POIConfig
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI

interface NotificationEmitter {
    fun emitPellefenPOINotification(poi: PellefenPOI, config: POIConfig)
    fun emitGeofenceAreaNotification(geofenceArea: GeofenceArea, transition: GeofenceArea.GeofenceTransition, message: String)
    fun emitAlertNotification(alertPayload: AlertPayload)
    fun emitHeadcountLocationNotification(headcount: String)
    fun emitHeadcountSafeNotification(headcount: String)
}
