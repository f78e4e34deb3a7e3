/*
 * Turns event detail responses into display strings, URLs, map and video models, and styled
 * description text. Dates and times come from the injected date formatter and fixed labels from
 * the shared string resources. URLs are joined to base URLs from the app settings.
 * formatDescription parses HTML with ListItemTagHandler, then swaps its BulletSpans for
 * CircleBulletSpans and its URLSpans for spans that pass the link to the caller's listener.
 */
package app.eventui

import android.content.Context
import android.os.Handler
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.webkit.URLUtil
import logging.AppLog
import app.bulletins.ext.dpToPx
import app.events2.AppSettings
import app.ids.StringResources as PluralIds
import app.resources7.StringResources2
import app.strings2.StringResources
import app.ui.extensions.isWhole
import ch.tcs.android.modulebase.data.model.SimpleLocation
import ch.tcs.android.tcsevents.data.network.response.EventDescription
import ch.tcs.android.tcsevents.data.network.response.EventDetailsResponse
import ch.tcs.android.tcsevents.data.network.response.EventVideo
import ch.tcs.android.tcsevents.data.network.response.EventVideoType
import ch.tcs.android.tcsevents.domain.model.EventMapModel
import ch.tcs.android.tcsevents.domain.model.EventMarker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.text.DecimalFormat
import java.util.Calendar

