/*
 * Indexed by ResultCode ordinal and filled once when the class loads: the first three codes map to
 * 1, 2 and 3, and every other code stays 0.
 */
package ch.datatrans.payment;

import ch.melrivel.payment.sdk.ResultCode;

class ResultSwitchMap {
    static final int[] ordinalMap = new int[ResultCode.values().length];

    static {
        ordinalMap[ResultCode.TW_B_SUCCESS.ordinal()] = 1;
        ordinalMap[ResultCode.TW_B_ERROR.ordinal()] = 2;
        ordinalMap[ResultCode.TW_B_APP_NOT_INSTALLED.ordinal()] = 3;
    }
}
