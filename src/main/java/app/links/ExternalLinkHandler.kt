/*
 * Routes a URL string to a suitable external app and reports whether it was handled. handleUrl is
 * the main entry point. Mailto links go to an email composer. Other non-web, non-file schemes go
 * to a view intent, with a Play Store fallback for Messenger and WhatsApp. Web links are matched
 * by host substring to Twitter, Facebook, Google Plus or LinkedIn handlers. Most routes record a
 * filter name on the ModuleScreenTracker before launching, and every launch uses a Context rather
 * than an Activity.
 */
package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import app.analytics.screens.ModuleScreenTracker

class ExternalLinkHandler(
    private val context: Context,
    private val analyticsTracker: ModuleScreenTracker
) {
    companion object

    /**
     * Queries the activities that can take the intent and pins the intent to the first one whose
     * lowercased package name starts with namePrefix, returning true. A failing query counts as no
     * matches, so it returns false and leaves the intent unpinned. The prefix itself is not
     * lowercased, and the only caller passes it in lower case.
     */
    private fun trySetPackageForPrefix(namePrefix: String, intent: Intent): Boolean {
        val resolveInfoList = try {
            context.packageManager.queryIntentActivities(intent, 0)
        } catch (e: Exception) {
            emptyList<ResolveInfo>()
        }
        for (resolveInfo in resolveInfoList) {
            if (resolveInfo.activityInfo.packageName.lowercase().startsWith(namePrefix)) {
                intent.setPackage(resolveInfo.activityInfo.packageName)
                return true
            }
        }
        return false
    }

    /**
     * Tests the parsed host only, so path and query text never match. A URL without a host yields
     * an empty string and so false. Example: a link to mobile.twitter.com has that host, which
     * contains twitter.
     */
    private fun hostContains(url: String, stringToCheck: String): Boolean {
        val host = Uri.parse(url).host ?: ""
        return host.contains(stringToCheck)
    }

    /**
     * Opens the store listing for package id through the market scheme, or through the web store
     * page when no app takes the market intent.
     */
    private fun openStore(id: String) {
        try {
            // Try openening market
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$id")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // Fallback to browser
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$id")
                )
            )
        }
    }

    /**
     * Shares the value of the last query parameter containing http. For example, with parameters
     * u=<link starting with http> and t=hi, the u value is shared. Without an installed Facebook
     * app the original URL opens in the browser. Otherwise a plain-text send intent pinned to that
     * app is started, and it carries the text only when one was found.
     */
    private fun shareToFacebook(url: String) {
        val uri = Uri.parse(url)
        var share: String? = null
        for (parameter in uri.queryParameterNames) {
            val value = uri.getQueryParameter(parameter)
            if (value?.contains("http") == true) {
                share = value
            }
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val isSet = trySetPackageForPrefix("com.facebook.katana", shareIntent)
        if (!isSet) {
            openInBrowser(url)
        } else {
            if (share != null) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, share)
            }
            context.startActivity(shareIntent)
        }
    }

    /**
     * Pins a view intent to the Google Plus package and falls back to the browser when that app is
     * absent.
     */
    private fun shareToGooglePlus(url: String) {
        val googlePlusIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        googlePlusIntent.setPackage("com.google.android.apps.plus")

        try {
            context.startActivity(googlePlusIntent)
        } catch (e: ActivityNotFoundException) {
            openInBrowser(url)
        }
    }

    /**
     * Rebuilds the link as a tweet intent URL from the input's text and url query parameters, then
     * opens it in the browser.
     */
    private fun shareToTwitter(url: String) {
        val translatedUrl = String.format(
            "https://twitter.com/intent/tweet?text=%s&url=%s",
            Uri.parse(url).getQueryParameter("text"),
            Uri.parse(url).getQueryParameter("url")
        )
        openInBrowser(translatedUrl)
    }

    /**
     * Launches without a guard, so an ActivityNotFoundException from startActivity reaches the
     * caller; handleUrl depends on this to reach its store fallback.
     */
    private fun openInBrowser(url: String) {
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        context.startActivity(intent)
    }

    /**
     * Returns false for null or unmatched URLs and true once a route is taken. The non-web branch
     * runs first. A non-web URL whose launch throws and that is neither Messenger nor WhatsApp
     * drops through to the host checks below.
     */
    fun handleUrl(url: String?): Boolean {
        if (url == null) return false
        if (url.startsWith("mailto")) {
            analyticsTracker.trackFilter("mailto")
            openMailto(context, url)
            return true
        }
        if (isOpenableExternally(url)) {
            try {
                // Only a non-null scheme is tracked, but the browser launch runs either way.
                Uri.parse(url).scheme?.let {
                    analyticsTracker.trackFilter(it)
                }
                openInBrowser(url)
                return true
            } catch (e: Exception) {
                // No app handles the link: offer the matching app in the store
                if (isMessengerLink(url)) {
                    openMessenger()
                    return true
                }
                if (isWhatsAppLink(url)) {
                    openWhatsApp()
                    return true
                }
            }
        }
        // The first matching host wins, so a host containing both twitter and facebook goes to
        // Twitter. LinkedIn links are opened without tracking.
        return when {
            isTwitterUrl(url) -> {
                analyticsTracker.trackFilter("twitter")
                shareToTwitter(url)
                true
            }
            isFacebookUrl(url) -> {
                analyticsTracker.trackFilter("fb")
                shareToFacebook(url)
                true
            }
            isGooglePlusUrl(url) -> {
                analyticsTracker.trackFilter("gplus")
                shareToGooglePlus(url)
                true
            }
            isLinkedInUrl(url) -> {
                openLinkedIn(url)
                true
            }
            else -> false
        }
    }

    /**
     * Uses the Context passed in rather than the field. It does nothing unless the URL starts with
     * mailto including the colon.
     */
    fun openMailto(context: Context, url: String) {
        if (!url.startsWith("mailto:")) return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
        context.startActivity(intent)
    }

    /**
     * True for anything that is neither http(s) nor file, such as tel:, whatsapp: or fb-messenger:
     * links.
     */
    private fun isOpenableExternally(url: String): Boolean {
        return !isHttpUrl(url) && !url.lowercase().startsWith("file")
    }

    private fun isMessengerLink(url: String): Boolean {
        return Uri.parse(url).scheme == "fb-messenger"
    }

    private fun isFacebookUrl(url: String): Boolean {
        return hostContains(url, "facebook")
    }

    private fun isGooglePlusUrl(url: String): Boolean {
        return hostContains(url, "plus.google")
    }

    private fun isLinkedInUrl(url: String): Boolean {
        return hostContains(url, "linkedin")
    }

    private fun isTwitterUrl(url: String): Boolean {
        return hostContains(url, "twitter")
    }

    /**
     * Checks the prefix case-insensitively, so HTTPS and https both count.
     */
    private fun isHttpUrl(url: String): Boolean {
        return (url.lowercase().startsWith("http") || url.lowercase().startsWith("https"))
    }

    private fun isWhatsAppLink(url: String): Boolean {
        return Uri.parse(url).scheme == "whatsapp"
    }

    private fun openMessenger() {
        openStore("com.facebook.orca")
    }

    private fun openWhatsApp() {
        openStore("com.whatsapp")
    }

    private fun openLinkedIn(url: String) {
        openInBrowser(url)
    }
}
