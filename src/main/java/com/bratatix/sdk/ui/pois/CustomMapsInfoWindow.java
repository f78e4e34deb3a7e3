/*
 * Info-window adapter for map markers that keeps the map's default window frame and fills its
 * contents with the maps_info_window layout, showing the marker's title.
 */
package com.bratatix.sdk.ui.pois;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratatix.sdk.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomMapsInfoWindow implements GoogleMap.InfoWindowAdapter
{

    private Context context;

    public CustomMapsInfoWindow(Context context)
    {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The context has to be an Activity, because its layout inflater is used.
        View contents = ((Activity) context).getLayoutInflater().inflate(R.layout.maps_info_window, null);

        TextView title = contents.findViewById(R.id.title);
        title.setText(marker.getTitle());

        return contents;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null leaves the frame to the map, which then asks getInfoContents for the
        // contents.
        return null;
    }

}
