/*
 * Gets VersionedModel objects back out of parcelables wrapped in ParcelImpl, either directly or
 * from a Bundle nested under a key.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public class ParcelHelper {
    public static <T extends VersionedModel> T unwrap(final Parcelable parcelable) {
        // A null argument also fails this instanceof test, so null raises IllegalArgumentException
        // too.
        if (!(parcelable instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        return ((ParcelImpl)parcelable).b();
    }

    public static <T extends VersionedModel> T fromBundle(final Bundle data, final String key) {
        try {
            final Bundle bundle = data.getParcelable(key);
            if (bundle == null) return null;
            // The nested bundle is given this class's loader before its contents are read, so it
            // can rebuild the ParcelImpl stored under "a".
            bundle.setClassLoader(ParcelHelper.class.getClassLoader());
            final T parcelable = unwrap(bundle.getParcelable("a"));
            return parcelable;
        }
        catch (RuntimeException e) {
            return null;
        }
    }

    private ParcelHelper() {
    }
}
