/*
 * Supplies what JourneyItemView needs before bind: the constructor obtains the SearchManager and
 * StorageManager instances, and the first onFinishInflate inflates the journey_item layout and
 * assigns every child view field through onViewChanged. Use build, or XML inflation, to get an
 * instance; fields are null until inflation has run. The notifier swap in init_ lets this view
 * register itself as listener of its own notifier, which inflation then triggers.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JourneyItemView_ extends JourneyItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public JourneyItemView_(Context context) {
        super(context);
        init_();
    }

    public JourneyItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static JourneyItemView build(Context context) {
        JourneyItemView_ instance = new JourneyItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static JourneyItemView build(Context context, AttributeSet attrs) {
        JourneyItemView_ instance = new JourneyItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Install this view's notifier while registering and injecting, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to whichever notifier is current, here this view's own one, so
        // notifyViewChanged after inflation reaches onViewChanged on this view.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set in the constructor, so both are in place before any bind call.
        searchManager = SearchManager_.getInstance_(getContext());
        storage = StorageManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating twice when build has already called this and the framework
        // calls it again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating before notifying matters: onViewChanged looks up the children, which exist
            // only after this line.
            inflate(getContext(), R.layout.journey_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        vehicleIconLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.vehicle_icon_layout));
        timeDeparture = ((TextView) hasViews.internalFindViewById(R.id.time_departure));
        timeArrival = ((TextView) hasViews.internalFindViewById(R.id.time_arrival));
        dashedLine = ((ImageView) hasViews.internalFindViewById(R.id.dashed_line));
        duration = ((TextView) hasViews.internalFindViewById(R.id.duration));
        priceView = ((TextView) hasViews.internalFindViewById(R.id.price));
        co2View = ((TextView) hasViews.internalFindViewById(R.id.co2));
        departureDayView = ((TextView) hasViews.internalFindViewById(R.id.day_departure));
        arrivalDayView = ((TextView) hasViews.internalFindViewById(R.id.day_arrival));
        departureDelayView = ((TextView) hasViews.internalFindViewById(R.id.delay_departure));
        arrivalDelayView = ((TextView) hasViews.internalFindViewById(R.id.delay_arrival));
        trafficDelayView = ((TextView) hasViews.internalFindViewById(R.id.traffic_delay));
        journeyCancelledView = hasViews.internalFindViewById(R.id.journey_cancelled);
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast returns whatever type the caller assigns to, so a wrong type fails at
        // the caller's cast site.
        return (T) findViewById(id);
    }

}
