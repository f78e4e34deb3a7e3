/*
 * Gives each string resource name a fixed int ID, held as public static final fields of a final
 * class with no methods, so callers refer to the names and pass the ints on to whatever lookup
 * takes them. Most fields carry their value in the declaration and are compile-time constants. The
 * other eleven are blank finals that get their value in the static initializer at the bottom, and
 * a read of one of them from another class first triggers this class's initialization. The values
 * rise strictly from the first field to the last, across both kinds of field, so no two fields
 * share an ID.
 */
package app.resources5;

/**
 * String resource IDs.
 */
public final class StringResourceIds {

    /**
     * Because its value is given inline, this is a constant variable: the compiler copies
     * 2131951620 into each class that reads it, and reading it does not initialize this class. If
     * the number were changed here, those readers would keep the old value until they were
     * recompiled as well.
     */
    public static final int ActivityRecognitionPermissionDialogTitle = 2131951620;

    /**
     * This is a blank final, and its value is set in the static block below. Reads from other
     * classes go through this class at run time, so they always see the value that block assigns,
     * without being recompiled. Inside this class, Java rejects a plain-name read of the field
     * before the block has assigned it.
     */
    public static final int AppSettingsLabel;

    public static final int AzureNoBrowserMessage;

    public static final int AzurePartnerLabel;

    public static final int AzureReloginRequiredMessage;

    public static final int BackgroundLocationDialogDescription;

    /**
     * This inline constant sits in numeric order between two fields that are set in the static
     * block: 2131951657 < 2131951658 < 2131951659. This shows that the rising order holds across
     * both kinds of declaration, not just within each kind.
     */
    public static final int BackgroundLocationDialogTitle = 2131951658;

    public static final int BackgroundLocationPermissionDeniedMessage;

    public static final int ButtonOk;

    public static final int Cancel;

    public static final int PermissionDeniedExplanation;

    public static final int QPPushPermissionDialogTitle = 2131952217;

    /**
     * After QPPushPermissionDialogTitle at 2131952217 comes 2131952281 here, a jump of 64. Gaps
     * like this appear throughout the table, so a field's ID cannot be found by adding one to its
     * neighbour's.
     */
    public static final int STR_KEY = 2131952281;

    public static final int UnknownError;

    public static final int UsernamePasswordIncorrectText = 2131952404;

    /**
     * From here through abc_toolbar_collapse_description, the values run without a gap from
     * 2131952423 to 2131952449. That is 27 consecutive IDs for the 27 fields in the run.
     */
    public static final int abc_action_bar_home_description = 2131952423;

    public static final int abc_action_bar_up_description = 2131952424;

    public static final int abc_action_menu_overflow_description = 2131952425;

    public static final int abc_action_mode_done = 2131952426;

    public static final int abc_activity_chooser_view_see_all = 2131952427;

    public static final int abc_activitychooserview_choose_application = 2131952428;

    public static final int abc_capital_off = 2131952429;

    public static final int abc_capital_on = 2131952430;

    public static final int abc_menu_alt_shortcut_label = 2131952431;

    public static final int abc_menu_ctrl_shortcut_label = 2131952432;

    public static final int abc_menu_delete_shortcut_label = 2131952433;

    public static final int abc_menu_enter_shortcut_label = 2131952434;

    public static final int abc_menu_function_shortcut_label = 2131952435;

    public static final int abc_menu_meta_shortcut_label = 2131952436;

    public static final int abc_menu_shift_shortcut_label = 2131952437;

    public static final int abc_menu_space_shortcut_label = 2131952438;

    public static final int abc_menu_sym_shortcut_label = 2131952439;

    public static final int abc_prepend_shortcut_label = 2131952440;

    public static final int abc_search_hint = 2131952441;

    public static final int abc_searchview_description_clear = 2131952442;

    public static final int abc_searchview_description_query = 2131952443;

    public static final int abc_searchview_description_search = 2131952444;

    public static final int abc_searchview_description_submit = 2131952445;

    public static final int abc_searchview_description_voice = 2131952446;

    public static final int abc_shareactionprovider_share_with = 2131952447;

    public static final int abc_shareactionprovider_share_with_application = 2131952448;

    public static final int abc_toolbar_collapse_description = 2131952449;

    /**
     * The jump from 2131952449 to 2131952463 marks the end of the abc_ run. Each field after it
     * continues the rising order with its own gaps.
     */
    public static final int androidx_startup = 2131952463;

    public static final int app_loading = 2131952465;