class EventDisplayFormatter(
    private val context: Context,
    private val dateUtils: DateFormatter,
    private val vimeoUtils: StreamUrlLoader,
    private val gson: Gson,
    private val userPreferenceManager: AppSettings) {

    /**
     * A single DecimalFormat with exactly two decimals, built only when a non-whole price is first
     * formatted.
     */
    private val decimalFormat by lazy { DecimalFormat("0.00") }

    /**
     * With showDateTillIfAvailable, the end date is appended after separator unless it is null or
     * equal to the start date. If both dates are null, this returns an empty string rather than
     * null.
     */
    fun formatDateRange(event: EventDetailsResponse, showDateTillIfAvailable: Boolean = false, separator: String = "\n"): String? {
        return if(showDateTillIfAvailable) {
            val from = dateUtils.formatDate(event.time?.from)
            val to = dateUtils.formatDate(event.time?.to)
            buildString {
                if(from != null) {
                    append(from)
                }
                if(to != null && to != from) {
                    append(separator + to)
                }
            }
        } else {
            dateUtils.formatDate(event.time?.from)
        }
    }

    fun formatTimeRange(event: EventDetailsResponse): String? {
        val from = dateUtils.formatTime(event.time?.from)
        val to = dateUtils.formatTime(event.time?.to)
        // Both times fill the EventTime template; otherwise only the start time is returned, which
        // may be null or empty even when an end time exists.
        return if (!from.isNullOrEmpty() && !to.isNullOrEmpty()) {
            String.format(StringResources.getInstance().getString2(StringResources2.EventsModuleEventTime), from, to)
        } else {
            from
        }
    }

    fun resolveImageUrl(eventImageUrl: String?): String? {
        eventImageUrl ?: return null

        var imageBaseUrl = userPreferenceManager.getImageBaseUrl()
        // One leading slash is dropped from the base URL before joining; for example, "/img/" and
        // "a.jpg" give "img/a.jpg".
        if (imageBaseUrl.startsWith("/")) imageBaseUrl = imageBaseUrl.substring(1)
        return (imageBaseUrl + eventImageUrl).also { AppLog.e(it) }
    }


    fun getPriceText(event: EventDetailsResponse, priceType: PriceType): String? {
        // A missing price object or a missing price for the chosen type returns null.
        val price =
                when (priceType) {
                    PriceType.MEMBERS -> event.price?.tcsMembers
                    PriceType.NON_MEMBERS -> event.price?.members
                    PriceType.CHILDREN -> event.price?.children
                } ?: return null


        // Only an exact 0.0 shows the free label; any other amount goes through formatPrice.
        return if (price == 0.0) {
            StringResources.getInstance().getString2(StringResources2.EventsModuleFree)
        } else {
            formatPrice(price, event.price?.currency)
        }
    }

    fun getRegistrationUrl(event: EventDetailsResponse) : String? {
        val url = event.registration?.url ?: return null
        // A valid absolute URL is returned unchanged. Anything else is appended to the settings
        // base URL, with "&noheader=true" added at the end.
        if (URLUtil.isValidUrl(url)) {
            return url
        } else {
            return (userPreferenceManager.getBaseUrl() + url + "&noheader=true").also { AppLog.e(it) }
        }
    }

    fun getWebUrl(event: EventDetailsResponse) : String? {
        // Returns null when the event has no webUrl; otherwise the joined URL is logged and
        // returned.
        return event.webUrl?.let { (userPreferenceManager.getBaseUrl() + it).also { AppLog.e(it) } }
    }


    fun getAvailabilityText(event: EventDetailsResponse): String {
        // A null count is treated as 0, so missing data shows the booked-up label.
        val availableSpots = event.availableSpots ?: 0

        if (availableSpots <= 0) {
            return StringResources.getInstance().getString2(StringResources2.EventsModuleBookedUp)
        }

        // Unlimited if: > 9999 spots OR external registration
        if (availableSpots >= 10_000 || event.registration?.external == true) {
            return StringResources.getInstance().getString2(StringResources2.EventsModuleUnlimitedPlaces)
        }

        // availableSpots both selects the plural form and fills the number in the text.
        return context.resources.getQuantityString(PluralIds.EventsModuleAvailablePlacesPlural, availableSpots, availableSpots)
    }

    fun isBookingClosed(event: EventDetailsResponse): Boolean {
        // Without a start time, booking is never reported as closed.
        val startDate = event.time?.from ?: return false

        val deadlineInDays = event.registration?.deadline ?: 0
        // Days become milliseconds in Long arithmetic; for example, a 2-day deadline gives
        // 172,800,000 ms.
        val deadlineMs = deadlineInDays * 24L * 60 * 60 * 1000
        val availableSpots = event.availableSpots ?: 0

        // Closed when the time left before the start is under the deadline, which includes events
        // already started, or when no spots remain.
        return startDate.time - Calendar.getInstance().time.time < deadlineMs || availableSpots < 1
    }


    fun toMapModel(description: EventDescription): EventMapModel? {
        // Coordinates arrive as strings; a missing or unparsable value becomes null.
        val latitude = description.children.center?.properties?.get("latitude")?.toDoubleOrNull()
        val longitude = description.children.center?.properties?.get("longitude")?.toDoubleOrNull()
        // Zoom falls back to 8 when absent or unparsable.
        val zoom = description.properties?.get("zoom")?.toFloatOrNull() ?: 8f

        val markers = mutableListOf<EventMarker>()
        description.children.markers?.children?.values?.forEach {
            val lat = it.properties?.get("latitude")?.toDoubleOrNull()
            val lng = it.properties?.get("longitude")?.toDoubleOrNull()
            val title = it.properties?.get("designation") ?: ""
            // Markers without both coordinates are skipped, and a missing designation becomes an
            // empty title.
            if (lat != null && lng != null) {
                markers.add(EventMarker(SimpleLocation(lat, lng), title))
            }
        }

        val info = description.children.richText?.properties?.get("content")

        // A map model is built only when both centre coordinates parse; markers alone are not
        // enough.
        return if (latitude != null && longitude != null) {
            EventMapModel(SimpleLocation(latitude, longitude), markers, info, zoom)
        } else {
            null
        }
    }

    fun parseVideo(desc: EventDescription): EventVideo? {
        // The type property is parsed as JSON into EventVideoType. Malformed JSON yields no video
        // at all, while a missing videoId still yields a video.
        return try {
            EventVideo(
                    gson.fromJson(desc.properties?.get("type"), EventVideoType::class.java),
                    desc.properties?.get("videoId")
            )
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun formatDescription(content: String, linkClickListener: (url: String) -> Unit): SpannableStringBuilder {
        // Newlines and tabs are removed outright, not replaced by spaces, so text split only by
        // them is joined.
        val noLineBreaks = content.trim().replace("[\\n]+".toRegex(), "")
        val noTabs = noLineBreaks.replace("[\\t]+".toRegex(), "")

        val spanned = Html.fromHtml(noTabs, null, ListItemTagHandler())
        val builder = SpannableStringBuilder(spanned)

        // Each bullet from the tag handler is replaced over the same range by a CircleBulletSpan
        // with a 3 dp radius and an 8 dp gap.
        builder.getSpans(0, builder.length, BulletSpan::class.java).forEach { span ->
            val spanStart = builder.getSpanStart(span)
            val spanEnd = builder.getSpanEnd(span)
            builder.removeSpan(span)
            builder.setSpan(CircleBulletSpan(context.dpToPx(3), context.dpToPx(8)), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Every link is rerouted so a tap reaches linkClickListener instead of the default URL
        // handling.
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach {
            replaceLinkSpan(builder, it, linkClickListener)
        }

        return builder
    }

    // Currency: CHF 60.–
    // Currency: CHF 60.50
    private fun formatPrice(price: Double, currency: String?): String {
        return if (price.isWhole()) {
            if (currency.isNullOrEmpty()) {
                "${price.toInt()}.–"
            } else {
                "$currency ${price.toInt()}.–"
            }
        } else {
            if (currency.isNullOrEmpty()) {
                getDecimalFormat().format(price)
            } else {
                "$currency ${getDecimalFormat().format(price)}"
            }
        }
    }

    @JvmName("decimalFormatOf")
    private fun getDecimalFormat(): DecimalFormat {
        return decimalFormat
    }

    private fun replaceLinkSpan(builder: SpannableStringBuilder, span: URLSpan, linkClickListener: (String) -> Unit) {
        // Start, end and flags are copied so the replacement covers exactly the same text.
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)

        builder.setSpan(LinkClickSpan(linkClickListener, span), start, end, flags)
        builder.removeSpan(span)
    }

    private class LinkClickSpan(
            private val listener: (url: String) -> Unit,
            private val span: URLSpan
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            // Passes the original span's URL to the listener.
            val url = span.url
            listener.invoke(url)
        }

    }

    enum class PriceType {MEMBERS, NON_MEMBERS, CHILDREN}

    /**
     * Passes straight through to the stream URL loader, which invokes callback with the result.
     */
    fun loadVimeoVideo(id: String, handler: Handler, callback: (String?) -> Unit) = vimeoUtils.loadStreamUrl(id, handler, callback)
}
