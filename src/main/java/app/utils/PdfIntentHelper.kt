/*
 * Opens a PDF link from a WebView. If an installed activity can view application/pdf for the URL,
 * it starts a chooser for it. Otherwise it passes the callback a Google Docs viewer URL that wraps
 * the encoded link, so the WebView shows the file instead.
 */
package app.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebResourceRequest
import logging.AppLog

object PdfIntentHelper {
    fun openPdf(request: WebResourceRequest?, activity: Activity, loadInWebViewCallback: (Url: String) -> Unit) {
        // A missing request gives an empty URL here and a null data URI in the intent.
        val url = request?.url?.toString() ?: ""
        val logger = AppLog
        logger.log("Url ends with pdf...")
        val pdfIntent = createPdfIntent(request?.url)
        if (canHandleIntent(activity, pdfIntent)) {
            logger.log("Intents available, starting external app")
            startChooser(activity, pdfIntent)
        } else {
            logger.log("Loading google embed pdf viewer")
            return loadInWebViewCallback("https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}")
        }
    }

    private fun startChooser(activity: Activity, pdfIntent: Intent) {
        val chooser = Intent.createChooser(pdfIntent, "")
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(chooser)
    }

    private fun createPdfIntent(uri: Uri?): Intent =
        Intent(Intent.ACTION_VIEW).apply { setDataAndType(uri, "application/pdf") }

    /**
     * Only activities in the default category count, since implicit startActivity resolves only
     * those.
     */
    private fun canHandleIntent(activity: Activity, pdfIntent: Intent): Boolean =
        activity.packageManager.queryIntentActivities(
            pdfIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        ).isNotEmpty()

}
