/*
 * Stand-in for android-maps-extensions 1.x (pl.mg6.android.maps.extensions), which no registry serves under this
 * package; the served 2.x wraps the Google Maps renderer, which needs Google Play services on the device and does
 * not run under Robolectric. See README, "Stand-ins".
 * The fragment that holds the map: an empty view. Like the library, it has a map only where the Google Maps renderer
 * (Google Play services) is available, and none elsewhere, as under Robolectric.
 */
package pl.mg6.android.maps.extensions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.MapsInitializer;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (MapsInitializer.initialize(inflater.getContext()) == ConnectionResult.SUCCESS) map = new GoogleMap();
        // An empty frame that draws nothing, where the library's fragment shows a map view.
        return new FrameLayout(inflater.getContext());
    }

    /** The map, or null while the fragment has no view or there is no renderer. */
    public GoogleMap getExtendedMap() {
        return map;
    }
}
