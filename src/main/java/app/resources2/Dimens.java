/*
 * Holds int constants named after dimension values, all public static final so callers read them
 * as Dimens.name. Most are assigned in their declarations, which makes them compile-time constants
 * that javac copies into every class using them. Four, thumb_height, thumb_width,
 * bubble_thumb_height and bubble_thumb_width, are declared without a value and set in the static
 * initializer, so they are read from this class at run time instead. The class has no instance
 * state and no methods besides an empty public constructor.
 */
package app.resources2;

public final class Dimens {
    /**
     * A constant with an initializer like this one is inlined where used, so a caller compiled
     * against an old value keeps it until that caller is recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070007;
    public static final int abc_action_bar_default_height_material = 0x7f070009;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07000a;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07000b;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000f;
    public static final int abc_action_bar_stacked_max_height = 0x7f070010;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070011;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070012;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070013;
    public static final int abc_action_button_min_height_material = 0x7f070014;
    public static final int abc_action_button_min_width_material = 0x7f070015;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070016;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070017;
    public static final int abc_button_inset_horizontal_material = 0x7f070019;
    public static final int abc_button_inset_vertical_material = 0x7f07001a;
    public static final int abc_button_padding_horizontal_material = 0x7f07001b;
    public static final int abc_button_padding_vertical_material = 0x7f07001c;

    /**
     * Does nothing; an instance carries no state, and every member is reached through the class.
     */
    public Dimens() {
    }

    static {
        // Gives the four blank finals their only values; Java requires each to be assigned exactly
        // once here, so removing a line or adding a second assignment fails to compile.
        bubble_thumb_height = 0x7f07007f;
        bubble_thumb_width = 0x7f070080;
        thumb_height = 0x7f070335;
        thumb_width = 0x7f070336;
    }

    public static final int abc_config_prefDialogWidth = 0x7f07001e;
    public static final int abc_control_corner_material = 0x7f07001f;
    public static final int abc_control_inset_material = 0x7f070020;
    public static final int abc_control_padding_material = 0x7f070021;
    public static final int abc_dialog_fixed_height_major = 0x7f070023;
    public static final int abc_dialog_fixed_height_minor = 0x7f070024;
    public static final int abc_dialog_fixed_width_major = 0x7f070025;
    public static final int abc_dialog_fixed_width_minor = 0x7f070026;
    public static final int abc_dialog_min_width_major = 0x7f070029;
    public static final int abc_dialog_min_width_minor = 0x7f07002a;
    public static final int abc_dialog_padding_material = 0x7f07002b;
    public static final int abc_dialog_padding_top_material = 0x7f07002c;
    public static final int abc_disabled_alpha_material_dark = 0x7f07002e;
    public static final int abc_disabled_alpha_material_light = 0x7f07002f;
    public static final int abc_dropdownitem_icon_width = 0x7f070030;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070031;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070032;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070033;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070034;
    public static final int abc_edit_text_inset_top_material = 0x7f070035;
    public static final int abc_floating_window_z = 0x7f070036;
    /**
     * Blank final set only in the static initializer; since it is not a compile-time constant it
     * can't be a switch case label or annotation value, and reading it first initializes Dimens.
     */
    public static final int thumb_height;

    /**
     * Assigned inline again, so this and the following fields behave like the earlier constants
     * and are copied into callers at compile time.
     */
    public static final int abc_list_item_padding_horizontal_material = 0x7f07003a;
    public static final int abc_panel_menu_list_width = 0x7f07003b;
    public static final int abc_search_view_preferred_width = 0x7f07003e;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003f;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070040;
    public static final int abc_select_dialog_padding_start_material = 0x7f070041;
    public static final int abc_switch_padding = 0x7f070045;
    public static final int abc_text_size_body_1_material = 0x7f070046;
    public static final int abc_text_size_body_2_material = 0x7f070047;
    public static final int abc_text_size_button_material = 0x7f070048;
    public static final int abc_text_size_caption_material = 0x7f070049;
    public static final int abc_text_size_display_1_material = 0x7f07004a;
    public static final int abc_text_size_display_2_material = 0x7f07004b;
    public static final int abc_text_size_display_3_material = 0x7f07004c;
    public static final int abc_text_size_display_4_material = 0x7f07004d;
    public static final int abc_text_size_headline_material = 0x7f07004e;
    public static final int abc_text_size_large_material = 0x7f07004f;
    public static final int abc_text_size_medium_material = 0x7f070050;
    public static final int abc_text_size_menu_material = 0x7f070052;
    public static final int abc_text_size_small_material = 0x7f070053;
    public static final int abc_text_size_subhead_material = 0x7f070054;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070055;
    public static final int abc_text_size_title_material = 0x7f070056;
    public static final int abc_text_size_title_material_toolbar = 0x7f070057;
    /**
     * Blank final like thumb_height, with its value coming from the static block rather than from
     * this line.
     */
    public static final int bubble_thumb_height;
    /**
     * Same as bubble_thumb_height: set once in the static initializer and read at run time.
     */
    public static final int bubble_thumb_width;
    /**
     * Back to constants fixed at declaration.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700e0;
    public static final int disabled_alpha_material_light = 0x7f0700e1;
    public static final int highlight_alpha_material_colored = 0x7f07011b;
    public static final int highlight_alpha_material_dark = 0x7f07011c;
    public static final int highlight_alpha_material_light = 0x7f07011d;
    public static final int notification_large_icon_height = 0x7f0702ee;
    public static final int notification_large_icon_width = 0x7f0702ef;
    public static final int notification_subtext_size = 0x7f0702f6;
    /**
     * Last of the four blank finals; a read through Dimens.thumb_width runs the static block first
     * if it has not run, so callers see the assigned value.
     */
    public static final int thumb_width;

}
