/*
 * Activity showing the details of a place in an embedded HereNowPlaceDetailsFragment. For a VIEW
 * intent with a URI, handleAppLink looks up the stop through the direction service, builds a
 * public-transport place and its info from it, then calls setUI. In every other case the fields
 * are expected to be set already, and setUI is called directly. setUI sets up the toolbar with the
 * place's display name and an up arrow, and hands the place, info, category and transport type to
 * the fragment.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.INearbyTransportDetails;
import com.bratatix.sdk.models.hereandnow.NearByTransport;
import com.bratatix.sdk.models.hereandnow.PublicTransport;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.utils.services.DirectionService;

public class HereNowPlaceDetailsActivity extends AppCompatActivity {

    DirectionService directionService;

    Place place;

    NearByTransport.Category category;

    TransportType transportType;

    /**
     * Transport details passed to the fragment; handleAppLink replaces this with an object holding
     * only the stop id and name.
     */
    INearbyTransportDetails info;

    HereNowPlaceDetailsFragment placeDetailsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no intent nothing is set up, not even the toolbar.
        if (getIntent() == null) return;
        final String action = getIntent().getAction();
        final Uri data = getIntent().getData();

        // Only a VIEW action that carries data is treated as an app link; any other start uses the
        // fields as they already are.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            handleAppLink(getIntent());
        } else {
            setUI();
        }
    }

    void handleAppLink(Intent intent) {
        try{
            // The second path segment of the app link is the stop id.
            String stopId = getIntent().getData().getPathSegments().get(1);
            PublicTransport.PublicTransportInfo transport = directionService.getStopInfo(stopId);
            NearByTransport nearByTransport = new NearByTransport();
            nearByTransport.setName(transport.getName());
            // The geometry coordinates are read in longitude, latitude order: index 1 becomes the
            // latitude and index 0 the longitude.
            nearByTransport.setLat(transport.getGeometry().getCoordinates()[1]);
            nearByTransport.setLon(transport.getGeometry().getCoordinates()[0]);
            nearByTransport.setCategory(NearByTransport.Category.PUBLIC_TRANSPORT);
            // The new info object carries only the stop id and name taken from the fetched stop.
            PublicTransport.PublicTransportInfo info = new PublicTransport.PublicTransportInfo();
            info.setOneStopId(transport.getOneStopId());
            info.setName(transport.getName());
            this.info = info;
            place = nearByTransport.asPlace();
            // category is set here, but transportType is not, so on this path transportType keeps
            // whatever value it already had.
            category = NearByTransport.Category.PUBLIC_TRANSPORT;
            setUI();
        }
        catch(Exception e)
        {
            // Any exception, for example from a URI with fewer than two path segments or from the
            // lookup, opens the here-and-now screen instead. This activity is not finished.
            startActivity(new Intent(this, HereNowActivity_.class));
        }
    }

    void setUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar just set, so the title and up arrow apply to it.
        actionBar.setTitle(place.getDisplayName(getApplicationContext()));
        actionBar.setDisplayHomeAsUpEnabled(true);
        placeDetailsFragment.setPlace(place);
        placeDetailsFragment.setTransportDetails(info);
        placeDetailsFragment.setPlaceCategory(category);
        placeDetailsFragment.setTransportType(transportType);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as the back button.
        onBackPressed();
        return true;
    }
}
