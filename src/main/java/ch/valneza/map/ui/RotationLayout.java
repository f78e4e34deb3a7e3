/*
 * Draws its children rotated by a whole number of quarter turns, and swaps measured width and
 * height for odd turn counts so the parent lays out the rotated footprint. setViewRotation stores
 * the turn count used by both drawing and measuring.
 */
package ch.valneza.map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that supports rotating the contents at steps of 90 degrees.
 */
public class RotationLayout extends FrameLayout {
    private int quarterTurns;

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewRotation(int i) {
        // Adding 360 maps -90 to 270, giving 3 turns; inputs are floored to a quarter, so 45 gives
        // 0 and 450 gives 1.
        quarterTurns = ((i + 360) % 360) / 90;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (quarterTurns == 0) {
            super.dispatchDraw(canvas);

        } else if (quarterTurns == 1) {
            // The canvas is moved and rotated before the superclass draws the children, so every
            // child is painted in the rotated frame.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90, getWidth() / 2.0F, 0);
            canvas.translate((float)getHeight() / 2, (float)getWidth() / 2);
            super.dispatchDraw(canvas);

        } else if (quarterTurns == 2) {
            canvas.rotate(180, getWidth() / 2.0F, getHeight() / 2.0F);
            super.dispatchDraw(canvas);

        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(270, getWidth() / 2.0F, 0);
            canvas.translate((float)getHeight() / 2, -(float)getWidth() / 2);
            super.dispatchDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int width, int height) {
        // Swaps the measured size for quarter and three-quarter turns so the parent reserves the
        // rotated footprint. Children are measured with the swapped specs.
        if (quarterTurns == 1 || quarterTurns == 3) {
            super.onMeasure(height, width);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(width, height);
        }
    }

    public RotationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
