/*
 * Shows one selected journey for the direction set on the fragment: the departure date and time, a
 * diagram, a list of segments with a nested list of legs, a booking or provider button, a
 * register/stop button and a map that can be opened and closed. afterViews takes the journey from
 * searchManager, or from the registered favourite if none is selected. It links each segment and
 * leg back to their parents, then hands the segments to SegmentAdapter, which builds
 * SegmentItemView rows; each row hands its legs to LegAdapter, which builds LegItemView rows. The
 * fragment and every bound segment row observe searchManager, so car searches can update traffic
 * buttons, car arrival times and the open map. setDirection must be called before the views are
 * bound; otherwise afterViews sends the user to JourneyActivity_.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.bratatix.sdk.R;

import com.bratatix.sdk.booking.BookingActivity_;
import com.bratatix.sdk.booking.BookingConfiguration;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequestBody;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.TransportInformation;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.Coordinate;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegmentLeg;
import com.bratatix.sdk.models.search.search_results.journey_set.LegExtra;
import com.bratatix.sdk.models.search.search_results.journey_set.PassListItem;
import com.bratatix.sdk.models.search.search_results.journey_set.SegmentProvider;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.RouteSet;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.RouteSpeedBucket;
import com.bratatix.sdk.ui.favorite.DeleteRegisteredJourneyActivity_;
import com.bratatix.sdk.ui.favorite.RegisterJourneyActivity_;
import com.bratatix.sdk.ui.ondemand.RequestOndemandTripActivity_;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.helpers.DateHelpers;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.CommonService;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.DeeplinkHandler;
import com.bratatix.sdk.utils.services.FavoriteManager;
import com.bratatix.sdk.utils.services.LogManager;
import com.bratatix.sdk.utils.services.POIManager;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.MapsInitializer;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Fragment whose injected beans and views are filled in by AndroidAnnotations before afterViews
 * runs; it implements Observer so searchManager can push updates to it.
 */
@EFragment
public class JourneyDetailsFragmentContent extends Fragment implements Observer {

    private static final int REGISTER_JOURNEY = 1;
    /**
     * Request code for the delete dialog; it routes its result to onJourneyUnregistered.
     */
    private static final int UNREGISTER_JOURNEY = 2;
    /**
     * Static, so it is shared by every instance and read by SegmentItemView when it binds a
     * parking segment; while it is null, parking rows are shown but do nothing when tapped.
     */
    public static ParkingAction parkingAction;
    @Bean
    DisplayNotifications displayNotifications;
    @Bean
    FavoriteManager favoriteManager;
    @Bean
    CommonService commonService;
    @ViewById(R.id.journey_departure)
    TextView journeyDepartureView;
    @ViewById(R.id.segment_list)
    RecyclerView segmentListRecyclerView;
    /**
     * Adapter for the outer list; afterViews fills it with the segments for the current direction.
     */
    @Bean
    SegmentAdapter segmentAdapter;
    @Bean
    SearchManager searchManager;
    @Bean
    APIManager api;
    @Bean
    LogManager logManager;
    @Bean
    POIManager poiManager;
    /**
     * Container for the map; it is hidden by reduceMap and shown by extendMap.
     */
    @ViewById(R.id.journey_map)
    View journeyMap;
    //google map side
    @ViewById(R.id.map)
    MapView mapView;
    /**
     * Band that toggles the map; its layout rules and height are rewritten each time the map is
     * opened or closed.
     */
    @ViewById(R.id.toggle_journey_map)
    RelativeLayout toggleJourneyMap;
    @ViewById(R.id.toggle_journey_map_icon)
    TextView toggleJourneyMapIcon;
    @ViewById(R.id.deeplink_btn)
    LinearLayout deeplinkBtn;
    /**
     * Segment area that is hidden while the map is open.
     */
    @ViewById(R.id.realtimeSegment)
    LinearLayout segmentsView;
    @ViewById(R.id.journey_date)
    TextView journeyDateView;
    @ViewById(R.id.start_article)
    Button startButton;
    /**
     * Selected journey; it is set by setJourney and re-read from searchManager in onResume, so it
     * can change between those calls.
     */
    private Journey journey;
    /**
     * Outbound or inbound; it picks which segments and which departure time are shown.
     */
    private Direction direction;
    @Bean
    StorageManager storage;
    /**
     * Set only in onMapReady; it stays null until the map has loaded once.
     */
    private GoogleMap googleMap;
    /**
     * True while the map is open; afterViews and updateUI redraw the map only when it is true.
     */
    private boolean mapExtended = false;
    /**
     * Drives the start button text: true shows the stop label, false shows the register label.
     */
    private boolean registeredJourney = false;

    @AfterViews
    void afterViews() {
        // Without a direction nothing below can pick segments, so the user is sent back to search
        // and binding stops here.
        if (getDirection() == null) {
            goToSearchActivity();
            return;
        }
        // Falls back to the registered favourite when no journey is selected, so a null here means
        // neither source had one.
        setJourney();
        if (journey == null) {
            goToSearchActivity();
            return;
        }
        // The diagram needs its direction before bind, so it shows the segments for that
        // direction.
        JourneyItemView journeyView = (JourneyItemView) getView().findViewById(R.id.journey_diagram);
        journeyView.setDirection(getDirection());
        journeyView.bind(journey);
        // The header date and the HH:mm time below both use the departure for the chosen
        // direction.
        journeyDateView.setText(DateHelpers.formatDate(journey.getDepartureTime(getDirection())));
        // The start button registers or unregisters the journey, so it is hidden entirely when
        // trip registration is turned off.
        if(!Configuration.isRegisterTripEnabled()){
            startButton.setVisibility(View.GONE);
        }
        // Uses the device's default time zone; for example, a departure at 08:05 local time is
        // shown as "08:05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String departureTime = dateFormat.format(journey.getDepartureTime(getDirection()));
        String arrivalTime = dateFormat.format(journey.getArrivalTime());
        journeyDepartureView.setText(departureTime);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        segmentListRecyclerView.setLayoutManager(layoutManager);
        segmentListRecyclerView.setAdapter(segmentAdapter);
        // Each segment gets a link to the journey and each leg a link to its segment before the
        // adapter binds them; LegItemView.bind reads leg.getSegment().getDirection() and
        // leg.getJourney() and needs these links in place.
        List<JourneySegment> segments = journey.getSegments(getDirection());
        for (JourneySegment segment : segments) {
            segment.setJourney(journey);
            for(JourneySegmentLeg leg : segment.getLegs()) {
                leg.setSegment(segment);
            }
        }
        // Giving the list its items makes SegmentAdapter bind one SegmentItemView per segment,
        // with its position and the segment count.
        segmentAdapter.setItems(segments);
        // Needs journey and direction to be set, which the checks above ensure.
        setDeeplinkButtons();
        for (JourneySegment segment : segments) {
            segment.setJourney(journey);
        }
        // The car search runs in the background; its results reach this fragment and the segment
        // rows through the searchManager observers.
        if (Configuration.isRealtimeEnabled()) {
            createCarSearch();
        }
        // Paired with deleteObserver in onDestroyView, so updates stop once the views are gone.
        searchManager.addObserver(this);
        // mapExtended starts false, so this redraw only happens when the view is rebuilt while
        // this fragment instance still has the map open.
        if (mapExtended) {
            setMap();
        }
        // Records the journey id under RESULTS / JOURNEY_SELECTED.
        logManager.log(LogManager.Categories.RESULTS, LogManager.Events.JOURNEY_SELECTED, journey.getId());
    }

