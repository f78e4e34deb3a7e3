/*
 * Stand-in for the Samsung Pay SDK's PaymentManager (not served). Without the Samsung Pay app no
 * in-app payment can start: the request fails as "not supported".
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;

public class PaymentManager extends SpaySdk {

    public PaymentManager(Context context, PartnerInfo partnerInfo) {
    }

    /**
     * The request bundle is never read, while the SDK's payment manager reads it to start the
     * payment.
     */
    public void startInAppPay(Bundle request, StatusListener listener) {
        listener.onFail(SPAY_NOT_SUPPORTED + 1, new Bundle());
    }
}
