/*
 * Stand-in for swipe-reveal-layout's SwipeRevealLayout (com.chauthai.swipereveallayout), not served by a
 * registry: a list row whose top (last) child slides sideways to reveal the child under it. Only what the
 * journey planner SDK calls: open, close, lock, and a swipe listener.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private SwipeListener swipeListener;
    private boolean lockDrag;
    private boolean opened;
    private float downX;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return opened;
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /**
     * The animation flag is ignored and the row jumps open at once, and onSlide only ever hears 1
     * or 0; the library slides the row when the flag is true and reports the offsets in between.
     */
    public void open(boolean animation) {
        View main = mainView();
        View secondary = secondaryView();
        if (main == null || secondary == null) return;
        main.setTranslationX(-secondary.getWidth());
        opened = true;
        if (swipeListener != null) {
            swipeListener.onSlide(this, 1f);
            swipeListener.onOpened(this);
        }
    }

    /**
     * As with open, the flag is ignored and the row snaps shut.
     */
    public void close(boolean animation) {
        View main = mainView();
        if (main == null) return;
        main.setTranslationX(0);
        opened = false;
        if (swipeListener != null) {
            swipeListener.onSlide(this, 0f);
            swipeListener.onClosed(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (dx < -24) open(true);
            else if (dx > 24) close(true);
        }
        return true;
    }
}
