/*
 * Stand-in for the Samsung Pay SDK's SamsungPay (not served). The Samsung Pay app is an outside
 * service that no device here has: the status is always "not supported".
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

public class SamsungPay extends SpaySdk {

    /**
     * The context and partner info are ignored, while the Samsung Pay SDK uses them to reach the
     * Samsung Pay app.
     */
    public SamsungPay(Context context, PartnerInfo partnerInfo) {
    }

    public void getSamsungPayStatus(StatusListener listener) {
        listener.onSuccess(SPAY_NOT_SUPPORTED, new Bundle());
    }
}
