package mapimpl

import com.google.android.gms.maps.model.BitmapDescriptor
import map.camera.ClusterIcon

/** A marker or cluster icon for the Google map. */
class BitmapClusterIcon(val bitmapDescriptor: BitmapDescriptor) : ClusterIcon()
