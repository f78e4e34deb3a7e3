/*
 * Holds 339 named int constants and nothing else: no methods, no instance fields and no order of
 * calls to respect. Names are listed in alphabetical order, and the values rise strictly along
 * that order from 2131230734 to 2131231944. They are not contiguous, though: that range spans 1211
 * values, and 872 of them belong to no name here. Each field is a static final int set from a
 * literal, so javac copies the number into every class that reads it, and a changed value reaches
 * those classes only when they are recompiled.
 */
package app.ids;

/**
 * Declared final, so no subclass can hide these names behind fields of its own. Every member is
 * static, so a reference such as DrawableResources.abc_vector_test is resolved through the class
 * name and never needs an instance.
 */
public final class DrawableResources {
  /**
   * Smallest value in the class. The abc_ names from here through abc_vector_test form the longest
   * unbroken run: 79 constants on 79 consecutive values, 2131230734 to 2131230812 (2131230812 -
   * 2131230734 + 1 = 79).
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;

  /**
   * No two constants here share a value, so any mix of them can appear together as case labels in
   * one switch. A repeated value would be a duplicate-label compile error in such a switch,
   * although this class itself would still compile.
   */
  public static final int abc_action_bar_item_background_material = 2131230735;

  public static final int abc_btn_borderless_material = 2131230736;

  public static final int abc_btn_check_material = 2131230737;

  public static final int abc_btn_check_material_anim = 2131230738;

  /**
   * Suffix digits in a name bear no relation to its value. _000 holds 2131230739 and _015 holds
   * 2131230740, one apart, exactly as every pair of neighbouring names in this first run is.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230739;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230740;

  public static final int abc_btn_colored_material = 2131230741;

  public static final int abc_btn_default_mtrl_shape = 2131230742;

  public static final int abc_btn_radio_material = 2131230743;

  public static final int abc_btn_radio_material_anim = 2131230744;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230745;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230746;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230747;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230748;

  public static final int abc_cab_background_internal_bg = 2131230749;

  public static final int abc_cab_background_top_material = 2131230750;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230751;

  public static final int abc_control_background_material = 2131230752;

  public static final int abc_dialog_material_background = 2131230753;

  public static final int abc_edit_text_material = 2131230754;

  public static final int abc_ic_ab_back_material = 2131230755;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230756;

  public static final int abc_ic_clear_material = 2131230757;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230758;

  public static final int abc_ic_go_search_api_material = 2131230759;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230760;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230761;

  public static final int abc_ic_menu_overflow_material = 2131230762;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230763;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230764;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230765;

  public static final int abc_ic_search_api_material = 2131230766;

  public static final int abc_ic_voice_search_api_material = 2131230767;

  public static final int abc_item_background_holo_dark = 2131230768;

  public static final int abc_item_background_holo_light = 2131230769;

  public static final int abc_list_divider_material = 2131230770;

  public static final int abc_list_divider_mtrl_alpha = 2131230771;

  public static final int abc_list_focused_holo = 2131230772;

  public static final int abc_list_longpressed_holo = 2131230773;

  public static final int abc_list_pressed_holo_dark = 2131230774;

  public static final int abc_list_pressed_holo_light = 2131230775;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230776;

  public static final int abc_list_selector_background_transition_holo_light = 2131230777;

  public static final int abc_list_selector_disabled_holo_dark = 2131230778;

  public static final int abc_list_selector_disabled_holo_light = 2131230779;

  public static final int abc_list_selector_holo_dark = 2131230780;

  public static final int abc_list_selector_holo_light = 2131230781;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;

  public static final int abc_popup_background_mtrl_mult = 2131230783;

  public static final int abc_ratingbar_indicator_material = 2131230784;

  public static final int abc_ratingbar_material = 2131230785;

  public static final int abc_ratingbar_small_material = 2131230786;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230791;

  public static final int abc_seekbar_thumb_material = 2131230792;

  public static final int abc_seekbar_tick_mark_material = 2131230793;

  public static final int abc_seekbar_track_material = 2131230794;

  public static final int abc_spinner_mtrl_am_alpha = 2131230795;

  public static final int abc_spinner_textfield_background_material = 2131230796;

  public static final int abc_star_black_48dp = 2131230797;

  public static final int abc_star_half_black_48dp = 2131230798;

  public static final int abc_switch_thumb_material = 2131230799;

  public static final int abc_switch_track_mtrl_alpha = 2131230800;

  public static final int abc_tab_indicator_material = 2131230801;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230802;

  public static final int abc_text_cursor_material = 2131230803;

  public static final int abc_text_select_handle_left_mtrl = 2131230804;

  public static final int abc_text_select_handle_middle_mtrl = 2131230805;

  public static final int abc_text_select_handle_right_mtrl = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  /**
   * Last entry of the unbroken first run. Code that stepped from here by adding 1 would reach
   * 2131230813, which no constant in this class holds.
   */
  public static final int abc_vector_test = 2131230812;

