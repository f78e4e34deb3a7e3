/*
 * Stand-in for the showcase library's bubble builder (app.showcase, not served): one tutorial step. show() lays a
 * dimmed layer over the activity, outlines the target (a rectangle or a circle) and puts a bubble with the large
 * icon, the text and a close action beside it on the side the position names. Taps go to the listener; the close
 * action dismisses the bubble when closeOnAction is set, a background tap when the item is cancelable.
 */
package app.showcase

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class ShowcaseItem(private val activity: Activity) {
    private var text: String? = null
    private var position = ShowcasePosition.Position.TOP
    private var icon: Drawable? = null
    private var largeIcon: Drawable? = null
    private var primaryTextSize = 16
    private var secondaryTextSize = 14
    private var cancelable = true
    private var closeOnAction = true
    private var highlightMode = ShowcasePosition.HighlightMode.VIEW_LAYOUT
    private var shape = ShowcasePosition.Shape.RECT
    private var listener: ShowcaseListener? = null
    private var target: View? = null

    fun text(text: String?) = apply { this.text = text }
    fun position(position: ShowcasePosition.Position) = apply { this.position = position }
    fun icon(icon: Drawable?) = apply { this.icon = icon }
    fun largeIcon(largeIcon: Drawable?) = apply { this.largeIcon = largeIcon }
    fun primaryTextSize(sp: Int) = apply { primaryTextSize = sp }
    fun secondaryTextSize(sp: Int) = apply { secondaryTextSize = sp }
    fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
    fun closeOnAction(closeOnAction: Boolean) = apply { this.closeOnAction = closeOnAction }
    fun highlightMode(mode: ShowcasePosition.HighlightMode) = apply { highlightMode = mode }
    fun shape(shape: ShowcasePosition.Shape) = apply { this.shape = shape }
    fun listener(listener: ShowcaseListener?) = apply { this.listener = listener }
    fun target(target: View) = apply { this.target = target }

    /** Shows the bubble; [onDismissed] runs when it leaves the screen. */
    fun show(onDismissed: () -> Unit = {}): ShowcasePosition {
        val root = activity.window.decorView as ViewGroup
        val overlay = FrameLayout(activity)
        overlay.setBackgroundColor(Color.argb(0xB0, 0, 0, 0))
        val bubble = ShowcasePosition(overlay, onDismissed)

        val anchor = IntArray(2)
        val view = target
        view?.getLocationInWindow(anchor)
        val x = anchor[0]
        val y = anchor[1]
        val w = view?.width ?: 0
        val h = view?.height ?: 0
        val pad = if (highlightMode == ShowcasePosition.HighlightMode.VIEW_SURFACE) 0 else dp(4)

        val outline = View(activity)
        outline.background = GradientDrawable().apply {
            this.shape = if (this@ShowcaseItem.shape == ShowcasePosition.Shape.ROUND) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
            setStroke(dp(2), Color.WHITE)
        }
        overlay.addView(outline, FrameLayout.LayoutParams(w + 2 * pad, h + 2 * pad).apply {
            leftMargin = x - pad
            topMargin = y - pad
        })

        val card = LinearLayout(activity)
        card.orientation = LinearLayout.HORIZONTAL
        card.gravity = Gravity.CENTER_VERTICAL
        card.setPadding(dp(12), dp(12), dp(12), dp(12))
        card.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp(8).toFloat()
        }
        largeIcon?.let { card.addView(ImageView(activity).apply { setImageDrawable(it) }, LinearLayout.LayoutParams(dp(40), dp(40))) }
        val label = TextView(activity)
        label.text = text
        label.setTextColor(Color.BLACK)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, primaryTextSize.toFloat())
        card.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = dp(8) })
        val close = ImageView(activity)
        close.setImageDrawable(icon)
        close.contentDescription = "close"
        card.addView(close, LinearLayout.LayoutParams(dp(24), dp(24)))

        val gap = dp(12)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        when (position) {
            ShowcasePosition.Position.TOP -> { params.topMargin = y + h + gap; params.leftMargin = x }
            ShowcasePosition.Position.BOTTOM -> { params.gravity = Gravity.BOTTOM; params.bottomMargin = root.height - y + gap; params.leftMargin = x }
            ShowcasePosition.Position.LEFT -> { params.leftMargin = x + w + gap; params.topMargin = y }
            ShowcasePosition.Position.RIGHT -> { params.gravity = Gravity.END; params.rightMargin = root.width - x + gap; params.topMargin = y }
        }
        overlay.addView(card, params)

        overlay.setOnClickListener {
            listener?.onBackgroundClick(bubble)
            if (cancelable) bubble.dismiss()
        }
        card.setOnClickListener { listener?.onBubbleClick(bubble) }
        close.setOnClickListener {
            listener?.onCloseActionClick(bubble)
            if (closeOnAction) bubble.dismiss()
        }
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return bubble
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), activity.resources.displayMetrics).toInt()
}
