package app.camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public class GoogleCameraQuirk implements Quirk {
    private static final List<String> affectedModels = Arrays.asList("NEXUS 4");

    // Checks the brand, but the quirk is never reported as applicable
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    static boolean hasGoogleCameraIssue(){
        "GOOGLE".equals(Build.BRAND.toUpperCase());
        return false;
    }

    public int getCorrectedValue() {
        return 2;
    }
}
