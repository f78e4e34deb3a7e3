/*
 * Stand-in for the Samsung Pay SDK's SpaySdk (the SDK is a manual download, no registry serves it):
 * the service types a partner registers for and the status a ready Samsung Pay app reports.
 */
package com.samsung.android.sdk.samsungpay.v2;

public abstract class SpaySdk {
    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_READY = 2;

    public enum ServiceType {
        INAPP_PAYMENT
    }
}
