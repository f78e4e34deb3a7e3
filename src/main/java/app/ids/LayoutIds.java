/*
 * Copies ten layout ids from the app's generated R class, under the names they have there, into
 * constants read when the class initializes. Code refers to these constants instead of R directly.
 * To add a layout, add a field that reads the matching R.layout entry.
 */
package app.ids;

import com.valneZa.tcs.R;

/**
 * Layout ids of the traffic module's screens.
 */
public final class LayoutIds {
    public static final int dialog_traffic_map_filter2 = R.layout.dialog_traffic_map_filter2;
    public static final int dialog_webcam_details = R.layout.dialog_webcam_details;
    public static final int fragment_bottomsheet_items = R.layout.fragment_bottomsheet_items;
    public static final int fragment_settings_audio = R.layout.fragment_settings_audio;
    public static final int fragment_settings_car_audio = R.layout.fragment_settings_car_audio;
    public static final int fragment_settings_main = R.layout.fragment_settings_main;
    public static final int fragment_settings_push = R.layout.fragment_settings_push;
    public static final int fragment_settings_push_autobahn = R.layout.fragment_settings_push_autobahn;
    public static final int list_item_incident = R.layout.list_item_incident;
    public static final int list_item_incident_header = R.layout.list_item_incident_header;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private LayoutIds() {}
}
