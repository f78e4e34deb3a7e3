/*
 * Declares two callbacks taking a Context: applyOptions with a builder, and registerComponents
 * with a registry and a glide object.
 */
package glide;

import android.content.Context;

import com.bumptech.glide.j_2;

@Deprecated
public interface GlideModule {
    void applyOptions(Context context, com.bumptech.glide.d_2 builder);

    void registerComponents(Context context, com.bumptech.glide.c_2 registry, j_2 glide);
}
