/*
 * Binds one event to a list row and passes row clicks, with the image and title views, to the
 * adapter's callback for shared-element transitions. Its formatters are injected from the
 * ElnoZaActivity component when the holder is created. The category label is filled in only once
 * the row has a width, because the label's maximum width is taken from the row.
 */
package elnoza

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.bulletins.ext.loadImage
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeVisible
import app.events2.CategoryHolder
import app.ui.binding4.ListItemEventBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.tcsevents.data.network.response.EventsResponseItem
import ch.tcs.android.tcsevents.data.network.response.findFirstFrom
import ch.tcs.android.tcsevents.di.modules.EventsModule2
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import app.eventui.DateFormatter
import app.eventui.EventDisplayFormatter
import app.events2.AppSettings
import javax.inject.Inject

class FragmentInjectorTarget(
    parent: ViewGroup,
    private val categoryManager: CategoryHolder,
    private val onItemClickListener: (pos: Int, imgView: ImageView, titleView: TextView) -> Unit
) : BindingViewHolder<EventsResponseItem, ListItemEventBinding>(
    ListItemEventBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {
    /**
     * Injection runs in init, so the lateinit fields below are set before any onBind. The cast
     * throws if the parent's context is not an ElnoZaActivity.
     */
    init {
        (parent.context as ElnoZaActivity).component.buildMainComponent(EventsModule2()).inject(this)
    }

    @Inject
    lateinit var dateUtils: DateFormatter

    @Inject
    lateinit var eventHelper: EventDisplayFormatter

    @Inject
    lateinit var preferenceManager: AppSettings

    override fun onBind(item: EventsResponseItem?) {
        super.onBind(item)
        if (item == null) {
            return
        }

        // Transition names are set on click, just before the callback, so only the row being
        // opened carries them; adapterPosition is read at click time, not at bind time.
        itemView.setOnClickListener {
            ViewCompat.setTransitionName(binding.imageView, item.imageUrl ?: "")
            ViewCompat.setTransitionName(binding.titleView, "event_title")
            onItemClickListener(adapterPosition, binding.imageView, binding.titleView)
        }

        // Rows are reused, so the label is hidden first and shown again only if a category matches
        // this event.
        binding.categoryView.makeGone()

        // Looks up a group matching the event's categories; a null group list or no match leaves
        // the label hidden.
        val category =  categoryManager.getGroups()?.findFirstFrom(item.categories.orEmpty())

        category?.let { e ->
            if (itemView.width == 0) {
                // The category width depends on the item width, so wait for the first layout
                itemView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setCategoryName(e.name)
                    }
                })
            } else {
                setCategoryName(e.name)
            }
        }


        binding.titleView.text = item.text?.title
        binding.authorView.text = ""
        binding.dateView.text = dateUtils.formatDate(item.time?.from)
        binding.descView.text = item.text?.teaser

        // If resolveImageUrl returns null, no image load is started for this row.
        eventHelper.resolveImageUrl(item.imageUrl)?.let { imgUrl ->
            binding.imageView.loadImage(url = imgUrl, signature = item.imageModificationDate)
        }
    }

    private fun setCategoryName(category: String?) {
        val categoryStripped = category?.trim()
        binding.categoryView.text = categoryStripped
        // Caps the label at 85% of the row width, truncated to Int; for example, a 400 px row
        // gives 340 px.
        binding.categoryView.maxWidth = (itemView.width * 0.85).toInt()
        binding.categoryView.makeVisible()
    }
}
