/*
 * Handles touches on a TextView's clickable spans. On press it highlights the span under the
 * finger and, when a long-click listener is set, schedules a long press; moving off the span
 * cancels that, and lifting on the same span dispatches a click. Clicks and long presses go first
 * to the optional listeners with the span's URL or text, and fall back to the span's own onClick
 * when not consumed. Touch state lives in the fields of the instance from obtain(), so every
 * TextView that uses that instance shares the pressed span, the highlight flag and the pending
 * long press.
 */
package app.eventui;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import app.resources4.ViewIds;

public class MovementMethodFactory extends LinkMovementMethod {

    /**
     * Reused rectangle holding the bounds of the touched line's text; findClickableSpan refills it
     * on each call.
     */
    private final RectF touchArea = new RectF();
    /**
     * hashCode of the last TextView seen, so setAutoLinkMask(0) runs only when a view with a
     * different hash is touched.
     */
    private int lastTouchedViewHash;
    /**
     * Span under the finger at ACTION_DOWN. It is null when the press started off any span, and
     * then the whole gesture is reported as not consumed.
     */
    private ClickableSpan pressedSpan;
    /**
     * True while a BackgroundColorSpan from highlightSpan is on the text; it guards against adding
     * a second one and against removing one that isn't there.
     */
    private boolean highlighted;
    /**
     * Set once the long press fires, so the following ACTION_UP does not also click and
     * ACTION_MOVE stops re-highlighting.
     */
    private boolean longPressTriggered;
    /**
     * Pending long-press task, kept so cancelLongPress can remove it from the view's message
     * queue.
     */
    private LongPressRunnable longPressRunnable;
    private LinkClickListener clickListener;
    private LinkLongClickListener longClickListener;
    /**
     * Lazily created instance returned by obtain().
     */
    private static MovementMethodFactory instance;

    protected MovementMethodFactory() { }

    /**
     * Resets gesture state after ACTION_UP or ACTION_CANCEL: it clears the long-press flag and the
     * pressed span, drops the highlight and removes any pending long press.
     */
    private void clearPendingTouch(TextView textView) {
        longPressTriggered = false;
        pressedSpan = null;
        removeHighlight(textView);
        cancelLongPress(textView);
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static MovementMethodFactory obtain() {
        if (null == instance) instance = new MovementMethodFactory();
        return instance;
    }

    /**
     * Runs from the posted LongPressRunnable. The flag is set before dispatch so that the later
     * ACTION_UP skips the click.
     */
    private void startLongPress(TextView textView, ClickableSpan span) {
        longPressTriggered = true;
        textView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        removeHighlight(textView);
        dispatchLongClick(textView, span);
    }

    /**
     * A listener returning true consumes the click; with no listener, or when it returns false,
     * the span's own onClick runs.
     */
    protected void dispatchClick(TextView textView, ClickableSpan span) {
        ClickedSpan clickedSpan = ClickedSpan.of(textView, span);
        boolean clickConsumed = this.clickListener != null &&
                this.clickListener.onLinkClick(textView, clickedSpan.getUrl());
        if (!clickConsumed) {
            clickedSpan.getSpan().onClick(textView);
        }
    }

    /**
     * When the long-click listener is absent or returns false, the long press falls back to the
     * span's onClick and so behaves as a plain click.
     */
    protected void dispatchLongClick(TextView textView, ClickableSpan span) {
        ClickedSpan clickedSpan = ClickedSpan.of(textView, span);
        boolean clickConsumed = this.longClickListener != null &&
                this.longClickListener.onLinkLongClick(textView, clickedSpan.getUrl());
        if (!clickConsumed) {
            clickedSpan.getSpan().onClick(textView);
        }
    }

    /**
     * Maps the touch to a text offset by subtracting total padding, adding scroll, then asking the
     * layout for the line and the character offset. For example, a touch at x=50 with left padding
     * 10 and scrollX 0 gives x=40 in layout coordinates.
     */
    protected ClickableSpan findClickableSpan(TextView textView, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);

        // Builds the line's text bounds so that a touch past the end of a short line, which the
        // layout still maps to an offset, falls outside and yields no span.
        touchArea.left = layout.getLineLeft(line);
        touchArea.top = layout.getLineTop(line);
        touchArea.right = touchArea.left + layout.getLineWidth(line);
        touchArea.bottom = layout.getLineBottom(line);

        if (touchArea.contains(x, (float) y)) {
            // When several clickable spans cover the offset, the first one in the returned array
            // wins.
            for (Object span : spannable.getSpans(offset, offset, ClickableSpan.class)) {
                if (span instanceof ClickableSpan) {
                    return (ClickableSpan) span;
                }
            }
        }

        return null;
    }