  /**
   * Jump of 17 from the previous value (2131230829 - 2131230812), the first of many gaps. From
   * this point on, a value's distance from 2131230734 no longer gives a name's position in the
   * list.
   */
  public static final int amu_bubble_mask = 2131230829;

  public static final int amu_bubble_shadow = 2131230830;

  public static final int arrow_button = 2131230831;

  /**
   * Follows arrow_button's 2131230831 and skips 2131230832. The two avd_ names then take the
   * adjacent values 2131230833 and 2131230834.
   */
  public static final int avd_hide_password = 2131230833;

  public static final int avd_show_password = 2131230834;

  /**
   * Gap of 20 here: balloon_bg holds 2131230854, while the entry before it holds 2131230834.
   */
  public static final int balloon_bg = 2131230854;

  public static final int bg_autobahn = 2131230856;

  public static final int bg_bottom_search_view = 2131230857;

  public static final int bg_bottom_sheet = 2131230858;

  public static final int bg_button_circle = 2131230859;

  public static final int bg_button_circle_selected = 2131230860;

  public static final int bg_button_circle_selector = 2131230861;

  public static final int bg_button_map_circle = 2131230862;

  public static final int bg_button_map_rect = 2131230863;

  public static final int bg_button_map_rect_selected = 2131230864;

  public static final int bg_button_map_rect_selector = 2131230865;

  public static final int bg_button_rect = 2131230866;

  public static final int bg_button_rect_selected = 2131230867;

  /**
   * Follows bg_button_rect_selected at 2131230867, which leaves 2131230868 to 2131230870 unused.
   * bg_edittext_rect then takes the very next value, 2131230872.
   */
  public static final int bg_drag_indicator = 2131230871;

  public static final int bg_edittext_rect = 2131230872;

  public static final int bg_filter_radio_item_normal = 2131230875;

  public static final int bg_filter_radio_item_selected_left = 2131230876;

  public static final int bg_filter_radio_item_selected_middle = 2131230877;

  public static final int bg_filter_radio_item_selected_right = 2131230878;

  /**
   * The three selector entries hold 2131230879, 2131230880 and 2131230881 in left, middle, right
   * order, which is also their alphabetical order. The three selected_ entries just above hold
   * 2131230876 to 2131230878, so each selector sits exactly 3 above its matching selected_ entry.
   * That offset holds only for these six values as listed.
   */
  public static final int bg_filter_radio_item_selector_left = 2131230879;

  public static final int bg_filter_radio_item_selector_middle = 2131230880;

  public static final int bg_filter_radio_item_selector_right = 2131230881;

  public static final int bg_filter_radiogroup = 2131230882;

  public static final int bg_marker_circle = 2131230887;

  public static final int bg_marker_circle_shadowed = 2131230888;

  public static final int bg_marker_shadow = 2131230889;

  public static final int bg_selectable_state = 2131230894;

  /**
   * Gap of 23 after bg_selectable_state (2131230917 - 2131230894). The btn_ entries that follow
   * run from 2131230917 to 2131230928, with 2131230922 as the only value in that span left unused.
   */
  public static final int btn_aus_favoriten = 2131230917;