    /**
     * Sends the whole journey as the JOURNEY extra, so Journey must be an extra type that putExtra
     * accepts.
     */
    void bookTrip(Journey journey) {
        Intent intent = new Intent(getContext(), BookingActivity_.class);
        intent.putExtra("JOURNEY", journey);
        startActivity(intent);
    }

    /**
     * Starts the search screen from the context but does not close this fragment; callers return
     * right after calling it.
     */
    void goToSearchActivity() {
        Intent intent = new Intent(getContext(), JourneyActivity_.class);
        getContext().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes away, so later searchManager notifications no longer reach
        // the destroyed views.
        searchManager.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view gets the lifecycle calls it requires; map errors are logged as warnings and
        // not rethrown, so teardown still completes.
        if (null != mapView) {
            try {
                mapView.onDestroy();
            } catch (Exception e) {
                Log.w("MAP EXCEPTION", e.getMessage() != null ? e.getMessage() : "Map error");
            }
        }
    }

    /**
     * Runs for any result from the register dialog and flips the flag; onResume also works the
     * flag out again from storage.
     */
    @OnActivityResult(REGISTER_JOURNEY)
    void onJourneyRegistered() {
        registeredJourney = !registeredJourney;
        setStartButtonText();
    }

    /**
     * Mirrors onJourneyRegistered for the delete dialog.
     */
    @OnActivityResult(UNREGISTER_JOURNEY)
    void onJourneyUnregistered() {
        registeredJourney = !registeredJourney;
        setStartButtonText();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The low-memory signal is passed to the map view if one exists; any failure is only
        // logged.
        if (null != mapView) {
            try {
                mapView.onLowMemory();
            } catch (Exception e) {
                Log.w("MAP EXCEPTION", e.getMessage() != null ? e.getMessage() : "Map error");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map view alongside the fragment; null is checked first and errors are logged.
        if (null != mapView) {
            try {
                mapView.onPause();
            } catch (Exception e) {
                Log.w("MAP EXCEPTION", e.getMessage() != null ? e.getMessage() : "Map error");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // There is no null check here, so a missing mapView raises an exception that is caught and
        // logged instead of stopping onResume.
        try {
            mapView.onResume();
        } catch (Exception e) {
            Log.w("MAP EXCEPTION", e.getMessage() != null ? e.getMessage() : "Failed to resume map view");
        }
        // Reloading here picks up a journey selected on another screen; registeredJourney is true
        // only when storage holds a journey that equals it.
        journey = searchManager.getSelectedJourney();
        if (storage.getRegisteredJourney() != null && journey != null && journey.equals(storage.getRegisteredJourney())) {
            this.registeredJourney = true;
        } else {
            this.registeredJourney = false;
        }
        try {
            // The direction icon is placed at the right end of the button, sized to the drawable's
            // minimum bounds with 25 px padding; if this fails, the button just has no icon.
            Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.direction_icon);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            startButton.setCompoundDrawables(null, null, img, null);
            startButton.setCompoundDrawablePadding(25);
        } catch (Exception ignored) {
        }
        // Updates the button label from the flag that was just worked out.
        setStartButtonText();
    }

    @Click(R.id.start_article)
    void onStartBtnClick() {
        // The same button registers or unregisters, depending on the current flag.
        if (registeredJourney) {
            openDeleteRegisteredJourneyDialog(journey);
        } else {
            openRegisterJourneyDialog(journey);
        }
    }

    @Click(R.id.toggle_journey_map)
    void onToggleMap() {
        // Switches between the two layouts; mapExtended records which one is showing.
        if (mapExtended) {
            reduceMap();
        } else {
            extendMap();
        }
    }

    /**
     * Hides the segments and anchors the toggle band below journey_summary with the extended
     * height, so the map takes the freed space.
     */
    private void extendMap() {
        segmentsView.setVisibility((View.GONE));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toggleJourneyMap.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.journey_summary);
        // The bottom rule is removed so it does not conflict with BELOW; reduceMap does the
        // reverse.
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.height = (int) getResources().getDimension(R.dimen.com_bratatix_sdk_toggleMapExtendedBand);
        // Swaps the toggle glyph, drawn in the fa_solid font, at 16 sp.
        toggleJourneyMapIcon.setText("\uf078");
        toggleJourneyMapIcon.setTextSize(16);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.fa_solid);
        toggleJourneyMapIcon.setTypeface(font);
        journeyMap.setVisibility(View.VISIBLE);
        // The flag is set before setMap, so updates that arrive while the map loads will also
        // redraw it.
        mapExtended = true;
        setMap();
    }

    /**
     * Opens the delete dialog with the UNREGISTER_JOURNEY request code; the journey argument is
     * not added to the intent.
     */
    void openDeleteRegisteredJourneyDialog(Journey journey) {
        Intent intent = new Intent(getContext(), DeleteRegisteredJourneyActivity_.class);
        startActivityForResult(intent, UNREGISTER_JOURNEY);
    }

    void openRegisterJourneyDialog(Journey journey) {
        Intent intent = new Intent(getContext(), RegisterJourneyActivity_.class);
        intent.putExtra("JOURNEY", journey);
        // The dialog is told push notifications are possible only when the app allows them and the
        // journey can be monitored.
        intent.putExtra("PUSH_NOTIFICATION_ENABLED", Configuration.isPushNotificationEnabled() && journey.registrableToMonitor());
        startActivityForResult(intent, REGISTER_JOURNEY);
    }

    /**
     * Checks in order: login, then the booking lead time, then the on-demand line name; each
     * failed check shows a popup and stops.
     */
    void requestOnDemandTrip(JourneySegment segment) {
        if (!commonService.isLoggedIn()) {
            displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_ondemand_login_required));
            return;
        }
        long now = Calendar.getInstance().getTimeInMillis();
        // The limit is in minutes: with a limit of 30 and now 10:00, a departure at 10:20 is
        // before 10:30 and is refused, while 10:45 goes on.
        Date timeLimit = new Date(now + Configuration.getOnDemandTripTimeLimit() * 60 * 1000);
        if (segment.getDepartureTime().before(timeLimit)) {
            displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_ondemand_time_limit, Configuration.getOnDemandTripTimeLimit()));
            return;
        }
        String lineName = segment.getOnDemandLineName();
        if (lineName != null) {
            OnDemandTripRequestBody request = new OnDemandTripRequestBody();
            request.setLineName(lineName);
            // The request uses local times in ISO form with milliseconds, such as
            // 2000-01-31T08:05:00.000.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            request.setDepartureStationId(segment.getFromStation().getId());
            request.setDepartureStationName(segment.getFromStation().getDisplayName(getContext()));
            request.setDepartureTime(dateFormat.format(segment.getDepartureTime()));
            request.setArrivalStationId(segment.getToStation().getId());
            request.setArrivalStationName(segment.getToStation().getDisplayName(getContext()));
            request.setArrivalTime(dateFormat.format(segment.getArrivalTime()));

            Intent intent = new Intent(getContext(), RequestOndemandTripActivity_.class);
            intent.putExtra("REQUEST", request);
            // The request body goes as the REQUEST extra to the on-demand screen, which sends it.
            startActivity(intent);
        } else {
            displayNotifications.usingPopup(getActivity(), "Cannot requested trip");
        }
    }

    /**
     * Inflates one button and adds it to deeplinkBtn on only one path at a time: booking,
     * on-demand request, provider link, or a chooser for several segments; the provider paths
     * return without adding anything for past or cancelled journeys or when no segment has a
     * usable link.
     */
    void setDeeplinkButtons() {
        Button btn = (Button) LayoutInflater.from(getContext()).inflate(R.layout.deeplink_button, null, false);
        // Booking takes priority: when the journey can be booked, no provider deeplinks are
        // considered.
        if (BookingConfiguration.isBookingEnabled() && BookingConfiguration.isBookableJourney(journey, getContext())) {
            btn.setText(getResources().getText(R.string.com_bratatix_sdk_book_full_trip));
            btn.setOnClickListener(v -> {
                // Booking is allowed with configured traveller test info or a logged-in user;
                // otherwise a login popup is shown.
                if ((BookingConfiguration.useTravelerTestInfo() && BookingConfiguration.getTravelerTestInfo() != null) || commonService.isLoggedIn()) {
                    bookTrip(journey);
                } else {
                    displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_booking_login_required));
                }
            });
            deeplinkBtn.addView(btn);
        } else {
            if (journey.getDepartureTime().before(new Date())) {
                return;
            }
            if (journey.getCancelled()) {
                return;
            }
            List<JourneySegment> segments = journey.getSegments(direction);
            ArrayList<JourneySegment> segmentsWithDeeplink = new ArrayList<>();
            // Only the first provider of each segment is checked; setProviderType runs for every
            // segment that has providers, linked or not.
            for (JourneySegment segment : segments) {
                if (!segment.getProviders().isEmpty()) {
                    SegmentProvider provider = segment.getProviders().get(0);
                    // A segment counts as linked only when its first provider has a non-empty info
                    // URI and its info is not "Your bike".
                    if (provider.getInfoURI() != null && !"".equals(provider.getInfoURI()) && !"Your bike".equals(provider.getInfo())) {
                        segmentsWithDeeplink.add(segment);
                    }
                    provider.setProviderType(segment);
                }
            }
            if (segmentsWithDeeplink.size() == 0) {
                return;
            }

            // With one linked segment, an on-demand segment gets the request-trip text and returns
            // early after adding the button; other cases keep the layout's default text.
            if (segmentsWithDeeplink.size() == 1) {
                final JourneySegment segment = segmentsWithDeeplink.get(0);
                if (segment.isOnDemandSegment()) {
                    btn.setText(getResources().getText(R.string.com_bratatix_sdk_ondemand_request_trip));
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestOnDemandTrip(segment);
                        }
                    });
                    deeplinkBtn.addView(btn);
                    return;
                }
                // With one provider the link opens straight away, unless the app set a
                // DeeplinkHandler, which then receives the segment with the current context.
                if (segment.getProviders().size() == 1) {
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Configuration.getDeeplinkHandler() != null) {
                                DeeplinkHandler deeplinkHandler = Configuration.getDeeplinkHandler();
                                deeplinkHandler.setContext(getContext());
                                deeplinkHandler.onSegmentSelected(segment);
                            } else {
                                commonService.openProviderUrl(segment.getProviders().get(0));
                            }
                        }
                    });
                } else {
                    // With several providers, DeeplinkActivity_ is given the segment so the user
                    // can choose, unless a DeeplinkHandler is set.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Configuration.getDeeplinkHandler() != null) {
                                DeeplinkHandler deeplinkHandler = Configuration.getDeeplinkHandler();
                                deeplinkHandler.setContext(getContext());
                                deeplinkHandler.onSegmentSelected(segment);
                            } else {
                                Intent intent = new Intent(getContext(), DeeplinkActivity_.class);
                                intent.putExtra("segment", segment);
                                startActivity(intent);
                            }
                        }
                    });
                }
            } else {
                // With two or more linked segments, the whole list goes as the segments extra to
                // MultiSegmentDeeplinkActivity_.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), MultiSegmentDeeplinkActivity_.class);
                        intent.putExtra("segments", segmentsWithDeeplink);
                        startActivity(intent);
                    }
                });
            }
            // Adds the button for the provider paths.
            deeplinkBtn.addView(btn);
        }
    }

    /**
     * Static setter; it affects parking rows in every instance bound after this call.
     */
    public static void setParkingAction(ParkingAction parkingAction) {
        JourneyDetailsFragmentContent.parkingAction = parkingAction;
    }

    /**
     * Row for one segment: a nested leg list, a parking panel or an icon-only panel for a segment
     * with no legs, and buttons for car traffic; it observes searchManager for car search results.
     */
    protected static class SegmentItemView extends LinearLayout implements Observer {

        RecyclerView legListRecyclerView;
        @Bean
        LegAdapter legAdapter;
        private JourneySegment segment;
        //real time fields
        LinearLayout refreshBtn;
        LinearLayout checkingTraffic;
        Button carDetailBtn;
        Button carIncidentBtn;
        @Bean
        SearchManager searchManager;
        View parkingSegment;
        TextView parkingText;
        View parkingActionView;
        View noLegSegmentView;
        /**
         * Number of segments in the journey; it is passed on to the legs so the last segment's end
         * icons can be told apart.
         */
        private int numSegs;
        /**
         * This segment's index, used the same way to mark the journey's start on its first leg.
         */
        private int segPosition;
        @Bean
        LogManager logManager;
        @Bean
        CommonService commonService;

        public SegmentItemView(Context context) {
            super(context);
        }

        /**
         * Used when a segment has no legs: it shows the vehicle icon from the segment's transport
         * info in place of the leg list and hides the time, arrival and destination parts.
         */
        private void updateNoLegSegmentViews() {
            Log.i("NO_LEG", segment.getTransport().toString());
            noLegSegmentView.setVisibility(View.VISIBLE);
            legListRecyclerView.setVisibility(View.GONE);
            Layout.setVehiclesViewFromTransportInfo((LinearLayout) noLegSegmentView.findViewById(R.id.vehicle_icon), segment.getTransportInfo(), getContext());
            View departureLayout = noLegSegmentView.findViewById(R.id.leg_departure_layout);
            View arrivalLayout = noLegSegmentView.findViewById(R.id.leg_arrival_layout);
            View legDestinationIcon = noLegSegmentView.findViewById(R.id.leg_destination_icon);
            departureLayout.setVisibility(View.GONE);
            arrivalLayout.setVisibility(View.GONE);
            legDestinationIcon.setVisibility(View.GONE);
        }

        /**
         * Shows "park at" followed by the segment's start place.
         */
        private void updateParkingSegmentView() {
            parkingSegment.setVisibility(View.VISIBLE);
            String text = String.format("%s %s", getResources().getString(R.string.com_bratatix_sdk_park_at), segment.getFrom().getDisplayName(getContext()));
            parkingText.setText(text);
            // Tapping is enabled only when a ParkingAction is set; the handler gets the start
            // place's coordinates and display name.
            if (JourneyDetailsFragmentContent.parkingAction != null) {
                parkingActionView.setVisibility(View.VISIBLE);
                parkingSegment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Place place = segment.getFrom();
                        LatLng latLng = new LatLng(place.getLatitude(), place.getLongitude());
                        parkingAction.handler(latLng, place.getDisplayName(getContext()));
                    }
                });
            }
        }

        /**
         * Rows are recycled, so the parking panel, the no-leg panel and the leg list are reset
         * before this segment decides which to show.
         */
        public void bind(JourneySegment segment, int position, int numSegs) {
            this.segment = segment;
            this.numSegs = numSegs;
            segPosition = position;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            legListRecyclerView.setLayoutManager(layoutManager);
            legListRecyclerView.setAdapter(legAdapter);
            parkingSegment.setVisibility(View.GONE);
            noLegSegmentView.setVisibility(View.GONE);
            legListRecyclerView.setVisibility(View.VISIBLE);
            // Parking-type segments are checked before the no-legs case; their legs are still
            // given to the leg adapter below.
            if (segment.getTransport() == TransportType.parking || segment.getTransport() == TransportType.bikeandr ||
                    segment.getTransport() == TransportType.parkandr) {
                updateParkingSegmentView();
            } else if (segment.getLegs() == null || segment.getLegs().isEmpty()) {
                updateNoLegSegmentViews();
            }
            // Each bind adds this row to searchManager's observers, so car search updates call
            // update on it.
            searchManager.addObserver(this);
            // The segment index and count are passed along so each leg can pick its thermometer
            // icons.
            legAdapter.setItems(segment.getLegs(), segPosition, numSegs);
            // With realtime off, all four traffic controls are hidden.
            if (Configuration.isRealtimeEnabled()) {
                updateTrafficChecking(segment);
            } else {
                checkingTraffic.setVisibility(View.GONE);
                refreshBtn.setVisibility(View.GONE);
                carDetailBtn.setVisibility(View.GONE);
                carIncidentBtn.setVisibility(View.GONE);
            }
        }

        @Click(R.id.car_info_btn)
        public void onCarDetailsBtnClicked(View view) {
            // The segment is stored in searchManager before the screen starts.
            searchManager.setSelectedSegment(segment);
            Intent intent = new Intent(getContext(), CarDetailsActivity_.class);
            Log.i("CAR_DETAILS", "Starting car instructions activity");
            getContext().startActivity(intent);
        }

        @Click(R.id.car_incidents_btn)
        public void onCarIncidentsBtnClicked(View view) {
            // Same hand-off as the details button, but to the incidents screen.
            searchManager.setSelectedSegment(segment);
            Intent intent = new Intent(getContext(), CarIncidentsActivity_.class);
            Log.i("CAR_DETAILS", "Starting car incidents activity");
            getContext().startActivity(intent);
        }

        @Click(R.id.car_refresh_btn)
        public void onRefreshBtnClicked() {
            // Clears the journey's car-search flag and the segment's cached search, route and
            // instructions before asking for a new search, so stale data is not shown.
            segment.getJourney().setCarSearchCreated(false);
            segment.setCarSearch(null);
            segment.setCarRoute(null);
            segment.setCarInstruction(null);
            searchManager.createCarSearch(segment.getJourney());
            // The checking indicator stays visible until an update shows results;
            // updateTrafficChecking brings the refresh button back.
            checkingTraffic.setVisibility(View.VISIBLE);
            refreshBtn.setVisibility(View.GONE);
            carDetailBtn.setVisibility(View.GONE);
            carIncidentBtn.setVisibility(View.GONE);
        }

        @Click(R.id.forward)
        void openProviderUrl() {
            // Expects at least one provider and uses only the first; nothing happens when its info
            // URI is null.
            if (segment.getProviders().get(0).getInfoURI() != null) {
                SegmentProvider provider = segment.getProviders().get(0);
                String infoURI = provider.getInfoURI();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(infoURI));
                getContext().startActivity(i);
                // The log entry is "<uri> --- <price><currency>", with the price as given by
                // CommonService.getPriceInApp.
                String price = String.format("%s%s", CommonService.getPriceInApp(provider.getPrice()), Configuration.getCurrency());
                price = String.format("%s --- %s", infoURI, price);
                logManager.log(LogManager.Categories.RESULTS, LogManager.Events.FORWARD, price);
            }
        }

        @Override
        public void update(Observable observable, Object data) {
            // The data is ignored; every notification re-checks this row's segment.
            updateUI(data);
        }

        /**
         * Rewrites the car segment's arrival from the live route: departure plus travel minutes,
         * with the traffic delay stored on the first leg.
         */
        public void updateCarTime(JourneySegment segment) {
            if (segment.getCarRoute() != null) {
                if (segment.getCarRoute().getRouteSet() != null) {
                    RouteSet routeSet = segment.getCarRoute().getRouteSet();
                    int travelTimeMinutes = routeSet.getTravelTimeMinutes();
                    int uncongestedTravelTimeMinutes = routeSet.getUncongestedTravelTimeMinutes();
                    Date departureDate = segment.getDepartureTime();
                    // For example, a departure at 08:00 with 45 travel minutes gives 08:45, and
                    // 2,700,000 ms are added.
                    Date arrivalDate = new Date(departureDate.getTime() + travelTimeMinutes * 60 * 1000);
                    String arrivalDateString = new SimpleDateFormat("yyyy-MM-dd").format(arrivalDate);
                    String arrivalTimeString = new SimpleDateFormat("HH:mm").format(arrivalDate);
                    segment.setArrivalDate(arrivalDateString);
                    segment.setArrivalTime(arrivalTimeString);
                    // Only the first leg is updated, so the segment needs at least one leg.
                    JourneySegmentLeg leg = segment.getLegs().get(0);
                    leg.setArrivalDate(arrivalDateString);
                    leg.setArrivalTime(arrivalTimeString);
                    // The delay in seconds is travel minus uncongested minutes, times 60: 45 and
                    // 30 give 900 seconds.
                    Long trafficDelay = (long) ((travelTimeMinutes - uncongestedTravelTimeMinutes) * 60);
                    if (leg.getExtra() == null) {
                        leg.setExtra(new LegExtra());
                    }
                    leg.getExtra().setTrafficDelaySec(trafficDelay);
                    // Binding again makes the leg rows show the new arrival time and delay.
                    legAdapter.setItems(segment.getLegs(), segPosition, numSegs);
                }
            }
        }

        /**
         * Sets the visibility of the traffic controls for one segment; the car check below always
         * runs and gives the final state.
         */
        void updateTrafficChecking(JourneySegment segment) {
            if (segment.getDirection() == Direction.inbound) {
                checkingTraffic.setVisibility(View.GONE);
                refreshBtn.setVisibility(View.GONE);
                carDetailBtn.setVisibility(View.GONE);
                carIncidentBtn.setVisibility(View.GONE);
            }
            if (!segment.isCarSegment()) {
                checkingTraffic.setVisibility(View.GONE);
                refreshBtn.setVisibility(View.GONE);
                carDetailBtn.setVisibility(View.GONE);
                carIncidentBtn.setVisibility(View.GONE);
            } else {
                // For a car segment, the incidents button needs an incident list with at least one
                // entry, and the details button needs instructions.
                refreshBtn.setVisibility(View.GONE);
                carIncidentBtn.setVisibility(View.GONE);
                carDetailBtn.setVisibility(View.GONE);
                boolean showIncidents = false, showInstructions = false;
                if (segment.getCarRoute() != null) {
                    if (segment.getCarRoute().getRouteSet() != null) {
                        if (segment.getCarRoute().getRouteSet().getIncidents() != null) {
                            showIncidents = true;
                            if (segment.getCarRoute().getRouteSet().getIncidents().size() > 0) {
                                carIncidentBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                if (segment.getCarInstruction() != null) {
                    showInstructions = true;
                    carDetailBtn.setVisibility(View.VISIBLE);
                }
                // Refresh is offered only when both an incident list (even an empty one) and
                // instructions have arrived; until then the checking indicator is left as it was.
                if (showIncidents && showInstructions) {
                    checkingTraffic.setVisibility(View.GONE);
                    refreshBtn.setVisibility(View.VISIBLE);
                }
            }
        }

        public void updateUI(Object data) {
            // Buttons are updated first, then the car arrival time.
            updateTrafficChecking(segment);
            updateCarTime(segment);
        }

    }

    /**
     * Outer list adapter; each segment row gets its index and the total count.
     */
    public static class SegmentAdapter extends RecyclerViewAdapterBase<JourneySegment, SegmentItemView> {
        @RootContext
        Context context;

        @Override
        protected SegmentItemView onCreateItemView(ViewGroup parent, int viewType) {
            // Builds the row through JourneyDetailsFragmentContent_.SegmentItemView_.build with
            // the root context.
            return JourneyDetailsFragmentContent_.SegmentItemView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<SegmentItemView> holder, int position) {
            holder.getView().bind(items.get(position), position, items.size());
        }
    }

    /**
     * Inner list adapter; it passes each leg row its index and the leg count.
     */
    public static class LegAdapter extends RecyclerViewAdapterBase<JourneySegmentLeg, LegItemView> {
        @RootContext
        Context context;

        @Override
        protected LegItemView onCreateItemView(ViewGroup parent, int viewType) {
            return JourneyDetailsFragmentContent_.LegItemView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<LegItemView> holder, int position) {
            // Also passes parentPosition and parentSiblingNums as the segment position and segment
            // count that LegItemView.bind takes.
            holder.getView().bind(items.get(position), position, items.size(), parentPosition, parentSiblingNums);
        }
    }

    /**
     * Row for one leg: times, day labels, delays, stops, vehicle text, platforms and a thermometer
     * icon column that joins the legs and segments visually.
     */
    protected static class LegItemView extends LinearLayout {

        TextView fromView;
        TextView toView;
        TextView vehicleDescView;
        TextView departureTimeView;
        TextView arrivalTimeView;
        TextView departureDayView;
        TextView arrivalDayView;
        TextView legDepartureDelayView;
        TextView legArrivalDelayView;
        TextView legDeparturePlatform;
        TextView legArrivalPlatform;

        ImageView legDepartureIcon;
        ImageView legArrivalIcon;
        ImageView legDestinationIcon;
        ImageView vehicleLine;

        RelativeLayout legDetailsLayout;
        View legDepartureLayout;
        View legArrivalLayout;

        LinearLayout vehicleView;

        private JourneySegmentLeg leg;

        public LegItemView(Context context) {
            super(context);
        }

        /**
         * Hides the view. Each bind shows the arrival layout and destination icon again before
         * deciding which ones to hide.
         */
        private void remView(View v) {
            v.setVisibility(View.GONE);
        }

        /**
         * position and numLegs place the leg in its segment; segPosition and numSegs place the
         * segment in the journey; together they pick the thermometer icons.
         */
        public void bind(JourneySegmentLeg leg, int position, int numLegs, int segPosition, int numSegs) {
            this.leg = leg;
            // Gives the extra a link back to its leg.
            if (leg.getExtra() != null) {
                this.leg.getExtra().setLeg(leg);
            }
            departureTimeView.setText(DateHelpers.formatTime(leg.getDepartureTime()));
            arrivalTimeView.setText(DateHelpers.formatTime(leg.getArrivalTime()));
            Date legDepartureDate = leg.getDepartureTime();
            Date tripDepartureDate;
            // Outbound legs compare with the journey's default departure, other directions with
            // the inbound departure.
            if (leg.getSegment().getDirection() == Direction.outbound) {
                tripDepartureDate = leg.getJourney().getDepartureTime();
            } else {
                tripDepartureDate = leg.getJourney().getDepartureTime(Direction.inbound);
            }
            Date legArrivalDate = leg.getArrivalTime();
            SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd.MM");
            // A day label is shown only when the leg falls on a different day from the trip's
            // departure for that direction; otherwise it is cleared, so a recycled row never
            // keeps an old label.
            if (!DateHelpers.isSameDate(legDepartureDate, tripDepartureDate)) {
                departureDayView.setText(shortDateFormat.format(legDepartureDate));
            } else {
                departureDayView.setText("");
            }
            if (!DateHelpers.isSameDate(legArrivalDate, tripDepartureDate)) {
                arrivalDayView.setText(shortDateFormat.format(legArrivalDate));
            } else {
                arrivalDayView.setText("");
            }
            // Delays are rounded up to whole minutes: 61 s gives "+2" followed by the minutes
            // label; zero or less hides the label.
            if (leg.getDepartureDelaySec() > 0) {
                legDepartureDelayView.setText(String.format("+%d%s", (int) Math.ceil(leg.getDepartureDelaySec() / 60.0), getResources().getString(R.string.com_bratatix_sdk_min)));
                legDepartureDelayView.setVisibility(View.VISIBLE);
            } else {
                legDepartureDelayView.setVisibility(View.GONE);
            }
            if (leg.getArrivalDelaySec() > 0) {
                legArrivalDelayView.setText(String.format("+%d%s", (int) Math.ceil(leg.getArrivalDelaySec() / 60.0), getResources().getString(R.string.com_bratatix_sdk_min)));
                legArrivalDelayView.setVisibility(View.VISIBLE);
            } else {
                legArrivalDelayView.setVisibility(View.GONE);
            }
            fromView.setText(leg.getFromName());
            toView.setText(leg.getToName());
            Layout.setVehiclesViewFromTransportInfo(vehicleView, new TransportInformation(leg.getTransport(), 0), getContext());
            View icon = vehicleView.getChildAt(0).findViewById(R.id.icon);
            if (icon != null) {
                try {
                    ((TextView) icon).setTextSize(18);
                } catch (Exception ignored) {
                }
            }
            // Text starts as the vehicle name or empty, and walking or change legs replace it.
            String vehiculeText = "";
            if (leg.getVehicule() != null) {
                vehiculeText = leg.getVehicule();
            }
            if (leg.getTransport().equals(TransportType.walking)) {
                // The distance is multiplied by 1000 and rounded to tens: 1.234 gives 1230; the
                // duration is rounded to minutes: 150 gives 3.
                long distance = Math.round(leg.getDistance() * 100.0) * 10L;
                long duration = Math.round(leg.getDuration() / 60.0);
                vehiculeText = String.format("%dm (%d min)", distance, duration);
            }
            if (leg.getTransport().equals(TransportType.change)) {
                vehiculeText = getContext().getString(R.string.com_bratatix_sdk_change);
            }
            // A heading adds a second line that is passed through Layout.toEllipsis with 30 and 0,
            // and the text gets a 5 px top margin.
            if (leg.getHeading() != null) {
                vehiculeText = vehiculeText + "\n" + Layout.toEllipsis(getContext().getString(R.string.com_bratatix_sdk_direction_cap) + ", " + leg.getHeading(), 30, 0);
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) vehicleDescView.getLayoutParams();
                p.setMargins(0, 5, 0, 0);
                vehicleDescView.setLayoutParams(p);
            }
            vehicleDescView.setText(vehiculeText);
            // Recycled rows may have had these hidden, so they are shown again before the rules
            // below hide them.
            legArrivalLayout.setVisibility(View.VISIBLE);
            legDestinationIcon.setVisibility(View.VISIBLE);

            // For example, a middle segment with three legs: leg 0 gets a step icon and no arrival
            // part; leg 1 the same; leg 2 keeps its arrival and gets a step destination icon
            // because more segments follow.
            if (position == 0) { // first leg in the segment
                legDepartureIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thermo_step));
                if (segPosition == 0) {  // first segment in the trip
                    legDepartureIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thermo_start));
                }
                // When more legs follow, the next leg's departure stands for this arrival, so the
                // arrival part is hidden.
                if(numLegs > 1) {
                    this.remView(legArrivalLayout);
                    this.remView(legDestinationIcon);

                } else {
                    // A one-leg segment that is not the last one swaps its destination icon for a
                    // step arrival icon, so the line carries on.
                    if(segPosition < numSegs - 1) {
                        this.remView(legDestinationIcon);
                        legArrivalIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thermo_step));
                    }
                }

            } else {
                if (position == numLegs - 1) {  // last leg in the segment
                    if (numLegs > 1) {
                        legDepartureIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thermo_step));
                    }
                    if(segPosition < numSegs - 1) { // not last segment
                       legDestinationIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thermo_step));
                    }
                } else {
                    legDepartureIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thermo_step));
                    this.remView(legArrivalLayout);
                    this.remView(legDestinationIcon);
                }
            }

            // Walking and change legs get the walking line drawable.
            if(leg.getTransport()==TransportType.walking || leg.getTransport()== TransportType.change){
                vehicleLine.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.thermometer_walking_leg_line));
            }
            List<PassListItem> passlist = leg.getPasslist();
            // The departure platform comes from the first stop and the arrival platform from the
            // last, each prefixed with the platform abbreviation, and only when not empty.
            if (passlist != null && passlist.size() > 0) {
                PassListItem passListBegin = passlist.get(0);
                if (passListBegin != null && passListBegin.getPlatform() != null && !passListBegin.getPlatform().equals("")) {
                    String logoPlateForme = String.format("%s %s", getResources().getString(R.string.com_bratatix_sdk_notification_platform_abr), passlist.get(0).getPlatform());
                    legDeparturePlatform.setText(logoPlateForme);
                }
                PassListItem passListDest = passlist.get(passlist.size() - 1);
                if (passListDest != null && passListDest.getPlatform() != null && !passListDest.getPlatform().equals("")) {
                    String logoPlateForme = String.format("%s %s", getResources().getString(R.string.com_bratatix_sdk_notification_platform_abr), passlist.get(passlist.size() - 1).getPlatform());
                    legArrivalPlatform.setText(logoPlateForme);
                }
            }
        }
    }

    //google map side
    @Override
    public void update(Observable observable, Object data) {
        // The journey is looked up again before redrawing, because the selected journey may have
        // changed.
        setJourney();
        updateUI(data);
    }

    public void updateUI(Object data) {
        try {
            // Only a Boolean true redraws, and only while the map is open; other payloads and
            // errors leave the map as it is.
            if (data != null && data.equals(true)) {
                if (mapExtended) {
                    setMap();
                }
            }
        }catch (Exception e){
            Log.d("MAP_ERROR",e.getMessage()!= null ? e.getMessage() : "Map error");
        }
    }

    void setStartButtonText() {
        // Register label while the journey is not registered, stop label while it is.
        if (!registeredJourney) {
            startButton.setText(R.string.com_bratatix_sdk_register);
        } else {
            startButton.setText(R.string.com_bratatix_sdk_stop);
        }
    }

    /**
     * Reverses extendMap: shows the segments, anchors the band to the bottom with the reduced
     * height, swaps the glyph at 20 sp and hides the map.
     */
    private void reduceMap() {
        segmentsView.setVisibility((View.VISIBLE));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toggleJourneyMap.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.BELOW);
        params.height = (int) getResources().getDimension(R.dimen.com_bratatix_sdk_toggleMapReducedBand);
        toggleJourneyMapIcon.setText("\uf5a0");
        toggleJourneyMapIcon.setTextSize(20);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.fa_solid);
        toggleJourneyMapIcon.setTypeface(font);
        journeyMap.setVisibility(View.GONE);
        mapExtended = false;
    }

    /**
     * The favourite is loaded and written back as the selected journey, so later reads from
     * searchManager, such as in setMap, see the same journey; the result can still be null.
     */
    void setJourney() {
        journey = searchManager.getSelectedJourney();
        if (journey == null) {
            favoriteManager.loadRegisteredJourney();
            journey = favoriteManager.getRegisteredJourney();
            searchManager.setSelectedJourney(journey);
        }
    }

    /**
     * Starts the map view without saved state, then draws asynchronously once the GoogleMap is
     * ready; a missing mapView does nothing.
     */
    void setMap() {
        if (mapView == null) {
            return;
        }
        mapView.onCreate(null);
        mapView.onResume();
        try {
            // A failed initialize is printed and drawing still goes on.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                JourneyDetailsFragmentContent.this.googleMap = googleMap;
                JourneyDetailsFragmentContent.this.googleMap.getUiSettings().setMapToolbarEnabled(false);
                JourneyDetailsFragmentContent.this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.google_map_style));
                try {
                    // Reads the selected journey from searchManager, not the field.
                    Journey journey = searchManager.getSelectedJourney();
                    // Markers go at the start of the first segment and the end of the last one; an
                    // empty segment list throws and is caught below, so no overlays are drawn.
                    JourneySegment firstSegment = journey.getSegments(getDirection()).get(0);
                    Place from = firstSegment.getFrom();
                    JourneySegment lastSegment = journey.getSegments(getDirection()).get(journey.getSegments(getDirection()).size() - 1);
                    Place to = lastSegment.getTo();
                    double fromX = from.getLatitude();
                    double fromY = from.getLongitude();
                    double toX = to.getLatitude();
                    double toY = to.getLongitude();
                    LatLng fromLocation = new LatLng(fromX, fromY);
                    LatLng toLocation = new LatLng(toX, toY);
                    Bitmap navigationIconFrom = Layout.getBitmap(R.drawable.departure_point, getContext());
                    Bitmap navigationIconTo;
                    // The end marker's drawable is looked up by name from poiManager and resolved
                    // with getIdentifier at runtime.
                    String deeplinkDrawableName = poiManager.getMarkerDrawableName("#0088CE");
                    int drawableResId = getResources().getIdentifier(deeplinkDrawableName, "drawable", getContext().getPackageName());
                    navigationIconTo = Layout.getBitmap(drawableResId, getContext());
                    googleMap.addMarker(new MarkerOptions().position(fromLocation).icon(BitmapDescriptorFactory.fromBitmap(navigationIconFrom)).title(from.getName()));
                    googleMap.addMarker(new MarkerOptions().position(toLocation).icon(BitmapDescriptorFactory.fromBitmap(navigationIconTo)).title(to.getName()));
                    int color = Color.parseColor("#0088CE");
                    PatternItem dash = new Dash(25);
                    PatternItem gap = new Gap(15);
                    List<PatternItem> pattern = Arrays.asList(dash, gap);
                    PolylineOptions journeyLine = new PolylineOptions().width(10).color(color).pattern(pattern);
                    // The bounds cover the start, every drawn point and the end, so the camera
                    // fits the whole route.
                    LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
                    latLngBuilder.include(fromLocation);
                    for (JourneySegment segment : journey.getSegments(getDirection())) {
                        // A segment with speed buckets is drawn as one line per bucket, each
                        // coloured by getBucketColor.
                        if (segment.getRouteSpeedBuckets() != null) { // draw route with buckets (for real time car)
                            for (RouteSpeedBucket bucket : segment.getRouteSpeedBuckets()) {
                                List<Coordinate> polylines = bucket.getPolylines();
                                journeyLine = new PolylineOptions().width(10).color(getBucketColor(bucket.getSpeedBucket())).pattern(pattern);
                                for (Coordinate coordinate : polylines) {
                                    LatLng marker = new LatLng(coordinate.getLon(), coordinate.getLat());
                                    journeyLine.add(marker);
                                    latLngBuilder.include(marker);
                                }
                                googleMap.addPolyline(journeyLine);
                            }
                        } else {
                            if (segment.getTransport() == TransportType.walking || segment.getTransport() == TransportType.change) {
                                int color2 = Color.parseColor("#970254");
                                PatternItem dash2 = new Dash(10);
                                PatternItem gap2 = new Gap(10);
                                List<PatternItem> pattern2 = Arrays.asList(dash2, gap2);
                                // Every segment gets a fresh line: walking and change segments in
                                // the walking style, any other segment in the journey style.
                                journeyLine = new PolylineOptions().width(10).color(color2).pattern(pattern2); // reinit line for special transport
                            } else {
                                journeyLine = new PolylineOptions().width(10).color(color).pattern(pattern);
                            }
                            // Points at exactly (0, 0) are skipped, so they stretch neither the
                            // line nor the bounds.
                            for (Coordinate coordinate : segment.getPolyline()) {
                                LatLng marker = new LatLng(coordinate.getLat(), coordinate.getLon());
                                if (!(marker.latitude == 0 && marker.longitude == 0)) {
                                    journeyLine.add(marker);
                                    latLngBuilder.include(marker);
                                }
                            }
                            googleMap.addPolyline(journeyLine);
                        }
                    }
                    latLngBuilder.include(toLocation);
                    LatLngBounds ville = latLngBuilder.build();
                    try {
                        // Fits the bounds with 100 px padding; if the camera move throws, the
                        // error is logged and the overlays already added stay.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(ville, 100));
                    } catch (Exception e) {
                        Log.e("MAP_ERROR", e.getMessage() != null ? e.getMessage() : "Map error");
                    }
                } catch (Exception e) {
                    Log.e("MAP_ERROR", e.getMessage() != null ? e.getMessage() : "Map error");
                }

            }
        });
    }

    /**
     * Maps a speed bucket to a line colour: 0 black, 1 red, 2 yellow, 3 green, and any other value
     * gray, so -1 or 7 both give gray.
     */
    private int getBucketColor(int speedBucket) {
        int result;
        switch (speedBucket) {
            case 0:
                result = Color.BLACK;
                break;
            case 1:
                result = Color.RED;
                break;
            case 2:
                result = Color.YELLOW;
                break;
            case 3:
                result = Color.GREEN;
                break;
            default:
                result = Color.GRAY;
        }
        return result;
    }

    /**
     * Every result has both keys: transitMode is set to empty first and only transit cases replace
     * it; for example, tram gives transit/tram, taxi gives driving with empty transitMode, and
     * unknown types give two empty values.
     */
    private HashMap<String, String> getTransportInfosInGoogleFormat(TransportType transportType) {
        HashMap<String, String> result = new HashMap<>();
        result.put("transitMode", "");
        switch (transportType) {
            case bike:
            case bikesharing:
                result.put("transportMode", "bicycling");
                break;
            case rochetaxi:
            case taxi:
                result.put("transportMode", "driving");
                break;
            case bus:
            case rocheshuttle:
            case swissshuttle:
            case shuttle:
                result.put("transportMode", "transit");
                result.put("transitMode", "bus");
                break;
            case paleoshuttle:
                result.put("transportMode", "transit");
                result.put("transitMode", "bus");
                break;
            case paleotrain:
            case airtrain:
            case airtrainExt:
            case train:
                result.put("transportMode", "transit");
                result.put("transitMode", "train");
                break;
            case genericpubtrans:
            case parkandr:
                result.put("transportMode", "transit");
                result.put("transitMode", "rail");
                break;
            case walking:
                result.put("transportMode", "walking");
                break;
            case carpooling:
            case car:
            case carsharing:
            case carrental:
                result.put("transportMode", "driving");
                break;
            case tram:
                result.put("transportMode", "transit");
                result.put("transitMode", "tram");
                break;
            case subway:
                result.put("transportMode", "transit");
                result.put("transitMode", "subway");
                break;
            default:
                result.put("transportMode", "");
                result.put("transitMode", "");
                break;
        }
        return result;
    }

    public SearchManager getSearchManager() {
        // Looks up the manager through SearchManager_.getInstance_ for the host activity instead
        // of returning the injected field.
        return SearchManager_.getInstance_(getActivity());
    }
    
    void createCarSearch() {
        // Starts a car search for the current journey field; results come back through the
        // observers.
        searchManager.createCarSearch(journey);
    }

    public Direction getDirection() {
        // Null until setDirection is called; afterViews leaves early in that case.
        return direction;
    }

    /**
     * Must be called before the views are bound, because afterViews reads it first.
     */
    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * Does nothing by default; a subclass passed to setParkingAction receives the parking place's
     * coordinates and name when a parking row is tapped.
     */
    public static class ParkingAction {
        public void handler(LatLng latLng, String name) {
        }
    }
}
