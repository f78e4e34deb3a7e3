/*
 * Supplies Google Maps marker info windows that keep the default frame but fill the contents with
 * the map_info_window layout showing the marker title.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.bratatix.sdk.R;

public class CustomMapInfoWindow implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public CustomMapInfoWindow (Context context) { this.context = context; }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map use its default window frame and ask getInfoContents for
        // the inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker)
    {
        // The context given to the constructor must be an Activity, because its layout inflater is
        // reached through a cast.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.map_info_window, null);
        TextView title = view.findViewById(R.id.title);

        title.setText(marker.getTitle());

        return view;
    }
}
