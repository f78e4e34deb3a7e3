/*
 * Renders info windows for webcam markers. Each call inflates a new layout. The content line is
 * shown only when there is a real, non-cluster marker with a non-null snippet; in all other cases
 * it is hidden. The title comes from the marker, or stays empty when the marker is null. Cluster
 * markers return null, so the map uses its default window.
 */
package com.valneZa.viasuisse.map;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.misc.Strings;
import com.valneZa.viasuisse.vo.WebcamDataVO;

import pl.mg6.android.maps.extensions.GoogleMap;
import pl.mg6.android.maps.extensions.Marker;

public class WebcamMapBalloonAdapter implements GoogleMap.InfoWindowAdapter {

    private Context m_context;

    LayoutInflater m_inflater = null;
    
    public WebcamMapBalloonAdapter(WebcamDataVO p_webcamdata, Context p_context) {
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

        View m_view = m_inflater.inflate(R.layout.webcam_mapinfo_window_layout, null);
        TextView m_tvTitle = (TextView)m_view.findViewById(R.id.iwl_tvTitle);
        TextView m_tvContent = (TextView)m_view.findViewById(R.id.iwl_tvContent);

        // GONE, rather than INVISIBLE, collapses the content line, so a title-only window shrinks
        // to fit.
        if (p_marker != null) {
            if (!p_marker.isCluster()) {
                if (p_marker.getSnippet() != null) {
                    m_tvContent.setVisibility(View.VISIBLE);
                    m_tvContent.setText(p_marker.getSnippet());
                } else {
                    m_tvContent.setVisibility(View.GONE);
                }
            } else {
                m_tvContent.setVisibility(View.GONE);
            }
        } else {
            m_tvContent.setVisibility(View.GONE);
        }

        // Starts empty so a null marker still produces a window with a blank title.
        String sMarkerTitle = "";
        if (p_marker != null) {
            sMarkerTitle = Strings.checkNull(p_marker.getTitle());
        }
        m_tvTitle.setText(sMarkerTitle);
        if (p_marker != null) {
            // Clusters return null after the title is filled; a null marker keeps the inflated
            // view.
            if (p_marker.isCluster()) {
                m_view = null;
            }
        }
        
        return m_view;
    }
}