  public static final int btn_checkbox_checked_mtrl = 2131230918;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230919;

  public static final int btn_checkbox_unchecked_mtrl = 2131230920;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230921;

  public static final int btn_next = 2131230923;

  public static final int btn_radio_off_mtrl = 2131230924;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230925;

  public static final int btn_radio_on_mtrl = 2131230926;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230927;

  public static final int btn_zu_favoriten = 2131230928;

  /**
   * Opens a run of 19 names with the common_ prefix on consecutive values, 2131230962 through
   * 2131230980 (2131230962 + 18). It starts after a jump of 34 from btn_zu_favoriten, and
   * cursor_color continues the run at 2131230981.
   */
  public static final int common_full_open_on_phone = 2131230962;

  public static final int common_google_signin_btn_icon_dark = 2131230963;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230964;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230965;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230966;

  public static final int common_google_signin_btn_icon_disabled = 2131230967;

  public static final int common_google_signin_btn_icon_light = 2131230968;

  public static final int common_google_signin_btn_icon_light_focused = 2131230969;

  public static final int common_google_signin_btn_icon_light_normal = 2131230970;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230971;

  public static final int common_google_signin_btn_text_dark = 2131230972;

  public static final int common_google_signin_btn_text_dark_focused = 2131230973;

  public static final int common_google_signin_btn_text_dark_normal = 2131230974;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230975;

  public static final int common_google_signin_btn_text_disabled = 2131230976;

  public static final int common_google_signin_btn_text_light = 2131230977;

  public static final int common_google_signin_btn_text_light_focused = 2131230978;

  public static final int common_google_signin_btn_text_light_normal = 2131230979;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230980;

  public static final int cursor_color = 2131230981;

  /**
   * The five design_ names hold 2131230988 to 2131230992 with no break, after a gap of 7 from
   * cursor_color's 2131230981.
   */
  public static final int design_fab_background = 2131230988;

  public static final int design_ic_visibility = 2131230989;

  public static final int design_ic_visibility_off = 2131230990;

  public static final int design_password_eye = 2131230991;

  public static final int design_snackbar_background = 2131230992;

  public static final int divider_filter_radio_group = 2131230998;

  /**
   * Gap of 94 from divider_filter_radio_group (2131231092 - 2131230998).
   */
  public static final int filter_dialog_inset_bg = 2131231092;

  public static final int filter_insets = 2131231093;

  /**
   * Largest gap in the class: 2131231351 - 2131231093 = 258, with no constant between
   * filter_insets and this entry.
   */
  public static final int googleg_disabled_color_18 = 2131231351;

  public static final int googleg_standard_color_18 = 2131231352;

  public static final int ic_alert = 2131231362;

  public static final int ic_arrow_right = 2131231368;

  /**
   * The 20 ic_baseline_ names spread over the 27 values from 2131231373 to 2131231399. Seven of
   * those values are unused: 2131231379, 2131231382, 2131231385 to 2131231387, 2131231389 and
   * 2131231393. A range check on the first and last values would therefore also accept numbers
   * that no name here holds.
   */
  public static final int ic_baseline_arrow_back_ios_24 = 2131231373;

  public static final int ic_baseline_arrow_forward_ios_24 = 2131231374;

  public static final int ic_baseline_bluetooth_24 = 2131231375;

  public static final int ic_baseline_close_24 = 2131231376;

  public static final int ic_baseline_directions_car_24 = 2131231377;

  public static final int ic_baseline_emoji_people_24 = 2131231378;

  public static final int ic_baseline_favorite_24 = 2131231380;

  public static final int ic_baseline_favorite_border_24 = 2131231381;

  public static final int ic_baseline_filter_list_24 = 2131231383;

  public static final int ic_baseline_horizontal_rule_24 = 2131231384;

  public static final int ic_baseline_my_location_24 = 2131231388;

