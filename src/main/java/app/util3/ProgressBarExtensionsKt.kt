/*
 * Tints a progress bar's indeterminate drawable.
 */
package app.util3

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import app.bulletins.ext.getColorCompat

/**
 * The colour argument is a resource id, resolved through the context; SRC_IN keeps only the
 * drawable's shape.
 */
fun ProgressBar.setTintColor(@ColorRes color: Int) {
    indeterminateDrawable.setColorFilter(
        PorterDuffColorFilter(context.getColorCompat(color), PorterDuff.Mode.SRC_IN)
    )
}
