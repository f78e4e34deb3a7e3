/*
 * Per-camera check that QuirksFactory runs: the device name must be in a fixed set and the
 * camera's reported hardware level must be in an allowed set.
 */
package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;

import app.camera.compat.CameraCharacteristicsCompat;
import app.camera.impl.CameraConfigItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class SupportedLevelQuirk implements CameraConfigItem {

    @NonNull
    private static final Set<String> supportedDevices = new HashSet<>(Arrays.asList(
            new String[]{""}));

    @NonNull
    private static final Set<Integer> supportedHardwareLevels = new HashSet<>();
    static {
        // LIMITED is always allowed; LEVEL_3 joins only on API 24 and later, where that constant
        // was introduced.
        supportedHardwareLevels.add(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            supportedHardwareLevels.add(
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3);
        }
    }

    static boolean isCompatibleDevice(
            @NonNull CameraCharacteristicsCompat characteristics) {
        final int hardwareLevel = androidx.core.util.h_2.g(
                characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL));
        // The device name is lower-cased with the US locale, so set entries must be lower-case to
        // match.
        return supportedDevices.contains(Build.DEVICE.toLowerCase(Locale.US))
                && supportedHardwareLevels.contains(hardwareLevel);
    }
}
