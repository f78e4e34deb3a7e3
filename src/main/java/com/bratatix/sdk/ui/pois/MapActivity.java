/*
 * Activity that shows all POIs as clustered markers on a styled map. afterViews sets up the
 * toolbar and calls setMap, which drives the MapView lifecycle by hand and waits asynchronously
 * for the map. Once the map is ready, the callback styles and positions it, creates the cluster
 * manager, routes marker clicks and camera-idle events to it, and only then calls
 * fetchAndDisplayPOIs. Tapping a single POI marker opens POIActivity_ for that POI. The lifecycle
 * overrides forward resume, pause, low-memory and destroy events to the MapView whenever it is
 * set.
 */
package com.bratatix.sdk.ui.pois;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.utils.Constants;
import com.bratatix.sdk.utils.services.APIManager;

import java.util.List;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

public class MapActivity extends AppCompatActivity{

    MapView mapView;
    APIManager api;
    /**
     * Assigned only inside the map-ready callback, so it is null until getMapAsync delivers the
     * map.
     */
    private GoogleMap googleMap;
    private ClusterManager<POIClusterItem> clusterManager; // handles many markers at a time

    // Called once the content view has been set
    void afterViews(){
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setMap();
    }

    void fetchAndDisplayPOIs(){
        // Runs only from the map-ready callback, so clusterManager already exists; a null list
        // adds nothing.
        List<POI> pois = api.getPOIs();
        if (pois != null){
            addPOIsToMap(pois);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        onBackPressed();
        return true;
    }

    void addPOIsToMap(List<POI> pois){

        for (int i =0 ; i < pois.size(); i++){
            POI poi = pois.get(i);
            // Each POI becomes one cluster item at its latitude and longitude, and the item keeps
            // the POI so a click can open it.
            POIClusterItem offsetItem = new POIClusterItem(new LatLng(poi.getLatitude(), poi.getLongitude()), poi);
            clusterManager.addItem(offsetItem);
        }
        // clusterManager know that markers updated
        clusterManager.cluster();
    }

    // Custom marker uses "clusterManager".
    // So should call "setMap()" before calling "addPOIsToMap()"
    void setMap(){
        // The MapView gets no saved state and is resumed immediately, because it has to receive
        // these lifecycle calls before it can deliver a map.
        mapView.onCreate(null);
        mapView.onResume();

        try {
            MapsInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            // Initialization errors are only printed, and setup continues.
            e.printStackTrace();
        }

        // MapView Ready callback
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // store it
                googleMap = map;
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                        getApplicationContext(), R.raw.google_map_style));

                // Move camera to default map location
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Constants.DEFAULT_MAP_LOCATION, 13.0F));

                // Point of interest items:
                // create a cluster manager to hold POIs (do adding and removing markers)
                clusterManager = new ClusterManager<>(getApplicationContext(), googleMap);

                clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<POIClusterItem>() {
                    @Override
                    public boolean onClusterItemClick(POIClusterItem clusterItem) {
                        // Returning true consumes the click, so the default marker handling does
                        // not run.
                        POIActivity_.intent(MapActivity.this).poi(clusterItem.getPoi()).start();
                        return true;
                    }
                });

                // handle markers clicks handled by "clusterManager"
                googleMap.setOnMarkerClickListener(clusterManager);
                // recompute clusters when the camera stops moving
                googleMap.setOnCameraIdleListener(clusterManager);

                // POIs are loaded only after clusterManager exists, which is the order
                // addPOIsToMap relies on.
                fetchAndDisplayPOIs();
            }
        });
    }
    /**
     * Cluster item that pairs a map position with its POI; the title and snippet come from the
     * POI's name and subtype.
     */
    public static class POIClusterItem implements ClusterItem {
        private final LatLng position;
        private final POI poi;

        public POIClusterItem(LatLng position, POI poi ) {
            this.position = position;
            this.poi = poi;
        }

        public POI getPoi() {
            return poi;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getTitle() {
            return poi.getName();
        }

        @Override
        public String getSnippet() {
            return poi.getSubtype();
        }


        @Override

        public Float getZIndex() {

            // No z-index is supplied for this item.
            return null;

        }
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // mapView is null until it has been assigned, so each lifecycle forward checks it first.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
