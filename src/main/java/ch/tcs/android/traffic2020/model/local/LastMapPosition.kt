package ch.tcs.android.traffic2020.model.local

/**
 * Where the traffic map's camera was last: its centre and zoom, kept between visits.
 */
data class LastMapPosition(val lat: Double, val lng: Double, val zoom: Float)
