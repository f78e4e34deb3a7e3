/*
 * Copies five layout ids from the app's generated R class into constants under the same names, so
 * other packages read them here; the private constructor stops instances.
 */
package app.ids;

import com.valneZa.tcs.R;

/**
 * Layout ids read by the traffic map markers.
 */
public final class Layout2 {
    public static final int view_map_marker = R.layout.view_map_marker;
    public static final int view_map_marker_shadow = R.layout.view_map_marker_shadow;
    public static final int activity_push_time = R.layout.activity_push_time;
    public static final int dialog_enable_push = R.layout.dialog_enable_push;
    public static final int dialog_push_settings = R.layout.dialog_push_settings;

    private Layout2() {}
}
