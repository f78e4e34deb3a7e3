/*
 * Holds int ids for notification template layouts, a button, a dialog and a logger overlay.
 * logger_overlay alone is set in the static block, so it is read at run time rather than inlined.
 */
package resources;

public final class LayoutIds {
    public static final int alvi_button = 2131558458;
    public static final int custom_dialog = 2131558507;
    public static final int logger_overlay;
    public static final int notification_action = 2131558767;
    public static final int notification_action_tombstone = 2131558768;
    public static final int notification_template_custom_big = 2131558775;
    public static final int notification_template_icon_group = 2131558776;
    public static final int notification_template_part_chronometer = 2131558780;
    public static final int notification_template_part_time = 2131558781;

    static {
        logger_overlay = 2131558686;
    }
}
