/*
 * Shows one public-transport trip as a vertical list of stop-to-stop legs, with a vehicle marker
 * that moves along the list over time. A timer reloads the trip's schedule, route and operator
 * every minute and hands the new legs to the adapter. A second timer places the vehicle on a leg
 * from the current clock time every 250 ms. Each bound row runs its own timer that draws the
 * marker from the flag and offset stored on its ScheduleStopPair. The request button starts an
 * on-demand trip request from the user's stop to the last stop, if the departure is far enough
 * ahead.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.NextDepartureInfo;
import com.bratatix.sdk.models.hereandnow.Operator;
import com.bratatix.sdk.models.hereandnow.PTRouteInfo;
import com.bratatix.sdk.models.hereandnow.ScheduleStopPair;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequestBody;
import com.bratatix.sdk.models.search.search_results.TransportInformation;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.ui.ondemand.RequestOndemandTripActivity_;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.helpers.APITypeMapper;
import com.bratatix.sdk.utils.helpers.DateHelpers;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.CommonService;
import com.bratatix.sdk.utils.services.Configuration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Fragment whose views, beans and click handler are wired by AndroidAnnotations; the generated
 * TripDetailsFragment_ subclass is the one that gets instantiated.
 */
@EFragment(R.layout.com_bratatix_sdk_here_and_now_line_details)
public class TripDetailsFragment extends Fragment {

    /**
     * Adapter that renders the schedule; it receives the departure info in afterViews and the
     * current stop index on each refresh, before any items are set.
     */
    @Bean
    TripDetailsFragment.TripLegAdapter tripLegAdapter;

    @Bean
    CommonService commonService;

    @Bean
    APIManager api;

    @Bean
    DisplayNotifications displayNotifications;

    @ViewById(R.id.transportIcon)
    LinearLayout transportIconView;

    @ViewById(R.id.lineName)
    TextView lineView;

    @ViewById(R.id.vehicleNumber)
    TextView vehicleNumberView;

    @ViewById(R.id.cancelled)
    TextView cancelledTextView;

    @ViewById(R.id.direction)
    TextView directionView;

    @ViewById(R.id.tripLegList)
    RecyclerView tripLegRecyclerView;

    @ViewById(R.id.requestBtn)
    Button requestButton;

    @ViewById(R.id.loadingSpinner)
    View loadingSpinner;

    @ViewById(R.id.mainView)
    View mainView;

    /**
     * Route from the latest schedule response; replaced on every refresh and read by updateView
     * for the icon, title and on-demand check.
     */
    PTRouteInfo route;

    /**
     * Departure the screen was opened for, read from the activity intent; its origin id marks the
     * user's stop in the schedule.
     */
    NextDepartureInfo nextDepartureInfo;

    /**
     * Stop id to stop lookup built from the route's stops; entries are only added, never replaced,
     * so the first stop seen for an id is kept across refreshes.
     */
    Map<String, PTRouteInfo.StopServedByRoute> stopMap = new HashMap<>();

    /**
     * Ordered legs of the trip; null until the first successful load, which several methods use as
     * the "nothing loaded yet" test.
     */
    List<ScheduleStopPair> schedule;

    /**
     * Fires getTripDetails once at start and then every 60 seconds on a background thread.
     */
    Timer getTripDetailsTimer;
    /**
     * Fires computeVehiclePosition every 250 ms on a background thread.
     */
    Timer computeVehiclePositionTimer;

    Operator operator;

    /**
     * Index of the leg that starts at the user's stop; stays 0, or its previous value, when no leg
     * mentions that stop.
     */
    int currentStopIndex;

    /**
     * Title shown in lineView, kept so the on-demand request uses the same text, bus prefix
     * included.
     */
    String lineName;


    /**
     * Runs once the injected views exist; the intent must carry a "NEXT_DEPARTURE" extra,
     * otherwise reading the trip id fails.
     */
    @AfterViews
    void afterViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        tripLegRecyclerView.setLayoutManager(layoutManager);
        tripLegRecyclerView.setAdapter(tripLegAdapter);
        NextDepartureInfo nextDepartureInfo = (NextDepartureInfo) getActivity().getIntent().getSerializableExtra("NEXT_DEPARTURE");
        this.nextDepartureInfo = nextDepartureInfo;
        this.tripLegAdapter.setNextDepartureInfo(nextDepartureInfo);
        final String tripId = nextDepartureInfo.getTripId();

