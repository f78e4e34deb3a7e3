/*
 * Adds views for an event's description into a caller's container: a thin separator line, an
 * optional image, and rich-text TextViews whose links open outside the app. When a link is tapped,
 * its data goes through resolveLink. If the data holds both a repository:{...} and a path:{...}
 * marker, the result is a base-URL link opened as a PDF through a chooser. Any other link data is
 * opened as a plain URL. The EventDisplayFormatter supplies image URLs and formatted HTML,
 * AppSettings supplies the base URL, and when no app can handle a link the tap does nothing.
 */
package app.eventui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bulletins.ext.getColorCompat
import app.bulletins.ext.loadImage
import app.events2.AppSettings
import app.resources7.ColorResources
import app.bulletins.ext.dpToPx
import ch.tcs.android.tcsevents.data.network.response.EventDescription

class EventRenderer(
    private val context: Context,
    private val userPreferenceManager: AppSettings,
    private val eventHelper: EventDisplayFormatter
) {

    private fun openUrl(url: String) {
        try {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(i)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    private fun openPdf(url: String) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.setDataAndType(Uri.parse(url), "application/pdf")
            // The chooser lets the user pick a PDF viewer; its title is left empty.
            val chooser = Intent.createChooser(i, "")
            context.startActivity(chooser)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    /**
     * Joins the base URL, the first repository capture and the first path capture with nothing
     * between them. For example, "repository:{docs/} path:{a.pdf}" with base "B" gives
     * "Bdocs/a.pdf". It returns null unless both markers occur.
     */
    private fun resolveLink(data: String): String? {
        val firstMatch: MatchResult?
        val secondMatch: MatchResult?
        val link: String?

        val firstRegex = Regex("repository:\\{([^{}]+)\\}")
        // The captures cannot contain braces and need at least one character, so an empty {} or a
        // nested brace does not count as a marker.
        val secondRegex = Regex("path:\\{([^{}]+)\\}")

        if (firstRegex.containsMatchIn(data) && secondRegex.containsMatchIn(data)) {
            firstMatch = firstRegex.find(data)
            secondMatch = secondRegex.find(data)

            link = firstMatch?.groupValues?.get(1)
            val url_end = secondMatch?.groupValues?.get(1)

            return userPreferenceManager.getImageBaseUrl() + link + url_end
        } else {
            return null
        }
    }


    /**
     * Appends a full-width black line that is 1 pixel high, not 1 dp, with a 16 dp gap below it.
     */
    fun addSeparator(container: ViewGroup) {
        val separatorView = View(context)
        separatorView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            1
        ).apply { bottomMargin = context.dpToPx(16) }
        separatorView.setBackgroundColor(Color.BLACK)
        container.addView(separatorView)

    }

    /**
     * The image child is added before the rich-text child, so the image sits above the text;
     * either child may be absent.
     */
    fun renderChildren(description: EventDescription, containerView: ViewGroup) {
        val image = description.children.image
        val richText = description.children.richText

        // With no resolvable image URL the image is skipped, and the rich text is still added.
        image?.properties?.get("source")?.let { imagePath ->
            val imageUrl = eventHelper.resolveImageUrl(imagePath) ?: return@let
            // Full width with wrap-content height and the same 16 dp bottom gap as the separator.
            val imageView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = context.dpToPx(16) }
            }
            containerView.addView(imageView)
            imageView.loadImage(imageUrl)
        }

        richText?.properties?.get("content")?.let { html ->
            containerView.addView(createTextView(html))
        }
    }

    /**
     * Unlike renderChildren, this reads the content property of the description itself instead of
     * its children.
     */
    fun addRichText(description: EventDescription, container: ViewGroup) {
        description.properties?.get("content")?.let { html ->
            container.addView(createTextView(html))
        }
    }

    /**
     * formatDescription builds the displayed text and is handed the tap handler for its links;
     * LinkMovementMethod is what lets those links react to touches.
     */
    fun createTextView(content: String): TextView {
        return TextView(context).apply {
            setTextColor(Color.BLACK)
            setLinkTextColor(context.getColorCompat(ColorResources.color_dark_blue))
            text = eventHelper.formatDescription(content) { linkData ->
                val finalLink = resolveLink(linkData)
                // Link data with both markers opens as a PDF at the built URL; otherwise the raw
                // link data is opened as if it were a URL.
                if (finalLink != null) {
                    openPdf(finalLink)
                } else {
                    openUrl(linkData)
                }
            }
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
