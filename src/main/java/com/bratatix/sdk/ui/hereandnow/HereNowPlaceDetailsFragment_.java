/*
 * Extends HereNowPlaceDetailsFragment to supply its wiring. It injects the service singletons in
 * onCreate, inflates the place-details layout, binds the view fields and the direction button once
 * the view exists, and then calls afterView. The data-loading methods getPlaceFromLocation,
 * getSchedulesAtStop and createSearch are moved onto a background executor. The methods that
 * change views are posted to the main thread, so background work can report results through
 * updateUI and the update methods without touching views off the main thread. View fields are
 * valid only between onViewCreated and onDestroyView.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.BikeSharing;
import com.bratatix.sdk.models.hereandnow.NextDepartureInfo;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.CommonService_;
import com.bratatix.sdk.utils.services.DirectionService_;
import com.bratatix.sdk.utils.services.POIManager_;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class HereNowPlaceDetailsFragment_ extends HereNowPlaceDetailsFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view kept so internalFindViewById has something to search; it is null before
     * onCreateView and again after onDestroyView.
     */
    private View contentView_;

    /**
     * Notifier owned by this fragment: onCreate installs it while init_ registers the listener,
     * and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance objects keyed by class for getBean and putBean; a key that was never put
     * returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent from the inflated layout, which is why
        // the button listener below is attached only after a null check.
        mapView = (MapView) hasViews.internalFindViewById(R.id.mapView);
        buttonDirection = ((Button) hasViews.internalFindViewById(R.id.button_direction));
        nextDeparturesRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.next_departures_recycler_view));
        loadingSpinner = hasViews.internalFindViewById(R.id.loading_spinner);
        departureDate = ((TextView) hasViews.internalFindViewById(R.id.dep_date));
        departureTime = ((TextView) hasViews.internalFindViewById(R.id.dep_time));
        nextDeparturesView = hasViews.internalFindViewById(R.id.next_departures_layout);
        bikeSharingView = hasViews.internalFindViewById(R.id.bike_sharing_layout);
        if (buttonDirection != null) {
            buttonDirection.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HereNowPlaceDetailsFragment_.this.startSearchToCurrentPlace();
                }

            }
            );
        }
        // Runs after every field above is bound, so afterView can rely on them; because
        // onViewChanged fires from onViewCreated, it runs again each time the view is recreated.
        afterView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration inside init_ attaches
        // this listener to it; the previous notifier is restored afterwards so other components
        // keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection happens before super.onCreate so the managers are already set when the base
        // class's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Each manager comes from its getInstance_ factory with the hosting activity as context, while
     * DirectionService_ is built new for every fragment; getActivity is non-null here because
     * onCreate runs after the fragment is attached.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchManager = SearchManager_.getInstance_(getActivity());
        storageManager = StorageManager_.getInstance_(getActivity());
        poiManager = POIManager_.getInstance_(getActivity());
        api = APIManager_.getInstance_(getActivity());
        nextDepartureAdapter = NextDepartureAdapter_.getInstance_(getActivity(), this);
        displayNotifications = DisplayNotifications_.getInstance_(getActivity());
        commonService = CommonService_.getInstance_(getActivity());
        directionService = new DirectionService_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; the layout resource is inflated only when it
        // returns null. attachToRoot is false because the fragment manager adds the returned view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.herenow_place_details_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, for instance on the back stack, so every view
        // reference is cleared here to release the old hierarchy; internalFindViewById returns
        // null until the next onCreateView.
        super.onDestroyView();
        contentView_ = null;
        mapView = null;
        buttonDirection = null;
        nextDeparturesRecyclerView = null;
        loadingSpinner = null;
        departureDate = null;
        departureTime = null;
        nextDeparturesView = null;
        bikeSharingView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, which binds the view fields and runs afterView now
        // that the view tree exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HereNowPlaceDetailsFragment_.FragmentBuilder_ builder() {
        return new HereNowPlaceDetailsFragment_.FragmentBuilder_();
    }

    /**
     * The cast is unchecked; it holds as long as values only enter through putBean, whose
     * signature ties each value to its key's type.
     */
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    public <T> void putBean(Class<T> key, T value) {
        // A second put with the same class replaces the earlier value.
        beans_.put(key, value);
    }

    @Override
    void getPlaceFromLocation(final Location location) {
        // Runs the base implementation on a background executor thread and returns at once; any
        // Throwable is handed to the default uncaught-exception handler instead of being lost
        // inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HereNowPlaceDetailsFragment_.super.getPlaceFromLocation(location);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getSchedulesAtStop() {
        // Same background hand-off as getPlaceFromLocation; results have to reach the views
        // through the main-thread overrides below.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HereNowPlaceDetailsFragment_.super.getSchedulesAtStop();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void setLoadingStatus(final boolean loading) {
        // Posts the base call to the main thread through UiThreadExecutor with no delay and
        // returns without waiting, so the background tasks above can call it; it runs after work
        // already queued on the main looper.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HereNowPlaceDetailsFragment_.super.setLoadingStatus(loading);
            }

        }, 0);
    }

    @Override
    public void updateUI() {
        // Same main-thread hand-off as setLoadingStatus.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HereNowPlaceDetailsFragment_.super.updateUI();
            }

        }, 0);
    }

    @Override
    public void updateNextDeparturesView(final List<NextDepartureInfo> nextDepartures) {
        // The list reference is captured and read only when the posted task runs, so callers
        // should not change it after passing it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HereNowPlaceDetailsFragment_.super.updateNextDeparturesView(nextDepartures);
            }

        }, 0);
    }

    @Override
    public void updateBikeSharingView(final BikeSharing.BikeSharingInfo bikeSharingInfo) {
        // bikeSharingInfo is captured and passed to the base method when the posted task runs on
        // the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HereNowPlaceDetailsFragment_.super.updateBikeSharingView(bikeSharingInfo);
            }

        }, 0);
    }

    @Override
    void hideNextDepartures() {
        // Like the other view updates, the departures section is hidden only once the main thread
        // processes the posted task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HereNowPlaceDetailsFragment_.super.hideNextDepartures();
            }

        }, 0);
    }

    @Override
    void createSearch() {
        // createSearch also runs on the background executor, with failures sent to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HereNowPlaceDetailsFragment_.super.createSearch();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so lookups return
        // null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException at
        // the caller's assignment.
        return ((T) contentView_.findViewById(id));
    }

    /**
     * Builds the fragment from the arguments collected in the FragmentBuilder base, returning this
     * subclass so the wiring above applies while callers see only the base type.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<HereNowPlaceDetailsFragment_.FragmentBuilder_, HereNowPlaceDetailsFragment> {

        @Override
        public HereNowPlaceDetailsFragment build() {
            HereNowPlaceDetailsFragment_ fragment_ = new HereNowPlaceDetailsFragment_();
            // args is the Bundle the builder has collected; setting it here keeps it with the
            // fragment across recreation.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Adapter subclass whose added work is copying a context into the base adapter's context
     * field; rootFragment_ records the object passed to the two-argument factory.
     */
    public static final class NextDepartureAdapter_
            extends NextDepartureAdapter {

        private Context context_;
        private Object rootFragment_;

        private NextDepartureAdapter_(Context context) {
            context_ = context;
            init_();
        }

        public static HereNowPlaceDetailsFragment_.NextDepartureAdapter_ getInstance_(Context context) {
            // Each call builds a new adapter; nothing is cached between calls.
            return new HereNowPlaceDetailsFragment_.NextDepartureAdapter_(context);
        }

        /**
         * Replaces the stored context and copies it into the base field again.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        public static HereNowPlaceDetailsFragment_.NextDepartureAdapter_ getInstance_(Context context, Object rootFragment) {
            return new HereNowPlaceDetailsFragment_.NextDepartureAdapter_(context, rootFragment);
        }

        private NextDepartureAdapter_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        /**
         * Every constructor and rebind route through here, so the base class's context field
         * always matches context_.
         */
        private void init_() {
            context = context_;
        }

    }

    /**
     * Departure row view that inflates its own layout into itself and then binds its child views
     * and the row click.
     */
    public static final class NextDepartureItemView_
            extends NextDepartureItemView
            implements HasViews, OnViewChangedListener {

        /**
         * Prevents inflating the layout twice: build calls onFinishInflate by hand, and an XML
         * inflater may call it again.
         */
        private boolean alreadyInflated_ = false;
        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public NextDepartureItemView_(Context context) {
            super(context);
            init_();
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                // Adds the row layout as children of this view; the notifier then binds the fields
                // from those children.
                inflate(getContext(), R.layout.next_departure_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        /**
         * A view created in code gets no onFinishInflate from an inflater, so build calls it to
         * inflate and bind before returning the instance.
         */
        public static NextDepartureItemView build(Context context) {
            HereNowPlaceDetailsFragment_.NextDepartureItemView_ instance = new HereNowPlaceDetailsFragment_.NextDepartureItemView_(context);
            instance.onFinishInflate();
            return instance;
        }

        private void init_() {
            // Same swap as the fragment's onCreate: registration goes to this view's own notifier,
            // and the previous current notifier is restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            vehicleIconView = (LinearLayout) hasViews.internalFindViewById(R.id.vehicle_icon);
            lineNumberView = (TextView) hasViews.internalFindViewById(R.id.line_number);
            directionView = (TextView) hasViews.internalFindViewById(R.id.direction);
            depInTimeView = (TextView) hasViews.internalFindViewById(R.id.dep_in_time);
            platformView = (TextView) hasViews.internalFindViewById(R.id.platform);
            vehicleNumberView = (TextView) hasViews.internalFindViewById(R.id.vehicle_number);
            iconOndemandView = (TextView) hasViews.internalFindViewById(R.id.icon_ondemand);
            depDelayView = (TextView) hasViews.internalFindViewById(R.id.dep_delay);
            secondLineView = hasViews.internalFindViewById(R.id.second_line);
            // The row root is needed only for its click listener, so it stays a local instead of a
            // field.
            View view_next_departure = hasViews.internalFindViewById(R.id.next_departure_layout);
            if (view_next_departure != null) {
                view_next_departure.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NextDepartureItemView_.this.onNextDepartureClicked();
                    }

                }
                );
            }
        }

        @Override
        public <T extends View> T internalFindViewById(int id) {
            // Searches this view's own children, which hold the inflated row layout.
            return ((T) findViewById(id));
        }

    }

}
