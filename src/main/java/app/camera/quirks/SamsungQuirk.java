/*
 * Device check matching the manufacturer, upper-cased with the US locale so the result does not
 * depend on the device's locale.
 */
package app.camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Locale;

public class SamsungQuirk implements Quirk {

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    static boolean isSamsungAffected() {
        return "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US))
                && Build.MODEL.toUpperCase(Locale.US).startsWith("");
    }
}
