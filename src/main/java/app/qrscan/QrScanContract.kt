/*
 * Launches QRScannerActivity with no input and maps its result code and extras to a QrScanResult.
 */
package app.qrscan

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.g00fy2.quickie.QRScannerActivity

class QrScanContract : ActivityResultContract<Nothing?, QrScanResult>() {

    override fun createIntent(context: Context, input: Nothing?): Intent =
        Intent(context, QRScannerActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): QrScanResult = when (resultCode) {
        -1 -> QrScanResult.QRSuccess(intent?.getStringExtra(QRScannerActivity.EXTRA_RESULT_VALUE).orEmpty())
        0 -> QrScanResult.Cancelled
        2 -> QrScanResult.Dismissed
        // If the exception extra is absent or not an Exception, a generic IllegalStateException
        // takes its place.
        3 -> QrScanResult.QRError(intent?.getSerializableExtra(QRScannerActivity.EXTRA_RESULT_EXCEPTION) as? Exception ?: IllegalStateException("Scan failed"))
        else -> QrScanResult.QRError(IllegalStateException("Unknown activity result code $resultCode"))
    }
}