    public static final int app_name = 2131952466;

    public static final int appbar_scrolling_view_behavior = 2131952467;

    public static final int bottom_sheet_behavior = 2131952502;

    public static final int bottomsheet_action_expand_halfway = 2131952503;

    public static final int broker_helper_manifest = 2131952504;

    public static final int broker_helper_package = 2131952505;

    public static final int broker_helper_redirect = 2131952506;

    public static final int broker_helper_signature = 2131952507;

    public static final int broker_helper_title = 2131952508;

    public static final int broker_processing = 2131952509;

    public static final int character_counter_content_description = 2131952517;

    public static final int character_counter_overflowed_content_description = 2131952518;

    public static final int character_counter_pattern = 2131952519;

    public static final int chip_text = 2131952520;

    public static final int clear_text_end_icon_content_description = 2131952521;

    /**
     * The common_google_play_services_ fields form a gapless run from 2131952772 to 2131952786,
     * one ID per field for all 15 of them. The next value, common_open_on_phone at 2131952790,
     * skips three numbers.
     */
    public static final int common_google_play_services_enable_button = 2131952772;

    public static final int common_google_play_services_enable_text = 2131952773;

    public static final int common_google_play_services_enable_title = 2131952774;

    public static final int common_google_play_services_install_button = 2131952775;

    public static final int common_google_play_services_install_text = 2131952776;

    public static final int common_google_play_services_install_title = 2131952777;

    public static final int common_google_play_services_notification_channel_name = 2131952778;

    public static final int common_google_play_services_notification_ticker = 2131952779;

    public static final int common_google_play_services_unknown_issue = 2131952780;

    public static final int common_google_play_services_unsupported_text = 2131952781;

    public static final int common_google_play_services_update_button = 2131952782;

    public static final int common_google_play_services_update_text = 2131952783;

    public static final int common_google_play_services_update_title = 2131952784;

    public static final int common_google_play_services_updating_text = 2131952785;

    public static final int common_google_play_services_wear_update_text = 2131952786;

    public static final int common_open_on_phone = 2131952790;

    public static final int common_signin_button_text = 2131952792;

    public static final int common_signin_button_text_long = 2131952793;

    /**
     * Although it is declared blank, this field keeps its place in name order, and its value of
     * 2131952804 (set in the static block) falls between 2131952793 just above and 2131952814 just
     * below.
     */
    public static final int currentLanguage;

    public static final int error_icon_content_description = 2131952814;

    public static final int exposed_dropdown_menu_content_description = 2131952917;

    public static final int fab_transformation_scrim_behavior = 2131952918;

    public static final int fab_transformation_sheet_behavior = 2131952919;

    public static final int fcm_fallback_notification_channel_label = 2131952923;

    /**
     * This is a compile-time constant like its neighbours, so it can appear as a case label in a
     * switch statement. The blank finals in this class cannot be used that way.
     */
    public static final int gcmSenderId = 2131952926;

    public static final int header = 2131952945;

    public static final int header_hint = 2131952946;

    public static final int hide_bottom_view_on_scroll_behavior = 2131952949;

    public static final int http_auth_dialog_cancel = 2131952952;

    public static final int http_auth_dialog_login = 2131952953;

    public static final int http_auth_dialog_password = 2131952954;

    public static final int http_auth_dialog_title = 2131952955;

    public static final int http_auth_dialog_username = 2131952956;

    public static final int icon_content_description = 2131952959;

    public static final int item_view_role_description = 2131953001;

    public static final int material_clock_display_divider = 2131953054;

    public static final int material_clock_toggle_content_description = 2131953055;

    public static final int material_hour_selection = 2131953056;

    public static final int material_hour_suffix = 2131953057;

    public static final int material_minute_selection = 2131953058;

    public static final int material_minute_suffix = 2131953059;

    public static final int material_motion_easing_accelerated = 2131953060;

    public static final int material_motion_easing_decelerated = 2131953061;

    public static final int material_motion_easing_emphasized = 2131953062;

    public static final int material_motion_easing_linear = 2131953063;

    public static final int material_motion_easing_standard = 2131953064;

    public static final int material_slider_range_end = 2131953065;

    public static final int material_slider_range_start = 2131953066;

    public static final int material_timepicker_am = 2131953067;

    public static final int material_timepicker_clock_mode_description = 2131953068;

    public static final int material_timepicker_hour = 2131953069;

    public static final int material_timepicker_minute = 2131953070;

    public static final int material_timepicker_pm = 2131953071;

