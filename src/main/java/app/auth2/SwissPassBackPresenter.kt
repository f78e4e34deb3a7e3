/*
 * Presenter for the back of the card, built on BarcodeRefreshScreen. Each time a refresh is
 * prepared it pushes the photo, the customer data and the card serial number to the attached
 * SwissPassBackView. It adds the QR code and barcode only when SwissPassMobile confirms a virtual
 * card and element exist. onBarcodeUpdated forwards barcode visibility to setInfoVisible.
 */
package app.auth2

import android.graphics.Bitmap
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * SwissPass back presenter to process relevant data for back fragment
 */
class SwissPassBackPresenter : BarcodeRefreshScreen() {
    private var backView: SwissPassBackView? = null
    /**
     * Each item is sent only when both the data and the view are present; the customer and card
     * inside securityElement are forced non-null.
     */
    override fun onPrepareRefresh() {

        if (photoBitmap != null && backView != null) {
            backView!!.showCustomerImage(photoBitmap!!)
        }
        if (securityElement != null && backView != null) {
            backView!!.showCustomerData(securityElement!!.customer!!, securityElement!!.card!!.sNumber)
        }
        if (SwissPassMobile.instance.hasVirtualCardAndElement(securityElement, barcodeParams)) {
            if (altBarcodeBitmap != null) {
                sendQrCode(altBarcodeBitmap!!)
            }
            if (hiddenBitmap != null) {
                sendBarcode(hiddenBitmap!!)
            }
        }
        logger.info("show back customer data")
    }

    private fun sendBarcode(barcode: Bitmap) {
        if (backView != null) backView!!.showBarcode(barcode)
    }

    private fun sendQrCode(qrCode: Bitmap) {
        if (backView != null) backView!!.showQrCode(qrCode)
    }

    fun setView(swissPassMobileBackView: SwissPassBackView) {
        backView = swissPassMobileBackView
    }

    /**
     * Unlike the other senders, this does not check for a missing view, so setView must be called
     * before barcode updates arrive.
     */
    override fun onBarcodeUpdated(visible: Boolean) {
        backView!!.setInfoVisible(visible)
    }

    companion object {
        private val logger: Logger =
            LoggerFactory.getLogger(SwissPassBackPresenter::class.java)
    }
}
