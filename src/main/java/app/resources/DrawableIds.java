/*
 * Holds a fixed table of named int values, one public static final field per name, in a class with
 * no methods or instance state. Most fields are compile-time constants with their values written
 * inline. Eight are blank finals that the static initializer at the end of the class assigns when
 * the class is initialized. Across the whole table, values strictly increase in declaration order,
 * so no two names share a value. The run of numbers has gaps.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed, and every member is static, so callers read the
 * fields through the class name. Any one value identifies exactly one name, because the values
 * strictly increase: 2131230734 at the top, 2131231944 at the bottom, and each field is larger
 * than the one above it. When adding a name, give it a value not already present and insert it at
 * its value's place. Other code may depend on the values being unique.
 */
public final class DrawableIds {
    /**
     * Fields with an inline constant initializer are constant variables. Java copies their values
     * into any class that references them and does not initialize this class for that read.
     * Changing a value here only reaches a caller once that caller is recompiled. These fields can
     * also be used as switch case labels and annotation element values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;
    public static final int abc_action_bar_item_background_material = 2131230735;
    public static final int abc_btn_borderless_material = 2131230736;
    public static final int abc_btn_check_material = 2131230737;
    public static final int abc_btn_check_material_anim = 2131230738;
    /**
     * The _000 and _015 suffixes form a pair, with values 2131230739 and 2131230740. The radio
     * pair, at 2131230745 and 2131230746, and the scrubber pair, at 2131230788 and 2131230789,
     * follow the same pattern. The abc_ run from 2131230734 to 2131230812 is unbroken: 79 names on
     * 79 consecutive values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_colored_material = 2131230741;
    public static final int abc_btn_default_mtrl_shape = 2131230742;
    public static final int abc_btn_radio_material = 2131230743;
    public static final int abc_btn_radio_material_anim = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230745;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230746;
    /**
     * These two switch entries also sit on adjacent values, 2131230747 and 2131230748. Code that
     * walks a numeric range between them would visit exactly these two names.
     */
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
    public static final int abc_vector_test = 2131230812;
    /**
     * The numbering skips after abc_vector_test: 2131230813 through 2131230825, 13 values in all,
     * belong to no name in this table. A reverse lookup on any of them finds nothing.
     */
    public static final int alerter_ic_face = 2131230826;
    public static final int alerter_ic_notifications = 2131230827;
    /**
     * Two names share the amu_bubble_ prefix, at 2131230829 and 2131230830. The value 2131230828,
     * just before them, is not used here.
     */
    public static final int amu_bubble_mask = 2131230829;
    public static final int amu_bubble_shadow = 2131230830;
    public static final int arrow_button = 2131230831;
    public static final int arrow_swap = 2131230832;
    public static final int avd_hide_password = 2131230833;
    public static final int avd_show_password = 2131230834;
    public static final int back_liste = 2131230845;
    public static final int back_triange_ete = 2131230846;
    public static final int back_triange_hiver = 2131230847;
    public static final int background_ete_avec = 2131230849;
    public static final int background_hiver_avec = 2131230850;
    public static final int background_hiver_type = 2131230851;
    public static final int badge = 2131230853;
    public static final int balloon_bg = 2131230854;
    /**
     * Another gap comes before this entry. balloon_bg is 2131230854 and bike is 2131230907, so the
     * 52 values 2131230855 to 2131230906 are unassigned in this table.
     */
    public static final int bike = 2131230907;
    public static final int bike_blue = 2131230908;
    public static final int bike_cff = 2131230909;
    public static final int boat_cff = 2131230911;
    public static final int border = 2131230912;
    public static final int border_primary = 2131230913;
    public static final int border_primary_white_bg = 2131230914;
    /**
     * The btn_ names run from 2131230917 to 2131230928 with one hole. 2131230922 is unused; it
     * falls between btn_checkbox_unchecked_to_checked_mtrl_animation at 2131230921 and btn_next at
     * 2131230923.
     */
    public static final int btn_aus_favoriten = 2131230917;
    /**
     * The checkbox group has four names: checked, unchecked, and one animation name for each
     * direction between them. The radio group below follows the same four-name pattern, at
     * 2131230924 to 2131230927.
     */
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
     * Several base names come with colour variants on consecutive values. Examples are bus and
     * bus_blue, car and car_blue, and e_scooter with _blue and _grey. Not every base has the same
     * set of variants: car_rental has only _blue, while cargo_bike has both _blue and _grey.
     */
    public static final int bus = 2131230929;
    public static final int bus_blue = 2131230930;
    public static final int bus_cff = 2131230931;
    public static final int bus_number_background = 2131230932;
    public static final int cab_cff = 2131230942;
    public static final int cablecar = 2131230943;
    public static final int car = 2131230944;
    public static final int car_blue = 2131230945;
    public static final int car_cff = 2131230946;
    public static final int car_grey = 2131230947;
    public static final int car_rental = 2131230948;
    public static final int car_rental_blue = 2131230949;
    public static final int cargo_bike = 2131230950;
    public static final int cargo_bike_blue = 2131230951;
    public static final int cargo_bike_grey = 2131230952;
    public static final int cart_button = 2131230953;
    public static final int cart_icon = 2131230954;
    public static final int cg_white = 2131230955;
    public static final int circle_empty_black = 2131230957;
    public static final int circle_grey = 2131230958;
    public static final int circle_red = 2131230959;
    public static final int circle_white = 2131230960;
    /**
     * The common_ run covers 2131230962 to 2131230980, 19 consecutive values. Beyond the first
     * name, it holds an icon block and a text block of nine names each, built the same way. Each
     * block has a dark name with _focused, _normal and _normal_background variants, then a
     * _disabled name, then a light name with the same three variants.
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
    public static final int departure_point = 2131230987;
    /**
     * The design_ names take five consecutive values, 2131230988 to 2131230992. The direction_
     * names follow at 2131230993 to 2131230995; 2131230996 is left unassigned before
     * divider_autocomplete.
     */
    public static final int design_fab_background = 2131230988;
    public static final int design_ic_visibility = 2131230989;
    public static final int design_ic_visibility_off = 2131230990;
    public static final int design_password_eye = 2131230991;
    public static final int design_snackbar_background = 2131230992;
    public static final int direction_button = 2131230993;
    public static final int direction_icon = 2131230994;
    public static final int direction_icon_grey = 2131230995;
    public static final int divider_autocomplete = 2131230997;
    public static final int e_scooter = 2131231003;
    public static final int e_scooter_blue = 2131231004;
    public static final int e_scooter_grey = 2131231005;
    public static final int ebike_cff = 2131231006;
    public static final int ecolo_grey = 2131231007;
    public static final int ellipse_info = 2131231009;
    /**
     * A large gap precedes this entry. ellipse_info is 2131231009 and feuille_co_2 is 2131231090,
     * which leaves 80 values unassigned, 2131231010 to 2131231089.
     */
    public static final int feuille_co_2 = 2131231090;
    public static final int field_round_borders = 2131231091;
    /**
     * The widest gaps in the table are around flag_red. field_round_borders is 2131231091 and
     * flag_red is 2131231285, which skips 193 values. funiculaire_cff then sits at 2131231349,
     * skipping 63 more.
     */
    public static final int flag_red = 2131231285;
    public static final int funiculaire_cff = 2131231349;
    public static final int googleg_disabled_color_18 = 2131231351;
    public static final int googleg_standard_color_18 = 2131231352;
    public static final int home = 2131231353;
    public static final int home_grey = 2131231354;
    public static final int home_profil_grey = 2131231355;
    public static final int home_white_select = 2131231356;
    public static final int ic_arrow_right = 2131231368;
    public static final int ic_baseline_arrow_back_ios_24 = 2131231373;
    public static final int ic_baseline_arrow_forward_ios_24 = 2131231374;
    public static final int ic_btn_aus_favoriten = 2131231403;
    public static final int ic_btn_zu_favoriten = 2131231404;
    /**
     * ic_circle has an inline constant, 2131231413. The next two names are blank finals, which the
     * static block sets to 2131231414 and 2131231415. ic_clock_black_24dp is 2131231416, so the
     * four values stay consecutive even though two of them are written elsewhere.
     */
    public static final int ic_circle = 2131231413;
    public static final int ic_circle_background;
    public static final int ic_circle_selected_background;
    public static final int ic_clock_black_24dp = 2131231416;
    public static final int ic_close = 2131231417;
    public static final int ic_cross_pin = 2131231427;
    public static final int ic_keyboard_black_24dp = 2131231445;
    public static final int ic_launcher = 2131231447;
    /**
     * The ic_liste_ names fill 2131231452 to 2131231466, 15 consecutive values. Within that run
     * they group by the word after ic_liste_: four pass_ names, three tunnelzufahrten_ names and
     * three verkehrslage_ names. Other single names fill the rest.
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
    public static final int ic_location_red = 2131231469;
    public static final int ic_m3_chip_check = 2131231471;
    public static final int ic_m3_chip_checked_circle = 2131231472;
    public static final int ic_m3_chip_close = 2131231473;
    public static final int ic_map_down_sammelregion_over100 = 2131231476;
    public static final int ic_map_down_sammelregion_under100 = 2131231477;
    public static final int ic_map_normal_webcam = 2131231486;
    public static final int ic_mobile_phone_text_message = 2131231505;
    public static final int ic_mtrl_checked_circle = 2131231511;
    public static final int ic_mtrl_chip_checked_black = 2131231512;
    public static final int ic_mtrl_chip_checked_circle = 2131231513;
    public static final int ic_mtrl_chip_close_circle = 2131231514;
    public static final int ic_my_location_custom = 2131231518;
    public static final int ic_my_tcs = 2131231519;
    /**
     * Three parking names sit on 2131231533 to 2131231535. ic_parking_handicap is 2131231537, so
     * 2131231536 is unused between them.
     */
    public static final int ic_parking_default = 2131231533;
    public static final int ic_parking_default_free = 2131231534;
    public static final int ic_parking_default_full = 2131231535;
    public static final int ic_parking_handicap = 2131231537;
    public static final int ic_report_problem_triangle = 2131231547;
    /**
     * This name breaks the alphabetical order the rest of the table follows: it sits between
     * ic_report_problem_triangle and ic_settings. Its static-block value, 2131231556, keeps the
     * numeric order, since 2131231547 < 2131231556 < 2131231563. Re-sorting the fields by name
     * would move it out of value order.
     */
    public static final int ic_bratatix;
    public static final int ic_settings = 2131231563;
    public static final int ic_swap_vert_black = 2131231579;
    /**
     * These four are blank finals, assigned in the static block. ic_tcs_silhouette gets
     * 2131231584, and the three ic_transport_ names get the consecutive values 2131231595,
     * 2131231596 and 2131231597.
     */
    public static final int ic_tcs_silhouette;
    public static final int ic_transport_combined;
    public static final int ic_transport_personal;
    public static final int ic_transport_public;
    /**
     * The iconpoi_ names fill 2131231603 to 2131231655 without a gap, in three runs plus one
     * trailing name. The first run has seven names, 2131231603 to 2131231609. The grey run follows
     * from 2131231610, and the red run from 2131231635.
     */
    public static final int iconpoi_cff_bike = 2131231603;
    public static final int iconpoi_cff_boat = 2131231604;
    public static final int iconpoi_cff_bus = 2131231605;
    public static final int iconpoi_cff_cab = 2131231606;
    public static final int iconpoi_cff_car = 2131231607;
    public static final int iconpoi_cff_fun = 2131231608;
    public static final int iconpoi_cff_train = 2131231609;
    /**
     * The grey run has 25 names, 2131231610 to 2131231634. Its first entry is spelled aggenceimmo,
     * while the matching red entry is spelled agenceimmo. So mapping a grey name to a red one by
     * swapping the colour word does not work for this pair.
     */
    public static final int iconpoi_grey_aggenceimmo = 2131231610;
    public static final int iconpoi_grey_bank = 2131231611;
    public static final int iconpoi_grey_bar = 2131231612;
    public static final int iconpoi_grey_biking = 2131231613;
    public static final int iconpoi_grey_boat = 2131231614;
    public static final int iconpoi_grey_building = 2131231615;
    public static final int iconpoi_grey_bus = 2131231616;
    public static final int iconpoi_grey_cab = 2131231617;
    public static final int iconpoi_grey_car = 2131231618;
    public static final int iconpoi_grey_fun = 2131231619;
    public static final int iconpoi_grey_funsport = 2131231620;
    public static final int iconpoi_grey_haircut = 2131231621;
    public static final int iconpoi_grey_hotel = 2131231622;
    public static final int iconpoi_grey_info = 2131231623;
    public static final int iconpoi_grey_market = 2131231624;
    public static final int iconpoi_grey_med = 2131231625;
    public static final int iconpoi_grey_mode = 2131231626;
    public static final int iconpoi_grey_parking = 2131231627;
    public static final int iconpoi_grey_restaurant = 2131231628;
    public static final int iconpoi_grey_shop = 2131231629;
    public static final int iconpoi_grey_skidown = 2131231630;
    public static final int iconpoi_grey_spa = 2131231631;
    public static final int iconpoi_grey_subway = 2131231632;
    public static final int iconpoi_grey_teleski = 2131231633;
    public static final int iconpoi_grey_train = 2131231634;
    /**
     * The red run has 20 names, 2131231635 to 2131231654. It has no biking, boat, car, subway or
     * train entry, although the grey run has all five. Code that pairs the two runs by suffix must
     * handle those missing names.
     */
    public static final int iconpoi_red_agenceimmo = 2131231635;
    public static final int iconpoi_red_bank = 2131231636;
    public static final int iconpoi_red_bar = 2131231637;
    public static final int iconpoi_red_building = 2131231638;
    public static final int iconpoi_red_bus = 2131231639;
    public static final int iconpoi_red_cab = 2131231640;
    public static final int iconpoi_red_fun = 2131231641;
    public static final int iconpoi_red_funsport = 2131231642;
    public static final int iconpoi_red_haircut = 2131231643;
    public static final int iconpoi_red_hotel = 2131231644;
    public static final int iconpoi_red_info = 2131231645;
    public static final int iconpoi_red_market = 2131231646;
    public static final int iconpoi_red_med = 2131231647;
    public static final int iconpoi_red_mode = 2131231648;
    public static final int iconpoi_red_parking = 2131231649;
    public static final int iconpoi_red_restaurant = 2131231650;
    public static final int iconpoi_red_shop = 2131231651;
    public static final int iconpoi_red_skidown = 2131231652;
    public static final int iconpoi_red_spa = 2131231653;
    public static final int iconpoi_red_teleski = 2131231654;
    /**
     * This name puts the colour last instead of after iconpoi_, so a search for the prefix
     * iconpoi_grey_ does not find it. Its value, 2131231655, comes straight after the last red
     * entry, not inside the grey run.
     */
    public static final int iconpoi_train_grey = 2131231655;
    public static final int info_icon = 2131231657;
    public static final int information_button = 2131231658;
    /**
     * The joj_ run fills 2131231665 to 2131231709, 45 consecutive values. Most sport names have a
     * _white partner on the next value; for example, joj_luge is 2131231690 and joj_luge_white is
     * 2131231691. Place names such as joj_hotel, joj_medal_plaza and joj_poi have no _white
     * partner.
     */
    public static final int joj_airport = 2131231665;
    public static final int joj_alpine_skiing = 2131231666;
    public static final int joj_alpine_skiing_white = 2131231667;
    public static final int joj_biathlon = 2131231668;
    public static final int joj_biathlon_white = 2131231669;
    public static final int joj_bobsleigh = 2131231670;
    public static final int joj_bobsleigh_white = 2131231671;
    public static final int joj_cross_country = 2131231672;
    /**
     * The white partner of joj_cross_country is named joj_cross_country_skiing_white, not
     * joj_cross_country_white. Adding _white to the base name does not produce it, though its
     * value, 2131231673, still directly follows the base at 2131231672.
     */
    public static final int joj_cross_country_skiing_white = 2131231673;
    public static final int joj_curling = 2131231674;
    public static final int joj_curling_white = 2131231675;
    public static final int joj_figure_skating = 2131231676;
    public static final int joj_figure_skating_white = 2131231677;
    public static final int joj_freestyle_skiing = 2131231678;
    public static final int joj_freestyle_skiing_white = 2131231679;
    public static final int joj_hotel = 2131231680;
    public static final int joj_ice_hockey = 2131231681;
    public static final int joj_ice_hockey_white = 2131231682;
    public static final int joj_lausanne_ioc_headquarter = 2131231683;
    public static final int joj_lausanne_malley_arena = 2131231684;
    public static final int joj_lausanne_olympic_museum = 2131231685;
    public static final int joj_lausanne_yov_food_court = 2131231686;
    public static final int joj_lausanne_yov_residential_zone = 2131231687;
    public static final int joj_les_diablerets_alpine_center = 2131231688;
    public static final int joj_les_diablerets_congres_center = 2131231689;
    public static final int joj_luge = 2131231690;
    public static final int joj_luge_white = 2131231691;
    public static final int joj_medal_plaza = 2131231692;
    public static final int joj_nordic_combined = 2131231693;
    public static final int joj_nordic_combined_white = 2131231694;
    public static final int joj_poi = 2131231695;
    public static final int joj_short_track = 2131231696;
    public static final int joj_short_track_white = 2131231697;
    public static final int joj_skeleton = 2131231698;
    public static final int joj_skeleton_white = 2131231699;
    public static final int joj_ski_jumping = 2131231700;
    public static final int joj_ski_jumping_white = 2131231701;
    public static final int joj_ski_mountaineering = 2131231702;
    public static final int joj_ski_mountaineering_white = 2131231703;
    public static final int joj_snowboard = 2131231704;
    public static final int joj_snowboard_white = 2131231705;
    public static final int joj_speed_skating = 2131231706;
    public static final int joj_speed_skating_white = 2131231707;
    public static final int joj_st_moritz_youth_olympic_village = 2131231708;
    public static final int joj_transport = 2131231709;
    public static final int journey_diagram_start_circle = 2131231710;
    public static final int leaf_grey = 2131231711;
    public static final int leaf_white = 2131231712;
    public static final int ligne_with_car_left_longer = 2131231713;
    public static final int line_dashed_black = 2131231715;
    public static final int line_dashed_white = 2131231716;
    public static final int location_black_empty = 2131231718;
    public static final int location_grey = 2131231719;
    public static final int location_icon = 2131231720;
    /**
     * Eight m3_ names take 2131231725 to 2131231732. The mtrl_ names further down take a separate
     * block, 2131231780 to 2131231789, so the two prefixes do not interleave.
     */
    public static final int m3_appbar_background = 2131231725;
    public static final int m3_popupmenu_background_overlay = 2131231726;
    public static final int m3_radiobutton_ripple = 2131231727;
    public static final int m3_selection_control_ripple = 2131231728;
    public static final int m3_tabs_background = 2131231729;
    public static final int m3_tabs_line_indicator = 2131231730;
    public static final int m3_tabs_rounded_line_indicator = 2131231731;
    public static final int m3_tabs_transparent_background = 2131231732;
    public static final int mail_icon = 2131231733;
    public static final int map_button_bg_round = 2131231734;
    public static final int map_button_bg_round_selected = 2131231735;
    public static final int map_custom_location_button = 2131231736;
    public static final int map_marker_circle = 2131231737;
    /**
     * The map_poi_ names form a 2×2×2 set: badge or pointeur, crossed with dark or light, crossed
     * with blue or red. They occupy 2131231740 to 2131231747. The values 2131231738 and
     * 2131231739, after map_marker_circle, are unused.
     */
    public static final int map_poi_badge_dark_blue = 2131231740;
    public static final int map_poi_badge_dark_red = 2131231741;
    public static final int map_poi_badge_light_blue = 2131231742;
    public static final int map_poi_badge_light_red = 2131231743;
    public static final int map_poi_pointeur_dark_blue = 2131231744;
    public static final int map_poi_pointeur_dark_red = 2131231745;
    public static final int map_poi_pointeur_light_blue = 2131231746;
    public static final int map_poi_pointeur_light_red = 2131231747;
    public static final int maps_grey = 2131231767;
    public static final int maps_white = 2131231768;
    public static final int material_cursor_drawable = 2131231769;
    /**
     * The material_ic_ names run 2131231770 to 2131231778. They sit between
     * material_cursor_drawable at 2131231769 and money_grey at 2131231779, so these eleven names
     * use eleven consecutive values.
     */
    public static final int material_ic_calendar_black_24dp = 2131231770;
    public static final int material_ic_clear_black_24dp = 2131231771;
    public static final int material_ic_edit_black_24dp = 2131231772;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231773;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231774;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231775;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231776;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231777;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231778;
    public static final int money_grey = 2131231779;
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
    public static final int navigation_empty_icon = 2131231800;
    /**
     * The notification_ and notify_ names fill 2131231803 to 2131231814. 2131231801 and
     * 2131231802, after navigation_empty_icon, are not used.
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
    public static final int parking = 2131231817;
    public static final int parking_cff = 2131231819;
    public static final int phone = 2131231825;
    public static final int poi_card = 2131231836;
    public static final int points3 = 2131231840;
    public static final int position_round_red = 2131231841;
    public static final int publibike = 2131231843;
    public static final int publibike_card = 2131231844;
    public static final int rectangle_border_red = 2131231850;
    public static final int rectangle_red = 2131231851;
    public static final int rectangle_round = 2131231852;
    public static final int right_open_big = 2131231855;
    public static final int round_grey = 2131231856;
    public static final int round_red_filledwhite = 2131231857;
    public static final int rounded_rectangle = 2131231862;
    public static final int rounded_rectangle_blue_empty = 2131231863;
    public static final int rounded_rectangle_blue_filled = 2131231864;
    /**
     * search_icon is a blank final; the static block sets it to 2131231866. search_icon_v,
     * declared next with the inline value 2131231867, is a compile-time constant, so only the
     * first of the two is read at run time.
     */
    public static final int search_icon;
    public static final int search_icon_v = 2131231867;
    public static final int search_white = 2131231868;
    public static final int shadow_box = 2131231872;
    public static final int slider_left_bg = 2131231877;
    public static final int slider_right_bg = 2131231878;
    public static final int star = 2131231880;
    public static final int star_grey = 2131231881;
    public static final int star_grey_profil = 2131231882;
    public static final int step_point = 2131231886;
    public static final int stopwatch = 2131231887;
    public static final int tab_indicator_default = 2131231889;
    public static final int tab_indicator_selected = 2131231890;
    public static final int tab_selector = 2131231891;
    public static final int tcs_logo = 2131231892;
    public static final int test_custom_background = 2131231893;
    public static final int test_level_drawable = 2131231894;
    /**
     * The thermo_ names and thermometer_walking_leg_line take six consecutive values, 2131231895
     * to 2131231900. thin_line follows at 2131231901.
     */
    public static final int thermo_end = 2131231895;
    public static final int thermo_grey = 2131231896;
    public static final int thermo_start = 2131231897;
    public static final int thermo_step = 2131231898;
    public static final int thermo_step_herenow = 2131231899;
    public static final int thermometer_walking_leg_line = 2131231900;
    public static final int thin_line = 2131231901;
    public static final int tooltip_frame_dark = 2131231903;
    public static final int tooltip_frame_light = 2131231904;
    public static final int train_cff = 2131231906;
    public static final int trait_horizontal_grey = 2131231907;
    public static final int trait_vertical = 2131231908;
    public static final int trait_vertical_grey = 2131231909;
    public static final int vehicle_position_marker = 2131231919;
    public static final int voiture = 2131231922;
    public static final int voiture_trait_grey = 2131231923;
    public static final int voiture_trait_rond = 2131231924;
    public static final int walk = 2131231925;
    public static final int walk_cff = 2131231926;
    public static final int walk_white = 2131231927;
    public static final int warning_white = 2131231928;
    public static final int white_border_rect = 2131231933;
    public static final int white_location = 2131231934;
    public static final int x3points = 2131231940;
    public static final int x3traits = 2131231941;
    public static final int yellow_rounded_bg = 2131231942;
    public static final int yubikit_dialog_bg = 2131231943;
    /**
     * The largest value in the table is 2131231944. That leaves 2147483647 − 2131231944 = 16251703
     * int values above it before overflow. Any value added at the end must stay below 2147483647
     * to remain a positive int.
     */
    public static final int yubikit_ykfamily = 2131231944;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Each blank final in this class is assigned here exactly once. Java rejects both a
        // missing and a repeated assignment. The block runs once, when the class is initialized.
        // Reading any of these eight fields from elsewhere triggers that initialization, and
        // because the values are not inlined into callers, a change here takes effect without
        // recompiling them. They cannot be used as switch case labels.
        ic_circle_background = 2131231414;
        ic_circle_selected_background = 2131231415;
        // 2131231556 places ic_bratatix numerically between ic_report_problem_triangle
        // (2131231547) and ic_settings (2131231563), matching where it is declared above.
        ic_bratatix = 2131231556;
        ic_tcs_silhouette = 2131231584;
        ic_transport_combined = 2131231595;
        ic_transport_personal = 2131231596;
        ic_transport_public = 2131231597;
        // 2131231866 is one less than search_icon_v's 2131231867. Changing it to that value would
        // make two names share one value, and the reverse lookup from value to name would no
        // longer be unique.
        search_icon = 2131231866;
    }
}
