/*
 * Attaches POIsMapFragment to a bare AppCompatActivity and waits for POIManager to hold the
 * server's three POIs. It then gives the fragment a GoogleMap whose delegate comes from blank and
 * idles the main looper so the marker groups fill. The tests read the fragment's private
 * clusterManagers by reflection: there is one ClusterManager per entry of POI_COLORS, and each POI
 * sits in the group at its colour's index. The first test also clicks a marker's info window and
 * checks which screen opens and which POI id becomes current; the second adds two POIs of its own.
 */
package com.bratatix.sdk.ui.pois;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.models.pois.additional_info.Details;
import com.bratatix.sdk.models.pois.categories.Category;
import com.bratatix.sdk.ui.pois.MapActivity.POIClusterItem;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.POIManager;
import com.bratatix.sdk.utils.services.POIManager_;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.ClusterManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * POIs on the map: the server's POIs handed to the map layer, one marker group per category colour, and a marker's
 * window opening the map's search screen on its POI. Robolectric has no map renderer, so the map the fragment gets is
 * an empty one that answers every call.
 */
@RunWith(RobolectricTestRunner.class)
public class POIsMapFragmentTest {

    /** A stand-in for the map renderer's side: every call answered with an empty value or another such object. */
    @SuppressWarnings("unchecked")
    private static <T> T blank(Class<T> type) {
        // Every call on the proxy is answered from its return type alone, so the fragment and the
        // maps library can call any method without a renderer.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            // The camera sits at 46.95, 7.45 with zoom 13, which is also where the poi helper
            // places its POIs.
            if (result == CameraPosition.class) return new CameraPosition(new LatLng(46.95, 7.45), 13, 0, 0);
            // The region spans latitude 46.90 to 47.00 and longitude 7.40 to 7.50, and the corners
            // go in near-left, near-right, far-left, far-right order, so the near edge is the
            // southern one. The camera target 46.95, 7.45 lies inside it.
            if (result == VisibleRegion.class) {
                LatLng southWest = new LatLng(46.90, 7.40);
                LatLng northEast = new LatLng(47.00, 7.50);
                return new VisibleRegion(southWest, new LatLng(46.90, 7.50), new LatLng(47.00, 7.40), northEast,
                        new LatLngBounds(southWest, northEast));
            }
            // Interface results get another blank proxy, so chained calls on what the map returns
            // never yield null.
            if (result.isInterface()) return blank(result);
            // Only equals can answer true, and only for the proxy itself; the && stops args, which
            // is null for no-argument methods, from being read otherwise.
            if (result == boolean.class) return method.getName().equals("equals") && args[0] == proxy;
            // hashCode returns the identity hash so proxies work as keys in hash maps and sets;
            // every other int is 0.
            if (result == int.class) return method.getName().equals("hashCode") ? System.identityHashCode(proxy) : 0;
            if (result == float.class) return 0f;
            if (result == double.class) return 0d;
            if (result == long.class) return 0L;
            // Void methods and every other object type, String included, get null.
            return null;
        });
    }

    @Test
    public void groupsTheServersPoisByColourAndOpensTheSearchScreenOnOne() {
        JourneyPlannerBackend.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        POIsMapFragment fragment = POIsMapFragment_.builder().build();
        // commitNow attaches the fragment synchronously, so its lifecycle has run before the
        // manager is polled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        POIManager pois = POIManager_.getInstance_(host);
        await(() -> pois.pois != null && pois.pois.size() == 3);

        // what MapsInitializer hands the maps library once the renderer is there
        CameraUpdateFactory.zza(blank(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(blank(com.google.android.gms.internal.maps.zzi.class));
        // onMapReady is called directly because no map view will deliver a map; idling the main
        // looper then runs the work the fragment posts before the groups are read.
        fragment.onMapReady(new GoogleMap(blank(IGoogleMapDelegate.class)));
        shadowOf(Looper.getMainLooper()).idle();
        // The field is private, so it is read by reflection, and its name here must match the
        // fragment's field.
        List<ClusterManager<POIClusterItem>> groups = ReflectionHelpers.getField(fragment, "clusterManagers");
        assertEquals(POIManager.POI_COLORS.length, groups.size());
        List<TreeSet<String>> names = new ArrayList<>();
        for (ClusterManager<POIClusterItem> group : groups) {
            // A TreeSet sorts the titles, so the comparison does not depend on the order the
            // clustering algorithm keeps them in.
            TreeSet<String> inGroup = new TreeSet<>();
            for (POIClusterItem item : group.getAlgorithm().getItems()) inGroup.add(item.getTitle());
            names.add(inGroup);
        }
        // Group 0 holds both museums and group 1 holds Gurten, which accounts for all three server
        // POIs.
        assertEquals("[Kunstmuseum Bern, Zentrum Paul Klee]", names.get(0).toString());
        assertEquals("[Gurten]", names.get(1).toString());

        // The flag is static configuration, so it is switched on only around the click and
        // switched off again at the end.
        Configuration.setShowSearchBoxOnPOIActivities(true);
        POIClusterItem gurten = groups.get(1).getAlgorithm().getItems().iterator().next();
        ClusterManager.OnClusterItemInfoWindowClickListener<POIClusterItem> window =
                ReflectionHelpers.getField(groups.get(1), "mOnClusterItemInfoWindowClickListener");
        window.onClusterItemInfoWindowClick(gurten);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(POIsMapSearchActivity_.class.getName(), opened.getComponent().getClassName());
        // The click records the POI's id in the static CURRENT_POI_ID, the same field the
        // search-screen test sets before opening that screen.
        assertEquals("poi--gurten", POIManager.CURRENT_POI_ID);
        Configuration.setShowSearchBoxOnPOIActivities(false);
    }

    /**
     * Every helper POI sits at the camera's target, inside the visible region, with the
     * culture_museum icon and a colour carried in its Details.
     */
    private static POI poi(String id, String name, String colour) {
        POI poi = new POI();
        poi.setId(id);
        poi.setName(name);
        poi.setLatitude(46.95);
        poi.setLongitude(7.45);
        Category category = new Category();
        category.setIcon("culture_museum");
        poi.setCategory(category);
        Details details = new Details();
        details.setColor(colour);
        poi.setDetails(details);
        return poi;
    }

    @Test
    public void aPoiInAColourOfItsOwnLeavesTheOthersOnTheMap() {
        JourneyPlannerBackend.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        POIsMapFragment fragment = POIsMapFragment_.builder().build();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        POIManager serverPois = POIManager_.getInstance_(host);
        await(() -> serverPois.pois != null && serverPois.pois.size() == 3);
        CameraUpdateFactory.zza(blank(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(blank(com.google.android.gms.internal.maps.zzi.class));
        fragment.onMapReady(new GoogleMap(blank(IGoogleMapDelegate.class)));
        shadowOf(Looper.getMainLooper()).idle();

        List<POI> pois = new ArrayList<>();
        // Rosengarten's colour is given as a literal and Einsteinhaus's as POI_COLORS[2]; both go
        // to the map in one addPOIsToMap call.
        pois.add(poi("poi--green", "Rosengarten", "#2E8B57"));
        pois.add(poi("poi--einstein", "Einsteinhaus", POIManager.POI_COLORS[2]));
        fragment.addPOIsToMap(pois);
        shadowOf(Looper.getMainLooper()).idle();
        List<ClusterManager<POIClusterItem>> groups = ReflectionHelpers.getField(fragment, "clusterManagers");
        // The server's POIs fill only groups 0 and 1, so the first item of group 2 is the one
        // added here with POI_COLORS[2].
        assertEquals("Einsteinhaus", groups.get(2).getAlgorithm().getItems().iterator().next().getTitle());
    }
}