  public static final int ic_baseline_notifications_24 = 2131231390;

  public static final int ic_baseline_notifications_none_24 = 2131231391;

  public static final int ic_baseline_notifications_off_24 = 2131231392;

  public static final int ic_baseline_play_circle_outline_24 = 2131231394;

  public static final int ic_baseline_refresh_24 = 2131231395;

  public static final int ic_baseline_remove_circle_outline_24 = 2131231396;

  public static final int ic_baseline_settings_24 = 2131231397;

  public static final int ic_baseline_star_24 = 2131231398;

  public static final int ic_baseline_videocam_24 = 2131231399;

  public static final int ic_btn_aus_favoriten = 2131231403;

  public static final int ic_btn_zu_favoriten = 2131231404;

  public static final int ic_camera = 2131231409;

  public static final int ic_clock_black_24dp = 2131231416;

  public static final int ic_close = 2131231417;

  /**
   * The six ic_cluster names hold six consecutive values, 2131231419 to 2131231424, in
   * alphabetical order.
   */
  public static final int ic_cluster = 2131231419;

  public static final int ic_cluster_large = 2131231420;

  public static final int ic_cluster_med = 2131231421;

  public static final int ic_cluster_png_large = 2131231422;

  public static final int ic_cluster_png_med = 2131231423;

  public static final int ic_cluster_png_small = 2131231424;

  public static final int ic_cross_pin = 2131231427;

  public static final int ic_keyboard_black_24dp = 2131231445;

  public static final int ic_launcher = 2131231447;

  /**
   * The 15 ic_liste_ names fill 2131231452 to 2131231466 (2131231452 + 14) without a break.
   */
  public static final int ic_liste_autoverlad_wartezeit = 2131231452;

  public static final int ic_liste_baustelle = 2131231453;

  public static final int ic_liste_freiefahrt = 2131231454;

  public static final int ic_liste_gefahr = 2131231455;

  public static final int ic_liste_nachtbaustelle = 2131231456;

  public static final int ic_liste_pass_eingeschraenktbefahrbar = 2131231457;

  public static final int ic_liste_pass_gesperrt = 2131231458;

  public static final int ic_liste_pass_normalbefahrbar = 2131231459;

  public static final int ic_liste_pass_wintersperre = 2131231460;

  public static final int ic_liste_tunnelzufahrten_eingeschraenkt_frei = 2131231461;

  public static final int ic_liste_tunnelzufahrten_frei = 2131231462;

  public static final int ic_liste_tunnelzufahrten_gesperrt = 2131231463;

  public static final int ic_liste_verkehrslage_behinderung = 2131231464;

  public static final int ic_liste_verkehrslage_gesperrt = 2131231465;

  public static final int ic_liste_verkehrslage_stau = 2131231466;

  public static final int ic_location_outlined = 2131231468;

  public static final int ic_m3_chip_check = 2131231471;

  public static final int ic_m3_chip_checked_circle = 2131231472;

  public static final int ic_m3_chip_close = 2131231473;

  /**
   * The 19 ic_map_ names spread over the 27 values from 2131231474 to 2131231500. The eight unused
   * values are 2131231478, 2131231479 and 2131231487 to 2131231492, so the group is split into
   * three runs.
   */
  public static final int ic_map_alert = 2131231474;

  public static final int ic_map_camera = 2131231475;

  public static final int ic_map_down_sammelregion_over100 = 2131231476;

  public static final int ic_map_down_sammelregion_under100 = 2131231477;

  public static final int ic_map_mountains_green = 2131231480;

  public static final int ic_map_mountains_red = 2131231481;

  public static final int ic_map_mountains_yellow = 2131231482;

  public static final int ic_map_moving_traffic_black = 2131231483;

  public static final int ic_map_moving_traffic_red = 2131231484;

  public static final int ic_map_moving_traffic_yellow = 2131231485;

  public static final int ic_map_normal_webcam = 2131231486;

  public static final int ic_map_road_closed = 2131231493;

  public static final int ic_map_road_conditions_red = 2131231494;

