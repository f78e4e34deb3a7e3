/*
 * Shows an event's contact details as one text block with tappable links, plus a directions button
 * when the event description holds a map element. The init block injects the formatter from the
 * activity's component, so it is ready before onBind runs. onBind joins the name, number, each
 * email and the url with newlines, skipping a null or empty name, number or url, and then
 * linkifies the text. Each map element that the formatter turns into a model shows the navigation
 * button and points its click at that model's center. With no contact, the whole row is made gone.
 */
package eventdetail

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeVisible
import app.eventdetails.ContactItem
import app.eventui.EventDisplayFormatter
import app.eventui.MapsIntentLauncher
import app.eventui.MovementMethodFactory
import app.ui.binding4.EventDetailsFooterBinding
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.tcsevents.di.modules.EventsModule2
import ch.tcs.android.tcsevents.domain.model.EventDescriptionView
import ch.tcs.android.tcsevents.domain.model.EventMapModel
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import javax.inject.Inject

/**
 * Injection runs in init, so the parent context must be an ElnoZaActivity or the cast throws.
 */
class EventContactHolder(parent: ViewGroup) :
    BindingViewHolder<ContactItem, EventDetailsFooterBinding>(
        EventDetailsFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

    /**
     * The lateinit field below has no initializer, so declaring it after this block does not
     * overwrite the injected value.
     */
    init {
        ((parent.context) as ElnoZaActivity)
            .component
            .buildMainComponent(EventsModule2())
            .inject(this)
    }

    /**
     * Set by the inject call in init and read only when a map element is found.
     */
    @Inject
    lateinit var eventHelper: EventDisplayFormatter

    override fun onBind(item: ContactItem?) {
        super.onBind(item)

        // done is non-null only when item, event and contact are all present, because the let
        // block ends in true. Any null in that chain leaves done null, and the row is hidden
        // below.
        val done = item?.event?.contact?.let { bind ->
            binding.root.makeVisible()
            // A newline is added only when the builder already holds text. For example, a contact
            // with only a number and one email gives "number\nemail" with no leading blank line.
            binding.deadlineView.text = buildString {
                // Name
                bind.name.takeIf { it.isNullOrEmpty().not() }?.also { append(bind.name) }
                // Phone
                bind.number.takeIf { it.isNullOrEmpty().not() }?.also {
                    if (isNotEmpty()) append("\n")
                    append(bind.number)
                }
                // Emails
                bind.emails?.forEach { email ->
                    if (isNotEmpty()) append("\n")
                    // Unlike the other parts, emails are not checked for emptiness, so each entry
                    // adds its own line.
                    append(email)
                }
                // Web
                bind.url.takeIf { it.isNullOrEmpty().not() }?.also {
                    if (isNotEmpty()) append("\n")
                    append(bind.url)
                }
            }
            // Make it clickable
            binding.deadlineView.apply {
                // The movement method lets taps on the linkified spans open their targets.
                // Linkify.ALL matches web, email and phone patterns.
                movementMethod = MovementMethodFactory.getInstance()
                Linkify.addLinks(this, Linkify.ALL)
            }
            // The button is reset first so that a recycled holder does not keep a button from a
            // previous event. It reappears only if a map element yields a model.
            binding.navigationButton.makeGone()
            item.event.description?.also { desc ->
                itemView.makeVisible()
                // If several map elements convert, each one sets the listener, so the last one
                // wins.
                desc.forEach { el ->
                    if (el.type == EventDescriptionView.MAP) {
                        // with() makes the nullable model the receiver, and the null check guards
                        // it. Inside the listener, this@EventContactHolder names the holder,
                        // because plain this is the model.
                        with(eventHelper.toMapModel(el)) {
                            if (this != null) {
                                // navigation button
                                binding.navigationButton.makeVisible()
                                binding.navigationButton.setOnClickListener {
                                    openMap(this@EventContactHolder, this, it)
                                }
                            }
                        }
                    }
                }
            }
            true
        }
        if (done == null) {
            binding.root.makeGone()
        }
    }

    private companion object {
        /**
         * Builds a coordinate from the model's center and passes it, with the holder's context, to
         * the directions launcher.
         */
        fun openMap(holder: EventContactHolder, model: EventMapModel, view: View) {
            MapsIntentLauncher.openDirections(
                holder.itemView.context,
                MswLatLng(
                    model.center.latitude,
                    model.center.longitude
                )
            )
        }
    }
}
