/*
 * Builds the map marker icons for parkings. createMarker is the entry point: off-street parkings
 * that are not from the Viasuisse provider and have a known free-slot count get a text marker,
 * which IconGenerator renders from a reused inflated layout; every other parking gets a tinted pin
 * bitmap chosen from its attributes. Both paths pick the colour the same way. The selected tint
 * comes first, then a colour string from the parking, then a fallback based on provider and
 * payability. Pin bitmaps are cached by drawable and colour, and the two layouts are shared, so
 * each text marker is rendered before the next call rewrites the layout text.
 */
package app.parking.map2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import ch.tcs.android.parking2020.data.domain.Parking
import app.ui.binding5.MapItemOffStreetBinding
import app.bulletins.ext.getColorCompat
import app.bulletins.ext.getTintedDrawable
import mapfactory.BitmapDescriptors
import map.camera.ClusterIcon
import com.google.maps.android.ui.IconGenerator
import parking.getCustomPinColor
import parking.getFreeSlots
import parking.getNoSpacesPinColor
import parking.isOffstreet
import parking.isOnStreet
import parking.isOpenSwissProvider
import parking.isParcandiProvider
import parking.isPayable
import parking.isViasuisseProvider
import app.resources7.ColorResources
import app.resources7.Drawables
import app.util3.overlay
import app.util3.tint