    public static final int material_timepicker_select_time = 2131953072;

    public static final int material_timepicker_text_input_mode_description = 2131953073;

    /**
     * Each menu title is paired with a condensed title. Each pair takes two consecutive IDs, so
     * the three pairs cover 2131953075 to 2131953080 with no gap.
     */
    public static final int menu1title = 2131953075;

    public static final int menu1titleCondensed = 2131953076;

    public static final int menu2title = 2131953077;

    public static final int menu2titleCondensed = 2131953078;

    public static final int menu3title = 2131953079;

    public static final int menu3titleCondensed = 2131953080;

    /**
     * The mtrl_ fields form a gapless run from 2131953087 to 2131953121. That is 35 IDs for the 35
     * fields that end with mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_badge_numberless_content_description = 2131953087;

    public static final int mtrl_chip_close_icon_content_description = 2131953088;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131953089;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131953090;

    public static final int mtrl_picker_a11y_next_month = 2131953091;

    public static final int mtrl_picker_a11y_prev_month = 2131953092;

    public static final int mtrl_picker_announce_current_selection = 2131953093;

    public static final int mtrl_picker_cancel = 2131953094;

    public static final int mtrl_picker_confirm = 2131953095;

    public static final int mtrl_picker_date_header_selected = 2131953096;

    public static final int mtrl_picker_date_header_title = 2131953097;

    public static final int mtrl_picker_date_header_unselected = 2131953098;

    public static final int mtrl_picker_day_of_week_column_header = 2131953099;

    public static final int mtrl_picker_invalid_format = 2131953100;

    public static final int mtrl_picker_invalid_format_example = 2131953101;

    public static final int mtrl_picker_invalid_format_use = 2131953102;

    public static final int mtrl_picker_invalid_range = 2131953103;

    public static final int mtrl_picker_navigate_to_year_description = 2131953104;

    public static final int mtrl_picker_out_of_range = 2131953105;

    public static final int mtrl_picker_range_header_only_end_selected = 2131953106;

    public static final int mtrl_picker_range_header_only_start_selected = 2131953107;

    public static final int mtrl_picker_range_header_selected = 2131953108;

    public static final int mtrl_picker_range_header_title = 2131953109;

    public static final int mtrl_picker_range_header_unselected = 2131953110;

    public static final int mtrl_picker_save = 2131953111;

    public static final int mtrl_picker_text_input_date_hint = 2131953112;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131953113;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131953114;

    public static final int mtrl_picker_text_input_day_abbr = 2131953115;

    public static final int mtrl_picker_text_input_month_abbr = 2131953116;

    public static final int mtrl_picker_text_input_year_abbr = 2131953117;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953118;

    public static final int mtrl_picker_toggle_to_day_selection = 2131953119;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131953120;

    public static final int mtrl_picker_toggle_to_year_selection = 2131953121;

    /**
     * The five password and path fields take 2131953141 to 2131953145, one apart each.
     */
    public static final int password_toggle_content_description = 2131953141;

    public static final int path_password_eye = 2131953142;

    public static final int path_password_eye_mask_strike_through = 2131953143;

    public static final int path_password_eye_mask_visible = 2131953144;

    public static final int path_password_strike_through = 2131953145;

    public static final int search_menu_title = 2131953172;

    /**
     * The smartcard_ fields run without a gap from 2131953194 to 2131953227. That is 34
     * consecutive IDs, one per field, ending with smartcard_removal_prompt_dialog_title.
     */
    public static final int smartcard_cert_dialog_negative_button = 2131953194;

    public static final int smartcard_cert_dialog_positive_button = 2131953195;

    public static final int smartcard_cert_dialog_title = 2131953196;

    public static final int smartcard_early_unplug_dialog_message = 2131953197;

    public static final int smartcard_early_unplug_dialog_title = 2131953198;

    public static final int smartcard_error_dialog_positive_button = 2131953199;

    public static final int smartcard_general_error_dialog_message = 2131953200;

    public static final int smartcard_general_error_dialog_title = 2131953201;

    public static final int smartcard_max_attempt_dialog_message = 2131953202;

    public static final int smartcard_max_attempt_dialog_title = 2131953203;

    public static final int smartcard_nfc_diff_connected_message = 2131953204;

    public static final int smartcard_nfc_diff_connected_positive_button = 2131953205;

    public static final int smartcard_nfc_diff_connected_title = 2131953206;

    public static final int smartcard_nfc_loading_dialog_message = 2131953207;