  public static final int ic_map_roadworks = 2131231495;

  public static final int ic_map_roadworks_day = 2131231496;

  public static final int ic_map_train_black = 2131231497;

  public static final int ic_map_train_green = 2131231498;

  public static final int ic_map_train_red = 2131231499;

  public static final int ic_map_train_yellow = 2131231500;

  public static final int ic_microphone = 2131231504;

  public static final int ic_mobile_phone_text_message = 2131231505;

  public static final int ic_mountain_pass_dificalty = 2131231509;

  public static final int ic_moving_traffic = 2131231510;

  public static final int ic_mtrl_checked_circle = 2131231511;

  public static final int ic_mtrl_chip_checked_black = 2131231512;

  public static final int ic_mtrl_chip_checked_circle = 2131231513;

  public static final int ic_mtrl_chip_close_circle = 2131231514;

  public static final int ic_my_location_custom = 2131231518;

  public static final int ic_my_tcs = 2131231519;

  public static final int ic_outline_info_24 = 2131231526;

  /**
   * The three ic_parking_default entries hold 2131231533 to 2131231535. ic_parking_handicap
   * follows at 2131231537, so 2131231536 lies between them unused.
   */
  public static final int ic_parking_default = 2131231533;

  public static final int ic_parking_default_free = 2131231534;

  public static final int ic_parking_default_full = 2131231535;

  public static final int ic_parking_handicap = 2131231537;

  public static final int ic_push_retour = 2131231545;

  public static final int ic_report_problem_triangle = 2131231547;

  public static final int ic_road_closed_icon = 2131231549;

  public static final int ic_road_conditions = 2131231550;

  public static final int ic_road_works = 2131231551;

  public static final int ic_search_black = 2131231560;

  public static final int ic_settings = 2131231563;

  public static final int ic_star_minus = 2131231576;

  public static final int ic_star_plus = 2131231577;

  public static final int ic_tcs_silhouette = 2131231584;

  public static final int ic_traffic = 2131231589;

  public static final int ic_train_conditions = 2131231591;

  public static final int ic_train_green = 2131231592;

  public static final int ic_train_red = 2131231593;

  public static final int ic_train_yellow = 2131231594;

  public static final int ic_tune = 2131231599;

  /**
   * Gap of 118 after ic_tune (2131231717 - 2131231599), the second largest in the class after the
   * gap of 258 before googleg_disabled_color_18.
   */
  public static final int list_divider = 2131231717;

  /**
   * The eight m3_ names hold the consecutive values 2131231725 to 2131231732.
   */
  public static final int m3_appbar_background = 2131231725;

  public static final int m3_popupmenu_background_overlay = 2131231726;

  public static final int m3_radiobutton_ripple = 2131231727;

  public static final int m3_selection_control_ripple = 2131231728;

  public static final int m3_tabs_background = 2131231729;

  public static final int m3_tabs_line_indicator = 2131231730;

  public static final int m3_tabs_rounded_line_indicator = 2131231731;

  public static final int m3_tabs_transparent_background = 2131231732;

  public static final int map_button_bg_round = 2131231734;

  public static final int map_button_bg_round_selected = 2131231735;

  public static final int map_custom_location_button = 2131231736;

  /**
   * Gap of 33 after map_custom_location_button (2131231769 - 2131231736). The ten material_ names
   * then run unbroken to 2131231778.
   */
  public static final int material_cursor_drawable = 2131231769;

  public static final int material_ic_calendar_black_24dp = 2131231770;

  public static final int material_ic_clear_black_24dp = 2131231771;

  public static final int material_ic_edit_black_24dp = 2131231772;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231773;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231774;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231775;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231776;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231777;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231778;

  public static final int mtrl_dialog_background = 2131231780;

  public static final int mtrl_dropdown_arrow = 2131231781;

  public static final int mtrl_ic_arrow_drop_down = 2131231782;

  public static final int mtrl_ic_arrow_drop_up = 2131231783;

