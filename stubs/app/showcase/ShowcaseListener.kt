/*
 * Stand-in for the showcase library's listener (app.showcase, not served): told of taps on the dimmed background,
 * on the bubble's close action and on the bubble itself.
 */
package app.showcase

interface ShowcaseListener {
    fun onBackgroundClick(bubbleShowCase: ShowcasePosition)
    fun onCloseActionClick(bubbleShowCase: ShowcasePosition)
    fun onBubbleClick(bubbleShowCase: ShowcasePosition)
}
