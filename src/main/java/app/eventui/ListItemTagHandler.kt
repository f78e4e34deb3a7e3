/*
 * Lets Html.fromHtml turn list items into BulletSpans. An opening li tag leaves a zero-width
 * marker at the current end of the output, and the closing tag covers the text added since the
 * latest marker.
 */
package app.eventui

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

class ListItemTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag == "li" && opening) output.setSpan(BulletMarkerSpan(), output.length, output.length, Spanned.SPAN_MARK_MARK)

        if (tag == "li" && !opening) {
            // The most recent marker's start is where the item began; the marker is removed once
            // read.
            val bulletEnd = output.getSpans(0, output.length, BulletMarkerSpan::class.java)
                    .lastOrNull()
                    ?.let { output.getSpanStart(it).also { start -> output.removeSpan(it) } }

            // An item that added no text gets no bullet.
            if (bulletEnd != null && bulletEnd != output.length) {
                output.setSpan(BulletSpan(), bulletEnd, output.length, Spanned.SPAN_MARK_MARK)
            }
        }
    }

    class BulletMarkerSpan
}
