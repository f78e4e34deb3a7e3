package app.auth2

import android.graphics.Bitmap
import ch.sbb.spc.SwissPassMobileData

/**
 * View that presents the customer data, customer image, QR code and barcode
 */
interface SwissPassBackView {
    /**
     * Toggles the info banner in the enclosing card view, driven by barcode updates.
     */
    fun setInfoVisible(visible: Boolean)
    fun showCustomerImage(customerImage: Bitmap)
    fun showQrCode(qrCode: Bitmap)
    /**
     * Implementations take ownership of the bitmap and may recycle it.
     */
    fun showBarcode(barcode: Bitmap)
    fun showCustomerData(customer: SwissPassMobileData, cardSerialNumber: String)
}
