// Stand-in for quickie's QRScannerActivity (com.g00fy2.quickie; the served quickie has another
// package): the camera scanner is a device feature, so this screen reads no code and closes at once
// as cancelled. A scanner's answer carries the read text or the error in the extras named here.
package com.g00fy2.quickie;

import android.app.Activity;
import android.os.Bundle;

public class QRScannerActivity extends Activity {
    public static final String EXTRA_RESULT_VALUE = "quickie-value";
    public static final String EXTRA_RESULT_EXCEPTION = "quickie-exception";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
