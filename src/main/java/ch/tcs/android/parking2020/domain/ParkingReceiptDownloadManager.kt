/*
 * Downloads a parking receipt through the system DownloadManager and tells the user when the
 * download finishes. downloadReceipt queues the request and then registers a one-shot receiver for
 * ACTION_DOWNLOAD_COMPLETE. That receiver shows a snackbar whose action opens the Downloads view,
 * then unregisters itself. Registration happens only after enqueue, and unregistering happens only
 * inside the receiver's own callback, so it follows a registration.
 */
package ch.tcs.android.parking2020.domain

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import app.navigation.ParkingNavigator
import app.resources7.StringResources2
import app.parking.map2.SnackbarHelper
import app.strings2.StringResources

class ParkingReceiptDownloadManager(
    private val context: Context,
    private val snackbarUtils: SnackbarHelper,
    private val navigator: ParkingNavigator
) {

    companion object {
        private const val DOWNLOADED_RECEIPT_NAME = "parking_receipt.pdf"
    }

    /**
     * Every download gets the same fixed name, and the system shows a notification both during the
     * download and after it completes.
     */
    fun downloadReceipt(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(DOWNLOADED_RECEIPT_NAME)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // From Q on, the receipt goes to the shared Downloads folder; on earlier versions it goes
        // to the app's own external Downloads directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                DOWNLOADED_RECEIPT_NAME
            )
        else
            request.setDestinationInExternalFilesDir(
                context,
                Environment.DIRECTORY_DOWNLOADS,
                DOWNLOADED_RECEIPT_NAME
            )

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        downloadManager?.let {
            it.enqueue(request)
            registerReceiver()
        }
    }

    private fun registerReceiver() {
        context.registerReceiver(
            downloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    private fun unregisterReceiver() {
        context.unregisterReceiver(downloadCompleteReceiver)
    }

    private val downloadCompleteReceiver = object : BroadcastReceiver() {

        override fun onReceive(receiveContext: Context, intent: Intent) {


            // The snackbar stays for five seconds; its Show action receives the receiving context
            // and the tapped view.
            snackbarUtils.showSnackbar(
                text = StringResources.getInstance().getString(StringResources2.ReceiptDownloadedMessage),
                durationMillis = 5000,
                action = SnackbarHelper.SnackbarAction(StringResources.getInstance().getString(StringResources2.ButtonShow)) {
                    openDownloadedReceipt(
                        receiveContext,
                        it
                    )
                }
            )

            // Unregistering here means the receiver reacts to only one completion per
            // registration.
            unregisterReceiver()
        }

        private fun openDownloadedReceipt(context: Context, view: View) {

            // On both sides of the Q split the receipt is listed in the system Downloads view,
            // which is opened here.
            context.startActivity(
                Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

        }
    }
}
