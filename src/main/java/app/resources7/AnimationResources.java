/*
 * Holds integer ids for animation resources as named constants, so code can refer to an animation
 * by name. Each value is distinct, and the values rise in declaration order.
 */
package app.resources7;

/**
 * As static final ints with constant initializers, these are compile-time constants that javac
 * copies into every class using them. After a value changes, those classes must be recompiled or
 * they keep the old number.
 */
public final class AnimationResources {

    /**
     * Ids are compared by value only, so two names sharing a number could not be told apart; any
     * new entry needs a unique value.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * Values are not contiguous: this one is 2130771983, four above abc_tooltip_exit at
     * 2130771979, so no id can be derived from a neighbour's by arithmetic.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771985;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;

    public static final int design_bottom_sheet_slide_in = 2130771995;

    public static final int design_bottom_sheet_slide_out = 2130771996;

    public static final int design_snackbar_in = 2130771997;

    public static final int design_snackbar_out = 2130771998;

    public static final int fragment_fast_out_extra_slow_in = 2130772005;

    public static final int mtrl_bottom_sheet_slide_in = 2130772008;

    public static final int mtrl_bottom_sheet_slide_out = 2130772009;

    public static final int mtrl_card_lowers_interpolator = 2130772010;

    public static final int nav_default_enter_anim = 2130772011;

    public static final int nav_default_exit_anim = 2130772012;

    public static final int nav_default_pop_enter_anim = 2130772013;

    public static final int nav_default_pop_exit_anim = 2130772014;

    public static final int shake = 2130772015;

    public static final int slide_down = 2130772016;

    /**
     * slide_up at 2130772021 is five above slide_down, another gap in the sequence.
     */
    public static final int slide_up = 2130772021;
}
