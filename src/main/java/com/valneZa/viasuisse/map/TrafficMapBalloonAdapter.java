/*
 * Renders info windows for traffic markers. It inflates a new layout on each call, copies the
 * marker title and snippet into two text views as-is, and returns null for cluster markers so the
 * map uses its default window.
 */
package com.valneZa.viasuisse.map;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.vo.TrafficDataVo;

import pl.mg6.android.maps.extensions.GoogleMap;
import pl.mg6.android.maps.extensions.Marker;

public class TrafficMapBalloonAdapter implements GoogleMap.InfoWindowAdapter {

    private Context m_context;
    LayoutInflater m_inflater = null;

    public TrafficMapBalloonAdapter(Context p_context, TrafficDataVo p_verkehrData) {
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

        View m_view = m_inflater.inflate(R.layout.info_window_layout, null);

        // With a null marker, the inflated layout is returned with its text views untouched.
        if (p_marker != null) {
            TextView m_tvTitle = (TextView)m_view.findViewById(R.id.iwl_tvTitle);
            TextView m_tvContent = (TextView)m_view.findViewById(R.id.iwl_tvContent);
            m_tvTitle.setText(p_marker.getTitle());
            m_tvContent.setText(p_marker.getSnippet());
            // A cluster's text is filled before the view is dropped; only the null return matters.
            if (p_marker.isCluster()) {
                m_view = null;
            }
        }
        
        return m_view;
    }
}
