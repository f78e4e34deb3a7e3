/*
 * Holds int identifiers for dimension entries used by compat buttons, notification layouts and a
 * logger overlay. Most are inline constants, while the four logger_overlay fields are blank finals
 * filled in the static block.
 */
package resources;

public final class DimensionIds {
    public static final int compat_button_inset_horizontal_material = 2131165343;
    public static final int compat_button_inset_vertical_material = 2131165344;
    public static final int compat_button_padding_horizontal_material = 2131165345;
    public static final int compat_button_padding_vertical_material = 2131165346;
    public static final int compat_control_corner_material = 2131165347;
    public static final int compat_notification_large_icon_max_height = 2131165348;
    public static final int compat_notification_large_icon_max_width = 2131165349;
    /**
     * Blank finals assigned in the static block are not constant expressions, so other classes
     * read them at run time instead of having the value copied into their own code, and they
     * cannot serve as switch case labels.
     */
    public static final int logger_overlay_buttons_container_height;
    public static final int logger_overlay_elevation;
    public static final int logger_overlay_height;
    public static final int logger_overlay_shrink_height;
    public static final int notification_action_icon_size = 2131165926;
    public static final int notification_action_text_size = 2131165927;
    public static final int notification_big_circle_margin = 2131165928;
    public static final int notification_content_margin_start = 2131165932;
    public static final int notification_large_icon_height = 2131165934;
    public static final int notification_large_icon_width = 2131165935;
    public static final int notification_main_column_padding_top = 2131165936;
    public static final int notification_media_narrow_margin = 2131165937;
    public static final int notification_right_icon_size = 2131165938;
    public static final int notification_right_side_padding_top = 2131165939;
    public static final int notification_small_icon_background_padding = 2131165940;
    public static final int notification_small_icon_size_as_large = 2131165941;
    public static final int notification_subtext_size = 2131165942;
    public static final int notification_top_pad = 2131165943;
    public static final int notification_top_pad_large_text = 2131165944;

    static {
        // Runs once when the class is first initialised; each blank final above must be assigned
        // exactly once here or the class does not compile.
        logger_overlay_buttons_container_height = 2131165488;
        logger_overlay_elevation = 2131165489;
        logger_overlay_height = 2131165490;
        logger_overlay_shrink_height = 2131165491;
    }
}
