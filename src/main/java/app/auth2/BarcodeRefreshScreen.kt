/*
 * Runs a repeating refresh that reloads a security element from the SwissPassMobile singleton,
 * decodes its photo and builds three barcode bitmaps, then tells the subclass whether the card is
 * usable. startRefreshing posts the first refresh at once on a Handler, schedules a settings
 * update three seconds later and registers a change callback that calls onDataReady. Each refresh
 * runs loadSecurityElement in a background task, and its onPostExecute reports validity and
 * reposts the same runnable, so the loop continues until stopRefreshing removes the pending run
 * and cancels the task. Subclasses read the bitmaps and card values through protected getters,
 * which only this class writes.
 */
package app.auth2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Handler
import android.util.Base64
import ch.sbb.spc.SwissPassMobileSecurityElement
import org.slf4j.LoggerFactory

/**
 * Basic implementation for a screen with renewing barcodes.
 */
abstract class BarcodeRefreshScreen {

    /**
     * Created in startRefreshLoop; cancelRefresh unwraps it with !!, so startRefreshLoop must have
     * run before cancelRefresh is called.
     */
    private var refreshRunnable: Runnable? = null
    private var refreshTask: BarcodeRefreshTask? = null
    private var handler: Handler? = null

    protected var barcodeBitmap: Bitmap? = null
        private set
    protected var altBarcodeBitmap: Bitmap? = null
        private set
    protected var hiddenBitmap: Bitmap? = null
        private set
    protected var photoBitmap: Bitmap? = null
        private set

    protected var barcodeParams: SwissPassMobileVirtualCardId? = null
        private set
    protected var securityElement: SwissPassMobileSecurityElement? = null
        private set

    /**
     * Get the security element and encode the barcodes.
     */
    private fun loadSecurityElement() {
        val encoder = SwissPassMobile

        // When no element is available the method returns here, leaving barcodeParams and every
        // bitmap with the values from the last successful load.
        securityElement = encoder.instance.securityElement
        if (securityElement == null) {
            return
        }
        barcodeParams = encoder.instance.virtualCard

        photoBitmap = decodePhoto(securityElement)

        // The !! is needed because securityElement is a mutable property, so the null check above
        // does not smart-cast it.
        barcodeBitmap = encoder.instance.createQrCodeBitmap(securityElement!!, barcodeParams)
        altBarcodeBitmap = encoder.instance.createUrlQrCodeBitmap(securityElement!!)
        hiddenBitmap = encoder.instance.createBarcodeBitmap(securityElement!!)
    }

    /**
     * Returns a copy two bytes longer, e.g. 100 bytes become 102 with 0xFF at index 100 and 0xD9
     * at index 101.
     */
    private fun appendEoiMarker(imageBytes: ByteArray): ByteArray =
        imageBytes.copyOf(imageBytes.size + 2).also {
            it[imageBytes.size] = eoiMarkerFirst
            it[imageBytes.size + 1] = eoiMarkerSecond
        }

    /**
     * Arrays shorter than two bytes give false, so they also get the marker appended.
     */
    private fun endsWithEoiMarker(imageBytes: ByteArray) =
        imageBytes.size >= 2 && imageBytes[imageBytes.size - 2] == eoiMarkerFirst
                && imageBytes[imageBytes.size - 1] == eoiMarkerSecond

    protected open fun decodePhoto(securityElement: SwissPassMobileSecurityElement?): Bitmap? {
        if (securityElement?.photo?.photoData == null) {
            return null;
        }
        // Splitting on "=" and dropping trailing empty parts strips the padding, e.g. "abc=="
        // yields ["abc"], which is then decoded with NO_PADDING.
        val parts = securityElement.photo!!.photoData!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val photoData = Base64.decode(
            parts.getOrNull(0) ?: return null,
            Base64.NO_PADDING
        ) ?: return null
        // The photo data may lack the JPEG EOI marker <0xFF,0xD9>, so it is appended when missing.
        return if (endsWithEoiMarker(photoData)) BitmapFactory.decodeByteArray(
            photoData,0, photoData.size
        ) else {
            val imageData = appendEoiMarker(photoData);
            BitmapFactory.decodeByteArray(
                imageData,
                0,
                imageData.size
            )
        }
    }

