/*
 * Adds an empty applyOptions hook and reports manifest parsing as enabled unless a subclass
 * overrides isManifestParsingEnabled.
 */
package glide;

import android.content.Context;

public abstract class GlideOptionsModule extends GlideComponentModule {
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {}

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
