package ch.tcs.android.tcsframework.managers.permissions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener

/**
 * Wraps Android runtime permission checks and requests; the Context-based checks only read the
 * current state.
 */
interface TCSAndroidPermissionManager {

    /*   Check if the android location permission has been granted.  */
    fun isLocationPermissionGranted(context: Context): Boolean

    /*   Check if the fine or approximate location permission has been granted.  */
    fun isFineOrApproximateLocationPermissionGranted(context: Context): Boolean



    /*
        Check if the approximate location permission has been granted.
     */
    fun isApproximateLocationPermissionGranted(context: Context): Boolean


    /*
        Check if the background location permission has been granted.
     */
    fun isBackgroundLocationPermissionGranted(context: Context): Boolean


    /*   Check if the camera permission has been granted.  */
    fun isCameraPermissionGranted(context: Context): Boolean


    /*   Check if the record audio permission has been granted.  */
    fun isRecordAudioPermissionGranted(context: Context): Boolean


    /*   Check if the activity recognition permission has been granted.  */
    fun isActivityRecognitionPermissionGranted(context: Context): Boolean


    /*
     Request the foreground location permission ...
     */
    fun requestLocationPermission(
        activity: Activity,
        permissionReason: String,
        permissionGrantedListener: TCSPermissionRequestListener,
        rationaleTitle: String? = null,
        rationaleDescription: String? = null
    )


    /*    Request fine location permission only ... */
    fun requestFineLocationPermission(
        activity: Activity,
        permissionReason: String,
        permissionGrantedListener: TCSPermissionRequestListener,
        rationaleTitle: String? = null,
        rationaleDescription: String? = null
    )


    /*
       Adds a listener to be called when the location permission has been granted or denied.
    */
    fun addLocationPermissionListener(listener: TCSPermissionRequestListener)



    /*
      Removes the location permission listener
    */
    fun removeLocationPermissionListener(listener: TCSPermissionRequestListener)



    /*
         Request the background location permission ...
      */
    fun requestBackgroundLocationPermission(
        activity: FragmentActivity,
        permissionGrantedListener: TCSPermissionRequestListener
    )



    /*
       Adds a listener to be called when the background location permission has been granted or denied.
    */
    fun addBackgroundLocationPermissionListener(listener: TCSPermissionRequestListener)



    /*
      Removes the background listener
    */
    fun removeBackgroundLocationPermissionListener(listener: TCSPermissionRequestListener)


    /*
     Request the camera permission
     */
    fun requestCameraPermission(
        activity: Activity,
        permissionGrantedListener: TCSPermissionRequestListener,
        rationaleTitle: String,
        rationaleDescription: String
    )


    /**
     * Adds a listener for the outcome of camera permission requests.
     */
    fun addCameraPermissionListener(listener: TCSPermissionRequestListener)


    /**
     * Removes a listener added with addCameraPermissionListener.
     */
    fun removeCameraPermissionListener(listener: TCSPermissionRequestListener)


    /*
         Request the record audio, speech recognition...
      */
    fun requestRecordAudioPermission(
        activity: Activity,
        permissionReason: String,
        permissionGrantedListener: TCSPermissionRequestListener
    )


    /**
     * Adds a listener for record audio results; no matching remove method exists on this
     * interface.
     */
    fun addRecordAudioPermissionListener(listener: TCSPermissionRequestListener)


    /**
     * Requests activity recognition; the outcome goes to the given listener.
     */
    fun requestActivityRecognitionPermission(
        activity: Activity,
        permissionReason: String,
        permissionGrantedListener: TCSPermissionRequestListener
    )


    /**
     * Must be forwarded from the host activity's matching callback so that pending requests can
     * reach their listeners.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)

}
