/*
 * Renders custom info windows for parking markers on a map-extensions GoogleMap. getInfoWindow
 * inflates a new layout per call and fills the title from the marker. It also fills the content
 * from the snippet, treated as a free-places count. Clusters return null, so under the
 * InfoWindowAdapter contract the map falls back to getInfoContents, which also returns null,
 * giving the default window.
 */
package com.valneZa.viasuisse.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.vo.ParkingDataVo;

import pl.mg6.android.maps.extensions.GoogleMap;
import pl.mg6.android.maps.extensions.Marker;

public class ParkingMapBalloonAdapter implements GoogleMap.InfoWindowAdapter {

    private Context m_context;
    private LayoutInflater m_inflater = null;

    public ParkingMapBalloonAdapter(ParkingDataVo p_parkingData, Context p_context) {
        m_context = p_context;
        // The context must be an Activity, or this cast throws ClassCastException.
        m_inflater = (LayoutInflater) ((Activity)m_context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getInfoContents(Marker p_marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker p_marker) {

        // Inflating with a null parent yields a detached view, so no view is reused between
        // markers.
        View m_view = m_inflater.inflate(R.layout.parking_mapinfo_window_layout, null);
        TextView m_tvTitle = (TextView)m_view.findViewById(R.id.iwl_tvTitle);
        TextView m_tvContent = (TextView)m_view.findViewById(R.id.iwl_tvContent);

        if (!p_marker.isCluster()) {
            if (p_marker.getSnippet() != null) {
                // Exactly "0" shows the red no-free-places text, e.g. "<NoFreePlaces> (0)". Any
                // other snippet, e.g. "12", shows green "<FreePlaces> (12)". A null snippet leaves
                // the content view as the layout defines it.
                if (p_marker.getSnippet().equalsIgnoreCase("0")) {
                    m_tvContent.setTextColor(Color.RED);
                    m_tvContent.setText(m_context.getString(R.string.NoFreePlaces)+" ("+p_marker.getSnippet()+")");
                } else {
                    m_tvContent.setTextColor(Color.GREEN);
                    m_tvContent.setText(m_context.getString(R.string.FreePlaces)+" ("+p_marker.getSnippet()+")");
                }
            }
            
            
        }
           
        m_tvTitle.setText(p_marker.getTitle());
        // The title is set first, but clusters discard the view anyway.
        if (p_marker.isCluster()) {
            m_view = null;
        }
           
        
        return m_view;
    }
}
