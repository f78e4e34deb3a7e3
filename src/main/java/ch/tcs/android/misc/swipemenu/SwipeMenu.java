package ch.tcs.android.misc.swipemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.VelocityTrackerCompat;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.valneZa.tcs.R;

/**
 * LinearLayout that the user resizes by dragging or tapping, along one axis, between minimumHeight
 * and maximumHeight. Horizontal directions use the same two bounds for the width.
 */
public class SwipeMenu extends LinearLayout implements View.OnTouchListener
{
    public interface ProgressListener
    {
        void onProgress(float progress);
    }

    /**
     * Used to tell listening objects that this view has been interacted with and when its animation ends
     */
    public interface SwipeListener
    {
        /**
         * The swipe menu has been interacted with
         */
        void onInteract();

        /**
         * Called when the height animation has finished
         *
         * @param atMinimumHeight true if the menu ended at its minimum height
         */
        void onComplete(boolean atMinimumHeight);
    }

    /**
     * These values match attribute index 2. Values below LEFT_TO_RIGHT are vertical; the checks "<
     * LEFT_TO_RIGHT" and ">= LEFT_TO_RIGHT" depend on this order.
     */
    private static final int TOP_TO_BOTTOM = 0;
    private static final int BOTTOM_TO_TOP = 1;
    private static final int LEFT_TO_RIGHT = 2;
    private static final int RIGHT_TO_LEFT = 3;

    private final int defaultMinHeight = 100;
    private final int defaultMaxHeight = 300;

    private int maximumHeight;
    private int minimumHeight;

    private android.view.ViewGroup.LayoutParams layoutParams;
    private SwipeMenu swipeView;

    private int downHeight;
    private int downRawY;
    private int downRawX;
    private int downWidth;
    private boolean animating;
    /**
     * Used to check the y position of the touch events so only those near the bottom will be intercepted
     */
    private int collapseAnchorHeight;
    /**
     * Tells if the layout needs to be quickly animated
     */
    private boolean needToQuicklyAnimateLayout;
    /**
     * Used to know when the complete swipe menu animation finishes
     */
    private SwipeListener completeAnimationListener;
    /**
     * The listener notified of the swipe progress of the menu
     */
    private ProgressListener progressListener;
    private VelocityTracker velocityTracker;
    /**
     * Keeps the swipe direction of the menu: 0 top to bottom, 1 bottom to top, 2 left to right, 3 right to left.
     * Directions 0 and 1 change the height, 2 and 3 change the width.
     */
    private int swipeDirection;
    private GestureDetectorCompat gestureDetector;
    private SwipeAnimation swipeAnimation;

