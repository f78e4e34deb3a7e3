/*
 * Static aliases for layout resource ids of the events screens, each copied from com.valneZa.tcs.R
 * when this class is first loaded, so code can pass Layout2 fields wherever a layout id is
 * expected, such as setContentView or LayoutInflater.inflate.
 */
package app.resources4;

/**
 * Layout ids of the events screens; the numbers are those aapt2 gives the layouts in src/main/res.
 */
public final class Layout2 {
    /**
     * Each field name matches its R.layout name; renaming or deleting the layout file removes that
     * R field and this line no longer compiles.
     */
    public static final int activity_events_main = com.valneZa.tcs.R.layout.activity_events_main;
    public static final int activity_events_web_view = com.valneZa.tcs.R.layout.activity_events_web_view;
    /**
     * dialog_env_settings and dialog_material share names with CheckInLayoutIds fields, but those
     * read another R class and are separate ids.
     */
    public static final int dialog_env_settings = com.valneZa.tcs.R.layout.dialog_env_settings;
    public static final int dialog_material = com.valneZa.tcs.R.layout.dialog_material;
    /**
     * Fragment layouts for the date and group filters, the details pager, event details, search
     * and filter settings.
     */
    public static final int fragment_date_filter = com.valneZa.tcs.R.layout.fragment_date_filter;
    public static final int fragment_details_pager = com.valneZa.tcs.R.layout.fragment_details_pager;
    public static final int fragment_event_details = com.valneZa.tcs.R.layout.fragment_event_details;
    public static final int fragment_events_search = com.valneZa.tcs.R.layout.fragment_events_search;
    public static final int fragment_filter_settings = com.valneZa.tcs.R.layout.fragment_filter_settings;
    public static final int fragment_group_filter = com.valneZa.tcs.R.layout.fragment_group_filter;
    /**
     * Row layouts; the event details ids give one layout per kind of details row, as their
     * suffixes show.
     */
    public static final int list_item_chip = com.valneZa.tcs.R.layout.list_item_chip;
    public static final int list_item_event = com.valneZa.tcs.R.layout.list_item_event;
    public static final int list_item_event_details_desc = com.valneZa.tcs.R.layout.list_item_event_details_desc;
    public static final int list_item_event_details_footer = com.valneZa.tcs.R.layout.list_item_event_details_footer;
    public static final int list_item_event_details_image = com.valneZa.tcs.R.layout.list_item_event_details_image;
    public static final int list_item_event_details_info = com.valneZa.tcs.R.layout.list_item_event_details_info;
    public static final int list_item_event_details_navigation = com.valneZa.tcs.R.layout.list_item_event_details_navigation;
    public static final int list_item_event_details_title = com.valneZa.tcs.R.layout.list_item_event_details_title;
    public static final int list_item_filter_group_check = com.valneZa.tcs.R.layout.list_item_filter_group_check;
    public static final int list_item_filter_group_divider = com.valneZa.tcs.R.layout.list_item_filter_group_divider;
    public static final int list_item_filter_group_title = com.valneZa.tcs.R.layout.list_item_filter_group_title;
    /**
     * map_item and view_card_layout carry no events prefix but come from the same R class.
     */
    public static final int map_item = com.valneZa.tcs.R.layout.map_item;
    public static final int view_card_layout = com.valneZa.tcs.R.layout.view_card_layout;
}
