/*
 * Builds GoogleCameraUpdate objects from the app's own coordinate types. Each method copies
 * latitude and longitude into Google LatLng values, asks the SDK factory for a camera update and
 * stores it as the delegate, which GoogleMapAdapter later hands to the map.
 */
package app.map.google

import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import map.camera.LatLngBounds2

object CameraUpdateFactory2 {

    /**
     * LatLngBounds rejects a southwest latitude greater than the northeast one, so the corners
     * must already be ordered; padding is the pixel margin kept around the box.
     */
    fun newLatLngBounds2(bounds: LatLngBounds2, padding: Int): GoogleCameraUpdate {
        val southwest = LatLng(bounds.southwest.latitude, bounds.southwest.longitude)
        val northeast = LatLng(bounds.northeast.latitude, bounds.northeast.longitude)
        val latLngBounds = LatLngBounds(southwest, northeast)
        val cameraUpdate = GoogleCameraUpdate()
        cameraUpdate.delegate = CameraUpdateFactory.newLatLngBounds(latLngBounds, padding)
        return cameraUpdate
    }

    fun newLatLng2(latLng: MswLatLng): GoogleCameraUpdate {
        val cameraUpdate = GoogleCameraUpdate()
        cameraUpdate.delegate = CameraUpdateFactory.newLatLng(LatLng(latLng.latitude, latLng.longitude))
        return cameraUpdate
    }

    fun newLatLngZoom2(latLng: MswLatLng, zoom: Float): GoogleCameraUpdate {
        val cameraUpdate = GoogleCameraUpdate()
        cameraUpdate.delegate = CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), zoom)
        return cameraUpdate
    }

}
