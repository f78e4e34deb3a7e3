/*
 * Wraps the Android intents that send the user to other apps: the dialer, the downloads list, a
 * directory viewer, a card scanner, this app's settings page and map navigation. Each method
 * builds an Intent and starts it from the given Context or Fragment. Every method except
 * launchCardScanner catches launch failures, so a missing handler leaves the current screen as it
 * is. navigateToAddress tries the Google Maps navigation scheme first and falls back to a generic
 * geo URI.
 */
package app.parking

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import android.provider.Settings
import cards.pay.paycardsrecognizer.sdk.ScanCardIntent

class NavigationIntents {

    companion object {

        /**
         * Catches any Exception, not only ActivityNotFoundException, so any failure to start the
         * dialer is ignored.
         */
        fun dialNumber(context: Context, number: String) {
            try {
                val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                    data = "tel:$number".toUri()
                }
                context.startActivity(dialIntent)
            } catch (ex: Exception) {
            }
        }

        fun openDownloads(context: Context) {
            // Below Android Q (API 29) this returns at once and nothing opens.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
            try {
                context.startActivity(
                    Intent.createChooser(
                        Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), ""
                    )
                )
            } catch (ex: ActivityNotFoundException) {
            }
        }

        fun openDirectory(context: Context, uri: Uri) {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // The directory MIME type makes the system look for an app that can show a
                    // folder listing for the uri.
                    setDataAndType(uri, "vnd.android.document/directory")
                }
                context.startActivity(Intent.createChooser(intent, ""))
            } catch (ex: ActivityNotFoundException) {
            }
        }

        fun launchCardScanner(fragment: Fragment): Int {
            val SCAN_CARD_REQUEST_CODE = 743
            // requireContext throws if the fragment is not attached, and nothing here catches a
            // launch failure; the scanner is set to read the expiry date and the card holder, with
            // vibration and sound.
            fragment.startActivityForResult(
                ScanCardIntent.Builder(fragment.requireContext())
                    .setScanExpirationDate(true)
                    .setScanCardHolder(true)
                    .setVibrationEnabled(true)
                    .setSoundEnabled(true).build(), SCAN_CARD_REQUEST_CODE
            )
            return SCAN_CARD_REQUEST_CODE
        }

        fun openAppSettings(context: Context) {
            try {
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:${context.packageName}".toUri())
                )
            } catch (ex: ActivityNotFoundException) {
            }
        }

        private fun openGeoUri(context: Context, query: String, title: String) {
            // With coordinates 0,0 and a q parameter, the map app searches for the query text
            // rather than a fixed point.
            val geoUri = "geo:0,0?q=$query"
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, geoUri.toUri()))
            } catch (ex: ActivityNotFoundException) {
            }
        }

        fun navigateToAddress(context: Context, address: String, title: String) {
            // The mode=d parameter asks for driving directions, and setPackage limits resolution
            // to Google Maps, so a device without Maps throws and takes the fallback below.
            val mIntentNavigation = Intent(
                Intent.ACTION_VIEW, "google.navigation:q=$address&mode=d".toUri()
            ).apply {
                setPackage("com.google.android.apps.maps")
            }
            try {
                context.startActivity(mIntentNavigation)
            } catch (ex: ActivityNotFoundException) {
                // Google Maps is not installed: fall back to a generic geo intent
                openGeoUri(context, address, title)
            }
        }
    }
}