class MarkerIconFactory(
    private val context: Context,
) {
    // Layout holding the text view used to generate in-app textual markers for off-street parkings
    private val pinBinding: MapItemOffStreetBinding by lazy {
        // The view is inflated detached (null parent, attachToRoot false) because it is only ever
        // measured and drawn by iconGenerator, never added to a screen.
        MapItemOffStreetBinding.inflate(LayoutInflater.from(context), null, false).apply {
            this.ciIcon.setImageDrawable(context.getTintedDrawable(getOffStreetPinIcon(), getOffStreetTint()))
        }
    }

    // Same layout, showing the provider-specific icon
    private val offStreetPinBinding: MapItemOffStreetBinding by lazy {
        MapItemOffStreetBinding.inflate(LayoutInflater.from(context), null, false).apply {
            this.ciIcon.setImageDrawable(context.getTintedDrawable(getParcandiIcon(), getOffStreetTint()))
        }
    }

    /**
     * The transparent background removes IconGenerator's default bubble, so the rendered icon
     * holds only the layout's content.
     */
    private val iconGenerator: IconGenerator by lazy {
        IconGenerator(context).apply {
            setBackground(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // Default pin descriptor, tinted with the regular pin colour
    val markerDescriptor: ClusterIcon by lazy {
        // The pin is decoded and tinted once, on first access, and the same descriptor is reused
        // for every later read.
        BitmapDescriptors.fromBitmap(
            decodeBitmap(getPinIcon()).tint(context.getColorCompat(getPinTint()))
        )
    }

    /**
     * The key is (drawable resource id, resolved ARGB colour). Entries are never evicted, so one
     * bitmap is kept per distinct icon/colour pair for the factory's lifetime.
     */
    private val bitmapCache = mutableMapOf<Pair<Int, Int>, Bitmap>()
    /**
     * Inside apply the receiver is the Int height, so recycle() resolves to the decoded Bitmap
     * from run. The temporary bitmap is freed after its height is read, and the Int is what gets
     * stored.
     */
    private var pinHeight = decodeBitmap(getPinIcon()).run {
        height.apply {
            // Not used anymore
            recycle()
        }
    }

    /**
     * The height is in pixels of the pin resource as decoded for the device density.
     */
    fun getPinHeight(): Int = pinHeight

    private fun createTextMarker(parking: Parking, selected: Boolean): ClusterIcon {
        val binding = if (parking.isParcandiProvider()) {
            offStreetPinBinding
        } else {
            pinBinding
        }
        // createMarker never routes a count of -1 here, so the label shows the count as a plain
        // integer, including 0.
        binding.ciTextView.text = parking.getFreeSlots().toString()
        iconGenerator.setContentView(binding.root)
        val drawable = iconGenerator.makeIcon()

        // The whole generated icon is tinted. The selected tint wins over the free-slot state, so
        // a selected full parking still gets selectedTint.
        return BitmapDescriptors.fromBitmap(
            drawable.tint(
                if (selected) {
                    context.getColorCompat(selectedTint)
                } else if (parking.getFreeSlots() == 0) {
                    resolveIconColor(parking, parking.getNoSpacesPinColor())
                } else {
                    resolveIconColor(parking, parking.getCustomPinColor())
                }
            )
        )
    }

    /**
     * Checks run in order. A Parcandi parking always gets the brand tint. Otherwise, for example,
     * a payable parking with 0 free slots falls into the second branch and gets offStreetTint.
     */
    private fun resolvePinTint(parking: Parking): Int {
        return if (parking.isParcandiProvider()) {
            context.getColorCompat(parcandiTint)
        } else if ((!parking.isPayable() && !parking.isOpenSwissProvider()) || parking.getFreeSlots() == 0) {
            context.getColorCompat(offStreetTint)
        } else {
            context.getColorCompat(pinTint)
        }
    }

    private fun resolveIconColor(
        parking: Parking,
        mapColor: String?,
    ): Int {
        // A null colour, or a string that Color.parseColor rejects (for example "abc", which
        // throws), falls back to resolvePinTint, so a bad backend colour never breaks the marker.
        return mapColor?.let {
            try {
                Color.parseColor(it)
            } catch (e: Exception) {
                null
            }
        } ?: resolvePinTint(parking)
    }

    private fun createBitmapMarker(parking: Parking, selected: Boolean): ClusterIcon =
        BitmapDescriptors.fromBitmap(
            createPinBitmap(parking, selected)
        )

    private fun createPinBitmap(parking: Parking, selected: Boolean): Bitmap {
        // The when branches are checked top-down, so a wheelchair-friendly parking that also
        // offers a daily ticket shows the daily-ticket icon.
        val iconRes = when {
            parking.offersDailyTicket -> dailyTicketPinIcon
            parking.wheelchairFriendly ->
                if (parking.isOnStreet()) {
                    // On-street wheelchair parkings use a dedicated on-street accessibility icon.
                    accessibilityIcon
                } else {
                    accessibilityOffStreetIcon
                }
            parking.isOffstreet() -> if (parking.isParcandiProvider()) {
                offStreetPlusPinIcon
            } else {
                offStreetPinIcon
            }
            else -> pinIcon
        }
        // Both tints are resolved on every call, even on a cache hit; only the one that matches
        // selected becomes part of the key.
        val iconTintSelected = parking.resolveIconTint(true)
        val iconTintRegular = parking.resolveIconTint(false)
        // The bitmap is built only when the (icon, colour) key is missing. A selected bitmap
        // carries the white pin overlay, while a regular one is tinted only.
        return bitmapCache.getOrPut(
            Pair(
                iconRes,
                if (selected) iconTintSelected else iconTintRegular,
            ),
        ) {
            if (selected) {
                decodeBitmap(iconRes)
                    .tint(iconTintSelected)
                    .overlay(decodeBitmap(whitePinIcon))
            } else {
                decodeBitmap(iconRes).tint(iconTintRegular)
            }
        }
    }

    /**
     * This repeats the colour choice of createTextMarker, so text markers and pin bitmaps get
     * matching colours for the same parking and state.
     */
    private fun Parking.resolveIconTint(selected: Boolean): Int {
        return if (selected) {
            context.getColorCompat(selectedTint)
        } else if (this.getFreeSlots() == 0) {
            resolveIconColor(this, this.getNoSpacesPinColor())
        } else {
            resolveIconColor(this, this.getCustomPinColor())
        }
    }

    fun createMarker(item: Parking, selected: Boolean): ClusterIcon {
        // Off-street parkings get a free-slot text marker, unless excluded by provider
        return if (item.isOffstreet() && !item.isViasuisseProvider()) {
            // A free slot count of -1 gets a plain pin
            if (item.getFreeSlots() != -1) {
                // Each text marker is newly rendered and not cached, unlike the bitmap pins.
                createTextMarker(item, selected)
            } else {
                createBitmapMarker(item, selected)
            }
        } else {
            createBitmapMarker(item, selected)
        }
    }

    private fun decodeBitmap(drawableRes: Int): Bitmap {
        // decodeResource scales the drawable to the screen density. Every call decodes the
        // resource again; reuse comes only from bitmapCache and the lazy fields.
        return BitmapFactory.decodeResource(context.resources, drawableRes)
    }

    /**
     * These hold resource ids, not decoded images. Colours are resolved through getColorCompat at
     * the point of use.
     */
    companion object {
        private val pinIcon = Drawables.ic_map_pin
        private val whitePinIcon = Drawables.ic_map_pin_white
        private val offStreetPinIcon = Drawables.ic_map_pin_off_street
        private val offStreetPlusPinIcon = Drawables.ic_map_pin_off_street_plus
        private val dailyTicketPinIcon = Drawables.ic_map_pin_daily_ticket
        private val parcandiIcon = Drawables.ic_parcandi
        private val accessibilityIcon = Drawables.ic_parking_accessibility
        private val accessibilityOffStreetIcon = Drawables.ic_parking_accessibility_offstreet

        private val selectedTint = ColorResources.vpp_parking_pin_selected_icon_tint
        private val pinTint = ColorResources.vpp_parking_pin_icon_tint
        private val offStreetTint = ColorResources.vpp_parking_pin_icon_off_street_tint
        private val parcandiTint = ColorResources.parcandi_brand

        fun getPinIcon() = pinIcon

        fun getOffStreetPinIcon() = offStreetPinIcon

        fun getOffStreetTint() = offStreetTint

        fun getPinTint() = pinTint

        fun getParcandiIcon() = parcandiIcon
    }
}
