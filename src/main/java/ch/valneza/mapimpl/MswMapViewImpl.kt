/*
 * Wraps a Google MapView in a FrameLayout and exposes it through MapController: every constructor
 * creates the MapView and adds it as a child, using GoogleMapOptions when the supplied MapOptions
 * yield them. The host has to forward its lifecycle calls, since each of onCreate, onStart,
 * onResume, onPause, onStop and onDestroy is passed straight to the MapView.
 */
package ch.valneza.mapimpl

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import app.map.google.GoogleMapAdapter
import map.MapController
import map.MapOptions

open class MswMapViewImpl : FrameLayout {

    private lateinit var mapView: MapView
    private var mapOptions: MapOptions? = null

    constructor(context: Context, mapOptions: MapOptions) : super(context) {
        // Set before initMapView, which reads it; the other constructors leave it null and get a
        // default MapView.
        this.mapOptions = mapOptions
        initMapView(context)
    }

    constructor(context: Context) : super(context) {
        initMapView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initMapView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initMapView(context)
    }

    private fun dispatchMap(funcCall: (MapController) -> Unit, map: GoogleMap) {
        val mapAdapter = GoogleMapAdapter()
        mapAdapter.googleMap = map
        funcCall.invoke(mapAdapter)
    }

    private fun initMapView(context: Context) {
        // A null MapOptions, or native options that are not GoogleMapOptions, both fall back to
        // the default MapView.
        var mapOptionsData = mapOptions?.getNativeOptions() as? GoogleMapOptions

        mapView = if (mapOptionsData != null) {
            MapView(context, mapOptionsData)
        } else {
            MapView(context)
        }
        addView(mapView)
    }

    open fun getMapAsync(funcCall: (MapController) -> Unit) {
        // Each ready callback gets a fresh GoogleMapAdapter around the map.
        mapView.getMapAsync { dispatchMap(funcCall, it) }
    }

    open fun onCreate(mapViewSavedInstanceState: Bundle?) {
        mapView.onCreate(mapViewSavedInstanceState)
    }

    open fun onResume() {
        mapView.onResume()
    }

    open fun onStart() {
        mapView.onStart()
    }

    open fun onPause() {
        mapView.onPause()
    }

    open fun onStop() {
        mapView.onStop()
    }

    open fun onDestroy() {
        mapView.onDestroy()
    }
}
