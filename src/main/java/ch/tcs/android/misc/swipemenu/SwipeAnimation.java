/*
 * Resizes a view's height, or its width when built as horizontal, from a start size to an end size
 * by rewriting its layout params on each frame, and reports a progress fraction to an optional
 * listener. Callers set the bounds, attach the view with its params and set the range before
 * starting it. The custom interpolator reaches the end early, dips back and settles near it.
 */
package ch.tcs.android.misc.swipemenu;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

public class SwipeAnimation extends Animation
{
    public interface AnimationProgressListener
    {
        void onProgress(float progress);
    }

    /**
     * Interpolates in three quadratic parts that reach the end and then bounce back slightly
     */
    private class SwipeInterpolator implements Interpolator
    {
        @Override
        public float getInterpolation(float currentInterpolation)
        {
            // The breakpoints let neighbouring parts meet at 1: startCurve gives about 1.0 at
            // 0.46667, and middleCurve gives 1.0 both there and at 0.73333.
            if (currentInterpolation < 0.46667F)
            {
                return startCurve(currentInterpolation);
            }

            if (currentInterpolation < 0.73333F)
            {
                return middleCurve(currentInterpolation);
            }

            return endCurve(currentInterpolation);
        }

        /**
         * Lowest near input 0.864 at about 0.991, and about 1.003 at input 1.
         */
        private float endCurve(final float currentInterpolation)
        {
            return (0.625F * currentInterpolation) * currentInterpolation
                    - (1.08F * currentInterpolation)
                    + 1.458F;
        }

        /**
         * Lowest at input 0.6, where it returns about 0.956, so the size backs off by roughly 4.4%
         * of the range before returning.
         */
        private float middleCurve(final float currentInterpolation)
        {
            return (2.5F * currentInterpolation) * currentInterpolation - (3F * currentInterpolation) + 1.85556F;
        }

        private float startCurve(final float currentInterpolation)
        {
            return (4.592F * currentInterpolation) * currentInterpolation;
        }
    }

    private AnimationProgressListener listener;
    private ViewGroup.LayoutParams layoutParams;
    private View view;
    private int startValue;
    private int endValue;
    private boolean horizontal;
    private int minimum;
    private int maximum;

    public SwipeAnimation(AnimationProgressListener listener, boolean horizontal)
    {
        this.listener = listener;
        this.horizontal = horizontal;

        setInterpolator(new SwipeInterpolator());
    }

    public void attachView(View view, ViewGroup.LayoutParams layoutParams)
    {
        this.view = view;
        this.layoutParams = layoutParams;
    }

    public void setBounds(int minimum, int maximum)
    {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public void setRange(int startValue, int endValue)
    {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        // view and layoutParams must be attached before the first frame, since both are
        // dereferenced here. Comparing endValue to maximum picks the direction: equal means grow,
        // otherwise shrink by the absolute distance.
        if (!horizontal)
        {
            if (endValue == maximum)
            {
                // For start 100, end 300 and interpolated time 0.5, the height becomes 100 + 200 ×
                // 0.5 = 200; a time of exactly 1 snaps to endValue.
                layoutParams.height = (interpolatedTime == 1) ? endValue : startValue + (int) (Math.abs(endValue - startValue) * interpolatedTime);
            }
            else
            {
                layoutParams.height = startValue - (int) (Math.abs(endValue - startValue) * interpolatedTime);
            }
            view.setLayoutParams(layoutParams);

            if (listener != null)
            {
                // For height 200, minimum 100 and maximum 300, this reports (200 - 100) / 300 ≈
                // 0.333.
                listener.onProgress(((float) layoutParams.height - minimum) / maximum);
            }
        }
        else
        {
            if (endValue == maximum)
            {
                layoutParams.width = (interpolatedTime == 1) ? endValue : startValue + (int) (Math.abs(endValue - startValue) * interpolatedTime);
            }
            else
            {
                layoutParams.width = startValue - (int) (Math.abs(endValue - startValue) * interpolatedTime);
            }
            view.setLayoutParams(layoutParams);

            if (listener != null)
            {
                listener.onProgress(((float) layoutParams.width - minimum) / maximum);
            }
        }

        view.requestLayout();
    }


    @Override
    public boolean willChangeBounds()
    {
        return true;
    }
}