    public static final int smartcard_nfc_loading_dialog_title = 2131953208;

    public static final int smartcard_nfc_prompt_dialog_message = 2131953209;

    public static final int smartcard_nfc_prompt_dialog_negative_button = 2131953210;

    public static final int smartcard_nfc_prompt_dialog_title = 2131953211;

    public static final int smartcard_nfc_reminder_dialog_message = 2131953212;

    public static final int smartcard_nfc_reminder_dialog_positive_button = 2131953213;

    public static final int smartcard_nfc_reminder_dialog_title = 2131953214;

    public static final int smartcard_no_cert_dialog_message = 2131953215;

    public static final int smartcard_no_cert_dialog_title = 2131953216;

    public static final int smartcard_pin_dialog_error_message = 2131953217;

    public static final int smartcard_pin_dialog_message = 2131953218;

    public static final int smartcard_pin_dialog_negative_button = 2131953219;

    public static final int smartcard_pin_dialog_positive_button = 2131953220;

    public static final int smartcard_pin_dialog_title = 2131953221;

    public static final int smartcard_pin_layout_edittext_hint = 2131953222;

    public static final int smartcard_prompt_dialog_message = 2131953223;

    public static final int smartcard_prompt_dialog_negative_button = 2131953224;

    public static final int smartcard_prompt_dialog_title = 2131953225;

    public static final int smartcard_removal_prompt_dialog_positive_button = 2131953226;

    public static final int smartcard_removal_prompt_dialog_title = 2131953227;

    public static final int status_bar_notification_info_overflow = 2131953231;

    /**
     * The five user_choice_dialog_ fields take 2131953282 to 2131953286. They follow
     * status_bar_notification_info_overflow at 2131953231 after a gap of 51.
     */
    public static final int user_choice_dialog_negative_button = 2131953282;

    public static final int user_choice_dialog_on_device_name = 2131953283;

    public static final int user_choice_dialog_positive_button = 2131953284;

    public static final int user_choice_dialog_smartcard_name = 2131953285;

    public static final int user_choice_dialog_title = 2131953286;

    /**
     * The last run of the table covers 2131953295 to 2131953304. That is ten consecutive IDs for
     * the ten fields that close the declarations.
     */
    public static final int yubikit_otp_activity_title = 2131953295;

    public static final int yubikit_otp_touch = 2131953296;

    public static final int yubikit_prompt_activity_title = 2131953297;

    public static final int yubikit_prompt_enable_nfc = 2131953298;

    public static final int yubikit_prompt_image_desc = 2131953299;

    public static final int yubikit_prompt_plug_in = 2131953300;

    public static final int yubikit_prompt_plug_in_or_tap = 2131953301;

    public static final int yubikit_prompt_remove = 2131953302;

    public static final int yubikit_prompt_uv = 2131953303;

    /**
     * At 2131953304, this is the largest value in the class. It is still below Integer.MAX_VALUE
     * of 2147483647, so every ID here is a positive int.
     */
    public static final int yubikit_prompt_wait = 2131953304;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // The JVM runs this block once, when it initializes the class. Each line is the only write
        // its blank final ever receives, and Java rejects the class if any of the eleven is left
        // unassigned or assigned twice. None of these assignments reads another field, so their
        // order inside the block does not affect the results.
        AppSettingsLabel = 2131951645;
        AzureNoBrowserMessage = 2131951651;
        AzurePartnerLabel = 2131951652;
        AzureReloginRequiredMessage = 2131951655;
        BackgroundLocationDialogDescription = 2131951657;
        BackgroundLocationPermissionDeniedMessage = 2131951659;
        // ButtonOk and Cancel get their values only here, so they are not constant variables. Code
        // that branches on them has to compare with if or equality tests instead of switch case
        // labels.
        ButtonOk = 2131951666;
        Cancel = 2131951677;
        // Set here to 2131952155, this ID lies far from the other early blank finals, between
        // QPPushPermissionDialogTitle-era values and those above 2131952217's neighbours. The
        // order of the fields still matches the order of their values.
        PermissionDeniedExplanation = 2131952155;
        // This value, 2131952396, lies just below UsernamePasswordIncorrectText at 2131952404,
        // which keeps the declaration order and the numeric order aligned for this blank final as
        // well.
        UnknownError = 2131952396;
        // This is the last assignment in the block. Once it has run, all eleven blank finals hold
        // their values, and nothing in this class writes to them again.
        currentLanguage = 2131952804;
    }

}
