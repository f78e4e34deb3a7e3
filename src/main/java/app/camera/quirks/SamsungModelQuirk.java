/*
 * Device quirk keyed on brand and model; appliesTo matches only configs that are instances of
 * l1_2.
 */
package app.camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.l1_2;
import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public class SamsungModelQuirk implements Quirk {

    private static final List<String> samsungModels = Arrays.asList("", "");
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    static boolean isSamsungModelWithQuirk() {
        String brand = "SAMSUNG";
        // Brand and model are upper-cased with the default locale before matching, so list entries
        // must be upper-case.
        return  brand.equals(Build.BRAND.toUpperCase()) && samsungModels.contains(Build.MODEL.toUpperCase());
    }

    public boolean appliesTo(final i0_2 config) {
        return config instanceof l1_2;
    }
}
