/*
 * Adds AndroidAnnotations wiring to JourneyDetailsFragmentContent and to its segment and leg list
 * pieces. In onCreate, the fragment makes its own OnViewChangedNotifier current, injects the
 * service singletons, and then restores the previous notifier. onCreateView stores the root view.
 * onViewCreated then fires the notifier, so onViewChanged binds child views, attaches click
 * handlers and finally calls afterViews. createCarSearch and requestOnDemandTrip run their
 * superclass bodies on BackgroundExecutor, while updateUI hands its body to the UI thread. The
 * nested item views follow the same pattern: they inflate their layout once in onFinishInflate and
 * bind their children through their own notifier.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.CommonService_;
import com.bratatix.sdk.utils.services.FavoriteManager_;
import com.bratatix.sdk.utils.services.LogManager_;
import com.bratatix.sdk.utils.services.POIManager_;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class JourneyDetailsFragmentContent_ extends JourneyDetailsFragmentContent implements HasViews, OnViewChangedListener {

    /**
     * Becomes the current notifier only during onCreate, so the registerOnViewChangedListener call
     * in init_ attaches this fragment to its own notifier and not to another component's.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. While it is null (before onCreateView, or after onDestroyView),
     * internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * Per-instance objects keyed by their class, read and written only through getBean and
     * putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Must run while onViewChangedNotifier_ is current and after the fragment is attached, because
     * every manager is looked up with getActivity(). SegmentAdapter_ also receives this fragment
     * as its root.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchManager = SearchManager_.getInstance_(getActivity());
        logManager = LogManager_.getInstance_(getActivity());
        favoriteManager = FavoriteManager_.getInstance_(getActivity());
        commonService = CommonService_.getInstance_(getActivity());
        api = APIManager_.getInstance_(getActivity());
        displayNotifications = DisplayNotifications_.getInstance_(getActivity());
        segmentAdapter = SegmentAdapter_.getInstance_(getActivity(), this);
        storage = StorageManager_.getInstance_(getActivity());
        poiManager = POIManager_.getInstance_(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onJourneyRegistered();
                break;
            case 2:
                onJourneyUnregistered();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. It is put back after
        // super.onCreate so that components created later register with their own notifiers. init_
        // runs before super.onCreate, so the injected fields are already set when the superclass's
        // onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view. Only when it returns null is
        // journey_details_fragment inflated, unattached, because the fragment manager adds the
        // returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.journey_details_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the root and every bound view after the superclass has torn down, so the fragment
        // holds no views from the destroyed hierarchy. The next onViewCreated binds them again.
        super.onDestroyView();
        contentView_ = null;
        journeyDateView = null;
        journeyDepartureView = null;
        startButton = null;
        segmentsView = null;
        segmentListRecyclerView = null;
        mapView = null;
        toggleJourneyMapIcon = null;
        toggleJourneyMap = null;
        deeplinkBtn = null;
        journeyMap = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        journeyDateView = hasViews.internalFindViewById(R.id.journey_date);
        journeyDepartureView = hasViews.internalFindViewById(R.id.journey_departure);
        startButton = hasViews.internalFindViewById(R.id.start_button);
        segmentsView = hasViews.internalFindViewById(R.id.segments);
        segmentListRecyclerView = hasViews.internalFindViewById(R.id.segment_list_recycler_view);
        mapView = hasViews.internalFindViewById(R.id.mapView);
        toggleJourneyMapIcon = hasViews.internalFindViewById(R.id.toggle_journey_map_icon);
        toggleJourneyMap = hasViews.internalFindViewById(R.id.toggle_journey_map_layout);
        deeplinkBtn = hasViews.internalFindViewById(R.id.deeplink_button);
        journeyMap = hasViews.internalFindViewById(R.id.journey_map_layout);
        {
            // Looks the id up again for the listener. If the layout lacks the button, it simply
            // gets no click handler instead of failing.
            View view = hasViews.internalFindViewById(R.id.start_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        JourneyDetailsFragmentContent_.this.onStartBtnClick();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.toggle_journey_map_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        JourneyDetailsFragmentContent_.this.onToggleMap();
                    }
                });
            }
        }
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs first, and then the notifier is triggered. contentView_ is already
        // set by onCreateView at this point, so internalFindViewById can reach the children.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The builder collects arguments, and build creates this subclass so that injection and view
     * binding take place.
     */
    public static JourneyDetailsFragmentContent_.FragmentBuilder_ builder() {
        return new JourneyDetailsFragmentContent_.FragmentBuilder_();
    }

    @Override
    void createCarSearch() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    JourneyDetailsFragmentContent_.super.createCarSearch();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    void requestOnDemandTrip(final JourneySegment segment) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    JourneyDetailsFragmentContent_.super.requestOnDemandTrip(segment);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void updateUI(final Object resetMap) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                JourneyDetailsFragmentContent_.super.updateUI(resetMap);
            }
        }

                , 0);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<JourneyDetailsFragmentContent_.FragmentBuilder_, JourneyDetailsFragmentContent> {

        @Override
        public JourneyDetailsFragmentContent build() {
            JourneyDetailsFragmentContent_ fragment_ = new JourneyDetailsFragmentContent_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Adapter whose inherited context field is filled by init_, called from both constructors and
     * from rebind. The root fragment passed in is kept in rootFragment_.
     */
    public static final class SegmentAdapter_
            extends SegmentAdapter {

        private Context context_;
        private Object rootFragment_;

        private SegmentAdapter_(Context context) {
            context_ = context;
            init_();
        }

        public static SegmentAdapter_ getInstance_(Context context) {
            return new SegmentAdapter_(context);
        }

        /**
         * Swaps in a new context and copies it to the superclass field.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        private SegmentAdapter_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        public static SegmentAdapter_ getInstance_(Context context, Object rootFragment) {
            return new SegmentAdapter_(context, rootFragment);
        }

        /**
         * Runs at the end of every constructor and of rebind, so the superclass always sees the
         * latest context_.
         */
        private void init_() {
            context = context_;
        }
    }

    /**
     * Item view built in code rather than from XML. build calls onFinishInflate by hand so that
     * the layout is inflated and the views are bound.
     */
    public static final class SegmentItemView_
            extends SegmentItemView
            implements HasViews, OnViewChangedListener {

        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
        /**
         * Ensures segment_list_item is inflated only once, even if onFinishInflate runs a second
         * time.
         */
        private boolean alreadyInflated_ = false;

        public SegmentItemView_(Context context) {
            super(context);
            init_();
        }

        public static SegmentItemView build(Context context) {
            JourneyDetailsFragmentContent_.SegmentItemView_ instance = new JourneyDetailsFragmentContent_.SegmentItemView_(context);
            instance.onFinishInflate();
            return instance;
        }

        private void init_() {
            // Makes this view's notifier current while registering and injecting, then restores
            // the previous one. legAdapter is created with a null root fragment.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            legAdapter = LegAdapter_.getInstance_(getContext(), null);
            logManager = LogManager_.getInstance_(getContext());
            searchManager = SearchManager_.getInstance_(getContext());
            commonService = CommonService_.getInstance_(getContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public void onFinishInflate() {
            // Inflates into this view itself, then fires the notifier, so onViewChanged binds the
            // children before the superclass's onFinishInflate runs.
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                LinearLayout.inflate(getContext(), R.layout.segment_list_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            legListRecyclerView = hasViews.internalFindViewById(R.id.leg_list_recycler_view);
            noLegSegmentView = hasViews.internalFindViewById(R.id.no_leg_segment);
            parkingSegment = hasViews.internalFindViewById(R.id.parking_segment);
            parkingText = ((TextView) hasViews.internalFindViewById(R.id.parking_text));
            parkingActionView = hasViews.internalFindViewById(R.id.parking_action);
            checkingTraffic = ((LinearLayout) hasViews.internalFindViewById(R.id.checking_traffic));
            refreshBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.refresh_btn));
            carIncidentBtn = ((Button) hasViews.internalFindViewById(R.id.car_incidents_btn));
            carDetailBtn = ((Button) hasViews.internalFindViewById(R.id.car_details_btn));
            View view = hasViews.internalFindViewById(R.id.car_details_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JourneyDetailsFragmentContent_.SegmentItemView_.this.onCarDetailsBtnClicked(view);
                    }
                });
            }
            view = hasViews.internalFindViewById(R.id.car_incidents_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JourneyDetailsFragmentContent_.SegmentItemView_.this.onCarIncidentsBtnClicked(view);
                    }
                });
            }
            view = hasViews.internalFindViewById(R.id.refresh_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JourneyDetailsFragmentContent_.SegmentItemView_.this.onRefreshBtnClicked();
                    }
                });
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends View> T internalFindViewById(int id) {
            // Searches this view's own hierarchy, which exists from construction on, so no root
            // check is needed.
            return ((T) findViewById(id));
        }

        @Override
        public void updateUI(final Object resetMap) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    JourneyDetailsFragmentContent_.SegmentItemView_.super.updateUI(resetMap);
                }
            }

                    , 0);
        }
    }

    /**
     * Mirrors SegmentAdapter_: init_ copies context_ into the inherited context field.
     */
    public static final class LegAdapter_
            extends LegAdapter {

        private Context context_;
        private Object rootFragment_;

        private LegAdapter_(Context context) {
            context_ = context;
            init_();
        }

        public static LegAdapter_ getInstance_(Context context) {
            return new LegAdapter_(context);
        }

        /**
         * Replaces the context and re-runs init_ so the superclass sees it.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        private LegAdapter_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        public static LegAdapter_ getInstance_(Context context, Object rootFragment) {
            return new LegAdapter_(context, rootFragment);
        }

        private void init_() {
            context = context_;
        }
    }

    /**
     * Leg row view with no injected services. It only inflates leg_list_item once and binds its
     * children.
     */
    public static final class LegItemView_
            extends LegItemView
            implements HasViews, OnViewChangedListener {

        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
        private boolean alreadyInflated_ = false;

        public LegItemView_(Context context) {
            super(context);
            init_();
        }

        public static LegItemView build(Context context) {
            JourneyDetailsFragmentContent_.LegItemView_ instance = new JourneyDetailsFragmentContent_.LegItemView_(context);
            instance.onFinishInflate();
            return instance;
        }

        private void init_() {
            // Swaps the notifier just long enough to register this view as its listener.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public void onFinishInflate() {
            // Flag-guarded inflation, then notification, then the superclass's onFinishInflate.
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                LinearLayout.inflate(getContext(), R.layout.leg_list_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            legDepartureLayout = hasViews.internalFindViewById(R.id.leg_departure_layout);
            legArrivalLayout = hasViews.internalFindViewById(R.id.leg_arrival_layout);
            legDetailsLayout = hasViews.internalFindViewById(R.id.leg_details_layout);
            departureTimeView = hasViews.internalFindViewById(R.id.leg_departure_time);
            arrivalTimeView = hasViews.internalFindViewById(R.id.leg_arrival_time);
            departureDayView = hasViews.internalFindViewById(R.id.leg_departure_day);
            arrivalDayView = hasViews.internalFindViewById(R.id.leg_arrival_day);
            legDepartureDelayView = hasViews.internalFindViewById(R.id.leg_departure_delay);
            legArrivalDelayView = hasViews.internalFindViewById(R.id.leg_arrival_delay);
            legDepartureIcon = hasViews.internalFindViewById(R.id.leg_departure_icon);
            legArrivalIcon = hasViews.internalFindViewById(R.id.leg_arrival_icon);
            legDestinationIcon = hasViews.internalFindViewById(R.id.leg_destination_icon);
            fromView = hasViews.internalFindViewById(R.id.leg_from);
            toView = hasViews.internalFindViewById(R.id.leg_to);
            legDeparturePlatform = hasViews.internalFindViewById(R.id.leg_departure_platform);
            legArrivalPlatform = hasViews.internalFindViewById(R.id.leg_arrival_platform);
            vehicleLine = hasViews.internalFindViewById(R.id.vehicle_line);
            vehicleDescView = hasViews.internalFindViewById(R.id.leg_vehicle_desc);
            vehicleView = hasViews.internalFindViewById(R.id.vehicle_icon);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends View> T internalFindViewById(int id) {
            return ((T) findViewById(id));
        }
    }

}