        // The null checks keep a second call from starting duplicate timers; both timers start
        // with zero delay, so the first load begins at once.
        if (getTripDetailsTimer == null) {
            getTripDetailsTimer = new Timer();
            getTripDetailsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getTripDetails(tripId);
                }
            }, 0, 60000);
        }
        if (computeVehiclePositionTimer == null) {
            computeVehiclePositionTimer = new Timer();
            computeVehiclePositionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    computeVehiclePosition();
                }
            }, 0, 250);
        }
    }

    /**
     * Marks which leg holds the vehicle and how far down that row it sits, using seconds since
     * local midnight; rows read the result through their own timers. Returns straight away until
     * the first schedule has loaded.
     */
    void computeVehiclePosition() {
        if (schedule == null) return;
        Integer marginTop = null;

        Calendar calendar = Calendar.getInstance();
        int nowTimeInSec = calendar.get(Calendar.HOUR_OF_DAY)*3600 + calendar.get(Calendar.MINUTE)*60 + calendar.get(Calendar.SECOND);
        boolean found = false;
        int i;
        // The loop stops at the first leg where a case matches; legs checked before it get their
        // icon flag cleared.
        for (i=0;i<this.schedule.size() && !found;i++) {
            ScheduleStopPair stopPair = this.schedule.get(i);
            int originDepartureTime = DateHelpers.getTimeInSecFromTimeString(stopPair.getOriginDepartureTime());
            if (stopPair.getRealtimeInfo() != null) {
                //running a bit late. Assume at least being on scheduled time if delay is negative.
                originDepartureTime += Math.max(stopPair.getRealtimeInfo().getScheduleTime().getDepartureTimeDelaySec(), 0);
            }
            // Arrival and departure at the destination may differ, meaning the vehicle waits at
            // that stop.
            int destinationArrivalTime = DateHelpers.getTimeInSecFromTimeString(stopPair.getDestinationArrivalTime());
            int destinationDepartureTime;
            try {
                destinationDepartureTime = DateHelpers.getTimeInSecFromTimeString(stopPair.getDestinationDepartureTime());
            } catch(Exception e) {
                //no departure from destination stop.
                Log.w("VEHICLE_POSITION", e.getMessage() != null ? e.getMessage() : "No departure at destination");
                // With no parseable departure time, the vehicle is treated as leaving the moment
                // it arrives.
                destinationDepartureTime = destinationArrivalTime;
            }

            if (stopPair.getRealtimeInfo() != null) {
                // don't add anything if negative (running ahead of time)
                destinationArrivalTime += Math.max(stopPair.getRealtimeInfo().getScheduleTime().getArrivalTimeDelaySec(), 0);
                // A delayed arrival is capped at the departure time, so a later dwell check never
                // starts after the departure.
                destinationArrivalTime = Math.min(destinationArrivalTime, destinationDepartureTime);
            }
            // Leg height of 45 dp in pixels; the offset inside a row is scaled to this.
            int tripLegHeightPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
            // Linear interpolation along the leg. Example: departure 36000 (10:00:00), arrival
            // 36300 (10:05:00), now 36120 gives 120/300 = 0.4; at density 2 the leg is 90 px, so
            // the margin is 36 px, then 30 px after the −6 offset on any row but the first.
            if (destinationArrivalTime >= nowTimeInSec && originDepartureTime < nowTimeInSec) {
                // vehicle is in between an origin and a destination
                double percent = (double)(nowTimeInSec-originDepartureTime)/(destinationArrivalTime-originDepartureTime);
                marginTop = (int)Math.round(percent*tripLegHeightPx);
                // offset it a bit so that the vehicle icon is centralized
                if (i == 0) marginTop += 6;
                else marginTop += -6;
                found = true;
                //vehicle arrived but departure from destination has not been there yet
            } else if (destinationDepartureTime >= nowTimeInSec &&  nowTimeInSec > destinationArrivalTime) {
                marginTop = tripLegHeightPx - 6;
                found = true;
                //approximation on the next stop departure.
            } else if (i < this.schedule.size() - 1){
                ScheduleStopPair nextStopPair = this.schedule.get(i+1);
                int nextOriginDepartureTime = DateHelpers.getTimeInSecFromTimeString(nextStopPair.getOriginDepartureTime());
                if (nextStopPair.getRealtimeInfo() != null) {
                    nextOriginDepartureTime += Math.max(nextStopPair.getRealtimeInfo().getScheduleTime().getDepartureTimeDelaySec(), 0);
                }
                if (nextOriginDepartureTime >= nowTimeInSec && nowTimeInSec >= destinationArrivalTime) {
                    marginTop = tripLegHeightPx - 6;
                    found = true;
                }
            }
            // The margin is only stored on the matching leg, since marginTop stays null until a
            // case matches.
            stopPair.setHasVehicleIcon(found);
            if (marginTop != null) stopPair.setVehicleMarginTop(marginTop);
        }

        //we don't want to display the vehicle anymore
        for (int j=i+1;j<this.schedule.size();j++) {
           // Because the for-loop increments i once more after a match, i here is one past the
           // matched leg, so clearing starts two past it.
           this.schedule.get(j).setHasVehicleIcon(false);
        }
    }

    void getTripDetails(String tripId) {
        String errMsg = "Failed to update schedule info";
        setLoadingStatus(true);
        try {
            ObjectMapper jsonConverter = new ObjectMapper();
            HashMap<String, Object> res = api.getScheduleInfo(tripId);
            // A missing "success" key cannot be unboxed; the exception lands in the catch below
            // and is only logged.
            if (res != null &&  (boolean)res.get("success")) {
                HashMap results = (HashMap)res.get("results");
                if (this.schedule != null) {
                    for (ScheduleStopPair stopPair: this.schedule) {
                        // Each row of the old schedule owns a marker timer; cancelling them before
                        // replacing the list stops timers from drawing from legs that are no
                        // longer shown.
                        if (stopPair.getUpdateVehiclePositionTimer() != null)
                            stopPair.getUpdateVehiclePositionTimer().cancel();
                    }
                }
                this.schedule = Arrays.asList(jsonConverter.convertValue(results.get("trip_schedules"), ScheduleStopPair[].class));
                this.route = jsonConverter.convertValue(results.get("route"), PTRouteInfo.class);
                for (PTRouteInfo.StopServedByRoute stopServedByRoute: this.route.getStopsServedByRoute()) {
                    if (stopMap.get(stopServedByRoute.getStopId()) == null) {
                        stopMap.put(stopServedByRoute.getStopId(), stopServedByRoute);
                    }
                }
                // Attaches stop objects by id; an id missing from the route leaves a null stop,
                // which later breaks the stop-name reads in updateView and in the rows.
                for (ScheduleStopPair stopPair: this.schedule) {
                    stopPair.setOriginStop(stopMap.get(stopPair.getOriginStopId()));
                    stopPair.setDestinationStop(stopMap.get(stopPair.getDestinationStopId()));
                }
                boolean found = false;
                for (int i=0;i<this.schedule.size() && !found;i++) {
                    ScheduleStopPair stopPair = this.schedule.get(i);
                    // The user's stop is the origin of the matching leg, or, when it only appears
                    // as a destination, the start of the next leg. Example: if leg 3 ends at that
                    // stop and no earlier leg starts there, the index becomes 4.
                    if (stopPair.getOriginStopId().equals(this.nextDepartureInfo.getOriginId())) {
                        currentStopIndex = i;
                        found = true;
                    } else if (stopPair.getDestinationStopId().equals(this.nextDepartureInfo.getOriginId())) {
                        currentStopIndex = i+1;
                        found = true;
                    }
                }
                // Set before updateView hands the items to the adapter, so rows are coloured
                // against the new index.
                this.tripLegAdapter.setCurrentStopIndex(currentStopIndex);

                this.operator = jsonConverter.convertValue(results.get("operator"), Operator.class);
                this.route.setOperator(this.operator);
                    updateView();
            } else {
                Log.e("SCHEDULE", errMsg);
            }

        } catch (Exception e) {
            Log.e("SCHEDULE", e.getMessage() != null ? e.getMessage() : errMsg);
        } finally {
            // Runs after success or failure, so the spinner always gets hidden.
            setLoadingStatus(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The timers can be null if afterViews never ran; the catch swallows that.
            getTripDetailsTimer.cancel();
            if (schedule != null) {
                // Row timers live on the stop pairs rather than on the views, so they are
                // cancelled here as well as on detach.
                for(ScheduleStopPair stopPair: schedule) {
                    Timer timer = stopPair.getUpdateVehiclePositionTimer();
                    if (timer != null) {
                        timer.cancel();
                        stopPair.setUpdateVehiclePositionTimer(null);
                    }
                }
            }
            computeVehiclePositionTimer.cancel();
        } catch (Exception ignored) {}
    }

    @Click(R.id.requestBtn)
    void onRequestBtnClicked() {
        // Users who are not logged in get a popup and no request.
        if (!commonService.isLoggedIn()) {
            displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_ondemand_login_required));
            return;
        }

        // Uses the leg at the user's stop; assumes the schedule has loaded and the index is inside
        // it.
        ScheduleStopPair selectedStopPair = schedule.get(currentStopIndex);
        Calendar calendar = Calendar.getInstance();
        int currentTimeInSec = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
        // Configured limit is in minutes; a departure earlier than now plus the limit is refused.
        int limitTimeInSec = currentTimeInSec + 60 * Configuration.getOnDemandTripTimeLimit();
        int departureT = DateHelpers.getTimeInSecFromTimeString(selectedStopPair.getOriginDepartureTime());
        if (selectedStopPair.getRealtimeInfo() != null) {
            // Unlike the marker code, the signed delay is used here, so running early shortens the
            // lead time.
            departureT += selectedStopPair.getRealtimeInfo().getScheduleTime().getDepartureTimeDelaySec();
        }
        // Times before 02:00 are moved to the next day so that trips after midnight compare
        // correctly. Example: now 23:55 (86100) with a 30 minute limit gives 87900; a 00:20
        // departure (1200) becomes 87600, which is below the limit, so the popup is shown.
        if (departureT < 7200) departureT += 24*3600;
        if (limitTimeInSec < 7200) limitTimeInSec += 24*3600;
        if (departureT < limitTimeInSec) {
            displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_ondemand_time_limit, Configuration.getOnDemandTripTimeLimit()));
            return;
        }
        requestOnDemandTrip();
    }

    /**
     * Builds the request body from the user's stop to the trip's final stop and passes it to the
     * request activity as the "REQUEST" extra.
     */
    void requestOnDemandTrip() {
        OnDemandTripRequestBody body = new OnDemandTripRequestBody();
        body.setLineName(this.lineName);
        Date today = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ScheduleStopPair selectedScheduleStopPair = schedule.get(currentStopIndex);
        body.setDepartureStationId(selectedScheduleStopPair.getOriginStopId());
        body.setDepartureStationName(selectedScheduleStopPair.getOriginStop().getStopName());
        // Today's date in yyyy-MM-dd joined with the raw schedule time string by a "T"; a trip
        // crossing midnight still uses today's date.
        body.setDepartureTime(String.format("%sT%s",dateFormat.format(today), selectedScheduleStopPair.getOriginDepartureTime()));

        ScheduleStopPair lastScheduleStopPair = schedule.get(schedule.size()-1);
        body.setArrivalStationId(lastScheduleStopPair.getDestinationStopId());
        body.setArrivalStationName(lastScheduleStopPair.getDestinationStop().getStopName());
        body.setArrivalTime(String.format("%sT%s",dateFormat.format(today), lastScheduleStopPair.getDestinationArrivalTime()));

        Intent intent = new Intent(getContext(), RequestOndemandTripActivity_.class);
        intent.putExtra("REQUEST", body);
        startActivity(intent);
    }

    /**
     * Scrolls so the leg before the one starting at the user's stop is at the top, keeping the
     * arriving leg in view; a match on the first leg causes no scroll.
     */
    void scrollToCurrentStation() {
        for (int i=0;i<schedule.size();i++) {
            ScheduleStopPair stopPair = schedule.get(i);
            if (stopPair.getOriginStop().getStopId().equals(this.nextDepartureInfo.getOriginId()) && i > 0) {
                ((LinearLayoutManager)tripLegRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i-1, 0);
                break;
            }
        }
    }

    /**
     * Scrolls to the leg whose scheduled times contain now, ignoring realtime delays; the −10
     * offset pulls the row slightly above the top edge.
     */
    void scrollToCurrentVehiclePosition() {
        for (int i=0;i<schedule.size();i++) {
            ScheduleStopPair stopPair = schedule.get(i);
            Calendar calendar = Calendar.getInstance();
            int nowTimeInSec = calendar.get(Calendar.HOUR_OF_DAY)*3600 + calendar.get(Calendar.MINUTE)*60 + calendar.get(Calendar.SECOND);
            int originDepartureTime = DateHelpers.getTimeInSecFromTimeString(stopPair.getOriginDepartureTime());
            int destinationArrivalTime = DateHelpers.getTimeInSecFromTimeString(stopPair.getDestinationArrivalTime());
            if (destinationArrivalTime >= nowTimeInSec && originDepartureTime < nowTimeInSec) {
                ((LinearLayoutManager)tripLegRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, -10);
                break;
            }
        }
    }

    /**
     * Runs on the main thread; the main view is hidden only during the first load, so later
     * refreshes keep the old schedule visible under the spinner.
     */
    @UiThread
    void setLoadingStatus(boolean isLoading) {
        try {
            if (isLoading) {
                loadingSpinner.setVisibility(View.VISIBLE);
                if (this.schedule == null) {
                    mainView.setVisibility(View.INVISIBLE);
                }
            } else {
                loadingSpinner.setVisibility(View.INVISIBLE);
                if (this.schedule != null) {
                    mainView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Fills the header from route and departure info, then hands the schedule to the adapter; any
     * failure is logged and the rest of the header stays as it was.
     */
    @UiThread
    void updateView() {
        try {
            String vehicleType = this.route.getVehicleType();
            // Vehicle types not in the mapper fall back to the train icon.
            if (vehicleType != null && APITypeMapper.VEHICLE_TYPE_MAP
                    .get(vehicleType) != null) {
                Layout.setVehiclesViewFromTransportInfo(this.transportIconView,
                        new TransportInformation(APITypeMapper.VEHICLE_TYPE_MAP.get(vehicleType), 0), getContext());
            } else {
                Layout.setVehiclesViewFromTransportInfo(this.transportIconView, new TransportInformation(TransportType.train,0), getContext());
            }
            View view = this.transportIconView.findViewById(R.id.icon);
            view.setBackgroundColor(getResources().getColor(R.color.com_bratatix_sdk_colorSecondary));
            // The icon child is treated as a TextView when it is one; otherwise the cast throws
            // and only the background colour applies.
            try {
                ((TextView) view).setTextColor(0xFFFFFFFF);
                ((TextView) view).setTextSize(20);
            } catch (Exception ignored){}
            String prefix = null;
            Resources resources = getResources();
            if (vehicleType != null && APITypeMapper.VEHICLE_TYPE_MAP.get(vehicleType) != null) {
                // Only bus lines get a word in front of the line name; every other mapped type
                // shows the bare name.
                switch (APITypeMapper.VEHICLE_TYPE_MAP.get(vehicleType)) {
                    case bus:
                        prefix = resources.getString(R.string.com_bratatix_sdk_bus);
                        break;
                    default:
                        break;
                }
            }
            String title;
            if (prefix == null) {
                title = this.route.getLineName();
            } else {
                title = prefix + " " + this.route.getLineName();
            }
            lineView.setText(title);
            this.lineName = title;
            if (nextDepartureInfo.getTripShortName() != null) {
                vehicleNumberView.setText(nextDepartureInfo.getTripShortName());
                vehicleNumberView.setVisibility(View.VISIBLE);
            } else {
                vehicleNumberView.setVisibility(View.GONE);
            }
            // The cancelled label is only made visible here, never hidden again on a later
            // refresh.
            if (nextDepartureInfo.isCancelled()) {
                cancelledTextView.setVisibility(View.VISIBLE);
            }
            String directionStr = nextDepartureInfo.getTripHeadsign();
            directionView.setText(String.format("%s %s", getResources().getString(R.string.com_bratatix_sdk_direction_cap), directionStr));
            // The request button is shown only when a handler is configured and it classes this
            // route as on-demand.
            if (Configuration.getOnDemandTripHandler() != null && Configuration.getOnDemandTripHandler().isOnDemandTrip(this.route)) {
                requestButton.setVisibility(View.VISIBLE);
            } else {
                requestButton.setVisibility(View.GONE);
            }
            // Sets the rows first so that scrollToCurrentStation works on the new list.
            tripLegAdapter.setItems(this.schedule);
            scrollToCurrentStation();
        } catch (Exception e) {
            Log.e("TRIP_DETAILS", e.getMessage() != null ? e.getMessage() : "Failed to update view");
        }
    }

    /**
     * One leg row: the origin block appears only on the first row, and each later row shows only
     * its destination, so the rows chain into one line of stops.
     */
    @EViewGroup(R.layout.com_bratatix_sdk_here_and_now_line_details_trip_leg)
    protected static class TripLegItemView extends LinearLayout {

        @ViewById(R.id.vehiclePosition)
        View vehiclePositionView;
        @ViewById(R.id.verticalLine)
        View verticalLine;
        @ViewById(R.id.originStopName)
        TextView originStopNameView;
        @ViewById(R.id.originDepTime)
        TextView originDepTimeView;
        @ViewById(R.id.destinationDepTime)
        TextView destinationDepTimeView;
        @ViewById(R.id.destinationStopName)
        TextView destinationStopNameView;
        @ViewById(R.id.depDelay)
        TextView depDelayView;
        @ViewById(R.id.destinationArrTime)
        TextView destinationArrTimeView;
        @ViewById(R.id.origin)
        View originView;
        @ViewById (R.id.originIcon)
        ImageView originIcon;
        @ViewById (R.id.destinationIcon)
        ImageView destinationIcon;

        /**
         * Stop pair bound last; also the holder of this row's marker timer.
         */
        ScheduleStopPair stopPair;
        ScheduleStopPair previousStopPair;
        List<ScheduleStopPair> allStopPairs;

        public TripLegItemView(Context context) {
            super(context);
        }


        /**
         * Drops everything after the minutes, e.g. "14:05:30" becomes "14:05"; the string needs at
         * least one colon.
         */
        private String formatTimeStr(String str) {
            if (str != null) {
                String[] comps = str.split(":");
                return comps[0] + ":" + comps[1];
            } else {
                return null;
            }
        }

        /**
         * Fills the row and restarts its marker timer; index and count come from the adapter,
         * currentStopIndex from the fragment.
         */
        public void bind(List<ScheduleStopPair> allStopPairs, ScheduleStopPair stopPair, int index, int allStopPairsCount, @NonNull NextDepartureInfo nextDepartureInfo, int currentStopIndex) {
            this.stopPair = stopPair;
            this.allStopPairs = allStopPairs;
            // On the first row the previous pair is not reset, so a recycled view keeps the value
            // from its earlier bind.
            if (index > 0) {
                this.previousStopPair = allStopPairs.get(index-1);
            }

            destinationStopNameView.setText(stopPair.getDestinationStop().getStopName());
            destinationArrTimeView.setText(formatTimeStr(stopPair.getDestinationArrivalTime()));
            destinationDepTimeView.setText(formatTimeStr(stopPair.getDestinationDepartureTime()));

            if (index == 0) {
                originView.setVisibility(View.VISIBLE);
                originDepTimeView.setText(formatTimeStr(stopPair.getOriginDepartureTime()));
                originStopNameView.setText(stopPair.getOriginStop().getStopName());
            } else {
                originView.setVisibility(View.GONE);
            }
            // Converts the departure delay from seconds to minutes; the label shows only when this
            // is above zero.
            long delayMin = Math.round(Math.ceil(stopPair.getDepartureDelaySec() / 60));
            int greyColor = getResources().getColor(R.color.grey);
            int textColor = getResources().getColor(R.color.com_bratatix_sdk_textColor);
            // Legs ending before the leg into the user's stop are already passed and drawn grey
            // with no delay. Example: with currentStopIndex 3, rows 0 and 1 are grey, row 2 leads
            // into the user's stop, and rows 3 on use normal colours.
            if (index < currentStopIndex -1) {
                originDepTimeView.setTextColor(greyColor);
                originStopNameView.setTextColor(greyColor);
                originIcon.setImageResource(R.drawable.thermo_grey);
                destinationDepTimeView.setTextColor(greyColor);
                destinationArrTimeView.setTextColor(greyColor);
                destinationStopNameView.setTextColor(greyColor);
                destinationIcon.setImageResource(R.drawable.thermo_grey);
                verticalLine.setBackgroundColor(greyColor);
                depDelayView.setVisibility(View.INVISIBLE);
            } else if (index == currentStopIndex-1) {
                originDepTimeView.setTextColor(greyColor);
                originStopNameView.setTextColor(greyColor);
                originIcon.setImageResource(R.drawable.thermo_grey);
                verticalLine.setBackgroundColor(greyColor);
                destinationArrTimeView.setTextColor(greyColor);
                destinationDepTimeView.setTextColor(textColor);
                destinationStopNameView.setTextColor(textColor);
                destinationIcon.setImageResource(R.drawable.thermo_step_herenow);
                verticalLine.setBackgroundColor(greyColor);
                if (delayMin > 0) {
                    depDelayView.setVisibility(View.VISIBLE);
                    depDelayView.setText(String.format("+%d %s", delayMin, getResources().getString(R.string.com_bratatix_sdk_min)));
                } else {
                    depDelayView.setVisibility(View.INVISIBLE);
                }
            } else {
                originDepTimeView.setTextColor(textColor);
                originStopNameView.setTextColor(textColor);
                originIcon.setImageResource(R.drawable.thermo_step_herenow);
                destinationDepTimeView.setTextColor(textColor);
                destinationArrTimeView.setTextColor(textColor);
                destinationStopNameView.setTextColor(textColor);
                destinationIcon.setImageResource(R.drawable.thermo_step_herenow);
                verticalLine.setBackgroundColor(textColor);
                if (delayMin > 0) {
                    depDelayView.setVisibility(View.VISIBLE);
                    depDelayView.setText(String.format("+%d %s", delayMin, getResources().getString(R.string.com_bratatix_sdk_min)));
                } else {
                    depDelayView.setVisibility(View.INVISIBLE);
                }
            }
            // Bold marks the destination that is the user's stop.
            boolean isCurrentOrNextDestination = stopPair.getDestinationStopId().equals(nextDepartureInfo.getOriginId());
            boolean isArrivalDepDifferent = (stopPair.getDestinationArrivalTime() != null &&
                    !stopPair.getDestinationArrivalTime().equals(stopPair.getDestinationDepartureTime()));

            // the last stop pair only shows the arrival time and is highlighted
            if (index == allStopPairsCount - 1) {
                // The final stop has no departure, so its arrival time fills the departure slot
                // and the separate arrival label is hidden.
                destinationDepTimeView.setText(formatTimeStr(stopPair.getDestinationArrivalTime()));
                isArrivalDepDifferent = false;
                isCurrentOrNextDestination = true;
            }

            // The arrival label shows only when it differs from the departure, meaning a dwell at
            // that stop.
            if (isArrivalDepDifferent) {
                destinationArrTimeView.setVisibility(View.VISIBLE);
            } else {
                destinationArrTimeView.setVisibility(View.GONE);
            }
            if (index == 0 && stopPair.getOriginStopId().equals(nextDepartureInfo.getOriginId())) {
                originDepTimeView.setTypeface(originDepTimeView.getTypeface(), Typeface.BOLD);
                originStopNameView.setTypeface(originStopNameView.getTypeface(), Typeface.BOLD);
            }
            if (isCurrentOrNextDestination) {
                destinationDepTimeView.setTypeface(destinationDepTimeView.getTypeface(), Typeface.BOLD);
                destinationStopNameView.setTypeface(destinationStopNameView.getTypeface(), Typeface.BOLD);
            } else {
                // Resets the bold style from the non-bold arrival view, needed because recycled
                // rows keep the bold set in an earlier bind.
                destinationDepTimeView.setTypeface(destinationArrTimeView.getTypeface());
                destinationStopNameView.setTypeface(destinationArrTimeView.getTypeface());
            }
            // Stops any timer left from an earlier bind of this pair before starting a new one.
            if (this.stopPair.getUpdateVehiclePositionTimer() != null ) this.stopPair.getUpdateVehiclePositionTimer().cancel();
            if (!nextDepartureInfo.isCancelled()) {
                // Redraws the marker every 500 ms from what computeVehiclePosition stored on the
                // pair; cancelled trips get no marker timer.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        setVehiclePosition(index, allStopPairsCount);
                    }
                }, 0, 500);
                this.stopPair.setUpdateVehiclePositionTimer(timer);
            }
        }

        /**
         * Stops the row's timer when its view leaves the window or the adapter detaches; a later
         * bind starts a new one.
         */
        public void onDetached() {
            if (stopPair.getUpdateVehiclePositionTimer() != null) stopPair.getUpdateVehiclePositionTimer().cancel();
            stopPair.setUpdateVehiclePositionTimer(null);
        }

        @UiThread
        void setVehiclePosition(int index, int total) {
            if (!stopPair.isHasVehicleIcon()) {
                vehiclePositionView.setVisibility(View.INVISIBLE);
                return;
            }
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)vehiclePositionView.getLayoutParams();
            int marginLeft = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());
            if (stopPair.getVehicleMarginTop() != null) {
                layoutParam.setMargins(marginLeft, (int)stopPair.getVehicleMarginTop(), 0,0);
                vehiclePositionView.setLayoutParams(layoutParam);
            }
            vehiclePositionView.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Keeps only the last bound item view in the field "view". Detaching from the recycler view
     * acts on that view; a row leaving the window acts on the holder passed in.
     */
    @EBean
    protected static class TripLegAdapter extends RecyclerViewAdapterBase<ScheduleStopPair, TripLegItemView> {

        /**
         * Context injected by AndroidAnnotations, used to build the generated row views.
         */
        @RootContext
        Context context;

        NextDepartureInfo nextDepartureInfo;
        int currentStopIndex;
        TripLegItemView view;

        public TripLegAdapter() {}

        /**
         * Returns the generated TripLegItemView_ subclass, whose views are injected on build.
         */
        @Override
        protected TripLegItemView onCreateItemView(ViewGroup parent, int viewType) {
            return TripDetailsFragment_.TripLegItemView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<TripLegItemView> holder, int position) {
            // Overwritten on every bind. A later detach from the recycler view uses whichever row
            // was bound most recently.
            view = holder.getView();
            // A failing bind is only logged, so other rows still render.
            ScheduleStopPair stopServedByRoute = items.get(position);
            int total = items.size();
            try {
                view.bind(items,stopServedByRoute, position, total, this.nextDepartureInfo, this.currentStopIndex);
            } catch (Exception e) {
                Log.e("TRIP_LEG_DETAILS", e.getMessage() != null ? e.getMessage() : "failed to bind leg");
            }
        }
        @Override
        public void onViewDetachedFromWindow(ViewWrapper<TripLegItemView> holder) {
            TripLegItemView detachedView = holder.getView();
            if (detachedView != null) {
                detachedView.onDetached();
            }
            super.onViewDetachedFromWindow(holder);
        }

        /**
         * Must be set before items are bound, because each bind reads it to colour the row.
         */
        protected void setCurrentStopIndex(int index) {
            this.currentStopIndex = index;
        }

        protected void setNextDepartureInfo(NextDepartureInfo nextDepartureInfo) {
            this.nextDepartureInfo = nextDepartureInfo;
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            if (view != null) view.onDetached();
            super.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
