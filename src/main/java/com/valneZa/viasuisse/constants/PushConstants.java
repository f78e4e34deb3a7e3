/*
 * Holds push-notification constants, where a static initializer picks the sender ID at class load
 * depending on ViasuisseConstants.isTCS().
 */
package com.valneZa.viasuisse.constants;

import com.valneZa.viasuisse.core.ViasuisseConstants;

/**
 * Push constants <br>
 *
 */
public class PushConstants {

    // For push notifications
    public static String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    public static final String PUSH_CATEGORY = "push_category";

    public static final int AUTOBAN_POSITION = 0;
    public static final int KANTON_POSITION = 1;
    static {
        // This runs once, before any read of GCM_SENDER_ID, which is why that field is not final.
        if (ViasuisseConstants.isTCS()) {
            GCM_SENDER_ID = "YOUR_TCS_GCM_SENDER_ID";
        }
    }
}