    /**
     * Adds one background span in the view's highlight color over the span's range and selects
     * that range. The BackgroundColorSpan is stored in the view's tag so removeHighlight can find
     * the same object. While a highlight is shown, calls for another span do nothing until it is
     * removed.
     */
    protected void highlightSpan(TextView textView, ClickableSpan span, Spannable spannable) {
        if (highlighted) return;
        highlighted = true;

        int start = spannable.getSpanStart(span);
        int end = spannable.getSpanEnd(span);
        BackgroundColorSpan highlightSpan = new BackgroundColorSpan(textView.getHighlightColor());
        spannable.setSpan(highlightSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setTag(ViewIds.bettermovementmethod_highlight_background_span, highlightSpan);
        Selection.setSelection(spannable, start, end);
    }

    /**
     * Removing the queued runnable stops a long press from firing after the finger has lifted or
     * left the span.
     */
    protected void cancelLongPress(TextView textView) {
        if (longPressRunnable != null) {
            textView.removeCallbacks(longPressRunnable);
            longPressRunnable = null;
        }
    }

    /**
     * Relies on the tag that highlightSpan set; the view's text must be Spannable for the cast to
     * succeed.
     */
    protected void removeHighlight(TextView textView) {
        if (!highlighted) return;
        highlighted = false;
        Spannable spannable = (Spannable) textView.getText();
        BackgroundColorSpan highlightSpan = (BackgroundColorSpan) textView.getTag(ViewIds.bettermovementmethod_highlight_background_span);
        spannable.removeSpan(highlightSpan);
        Selection.removeSelection(spannable);
    }

    /**
     * Only one pending runnable is tracked at a time; the delay is the platform's long-press
     * timeout.
     */
    protected void postLongPress(TextView textView, LongPressRunnable.LongPressCallback callback) {
        longPressRunnable = new LongPressRunnable();
        longPressRunnable.setCallback(callback);
        textView.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        // Turns off auto-linking once per newly seen view, comparing views by hashCode.
        if (this.lastTouchedViewHash != textView.hashCode()) {
            this.lastTouchedViewHash = textView.hashCode();
            textView.setAutoLinkMask(0);
        }

        // Find the ClickableSpan currently below the finger
        ClickableSpan currentSpan = findClickableSpan(textView, spannable, event);

        // Only ACTION_DOWN records the pressed span; later events compare against it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) this.pressedSpan = currentSpan;

        // Indicates whether a press interaction is ongoing or not
        boolean inbounds = this.pressedSpan != null;

        // The return value tells the view whether the event was consumed. For DOWN, MOVE and UP it
        // is true only when the gesture started on a span.
        switch (event.getAction()) {
            // Touch just started
            case MotionEvent.ACTION_DOWN:
                if (currentSpan != null) {
                    highlightSpan(textView, currentSpan, spannable);
                }
                // The long press is scheduled only when a long-click listener is set; without one,
                // a long hold simply ends as a click on UP.
                if (inbounds && this.longClickListener != null) {
                    postLongPress(textView, () -> startLongPress(textView, currentSpan));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the pressed span, or moving onto another span, cancels the pending long
                // press, but the gesture stays consumed.
                if (currentSpan != this.pressedSpan) cancelLongPress(textView);
                // After a long press has fired, the highlight is already removed and further moves
                // do not restore it.
                if (!this.longPressTriggered) {
                    if (currentSpan != null) highlightSpan(textView, currentSpan, spannable);
                    else removeHighlight(textView);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A click needs three things: no prior long press, a press that began on a span,
                // and the finger still on that same span. For example, DOWN on link A then UP on
                // link B dispatches nothing.
                if (!this.longPressTriggered && inbounds && currentSpan == this.pressedSpan) {
                    dispatchClick(textView, currentSpan);
                }
                clearPendingTouch(textView);
                break;
            // A cancelled gesture drops all state and reports the event as not handled.
            case MotionEvent.ACTION_CANCEL:
                clearPendingTouch(textView);
                return false;
            // Any other action leaves state unchanged and is not consumed.
            default:
                return false;
        }

        return inbounds;
    }

    /**
     * Pairs a span with the string passed to the listeners: the URL for a URLSpan, otherwise the
     * text the span covers. For example, a ClickableSpan over "Terms" yields "Terms".
     */
    protected static class ClickedSpan {
        private final ClickableSpan span;
        private final String url;

        protected ClickedSpan(ClickableSpan span, String url) {
            this.span = span;
            this.url = url;
        }

        protected static ClickedSpan of(TextView textView, ClickableSpan clickableSpan) {
            Spanned text = (Spanned) textView.getText();
            String url;
            if (clickableSpan instanceof URLSpan) {
                url = ((URLSpan) clickableSpan).getURL();
            } else {
                url = text.subSequence(text.getSpanStart(clickableSpan), text.getSpanEnd(clickableSpan)).toString();
            }
            return new ClickedSpan(clickableSpan, url);
        }

        protected ClickableSpan getSpan() {
            return span;
        }

        protected String getUrl() {
            return url;
        }
    }

    /**
     * Posted to the view with a delay; run() forwards to the callback that postLongPress sets
     * before posting.
     */
    protected static final class LongPressRunnable implements Runnable {

        private LongPressCallback callback;

        protected interface LongPressCallback {
            void onLongPress();
        }

        public void setCallback(LongPressCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            this.callback.onLongPress();
        }
    }

    public interface LinkLongClickListener {

        /**
         * This method is called on long clicks on links
         *
         * @param textView the {@link TextView} the long click happened on
         * @param url      the url of the target of the link, or the text of the span
         * @return true in case your code handled the long click,
         * false to let the span handle it as a click.
         */
        boolean onLinkLongClick(TextView textView, String url);
    }

    public interface LinkClickListener {

        /**
         * This method is called on link clicks
         *
         * @param textView the {@link TextView} the click happened on
         * @param url      the url of the target of the link, or the text of the span
         * @return true in case your code handled the click, false to let the span handle the click.
         */
        boolean onLinkClick(TextView textView, String url);
    }
}