    public SwipeMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(context, attrs);
        setupListeners();
    }

    public SwipeMenu(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
        setupListeners();
    }

    /**
     * Toggles the menu between its minimum and maximum height
     */
    private void toggle()
    {
        int duration = 700;

        // Midpoint threshold: with min 100 and max 300 it is 200. A height of 200 or less expands
        // to 300; anything above collapses to 100.
        int middleHeight = (minimumHeight + maximumHeight) / 2;

        ValueAnimator valueAnimator = createHeightAnimator((swipeDirection < LEFT_TO_RIGHT ? layoutParams.height : layoutParams.width) <= middleHeight ? maximumHeight : minimumHeight, duration);

        // Set before start and cleared in onAnimationEnd. While set, a top-to-bottom release uses
        // SwipeAnimation instead of a second ValueAnimator.
        animating = true;

        valueAnimator.start();
    }

    /**
     * Intercept the touches if from the bottom of the menu so the other items of the view can still be clicked
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Intercepts only touches within collapseAnchorHeight of the bottom edge given by
        // layoutParams.height. With height 300 and anchor 50, y above 250 is intercepted. With the
        // default anchor of 0, only touches below the bottom edge qualify.
        int height = (int) ev.getY();

        return layoutParams.height - height < collapseAnchorHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev)
    {
        // Every event reaches the gesture detector first, so a single tap toggles the menu and its
        // release skips the snap handling below.
        final boolean tapped = gestureDetector.onTouchEvent(ev);

        // layoutParams is assigned after the first global layout. Until then, events are passed on
        // unhandled.
        if (layoutParams == null) return false;

        final int pIndex = ev.getActionIndex();
        // Velocity is read for the pointer of this event.
        final int pId = ev.getPointerId(pIndex);
        final int mRawX = (int) ev.getRawX();
        final int mRawY = (int) ev.getRawY();

        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            {
                // Clears the down state so the next gesture starts from a fresh ACTION_DOWN.
                downRawX = downRawY = 0;
                downHeight = downWidth = 0;

                if (tapped) break;

                if (velocityTracker == null) return true;

                // Units of 1000 give velocities in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                // The midpoint is used as the snap threshold for widths too.
                int currentMaxHeight = (minimumHeight + maximumHeight) / 2;
                float yVelocity;
                float xVelocity;
                int finalSize;
                int finalSwipeDuration;
                switch (swipeDirection)
                {
                    case BOTTOM_TO_TOP:
                        yVelocity = VelocityTrackerCompat.getYVelocity(velocityTracker, pId);

                        finalSize = layoutParams.height > currentMaxHeight ? maximumHeight : minimumHeight;
                        // Default duration is the distance in dp, taken as milliseconds. For
                        // example, 150 px at density 3 gives 50 ms, which the 200 ms floor below
                        // then raises.
                        finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.height) / getResources().getDisplayMetrics().density);

                        // A fling faster than 1000 px/s replaces the position-based target.
                        // Velocity becomes px per ms, so 200 px at 2000 px/s takes 100 ms. The
                        // distance is measured to the target chosen above, before finalSize is
                        // overwritten.
                        if (yVelocity < -1000)
                        {
                            yVelocity = Math.abs(yVelocity) / 1000;
                            finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.height) / yVelocity);
                            finalSize = maximumHeight;
                        }
                        else if (yVelocity > 1000)
                        {
                            yVelocity = (yVelocity / 1000);

                            finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.height) / yVelocity);
                            finalSize = minimumHeight;
                        }
                        break;
                    // Rightward (positive) flings expand here. For RIGHT_TO_LEFT, leftward flings
                    // expand; for TOP_TO_BOTTOM, downward flings expand.
                    case LEFT_TO_RIGHT:
                        xVelocity = VelocityTrackerCompat.getXVelocity(velocityTracker, pId);

                        finalSize = layoutParams.width > currentMaxHeight ? maximumHeight : minimumHeight;
                        finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.width) / getResources().getDisplayMetrics().density);

                        if (xVelocity < -1000)
                        {
                            xVelocity = Math.abs(xVelocity) / 1000;
                            finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.width) / xVelocity);
                            finalSize = minimumHeight;
                        }
                        else if (xVelocity > 1000)
                        {
                            xVelocity = (xVelocity / 1000);

                            finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.width) / xVelocity);
                            finalSize = maximumHeight;
                        }
                        break;
                    case RIGHT_TO_LEFT:
                        xVelocity = VelocityTrackerCompat.getXVelocity(velocityTracker, pId);

                        finalSize = layoutParams.width > currentMaxHeight ? maximumHeight : minimumHeight;
                        finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.width) / getResources().getDisplayMetrics().density);

                        if (xVelocity < -1000)
                        {
                            xVelocity = Math.abs(xVelocity) / 1000;
                            finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.width) / xVelocity);
                            finalSize = maximumHeight;
                        }
                        else if (xVelocity > 1000)
                        {
                            xVelocity = (xVelocity / 1000);

                            finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.width) / xVelocity);
                            finalSize = minimumHeight;
                        }
                        break;
                    case TOP_TO_BOTTOM:
                    default:
                        yVelocity = VelocityTrackerCompat.getYVelocity(velocityTracker, pId);

                        finalSize = layoutParams.height > currentMaxHeight ? maximumHeight : minimumHeight;
                        finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.height) / getResources().getDisplayMetrics().density);

                        if (yVelocity < -1000)
                        {
                            yVelocity = Math.abs(yVelocity) / 1000;
                            finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.height) / yVelocity);
                            finalSize = minimumHeight;
                        }
                        else if (yVelocity > 1000)
                        {
                            yVelocity = (yVelocity / 1000);

                            finalSwipeDuration = (int) (Math.abs(finalSize - layoutParams.height) / yVelocity);
                            finalSize = maximumHeight;
                        }
                }

                // Floor of 200 ms, so zero-distance or slow releases still animate visibly.
                finalSwipeDuration = Math.max(finalSwipeDuration, 200);

                // Only this path reports onComplete, through createHeightAnimator. SwipeAnimation
                // reports progress only.
                if (swipeDirection == TOP_TO_BOTTOM && !animating)
                {
                    ValueAnimator valueAnimator = createHeightAnimator(finalSize, finalSwipeDuration);
                    valueAnimator.start();
                }
                else
                {
                    // Created once and reused. The horizontal flag is fixed from swipeDirection at
                    // creation.
                    if (swipeAnimation == null)
                    {
                        swipeAnimation = new SwipeAnimation(new SwipeAnimation.AnimationProgressListener()
                        {
                            @Override
                            public void onProgress(float progress)
                            {
                                if (progressListener != null)
                                {
                                    progressListener.onProgress(progress);
                                }
                            }
                        }, swipeDirection >= LEFT_TO_RIGHT);
                    }
                    // Bounds, view and range are refreshed on every release, so changed limits
                    // take effect.
                    swipeAnimation.setBounds(minimumHeight, maximumHeight);
                    swipeAnimation.attachView(swipeView, layoutParams);

                    if (swipeDirection == TOP_TO_BOTTOM || swipeDirection == BOTTOM_TO_TOP)
                    {
                        swipeAnimation.setRange(layoutParams.height, finalSize);
                    }
                    else
                    {
                        swipeAnimation.setRange(layoutParams.width, finalSize);
                    }

                    swipeAnimation.setDuration(finalSwipeDuration);
                    swipeView.startAnimation(swipeAnimation);
                }
                break;
            }
            // Raw screen coordinates are used because the view resizes under the finger, which
            // would shift view-local coordinates.
            case MotionEvent.ACTION_DOWN:
            {
                if (velocityTracker == null) return true;
                velocityTracker.clear();
                velocityTracker.addMovement(ev);

                //save down positions
                downRawX = mRawX;
                downRawY = mRawY;
                downHeight = layoutParams.height;
                downWidth = layoutParams.width;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                if (velocityTracker == null) return true;
                velocityTracker.addMovement(ev);

                switch (swipeDirection)
                {
                    case BOTTOM_TO_TOP:
                        int swipeHeight = downRawY - mRawY;
                        // New size is the size at down plus finger travel. Moves that would leave
                        // [minimum, maximum] are dropped, not clamped. From 280 with max 300, a 30
                        // px drag leaves the size unchanged. If minimum exceeds maximum, no move
                        // is applied.
                        if (downHeight + swipeHeight >= minimumHeight && downHeight + swipeHeight <= maximumHeight)
                        {
                            layoutParams.height = downHeight + swipeHeight;

                            if (progressListener != null)
                            {
                                // Progress is (h - min) / max. With min 100, max 300 and h 200 it
                                // is about 0.33. Its range is 0 to (max - min) / max, not 0 to 1.
                                progressListener.onProgress(((float) layoutParams.height - minimumHeight) / maximumHeight);
                            }

                            swipeView.setLayoutParams(layoutParams);
                        }
                        break;
                    case TOP_TO_BOTTOM:
                    default:
                        swipeHeight = mRawY - downRawY;

                        if (downHeight + swipeHeight >= minimumHeight && downHeight + swipeHeight <= maximumHeight)
                        {
                            // Only the top-to-bottom direction reports onInteract while dragging.
                            if (completeAnimationListener != null)
                            {
                                completeAnimationListener.onInteract();
                            }

                            layoutParams.height = downHeight + swipeHeight;

                            if (progressListener != null)
                            {
                                progressListener.onProgress(((float) layoutParams.height - minimumHeight) / maximumHeight);
                            }

                            swipeView.setLayoutParams(layoutParams);
                        }
                        break;
                    case RIGHT_TO_LEFT:
                        int swipeWidth = downRawX - mRawX;

                        if (downWidth + swipeWidth >= minimumHeight && downWidth + swipeWidth <= maximumHeight)
                        {
                            layoutParams.width = downWidth + swipeWidth;

                            if (progressListener != null)
                            {
                                progressListener.onProgress(((float) layoutParams.width - minimumHeight) / maximumHeight);
                            }

                            swipeView.setLayoutParams(layoutParams);
                        }
                        break;
                    case LEFT_TO_RIGHT:
                        swipeWidth = mRawX - downRawX;

                        if (downWidth + swipeWidth >= minimumHeight && downWidth + swipeWidth <= maximumHeight)
                        {
                            layoutParams.width = downWidth + swipeWidth;

                            if (progressListener != null)
                            {
                                progressListener.onProgress(((float) layoutParams.width - minimumHeight) / maximumHeight);
                            }

                            swipeView.setLayoutParams(layoutParams);
                        }
                        break;
                }
                break;
            }
        }

        // Relayouts the parent after each handled event so siblings follow the new size.
        swipeView.getParent().requestLayout();

        // Consumes every event so the gesture keeps being delivered here.
        return true;
    }

    /**
     * Reads the attributes from the xml assigned to the view
     *
     * @param context the context of the application
     * @param attrs   the attribute set
     */
    private void readAttributes(Context context, AttributeSet attrs)
    {
        // Index 0 is the maximum, 1 the minimum and 2 the direction. The 300 and 100 defaults are
        // raw pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuView, 0, 0);

        try
        {
            maximumHeight = (int) a.getDimension(0, 300);
            minimumHeight = (int) a.getDimension(1, 100);
            swipeDirection = a.getInt(2, 0);
        }
        finally
        {
            a.recycle();
        }
    }

    /**
     * Plays an animation that lets the user know that the swipe menu is available for use
     */
    public void playHintAnimation()
    {
        int startHeight = swipeDirection < LEFT_TO_RIGHT ? layoutParams.height : layoutParams.width;
        // The hint grows by 20 % of the range: (300 - 100) * 20 / 100 = 40 px.
        int toAddPixels = (int) (((float) maximumHeight - minimumHeight) * 20 / 100);

        // Grows over 200 ms after 800 ms, then at 1000 ms runs the inverted interpolator from the
        // same start. Both runs use the start size captured at call time.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                Animation animation = createResizeAnimation(startHeight, toAddPixels);
                animation.setDuration(200);
                animation.setInterpolator(new FastOutSlowInInterpolator());
                swipeView.startAnimation(animation);
            }
        }, 800);

        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                Animation animation = createResizeAnimation(startHeight, toAddPixels);
                animation.setDuration(200);
                animation.setInterpolator(new InvertedInterpolator(new FastOutSlowInInterpolator()));
                swipeView.startAnimation(animation);
            }
        }, 1000);
    }

    /**
     * Creates an animation that grows the swipe view from the start size by the given amount of pixels
     *
     * @return the animation to be played on the swipe view
     */
    private Animation createResizeAnimation(final int startHeight, final int toAddPixels)
    {
        // Writes into the shared layoutParams object that the drag code also mutates.
        Animation animation = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                if (swipeDirection < LEFT_TO_RIGHT)
                {
                    layoutParams.height = (int) (startHeight + (toAddPixels * interpolatedTime));
                }
                else
                {
                    layoutParams.width = (int) (startHeight + (toAddPixels * interpolatedTime));
                }
                swipeView.setLayoutParams(layoutParams);
                swipeView.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        return animation;
    }

    /**
     * Must be called to configure the click listener of the swipe view
     */
    private void setupListeners()
    {
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapUp(MotionEvent event)
            {
                if (completeAnimationListener != null)
                {
                    completeAnimationListener.onInteract();
                }

                SwipeMenu.this.toggle();
                return true;
            }
        });

        // All resizing goes through this reference to the view itself.
        swipeView = this;

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {

                // Removed at once so the capture and hint run on the first layout only. Later
                // layouts reuse the same LayoutParams object.
                swipeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutParams = getLayoutParams();

                if (needToQuicklyAnimateLayout)
                {
                    playHintAnimation();
                }
            }
        });

        setOnTouchListener(this);
    }

    /**
     * Creates the animation responsible for move the menu
     *
     * @param finalHeight the height where the menu should end after the animation
     * @param duration    the duration of the animation
     */
    private ValueAnimator createHeightAnimator(final int finalHeight, int duration)
    {
        // Starts from the current size and animates the height, or the width for horizontal
        // menus.
        ValueAnimator animator = ValueAnimator.ofInt(swipeDirection < LEFT_TO_RIGHT ? layoutParams.height : layoutParams.width, finalHeight);
        ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                int value = (Integer) valueAnimator.getAnimatedValue();
                android.view.ViewGroup.LayoutParams layoutParams = getLayoutParams();

                if (swipeDirection < LEFT_TO_RIGHT) layoutParams.height = value;
                else layoutParams.width = value;
                setLayoutParams(layoutParams);
            }
        };

        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);

                animating = false;

                if (completeAnimationListener != null)
                {
                    // Reports the minimum only when the target equals minimumHeight exactly.
                    completeAnimationListener.onComplete(finalHeight == minimumHeight);
                }
            }
        };

        animator.addUpdateListener(listener);
        animator.addListener(animatorListenerAdapter);
        animator.setDuration(duration);

        return animator;
    }

    /**
     * Returns 1 - f(t). If the wrapped interpolator gives 0.25, this gives 0.75.
     */
    public class InvertedInterpolator implements Interpolator
    {

        private Interpolator interpolator;

        public InvertedInterpolator(Interpolator interpolator)
        {
            this.interpolator = interpolator;
        }

        @Override
        public float getInterpolation(float input)
        {
            return 1 - interpolator.getInterpolation(input);
        }
    }

    /**
     * Changes the maximum height of the swipe menu
     *
     * @param maximumHeight the height of the swipe menu in pixels
     */
    public void setMaximumHeight(int maximumHeight)
    {
        // Pixels. Read at the next gesture or release; not checked against the minimum.
        this.maximumHeight = maximumHeight;
    }

    /**
     * Changes the minimum height of the swipe menu
     *
     * @param minimumHeight the height of the swipe menu in pixels
     */
    @Override
    public void setMinimumHeight(int minimumHeight)
    {
        // Stored only in this field; View's own minimum height is not changed.
        this.minimumHeight = minimumHeight;
    }

    /**
     * Used to tell listening objects that this view has been interacted with and when its animation ends
     *
     * @param completeAnimationListener the listener from where events of the swipe menu will be handled
     */
    public void setCompleteAnimationListener(SwipeListener completeAnimationListener)
    {
        this.completeAnimationListener = completeAnimationListener;
    }

    /**
     * Used to know the distance from the bottom of the view within which the touch events are intercepted
     *
     * @param collapseAnchorHeight the pixels of the swipe view used for the touches to take effect
     */
    public void setCollapseAnchorHeight(int collapseAnchorHeight)
    {
        // Defaults to 0.
        this.collapseAnchorHeight = collapseAnchorHeight;
    }

    /**
     * Must be called to change the state of the menu so when it is laid out it plays a hint telling the user that the animation is available
     *
     * @param needToQuicklyAnimateLayout tells if the layout needs to be quickly animated
     */
    public void setNeedToQuicklyAnimateLayout(boolean needToQuicklyAnimateLayout)
    {
        // Takes effect only if set before the first global layout.
        this.needToQuicklyAnimateLayout = needToQuicklyAnimateLayout;
    }

    public void setCallback(ProgressListener callback)
    {
        this.progressListener = callback;
    }
}
