package app.util3

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import app.bulletins.ext.getColor

fun ProgressBar.setTintColor(@ColorRes color: Int) {
    // Only the indeterminate drawable is tinted; the color is a resource id, not a color value.
    indeterminateDrawable.setColorFilter(
        PorterDuffColorFilter(getColor(context, color), PorterDuff.Mode.SRC_IN)
    )
}
