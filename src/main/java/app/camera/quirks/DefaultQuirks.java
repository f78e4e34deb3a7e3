/*
 * Builds the list of device quirks that fills the static Quirks in QuirksHolder: each quirk
 * class's static check is asked whether the current device is affected, and a new instance is
 * added for each that says yes. Entries keep the order of the checks, and a device matching none
 * gets an empty list.
 */
package app.camera.quirks;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

/**
 * Quirks for fixing various issues on devices.
 *
 */
public class DefaultQuirks {

    /**
     * Creates a List containing the quirks to be loaded into {@link androidx.camera.core.impl.Quirks}.
     */
    @NonNull
    static List<Quirk> createDefaultQuirks() {
        List<Quirk> quirks = new ArrayList<>();

        if (AffectedDeviceQuirk.isAffected()) {
            quirks.add(new AffectedDeviceQuirk());
        }

        if (SamsungModelQuirk.isSamsungModelWithQuirk()) {
            quirks.add(new SamsungModelQuirk());
        }
        if (GoogleCameraQuirk.hasGoogleCameraIssue()) {
            quirks.add(new GoogleCameraQuirk());
        }
        if (DeviceModelQuirk.isAffected()) {
            quirks.add(new DeviceModelQuirk());
        }

        if (DeviceBuildQuirk.isAffected()) {
            quirks.add(new DeviceBuildQuirk());
        }

        if (DeviceVendorQuirk.isAffected()) {
            quirks.add(new DeviceVendorQuirk());
        }

        if (SamsungQuirk.isSamsungAffected()) {
            quirks.add(new SamsungQuirk());
        }

        return quirks;
    }
}
