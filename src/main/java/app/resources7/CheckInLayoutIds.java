/*
 * Static aliases for the parking and check-in layout resource ids, each copied from the R class
 * that resolves in this package when the class is first loaded. Code elsewhere reaches these ids
 * through this one holder; the fields run alphabetically by prefix, activity, cluster, country,
 * dialog, fragment, item, layout, list item, map item and view, matching the R.layout names.
 */
package app.resources7;

/**
 * Layout ids of the parking screens, cards, list items and dialogs.
 */
public final class CheckInLayoutIds {
    /**
     * Private so the holder is never instantiated; only its static fields are used.
     */
    private CheckInLayoutIds() {
    }

    /**
     * Field names mirror the layout file names exactly, so renaming a layout means renaming the
     * field here too, else the R reference fails to compile.
     */
    public static final int activity_parking_main = R.layout.activity_parking_main;
    /**
     * Layouts without a screen prefix, for map clusters and the country picker.
     */
    public static final int cluster_item = R.layout.cluster_item;
    public static final int country_picker = R.layout.country_picker;
    /**
     * Same names as two Layout2 fields, but read from this package's R, so the values need not
     * match.
     */
    public static final int dialog_env_settings = R.layout.dialog_env_settings;
    public static final int dialog_material = R.layout.dialog_material;
    public static final int dialog_material_list = R.layout.dialog_material_list;
    /**
     * Fragment layouts for adding a car, adding payment means and their list, the car list, and
     * credit with its input.
     */
    public static final int fragment_add_car = R.layout.fragment_add_car;
    public static final int fragment_add_payment = R.layout.fragment_add_payment;
    public static final int fragment_add_payment_list = R.layout.fragment_add_payment_list;
    public static final int fragment_car_list = R.layout.fragment_car_list;
    public static final int fragment_credit = R.layout.fragment_credit;
    public static final int fragment_credit_input = R.layout.fragment_credit_input;
    /**
     * The filter and the parking fragments proper: check-in, history, list, main, PDF preview,
     * result and settings.
     */
    public static final int fragment_filter_v2 = R.layout.fragment_filter_v2;
    public static final int fragment_parking_check_in = R.layout.fragment_parking_check_in;
    public static final int fragment_parking_history = R.layout.fragment_parking_history;
    public static final int fragment_parking_list = R.layout.fragment_parking_list;
    public static final int fragment_parking_main = R.layout.fragment_parking_main;
    public static final int fragment_parking_pdf_preview = R.layout.fragment_parking_pdf_preview;
    public static final int fragment_parking_result = R.layout.fragment_parking_result;
    public static final int fragment_parking_settings = R.layout.fragment_parking_settings;
    /**
     * Remaining fragment layouts: payments list, off-street session, terms, user settings and web
     * check-in.
     */
    public static final int fragment_payments_list = R.layout.fragment_payments_list;
    public static final int fragment_session_offstreet = R.layout.fragment_session_offstreet;
    public static final int fragment_tos = R.layout.fragment_tos;
    public static final int fragment_user_settings = R.layout.fragment_user_settings;
    public static final int fragment_web_parking_checkin = R.layout.fragment_web_parking_checkin;
    /**
     * Row layouts for the add-payment list and the car list's car, description and footer rows.
     */
    public static final int item_add_payment = R.layout.item_add_payment;
    public static final int item_car_list_car = R.layout.item_car_list_car;
    public static final int item_car_list_desc = R.layout.item_car_list_desc;
    public static final int item_car_list_footer = R.layout.item_car_list_footer;
    /**
     * Check-in rows, one layout per row kind the names give: fixed price, active, button, daily,
     * options, picker, title, vehicle, vehicle spinner and web.
     */
    public static final int item_check_in_fixed_price = R.layout.item_check_in_fixed_price;
    public static final int item_checkin_active = R.layout.item_checkin_active;
    public static final int item_checkin_button = R.layout.item_checkin_button;
    public static final int item_checkin_daily = R.layout.item_checkin_daily;
    public static final int item_checkin_options = R.layout.item_checkin_options;
    public static final int item_checkin_picker = R.layout.item_checkin_picker;
    public static final int item_checkin_title = R.layout.item_checkin_title;
    public static final int item_checkin_vehicle = R.layout.item_checkin_vehicle;
    public static final int item_checkin_vehicle_spinner = R.layout.item_checkin_vehicle_spinner;
    public static final int item_checkin_web = R.layout.item_checkin_web;
    /**
     * Rows for the country list, the material dialog, nearby parkings and opening the map.
     */
    public static final int item_country = R.layout.item_country;
    public static final int item_dialog_material = R.layout.item_dialog_material;
    public static final int item_nearby_parking = R.layout.item_nearby_parking;
    public static final int item_open_map = R.layout.item_open_map;
    /**
     * Parking details rows: description, map with its image container and images slider, provider,
     * tarife and timing.
     */
    public static final int item_parking_details_description = R.layout.item_parking_details_description;
    public static final int item_parking_details_map = R.layout.item_parking_details_map;
    public static final int item_parking_details_map_image_container = R.layout.item_parking_details_map_image_container;
    public static final int item_parking_details_map_images_slider = R.layout.item_parking_details_map_images_slider;
    public static final int item_parking_details_provider = R.layout.item_parking_details_provider;
    public static final int item_parking_details_tarife = R.layout.item_parking_details_tarife;
    public static final int item_parking_details_timing = R.layout.item_parking_details_timing;
    /**
     * Parking history rows and history groups, the ongoing-parking row and the parking settings
     * row.
     */
    public static final int item_parking_history = R.layout.item_parking_history;
    public static final int item_parking_history_group = R.layout.item_parking_history_group;
    public static final int item_parking_ongoing = R.layout.item_parking_ongoing;
    public static final int item_parking_settings = R.layout.item_parking_settings;
    /**
     * Car selector and filter chip layouts, then the check-in promo row and the payment mean rows
     * with their footer.
     */
    public static final int layout_car_select = R.layout.layout_car_select;
    public static final int layout_filter_chip = R.layout.layout_filter_chip;
    public static final int list_item_checkin_promo = R.layout.list_item_checkin_promo;
    public static final int list_item_payment_mean = R.layout.list_item_payment_mean;
    public static final int list_item_payments_footer = R.layout.list_item_payments_footer;
    /**
     * Off-street map item, then the view layouts: active parking map widget, centre toggle button,
     * bottom sheet and parking card.
     */
    public static final int map_item_off_street = R.layout.map_item_off_street;
    public static final int view_active_parking_map_widget = R.layout.view_active_parking_map_widget;
    public static final int view_center_toggle_button = R.layout.view_center_toggle_button;
    public static final int view_parking_bottom_sheet = R.layout.view_parking_bottom_sheet;
    public static final int view_parking_card = R.layout.view_parking_card;
}
