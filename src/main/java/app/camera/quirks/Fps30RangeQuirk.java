package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.camera.core.impl.Quirk;

import app.camera.compat.CameraCharacteristicsCompat;

/**
 * Quirk holding a 30 FPS auto-exposure range for devices with a legacy hardware level.
 */
public class Fps30RangeQuirk implements Quirk {

    @Nullable
    private final Range<Integer> fpsRange;

    public Fps30RangeQuirk(CameraCharacteristicsCompat characteristics) {
        fpsRange = findBest30FpsRange(characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES));
    }

    /**
     * Normalizes the passed range, as it could be given in some device even in a
     * different format (values multiplied by 1000).
     */
    private Range<Integer> normalizeRange(final Range<Integer> range) {
        final int lastElem = range.getUpper();
        final int firstElem = range.getLower();

        int upper = range.getUpper() < 1000 ? lastElem : range.getUpper() / 1000;
        int lower = range.getLower() < 1000 ? firstElem : range.getLower() / 1000;

        return new Range<>(lower, upper);
    }

    @VisibleForTesting
    static boolean isLegacyLevel(final CameraCharacteristicsCompat characteristicsCompat) {
        Integer level = characteristicsCompat.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    /**
     * @return Any range with upper bound 30 and the lowest lower bounds, or null if no matching range is known
     */
    @Nullable
    private Range<Integer> findBest30FpsRange(@Nullable Range<Integer>[] availableRanges) {
        if (availableRanges == null || availableRanges.length == 0) {
            return null;
        }

        Range<Integer> closest30Fps = null;
        for (Range<Integer> rangeNotNormalized : availableRanges) {
            Range<Integer> range = normalizeRange(rangeNotNormalized);

            if (range.getUpper() == 30
                    && (closest30Fps == null || range.getLower() < closest30Fps.getLower())) {
                closest30Fps = range;
            }
        }
        return closest30Fps;
    }

    /**
     * There is a 30 FPS range that should be applied, or {@code null} otherwise.
     */
    @Nullable
    public Range<Integer> getFpsRange() {
        return fpsRange;
    }
}
