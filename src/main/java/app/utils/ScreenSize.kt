/*
 * Reports the default display's width and height in pixels, querying the window manager again on
 * every property read.
 */
package app.utils

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.WindowManager

/**
 * Utility class for some useful methods
 */
class ScreenSize(private val context: Context) {
    private val defaultDisplay: Display
        get() {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay
        }

    val screenWidth: Int
        get() {
            // Each read fills a new Point, so the values follow any display changes between reads.
            val size = Point()
            defaultDisplay.getSize(size)
            return size.x
        }

    val screenHeight: Int
        get() {
            val size = Point()
            defaultDisplay.getSize(size)
            return size.y
        }
}
