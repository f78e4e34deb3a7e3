/*
 * Coordinates Android runtime permission requests by keeping one PermissionRequestModel per
 * permission string, which holds its listeners, an in-progress flag, a weak reference to the
 * calling activity and optional messages. Camera, record-audio and activity-recognition requests
 * follow the same path: register the listener, stop early if a request for that permission is
 * already running, show a rationale dialog, and on OK launch the system request through an
 * activity-result launcher or ActivityCompat. Results arrive through onRequestResult or
 * onRequestPermissionsResult and are passed to every listener of that permission, after which the
 * model is dropped. Location requests go through LocationPermissionFragment instead, and its
 * callback notifies the fine or background location listeners. Application pause/resume and
 * dashboard-destroy events, subscribed in init, re-check stalled requests and clear all models.
 */
package og.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ch.tcs.android.tcsframework.domain.model.permission.PermissionRequestModel
import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager
import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener
import dashboard.DashboardStateListeners
import app.dialog.LocationPermissionFragment
import app.dialog.PermissionDialogHost
import app.prefs.PreferenceKeys
import app.resources7.StringResources2
import app.strings2.StringResources
import util.openAppSettings
import java.lang.ref.WeakReference

/**
 * The dialog host is kept for the rationale and denied dialogs, while both state managers are used
 * only in init to subscribe the two listener objects below.
 */
