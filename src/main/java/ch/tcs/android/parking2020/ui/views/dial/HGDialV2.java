/*
 * A rotary view turned by touch. onTouchEvent turns each touch point into an angle in turns, adds
 * the shortest step since the last point to fullTextureAngle, clamps it to the setRange limits
 * when asked, and redraws. onDraw then rotates the drawable by that total. While a finger is down
 * the parent is told not to intercept, so a scrolling container cannot take over the turn.
 * Listeners get the accumulated value at press, on every move, and at release or cancel.
 */
package ch.tcs.android.parking2020.ui.views.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A dial turned by dragging around its centre: it draws its drawable rotated by the angle turned,
 * keeps the rotation accumulated over several turns (fullTextureAngle, in turns) and reports
 * press, move and release to its listener with that rotation.
 */
public class HGDialV2 extends View {

    public interface DialListener {
        void onDialPressed(DialInfo dialInfo);

        void onDialMoved(DialInfo dialInfo);

        void onDialReleased(DialInfo dialInfo);
    }

    private Drawable drawable;
    private DialListener listener;
    /**
     * Not bounded unless clamped: two and a half clockwise turns give 2.5, and turning back below
     * the start goes negative.
     */
    private double fullTextureAngle;
    /**
     * In turns between -0.5 and 0.5, the range touchAngle returns.
     */
    private double lastTouchAngle;
    /**
     * With these defaults the dial has no effective limit until setRange is called.
     */
    private double minTurns = -Double.MAX_VALUE;
    private double maxTurns = Double.MAX_VALUE;
    private boolean clampToRange;

    public HGDialV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HGDialV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidate();
    }

    public void setListener(DialListener listener) {
        this.listener = listener;
    }

    /**
     * The range of the rotation, in turns; with clamp the dial stops at its ends instead of turning
     * past them.
     */
    public void setRange(double min, double max, boolean clamp) {
        // The current value is not clamped here; new limits take effect on the next move.
        minTurns = min;
        maxTurns = max;
        clampToRange = clamp;
    }

    /** The rotation turned so far, in turns. */
    public double getFullTextureAngle() {
        return fullTextureAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null) return;
        canvas.save();
        // Turns are converted to degrees about the view's centre, so 0.25 turns rotate the
        // drawable by 90 degrees.
        canvas.rotate((float) (fullTextureAngle * 360.0), getWidth() / 2f, getHeight() / 2f);
        // Bounds are set on every draw, so the drawable fills the view after any resize.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    /** The angle of the touch point around the centre, in turns (0 at the top, clockwise). */
    private double touchAngle(MotionEvent event) {
        double dx = event.getX() - getWidth() / 2.0;
        double dy = event.getY() - getHeight() / 2.0;
        // Screen y points down, so atan2(dx, -dy) is 0 straight above the centre and grows
        // clockwise. A touch to the right gives π/2, which is 0.25 turns, and a touch straight
        // below gives 0.5 or -0.5.
        return Math.atan2(dx, -dy) / (2 * Math.PI);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchAngle = touchAngle(event);
                // Keeps scrolling parents from taking the gesture while the dial turns.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A press reports the value without changing it, and the first move measures from
                // this point.
                if (listener != null) listener.onDialPressed(new DialInfo(fullTextureAngle));
                return true;
            case MotionEvent.ACTION_MOVE: {
                double angle = touchAngle(event);
                double delta = angle - lastTouchAngle;
                // Crossing the top from one side to the other jumps by a whole turn.
                if (delta > 0.5) delta -= 1;
                // For example, moving clockwise past the bottom from 0.45 to -0.45 gives a raw
                // delta of -0.9, which becomes +0.1.
                if (delta < -0.5) delta += 1;
                // Updated even when the value is clamped, so turning back from a limit responds at
                // once instead of first unwinding the overshoot.
                lastTouchAngle = angle;
                fullTextureAngle += delta;
                // With a range of 0 to 2, a value of 2.05 is held at 2.
                if (clampToRange) fullTextureAngle = Math.max(minTurns, Math.min(maxTurns, fullTextureAngle));
                invalidate();
                if (listener != null) listener.onDialMoved(new DialInfo(fullTextureAngle));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like release, so the parent is never left unable to intercept.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onDialReleased(new DialInfo(fullTextureAngle));
                return true;
            default:
                // Other actions, such as extra pointers, go to the default View handling.
                return super.onTouchEvent(event);
        }
    }
}
