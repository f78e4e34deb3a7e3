/*
 * Base type whose registerComponents does nothing, left for subclasses to override with registry
 * setup.
 */
package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideComponentModule {
    public void registerComponents(Context context, Registry registry, Glide glide) {}
}