class AndroidPermissionManager(
    private val tcsDialogHelper: PermissionDialogHost,
    tcsDashboardStateManager: DashboardStateListeners,
    tcsApplicationStateManager: TCSApplicationStateManager
) : TCSAndroidPermissionManager {
    /**
     * Keyed by the Manifest permission string; an entry is created by addListener and removed once
     * its listeners are notified, when a rationale is cancelled, on an empty result, or all at
     * once on dashboard destroy.
     */
    private val permissionModels = HashMap<String, PermissionRequestModel>()
    /**
     * Set on pause and read by retryPendingRequests before resume clears it, so a retry happens
     * only on the first resume after a pause.
     */
    private var isPaused = false

    private val applicationStateListener = object : ApplicationStateListener {
        override fun onApplicationPause() {
            isPaused = true
        }

        // Order matters: retryPendingRequests acts only while isPaused is true, so clearing the
        // flag first would make the retry never run.
        override fun onApplicationResume() {
            retryPendingRequests()
            isPaused = false
        }
    }

    private val dashboardStateListener = object : TCSDashboardStateListener {
        // In-progress models are dropped too, so listeners waiting on an unfinished request are
        // never told its outcome.
        override fun onDashboardDestroy() {
            permissionModels.clear()
        }
    }

    private fun addListener(
        permission: String,
        permissionRequestListener: TCSPermissionRequestListener
    ) {
        // The model is created lazily with its first listener; a listener already present (by
        // equals) is not added again, so it hears each outcome once.
        val model = permissionModels[permission]
        if (model == null) {
            val newModel = PermissionRequestModel()
            newModel.permissionListeners.add(permissionRequestListener)
            permissionModels[permission] = newModel
        } else {
            val listeners = model.permissionListeners
            if (!listeners.contains(permissionRequestListener)) {
                listeners.add(permissionRequestListener)
            }
        }
    }

    // <editor-fold desc="Util functions">
    private fun isPermissionGranted(
        context: Context,
        permission: String
    ): Boolean {
        // Any value other than PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun retryPendingRequests() {
        // filterValues builds a new map, so handlePendingEntry can remove entries from
        // permissionModels while this copy is iterated without a concurrent-modification error.
        val pending = permissionModels
            .filterValues { it.isPermissionInProgress }
        // The isPaused check limits this to the resume that follows a pause, when a system dialog
        // or settings screen may have interrupted a request.
        if (isPaused && pending.isNotEmpty()) {
            pending.forEach { handlePendingEntry(it) }
        }
    }

    private fun handlePendingEntry(entry: Map.Entry<String, PermissionRequestModel>) {
        entry.value.isPermissionInProgress = false
        // The flag is cleared before the activity lookup, so even when the activity is gone the
        // permission can be requested again; in that case listeners are not told and the model
        // stays.
        val activity = entry.value.callingActivity?.get() ?: return

        // Decides by the permission the entry is keyed by.
        if (isPermissionGranted(activity, entry.key)) notifyPermissionGranted(entry.key)
        else notifyPermissionDenied(entry.key)
    }

    /**
     * If a real system result later arrives for the same permission, the model is already gone and
     * listeners are not notified a second time.
     */
    private fun notifyPermissionDenied(permission: String) =
        forEachListener(permission) { it.onPermissionDenied() }

    private fun notifyPermissionGranted(permission: String) =
        forEachListener(permission) { it.onPermissionGranted() }

    /**
     * Each listener is run, then the whole model is removed, so every listener hears one outcome
     * per request and must register again; with no model nothing happens.
     */
    private fun forEachListener(permission: String, action: (TCSPermissionRequestListener) -> Unit) {
        permissionModels[permission]?.let { model ->
            model.permissionListeners.forEach(action)
            permissionModels.remove(permission)
        }
    }

    /**
     * OK marks the request in progress before launching, so further request calls return early;
     * Cancel drops the model without telling its listeners. If no model exists, the request still
     * launches but nothing is marked in progress.
     */
    private fun showRationaleDialog(activity: Activity, permission: String, rationaleMessage: String?) {
        tcsDialogHelper.showDialog(
            activityContext = activity,
            message = rationaleMessage,
            showCancelButton = true,
            onOkClick = {
                permissionModels[permission]?.isPermissionInProgress = true
                launchPermissionRequest(activity, permission)
            },
            onCancelClick = {
                permissionModels.remove(permission)
            }
        )
    }

    /**
     * Results come from RequestMultiplePermissions; here the map has one entry, because
     * launchPermissionRequest asks for a single permission.
     */
    private fun onRequestResult(permissionsResultMap: Map<String, Boolean>) {
        permissionsResultMap.forEach { (permission, isGranted) ->
            val model = permissionModels[permission]
            if (isGranted) grantPermission(permission, model)
            else denyPermission(permission, model)
        }
    }

    /**
     * notifyPermissionGranted already removes the model, so the later flag reset and remove only
     * touch the detached model and the now-missing key.
     */
    private fun grantPermission(permission: String, model: PermissionRequestModel?) {
        notifyPermissionGranted(permission)
        model?.isPermissionInProgress = false
        permissionModels.remove(permission)
    }

    /**
     * Without a denied message, listeners hear of the denial at once. Without a live activity
     * nothing happens: listeners are not told and the model stays in progress. With a message,
     * listeners hear of the denial only when the dialog
     * is cancelled; choosing to open settings leaves them waiting.
     */
    private fun denyPermission(permission: String, model: PermissionRequestModel?) {
        // This branch is also taken when the model is null; the notify call then finds no model
        // and nothing happens.
        if (model?.deniedMessage == null) {
            model?.isPermissionInProgress = false
            notifyPermissionDenied(permission)
            return
        }
        // OK opens the app settings only for a FragmentActivity and leaves the model in progress;
        // if the app is paused and resumed around the settings screen, retryPendingRequests later
        // checks the actual grant state and notifies.
        model.deniedMessage
            ?.let { msg ->
                model.callingActivity?.get()
                    ?.let { activity ->
                        tcsDialogHelper.showDialog(
                            activityContext = activity,
                            message = msg,
                            showCancelButton = true,
                            onOkClick = {
                                if (activity is FragmentActivity) activity.openAppSettings()
                            },
                            onCancelClick = {
                                notifyPermissionDenied(permission)
                                model.isPermissionInProgress = false
                            }
                        )
                    }
            }
    }

    /**
     * Only an existing model is updated, since callers create it through addListener first; the
     * dialog is shown either way, and the activity is held weakly so the model does not keep it
     * alive.
     */
    private fun requestWithRationale(
        permission: String,
        activity: Activity,
        rationaleMessage: String?,
        deniedMessage: String?
    ) {
        permissionModels[permission]?.let { model ->
            model.callingActivity = WeakReference(activity)
            model.rationaleMessage = rationaleMessage
            model.deniedMessage = deniedMessage
        }
        showRationaleDialog(activity, permission, rationaleMessage)
    }


    /**
     * Replaced on every launch from a ComponentActivity.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private fun launchPermissionRequest(activity: Activity, permission: String) {
        if (activity is ComponentActivity) {
            // Results registered this way reach onRequestResult directly, without going through
            // the host's onRequestPermissionsResult.
            permissionLauncher = activity.activityResultRegistry.register(
                "permissionRequestKey",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { onRequestResult(it) }

            permissionLauncher?.launch(arrayOf(permission))
        } else {
            // For other activities the result comes back through onRequestPermissionsResult, which
            // only acts when the host forwards this same request code.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(permission),
                PreferenceKeys.Instance.permissionRequestCode()
            )
        }
    }


    // </editor-fold>

    // <editor-fold desc="Activity recognition permission">
    override fun isActivityRecognitionPermissionGranted(context: Context) =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                isPermissionGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)

    override fun requestActivityRecognitionPermission(
        activity: Activity,
        rationaleMessage: String,
        permissionRequestListener: TCSPermissionRequestListener
    ) {
        val permission = Manifest.permission.ACTIVITY_RECOGNITION
        // The listener is added before the in-progress check, so a caller arriving during a
        // running request still hears its result.
        addListener(permission, permissionRequestListener)

        val model = permissionModels[permission]
        if (model != null && model.isPermissionInProgress) return

        // No denied message is passed, so denyPermission tells listeners of a denial at once.
        requestWithRationale(permission, activity, rationaleMessage, null)
    }

// </editor-fold>

    // <editor-fold desc="Background location permission">
    override fun addBackgroundLocationPermissionListener(
        permissionRequestListener: TCSPermissionRequestListener
    ) = addListener(Manifest.permission.ACCESS_BACKGROUND_LOCATION, permissionRequestListener)

    override fun isBackgroundLocationPermissionGranted(
        context: Context
    ) = isPermissionGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /**
     * Removing the last listener leaves an empty model in the map.
     */
    override fun removeBackgroundLocationPermissionListener(
        permissionRequestListener: TCSPermissionRequestListener
    ) {
        permissionModels[Manifest.permission.ACCESS_BACKGROUND_LOCATION]
            ?.permissionListeners?.remove(permissionRequestListener)
    }

    override fun requestBackgroundLocationPermission(
        activity: FragmentActivity,
        permissionRequestListener: TCSPermissionRequestListener
    ) {
        // avoid showing duplicate fragment if already visible
        val existing = activity.supportFragmentManager.findFragmentByTag("locationDialog")
        if (existing?.isVisible == true) return

        // Captured before the dialog so the callbacks can tell whether fine location changed while
        // it was shown.
        val initialLocationGranted = isLocationPermissionGranted(activity)

        addBackgroundLocationPermissionListener(permissionRequestListener)

        // Only background location is asked for; fine location is reported from the fragment's
        // outcome.
        val permissions = listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        LocationPermissionFragment.newInstance(
            permissions = permissions,
            dialogMessage = StringResources.getInstance().getString(StringResources2.BackgroundLocationDialogDescription),
            showLocationDeniedMessage = StringResources.getInstance().getString(StringResources2.BackgroundLocationPermissionDeniedMessage),
            listener = object : TCSPermissionRequestListener {
                // Example: fine not granted at start and the user grants both, so fine-location
                // listeners and then background listeners hear a grant; if fine was already
                // granted, only background listeners are told.
                override fun onPermissionGranted() {
                    // if foreground was already granted, no need to re-grant it
                    if (!initialLocationGranted) {
                        notifyPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                    notifyPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }

                // Fine location is re-checked here, so a user who grants fine but refuses
                // background is reported as granted for fine and denied for background.
                override fun onPermissionDenied() {
                    // in case only foreground got granted and background got denied
                    if (!initialLocationGranted && isLocationPermissionGranted(activity)) {
                        notifyPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                    notifyPermissionDenied(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }
        ).show(activity.supportFragmentManager, "locationDialog")
    }


// </editor-fold>

    // <editor-fold desc="Camera permission">
    override fun addCameraPermissionListener(permissionRequestListener: TCSPermissionRequestListener) =
        addListener(Manifest.permission.CAMERA, permissionRequestListener)

    override fun isCameraPermissionGranted(context: Context): Boolean =
        isPermissionGranted(context, Manifest.permission.CAMERA)

    override fun removeCameraPermissionListener(permissionRequestListener: TCSPermissionRequestListener) {
        permissionModels[Manifest.permission.CAMERA]?.permissionListeners
            ?.remove(permissionRequestListener)
    }

    override fun requestCameraPermission(
        activity: Activity,
        permissionRequestListener: TCSPermissionRequestListener,
        rationaleMessage: String,
        deniedMessage: String
    ) {
        // Same order as the other request methods: register first, then skip if a request is
        // already running.
        addCameraPermissionListener(permissionRequestListener)

        val model = permissionModels[Manifest.permission.CAMERA]
        if (model?.isPermissionInProgress == true) return

        // Camera is the only request here that passes a denied message, so a denial shows the
        // settings dialog before listeners hear of it.
        requestWithRationale(Manifest.permission.CAMERA, activity, rationaleMessage, deniedMessage)
    }
// </editor-fold>

    // <editor-fold desc="Approximate location permission">
    override fun isApproximateLocationPermissionGranted(
        context: Context
    ) = isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

// </editor-fold>

    // <editor-fold desc="Fine location permission">
    override fun addLocationPermissionListener(permissionRequestListener: TCSPermissionRequestListener) =
        addListener(Manifest.permission.ACCESS_FINE_LOCATION, permissionRequestListener)

    /**
     * True when either fine or coarse location is granted.
     */
    override fun isFineOrApproximateLocationPermissionGranted(context: Context) =
        isLocationPermissionGranted(context) || isApproximateLocationPermissionGranted(context)

    override fun isLocationPermissionGranted(context: Context) =
        isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    override fun removeLocationPermissionListener(permissionRequestListener: TCSPermissionRequestListener) {
        permissionModels[Manifest.permission.ACCESS_FINE_LOCATION]
            ?.permissionListeners?.remove(permissionRequestListener)
    }

// </editor-fold>

    // <editor-fold desc="Record audio permission">
    override fun addRecordAudioPermissionListener(permissionRequestListener: TCSPermissionRequestListener) {
        addListener(Manifest.permission.RECORD_AUDIO, permissionRequestListener)
    }

    override fun isRecordAudioPermissionGranted(context: Context): Boolean =
        isPermissionGranted(context, Manifest.permission.RECORD_AUDIO)

    override fun requestRecordAudioPermission(
        activity: Activity,
        rationaleMessage: String,
        permissionRequestListener: TCSPermissionRequestListener
    ) {
        // Like the activity recognition request, this passes no denied message, so a denial is
        // reported immediately.
        addRecordAudioPermissionListener(permissionRequestListener)

        val model = permissionModels[Manifest.permission.RECORD_AUDIO]
        if (model != null && model.isPermissionInProgress) return

        requestWithRationale(Manifest.permission.RECORD_AUDIO, activity, rationaleMessage, null)
    }
// </editor-fold>

    // <editor-fold desc="Location permission">
    private fun showLocationRationale(
        activity: Activity,
        message: String,
        listener: TCSPermissionRequestListener,
        fineOnly: Boolean = false,
        title: String?,
        locationDeniedMessage: String?
    ) {
        // A caller that is not a FragmentActivity gets no dialog, no registered listener and no
        // callback.
        if (activity !is FragmentActivity) return
        val existing = activity.supportFragmentManager.findFragmentByTag("locationDialog")
        // The tag is shared with the background location dialog, so either one being visible
        // blocks the other.
        if (existing?.isVisible == true) return

        addLocationPermissionListener(listener)
        // Both fine and coarse are asked for, but outcomes are reported only under the
        // fine-location key, so coarse-location models are never notified here.
        val permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        LocationPermissionFragment.newInstance(
            permissions = permissions,
            dialogMessage = message,
            showLocationDeniedMessage = StringResources.getInstance().getString(StringResources2.PermissionDeniedExplanation),
            listener = object : TCSPermissionRequestListener {
                // Any grant the fragment reports, including coarse only, reaches the fine-location
                // listeners as a grant.
                override fun onPermissionGranted() {
                    notifyPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                }

                override fun onPermissionDenied() {
                    notifyPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            },
            fineLocationOnly = fineOnly,
            locationDeniedMessage = locationDeniedMessage,
            dialogTitle = title
        ).show(activity.supportFragmentManager, "locationDialog")
    }

    override fun requestFineLocationPermission(
        activity: Activity,
        rationaleMessage: String,
        permissionRequestListener: TCSPermissionRequestListener,
        title: String?,
        deniedMessage: String?
    ) {
        // fineOnly is true here; requestLocationPermission leaves it at its default of false.
        showLocationRationale(activity, rationaleMessage, permissionRequestListener, true, title, deniedMessage)
    }

    override fun requestLocationPermission(
        activity: Activity,
        rationaleMessage: String,
        permissionRequestListener: TCSPermissionRequestListener,
        title: String?,
        deniedMessage: String?
    ) {
        showLocationRationale(
            activity,
            rationaleMessage,
            permissionRequestListener,
            title = title,
            locationDeniedMessage = deniedMessage
        )
    }
// </editor-fold>

    // <editor-fold desc="Activity result">
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results with any other request code are ignored, including those for other features of
        // the app.
        if (requestCode == PreferenceKeys.Instance.permissionRequestCode()) {
            // An empty result array means the request was interrupted; the models are dropped
            // without telling their listeners.
            if (grantResults.isEmpty()) {
                if (permissions.isNotEmpty()) {
                    permissions.forEach { permissionModels.remove(it) }
                }
                return
            }

            // grant results are matched to the permissions by position
            var grantResultIndex = 0
            // Grant results match permissions by position, and the index moves for every
            // permission even without a model, so positions stay aligned; example: [CAMERA,
            // RECORD_AUDIO] with [GRANTED, DENIED] grants camera and denies audio. If results run
            // short, the return leaves the whole method.
            permissions.forEach { permission ->
                permissionModels[permission]?.let { model ->
                    if (grantResultIndex >= grantResults.size) return

                    if (grantResults[grantResultIndex] == PackageManager.PERMISSION_GRANTED) {
                        grantPermission(permission, model)
                    } else {
                        denyPermission(permission, model)
                    }
                }
                grantResultIndex++  // Increment after processing each permission
            }
        }
    }
// </editor-fold>

    // <editor-fold desc="Setup managers">
    init {
        // Both listeners are subscribed for the life of this manager and are not removed here.
        tcsApplicationStateManager.addApplicationStateListener(applicationStateListener)
        tcsDashboardStateManager.addListener(dashboardStateListener)
    }
// </editor-fold>

    companion object {
    }
}
