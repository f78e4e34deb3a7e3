package app.camera.quirks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/**
 * This class is just a wrapper class to make static {@link Quirks} usage easier to get
 * static {@link Quirk} instances from any places.
 *
 */
public class QuirksHolder {

    private static final Quirks quirks =
            new Quirks(DefaultQuirks.createDefaultQuirks());


    /**
     * Gets the singleton quirk instance if it exists.
     * */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends Quirk> T getQuirk(
            @NonNull final Class<T> quirkClass) {
        return quirks.get(quirkClass);
    }
}
