package app.camera.quirks;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import app.camera.compat.CameraCharacteristicsCompat;

import java.util.ArrayList;
import java.util.List;

public class QuirksFactory {

    /**
     * @param cameraId camera ID of the camera to create quirks for
     * @param characteristics characteristics of the camera to create quirks for
     * @return {@link Quirks} instance containing enabled {@link Quirk}s for the given camera.
     */
    @NonNull
    public static Quirks createQuirks(final String cameraId,
                                          final CameraCharacteristicsCompat characteristics) {
        List<Quirk> quirks = new ArrayList<>();

        // Add Fps30RangeQuirk
        if (Fps30RangeQuirk.isLegacyLevel(characteristics)) {
            quirks.add(new Fps30RangeQuirk(characteristics));
        }

        // Add LegacyHardwareQuirk
        if (LegacyHardwareQuirk.hasLegacyHardwareLevel(characteristics)) {
            quirks.add(new LegacyHardwareQuirk());
        }

        // Add SupportedLevelQuirk
        if (SupportedLevelQuirk.isCompatibleDevice(characteristics)) {
            quirks.add(new SupportedLevelQuirk());
        }
        return new Quirks(quirks);
    }
}
