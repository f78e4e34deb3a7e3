/*
 * Maps 1061 color names to fixed int constants that other code reads as ColorResources.name. The
 * class declares no methods and no mutable state. Every value shares the upper 16 bits 0x7f06 and
 * differs only in the low 16 bits, which rise from 0x0000 at ControlColor to 0x04c3 at the last
 * field. The fields are listed in character-code order of their names, so names with an uppercase
 * first letter come first and numeric suffixes sort as text. The values ascend in that same order,
 * which keeps each one distinct. Because each field is a static final int with a constant
 * initializer, Java copies the number into every class that reads it, so callers see a changed
 * value only after they are recompiled.
 */
package app.resources7;

/**
 * Declared final, so no subclass can add or shadow names. No constructor is written, so Java
 * supplies a public no-argument one, but every member is static and an instance carries no state
 * of its own. Reading one of these constant variables does not trigger initialization of this
 * class, because the number is already built into the reading class.
 */
public final class ColorResources {
    /**
     * Sorts first because uppercase 'C' (0x43) comes before every lowercase letter. Its value
     * 0x7f060000, which is 2131099648 in decimal, is the lowest in the class. The sign bit of
     * 0x7f06xxxx is clear, so every value here is a positive int and compares as expected with
     * plain less-than.
     */
    public static final int ControlColor = 0x7f060000;
    /**
     * One of only two names here that start with an uppercase letter, so it takes 0x7f060001, just
     * before the first lowercase name on the next line.
     */
    public static final int ModuleSettingsSectionHeaderColor = 0x7f060001;
    /**
     * The abc_ run takes 25 consecutive values, 0x7f060002 through 0x7f06001a, one per line down
     * to abc_tint_switch_track. Each _dark name directly precedes its _light partner because 'd'
     * sorts before 'l', so partners differ by exactly 1, as in 0x002 and 0x003 here.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060002;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060003;
    /**
     * The borderless variant sorts ahead of the plain colored_text variant because 'b' precedes
     * 't' at the first differing character, giving 0x004 before 0x005.
     */
    public static final int abc_btn_colored_borderless_text_material = 0x7f060004;
    public static final int abc_btn_colored_text_material = 0x7f060005;
    public static final int abc_color_highlight_material = 0x7f060006;
    /**
     * A name that is a prefix of another sorts first, so the bare status_guard name takes 0x007
     * and its _light form takes 0x008.
     */
    public static final int abc_decor_view_status_guard = 0x7f060007;
    public static final int abc_decor_view_status_guard_light = 0x7f060008;
    public static final int abc_hint_foreground_material_dark = 0x7f060009;
    public static final int abc_hint_foreground_material_light = 0x7f06000a;
    /**
     * The disable_only pair (0x00b, 0x00c) precedes the plain primary_text pair (0x00d, 0x00e),
     * since "d" sorts before "m" after the shared "primary_text_" prefix.
     */
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000c;
    public static final int abc_primary_text_material_dark = 0x7f06000d;
    public static final int abc_primary_text_material_light = 0x7f06000e;
    /**
     * The bare search_url_text name takes 0x00f, and its _normal, _pressed and _selected forms
     * follow at 0x010 to 0x012 in alphabetical order of their suffixes.
     */
    public static final int abc_search_url_text = 0x7f06000f;
    public static final int abc_search_url_text_normal = 0x7f060010;
    public static final int abc_search_url_text_pressed = 0x7f060011;
    public static final int abc_search_url_text_selected = 0x7f060012;
    public static final int abc_secondary_text_material_dark = 0x7f060013;
    public static final int abc_secondary_text_material_light = 0x7f060014;
    /**
     * The six abc_tint_ names fill 0x015 through 0x01a in plain alphabetical order of their
     * suffixes: btn_checkable, default, edittext, seek_thumb, spinner, switch_track.
     */
    public static final int abc_tint_btn_checkable = 0x7f060015;
    public static final int abc_tint_default = 0x7f060016;
    public static final int abc_tint_edittext = 0x7f060017;
    public static final int abc_tint_seek_thumb = 0x7f060018;
    public static final int abc_tint_spinner = 0x7f060019;
    public static final int abc_tint_switch_track = 0x7f06001a;
    /**
     * The values stop being consecutive here. The previous field ends at 0x7f06001a and this one
     * is 0x7f060025, a step of 11. Adding an offset to one constant to reach another across such a
     * step gives a number that no field in this class holds.
     */
    public static final int accent_material_dark = 0x7f060025;
    public static final int accent_material_light = 0x7f060026;
    /**
     * Follows accent_material_light (0x026) with a step of 5, to 0x02b. "add" sorts after "acc"
     * because 'd' comes after 'c'.
     */
    public static final int add_payment_gray = 0x7f06002b;
    /**
     * The two androidx_core_ names take 0x033 and 0x034. The ripple name comes first because 'r'
     * precedes 's'.
     */
    public static final int androidx_core_ripple_material_light = 0x7f060033;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060034;
    /**
     * Three apm_ names at 0x035 to 0x037. Both polygon names precede the zoom name, and
     * "background" precedes "unselected" within the polygon pair.
     */
    public static final int apm_polygon_background_color = 0x7f060035;
    public static final int apm_polygon_unselected_background_color = 0x7f060036;
    public static final int apm_zoom_message_background_color = 0x7f060037;
    /**
     * Sorts after the apm_ names because "app" follows "apm" ('p' after 'm'). It takes 0x03d.
     */
    public static final int application_toolbar_color = 0x7f06003d;
    /**
     * The floating pair takes 0x045 and 0x046, and the plain background_material pair takes 0x048
     * and 0x049. There is a step of 2 between the pairs, so the two pairs are not one contiguous
     * block.
     */
    public static final int background_floating_material_dark = 0x7f060045;
    public static final int background_floating_material_light = 0x7f060046;
    public static final int background_material_dark = 0x7f060048;
    public static final int background_material_light = 0x7f060049;
    /**
     * Sorts after background_material_light because "bas" follows "bac". It takes 0x04a,
     * immediately after 0x049.
     */
    public static final int base = 0x7f06004a;
    /**
     * The bare checkin name (0x04c) precedes its _disabled form (0x04d) by the prefix rule.
     * bg_color follows at 0x04e because "bg_c" sorts after "bg_b".
     */
    public static final int bg_button_checkin = 0x7f06004c;
    public static final int bg_button_checkin_disabled = 0x7f06004d;
    public static final int bg_color = 0x7f06004e;
    /**
     * black at 0x04f and blue_default at 0x054 differ by 5. "bla" precedes "blu".
     */
    public static final int black = 0x7f06004f;
    public static final int blue_default = 0x7f060054;
    /**
     * Six bright_foreground_ values, 0x056 through 0x05b, grouped as disabled, inverse and plain.
     * Each group is a dark/light pair one apart. The plain pair comes last because "material"
     * sorts after "disabled" and "inverse".
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f060056;
    public static final int bright_foreground_disabled_material_light = 0x7f060057;
    public static final int bright_foreground_inverse_material_dark = 0x7f060058;
    public static final int bright_foreground_inverse_material_light = 0x7f060059;
    public static final int bright_foreground_material_dark = 0x7f06005a;
    public static final int bright_foreground_material_light = 0x7f06005b;
    /**
     * Four browser_actions_ names at 0x05c to 0x05f. text_color (0x05e) precedes title_color
     * (0x05f) because 'e' sorts before 'i'.
     */
    public static final int browser_actions_bg_grey = 0x7f06005c;
    public static final int browser_actions_divider_color = 0x7f06005d;
    public static final int browser_actions_text_color = 0x7f06005e;
    public static final int browser_actions_title_color = 0x7f06005f;
    /**
     * Four button_ names at 0x061 to 0x064: the material dark/light pair, then primary, then
     * secondary, which is alphabetical order of the word after "button_".
     */
    public static final int button_material_dark = 0x7f060061;
    public static final int button_material_light = 0x7f060062;
    public static final int button_primary_color = 0x7f060063;
    public static final int button_secondary_color = 0x7f060064;
    /**
     * Four cardview_ names at 0x065 to 0x068. The shadow end color (0x067) precedes the shadow
     * start color (0x068) because "end" sorts before "start".
     */
    public static final int cardview_dark_background = 0x7f060065;
    public static final int cardview_light_background = 0x7f060066;
    public static final int cardview_shadow_end_color = 0x7f060067;
    public static final int cardview_shadow_start_color = 0x7f060068;
    /**
     * Sits between cardview_ and checkbox_ because its second character 'e' falls between 'a' and
     * 'h'. Its inner uppercase letter would matter only against another name that also begins with
     * "cert".
     */
    public static final int certIssuerTitle = 0x7f060069;
    public static final int checkbox_themeable_attribute_color = 0x7f06006b;
    /**
     * The five color_ names take 0x06f, 0x070, 0x072, 0x073 and 0x074. There is a step of 2
     * between color_dark_blue and color_grey, so this run is not contiguous either.
     */
    public static final int color_blue = 0x7f06006f;
    public static final int color_dark_blue = 0x7f060070;
    public static final int color_grey = 0x7f060072;
    public static final int color_red_button_tint = 0x7f060073;
    public static final int color_white_10_transparent = 0x7f060074;
    /**
     * Eleven common_..._btn_ names fill 0x09e through 0x0a8 with no skips, 42 above the previous
     * field at 0x074. The five _dark forms come first, then the five _light forms, then _tint,
     * because "text" sorts before "tint". In each five, the bare text name leads and default,
     * disabled, focused and pressed follow alphabetically.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f06009e;
    public static final int common_google_signin_btn_text_dark_default = 0x7f06009f;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0600a0;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0600a1;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0600a2;
    public static final int common_google_signin_btn_text_light = 0x7f0600a3;
    public static final int common_google_signin_btn_text_light_default = 0x7f0600a4;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0600a5;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0600a6;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0600a7;
    public static final int common_google_signin_btn_tint = 0x7f0600a8;
    /**
     * The single date_picker_ name takes 0x0ae. "da" sorts ahead of the "de" of the design_ names
     * that follow.
     */
    public static final int date_picker_am_pm_text_selector = 0x7f0600ae;
    /**
     * The design_ run fills 38 consecutive values, 0x0af through 0x0d4. "bottom" precedes "box"
     * because 't' sorts before 'x'.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f0600af;
    public static final int design_box_stroke_color = 0x7f0600b0;
    /**
     * Thirteen design_dark_default_color_ names at 0x0b1 to 0x0bd are followed by thirteen
     * design_default_color_ names at 0x0be to 0x0ca with the same suffixes in the same order.
     * Matching names therefore differ by 13 here: _primary is 0x0b8 in the dark run and 0x0c5 in
     * the other.
     */
    public static final int design_dark_default_color_background = 0x7f0600b1;
    public static final int design_dark_default_color_error = 0x7f0600b2;
    public static final int design_dark_default_color_on_background = 0x7f0600b3;
    public static final int design_dark_default_color_on_error = 0x7f0600b4;
    public static final int design_dark_default_color_on_primary = 0x7f0600b5;
    public static final int design_dark_default_color_on_secondary = 0x7f0600b6;
    public static final int design_dark_default_color_on_surface = 0x7f0600b7;
    public static final int design_dark_default_color_primary = 0x7f0600b8;
    public static final int design_dark_default_color_primary_dark = 0x7f0600b9;
    public static final int design_dark_default_color_primary_variant = 0x7f0600ba;
    public static final int design_dark_default_color_secondary = 0x7f0600bb;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600bc;
    public static final int design_dark_default_color_surface = 0x7f0600bd;
    /**
     * The unprefixed default run starts at 0x0be because "design_de" sorts after "design_da". Its
     * suffix order repeats the dark run's order name for name.
     */
    public static final int design_default_color_background = 0x7f0600be;
    public static final int design_default_color_error = 0x7f0600bf;
    public static final int design_default_color_on_background = 0x7f0600c0;
    public static final int design_default_color_on_error = 0x7f0600c1;
    public static final int design_default_color_on_primary = 0x7f0600c2;
    public static final int design_default_color_on_secondary = 0x7f0600c3;
    public static final int design_default_color_on_surface = 0x7f0600c4;
    public static final int design_default_color_primary = 0x7f0600c5;
    public static final int design_default_color_primary_dark = 0x7f0600c6;
    public static final int design_default_color_primary_variant = 0x7f0600c7;
    public static final int design_default_color_secondary = 0x7f0600c8;
    public static final int design_default_color_secondary_variant = 0x7f0600c9;
    public static final int design_default_color_surface = 0x7f0600ca;
    /**
     * design_error (0x0cb) follows the default run because 'e' sorts after 'd'. The fab_ names
     * follow because 'f' sorts after 'e'.
     */
    public static final int design_error = 0x7f0600cb;
    /**
     * Seven fab_ names at 0x0cc to 0x0d2: three shadow names in end, mid, start order, then four
     * stroke names in end_inner, end_outer, top_inner, top_outer order.
     */
    public static final int design_fab_shadow_end_color = 0x7f0600cc;
    public static final int design_fab_shadow_mid_color = 0x7f0600cd;
    public static final int design_fab_shadow_start_color = 0x7f0600ce;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600cf;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600d0;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600d1;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600d2;
    /**
     * icon_tint (0x0d3) and snackbar_background_color (0x0d4) close the 38-value design_ run.
     */
    public static final int design_icon_tint = 0x7f0600d3;
    public static final int design_snackbar_background_color = 0x7f0600d4;
    /**
     * Eight camelCase dialog names fill 0x0d5 to 0x0dc, ordered by the letter after "dialog": B,
     * E, M, M, P, P, R, T. The shorter MessageText precedes MessageTextSecondChoice by the prefix
     * rule. PinEditText precedes Progress because 'i' sorts before 'r'.
     */
    public static final int dialogButtonText = 0x7f0600d5;
    public static final int dialogErrorText = 0x7f0600d6;
    public static final int dialogMessageText = 0x7f0600d7;
    public static final int dialogMessageTextSecondChoice = 0x7f0600d8;
    public static final int dialogPinEditText = 0x7f0600d9;
    public static final int dialogProgress = 0x7f0600da;
    public static final int dialogRadioButton = 0x7f0600db;
    public static final int dialogTitleText = 0x7f0600dc;
    /**
     * Four dim_ names at 0x0dd to 0x0e0. The disabled pair precedes the plain pair because "d"
     * sorts before "m" after "dim_foreground_".
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f0600dd;
    public static final int dim_foreground_disabled_material_light = 0x7f0600de;
    public static final int dim_foreground_material_dark = 0x7f0600df;
    public static final int dim_foreground_material_light = 0x7f0600e0;
    /**
     * dividerColor at 0x0e1 sorts after dim_ ("div" follows "dim") and before double_ ("di"
     * precedes "do").
     */
    public static final int dividerColor = 0x7f0600e1;
    /**
     * The two double_date_picker_ selectors take 0x0e3 and 0x0e4. The _ios form comes second by
     * the prefix rule.
     */
    public static final int double_date_picker_button_text_selector = 0x7f0600e3;
    public static final int double_date_picker_button_text_selector_ios = 0x7f0600e4;
    /**
     * The error_color_ dark/light pair takes 0x0e8 and 0x0e9.
     */
    public static final int error_color_material_dark = 0x7f0600e8;
    public static final int error_color_material_light = 0x7f0600e9;
    /**
     * The two favoriteButton names take 0x0f2 and 0x0f3. BackgroundColor leads because 'B' sorts
     * before 'T'.
     */
    public static final int favoriteButtonBackgroundColor = 0x7f0600f2;
    public static final int favoriteButtonTextColor = 0x7f0600f3;
    /**
     * filter_toggle_not_selected (0x0f4) sorts ahead of foreground_ (0x0f5, 0x0f6) because 'i'
     * precedes 'o'.
     */
    public static final int filter_toggle_not_selected = 0x7f0600f4;
    public static final int foreground_material_dark = 0x7f0600f5;
    public static final int foreground_material_light = 0x7f0600f6;
    /**
     * grey takes 0x0fc, a step of 6 above 0x0f6.
     */
    public static final int grey = 0x7f0600fc;
    /**
     * The highlighted_text_ pair takes 0x101 and 0x102.
     */
    public static final int highlighted_text_material_dark = 0x7f060101;
    public static final int highlighted_text_material_light = 0x7f060102;
    /**
     * Five icon_tint_ names at 0x103 to 0x107, ordered dark_blue, green, light_blue, orange, red.
     */
    public static final int icon_tint_dark_blue = 0x7f060103;
    public static final int icon_tint_green = 0x7f060104;
    public static final int icon_tint_light_blue = 0x7f060105;
    public static final int icon_tint_orange = 0x7f060106;
    public static final int icon_tint_red = 0x7f060107;
    /**
     * The m3_ run is the first long contiguous block: 318 consecutive values from 0x10d here to
     * 0x24a at m3_tonal_button_ripple_color_selector. Within it, appbar precedes assist, and
     * assist precedes button, by their second letters.
     */
    public static final int m3_appbar_overlay_color = 0x7f06010d;
    public static final int m3_assist_chip_icon_tint_color = 0x7f06010e;
    public static final int m3_assist_chip_stroke_color = 0x7f06010f;
    /**
     * The five m3_button_ names take 0x110 to 0x114. ripple_color precedes ripple_color_selector
     * by the prefix rule.
     */
    public static final int m3_button_background_color_selector = 0x7f060110;
    public static final int m3_button_foreground_color_selector = 0x7f060111;
    public static final int m3_button_outline_color_selector = 0x7f060112;
    public static final int m3_button_ripple_color = 0x7f060113;
    public static final int m3_button_ripple_color_selector = 0x7f060114;
    /**
     * The calendar names (0x115, 0x116) precede the card names (0x117 to 0x119) because "cal"
     * sorts before "car". Chip names follow from 0x11a because 'h' sorts after 'a'.
     */
    public static final int m3_calendar_item_disabled_text = 0x7f060115;
    public static final int m3_calendar_item_stroke_color = 0x7f060116;
    public static final int m3_card_foreground_color = 0x7f060117;
    public static final int m3_card_ripple_color = 0x7f060118;
    public static final int m3_card_stroke_color = 0x7f060119;
    public static final int m3_chip_assist_text_color = 0x7f06011a;
    public static final int m3_chip_background_color = 0x7f06011b;
    public static final int m3_chip_ripple_color = 0x7f06011c;
    public static final int m3_chip_stroke_color = 0x7f06011d;
    public static final int m3_chip_text_color = 0x7f06011e;
    /**
     * The text-color names interleave by prefix. Five m3_dark_ names (0x11f to 0x123) and two
     * m3_default_ names (0x124, 0x125) come first. Then come five m3_dynamic_dark_ names (0x126 to
     * 0x12a), two m3_dynamic_default_ names (0x12b, 0x12c) and three bare m3_dynamic_ names (0x12d
     * to 0x12f).
     */
    public static final int m3_dark_default_color_primary_text = 0x7f06011f;
    public static final int m3_dark_default_color_secondary_text = 0x7f060120;
    public static final int m3_dark_highlighted_text = 0x7f060121;
    public static final int m3_dark_hint_foreground = 0x7f060122;
    public static final int m3_dark_primary_text_disable_only = 0x7f060123;
    public static final int m3_default_color_primary_text = 0x7f060124;
    public static final int m3_default_color_secondary_text = 0x7f060125;
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060126;
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060127;
    public static final int m3_dynamic_dark_highlighted_text = 0x7f060128;
    public static final int m3_dynamic_dark_hint_foreground = 0x7f060129;
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f06012a;
    public static final int m3_dynamic_default_color_primary_text = 0x7f06012b;
    public static final int m3_dynamic_default_color_secondary_text = 0x7f06012c;
    public static final int m3_dynamic_highlighted_text = 0x7f06012d;
    public static final int m3_dynamic_hint_foreground = 0x7f06012e;
    public static final int m3_dynamic_primary_text_disable_only = 0x7f06012f;
    /**
     * The elevated chip name (0x130) falls between the dynamic names and m3_highlighted_text
     * (0x131). m3_hint_foreground follows at 0x132 because "hig" sorts before "hin".
     */
    public static final int m3_elevated_chip_background_color = 0x7f060130;
    public static final int m3_highlighted_text = 0x7f060131;
    public static final int m3_hint_foreground = 0x7f060132;
    /**
     * Seven m3_navigation_ names at 0x133 to 0x139. The three bar_ names precede the four item_
     * names. Within the bar names, the item_with_indicator pair precedes ripple_color_selector.
     */
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060133;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060134;
    public static final int m3_navigation_bar_ripple_color_selector = 0x7f060135;
    public static final int m3_navigation_item_background_color = 0x7f060136;
    public static final int m3_navigation_item_icon_tint = 0x7f060137;
    public static final int m3_navigation_item_ripple_color = 0x7f060138;
    public static final int m3_navigation_item_text_color = 0x7f060139;
    public static final int m3_popupmenu_overlay_color = 0x7f06013a;
    public static final int m3_primary_text_disable_only = 0x7f06013b;
    public static final int m3_radiobutton_ripple_tint = 0x7f06013c;
    /**
     * The m3_ref_palette_ sub-run spans 0x13d (black) to 0x1cd (white), 145 values: black, then
     * five dynamic palettes of 13 (0x13e to 0x17e), then six static palettes of 13 (0x17f to
     * 0x1cc), then white.
     */
    public static final int m3_ref_palette_black = 0x7f06013d;
    /**
     * Each palette has 13 tones whose suffixes compare as text, not as numbers. The order is 0,
     * 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99, so neutral100 lands third at 0x140, between
     * neutral10 at 0x13f and neutral20 at 0x141.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7f06013e;
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7f06013f;
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060140;
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060141;
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060142;
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060143;
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060144;
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060145;
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060146;
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060147;
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060148;
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060149;
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7f06014a;
    /**
     * neutral_variant0 follows neutral99 because '9' (0x39) sorts before '_' (0x5f). The variant
     * palette therefore starts at 0x14b, right after 0x14a.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06014b;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06014c;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06014d;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f06014e;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f06014f;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060150;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060151;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060152;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060153;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060154;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060155;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060156;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060157;
    /**
     * The dynamic primary, secondary and tertiary palettes follow at 0x158, 0x165 and 0x172. Each
     * starts 13 above the last, so the same tone is 13 apart between neighbouring palettes, as
     * with primary0 at 0x158 and secondary0 at 0x165.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 0x7f060158;
    public static final int m3_ref_palette_dynamic_primary10 = 0x7f060159;
    public static final int m3_ref_palette_dynamic_primary100 = 0x7f06015a;
    public static final int m3_ref_palette_dynamic_primary20 = 0x7f06015b;
    public static final int m3_ref_palette_dynamic_primary30 = 0x7f06015c;
    public static final int m3_ref_palette_dynamic_primary40 = 0x7f06015d;
    public static final int m3_ref_palette_dynamic_primary50 = 0x7f06015e;
    public static final int m3_ref_palette_dynamic_primary60 = 0x7f06015f;
    public static final int m3_ref_palette_dynamic_primary70 = 0x7f060160;
    public static final int m3_ref_palette_dynamic_primary80 = 0x7f060161;
    public static final int m3_ref_palette_dynamic_primary90 = 0x7f060162;
    public static final int m3_ref_palette_dynamic_primary95 = 0x7f060163;
    public static final int m3_ref_palette_dynamic_primary99 = 0x7f060164;
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060165;
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060166;
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060167;
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7f060168;
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7f060169;
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06016a;
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06016b;
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7f06016c;
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7f06016d;
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7f06016e;
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7f06016f;
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060170;
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060171;
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060172;
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060173;
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060174;
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060175;
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060176;
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f060177;
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f060178;
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f060179;
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06017a;
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06017b;
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f06017c;
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f06017d;
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f06017e;
    /**
     * The static palettes begin with error at 0x17f. "error" sorts after "dynamic" and before
     * "neutral", so it sits between the dynamic group and the neutral palette.
     */
    public static final int m3_ref_palette_error0 = 0x7f06017f;
    public static final int m3_ref_palette_error10 = 0x7f060180;
    public static final int m3_ref_palette_error100 = 0x7f060181;
    public static final int m3_ref_palette_error20 = 0x7f060182;
    public static final int m3_ref_palette_error30 = 0x7f060183;
    public static final int m3_ref_palette_error40 = 0x7f060184;
    public static final int m3_ref_palette_error50 = 0x7f060185;
    public static final int m3_ref_palette_error60 = 0x7f060186;
    public static final int m3_ref_palette_error70 = 0x7f060187;
    public static final int m3_ref_palette_error80 = 0x7f060188;
    public static final int m3_ref_palette_error90 = 0x7f060189;
    public static final int m3_ref_palette_error95 = 0x7f06018a;
    public static final int m3_ref_palette_error99 = 0x7f06018b;
    /**
     * The static neutral palette starts at 0x18c. Its tone order matches the dynamic one:
     * neutral100 at 0x18e sits between neutral10 at 0x18d and neutral20 at 0x18f.
     */
    public static final int m3_ref_palette_neutral0 = 0x7f06018c;
    public static final int m3_ref_palette_neutral10 = 0x7f06018d;
    public static final int m3_ref_palette_neutral100 = 0x7f06018e;
    public static final int m3_ref_palette_neutral20 = 0x7f06018f;
    public static final int m3_ref_palette_neutral30 = 0x7f060190;
    public static final int m3_ref_palette_neutral40 = 0x7f060191;
    public static final int m3_ref_palette_neutral50 = 0x7f060192;
    public static final int m3_ref_palette_neutral60 = 0x7f060193;
    public static final int m3_ref_palette_neutral70 = 0x7f060194;
    public static final int m3_ref_palette_neutral80 = 0x7f060195;
    public static final int m3_ref_palette_neutral90 = 0x7f060196;
    public static final int m3_ref_palette_neutral95 = 0x7f060197;
    public static final int m3_ref_palette_neutral99 = 0x7f060198;
    public static final int m3_ref_palette_neutral_variant0 = 0x7f060199;
    public static final int m3_ref_palette_neutral_variant10 = 0x7f06019a;
    public static final int m3_ref_palette_neutral_variant100 = 0x7f06019b;
    public static final int m3_ref_palette_neutral_variant20 = 0x7f06019c;
    public static final int m3_ref_palette_neutral_variant30 = 0x7f06019d;
    public static final int m3_ref_palette_neutral_variant40 = 0x7f06019e;
    public static final int m3_ref_palette_neutral_variant50 = 0x7f06019f;
    public static final int m3_ref_palette_neutral_variant60 = 0x7f0601a0;
    public static final int m3_ref_palette_neutral_variant70 = 0x7f0601a1;
    public static final int m3_ref_palette_neutral_variant80 = 0x7f0601a2;
    public static final int m3_ref_palette_neutral_variant90 = 0x7f0601a3;
    public static final int m3_ref_palette_neutral_variant95 = 0x7f0601a4;
    public static final int m3_ref_palette_neutral_variant99 = 0x7f0601a5;
    /**
     * The static primary, secondary and tertiary palettes start at 0x1a6, 0x1b3 and 0x1c0. Each
     * keeps the 13-value spacing of the dynamic group.
     */
    public static final int m3_ref_palette_primary0 = 0x7f0601a6;
    public static final int m3_ref_palette_primary10 = 0x7f0601a7;
    public static final int m3_ref_palette_primary100 = 0x7f0601a8;
    public static final int m3_ref_palette_primary20 = 0x7f0601a9;
    public static final int m3_ref_palette_primary30 = 0x7f0601aa;
    public static final int m3_ref_palette_primary40 = 0x7f0601ab;
    public static final int m3_ref_palette_primary50 = 0x7f0601ac;
    public static final int m3_ref_palette_primary60 = 0x7f0601ad;
    public static final int m3_ref_palette_primary70 = 0x7f0601ae;
    public static final int m3_ref_palette_primary80 = 0x7f0601af;
    public static final int m3_ref_palette_primary90 = 0x7f0601b0;
    public static final int m3_ref_palette_primary95 = 0x7f0601b1;
    public static final int m3_ref_palette_primary99 = 0x7f0601b2;
    public static final int m3_ref_palette_secondary0 = 0x7f0601b3;
    public static final int m3_ref_palette_secondary10 = 0x7f0601b4;
    public static final int m3_ref_palette_secondary100 = 0x7f0601b5;
    public static final int m3_ref_palette_secondary20 = 0x7f0601b6;
    public static final int m3_ref_palette_secondary30 = 0x7f0601b7;
    public static final int m3_ref_palette_secondary40 = 0x7f0601b8;
    public static final int m3_ref_palette_secondary50 = 0x7f0601b9;
    public static final int m3_ref_palette_secondary60 = 0x7f0601ba;
    public static final int m3_ref_palette_secondary70 = 0x7f0601bb;
    public static final int m3_ref_palette_secondary80 = 0x7f0601bc;
    public static final int m3_ref_palette_secondary90 = 0x7f0601bd;
    public static final int m3_ref_palette_secondary95 = 0x7f0601be;
    public static final int m3_ref_palette_secondary99 = 0x7f0601bf;
    public static final int m3_ref_palette_tertiary0 = 0x7f0601c0;
    public static final int m3_ref_palette_tertiary10 = 0x7f0601c1;
    public static final int m3_ref_palette_tertiary100 = 0x7f0601c2;
    public static final int m3_ref_palette_tertiary20 = 0x7f0601c3;
    public static final int m3_ref_palette_tertiary30 = 0x7f0601c4;
    public static final int m3_ref_palette_tertiary40 = 0x7f0601c5;
    public static final int m3_ref_palette_tertiary50 = 0x7f0601c6;
    public static final int m3_ref_palette_tertiary60 = 0x7f0601c7;
    public static final int m3_ref_palette_tertiary70 = 0x7f0601c8;
    public static final int m3_ref_palette_tertiary80 = 0x7f0601c9;
    public static final int m3_ref_palette_tertiary90 = 0x7f0601ca;
    public static final int m3_ref_palette_tertiary95 = 0x7f0601cb;
    public static final int m3_ref_palette_tertiary99 = 0x7f0601cc;
    /**
     * white at 0x1cd closes the palette sub-run because "w" sorts after every other palette word
     * here.
     */
    public static final int m3_ref_palette_white = 0x7f0601cd;
    /**
     * The selection_control pair (0x1ce, 0x1cf) precedes four slider names (0x1d0 to 0x1d3) and
     * two switch names (0x1d4, 0x1d5), following the order "se", "sl", "sw".
     */
    public static final int m3_selection_control_button_tint = 0x7f0601ce;
    public static final int m3_selection_control_ripple_color_selector = 0x7f0601cf;
    public static final int m3_slider_active_track_color = 0x7f0601d0;
    public static final int m3_slider_halo_color = 0x7f0601d1;
    public static final int m3_slider_inactive_track_color = 0x7f0601d2;
    public static final int m3_slider_thumb_color = 0x7f0601d3;
    public static final int m3_switch_thumb_tint = 0x7f0601d4;
    public static final int m3_switch_track_tint = 0x7f0601d5;
    /**
     * The m3_sys_color_ sub-run holds four blocks: dark (26 values, 0x1d6 to 0x1ef), dynamic_dark
     * (22, 0x1f0 to 0x205), dynamic_light (22, 0x206 to 0x21b) and light (26, 0x21c to 0x235). The
     * static blocks carry four error names (error, error_container, on_error, on_error_container)
     * that the dynamic blocks do not, which gives 26 against 22.
     */
    public static final int m3_sys_color_dark_background = 0x7f0601d6;
    public static final int m3_sys_color_dark_error = 0x7f0601d7;
    public static final int m3_sys_color_dark_error_container = 0x7f0601d8;
    public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0601d9;
    public static final int m3_sys_color_dark_inverse_primary = 0x7f0601da;
    public static final int m3_sys_color_dark_inverse_surface = 0x7f0601db;
    public static final int m3_sys_color_dark_on_background = 0x7f0601dc;
    public static final int m3_sys_color_dark_on_error = 0x7f0601dd;
    public static final int m3_sys_color_dark_on_error_container = 0x7f0601de;
    /**
     * Suffixes inside each block sort alphabetically, so each name ending in _container directly
     * follows its shorter base name. An example is dark on_primary at 0x1df and
     * on_primary_container at 0x1e0.
     */
    public static final int m3_sys_color_dark_on_primary = 0x7f0601df;
    public static final int m3_sys_color_dark_on_primary_container = 0x7f0601e0;
    public static final int m3_sys_color_dark_on_secondary = 0x7f0601e1;
    public static final int m3_sys_color_dark_on_secondary_container = 0x7f0601e2;
    public static final int m3_sys_color_dark_on_surface = 0x7f0601e3;
    public static final int m3_sys_color_dark_on_surface_variant = 0x7f0601e4;
    public static final int m3_sys_color_dark_on_tertiary = 0x7f0601e5;
    public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0601e6;
    public static final int m3_sys_color_dark_outline = 0x7f0601e7;
    public static final int m3_sys_color_dark_primary = 0x7f0601e8;
    public static final int m3_sys_color_dark_primary_container = 0x7f0601e9;
    public static final int m3_sys_color_dark_secondary = 0x7f0601ea;
    public static final int m3_sys_color_dark_secondary_container = 0x7f0601eb;
    public static final int m3_sys_color_dark_surface = 0x7f0601ec;
    public static final int m3_sys_color_dark_surface_variant = 0x7f0601ed;
    public static final int m3_sys_color_dark_tertiary = 0x7f0601ee;
    public static final int m3_sys_color_dark_tertiary_container = 0x7f0601ef;
    /**
     * The dynamic_dark block starts at 0x1f0, right after dark ends at 0x1ef, because "da" sorts
     * before "dy".
     */
    public static final int m3_sys_color_dynamic_dark_background = 0x7f0601f0;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0601f1;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0601f2;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0601f3;
    public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0601f4;
    public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0601f5;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0601f6;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0601f7;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0601f8;
    public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0601f9;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0601fa;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0601fb;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0601fc;
    public static final int m3_sys_color_dynamic_dark_outline = 0x7f0601fd;
    public static final int m3_sys_color_dynamic_dark_primary = 0x7f0601fe;
    public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f0601ff;
    public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060200;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060201;
    public static final int m3_sys_color_dynamic_dark_surface = 0x7f060202;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060203;
    public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060204;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060205;
    /**
     * The dynamic_light block takes 0x206 to 0x21b. Its suffixes follow the same 22-name order as
     * dynamic_dark, so matching names are 22 apart, as with dynamic_dark_primary at 0x1fe and
     * dynamic_light_primary at 0x214.
     */
    public static final int m3_sys_color_dynamic_light_background = 0x7f060206;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060207;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060208;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f060209;
    public static final int m3_sys_color_dynamic_light_on_background = 0x7f06020a;
    public static final int m3_sys_color_dynamic_light_on_primary = 0x7f06020b;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f06020c;
    public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f06020d;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06020e;
    public static final int m3_sys_color_dynamic_light_on_surface = 0x7f06020f;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060210;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060211;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060212;
    public static final int m3_sys_color_dynamic_light_outline = 0x7f060213;
    public static final int m3_sys_color_dynamic_light_primary = 0x7f060214;
    public static final int m3_sys_color_dynamic_light_primary_container = 0x7f060215;
    public static final int m3_sys_color_dynamic_light_secondary = 0x7f060216;
    public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060217;
    public static final int m3_sys_color_dynamic_light_surface = 0x7f060218;
    public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f060219;
    public static final int m3_sys_color_dynamic_light_tertiary = 0x7f06021a;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f06021b;
    /**
     * The light block mirrors the 26 suffixes of the dark block, 70 values later (26 + 22 + 22).
     * dark_primary is 0x1e8 and light_primary is 0x22e, and 0x22e - 0x1e8 = 0x46 = 70.
     */
    public static final int m3_sys_color_light_background = 0x7f06021c;
    public static final int m3_sys_color_light_error = 0x7f06021d;
    public static final int m3_sys_color_light_error_container = 0x7f06021e;
    public static final int m3_sys_color_light_inverse_on_surface = 0x7f06021f;
    public static final int m3_sys_color_light_inverse_primary = 0x7f060220;
    public static final int m3_sys_color_light_inverse_surface = 0x7f060221;
    public static final int m3_sys_color_light_on_background = 0x7f060222;
    public static final int m3_sys_color_light_on_error = 0x7f060223;
    public static final int m3_sys_color_light_on_error_container = 0x7f060224;
    public static final int m3_sys_color_light_on_primary = 0x7f060225;
    public static final int m3_sys_color_light_on_primary_container = 0x7f060226;
    public static final int m3_sys_color_light_on_secondary = 0x7f060227;
    public static final int m3_sys_color_light_on_secondary_container = 0x7f060228;
    public static final int m3_sys_color_light_on_surface = 0x7f060229;
    public static final int m3_sys_color_light_on_surface_variant = 0x7f06022a;
    public static final int m3_sys_color_light_on_tertiary = 0x7f06022b;
    public static final int m3_sys_color_light_on_tertiary_container = 0x7f06022c;
    public static final int m3_sys_color_light_outline = 0x7f06022d;
    public static final int m3_sys_color_light_primary = 0x7f06022e;
    public static final int m3_sys_color_light_primary_container = 0x7f06022f;
    public static final int m3_sys_color_light_secondary = 0x7f060230;
    public static final int m3_sys_color_light_secondary_container = 0x7f060231;
    public static final int m3_sys_color_light_surface = 0x7f060232;
    public static final int m3_sys_color_light_surface_variant = 0x7f060233;
    public static final int m3_sys_color_light_tertiary = 0x7f060234;
    public static final int m3_sys_color_light_tertiary_container = 0x7f060235;
    /**
     * After the sys_color names come tabs (0x236, 0x237) and text_button (0x238 to 0x23a).
     * text_button precedes textfield (0x23b to 0x23f) because '_' (0x5f) sorts before 'f' (0x66).
     */
    public static final int m3_tabs_icon_color = 0x7f060236;
    public static final int m3_tabs_ripple_color = 0x7f060237;
    public static final int m3_text_button_background_color_selector = 0x7f060238;
    public static final int m3_text_button_foreground_color_selector = 0x7f060239;
    public static final int m3_text_button_ripple_color_selector = 0x7f06023a;
    public static final int m3_textfield_filled_background_color = 0x7f06023b;
    public static final int m3_textfield_indicator_text_color = 0x7f06023c;
    public static final int m3_textfield_input_text_color = 0x7f06023d;
    public static final int m3_textfield_label_color = 0x7f06023e;
    public static final int m3_textfield_stroke_color = 0x7f06023f;
    /**
     * Ten timepicker names at 0x240 to 0x249: three button_, one clock_, four display_ and two
     * secondary_text_button_ names, in that alphabetical order.
     */
    public static final int m3_timepicker_button_background_color = 0x7f060240;
    public static final int m3_timepicker_button_ripple_color = 0x7f060241;
    public static final int m3_timepicker_button_text_color = 0x7f060242;
    public static final int m3_timepicker_clock_text_color = 0x7f060243;
    public static final int m3_timepicker_display_background_color = 0x7f060244;
    public static final int m3_timepicker_display_ripple_color = 0x7f060245;
    public static final int m3_timepicker_display_stroke_color = 0x7f060246;
    public static final int m3_timepicker_display_text_color = 0x7f060247;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060248;
    public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060249;
    /**
     * The tonal button selector ends the 318-value m3_ run at 0x24a.
     */
    public static final int m3_tonal_button_ripple_color_selector = 0x7f06024a;
    /**
     * Sorts after every m3_ name because '3' (0x33) comes before 'a'. It takes 0x24b.
     */
    public static final int main_app_color = 0x7f06024b;
    /**
     * The material_ run is contiguous for 104 values, 0x252 through 0x2b9, starting 7 above the
     * previous field. blue_grey_800, 900 and 950 come first, then cursor, the two deep_teal names
     * and divider.
     */
    public static final int material_blue_grey_800 = 0x7f060252;
    public static final int material_blue_grey_900 = 0x7f060253;
    public static final int material_blue_grey_950 = 0x7f060254;
    public static final int material_cursor_color = 0x7f060255;
    public static final int material_deep_teal_200 = 0x7f060256;
    public static final int material_deep_teal_500 = 0x7f060257;
    public static final int material_divider_color = 0x7f060258;
    /**
     * Five material_dynamic_ palettes of 13 tones fill 0x259 to 0x299, with the same tone order as
     * the m3_ref_palette_dynamic_ block. Matching names are 0x11b (283) apart:
     * material_dynamic_primary40 is 0x278 and m3_ref_palette_dynamic_primary40 is 0x15d.
     */
    public static final int material_dynamic_neutral0 = 0x7f060259;
    public static final int material_dynamic_neutral10 = 0x7f06025a;
    public static final int material_dynamic_neutral100 = 0x7f06025b;
    public static final int material_dynamic_neutral20 = 0x7f06025c;
    public static final int material_dynamic_neutral30 = 0x7f06025d;
    public static final int material_dynamic_neutral40 = 0x7f06025e;
    public static final int material_dynamic_neutral50 = 0x7f06025f;
    public static final int material_dynamic_neutral60 = 0x7f060260;
    public static final int material_dynamic_neutral70 = 0x7f060261;
    public static final int material_dynamic_neutral80 = 0x7f060262;
    public static final int material_dynamic_neutral90 = 0x7f060263;
    public static final int material_dynamic_neutral95 = 0x7f060264;
    public static final int material_dynamic_neutral99 = 0x7f060265;
    public static final int material_dynamic_neutral_variant0 = 0x7f060266;
    public static final int material_dynamic_neutral_variant10 = 0x7f060267;
    public static final int material_dynamic_neutral_variant100 = 0x7f060268;
    public static final int material_dynamic_neutral_variant20 = 0x7f060269;
    public static final int material_dynamic_neutral_variant30 = 0x7f06026a;
    public static final int material_dynamic_neutral_variant40 = 0x7f06026b;
    public static final int material_dynamic_neutral_variant50 = 0x7f06026c;
    public static final int material_dynamic_neutral_variant60 = 0x7f06026d;
    public static final int material_dynamic_neutral_variant70 = 0x7f06026e;
    public static final int material_dynamic_neutral_variant80 = 0x7f06026f;
    public static final int material_dynamic_neutral_variant90 = 0x7f060270;
    public static final int material_dynamic_neutral_variant95 = 0x7f060271;
    public static final int material_dynamic_neutral_variant99 = 0x7f060272;
    public static final int material_dynamic_primary0 = 0x7f060273;
    public static final int material_dynamic_primary10 = 0x7f060274;
    public static final int material_dynamic_primary100 = 0x7f060275;
    public static final int material_dynamic_primary20 = 0x7f060276;
    public static final int material_dynamic_primary30 = 0x7f060277;
    public static final int material_dynamic_primary40 = 0x7f060278;
    public static final int material_dynamic_primary50 = 0x7f060279;
    public static final int material_dynamic_primary60 = 0x7f06027a;
    public static final int material_dynamic_primary70 = 0x7f06027b;
    public static final int material_dynamic_primary80 = 0x7f06027c;
    public static final int material_dynamic_primary90 = 0x7f06027d;
    public static final int material_dynamic_primary95 = 0x7f06027e;
    public static final int material_dynamic_primary99 = 0x7f06027f;
    public static final int material_dynamic_secondary0 = 0x7f060280;
    public static final int material_dynamic_secondary10 = 0x7f060281;
    public static final int material_dynamic_secondary100 = 0x7f060282;
    public static final int material_dynamic_secondary20 = 0x7f060283;
    public static final int material_dynamic_secondary30 = 0x7f060284;
    public static final int material_dynamic_secondary40 = 0x7f060285;
    public static final int material_dynamic_secondary50 = 0x7f060286;
    public static final int material_dynamic_secondary60 = 0x7f060287;
    public static final int material_dynamic_secondary70 = 0x7f060288;
    public static final int material_dynamic_secondary80 = 0x7f060289;
    public static final int material_dynamic_secondary90 = 0x7f06028a;
    public static final int material_dynamic_secondary95 = 0x7f06028b;
    public static final int material_dynamic_secondary99 = 0x7f06028c;
    public static final int material_dynamic_tertiary0 = 0x7f06028d;
    public static final int material_dynamic_tertiary10 = 0x7f06028e;
    public static final int material_dynamic_tertiary100 = 0x7f06028f;
    public static final int material_dynamic_tertiary20 = 0x7f060290;
    public static final int material_dynamic_tertiary30 = 0x7f060291;
    public static final int material_dynamic_tertiary40 = 0x7f060292;
    public static final int material_dynamic_tertiary50 = 0x7f060293;
    public static final int material_dynamic_tertiary60 = 0x7f060294;
    public static final int material_dynamic_tertiary70 = 0x7f060295;
    public static final int material_dynamic_tertiary80 = 0x7f060296;
    public static final int material_dynamic_tertiary90 = 0x7f060297;
    public static final int material_dynamic_tertiary95 = 0x7f060298;
    public static final int material_dynamic_tertiary99 = 0x7f060299;
    /**
     * Seven material_grey_ shades in text order 100, 300, 50, 600, 800, 850, 900. "50" lands after
     * "300" because '5' sorts after '3', giving grey_50 the value 0x29c.
     */
    public static final int material_grey_100 = 0x7f06029a;
    public static final int material_grey_300 = 0x7f06029b;
    public static final int material_grey_50 = 0x7f06029c;
    public static final int material_grey_600 = 0x7f06029d;
    public static final int material_grey_800 = 0x7f06029e;
    public static final int material_grey_850 = 0x7f06029f;
    public static final int material_grey_900 = 0x7f0602a0;
    /**
     * Four harmonized names at 0x2a1 to 0x2a4. Each _container form follows its base name by the
     * prefix rule.
     */
    public static final int material_harmonized_color_error = 0x7f0602a1;
    public static final int material_harmonized_color_error_container = 0x7f0602a2;
    public static final int material_harmonized_color_on_error = 0x7f0602a3;
    public static final int material_harmonized_color_on_error_container = 0x7f0602a4;
    /**
     * Ten material_on_ names at 0x2a5 to 0x2ae: three for background, three for primary and four
     * for surface. In each group disabled comes before emphasis_high_type, then emphasis_medium,
     * and the surface group adds stroke last.
     */
    public static final int material_on_background_disabled = 0x7f0602a5;
    public static final int material_on_background_emphasis_high_type = 0x7f0602a6;
    public static final int material_on_background_emphasis_medium = 0x7f0602a7;
    public static final int material_on_primary_disabled = 0x7f0602a8;
    public static final int material_on_primary_emphasis_high_type = 0x7f0602a9;
    public static final int material_on_primary_emphasis_medium = 0x7f0602aa;
    public static final int material_on_surface_disabled = 0x7f0602ab;
    public static final int material_on_surface_emphasis_high_type = 0x7f0602ac;
    public static final int material_on_surface_emphasis_medium = 0x7f0602ad;
    public static final int material_on_surface_stroke = 0x7f0602ae;
    /**
     * Six material_slider_ names at 0x2af to 0x2b4. active_tick_marks precedes active_track
     * because "ti" sorts before "tr", and inactive_ names follow halo because 'i' sorts after 'h'.
     */
    public static final int material_slider_active_tick_marks_color = 0x7f0602af;
    public static final int material_slider_active_track_color = 0x7f0602b0;
    public static final int material_slider_halo_color = 0x7f0602b1;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0602b2;
    public static final int material_slider_inactive_track_color = 0x7f0602b3;
    public static final int material_slider_thumb_color = 0x7f0602b4;
    /**
     * Five material_timepicker_ names end the material_ run at 0x2b9. clock_text_color (0x2b7)
     * precedes clockface (0x2b8) because '_' (0x5f) sorts before 'f' (0x66).
     */
    public static final int material_timepicker_button_background = 0x7f0602b5;
    public static final int material_timepicker_button_stroke = 0x7f0602b6;
    public static final int material_timepicker_clock_text_color = 0x7f0602b7;
    public static final int material_timepicker_clockface = 0x7f0602b8;
    public static final int material_timepicker_modebutton_tint = 0x7f0602b9;
    /**
     * Placed between the material_ and mtrl_ names because its second letter 's' falls between 'a'
     * and 't'. It takes 0x2bd.
     */
    public static final int msal_loading = 0x7f0602bd;
    /**
     * The mtrl_ run fills 51 consecutive values, 0x2be through 0x2f0. Its eight btn_ names lead,
     * and the text_btn_ pair comes before text_color_ because 'b' sorts before 'c'.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f0602be;
    public static final int mtrl_btn_ripple_color = 0x7f0602bf;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0602c0;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0602c1;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0602c2;
    public static final int mtrl_btn_text_color_disabled = 0x7f0602c3;
    public static final int mtrl_btn_text_color_selector = 0x7f0602c4;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0602c5;
    /**
     * Calendar names (0x2c6, 0x2c7) come before card_view names (0x2c8, 0x2c9), four chip_ names
     * (0x2ca to 0x2cd) and three choice_chip_ names (0x2ce to 0x2d0). "chi" sorts before "cho".
     */
    public static final int mtrl_calendar_item_stroke_color = 0x7f0602c6;
    public static final int mtrl_calendar_selected_range = 0x7f0602c7;
    public static final int mtrl_card_view_foreground = 0x7f0602c8;
    public static final int mtrl_card_view_ripple = 0x7f0602c9;
    public static final int mtrl_chip_background_color = 0x7f0602ca;
    public static final int mtrl_chip_close_icon_tint = 0x7f0602cb;
    public static final int mtrl_chip_surface_color = 0x7f0602cc;
    public static final int mtrl_chip_text_color = 0x7f0602cd;
    public static final int mtrl_choice_chip_background_color = 0x7f0602ce;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0602cf;
    public static final int mtrl_choice_chip_text_color = 0x7f0602d0;
    public static final int mtrl_error = 0x7f0602d1;
    /**
     * Three fab_ names (0x2d2 to 0x2d4) precede three filled_ names (0x2d5 to 0x2d7) because 'a'
     * sorts before 'i'.
     */
    public static final int mtrl_fab_bg_color_selector = 0x7f0602d2;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0602d3;
    public static final int mtrl_fab_ripple_color = 0x7f0602d4;
    public static final int mtrl_filled_background_color = 0x7f0602d5;
    public static final int mtrl_filled_icon_tint = 0x7f0602d6;
    public static final int mtrl_filled_stroke_color = 0x7f0602d7;
    public static final int mtrl_indicator_text_color = 0x7f0602d8;
    /**
     * Seven navigation names at 0x2d9 to 0x2df. The four bar_ names come first and the three item_
     * names follow, the same bar-before-item order as in the m3_ navigation block.
     */
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0602d9;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0602da;
    public static final int mtrl_navigation_bar_item_tint = 0x7f0602db;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0602dc;
    public static final int mtrl_navigation_item_background_color = 0x7f0602dd;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0602de;
    public static final int mtrl_navigation_item_text_color = 0x7f0602df;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602e0;
    public static final int mtrl_on_surface_ripple_color = 0x7f0602e1;
    public static final int mtrl_outlined_icon_tint = 0x7f0602e2;
    public static final int mtrl_outlined_stroke_color = 0x7f0602e3;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0602e4;
    public static final int mtrl_scrim_color = 0x7f0602e5;
    /**
     * Five tabs_ names at 0x2e6 to 0x2ea. icon_color_selector precedes its _colored form by the
     * prefix rule.
     */
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0602e6;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0602e7;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0602e8;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0602e9;
    public static final int mtrl_tabs_ripple_color = 0x7f0602ea;
    /**
     * text_btn_text_color_selector (0x2eb) precedes the five textinput_ names (0x2ec to 0x2f0)
     * because '_' sorts before 'i'. Those five end the mtrl_ run.
     */
    public static final int mtrl_text_btn_text_color_selector = 0x7f0602eb;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0602ec;
    public static final int mtrl_textinput_disabled_color = 0x7f0602ed;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0602ee;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0602ef;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0602f0;
    /**
     * The three notification_ names take 0x2f2, 0x2f5 and 0x2f6, so they do not form a contiguous
     * block.
     */
    public static final int notification_action_color_filter = 0x7f0602f2;
    public static final int notification_icon_bg_color = 0x7f0602f5;
    public static final int notification_material_background_media_default_color = 0x7f0602f6;
    /**
     * Takes 0x2f9 and sorts ahead of the two parking_filter_ names (0x2fa, 0x2fb) because 'c'
     * sorts before 'k' at the fourth character.
     */
    public static final int parcandi_brand = 0x7f0602f9;
    public static final int parking_filter_primary_text_color = 0x7f0602fa;
    public static final int parking_filter_sec_text_color = 0x7f0602fb;
    /**
     * Follows the parking names at 0x2fc because "pay" sorts after "par".
     */
    public static final int payments_divider_color = 0x7f0602fc;
    /**
     * Eight picker_ names at 0x303 to 0x30a. default_selected_text_color (0x308) precedes
     * default_selector_color (0x309) because 'e' sorts before 'o' at the first differing
     * character.
     */
    public static final int picker_background = 0x7f060303;
    public static final int picker_button_background = 0x7f060304;
    public static final int picker_button_background_innactive = 0x7f060305;
    public static final int picker_button_background_selected = 0x7f060306;
    public static final int picker_default_divider_color = 0x7f060307;
    public static final int picker_default_selected_text_color = 0x7f060308;
    public static final int picker_default_selector_color = 0x7f060309;
    public static final int picker_default_text_color = 0x7f06030a;
    /**
     * Seventeen places_ names fill 0x30b through 0x31b. The eleven autocomplete_ names lead, then
     * four text_ alpha names, then two ui_default_ names.
     */
    public static final int places_autocomplete_error_button = 0x7f06030b;
    public static final int places_autocomplete_error_message = 0x7f06030c;
    public static final int places_autocomplete_fullscreen_background = 0x7f06030d;
    public static final int places_autocomplete_list_background = 0x7f06030e;
    public static final int places_autocomplete_prediction_primary_text = 0x7f06030f;
    public static final int places_autocomplete_prediction_primary_text_highlight = 0x7f060310;
    public static final int places_autocomplete_prediction_secondary_text = 0x7f060311;
    public static final int places_autocomplete_progress_tint = 0x7f060312;
    public static final int places_autocomplete_search_hint = 0x7f060313;
    public static final int places_autocomplete_search_text = 0x7f060314;
    public static final int places_autocomplete_separator = 0x7f060315;
    /**
     * The four text_ alpha names pair black and white variants with suffixes _26 and _87, both
     * kept as text. Each color's 26 precedes its 87 because '2' sorts before '8'.
     */
    public static final int places_text_black_alpha_26 = 0x7f060316;
    public static final int places_text_black_alpha_87 = 0x7f060317;
    public static final int places_text_white_alpha_26 = 0x7f060318;
    public static final int places_text_white_alpha_87 = 0x7f060319;
    public static final int places_ui_default_primary = 0x7f06031a;
    public static final int places_ui_default_primary_dark = 0x7f06031b;
    /**
     * Eight primary_ names at 0x31e to 0x325, in four dark/light pairs: primary_dark_material,
     * primary_material, primary_text_default and primary_text_disabled.
     */
    public static final int primary_dark_material_dark = 0x7f06031e;
    public static final int primary_dark_material_light = 0x7f06031f;
    public static final int primary_material_dark = 0x7f060320;
    public static final int primary_material_light = 0x7f060321;
    public static final int primary_text_default_material_dark = 0x7f060322;
    public static final int primary_text_default_material_light = 0x7f060323;
    public static final int primary_text_disabled_material_dark = 0x7f060324;
    public static final int primary_text_disabled_material_light = 0x7f060325;
    /**
     * The quantum_ run is the longest contiguous block, 343 values from 0x32a through 0x480.
     * Shades sort as text, so "50" falls between "400" and "500". Accent names starting with 'A'
     * come after all digit shades because 'A' (0x41) sorts after '9' (0x39).
     */
    public static final int quantum_amber100 = 0x7f06032a;
    public static final int quantum_amber200 = 0x7f06032b;
    public static final int quantum_amber300 = 0x7f06032c;
    public static final int quantum_amber400 = 0x7f06032d;
    public static final int quantum_amber50 = 0x7f06032e;
    public static final int quantum_amber500 = 0x7f06032f;
    public static final int quantum_amber600 = 0x7f060330;
    public static final int quantum_amber700 = 0x7f060331;
    public static final int quantum_amber800 = 0x7f060332;
    public static final int quantum_amber900 = 0x7f060333;
    public static final int quantum_amberA100 = 0x7f060334;
    public static final int quantum_amberA200 = 0x7f060335;
    public static final int quantum_amberA400 = 0x7f060336;
    public static final int quantum_amberA700 = 0x7f060337;
    /**
     * Five black_ names at 0x338 to 0x33c precede the eleven bluegrey shades at 0x33d to 0x347,
     * which end with 950 after 900.
     */
    public static final int quantum_black_100 = 0x7f060338;
    public static final int quantum_black_divider = 0x7f060339;
    public static final int quantum_black_hint_text = 0x7f06033a;
    public static final int quantum_black_secondary_text = 0x7f06033b;
    public static final int quantum_black_text = 0x7f06033c;
    public static final int quantum_bluegrey100 = 0x7f06033d;
    public static final int quantum_bluegrey200 = 0x7f06033e;
    public static final int quantum_bluegrey300 = 0x7f06033f;
    public static final int quantum_bluegrey400 = 0x7f060340;
    public static final int quantum_bluegrey50 = 0x7f060341;
    public static final int quantum_bluegrey500 = 0x7f060342;
    public static final int quantum_bluegrey600 = 0x7f060343;
    public static final int quantum_bluegrey700 = 0x7f060344;
    public static final int quantum_bluegrey800 = 0x7f060345;
    public static final int quantum_bluegrey900 = 0x7f060346;
    public static final int quantum_bluegrey950 = 0x7f060347;
    /**
     * A family with a bare base name lists it first by the prefix rule. brown has the base plus
     * ten numeric shades, 11 values from 0x348 to 0x352. cyan adds four accent shades, 15 values
     * from 0x353 to 0x361.
     */
    public static final int quantum_brown = 0x7f060348;
    public static final int quantum_brown100 = 0x7f060349;
    public static final int quantum_brown200 = 0x7f06034a;
    public static final int quantum_brown300 = 0x7f06034b;
    public static final int quantum_brown400 = 0x7f06034c;
    public static final int quantum_brown50 = 0x7f06034d;
    public static final int quantum_brown500 = 0x7f06034e;
    public static final int quantum_brown600 = 0x7f06034f;
    public static final int quantum_brown700 = 0x7f060350;
    public static final int quantum_brown800 = 0x7f060351;
    public static final int quantum_brown900 = 0x7f060352;
    public static final int quantum_cyan = 0x7f060353;
    public static final int quantum_cyan100 = 0x7f060354;
    public static final int quantum_cyan200 = 0x7f060355;
    public static final int quantum_cyan300 = 0x7f060356;
    public static final int quantum_cyan400 = 0x7f060357;
    public static final int quantum_cyan50 = 0x7f060358;
    public static final int quantum_cyan500 = 0x7f060359;
    public static final int quantum_cyan600 = 0x7f06035a;
    public static final int quantum_cyan700 = 0x7f06035b;
    public static final int quantum_cyan800 = 0x7f06035c;
    public static final int quantum_cyan900 = 0x7f06035d;
    public static final int quantum_cyanA100 = 0x7f06035e;
    public static final int quantum_cyanA200 = 0x7f06035f;
    public static final int quantum_cyanA400 = 0x7f060360;
    public static final int quantum_cyanA700 = 0x7f060361;
    /**
     * deeporange (0x362 to 0x370) precedes deeppurple (0x371 to 0x37f) because 'o' sorts before
     * 'p'. Each has 15 values: base, ten shades and four accents.
     */
    public static final int quantum_deeporange = 0x7f060362;
    public static final int quantum_deeporange100 = 0x7f060363;
    public static final int quantum_deeporange200 = 0x7f060364;
    public static final int quantum_deeporange300 = 0x7f060365;
    public static final int quantum_deeporange400 = 0x7f060366;
    public static final int quantum_deeporange50 = 0x7f060367;
    public static final int quantum_deeporange500 = 0x7f060368;
    public static final int quantum_deeporange600 = 0x7f060369;
    public static final int quantum_deeporange700 = 0x7f06036a;
    public static final int quantum_deeporange800 = 0x7f06036b;
    public static final int quantum_deeporange900 = 0x7f06036c;
    public static final int quantum_deeporangeA100 = 0x7f06036d;
    public static final int quantum_deeporangeA200 = 0x7f06036e;
    public static final int quantum_deeporangeA400 = 0x7f06036f;
    public static final int quantum_deeporangeA700 = 0x7f060370;
    public static final int quantum_deeppurple = 0x7f060371;
    public static final int quantum_deeppurple100 = 0x7f060372;
    public static final int quantum_deeppurple200 = 0x7f060373;
    public static final int quantum_deeppurple300 = 0x7f060374;
    public static final int quantum_deeppurple400 = 0x7f060375;
    public static final int quantum_deeppurple50 = 0x7f060376;
    public static final int quantum_deeppurple500 = 0x7f060377;
    public static final int quantum_deeppurple600 = 0x7f060378;
    public static final int quantum_deeppurple700 = 0x7f060379;
    public static final int quantum_deeppurple800 = 0x7f06037a;
    public static final int quantum_deeppurple900 = 0x7f06037b;
    public static final int quantum_deeppurpleA100 = 0x7f06037c;
    public static final int quantum_deeppurpleA200 = 0x7f06037d;
    public static final int quantum_deeppurpleA400 = 0x7f06037e;
    public static final int quantum_deeppurpleA700 = 0x7f06037f;
    /**
     * The error dark/light pair takes 0x380 and 0x381.
     */
    public static final int quantum_error_dark = 0x7f060380;
    public static final int quantum_error_light = 0x7f060381;
    /**
     * Four 15-value families follow one another without skips, blue, green, red and yellow,
     * starting at 0x382, 0x391, 0x3a0 and 0x3af. Each family starts 15 above the last.
     */
    public static final int quantum_googblue = 0x7f060382;
    public static final int quantum_googblue100 = 0x7f060383;
    public static final int quantum_googblue200 = 0x7f060384;
    public static final int quantum_googblue300 = 0x7f060385;
    public static final int quantum_googblue400 = 0x7f060386;
    public static final int quantum_googblue50 = 0x7f060387;
    public static final int quantum_googblue500 = 0x7f060388;
    public static final int quantum_googblue600 = 0x7f060389;
    public static final int quantum_googblue700 = 0x7f06038a;
    public static final int quantum_googblue800 = 0x7f06038b;
    public static final int quantum_googblue900 = 0x7f06038c;
    public static final int quantum_googblueA100 = 0x7f06038d;
    public static final int quantum_googblueA200 = 0x7f06038e;
    public static final int quantum_googblueA400 = 0x7f06038f;
    public static final int quantum_googblueA700 = 0x7f060390;
    public static final int quantum_googgreen = 0x7f060391;
    public static final int quantum_googgreen100 = 0x7f060392;
    public static final int quantum_googgreen200 = 0x7f060393;
    public static final int quantum_googgreen300 = 0x7f060394;
    public static final int quantum_googgreen400 = 0x7f060395;
    public static final int quantum_googgreen50 = 0x7f060396;
    public static final int quantum_googgreen500 = 0x7f060397;
    public static final int quantum_googgreen600 = 0x7f060398;
    public static final int quantum_googgreen700 = 0x7f060399;
    public static final int quantum_googgreen800 = 0x7f06039a;
    public static final int quantum_googgreen900 = 0x7f06039b;
    public static final int quantum_googgreenA100 = 0x7f06039c;
    public static final int quantum_googgreenA200 = 0x7f06039d;
    public static final int quantum_googgreenA400 = 0x7f06039e;
    public static final int quantum_googgreenA700 = 0x7f06039f;
    public static final int quantum_googred = 0x7f0603a0;
    public static final int quantum_googred100 = 0x7f0603a1;
    public static final int quantum_googred200 = 0x7f0603a2;
    public static final int quantum_googred300 = 0x7f0603a3;
    public static final int quantum_googred400 = 0x7f0603a4;
    public static final int quantum_googred50 = 0x7f0603a5;
    public static final int quantum_googred500 = 0x7f0603a6;
    public static final int quantum_googred600 = 0x7f0603a7;
    public static final int quantum_googred700 = 0x7f0603a8;
    public static final int quantum_googred800 = 0x7f0603a9;
    public static final int quantum_googred900 = 0x7f0603aa;
    public static final int quantum_googredA100 = 0x7f0603ab;
    public static final int quantum_googredA200 = 0x7f0603ac;
    public static final int quantum_googredA400 = 0x7f0603ad;
    public static final int quantum_googredA700 = 0x7f0603ae;
    public static final int quantum_googyellow = 0x7f0603af;
    public static final int quantum_googyellow100 = 0x7f0603b0;
    public static final int quantum_googyellow200 = 0x7f0603b1;
    public static final int quantum_googyellow300 = 0x7f0603b2;
    public static final int quantum_googyellow400 = 0x7f0603b3;
    public static final int quantum_googyellow50 = 0x7f0603b4;
    public static final int quantum_googyellow500 = 0x7f0603b5;
    public static final int quantum_googyellow600 = 0x7f0603b6;
    public static final int quantum_googyellow700 = 0x7f0603b7;
    public static final int quantum_googyellow800 = 0x7f0603b8;
    public static final int quantum_googyellow900 = 0x7f0603b9;
    public static final int quantum_googyellowA100 = 0x7f0603ba;
    public static final int quantum_googyellowA200 = 0x7f0603bb;
    public static final int quantum_googyellowA400 = 0x7f0603bc;
    public static final int quantum_googyellowA700 = 0x7f0603bd;
    /**
     * The grey family has the base plus ten shades, 0x3be to 0x3c8. The two 1000 names follow at
     * 0x3c9 and 0x3ca because their letters 'b' and 'w' sort after every digit.
     */
    public static final int quantum_grey = 0x7f0603be;
    public static final int quantum_grey100 = 0x7f0603bf;
    public static final int quantum_grey200 = 0x7f0603c0;
    public static final int quantum_grey300 = 0x7f0603c1;
    public static final int quantum_grey400 = 0x7f0603c2;
    public static final int quantum_grey50 = 0x7f0603c3;
    public static final int quantum_grey500 = 0x7f0603c4;
    public static final int quantum_grey600 = 0x7f0603c5;
    public static final int quantum_grey700 = 0x7f0603c6;
    public static final int quantum_grey800 = 0x7f0603c7;
    public static final int quantum_grey900 = 0x7f0603c8;
    public static final int quantum_greyblack1000 = 0x7f0603c9;
    public static final int quantum_greywhite1000 = 0x7f0603ca;
    /**
     * indigo, lightblue, lightgreen, lime, orange, pink, purple and teal each hold 15 values in
     * the same base, shades, accents layout. They run back to back from 0x3cb to 0x442.
     */
    public static final int quantum_indigo = 0x7f0603cb;
    public static final int quantum_indigo100 = 0x7f0603cc;
    public static final int quantum_indigo200 = 0x7f0603cd;
    public static final int quantum_indigo300 = 0x7f0603ce;
    public static final int quantum_indigo400 = 0x7f0603cf;
    public static final int quantum_indigo50 = 0x7f0603d0;
    public static final int quantum_indigo500 = 0x7f0603d1;
    public static final int quantum_indigo600 = 0x7f0603d2;
    public static final int quantum_indigo700 = 0x7f0603d3;
    public static final int quantum_indigo800 = 0x7f0603d4;
    public static final int quantum_indigo900 = 0x7f0603d5;
    public static final int quantum_indigoA100 = 0x7f0603d6;
    public static final int quantum_indigoA200 = 0x7f0603d7;
    public static final int quantum_indigoA400 = 0x7f0603d8;
    public static final int quantum_indigoA700 = 0x7f0603d9;
    public static final int quantum_lightblue = 0x7f0603da;
    public static final int quantum_lightblue100 = 0x7f0603db;
    public static final int quantum_lightblue200 = 0x7f0603dc;
    public static final int quantum_lightblue300 = 0x7f0603dd;
    public static final int quantum_lightblue400 = 0x7f0603de;
    public static final int quantum_lightblue50 = 0x7f0603df;
    public static final int quantum_lightblue500 = 0x7f0603e0;
    public static final int quantum_lightblue600 = 0x7f0603e1;
    public static final int quantum_lightblue700 = 0x7f0603e2;
    public static final int quantum_lightblue800 = 0x7f0603e3;
    public static final int quantum_lightblue900 = 0x7f0603e4;
    public static final int quantum_lightblueA100 = 0x7f0603e5;
    public static final int quantum_lightblueA200 = 0x7f0603e6;
    public static final int quantum_lightblueA400 = 0x7f0603e7;
    public static final int quantum_lightblueA700 = 0x7f0603e8;
    public static final int quantum_lightgreen = 0x7f0603e9;
    public static final int quantum_lightgreen100 = 0x7f0603ea;
    public static final int quantum_lightgreen200 = 0x7f0603eb;
    public static final int quantum_lightgreen300 = 0x7f0603ec;
    public static final int quantum_lightgreen400 = 0x7f0603ed;
    public static final int quantum_lightgreen50 = 0x7f0603ee;
    public static final int quantum_lightgreen500 = 0x7f0603ef;
    public static final int quantum_lightgreen600 = 0x7f0603f0;
    public static final int quantum_lightgreen700 = 0x7f0603f1;
    public static final int quantum_lightgreen800 = 0x7f0603f2;
    public static final int quantum_lightgreen900 = 0x7f0603f3;
    public static final int quantum_lightgreenA100 = 0x7f0603f4;
    public static final int quantum_lightgreenA200 = 0x7f0603f5;
    public static final int quantum_lightgreenA400 = 0x7f0603f6;
    public static final int quantum_lightgreenA700 = 0x7f0603f7;
    public static final int quantum_lime = 0x7f0603f8;
    public static final int quantum_lime100 = 0x7f0603f9;
    public static final int quantum_lime200 = 0x7f0603fa;
    public static final int quantum_lime300 = 0x7f0603fb;
    public static final int quantum_lime400 = 0x7f0603fc;
    public static final int quantum_lime50 = 0x7f0603fd;
    public static final int quantum_lime500 = 0x7f0603fe;
    public static final int quantum_lime600 = 0x7f0603ff;
    public static final int quantum_lime700 = 0x7f060400;
    public static final int quantum_lime800 = 0x7f060401;
    public static final int quantum_lime900 = 0x7f060402;
    public static final int quantum_limeA100 = 0x7f060403;
    public static final int quantum_limeA200 = 0x7f060404;
    public static final int quantum_limeA400 = 0x7f060405;
    public static final int quantum_limeA700 = 0x7f060406;
    public static final int quantum_orange = 0x7f060407;
    public static final int quantum_orange100 = 0x7f060408;
    public static final int quantum_orange200 = 0x7f060409;
    public static final int quantum_orange300 = 0x7f06040a;
    public static final int quantum_orange400 = 0x7f06040b;
    public static final int quantum_orange50 = 0x7f06040c;
    public static final int quantum_orange500 = 0x7f06040d;
    public static final int quantum_orange600 = 0x7f06040e;
    public static final int quantum_orange700 = 0x7f06040f;
    public static final int quantum_orange800 = 0x7f060410;
    public static final int quantum_orange900 = 0x7f060411;
    public static final int quantum_orangeA100 = 0x7f060412;
    public static final int quantum_orangeA200 = 0x7f060413;
    public static final int quantum_orangeA400 = 0x7f060414;
    public static final int quantum_orangeA700 = 0x7f060415;
    public static final int quantum_pink = 0x7f060416;
    public static final int quantum_pink100 = 0x7f060417;
    public static final int quantum_pink200 = 0x7f060418;
    public static final int quantum_pink300 = 0x7f060419;
    public static final int quantum_pink400 = 0x7f06041a;
    public static final int quantum_pink50 = 0x7f06041b;
    public static final int quantum_pink500 = 0x7f06041c;
    public static final int quantum_pink600 = 0x7f06041d;
    public static final int quantum_pink700 = 0x7f06041e;
    public static final int quantum_pink800 = 0x7f06041f;
    public static final int quantum_pink900 = 0x7f060420;
    public static final int quantum_pinkA100 = 0x7f060421;
    public static final int quantum_pinkA200 = 0x7f060422;
    public static final int quantum_pinkA400 = 0x7f060423;
    public static final int quantum_pinkA700 = 0x7f060424;
    public static final int quantum_purple = 0x7f060425;
    public static final int quantum_purple100 = 0x7f060426;
    public static final int quantum_purple200 = 0x7f060427;
    public static final int quantum_purple300 = 0x7f060428;
    public static final int quantum_purple400 = 0x7f060429;
    public static final int quantum_purple50 = 0x7f06042a;
    public static final int quantum_purple500 = 0x7f06042b;
    public static final int quantum_purple600 = 0x7f06042c;
    public static final int quantum_purple700 = 0x7f06042d;
    public static final int quantum_purple800 = 0x7f06042e;
    public static final int quantum_purple900 = 0x7f06042f;
    public static final int quantum_purpleA100 = 0x7f060430;
    public static final int quantum_purpleA200 = 0x7f060431;
    public static final int quantum_purpleA400 = 0x7f060432;
    public static final int quantum_purpleA700 = 0x7f060433;
    public static final int quantum_teal = 0x7f060434;
    public static final int quantum_teal100 = 0x7f060435;
    public static final int quantum_teal200 = 0x7f060436;
    public static final int quantum_teal300 = 0x7f060437;
    public static final int quantum_teal400 = 0x7f060438;
    public static final int quantum_teal50 = 0x7f060439;
    public static final int quantum_teal500 = 0x7f06043a;
    public static final int quantum_teal600 = 0x7f06043b;
    public static final int quantum_teal700 = 0x7f06043c;
    public static final int quantum_teal800 = 0x7f06043d;
    public static final int quantum_teal900 = 0x7f06043e;
    public static final int quantum_tealA100 = 0x7f06043f;
    public static final int quantum_tealA200 = 0x7f060440;
    public static final int quantum_tealA400 = 0x7f060441;
    public static final int quantum_tealA700 = 0x7f060442;
    /**
     * The three vanilla families have no bare base name, so each holds 14 values: blue from 0x443,
     * green from 0x451 and red from 0x45f.
     */
    public static final int quantum_vanillablue100 = 0x7f060443;
    public static final int quantum_vanillablue200 = 0x7f060444;
    public static final int quantum_vanillablue300 = 0x7f060445;
    public static final int quantum_vanillablue400 = 0x7f060446;
    public static final int quantum_vanillablue50 = 0x7f060447;
    public static final int quantum_vanillablue500 = 0x7f060448;
    public static final int quantum_vanillablue600 = 0x7f060449;
    public static final int quantum_vanillablue700 = 0x7f06044a;
    public static final int quantum_vanillablue800 = 0x7f06044b;
    public static final int quantum_vanillablue900 = 0x7f06044c;
    public static final int quantum_vanillablueA100 = 0x7f06044d;
    public static final int quantum_vanillablueA200 = 0x7f06044e;
    public static final int quantum_vanillablueA400 = 0x7f06044f;
    public static final int quantum_vanillablueA700 = 0x7f060450;
    public static final int quantum_vanillagreen100 = 0x7f060451;
    public static final int quantum_vanillagreen200 = 0x7f060452;
    public static final int quantum_vanillagreen300 = 0x7f060453;
    public static final int quantum_vanillagreen400 = 0x7f060454;
    public static final int quantum_vanillagreen50 = 0x7f060455;
    public static final int quantum_vanillagreen500 = 0x7f060456;
    public static final int quantum_vanillagreen600 = 0x7f060457;
    public static final int quantum_vanillagreen700 = 0x7f060458;
    public static final int quantum_vanillagreen800 = 0x7f060459;
    public static final int quantum_vanillagreen900 = 0x7f06045a;
    public static final int quantum_vanillagreenA100 = 0x7f06045b;
    public static final int quantum_vanillagreenA200 = 0x7f06045c;
    public static final int quantum_vanillagreenA400 = 0x7f06045d;
    public static final int quantum_vanillagreenA700 = 0x7f06045e;
    public static final int quantum_vanillared100 = 0x7f06045f;
    public static final int quantum_vanillared200 = 0x7f060460;
    public static final int quantum_vanillared300 = 0x7f060461;
    public static final int quantum_vanillared400 = 0x7f060462;
    public static final int quantum_vanillared50 = 0x7f060463;
    public static final int quantum_vanillared500 = 0x7f060464;
    public static final int quantum_vanillared600 = 0x7f060465;
    public static final int quantum_vanillared700 = 0x7f060466;
    public static final int quantum_vanillared800 = 0x7f060467;
    public static final int quantum_vanillared900 = 0x7f060468;
    public static final int quantum_vanillaredA100 = 0x7f060469;
    public static final int quantum_vanillaredA200 = 0x7f06046a;
    public static final int quantum_vanillaredA400 = 0x7f06046b;
    public static final int quantum_vanillaredA700 = 0x7f06046c;
    /**
     * The five white_ names at 0x46d to 0x471 use the same suffixes as the five black_ names at
     * 0x338 to 0x33c: 100, divider, hint_text, secondary_text, text.
     */
    public static final int quantum_white_100 = 0x7f06046d;
    public static final int quantum_white_divider = 0x7f06046e;
    public static final int quantum_white_hint_text = 0x7f06046f;
    public static final int quantum_white_secondary_text = 0x7f060470;
    public static final int quantum_white_text = 0x7f060471;
    /**
     * yellow has 15 values and ends the quantum_ run at 0x480.
     */
    public static final int quantum_yellow = 0x7f060472;
    public static final int quantum_yellow100 = 0x7f060473;
    public static final int quantum_yellow200 = 0x7f060474;
    public static final int quantum_yellow300 = 0x7f060475;
    public static final int quantum_yellow400 = 0x7f060476;
    public static final int quantum_yellow50 = 0x7f060477;
    public static final int quantum_yellow500 = 0x7f060478;
    public static final int quantum_yellow600 = 0x7f060479;
    public static final int quantum_yellow700 = 0x7f06047a;
    public static final int quantum_yellow800 = 0x7f06047b;
    public static final int quantum_yellow900 = 0x7f06047c;
    public static final int quantum_yellowA100 = 0x7f06047d;
    public static final int quantum_yellowA200 = 0x7f06047e;
    public static final int quantum_yellowA400 = 0x7f06047f;
    public static final int quantum_yellowA700 = 0x7f060480;
    /**
     * Four quickie_ names at 0x481 to 0x484 follow directly with no skip, since "qui" sorts after
     * "qua".
     */
    public static final int quickie_background_color = 0x7f060481;
    public static final int quickie_stroke_color = 0x7f060482;
    public static final int quickie_transparent = 0x7f060483;
    public static final int quickie_white = 0x7f060484;
    /**
     * Takes 0x485 and sorts before the red_ names because 'a' sorts before 'e'.
     */
    public static final int radiobutton_themeable_attribute_color = 0x7f060485;
    /**
     * red_241 (0x487) precedes red_f3 (0x48a) because the digit '2' sorts before the letter 'f'.
     * The suffixes are compared as text only.
     */
    public static final int red_241 = 0x7f060487;
    public static final int red_f3 = 0x7f06048a;
    /**
     * The ripple pair (0x48b, 0x48c) is followed by four secondary_text_ names (0x48d to 0x490) in
     * default, disabled order, each as a dark/light pair.
     */
    public static final int ripple_material_dark = 0x7f06048b;
    public static final int ripple_material_light = 0x7f06048c;
    public static final int secondary_text_default_material_dark = 0x7f06048d;
    public static final int secondary_text_default_material_light = 0x7f06048e;
    public static final int secondary_text_disabled_material_dark = 0x7f06048f;
    public static final int secondary_text_disabled_material_light = 0x7f060490;
    /**
     * snackbar_red_background at 0x496 precedes the two snipe_ names (0x497, 0x498) because "sna"
     * sorts before "sni".
     */
    public static final int snackbar_red_background = 0x7f060496;
    public static final int snipe_default = 0x7f060497;
    public static final int snipe_red = 0x7f060498;
    /**
     * The camelCase switchThumbColor (0x499) precedes every switch_thumb_ name because 'T' (0x54)
     * sorts before '_' (0x5f).
     */
    public static final int switchThumbColor = 0x7f060499;
    /**
     * Six switch_thumb_ names at 0x49a to 0x49f in three dark/light pairs: disabled, plain
     * material, normal. "material" sorts before "normal".
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f06049a;
    public static final int switch_thumb_disabled_material_light = 0x7f06049b;
    public static final int switch_thumb_material_dark = 0x7f06049c;
    public static final int switch_thumb_material_light = 0x7f06049d;
    public static final int switch_thumb_normal_material_dark = 0x7f06049e;
    public static final int switch_thumb_normal_material_light = 0x7f06049f;
    /**
     * Three test_ names at 0x4a2 to 0x4a4. The calendar_day name precedes its _selected form by
     * the prefix rule.
     */
    public static final int test_color = 0x7f0604a2;
    public static final int test_mtrl_calendar_day = 0x7f0604a3;
    public static final int test_mtrl_calendar_day_selected = 0x7f0604a4;
    /**
     * The three text_color_ names take 0x4a5, 0x4a6 and 0x4a8. They sort after test_ because 'x'
     * follows 's'.
     */
    public static final int text_color_checkin_option = 0x7f0604a5;
    public static final int text_color_daily = 0x7f0604a6;
    public static final int text_color_toggle = 0x7f0604a8;
    /**
     * toolbar_search_text_color (0x4a9) precedes the tooltip_ pair (0x4aa, 0x4ab) because 'b'
     * sorts before 't' after "tool".
     */
    public static final int toolbar_search_text_color = 0x7f0604a9;
    public static final int tooltip_background_dark = 0x7f0604aa;
    public static final int tooltip_background_light = 0x7f0604ab;
    /**
     * Takes 0x4ad. "tr" sorts after "to".
     */
    public static final int transparent_grey = 0x7f0604ad;
    /**
     * Three vpp_ names at 0x4ae to 0x4b0. The off_street tint precedes the plain icon tint because
     * 'o' sorts before 't', and the selected tint comes last because "pin_s" follows "pin_i".
     */
    public static final int vpp_parking_pin_icon_off_street_tint = 0x7f0604ae;
    public static final int vpp_parking_pin_icon_tint = 0x7f0604af;
    public static final int vpp_parking_pin_selected_icon_tint = 0x7f0604b0;
    /**
     * Three wheel_ names at 0x4b1 to 0x4b3. yellow precedes yellow_dark by the prefix rule.
     */
    public static final int wheel_blue = 0x7f0604b1;
    public static final int wheel_yellow = 0x7f0604b2;
    public static final int wheel_yellow_dark = 0x7f0604b3;
    /**
     * white takes 0x4b4 and sorts between wheel_ and wocr_ because 'i' falls between 'e' and 'o'
     * at the third character.
     */
    public static final int white = 0x7f0604b4;
    /**
     * Nine wocr_ names fill 0x4b5 to 0x4bd. manual_input_color precedes its _pressed form, and
     * primary precedes primary_dark, both by the prefix rule.
     */
    public static final int wocr_accent = 0x7f0604b5;
    public static final int wocr_card_shadow_color = 0x7f0604b6;
    public static final int wocr_default_window_background = 0x7f0604b7;
    public static final int wocr_manual_input_color = 0x7f0604b8;
    public static final int wocr_manual_input_color_pressed = 0x7f0604b9;
    public static final int wocr_paycards_link_color = 0x7f0604ba;
    public static final int wocr_primary = 0x7f0604bb;
    public static final int wocr_primary_dark = 0x7f0604bc;
    public static final int wocr_tablet_screen_bg = 0x7f0604bd;
    /**
     * The last three names take 0x4c1 to 0x4c3. 0x7f0604c3 equals 2131100867, the highest value in
     * the class. The 1061 fields therefore spread over low halves 0 to 1219 (0x4c3), which is why
     * the numbering has the skips noted above.
     */
    public static final int yubikit_dialog_background = 0x7f0604c1;
    public static final int yubikit_text_color_primary = 0x7f0604c2;
    public static final int yubikit_text_color_secondary = 0x7f0604c3;
}
