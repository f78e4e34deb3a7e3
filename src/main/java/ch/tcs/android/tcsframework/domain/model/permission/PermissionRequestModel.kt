package ch.tcs.android.tcsframework.domain.model.permission

import android.app.Activity
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener
import java.lang.ref.WeakReference

/**
 * The data model for permission request. it holds the WeakReference of the requesting Activity ,
 * rationale and denied messages and a list of all registered permission request listeners.
 */
class PermissionRequestModel(
    var callingActivity: WeakReference<Activity>? = null,
    var isPermissionInProgress: Boolean = false,
    var rationaleMessage: String? = null,
    var deniedMessage: String? = null,
    val permissionListeners: MutableList<TCSPermissionRequestListener> = ArrayList()
)
