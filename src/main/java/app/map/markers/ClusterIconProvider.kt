/*
 * Produces map marker icons for clustered parking data. Single Parking items get a pin from the
 * injected MarkerIconFactory. A cluster is drawn by writing its count into an inflated layout and
 * rendering that layout to a bitmap. The layout and the IconGenerator are created lazily on the
 * first cluster, and every later call reuses them, so each getClusterIcon rewrites the same view's
 * text before it renders.
 */
package app.map.markers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import app.bulletins.ext.getTintedDrawable
import app.parking.map2.MarkerIconFactory
import app.resources7.ColorResources
import app.resources7.Drawables
import app.ui.binding5.ClusterItemBinding
import ch.tcs.android.parking2020.data.domain.Parking
import com.google.maps.android.ui.IconGenerator
import map.camera.ClusterIcon
import map.cluster.ClusterItem
import mapfactory.BitmapDescriptors

open class ClusterIconProvider(
    val context: Context,
    private val mapPinIconProvider: MarkerIconFactory
) : map.cluster.ClusterIconProvider {

    /**
     * Inflated once with no parent. The background is the cluster drawable tinted with the pin
     * tint colour, and every cluster icon shares it.
     */
    private val clusterBinding by lazy {
        ClusterItemBinding.inflate(LayoutInflater.from(context), null, false).apply {
            root.background = context.getTintedDrawable(
                Drawables.ic_parking_cluster,
                ColorResources.vpp_parking_pin_icon_tint
            )
        }
    }

    /**
     * A transparent generator background leaves only the layout's own tinted background visible in
     * the bitmap.
     */
    private val iconGenerator by lazy {
        IconGenerator(context).apply {
            setBackground(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Parking items get a marker built with the flag false. Any other item, including null, falls
     * back to the factory's shared markerDescriptor.
     */
    override fun getItemIcon(item: ClusterItem?): ClusterIcon = when (item) {
        is Parking -> mapPinIconProvider.createMarker(item, false)
        else -> mapPinIconProvider.markerDescriptor
    }

    override fun getClusterIcon(size: Int): ClusterIcon {
        // Counts are capped for display: 150 shows "99+", while 99 still shows "99".
        if (size > 99) {
            clusterBinding.textView.text = "99+"
        } else {
            clusterBinding.textView.text = size.toString()
        }
        // The content view is set again on every call so that the generator measures the view with
        // its newly set text.
        iconGenerator.setContentView(clusterBinding.root)

        val bitmap: Bitmap = iconGenerator.makeIcon()
        return BitmapDescriptors.fromBitmap(bitmap)
    }

    companion object

}
