package app.ids;

import com.valneZa.tcs.R;

/**
 * Layout ids read by the traffic map markers.
 */
public final class Layout2 {
    public static final int view_map_marker = R.layout.view_map_marker;
    public static final int view_map_marker_shadow = R.layout.view_map_marker_shadow;

    private Layout2() {}
}
