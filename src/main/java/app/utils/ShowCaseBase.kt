/*
 * A base for screens that build and show tutorial overlays. generateShowCase sets up one
 * highlighted item on a target view, while show plays a sequence and showCase plays a single item.
 * A per-instance isShown flag blocks any new display until the current one reports that it has
 * finished, so calls made while an overlay is up do nothing.
 */
package app.utils

import android.app.Activity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.showcase.ShowcaseItem
import app.showcase.ShowcaseListener
import app.showcase.ShowcasePosition
import app.showcase.ShowcaseSequence
import app.strings2.StringHelper

abstract class ShowCaseBase(private val activity: Activity) {
    /**
     * The display calls set this, and only their finish callbacks clear it. If those callbacks
     * never run, every later show call is ignored.
     */
    private var isShown: Boolean = false

    /**
     * Every item can be cancelled, closes when its action is tapped and uses text sizes of 16 and
     * 14. The optional callback runs after dismissal from a background or close click.
     */
    protected fun generateShowCase(
        target: View,
        @StringRes textId: Int,
        @DrawableRes largeIconId: Int,
        @DrawableRes iconId: Int,
        position: ShowcasePosition.Position,
        highlightMode: ShowcasePosition.HighlightMode = ShowcasePosition.HighlightMode.VIEW_LAYOUT,
        shape: ShowcasePosition.Shape = ShowcasePosition.Shape.RECT,
        callback: (() -> Unit)? = null
    ): ShowcaseItem =
        ShowcaseItem(activity)
            .text(StringHelper.getString(textId))
            .position(position)
            .icon(ResourcesCompat.getDrawable(activity.resources, iconId, null))
            .largeIcon(ResourcesCompat.getDrawable(activity.resources, largeIconId, null))
            .primaryTextSize(16)
            .secondaryTextSize(14)
            .cancelable(true)
            .closeOnAction(true)
            .highlightMode(highlightMode)
            .shape(shape)
            .listener(ShowCaseCallback(callback))
            .target(target)

    protected fun show(cases: List<ShowcaseItem>, onPageChanged: ((Int) -> Unit)? = null) {
        if (!isShown) {
            isShown = true
            val sequence = ShowcaseSequence()
            sequence.addCases(cases)
            sequence.onPageChanged(onPageChanged)
            sequence.onFinished { isShown = false }
            sequence.show()
        }
    }

    protected fun showCase(case: ShowcaseItem) {
        if (!isShown) {
            isShown = true
            case.show { isShown = false }
        }
    }

    /**
     * On a background or close click it dismisses the bubble first and then runs the callback.
     * Clicks on the bubble itself do nothing.
     */
    class ShowCaseCallback(private val callback: (() -> Unit)?) : ShowcaseListener {
        override fun onBackgroundClick(bubbleShowCase: ShowcasePosition) {
            bubbleShowCase.dismiss()
            callback?.invoke()
        }

        override fun onCloseActionClick(bubbleShowCase: ShowcasePosition) {
            bubbleShowCase.dismiss()
            callback?.invoke()
        }

        override fun onBubbleClick(bubbleShowCase: ShowcasePosition) {}

    }
}
