/*
 * Drives the Here & Now flow end to end under Robolectric against the journey-planner test
 * backend. A destination returned through the search screen's result fills the shared
 * nearby-transport manager, and the map filters by category and centres on a tapped station
 * marker. The station's details screen then lists departures and places its marker, a bike
 * station's details show its bike count, and a departure opens the trip screen with its stops.
 * Robolectric draws no Google map, so blank proxies answer the map's calls and record their names,
 * and the assertions check those names. The steps share one test because each reuses the screens,
 * intents and manager state left by the step before.
 */
package com.bratatix.sdk.ui.hereandnow;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static com.bratatix.sdk.JourneyPlannerBackend.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.NearByTransport;
import com.bratatix.sdk.models.hereandnow.NextDepartureInfo;
import com.bratatix.sdk.models.hereandnow.Operator;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.NearByTransportManager;
import com.bratatix.sdk.utils.services.NearByTransportManager_;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Here and now: a place searched on the screen brings in the transport near it (what the map shows); a station
 * opened from there lists its next departures, and one of them opens its trip with the stops.
 */
@RunWith(RobolectricTestRunner.class)
public class HereNowActivityTest {

    /** The map renderer's side: every call noted by name and answered with an empty value or another such object. */
    @SuppressWarnings("unchecked")
    private static <T> T blank(Class<T> type, List<String> calls) {
        // Each proxy answers with a fixed camera at 46.95, 7.45, zoom 15, and a visible region
        // spanning 46.90 to 47.00 and 7.40 to 7.50, so the camera's centre is the middle of the
        // bounds. Interface-typed results become further proxies that write to the same call list,
        // so calls on anything the map hands back are noted too.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            Class<?> result = method.getReturnType();
            if (result == CameraPosition.class) return new CameraPosition(new LatLng(46.95, 7.45), 15, 0, 0);
            if (result == LatLng.class) return new LatLng(46.95, 7.45);
            if (result == VisibleRegion.class) {
                LatLng southWest = new LatLng(46.90, 7.40);
                LatLng northEast = new LatLng(47.00, 7.50);
                // VisibleRegion takes near-left, near-right, far-left, far-right and then the
                // bounds, so near-left is the south-west corner and far-right the north-east one.
                return new VisibleRegion(southWest, new LatLng(46.90, 7.50), new LatLng(47.00, 7.40), northEast,
                        new LatLngBounds(southWest, northEast));
            }
            // Checked before the interface branch, since IObjectWrapper is itself an interface and
            // would otherwise get a proxy instead of a real wrapper.
            if (result == IObjectWrapper.class) return ObjectWrapper.wrap(null);
            if (result.isInterface()) return blank(result, calls);
            // equals is true only for the proxy itself and hashCode is its identity hash, so each
            // proxy is a distinct key in sets and maps; any other boolean or int method answers
            // false or 0.
            if (result == boolean.class) return method.getName().equals("equals") && args[0] == proxy;
            if (result == int.class) return method.getName().equals("hashCode") ? System.identityHashCode(proxy) : 0;
            if (result == float.class) return 0f;
            if (result == double.class) return 0d;
            if (result == long.class) return 0L;
            // Any other return type, object or void, gets null.
            return null;
        });
    }

    @Test
    public void findsTheTransportNearAPlaceAndAStationsNextTrip() {
        JourneyPlannerBackend.start();
        NearByTransportManager nearby = NearByTransportManager_.getInstance_(RuntimeEnvironment.getApplication());
        // Cleared so the await below waits for the list this search brings in, not one kept in the
        // shared manager from earlier.
        nearby.nearByTransports = null;
        HereNowActivity_ hereNow = Robolectric.buildActivity(HereNowActivity_.class).setup().get();
        hereNow.findViewById(R.id.auto_text_to).performClick();
        // Clicking the destination box starts a screen for result; that intent is answered below
        // with RESULT_OK and the chosen place under the PLC_ID extra, as the search screen would
        // return it.
        Intent search = shadowOf(hereNow).getNextStartedActivityForResult().intent;
        Place bundeshaus = APIManager_.getInstance_(RuntimeEnvironment.getApplication()).getPlace("bundeshaus", "en");
        Intent chosen = new Intent().putExtra("PLC_ID", bundeshaus);
        shadowOf(hereNow).receiveResult(search, Activity.RESULT_OK, chosen);
        // the manager fills its list in the background
        await(() -> nearby.nearByTransports != null && nearby.nearByTransports.size() == 2);
        // The order matters: the first entry is the station used for the details screen, the
        // second the bike station used near the end.
        NearByTransport station = nearby.nearByTransports.get(0);
        NearByTransport bikes = nearby.nearByTransports.get(1);
        assertEquals(NearByTransport.Category.PUBLIC_TRANSPORT, station.getCategory());
        assertEquals(NearByTransport.Category.BIKE_SHARING, nearby.nearByTransports.get(1).getCategory());
        // the map shows one means of transport once it is chosen
        hereNow.findViewById(R.id.bike_sharing).performClick();
        // The chosen category's icon goes to full opacity and the other to half.
        assertEquals(1f, hereNow.findViewById(R.id.bike_sharing_icon).getAlpha(), 0);
        assertEquals(.5f, hereNow.findViewById(R.id.public_transport_icon).getAlpha(), 0);

        // a tapped station marker centres the map on it (Robolectric has no map renderer: the map answers every
        // call with an empty value and notes the calls)
        PlaceMapFragment map = (PlaceMapFragment) hereNow.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.place_map_fragment);
        // One call list collects the names from the map and from the objects handed to both
        // factories, so any of them may supply the call checked below.
        List<String> calls = new ArrayList<>();
        CameraUpdateFactory.zza(blank(ICameraUpdateFactoryDelegate.class, calls));
        BitmapDescriptorFactory.zza(blank(com.google.android.gms.internal.maps.zzi.class, calls));
        // without a user location the map stays where the place put it
        Configuration.setDefaultMapCenter(new LatLng(bundeshaus.getLatitude(), bundeshaus.getLongitude()));
        // The map's ready call is made directly, with a GoogleMap built around a blank delegate,
        // since no real map ever becomes ready here.
        map.onMapReady(new GoogleMap(blank(IGoogleMapDelegate.class, calls)));
        hereNow.findViewById(R.id.public_transport).performClick();
        // Private fields read by reflection. The first manager and renderer are taken as the ones
        // holding the station, and the awaits wait for the background clustering to add an item
        // and then draw its marker.
        List<ClusterManager<NearByTransportClusterItem>> groups = ReflectionHelpers.getField(map, "clusterManagers");
        List<DefaultClusterRenderer<NearByTransportClusterItem>> renderers = ReflectionHelpers.getField(map, "markerClusterRenderers");
        await(() -> !groups.get(0).getAlgorithm().getItems().isEmpty());
        NearByTransportClusterItem stationItem = groups.get(0).getAlgorithm().getItems().iterator().next();
        await(() -> renderers.get(0).getMarker(stationItem) != null);
        // Cleared so only the calls made by the marker click count.
        calls.clear();
        map.onMarkerClick(renderers.get(0).getMarker(stationItem));
        assertTrue(calls.contains("animateCamera"));
        // Reset so later screens and tests start with no default centre.
        Configuration.setDefaultMapCenter(null);

        // the station's marker window, as the map opens it
        Intent place = new Intent(hereNow, HereNowPlaceDetailsActivity_.class)
                .putExtra("PLACE", station.asPlace()).putExtra("PLACE_CATEGORY", station.getCategory())
                .putExtra("INFO", station.getProperties()).putExtra("TRANSPORT_TYPE", station.getTransportType());
        // Opened with the place, category, properties and transport type of the first nearby
        // entry.
        ActivityController<HereNowPlaceDetailsActivity_> details = Robolectric.buildActivity(HereNowPlaceDetailsActivity_.class, place).setup();
        // Waits for both departure rows to be laid out; the first row's click starts the trip
        // screen, and its intent is kept for the end of the test.
        await(() -> laidOut(details.get().getWindow().getDecorView(), R.id.next_departures_recycler_view).getChildCount() == 2);
        RecyclerView departures = laidOut(details.get().getWindow().getDecorView(), R.id.next_departures_recycler_view);
        departures.getChildAt(0).findViewById(R.id.next_departure_layout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TripDetailsActivity_.class.getName(), next.getComponent().getClassName());
        // a departure of a route that the stop's routes leave out still shows, without a line name
        NextDepartureInfo unlisted = new NextDepartureInfo();
        unlisted.setDepartureTime("12:00:00");
        unlisted.setTripHeadsign("Thun");
        unlisted.setRouteId("r-thun");
        unlisted.setOperator(new Operator());
        // The row view is built and bound directly, without going through the departures list.
        HereNowPlaceDetailsFragment.NextDepartureItemView row = HereNowPlaceDetailsFragment_.NextDepartureItemView_.build(details.get());
        row.bind(unlisted);
        assertEquals("Thun", ((TextView) row.findViewById(R.id.direction)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.line_number)).getText().toString());
        // the station's map, once ready, shows its marker although no icon is drawn for it
        List<OnMapReadyCallback> waiting = ReflectionHelpers.getField(
                ReflectionHelpers.getField(details.get().placeDetailsFragment.mapView, "zza"), "zze");
        // The first callback queued on the details map view is run with a blank map; addMarker
        // among the noted calls shows that the marker was placed.
        calls.clear();
        waiting.get(0).onMapReady(new GoogleMap(blank(IGoogleMapDelegate.class, calls)));
        assertTrue(calls.contains("addMarker"));
        // The details screen's life cycle ends before the bike details screen opens.
        details.pause().stop().destroy();
        // a bike station without a provider shows its bikes; its details button opens nothing
        Intent bikePlace = new Intent(hereNow, HereNowPlaceDetailsActivity_.class)
                .putExtra("PLACE", bikes.asPlace()).putExtra("PLACE_CATEGORY", bikes.getCategory())
                .putExtra("INFO", bikes.getProperties()).putExtra("TRANSPORT_TYPE", bikes.getTransportType());
        // The bike details screen gets the same four extras, taken from the second nearby entry.
        HereNowPlaceDetailsActivity_ bikeDetails = Robolectric.buildActivity(HereNowPlaceDetailsActivity_.class, bikePlace).setup().get();
        // 4 is the count the backend gives this bike station.
        assertEquals("4", ((TextView) bikeDetails.findViewById(R.id.bike_num)).getText().toString());
        // Nothing is asserted after the click: the step passes as long as the click throws
        // nothing.
        bikeDetails.findViewById(R.id.details_btn).performClick();
        // a closed Here & Now screen leaves no map watching the nearby transport
        int watching = nearby.countObservers();
        Robolectric.buildActivity(HereNowActivity_.class).setup().pause().stop().destroy();
        assertEquals(watching, nearby.countObservers());

        // The intent from the departure click opens the trip screen; its line and direction fill
        // in the background, hence the await on the line name.
        ActivityController<TripDetailsActivity_> screen = Robolectric.buildActivity(TripDetailsActivity_.class, next).setup();
        TripDetailsActivity_ trip = screen.get();
        TextView line = trip.findViewById(R.id.line);
        await(() -> "IC".equals(line.getText().toString()));
        assertTrue(((TextView) trip.findViewById(R.id.direction)).getText().toString().endsWith("Zürich HB"));
        RecyclerView stops = laidOut(trip.getWindow().getDecorView(), R.id.trip_leg_recycler_view);
        // The first stop row is the origin, Bern.
        assertEquals("Bern", ((TextView) stops.getChildAt(0).findViewById(R.id.origin_stop_name)).getText().toString());
        // Leaving the screen stops its refresh timers.
        screen.pause().stop().destroy();
    }
}
