/*
 * Holds int identifiers for drawable entries for notification backgrounds, a selected item and
 * logger overlay controls.
 */
package resources;

public final class DrawableIds {
    public static final int alvi_selected_item = 2131230828;
    /**
     * The two filter ids are blank finals set in the static block, so unlike their inline
     * neighbours they are read at run time and are not usable where a compile-time constant is
     * required.
     */
    public static final int logger_overlay_filter;
    public static final int logger_overlay_filter_enabled;
    public static final int logger_overlay_move = 2131231723;
    public static final int logger_overlay_resize = 2131231724;
    public static final int notification_action_background = 2131231803;
    public static final int notification_bg = 2131231804;
    public static final int notification_bg_low = 2131231805;
    public static final int notification_bg_low_normal = 2131231806;
    public static final int notification_bg_low_pressed = 2131231807;
    public static final int notification_bg_normal = 2131231808;
    public static final int notification_bg_normal_pressed = 2131231809;
    public static final int notification_icon_background = 2131231810;
    public static final int notification_template_icon_bg = 2131231811;
    public static final int notification_template_icon_low_bg = 2131231812;
    public static final int notification_tile_bg = 2131231813;
    public static final int notify_panel_notification_icon_bg = 2131231814;

    static {
        logger_overlay_filter = 2131231721;
        logger_overlay_filter_enabled = 2131231722;
    }
}