  public static final int mtrl_ic_cancel = 2131231784;

  public static final int mtrl_ic_error = 2131231785;

  public static final int mtrl_navigation_bar_item_background = 2131231786;

  public static final int mtrl_popupmenu_background = 2131231787;

  public static final int mtrl_popupmenu_background_overlay = 2131231788;

  public static final int mtrl_tabs_default_indicator = 2131231789;

  /**
   * mtrl_tabs_default_indicator at 2131231789 and this entry at 2131231790 are adjacent although
   * their prefixes differ, so a change of name group is not always marked by a gap. From
   * mtrl_dialog_background to multislider_track_mtrl_alpha, 19 names fill 2131231780 to 2131231798
   * without a break.
   */
  public static final int multislider_scrubber_control_disabled_holo = 2131231790;

  public static final int multislider_scrubber_control_focused_holo = 2131231791;

  public static final int multislider_scrubber_control_normal_holo = 2131231792;

  public static final int multislider_scrubber_control_pressed_holo = 2131231793;

  public static final int multislider_scrubber_control_selector_holo_light = 2131231794;

  public static final int multislider_scrubber_primary_holo = 2131231795;

  public static final int multislider_scrubber_secondary_holo = 2131231796;

  public static final int multislider_scrubber_track_holo_light = 2131231797;

  public static final int multislider_track_mtrl_alpha = 2131231798;

  public static final int navigation_empty_icon = 2131231800;

  /**
   * The eleven notification_ names and notify_panel_notification_icon_bg together take the twelve
   * consecutive values 2131231803 to 2131231814.
   */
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

  /**
   * Gap of 17 after notify_panel_notification_icon_bg (2131231831 - 2131231814). The three places_
   * names then hold 2131231831 to 2131231833.
   */
  public static final int places_autocomplete_toolbar_shadow = 2131231831;

  public static final int places_powered_by_google_dark = 2131231832;

  public static final int places_powered_by_google_light = 2131231833;

  public static final int powered_by_google = 2131231842;

  public static final int quantum_ic_arrow_back_grey600_24 = 2131231845;

  public static final int quantum_ic_clear_grey600_24 = 2131231846;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231847;

  public static final int quantum_ic_search_grey600_24 = 2131231848;

  public static final int rounded_rectangle = 2131231862;

  public static final int seekbar_thumb = 2131231870;

  public static final int shadow_marker = 2131231876;

  public static final int slider_left_bg = 2131231877;

  public static final int slider_right_bg = 2131231878;

  public static final int tab_indicator_default = 2131231889;

  public static final int tab_indicator_selected = 2131231890;

  public static final int tab_selector = 2131231891;

  public static final int test_custom_background = 2131231893;

  public static final int test_level_drawable = 2131231894;

  /**
   * tooltip_frame_dark, tooltip_frame_light and traffic_slider_bg hold three consecutive values,
   * 2131231903 to 2131231905, even though the prefix changes.
   */
  public static final int tooltip_frame_dark = 2131231903;

  public static final int tooltip_frame_light = 2131231904;

  public static final int traffic_slider_bg = 2131231905;

  /**
   * Gap of 25 after traffic_slider_bg. The three webcam_ names and white_border_rect then hold
   * 2131231930 to 2131231933.
   */
  public static final int webcam_heart = 2131231930;

  public static final int webcam_heart_outline = 2131231931;

  public static final int webcam_refresh = 2131231932;

  public static final int white_border_rect = 2131231933;

  /**
   * Gap of 9 from white_border_rect (2131231942 - 2131231933). The two yubikit_ names follow on
   * the next two values.
   */
  public static final int yellow_rounded_bg = 2131231942;

  public static final int yubikit_dialog_bg = 2131231943;

  /**
   * Largest value, 2131231944, which is 16,251,703 below Integer.MAX_VALUE (2147483647), so every
   * constant here is a positive int. The difference between any two of them is at most 1210, so
   * subtracting one from another cannot overflow.
   */
  public static final int yubikit_ykfamily = 2131231944;
}
