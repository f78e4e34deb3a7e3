/*
 * Shows a parking's map and its photos in two slots, a large main container and a small thumb
 * container, and swaps them on taps. onBind empties both slots and calls refreshContent, which
 * puts the map in the main slot with the first photo as thumbnail. A tap on the map, the
 * thumbnail, the click overlay or a gallery image calls refreshContent again, which moves the
 * photo gallery into the main slot and the map into the thumb slot, or back. The map and gallery
 * views are built lazily, once per holder, and the gallery is a ViewPager fed by a private adapter
 * that registers each photo with Zoomy and offers wrap-around previous and next arrows.
 */
package app.ui.parkingdetails

import com.ablanco.zoomy.Zoomy
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager.widget.PagerAdapter
import app.bulletins.ext.loadImage
import app.bulletins.ext.makeGone
import app.bulletins.ext.setVisibleIf
import app.ui.binding5.ParkingDetailsMapImageContainerBinding
import app.ui.binding5.ParkingDetailsMapImagesSliderBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapImageModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapModel
import ch.tcs.android.parking2020.ui.details.parking.map.ParkingDetailsMapView

class ParkingDetailsMapImageViewHolder(
    private val activity: Activity,
    private val parent: ViewGroup,
    private val lifecycleCallback: (LifecycleObserver) -> Unit,
    private val mapTouchCallback: () -> Unit
) : BindingViewHolder<ParkingDetailsMapImageModel?, ParkingDetailsMapImageContainerBinding>(
    ParkingDetailsMapImageContainerBinding.inflate(
        LayoutInflater.from(
            parent.context
        ),
        parent,
        false
    )
) {

    private class ImagePagerAdapter(
        private val activity: Activity,
        private val imageUrls: List<String>,
        private val onClickListener: () -> Unit) : PagerAdapter() {

        /**
         * instantiateItem returns the ImageView itself as the page key, so a page matches only its
         * own view.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean =
            view == obj

        override fun getCount(): Int =
            imageUrls.size

        /**
         * Each page is a full-size, center-cropped image that is added to the container,
         * registered with Zoomy and wired so a tap runs the adapter's click lambda.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): ImageView {
            val imageView = ImageView(container.context)
            imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            imageView.loadImage(imageUrls[position])
            imageView.setOnClickListener {
                onImageClick(it)
            }

            container.addView(imageView)

            showImageViewer(imageView)

            return imageView
        }

        /**
         * The view is unregistered from Zoomy before it is removed from the container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            Zoomy.unregister(obj as View)
            container.removeView(obj)
        }

        private fun showImageViewer(imageView: ImageView) {
            // Immersive mode is turned off for the Zoomy viewer of this image.
            val imageViewer = Zoomy
                .Builder(activity)
                .target(imageView)
                .enableImmersiveMode(false)
            imageViewer.register()
        }

        private fun onImageClick(view: View) {
            onClickListener.invoke()
        }
    }

    // region fields
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(parent.context) }
    /**
     * Stays null until onBind sees a non-empty image list; refreshContent then adds it to the
     * thumb slot only when it exists.
     */
    private var thumbnailView: AppCompatImageView? = null

    /**
     * Built on first access from the item bound at that time; later binds reuse the same map view.
     */
    private val mapView: View by lazy { buildMapView(parent.context) }

    /**
     * Like mapView, built once on first access from the item bound at that time.
     */
    private val galleryView: View by lazy { buildGallery() }
    // endregion

    // region builder
    private fun resetContainers(): ParkingDetailsMapImageContainerBinding {
        binding.ediMainContainer.removeAllViews()
        binding.ediThumbContainer.removeAllViews()
        return binding
    }

    /**
     * The thumbnail is only created here; refreshContent attaches it to the thumb container.
     */
    private fun createThumbnail(parent: ViewGroup, thumbnailUrl: String): AppCompatImageView {
        val thumbnail = AppCompatImageView(parent.context)
        thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP

        thumbnail.loadImage(thumbnailUrl)
        thumbnail.setOnClickListener {
            onThumbnailClick(it)
        }

        return thumbnail
    }

    private fun buildMapView(context: Context): View {
        val mapView = ParkingDetailsMapView(context)
        // The map is bound with the current item's parking, which may be null, and any tap on it
        // toggles the slots.
        mapView.bind(ParkingDetailsMapModel(parking = item?.parking), lifecycleCallback)
        mapView.onMapClickListener = {
            refreshContent()
        }
        return mapView
    }

    private fun buildGallery(): View {
        val itemBinding = ParkingDetailsMapImagesSliderBinding
            .inflate(inflater, parent, false)

        // A missing parking or image list gives an empty adapter; a tap on any image toggles the
        // slots back.
        itemBinding.ediViewPager.adapter = ImagePagerAdapter(activity, item?.parking?.images ?: emptyList()) {
            refreshContent()
        }

        // Dots and arrows show only with two or more images; a null list counts as 0.
        val hasMulitpleImages = (item?.parking?.images?.size ?: 0) > 1
        itemBinding.ediDotsIndicator.setupWithViewPager(itemBinding.ediViewPager)
        itemBinding.ediDotsIndicator.setVisibleIf(hasMulitpleImages)
        itemBinding.ediSliderLeft.setVisibleIf(hasMulitpleImages)
        itemBinding.ediSliderRight.setVisibleIf(hasMulitpleImages)

        itemBinding.ediSliderLeft.setOnClickListener {
            onSliderPrevious(itemBinding, it)
        }

        itemBinding.ediSliderRight.setOnClickListener {
            onSliderNext(itemBinding, it)
        }

        return itemBinding.root
    }
    // endregion

    // region walking
    private fun onSliderPrevious(itemBinding: ParkingDetailsMapImagesSliderBinding, view: View) {
        // Moves back one page and wraps from the first page to the last, e.g. position 0 of 3
        // pages goes to 2.
        val count = itemBinding.ediViewPager.adapter?.count ?: 0
        val position = itemBinding.ediViewPager.currentItem
        if (position >= 1) itemBinding.ediViewPager.currentItem = position - 1
        else itemBinding.ediViewPager.currentItem = count - 1
    }

    private fun onSliderNext(itemBinding: ParkingDetailsMapImagesSliderBinding, view: View) {
        // Moves forward one page and wraps from the last page to the first, e.g. position 2 of 3
        // pages goes to 0.
        val count = itemBinding.ediViewPager.adapter?.count ?: 0
        val position = itemBinding.ediViewPager.currentItem
        if (position < count - 1) itemBinding.ediViewPager.currentItem = position + 1
        else itemBinding.ediViewPager.currentItem = 0
    }
    // endregion

    // region displaying
    private fun refreshContent(): ParkingDetailsMapImageContainerBinding {
        // True right after resetContainers, since neither the map nor the thumbnail is attached
        // then.
        val hasNoViews = mapView.parent == null && thumbnailView?.parent == null
        // The gallery is only read when hasNoViews is false, so its lazy build happens on the
        // first switch away from the initial layout.
        if (hasNoViews || galleryView.parent == binding.ediMainContainer) {
            // nothing attached yet or gallery shown - embed map first, then thumb
            resetContainers()
                .ediMainContainer.addView(mapView)

            thumbnailView?.also {
                binding.ediThumbContainer.addView(it)
            }
        } else if (mapView.parent == binding.ediMainContainer) {
            // map is displayed - switch to images
            resetContainers()
                .ediMainContainer.addView(galleryView)
            // The map replaces the photo thumbnail in the small slot, so the next tap can switch
            // back.
            binding.ediThumbContainer.addView(mapView)
        }

        // Views added above lie over the overlay in drawing order, so it is raised again each time
        // to keep receiving taps.
        binding.ediThumbClickOverlay.bringToFront()

        return binding
    }
    // endregion

    // region binding functions
    override fun onBind(item: ParkingDetailsMapImageModel?) {
        super.onBind(item)
        // Hands mapTouchCallback to the main container's touch callback listener on each bind.
        binding.ediMainContainer.setTouchCallbackListener(mapTouchCallback)

        val images = item?.parking?.images

        // A null list changes neither the thumbnail container's visibility nor thumbnailView; an
        // empty list hides the thumbnail area and a filled one shows the first image.
        when {
            images == null -> {
                // do nothing
            }
            images.isEmpty() -> {
                // hide thumbnail - just display map
                binding.ediThumbnailContainer.makeGone()
            }
            else -> {
                // first image is displayed in thumbnail
                binding.ediThumbnailContainer.visibility = View.VISIBLE
                thumbnailView = createThumbnail(binding.ediThumbContainer, images.first())
                binding.ediThumbClickOverlay.setOnClickListener {
                    onCollapseClick(it)
                }
            }
        }

        // Emptying both slots makes hasNoViews true, so refreshContent always starts from map in
        // the main slot and thumbnail beside it, whatever state a recycled holder was in.
        resetContainers()
        refreshContent()
    }
    // endregion

    // region on click listeners
    private fun onThumbnailClick(view: View) {
        refreshContent()
    }

    private fun onCollapseClick(view: View) {
        refreshContent()
    }
    // endregion
}
