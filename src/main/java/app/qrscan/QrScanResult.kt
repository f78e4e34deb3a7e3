/*
 * Outcomes of one QR scan: cancelled, dismissed, decoded text, or the failure's exception.
 */
package app.qrscan

sealed class QrScanResult {
    object Cancelled : QrScanResult()
    object Dismissed : QrScanResult()
    data class QRSuccess(val content: String) : QrScanResult()
    data class QRError(val exception: Exception) : QrScanResult()
}