    /**
     * Do stuff before the barcode is refreshed.
     */
    protected abstract fun onPrepareRefresh()

    /**
     * An updated barcode is ready to be used.
     */
    protected abstract fun onBarcodeUpdated(valid: Boolean)

    /**
     * Data is loading in the background and will be ready soon.
     */
    protected open fun onDataReady() {
    }

    /**
     * Starts the loop first so the first barcode is built without waiting for the delayed settings
     * update.
     */
    fun startRefreshing() {
        startRefreshLoop()

        postSettingsUpdate(false)

        SwissPassMobile.instance.setChangeCallback {
            onDataReady()
        }
    }

    fun stopRefreshing() {
        cancelRefresh()
        SwissPassMobile.instance.setChangeCallback(null)
    }

    protected fun postSettingsUpdate(updateNow: Boolean) {
        // A new Handler uses the calling thread's Looper, so this must be called on a thread that
        // has one; the update runs after 3000 ms.
        Handler().postDelayed(DelayedSettingsRunnable(updateNow), 3000)
    }

    protected fun startRefreshLoop() {
        // A new task is created on every run because an AsyncTask instance can execute only once.
        refreshRunnable = Runnable {
            refreshTask = BarcodeRefreshTask()
            refreshTask?.execute()
        }

        handler = Handler()
        handler?.post((refreshRunnable)!!)
    }

    protected fun cancelRefresh() {
        // removeCallbacks drops only a refresh that has not started; a running task is cancelled
        // below so that it does not repost itself.
        this.handler?.removeCallbacks((this.refreshRunnable)!!)

        this.refreshTask?.let {
            if (this.refreshTask?.isCancelled == false) {
                this.refreshTask?.cancel(true)
            }
        }
    }

    private inner class BarcodeRefreshTask :
        AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg requests: Void?): Void? {
            logger.info("refresh")
            loadSecurityElement()
            return null
        }

        override fun onPostExecute(result: Void?) {
            // Once the task is cancelled it returns here without reporting or rescheduling, which
            // ends the loop.
            if (this.isCancelled)
                return

            onPrepareRefresh()

            // check the current card
            val encoder = SwissPassMobile
            // The card counts as valid only if the card and element are present, the element is
            // not expired and the card number is non-empty; the && order keeps the !! from running
            // when the element is missing.
            if (encoder.instance.hasVirtualCardAndElement(securityElement, barcodeParams) && !encoder.instance.isSecurityElementExpired(securityElement) && encoder.instance.getCardNumber(securityElement!!).isNotEmpty()) {
                onBarcodeUpdated(true)
            } else {
                onBarcodeUpdated(false)
            }


            // refresh after defined time or default time
            var refreshTime = defaultRenewalSeconds.toLong()
            // A positive interval from the element wins; 0 or a negative value keeps the 30-second
            // default, while 60 gives a delay of 60000 ms.
            securityElement?.let {
                if (it.barcodeRenewalIntervalSeconds > 0) {
                    refreshTime = it.barcodeRenewalIntervalSeconds.toLong()
                }
            }
            // Reposting the same runnable is what keeps the refresh loop going.
            handler?.postDelayed(refreshRunnable!!, refreshTime *  1000L)
        }
    }

    private class DelayedSettingsRunnable internal constructor(private val updateNow: Boolean) :
        Runnable {
        override fun run() {
            val settings = SwissPassClient.settings
            // The !! throws if the settings are still null when the runnable fires.
            SwissPassUpdateScheduler.scheduleUpdateNow(settings!!, updateNow)
        }
    }

    fun isAvailable(): Boolean {
        // Returns true only while the device is not registered.
        return !SwissPassMobile.instance.isDeviceRegistered
    }

    companion object {

        private val logger = LoggerFactory.getLogger(BarcodeRefreshScreen::class.java)

        /**
         * These two bytes form the JPEG end-of-image marker that appendEoiMarker and
         * endsWithEoiMarker use.
         */
        private var eoiMarkerFirst = 0xFF.toByte()
        private var eoiMarkerSecond = 0xD9.toByte()

        /** Default value for the interval to renew the barcode */
        private var defaultRenewalSeconds: Int = 30
    }
}
