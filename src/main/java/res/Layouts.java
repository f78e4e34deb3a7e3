/*
 * Gathers the traffic module's layout ids under one class, so screens and adapters in this package
 * can refer to Layouts by name.
 */
package res;

import com.valneZa.tcs.R;

/**
 * Layout ids of the traffic module's lists, card and screens.
 */
public final class Layouts {
    /**
     * Each field takes its value from the identically named field of R.layout, so adding a layout
     * here means adding a matching line with the same name.
     */
    public static final int list_item_autobahn = R.layout.list_item_autobahn;
    public static final int list_item_basel = R.layout.list_item_basel;
    public static final int list_item_incident = R.layout.list_item_incident;
    public static final int list_item_incident_header = R.layout.list_item_incident_header;
    public static final int list_item_push_time = R.layout.list_item_push_time;
    public static final int list_item_settings_main = R.layout.list_item_settings_main;
    public static final int list_item_widget_traffic = R.layout.list_item_widget_traffic;
    public static final int list_item_widget_webcam = R.layout.list_item_widget_webcam;
    public static final int main_activity = R.layout.main_activity;
    public static final int main_fragment = R.layout.main_fragment;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private Layouts() {}
}
