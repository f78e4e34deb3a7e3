package app.qrscan

import android.content.Context
import android.content.Intent
import com.g00fy2.quickie.QRScannerActivity

class QrScanContract : l.a_2<Nothing?, QrScanResult>() {

    /**
     * The input is Nothing?, so callers can only pass null.
     */
    override fun a(context: Context, input: Nothing?): Intent =
        Intent(context, QRScannerActivity::class.java)

    /**
     * -1 and 0 are Android's RESULT_OK and RESULT_CANCELED; any code not listed becomes an error
     * result instead of throwing.
     */
    override fun c(resultCode: Int, intent: Intent?): QrScanResult = when (resultCode) {
        -1 -> QrScanResult.QRSuccess(fm.b_2.g(intent))
        0 -> QrScanResult.Cancelled
        2 -> QrScanResult.Dismissed
        3 -> QrScanResult.QRError(fm.b_2.a(intent))
        else -> QrScanResult.QRError(IllegalStateException("Unknown activity result code $resultCode"))
    }
}
