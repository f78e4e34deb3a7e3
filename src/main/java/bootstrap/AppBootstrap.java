/*
 * initialize is a single static call. Its only effect is the default time-zone lookup, and the
 * returned zone is discarded.
 */
package bootstrap;

import android.content.Context;

import org.threeten.bp.ZoneId;

/**
 * First steps of the SDK's start that later code counts on: the time-zone rules of its date code
 * (org.threeten.bp) are loaded here, once, rather than on the first check of a POI's validity.
 */
public class AppBootstrap {
    public static void initialize(Context context) {
        ZoneId.systemDefault();
    }
}
