/*
 * Five outcome codes; counter is a single static int shared by the whole enum type.
 */
package ch.melrivel.payment.sdk;

/**
 * How a payment through the payment app ended.
 */
public enum ResultCode {
    TW_B_SUCCESS,
    TW_B_ERROR,
    TW_B_APP_NOT_INSTALLED,
    TW_T_CODE_FORMAT_INVALID,
    TW_ANDROID_RESULT_HANDLER_IS_NULL;

    public static int counter;
}
