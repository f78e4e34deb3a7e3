/*
 * Shows an event's header: a category label when one of its categories matches a known group, and
 * an image slider with dots and arrows. onBind first cancels any pending auto-advance and clears
 * the arrow listeners. It then resolves the category, builds a new pager adapter from the image
 * urls the formatter can resolve, and shows the controls and starts auto-advance only when there
 * is more than one image. The advance runnable moves one page forward, wrapping to the first page,
 * and reposts itself every 4000 ms. This continues until clearCallbacks removes it, which onBind
 * also does on each rebind.
 */
package eventdetail

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.bulletins.ext.loadImage
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeVisible
import app.bulletins.ext.setVisibleIf
import app.eventdetails.OverviewItem
import app.eventui.EventDisplayFormatter
import app.events2.CategoryHolder
import app.ui.binding4.EventDetailsImageBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.tcsevents.data.network.response.findFirstFrom
import ch.tcs.android.tcsevents.di.modules.EventsModule2
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import javax.inject.Inject

class EventSliderHolder(
    parent: ViewGroup,
    private val categoryManager: CategoryHolder,
    private val imageLoadedCallback: () -> Unit,
) : BindingViewHolder<OverviewItem, EventDetailsImageBinding>(
    EventDetailsImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {

    /**
     * Injected in init and used to turn header image names into urls; names that resolve to null
     * are dropped.
     */
    @Inject
    lateinit var eventHelper: EventDisplayFormatter

    /**
     * Bound to the main looper, so posted advances run on the UI thread, where the pager may be
     * changed.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        ((parent.context) as ElnoZaActivity)
            .component
            .buildMainComponent(EventsModule2())
            .inject(this)
    }

    override fun onBind(item: OverviewItem?) {
        super.onBind(item)
        // Cancelling first stops a reused holder from running two loops. Without it, each bind
        // would add another 4-second cycle and pages would turn faster.
        this.clearCallbacks()

        // Reset category view
        binding.categoryView.makeGone()

        // Try to resolve the event category
        val cat =
            categoryManager.getGroups()?.findFirstFrom(item?.event?.categories ?: emptyList())

        // Update category view
        if (cat != null) {
            // The category view was made gone above, so an event with no matching group leaves it
            // hidden. A null name gives null text.
            binding.categoryView.apply {
                text = cat.name?.trim()
                makeVisible()
            }
        }

        // For a null item or event, the pager keeps its old adapter, but no auto-advance runs,
        // because the callbacks were just cleared.
        item?.event?.also { event ->
            // images
            val images = event.getHeaderImages()
                .mapNotNull { imageName ->
                    eventHelper.resolveImageUrl(imageName)
                }

            // Slider
            binding.viewPager.adapter = ImageSliderAdapter(
                imageUrls = images,
                signatureKey = event.imageModificationDate
            )

            // Slider: dots, arrows
            val sliderControlsEnabled = images.size > 1
            // Controls need at least two images. For example, a single image hides the dots and
            // arrows and skips the timer. The arrow listeners are still set, but on hidden views.
            with(binding) {
                // dots
                dotsIndicator.setupWithViewPager(viewPager)
                dotsIndicator.setVisibleIf(sliderControlsEnabled)
                // arrows
                sliderLeft.setVisibleIf(sliderControlsEnabled)
                sliderRight.setVisibleIf(sliderControlsEnabled)
                sliderLeft.setOnClickListener { onPrevClicked(this@EventSliderHolder, it) }
                sliderRight.setOnClickListener { onNextClicked(this@EventSliderHolder, it) }
            }

            // Schedule slider auto-advance
            if (sliderControlsEnabled) {
                // Posts only the first advance; each later one is reposted by the callback itself.
                scheduleAutoSlide()
            }
        }
    }

    fun clearCallbacks() {
        // Removal works only because advanceRunnable is the same instance that was posted.
        handler.removeCallbacks(advanceRunnable)
        binding.sliderLeft.setOnClickListener(null)
        binding.sliderRight.setOnClickListener(null)

    }

    private fun scheduleAutoSlide() {
        // Delay between automatic page changes, in milliseconds.
        handler.postDelayed(advanceRunnable, 4000L)
    }

    /**
     * The lambda has no receiver, so this is the holder. With count 3, index 2 wraps to 0 and
     * index 0 moves to 1. With no adapter, count is 0 and the page is set to 0.
     */
    private val advanceCallback: () -> Unit = {
        val count = binding.viewPager.adapter?.count ?: 0
        val index = binding.viewPager.currentItem
        if (index < count - 1) {
            binding.viewPager.setCurrentItem(index + 1)
        } else {
            binding.viewPager.setCurrentItem(0)
        }
        advanceSlide(this)
    }

    // One instance for posting and removing, so a pending advance can be cancelled
    private val advanceRunnable = Runnable { advanceCallback() }

    private companion object {
        /**
         * Moves back with wraparound. For example, with count 4, index 0 goes to 3 and index 2
         * goes to 1.
         */
        fun onPrevClicked(holder: EventSliderHolder, view: View) {
            val count = holder.binding.viewPager.adapter?.count ?: 0
            val index = holder.binding.viewPager.currentItem
            if (index >= 1) {
                holder.binding.viewPager.setCurrentItem(index - 1)
            } else {
                holder.binding.viewPager.setCurrentItem(count - 1)
            }
        }

        /**
         * Uses the same wrap rule as auto-advance but does not reschedule, so the pending advance
         * still fires at its original time.
         */
        fun onNextClicked(holder: EventSliderHolder, view: View) {
            val count = holder.binding.viewPager.adapter?.count ?: 0
            val index = holder.binding.viewPager.currentItem
            if (index < count - 1) {
                holder.binding.viewPager.setCurrentItem(index + 1)
            } else {
                holder.binding.viewPager.setCurrentItem(0)
            }
        }

        fun advanceSlide(holder: EventSliderHolder) {
            // Reposts the same runnable, which keeps the 4-second cycle going.
            holder.scheduleAutoSlide()
        }
    }

    /**
     * A new adapter is built on every bind. signatureKey is the event's image modification date
     * and is passed to every loadImage call.
     */
    private class ImageSliderAdapter(
        private val imageUrls: List<String>,
        private val signatureKey: Any?
    ) : PagerAdapter() {
        /**
         * Each page is a new full-size, center-cropped ImageView that is added to the container
         * and returned as the page key. isViewFromObject then matches a page by equality with that
         * view.
         */
        override fun instantiateItem(parent: ViewGroup, position: Int): ImageView {
            val image = ImageView(parent.context)
            with(image) {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                image.loadImage(imageUrls[position], signature = signatureKey)
            }
            parent.addView(image)
            return image
        }

        override fun destroyItem(parent: ViewGroup, position: Int, view: Any) {
            // Removes the same view that instantiateItem returned for this page.
            parent.removeView(view as View)
        }

        /**
         * Zero when no image name resolved, so the pager shows no pages.
         */
        override fun getCount() = imageUrls.count()
        override fun isViewFromObject(view: View, obj: Any) = view == obj
    }
}
