/*
 * Inflates the return-trip layout into this view once and exposes child lookup to the annotations
 * library through HasViews. Instances come from build, which triggers inflation directly, or from
 * XML, where the framework calls onFinishInflate.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratatix.sdk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JourneyItemViewReturnTrip_ extends JourneyItemViewReturnTrip implements HasViews {

    /**
     * Stops a second inflation when onFinishInflate runs both from build and again from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public JourneyItemViewReturnTrip_(Context context) {
        super(context);
        init_();
    }

    public JourneyItemViewReturnTrip_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code is not inflated from XML, so onFinishInflate is called here to
     * inflate the children before the instance is returned.
     */
    public static JourneyItemViewReturnTrip build(Context context) {
        JourneyItemViewReturnTrip_ instance = new JourneyItemViewReturnTrip_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static JourneyItemViewReturnTrip build(Context context, AttributeSet attrs) {
        JourneyItemViewReturnTrip_ instance = new JourneyItemViewReturnTrip_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Nothing is registered between the two swaps, so the previous notifier is restored unchanged.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children under this view, which lets bind
            // find journey_outbound and journey_inbound.
            inflate(getContext(), R.layout.journey_item_return_trip, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Called on every invocation, not only the first.
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
