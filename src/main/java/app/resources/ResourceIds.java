/*
 * Maps several hundred names to int ids, each a public static final field of one final class that
 * other code reads by qualified name. Most fields have a literal initializer, which makes them
 * constant variables that Java inlines into every class reading them. Nine are blank finals that
 * only the static initializer at the bottom assigns. Readers fetch those from this class at run
 * time, which initializes the class first if it has not yet run. Values rise down the listing and
 * no two fields share one. Some neighbours are separated by unused values, so one id cannot be
 * derived from another by arithmetic.
 */
package app.resources;

/**
 * Final, with only static members declared, so it works purely as a namespace: callers write
 * ResourceIds.ALT and never need an instance. A new or changed value should keep the listing
 * ascending and distinct from every other field's value, as the rest of the class already does.
 */
public final class ResourceIds {
  /**
   * Lowest value in the class. The uppercase names come first because names run in character-code
   * order, where 'A' to 'Z' sort before 'a' to 'z'. ALT, BOTTOM_END and BOTTOM_START take
   * 2131361792 to 2131361794, and the five values 2131361795 to 2131361799 belong to no field
   * before CTRL.
   */
  public static final int ALT = 2131361792;
  
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  /**
   * Starts a second run at 2131361800. From here through TOP_START at 2131361813, only 2131361802
   * and 2131361806 are skipped, so fourteen values carry twelve fields.
   */
  public static final int CTRL = 2131361800;
  
  public static final int FUNCTION = 2131361801;
  
  /**
   * Mixed-case name placed among the all-caps ones because ordering compares character codes: 'L'
   * falls between the 'F' of FUNCTION and the 'M' of META. Its value, 2131361803, follows the same
   * order and sits one above the unused 2131361802.
   */
  public static final int LinearLayout1 = 2131361803;
  
  public static final int META = 2131361804;
  
  public static final int NO_DEBUG = 2131361805;
  
  public static final int SHIFT = 2131361807;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are the adjacent values 2131361808, 2131361809 and
   * 2131361810. They are plain distinct ints, not bits, so combining them with | gives a
   * misleading result: SHOW_ALL | SHOW_PATH yields 2131361809, which is SHOW_PATH itself, so the
   * combined value cannot be told apart from a single id.
   */
  public static final int SHOW_ALL = 2131361808;
  
  public static final int SHOW_PATH = 2131361809;
  
  public static final int SHOW_PROGRESS = 2131361810;
  
  public static final int SYM = 2131361811;
  
  public static final int TOP_END = 2131361812;
  
  public static final int TOP_START = 2131361813;
  
  /**
   * First lowercase name, at 2131361830. The sixteen values from 2131361814 to 2131361829, between
   * TOP_START and here, are held by no field.
   */
  public static final int abo_info = 2131361830;
  
  /**
   * Nine more values, 2131361831 to 2131361839, are skipped before this one. From here the values
   * run unbroken through accessibility_custom_action_9 and on to actionUp at 2131361880.
   */
  public static final int accelerate = 2131361840;
  
  public static final int accept_terms_checkbox = 2131361841;
  
  public static final int accessibility_action_clickable_span = 2131361842;
  
  /**
   * Values follow the text order of the names, not numeric order. _0 is 2131361843 and _1 is
   * 2131361844, then _10 through _19 take 2131361845 to 2131361854, and only then does _2 get
   * 2131361855. So action n cannot be computed as action_0 plus n: action_0 + 2 gives 2131361845,
   * which is _10.
   */
  public static final int accessibility_custom_action_0 = 2131361843;
  
  public static final int accessibility_custom_action_1 = 2131361844;
  
  public static final int accessibility_custom_action_10 = 2131361845;
  
  public static final int accessibility_custom_action_11 = 2131361846;
  
  public static final int accessibility_custom_action_12 = 2131361847;
  
  public static final int accessibility_custom_action_13 = 2131361848;
  
  public static final int accessibility_custom_action_14 = 2131361849;
  
  public static final int accessibility_custom_action_15 = 2131361850;
  
  public static final int accessibility_custom_action_16 = 2131361851;
  
  public static final int accessibility_custom_action_17 = 2131361852;
  
  public static final int accessibility_custom_action_18 = 2131361853;
  
  public static final int accessibility_custom_action_19 = 2131361854;
  
  /**
   * Continues the text-order sequence: _20 to _29 follow at 2131361856 to 2131361865, then _3 at
   * 2131361866, then _30 and _31, and _4 through _9 close the block at 2131361874. The 32 fields
   * fill 2131361843 to 2131361874 with no gaps.
   */
  public static final int accessibility_custom_action_2 = 2131361855;
  
  public static final int accessibility_custom_action_20 = 2131361856;
  
  public static final int accessibility_custom_action_21 = 2131361857;
  
  public static final int accessibility_custom_action_22 = 2131361858;
  
  public static final int accessibility_custom_action_23 = 2131361859;
  
  public static final int accessibility_custom_action_24 = 2131361860;
  
  public static final int accessibility_custom_action_25 = 2131361861;
  
  public static final int accessibility_custom_action_26 = 2131361862;
  
  public static final int accessibility_custom_action_27 = 2131361863;
  
  public static final int accessibility_custom_action_28 = 2131361864;
  
  public static final int accessibility_custom_action_29 = 2131361865;
  
  public static final int accessibility_custom_action_3 = 2131361866;
  
  public static final int accessibility_custom_action_30 = 2131361867;
  
  public static final int accessibility_custom_action_31 = 2131361868;
  
  public static final int accessibility_custom_action_4 = 2131361869;
  
  public static final int accessibility_custom_action_5 = 2131361870;
  
  public static final int accessibility_custom_action_6 = 2131361871;
  
  public static final int accessibility_custom_action_7 = 2131361872;
  
  public static final int accessibility_custom_action_8 = 2131361873;
  
  public static final int accessibility_custom_action_9 = 2131361874;
  
  public static final int account = 2131361875;
  
  public static final int account_management = 2131361876;
  
  public static final int action0 = 2131361877;
  
  /**
   * actionDown, actionDownUp and actionUp take 2131361878 to 2131361880. They sort ahead of
   * action_bar because capital letters such as 'D' and 'U' have lower codes than '_'. Two values,
   * 2131361881 and 2131361882, are then skipped.
   */
  public static final int actionDown = 2131361878;
  
  public static final int actionDownUp = 2131361879;
  
  public static final int actionUp = 2131361880;
  
  /**
   * Seven consecutive values, 2131361883 to 2131361889, cover action_bar through action_bar_title.
   * The run then breaks, leaving 2131361890 unused before action_container.
   */
  public static final int action_bar = 2131361883;
  
  public static final int action_bar_activity_content = 2131361884;
  
  public static final int action_bar_container = 2131361885;
  
  public static final int action_bar_root = 2131361886;
  
  public static final int action_bar_spinner = 2131361887;
  
  public static final int action_bar_subtitle = 2131361888;
  
  public static final int action_bar_title = 2131361889;
  
  public static final int action_container = 2131361891;
  
  public static final int action_context_bar = 2131361892;
  
  /**
   * From here the action_ names thin out: action_divider at 2131361895, action_image nine values
   * later at 2131361904, action_settings at 2131361921 and action_text at 2131361929. The spacing
   * between related names is irregular.
   */
  public static final int action_divider = 2131361895;
  
  public static final int action_image = 2131361904;
  
  public static final int action_menu_divider = 2131361907;
  
  public static final int action_menu_presenter = 2131361908;
  
  public static final int action_mode_bar = 2131361909;
  
  public static final int action_mode_bar_stub = 2131361910;
  
  public static final int action_mode_close_button = 2131361911;
  
  public static final int action_settings = 2131361921;
  
  public static final int action_text = 2131361929;
  
  public static final int actions = 2131361931;
  
  public static final int activate_swisspass_mobile = 2131361934;
  
  public static final int active_journey = 2131361936;
  
  public static final int activity_chooser_view_content = 2131361939;
  
  public static final int activity_mock = 2131361940;
  
  public static final int add = 2131361941;
  
  public static final int add_btn = 2131361944;
  
  public static final int adjust_height = 2131361948;
  
  public static final int adjust_width = 2131361949;
  
  /**
   * Thirty-seven values, 2131361950 to 2131361986, lie unused between adjust_width and alertTitle.
   * The names through always then take 2131361987, 2131361988, 2131361990 and 2131361992, skipping
   * 2131361989 and 2131361991.
   */
  public static final int alertTitle = 2131361987;
  
  public static final int aligned = 2131361988;
  
  public static final int allStates = 2131361990;
  
  public static final int always = 2131361992;
  
  /**
   * Jumps from always (2131361992) to 2131362018, leaving 25 values unused. Renaming any field
   * here breaks every class that refers to it by name, even when the value stays the same.
   */
  public static final int amu_text = 2131362018;
  
  public static final int animateToEnd = 2131362023;
  
  public static final int animateToStart = 2131362024;
  
  public static final int antiClockwise = 2131362028;
  
  public static final int anticipate = 2131362029;
  
  public static final int apcdFavoriteTextView = 2131362030;
  
  public static final int apclProgressBar = 2131362031;
  
  public static final int apclRecyclerView = 2131362032;
  
  public static final int apclToolbar = 2131362033;
  
  public static final int apndPushTitleTextView = 2131362042;
  
  public static final int arc = 2131362046;
  
  public static final int arr_btn = 2131362047;
  
  public static final int arr_date_time = 2131362048;
  
  public static final int arr_icon = 2131362049;
  
  public static final int arrival_circle = 2131362050;
  
  public static final int arrival_station = 2131362051;
  
  public static final int arrival_time = 2131362052;
  
  public static final int arrow = 2131362053;
  
  public static final int asConfigured = 2131362054;
  
  public static final int async = 2131362062;
  
  public static final int auto = 2131362070;
  
  public static final int autoComplete = 2131362071;
  
  public static final int autoCompleteToEnd = 2131362072;
  
  public static final int autoCompleteToStart = 2131362073;
  
  /**
   * autoComplete, autoCompleteToEnd and autoCompleteToStart (2131362071 to 2131362073) sort before
   * this field (2131362074) because 'C' comes before '_'.
   */
  public static final int auto_text_from = 2131362074;
  
  public static final int auto_text_to = 2131362075;
  
  public static final int autocomplete_fragment = 2131362077;
  
  public static final int autocomplete_layout = 2131362078;
  
  public static final int autoplace_group = 2131362079;
  
  public static final int autoplace_list_icon = 2131362080;
  
  public static final int autoplace_list_item_layout = 2131362081;
  
  public static final int autoplace_list_item_place_info = 2131362082;
  
  public static final int autoplace_list_item_place_name = 2131362083;
  
  public static final int autoplacelist_recycler_view = 2131362084;
  
  public static final int badge = 2131362089;
  
  public static final int barrier = 2131362095;
  
  public static final int baseline = 2131362096;
  
  public static final int beginning = 2131362101;
  
  public static final int bestChoice = 2131362102;
  
  public static final int bg_line = 2131362104;
  
  public static final int bike_card = 2131362105;
  
  public static final int bike_num = 2131362106;
  
  public static final int bike_sharing = 2131362107;
  
  public static final int bike_sharing_icon = 2131362108;
  
  public static final int bike_sharing_layout = 2131362109;
  
  public static final int bike_sharing_text = 2131362110;
  
  public static final int bike_text = 2131362111;
  
  public static final int blocking = 2131362112;
  
  public static final int book_btn = 2131362114;
  
  public static final int bookable_text = 2131362115;
  
  public static final int booking_settings = 2131362116;
  
  public static final int bottom = 2131362117;
  
  public static final int bounce = 2131362119;
  
  public static final int browser_actions_header_text = 2131362123;
  
  public static final int browser_actions_menu_item_icon = 2131362124;
  
  public static final int browser_actions_menu_item_text = 2131362125;
  
  public static final int browser_actions_menu_items = 2131362126;
  
  public static final int browser_actions_menu_view = 2131362127;
  
  public static final int buttonOk = 2131362133;
  
  public static final int buttonPanel = 2131362134;
  
  public static final int button_direction = 2131362139;
  
  /**
   * Blank final: the static block sets it to 2131362140, the one value between button_direction
   * (2131362139) and button_toggle_searchbox_view (2131362141). Java requires exactly one
   * assignment in the static initializer, so deleting that line or adding a second one is a
   * compile error. Because it is not a constant expression, it cannot serve as a case label in a
   * switch.
   */
  public static final int button_search;
  
  public static final int button_toggle_searchbox_view = 2131362141;
  
  public static final int callMeasure = 2131362143;
  
  public static final int cancel_action = 2131362145;
  
  public static final int cancel_btn = 2131362146;
  
  public static final int cancel_button = 2131362147;
  
  public static final int cancel_request_btn = 2131362148;
  
  public static final int cancel_station = 2131362149;
  
  public static final int cancel_text = 2131362150;
  
  public static final int cancelled_text = 2131362151;
  
  /**
   * Starts a run of fifteen consecutive values, 2131362154 to 2131362168, through
   * car_sharing_text. Inside the run, car_incident_short_desc (2131362158) sorts ahead of
   * car_incidents_btn (2131362159) because '_' precedes 's'.
   */
  public static final int car_details_btn = 2131362154;
  
  public static final int car_details_fragment = 2131362155;
  
  public static final int car_incident_desc = 2131362156;
  
  public static final int car_incident_list_recycler_view = 2131362157;
  
  public static final int car_incident_short_desc = 2131362158;
  
  public static final int car_incidents_btn = 2131362159;
  
  public static final int car_incidents_fragment = 2131362160;
  
  public static final int car_instructions = 2131362161;
  
  public static final int car_plate = 2131362162;
  
  public static final int car_rental = 2131362163;
  
  public static final int car_rental_icon = 2131362164;
  
  public static final int car_rental_text = 2131362165;
  
  public static final int car_sharing = 2131362166;
  
  public static final int car_sharing_icon = 2131362167;
  
  public static final int car_sharing_text = 2131362168;
  
  public static final int card_icon = 2131362170;
  
  public static final int cargo_bike = 2131362172;
  
  public static final int cargo_bike_icon = 2131362173;
  
  public static final int cargo_bike_text = 2131362174;
  
  public static final int carryVelocity = 2131362175;
  
  public static final int categories_recycler_view = 2131362178;
  
  public static final int category_fragment = 2131362180;
  
  public static final int category_list_name = 2131362181;
  
  public static final int center = 2131362188;
  
  public static final int centerCrop = 2131362189;
  
  public static final int centerInside = 2131362190;
  
  public static final int center_vertical = 2131362192;
  
  public static final int chain = 2131362193;
  
  public static final int chain2 = 2131362194;
  
  public static final int check_return = 2131362196;
  
  public static final int checkbox = 2131362197;
  
  public static final int checked = 2131362198;
  
  public static final int checking_traffic = 2131362199;
  
  public static final int chip = 2131362200;
  
  /**
   * chip, chip1, chip2, chip3 and chip_group hold 2131362200 to 2131362204. Digits sort before
   * '_', so numbered variants sit between a base name and its underscore extensions.
   */
  public static final int chip1 = 2131362201;
  
  public static final int chip2 = 2131362202;
  
  public static final int chip3 = 2131362203;
  
  public static final int chip_group = 2131362204;
  
  public static final int choose_from_favorite = 2131362205;
  
  public static final int chronometer = 2131362206;
  
  public static final int circle_center = 2131362209;
  
  public static final int circle_end = 2131362210;
  
  public static final int circle_start = 2131362211;
  
  public static final int clear_text = 2131362215;
  
  public static final int clickable_wrapper = 2131362218;
  
  public static final int clockwise = 2131362221;
  
  public static final int closest = 2131362222;
  
  public static final int co2 = 2131362223;
  
  public static final int collapseActionView = 2131362224;
  
  public static final int common_auth_webview = 2131362229;
  
  public static final int common_auth_webview_progressbar = 2131362230;
  
  public static final int competition_image = 2131362232;
  
  public static final int competition_name = 2131362233;
  
  public static final int competitions_list = 2131362234;
  
  public static final int compress = 2131362235;
  
  public static final int confirm_button = 2131362236;
  
  public static final int constraint = 2131362237;
  
  public static final int contact = 2131362238;
  
  public static final int container = 2131362239;
  
  public static final int content = 2131362240;
  
  public static final int contentPanel = 2131362241;
  
  public static final int contiguous = 2131362242;
  
  public static final int continuousVelocity = 2131362243;
  
  public static final int coordinator = 2131362245;
  
  public static final int cos = 2131362246;
  
  public static final int counterclockwise = 2131362247;
  
  public static final int currentState = 2131362256;
  
  public static final int custom = 2131362257;
  
  public static final int customPanel = 2131362258;
  
  public static final int cut = 2131362261;
  
  public static final int cvesErrorMessageTextView = 2131362262;
  
  public static final int cvesRefreshButton = 2131362263;
  
  public static final int cvesTextView = 2131362264;
  
  public static final int dark = 2131362265;
  
  public static final int dashed_line = 2131362266;
  
  public static final int date_picker_actions = 2131362270;
  
  public static final int date_text_inbound = 2131362271;
  
  public static final int date_text_outbound = 2131362272;
  
  public static final int datetime_group = 2131362273;
  
  public static final int day_arrival = 2131362274;
  
  public static final int day_departure = 2131362275;
  
  public static final int dblAllowButton = 2131362278;
  
  public static final int dblCancelButton = 2131362279;
  
  public static final int dblDescriptionTextView = 2131362280;
  
  public static final int dblLocationImageView = 2131362281;
  
  public static final int dblTitleTextView = 2131362282;
  
  public static final int deactivate_swisspass_mobile = 2131362283;
  
  public static final int decelerate = 2131362285;
  
  public static final int decelerateAndComplete = 2131362286;
  
  public static final int decor_content_parent = 2131362288;
  
  public static final int deeplink_button = 2131362289;
  
  public static final int default_activity_button = 2131362290;
  
  public static final int delay_arrival = 2131362291;
  
  public static final int delay_departure = 2131362292;
  
  public static final int delay_station = 2131362293;
  
  public static final int delay_text = 2131362294;
  
  public static final int delay_time = 2131362295;
  
  public static final int deltaRelative = 2131362296;
  
  /**
   * Seven values, 2131362297 to 2131362303, are skipped after deltaRelative. The dep_ and
   * departure_ names then fill 2131362304 to 2131362316 without a break, with dep_ first because
   * '_' sorts before 'a'.
   */
  public static final int dep_arr_btn_group = 2131362304;
  
  public static final int dep_btn = 2131362305;
  
  public static final int dep_date = 2131362306;
  
  public static final int dep_date_time = 2131362307;
  
  public static final int dep_delay = 2131362308;
  
  public static final int dep_icon = 2131362309;
  
  public static final int dep_in_time = 2131362310;
  
  public static final int dep_time = 2131362311;
  
  public static final int departure_circle = 2131362312;
  
  public static final int departure_date = 2131362313;
  
  public static final int departure_station = 2131362314;
  
  public static final int departure_text = 2131362315;
  
  public static final int departure_time = 2131362316;
  
  /**
   * Another seven values, 2131362317 to 2131362323, go unused after departure_time. The design_
   * names then take 2131362324 to 2131362328.
   */
  public static final int design_bottom_sheet = 2131362324;
  
  public static final int design_menu_item_action_area = 2131362325;
  
  public static final int design_menu_item_action_area_stub = 2131362326;
  
  public static final int design_menu_item_text = 2131362327;
  
  public static final int design_navigation_view = 2131362328;
  
  public static final int destination = 2131362329;
  
  public static final int destination_arr_time = 2131362330;
  
  public static final int destination_dep_time = 2131362331;
  
  public static final int destination_icon = 2131362332;
  
  public static final int destination_stop_name = 2131362333;
  
  public static final int details_btn = 2131362334;
  
  public static final int dialog_button = 2131362335;
  
  public static final int dialog_title = 2131362336;
  
  public static final int direction = 2131362339;
  
  public static final int direction_icon = 2131362340;
  
  public static final int disableHome = 2131362341;
  
  public static final int disjoint = 2131362345;
  
  public static final int diviser = 2131362347;
  
  public static final int download_pdf = 2131362355;
  
  /**
   * Eight drag names take 2131362359 to 2131362366, ordered by the spelling of their suffix from
   * Anticlockwise to Up. A check against these ids should compare each field by equality, because
   * a range test would depend on every value between them staying unassigned.
   */
  public static final int dragAnticlockwise = 2131362359;
  
  public static final int dragClockwise = 2131362360;
  
  public static final int dragDown = 2131362361;
  
  public static final int dragEnd = 2131362362;
  
  public static final int dragLeft = 2131362363;
  
  public static final int dragRight = 2131362364;
  
  public static final int dragStart = 2131362365;
  
  public static final int dragUp = 2131362366;
  
  public static final int dropdown_editable = 2131362369;
  
  public static final int dropdown_menu = 2131362370;
  
  public static final int dropdown_noneditable = 2131362371;
  
  /**
   * Twenty-nine values, 2131362372 to 2131362400, are skipped after dropdown_noneditable before
   * this field.
   */
  public static final int dual_screen_content = 2131362401;
  
  public static final int dual_screen_empty_view = 2131362402;
  
  public static final int dual_screen_layout = 2131362403;
  
  public static final int duration = 2131362404;
  
  public static final int duration_change_text = 2131362405;
  
  public static final int e_scooter = 2131362413;
  
  public static final int e_scooter_icon = 2131362414;
  
  public static final int e_scooter_text = 2131362415;
  
  /**
   * easeIn, easeInOut and easeOut take 2131362416 to 2131362418. east follows at 2131362419
   * because 'ease' sorts before 'east'.
   */
  public static final int easeIn = 2131362416;
  
  public static final int easeInOut = 2131362417;
  
  public static final int easeOut = 2131362418;
  
  public static final int east = 2131362419;
  
  public static final int ebike_card = 2131362420;
  
  public static final int ebike_num = 2131362421;
  
  public static final int ebike_text = 2131362422;
  
  /**
   * Set to 2131362428 in the static block. Together with the next four fields it takes the run
   * 2131362428 to 2131362432, which lies inside the gap between ebike_text (2131362422) and
   * editPassword (2131362470).
   */
  public static final int ecwlAchorView;
  
  /**
   * By name the order is One, Three, Two, and the static block gives them 2131362429, 2131362430
   * and 2131362431 in that same order. Three's value is therefore below Two's, so no value can be
   * inferred from the word in the name.
   */
  public static final int ecwlOptionOneImageView;
  
  public static final int ecwlOptionThreeImageView;
  
  public static final int ecwlOptionTwoImageView;
  
  public static final int ecwlTitleTextView;
  
  public static final int editPassword = 2131362470;
  
  public static final int editUserName = 2131362471;
  
  public static final int edit_query = 2131362472;
  
  public static final int edittext_dropdown_editable = 2131362473;
  
  public static final int edittext_dropdown_noneditable = 2131362474;
  
  public static final int elastic = 2131362482;
  
  public static final int end = 2131362485;
  
  public static final int endToStart = 2131362487;
  
  public static final int end_padder = 2131362488;
  
  public static final int errorTextView = 2131362492;
  
  /**
   * errorTextView (2131362492) comes before error_text (2131362500) because 'T' sorts before '_'.
   * The 57 values 2131362501 to 2131362557 are then skipped before expand_activities_button.
   */
  public static final int error_text = 2131362500;
  
  public static final int expand_activities_button = 2131362558;
  
  public static final int expanded_menu = 2131362559;
  
  public static final int fade = 2131362572;
  
  /**
   * The static block sets 2131362573, the value right after fade (2131362572). favorite_icon then
   * jumps to 2131362579.
   */
  public static final int fake_search_button;
  
  public static final int favorite_icon = 2131362579;
  
  public static final int favorite_item = 2131362580;
  
  public static final int favorite_name_input = 2131362581;
  
  public static final int favorite_place_from_icon = 2131362582;
  
  public static final int favorite_place_list_item_layout = 2131362583;
  
  public static final int favorite_place_list_item_place_info = 2131362584;
  
  public static final int favorite_place_list_item_place_name = 2131362585;
  
  public static final int favorite_place_to_icon = 2131362586;
  
  public static final int favorite_places_fragment = 2131362587;
  
  public static final int favorite_places_layout = 2131362588;
  
  public static final int favorite_places_list_recycler_view = 2131362589;
  
  /**
   * Ninety-one values, 2131362590 to 2131362680, are unused between
   * favorite_places_list_recycler_view and fill, one of the widest gaps in the listing.
   */
  public static final int fill = 2131362681;
  
  public static final int filled = 2131362688;
  
  public static final int first_line = 2131362695;
  
  public static final int fitCenter = 2131362698;
  
  public static final int fitEnd = 2131362699;
  
  public static final int fitStart = 2131362700;
  
  public static final int fitXY = 2131362702;
  
  public static final int fixed = 2131362703;
  
  public static final int flAlertBackground = 2131362706;
  
  public static final int flClickShield = 2131362707;
  
  public static final int flip = 2131362710;
  
  public static final int floating = 2131362711;
  
  public static final int forever = 2131362717;
  
  /**
   * Another wide gap: 78 values, 2131362718 to 2131362795, lie between forever and here.
   */
  public static final int fragment_container_view_tag = 2131362796;
  
  public static final int frameLayout = 2131362797;
  
  public static final int from = 2131362798;
  
  public static final int from_to = 2131362799;
  
  public static final int frost = 2131362802;
  
  public static final int fullscreen_header = 2131362843;
  
  public static final int ghost_view = 2131362845;
  
  public static final int ghost_view_holder = 2131362846;
  
  public static final int glide_custom_view_target_tag = 2131362847;
  
  public static final int gone = 2131362850;
  
  public static final int group_divider = 2131362854;
  
  public static final int guideline = 2131362857;
  
  public static final int guideline1 = 2131362858;
  
  public static final int guideline2 = 2131362859;
  
  public static final int header_title = 2131362860;
  
  public static final int headline = 2131362861;
  
  public static final int here_and_now_fragment = 2131362862;
  
  public static final int here_and_now_layout = 2131362863;
  
  public static final int herenow_place_details_fragment = 2131362864;
  
  public static final int home = 2131362866;
  
  public static final int homeAsUp = 2131362867;
  
  public static final int honorRequest = 2131362868;
  
  public static final int horizontal_guideline = 2131362869;
  
  public static final int horizontal_only = 2131362870;
  
  public static final int hybrid = 2131362873;
  
  public static final int icon = 2131362903;
  
  public static final int icon_group = 2131362905;
  
  public static final int icon_ondemand = 2131362906;
  
  public static final int icon_only = 2131362907;
  
  public static final int ifRoom = 2131362943;
  
  public static final int ignore = 2131362947;
  
  public static final int ignoreRequest = 2131362948;
  
  public static final int image = 2131362949;
  
  public static final int imageViewShowCase = 2131362959;
  
  public static final int imageViewShowCaseClose = 2131362960;
  
  public static final int immediateStop = 2131362968;
  
  public static final int important_notifications = 2131362969;
  
  public static final int important_notifications_layout = 2131362970;
  
  public static final int incident_icon = 2131362971;
  
  public static final int included = 2131362972;
  
  public static final int info = 2131362973;
  
  public static final int info_button = 2131362974;
  
  public static final int info_icon = 2131362975;
  
  public static final int invisible = 2131362980;
  
  public static final int inward = 2131362981;
  
  /**
   * Sixty-five values, 2131362982 to 2131363046, are skipped after inward. The short run from here
   * reaches ivIcon at 2131363050.
   */
  public static final int issuerText = 2131363047;
  
  public static final int italic = 2131363048;
  
  public static final int item_touch_helper_previous_elevation = 2131363049;
  
  public static final int ivIcon = 2131363050;
  
  public static final int journey_cancelled = 2131363052;
  
  public static final int journey_data = 2131363053;
  
  public static final int journey_date = 2131363054;
  
  public static final int journey_datetime = 2131363055;
  
  public static final int journey_datetime_inbound = 2131363056;
  
  public static final int journey_departure = 2131363057;
  
  public static final int journey_details_fragment = 2131363058;
  
  public static final int journey_details_layout = 2131363059;
  
  public static final int journey_diagram = 2131363060;
  
  public static final int journey_headline = 2131363061;
  
  public static final int journey_inbound = 2131363062;
  
  public static final int journey_item = 2131363063;
  
  public static final int journey_item_return_trip = 2131363064;
  
  public static final int journey_item_return_trip_view = 2131363065;
  
  public static final int journey_item_view = 2131363066;
  
  public static final int journey_list_header = 2131363067;
  
  public static final int journey_list_item_layout = 2131363068;
  
  public static final int journey_list_item_return_trip_layout = 2131363069;
  
  public static final int journey_list_recycler_view = 2131363070;
  
  public static final int journey_map_layout = 2131363071;
  
  public static final int journey_outbound = 2131363072;
  
  public static final int journey_summary = 2131363073;
  
  public static final int journeys_fragment = 2131363074;
  
  public static final int jumpToEnd = 2131363075;
  
  public static final int jumpToStart = 2131363076;
  
  public static final int labeled = 2131363077;
  
  public static final int layout = 2131363078;
  
  public static final int layoutTexts = 2131363079;
  
  public static final int left = 2131363082;
  
  public static final int leftToRight = 2131363083;
  
  /**
   * Nineteen leg_ fields run unbroken from 2131363084 to 2131363102. Arrival names precede
   * departure ones purely by spelling, and leg_destination_icon sorts before leg_details_layout
   * because 's' precedes 't'.
   */
  public static final int leg_arrival_day = 2131363084;
  
  public static final int leg_arrival_delay = 2131363085;
  
  public static final int leg_arrival_icon = 2131363086;
  
  public static final int leg_arrival_layout = 2131363087;
  
  public static final int leg_arrival_platform = 2131363088;
  
  public static final int leg_arrival_time = 2131363089;
  
  public static final int leg_departure_day = 2131363090;
  
  public static final int leg_departure_delay = 2131363091;
  
  public static final int leg_departure_icon = 2131363092;
  
  public static final int leg_departure_layout = 2131363093;
  
  public static final int leg_departure_platform = 2131363094;
  
  public static final int leg_departure_time = 2131363095;
  
  public static final int leg_destination_icon = 2131363096;
  
  public static final int leg_details_layout = 2131363097;
  
  public static final int leg_from = 2131363098;
  
  public static final int leg_list_item_layout = 2131363099;
  
  public static final int leg_list_recycler_view = 2131363100;
  
  public static final int leg_to = 2131363101;
  
  public static final int leg_vehicle_desc = 2131363102;
  
  public static final int light = 2131363140;
  
  public static final int line = 2131363146;
  
  /**
   * Nothing sits between line1 (2131363147) and line3 (2131363148), so the digit in a name is not
   * an offset: line3 is line plus 2, not line plus 3.
   */
  public static final int line1 = 2131363147;
  
  public static final int line3 = 2131363148;
  
  public static final int line_group = 2131363149;
  
  public static final int line_name = 2131363150;
  
  public static final int line_number = 2131363151;
  
  /**
   * linear (2131363152) follows line_number (2131363151) because 'line_' sorts before 'linea',
   * since '_' has the lower code.
   */
  public static final int linear = 2131363152;
  
  public static final int linearLayout = 2131363155;
  
  public static final int linearLayout2 = 2131363156;
  
  public static final int link_card = 2131363158;
  
  public static final int link_terms = 2131363159;
  
  public static final int listMode = 2131363168;
  
  public static final int list_item = 2131363169;
  
  public static final int llAlertTextContainer = 2131363178;
  
  public static final int loading_spinner = 2131363196;
  
  public static final int location_icon = 2131363199;
  
  public static final int logged_in_visible = 2131363200;
  
  /**
   * login through logout take 2131363201 to 2131363207. The 21 values 2131363208 to 2131363228
   * then stay empty before main_layout.
   */
  public static final int login = 2131363201;
  
  public static final int login_btn_login = 2131363202;
  
  public static final int login_data_management = 2131363203;
  
  public static final int login_input_email = 2131363204;
  
  public static final int login_input_password = 2131363205;
  
  public static final int login_link_register = 2131363206;
  
  public static final int logout = 2131363207;
  
  public static final int main_layout = 2131363229;
  
  public static final int main_search = 2131363230;
  
  public static final int main_search_fragment = 2131363231;
  
  public static final int main_view = 2131363232;
  
  public static final int maneuver_icon = 2131363233;
  
  public static final int maneuver_length = 2131363234;
  
  public static final int maneuver_list_recycler_view = 2131363235;
  
  public static final int maneuver_spinner = 2131363236;
  
  public static final int maneuver_text = 2131363237;
  
  public static final int mapView = 2131363238;
  
  public static final int map_loading_spinner = 2131363239;
  
  public static final int maps_view = 2131363240;
  
  public static final int masked = 2131363241;
  
  public static final int match_constraint = 2131363242;
  
  public static final int match_parent = 2131363243;
  
  /**
   * From here the material_ names, then matrix and media_actions, fill 2131363244 to 2131363264
   * without a gap.
   */
  public static final int material_clock_display = 2131363244;
  
  public static final int material_clock_face = 2131363245;
  
  public static final int material_clock_hand = 2131363246;
  
  public static final int material_clock_period_am_button = 2131363247;
  
  public static final int material_clock_period_pm_button = 2131363248;
  
  public static final int material_clock_period_toggle = 2131363249;
  
  public static final int material_hour_text_input = 2131363250;
  
  public static final int material_hour_tv = 2131363251;
  
  public static final int material_label = 2131363252;
  
  public static final int material_minute_text_input = 2131363253;
  
  public static final int material_minute_tv = 2131363254;
  
  public static final int material_textinput_timepicker = 2131363255;
  
  public static final int material_timepicker_cancel_button = 2131363256;
  
  public static final int material_timepicker_container = 2131363257;
  
  public static final int material_timepicker_edit_text = 2131363258;
  
  public static final int material_timepicker_mode_button = 2131363259;
  
  public static final int material_timepicker_ok_button = 2131363260;
  
  public static final int material_timepicker_view = 2131363261;
  
  public static final int material_value_index = 2131363262;
  
  public static final int matrix = 2131363263;
  
  public static final int media_actions = 2131363264;
  
  public static final int menu1 = 2131363266;
  
  public static final int menu2 = 2131363267;
  
  public static final int menu3 = 2131363268;
  
  public static final int message = 2131363273;
  
  public static final int mfIvCenterImageView = 2131363285;
  
  public static final int middle = 2131363305;
  
  public static final int mini = 2131363306;
  
  public static final int mllMapView = 2131363309;
  
  public static final int month_grid = 2131363317;
  
  public static final int month_navigation_bar = 2131363318;
  
  public static final int month_navigation_fragment_toggle = 2131363319;
  
  public static final int month_navigation_next = 2131363320;
  
  public static final int month_navigation_previous = 2131363321;
  
  public static final int month_title = 2131363322;
  
  public static final int motion_base = 2131363323;
  
  public static final int mswGmsMap = 2131363335;
  
  /**
   * Twenty-three mtrl_ fields take the unbroken run 2131363336 to 2131363358, and multiply follows
   * at 2131363359.
   */
  public static final int mtrl_anchor_parent = 2131363336;
  
  public static final int mtrl_calendar_day_selector_frame = 2131363337;
  
  public static final int mtrl_calendar_days_of_week = 2131363338;
  
  public static final int mtrl_calendar_frame = 2131363339;
  
  public static final int mtrl_calendar_main_pane = 2131363340;
  
  public static final int mtrl_calendar_months = 2131363341;
  
  public static final int mtrl_calendar_selection_frame = 2131363342;
  
  public static final int mtrl_calendar_text_input_frame = 2131363343;
  
  public static final int mtrl_calendar_year_selector_frame = 2131363344;
  
  public static final int mtrl_card_checked_layer_id = 2131363345;
  
  public static final int mtrl_child_content_container = 2131363346;
  
  public static final int mtrl_internal_children_alpha_tag = 2131363347;
  
  public static final int mtrl_motion_snapshot_view = 2131363348;
  
  public static final int mtrl_picker_fullscreen = 2131363349;
  
  public static final int mtrl_picker_header = 2131363350;
  
  public static final int mtrl_picker_header_selection_text = 2131363351;
  
  public static final int mtrl_picker_header_title_and_selection = 2131363352;
  
  public static final int mtrl_picker_header_toggle = 2131363353;
  
  public static final int mtrl_picker_text_input_date = 2131363354;
  
  public static final int mtrl_picker_text_input_range_end = 2131363355;
  
  public static final int mtrl_picker_text_input_range_start = 2131363356;
  
  public static final int mtrl_picker_title_text = 2131363357;
  
  public static final int mtrl_view_tag_bottom_padding = 2131363358;
  
  public static final int multiply = 2131363359;
  
  public static final int navigation_bar_item_active_indicator_view = 2131363377;
  
  public static final int navigation_bar_item_icon_container = 2131363378;
  
  public static final int navigation_bar_item_icon_view = 2131363379;
  
  public static final int navigation_bar_item_labels_group = 2131363380;
  
  public static final int navigation_bar_item_large_label_view = 2131363381;
  
  public static final int navigation_bar_item_small_label_view = 2131363382;
  
  public static final int navigation_header_container = 2131363383;
  
  public static final int never = 2131363388;
  
  public static final int neverCompleteToEnd = 2131363389;
  
  public static final int neverCompleteToStart = 2131363390;
  
  public static final int next_departure_layout = 2131363392;
  
  public static final int next_departures = 2131363393;
  
  public static final int next_departures_layout = 2131363394;
  
  public static final int next_departures_recycler_view = 2131363395;
  
  public static final int noState = 2131363397;
  
  public static final int no_leg_segment = 2131363398;
  
  public static final int none = 2131363399;
  
  public static final int normal = 2131363400;
  
  public static final int north = 2131363401;
  
  public static final int not_logged_in_visible = 2131363402;
  
  public static final int notification_background = 2131363403;
  
  public static final int notification_main_column = 2131363404;
  
  public static final int notification_main_column_container = 2131363405;
  
  public static final int nova_class_parameter = 2131363406;
  
  public static final int nova_class_switch = 2131363407;
  
  public static final int nova_parameters = 2131363408;
  
  public static final int nova_parking_parameters = 2131363409;
  
  public static final int nova_travelcard_parameter = 2131363410;
  
  public static final int off = 2131363412;
  
  public static final int offer = 2131363414;
  
  public static final int offer_description = 2131363415;
  
  public static final int offer_item = 2131363416;
  
  public static final int offer_price = 2131363417;
  
  public static final int offer_recycler_view = 2131363418;
  
  public static final int on = 2131363420;
  
  public static final int ondemand_requests_list_item_layout = 2131363422;
  
  public static final int ondemand_requests_list_recycler_view = 2131363423;
  
  public static final int open_state = 2131363444;
  
  public static final int origin = 2131363446;
  
  public static final int origin_dep_time = 2131363447;
  
  public static final int origin_icon = 2131363448;
  
  public static final int origin_stop_name = 2131363449;
  
  public static final int outline = 2131363450;
  
  public static final int outward = 2131363451;
  
  public static final int overshoot = 2131363453;
  
  public static final int packed = 2131363454;
  
  public static final int parallax = 2131363460;
  
  public static final int parent = 2131363461;
  
  public static final int parentPanel = 2131363462;
  
  public static final int parentRelative = 2131363463;
  
  public static final int parent_matrix = 2131363464;
  
  public static final int parking_action = 2131363467;
  
  public static final int parking_icon = 2131363472;
  
  public static final int parking_segment = 2131363475;
  
  public static final int parking_text = 2131363477;
  
  public static final int password_toggle = 2131363482;
  
  public static final int path = 2131363483;
  
  public static final int pathRelative = 2131363484;
  
  public static final int pbProgress = 2131363486;
  
  public static final int percent = 2131363495;
  
  public static final int pin = 2131363505;
  
  public static final int pinEditText = 2131363506;
  
  /**
   * Sixteen place_ fields run unbroken from 2131363507 to 2131363522. Eighteen values, 2131363523
   * to 2131363540, then stand empty before platform.
   */
  public static final int place_address = 2131363507;
  
  public static final int place_address_icon = 2131363508;
  
  public static final int place_address_layout = 2131363509;
  
  public static final int place_card = 2131363510;
  
  public static final int place_details_fragment = 2131363511;
  
  public static final int place_image = 2131363512;
  
  public static final int place_info = 2131363513;
  
  public static final int place_mail = 2131363514;
  
  public static final int place_mail_icon = 2131363515;
  
  public static final int place_mail_layout = 2131363516;
  
  public static final int place_map_fragment = 2131363517;
  
  public static final int place_name = 2131363518;
  
  public static final int place_phone = 2131363519;
  
  public static final int place_phone_icon = 2131363520;
  
  public static final int place_phone_layout = 2131363521;
  
  public static final int place_search_fragment = 2131363522;
  
  public static final int platform = 2131363541;
  
  public static final int platform_change_text = 2131363542;
  
  public static final int platform_indication = 2131363543;
  
  /**
   * Nineteen values, 2131363552 to 2131363570, hold the poi_ and pois_ names in one run. The pois_
   * names come last because 's' sorts after '_'.
   */
  public static final int poi_address = 2131363552;
  
  public static final int poi_address_icon = 2131363553;
  
  public static final int poi_address_layout = 2131363554;
  
  public static final int poi_card = 2131363555;
  
  public static final int poi_competitions = 2131363556;
  
  public static final int poi_competitions_title = 2131363557;
  
  public static final int poi_fragment = 2131363558;
  
  public static final int poi_image = 2131363559;
  
  public static final int poi_list_item = 2131363560;
  
  public static final int poi_list_poi_name = 2131363561;
  
  public static final int poi_mail = 2131363562;
  
  public static final int poi_mail_icon = 2131363563;
  
  public static final int poi_mail_layout = 2131363564;
  
  public static final int poi_phone = 2131363565;
  
  public static final int poi_phone_icon = 2131363566;
  
  public static final int poi_phone_layout = 2131363567;
  
  public static final int pois_map_fragment = 2131363568;
  
  public static final int pois_map_search_fragment = 2131363569;
  
  public static final int pois_recycler_view = 2131363570;
  
  public static final int position = 2131363572;
  
  public static final int postLayout = 2131363576;
  
  public static final int price = 2131363578;
  
  public static final int profile_birthdate = 2131363580;
  
  /**
   * profile_birthdate, profile_btn_update and the nine profile_input_ fields take the eleven
   * values 2131363580 to 2131363590.
   */
  public static final int profile_btn_update = 2131363581;
  
  public static final int profile_input_birthdate = 2131363582;
  
  public static final int profile_input_city = 2131363583;
  
  public static final int profile_input_country = 2131363584;
  
  public static final int profile_input_email = 2131363585;
  
  public static final int profile_input_first_name = 2131363586;
  
  public static final int profile_input_last_name = 2131363587;
  
  public static final int profile_input_phone = 2131363588;
  
  public static final int profile_input_street = 2131363589;
  
  public static final int profile_input_zip = 2131363590;
  
  public static final int progressBar = 2131363598;
  
  public static final int progress_bar = 2131363599;
  
  public static final int progress_circular = 2131363600;
  
  public static final int progress_horizontal = 2131363601;
  
  public static final int progress_spinner = 2131363603;
  
  public static final int provider = 2131363604;
  
  public static final int provider_deeplink_item = 2131363605;
  
  public static final int provider_name = 2131363606;
  
  public static final int public_transport = 2131363608;
  
  public static final int public_transport_icon = 2131363609;
  
  public static final int public_transport_text = 2131363610;
  
  public static final int radio = 2131363614;
  
  public static final int radioButton = 2131363615;
  
  public static final int ranking_caption = 2131363618;
  
  public static final int ranking_icon = 2131363619;
  
  public static final int rectangles = 2131363625;
  
  public static final int recycler_view = 2131363627;
  
  public static final int refresh_btn = 2131363628;
  
  public static final int register = 2131363629;
  
  public static final int register_btn = 2131363630;
  
  /**
   * The register_ names fill 2131363629 to 2131363646 unbroken, through registered_journey_layout.
   * register_btn (2131363630) precedes register_btn_register (2131363631) because a name sorts
   * before any longer name it prefixes.
   */
  public static final int register_btn_register = 2131363631;
  
  public static final int register_input_city = 2131363632;
  
  public static final int register_input_country = 2131363633;
  
  public static final int register_input_email = 2131363634;
  
  public static final int register_input_first_name = 2131363635;
  
  public static final int register_input_last_name = 2131363636;
  
  public static final int register_input_password = 2131363637;
  
  public static final int register_input_password_confirm = 2131363638;
  
  public static final int register_input_phone = 2131363639;
  
  public static final int register_input_street = 2131363640;
  
  public static final int register_input_zip = 2131363641;
  
  public static final int register_journey_btn = 2131363642;
  
  public static final int register_link_login = 2131363643;
  
  public static final int register_text = 2131363644;
  
  public static final int registered_journey_fragment = 2131363645;
  
  public static final int registered_journey_layout = 2131363646;
  
  public static final int relative_layout_container = 2131363647;
  
  public static final int remove_btn = 2131363648;
  
  public static final int remove_place_btn = 2131363649;
  
  public static final int request_btn = 2131363650;
  
  public static final int request_status = 2131363651;
  
  public static final int request_text = 2131363652;
  
  public static final int reverseSawtooth = 2131363653;
  
  public static final int right = 2131363654;
  
  public static final int rightToLeft = 2131363655;
  
  public static final int right_icon = 2131363656;
  
  public static final int right_side = 2131363657;
  
  public static final int rlContainer = 2131363658;
  
  public static final int root_container = 2131363674;
  
  /**
   * The next three values go to fields placed by value rather than by name. By spelling they would
   * fall between bounce and browser_actions_header_text, so sorting the fields by name would move
   * them away from their values.
   */
  public static final int rounded = 2131363675;
  
  /**
   * This is one of two bratatix ids assigned later in the static block, with the values
   * 2131363676 and 2131363677. bratatixWrapperFrame, just below, is an inline constant at
   * 2131363678, so the three values form one consecutive run.
   */
  public static final int bratatixProgressBar;
  
  /**
   * Reading this field, unlike reading the inline constants, counts as a use that triggers
   * initialization of this class. The static block must assign the name exactly as it is spelled
   * here.
   */
  public static final int bratatixSeachBoxFrame;
  
  /**
   * Unlike its two neighbours, this field is a constant variable, so 2131363678 is inlined into
   * each class that reads it. A change here reaches those classes only when they are recompiled,
   * whereas a change to the two blank finals is seen as soon as this class is rebuilt.
   */
  public static final int bratatixWrapperFrame = 2131363678;
  
  /**
   * Name order resumes after the run above, three values later at 2131363682. The values
   * 2131363679 to 2131363681 belong to no field.
   */
  public static final int row_index_key = 2131363682;
  
  public static final int rpslTitleTextView = 2131363691;
  
  public static final int rr_sdk_search_fragment = 2131363692;
  
  public static final int rr_sdk_search_here_and_now_fragment = 2131363693;
  
  /**
   * Twenty values, 2131363694 to 2131363713, are skipped after
   * rr_sdk_search_here_and_now_fragment.
   */
  public static final int rtcalTitleTextView = 2131363714;
  
  public static final int same_level = 2131363724;
  
  public static final int satellite = 2131363725;
  
  public static final int save_non_transition_alpha = 2131363726;
  
  public static final int save_overlay_view = 2131363727;
  
  public static final int sawtooth = 2131363728;
  
  public static final int scale = 2131363729;
  
  public static final int screen = 2131363730;
  
  public static final int scrollIndicatorDown = 2131363732;
  
  public static final int scrollIndicatorUp = 2131363733;
  
  public static final int scrollView = 2131363734;
  
  public static final int scrollable = 2131363736;
  
  public static final int search_badge = 2131363743;
  
  public static final int search_bar = 2131363744;
  
  public static final int search_button = 2131363745;
  
  public static final int search_close_btn = 2131363746;
  
  public static final int search_edit_frame = 2131363747;
  
  public static final int search_go_btn = 2131363748;
  
  public static final int search_layout = 2131363749;
  
  public static final int search_mag_icon = 2131363750;
  
  public static final int search_plate = 2131363751;
  
  public static final int search_src_text = 2131363752;
  
  public static final int search_voice_btn = 2131363753;
  
  public static final int searchbox_fragment = 2131363754;
  
  public static final int second_line = 2131363756;
  
  public static final int segment_deeplink_item = 2131363761;
  
  public static final int segment_display = 2131363762;
  
  public static final int segment_list = 2131363763;
  
  public static final int segment_list_item_layout = 2131363764;
  
  public static final int segment_list_recycler_view = 2131363765;
  
  public static final int segment_number = 2131363766;
  
  public static final int segments = 2131363767;
  
  public static final int select_btn = 2131363768;
  
  public static final int select_dialog_listview = 2131363769;
  
  public static final int selected = 2131363770;
  
  public static final int selection_type = 2131363771;
  
  public static final int separation = 2131363772;
  
  public static final int separator = 2131363773;
  
  public static final int separator1 = 2131363774;
  
  public static final int separator2 = 2131363775;
  
  public static final int service_icon = 2131363779;
  
  public static final int sharedValueSet = 2131363786;
  
  public static final int sharedValueUnset = 2131363787;
  
  public static final int shortcut = 2131363791;
  
  public static final int showCaseMessageViewLayout = 2131363792;
  
  public static final int showCustom = 2131363793;
  
  public static final int showHome = 2131363794;
  
  public static final int showTitle = 2131363795;
  
  public static final int show_swisspass_mobile = 2131363796;
  
  public static final int show_swisspass_mobile_card = 2131363797;
  
  public static final int simple_notification = 2131363798;
  
  public static final int simple_notification_layout = 2131363799;
  
  public static final int sin = 2131363800;
  
  public static final int skipped = 2131363802;
  
  public static final int slide = 2131363803;
  
  public static final int snackbar_action = 2131363806;
  
  public static final int snackbar_text = 2131363807;
  
  public static final int south = 2131363810;
  
  public static final int spacer = 2131363815;
  
  public static final int special_effects_controller_view_tag = 2131363816;
  
  public static final int special_info = 2131363817;
  
  public static final int special_parameters = 2131363818;
  
  public static final int spline = 2131363820;
  
  public static final int split_action_bar = 2131363821;
  
  public static final int split_line = 2131363822;
  
  public static final int spread = 2131363823;
  
  public static final int spread_inside = 2131363824;
  
  public static final int spring = 2131363825;
  
  public static final int square = 2131363826;
  
  public static final int src_atop = 2131363827;
  
  public static final int src_in = 2131363828;
  
  public static final int src_over = 2131363829;
  
  public static final int standard = 2131363834;
  
  public static final int start = 2131363835;
  
  public static final int startHorizontal = 2131363836;
  
  public static final int startToEnd = 2131363837;
  
  public static final int startVertical = 2131363838;
  
  public static final int start_button = 2131363839;
  
  public static final int staticLayout = 2131363840;
  
  public static final int staticPostLayout = 2131363841;
  
  public static final int station = 2131363842;
  
  public static final int status_bar_latest_event_content = 2131363843;
  
  public static final int stop = 2131363844;
  
  public static final int stretch = 2131363845;
  
  public static final int sub_category_list_name = 2131363848;
  
  public static final int subcategories_recycler_view = 2131363849;
  
  public static final int subjectText = 2131363850;
  
  public static final int submenuarrow = 2131363851;
  
  public static final int submit_area = 2131363852;
  
  public static final int swap_icon = 2131363855;
  
  public static final int swipe_reveal_layout = 2131363857;
  
  public static final int swisspass_card = 2131363858;
  
  public static final int swisspass_info = 2131363859;
  
  public static final int swisspass_mobile = 2131363860;
  
  public static final int swisspass_mobile_activated_visible = 2131363861;
  
  public static final int swisspass_mobile_deactivated_visible = 2131363862;
  
  public static final int swisspassfragment = 2131363863;
  
  public static final int tabMode = 2131363871;
  
  public static final int tab_layout = 2131363872;
  
  public static final int table_head = 2131363873;
  
  /**
   * Thirteen tag_ fields run unbroken from 2131363875 to 2131363887.
   */
  public static final int tag_accessibility_actions = 2131363875;
  
  public static final int tag_accessibility_clickable_spans = 2131363876;
  
  public static final int tag_accessibility_heading = 2131363877;
  
  public static final int tag_accessibility_pane_title = 2131363878;
  
  public static final int tag_on_apply_window_listener = 2131363879;
  
  public static final int tag_on_receive_content_listener = 2131363880;
  
  public static final int tag_on_receive_content_mime_types = 2131363881;
  
  public static final int tag_screen_reader_focusable = 2131363882;
  
  public static final int tag_state_description = 2131363883;
  
  public static final int tag_transition_group = 2131363884;
  
  public static final int tag_unhandled_key_event_manager = 2131363885;
  
  public static final int tag_unhandled_key_listeners = 2131363886;
  
  public static final int tag_window_insets_animation_callback = 2131363887;
  
  public static final int terrain = 2131363889;
  
  public static final int test_checkbox_android_button_tint = 2131363893;
  
  public static final int test_checkbox_app_button_tint = 2131363894;
  
  public static final int test_radiobutton_android_button_tint = 2131363895;
  
  public static final int test_radiobutton_app_button_tint = 2131363896;
  
  public static final int text = 2131363897;
  
  public static final int text2 = 2131363898;
  
  /**
   * This field and textSpacerNoTitle (2131363903 and 2131363904) come before textViewShowCaseText
   * (2131363922) and text_auto_input (2131363924), because uppercase letters again sort ahead of
   * '_'. Seventeen values lie between the first pair and the next.
   */
  public static final int textSpacerNoButtons = 2131363903;
  
  public static final int textSpacerNoTitle = 2131363904;
  
  public static final int textViewShowCaseText = 2131363922;
  
  public static final int textViewShowCaseTitle = 2131363923;
  
  public static final int text_auto_input = 2131363924;
  
  public static final int text_from = 2131363927;
  
  public static final int text_input_end_icon = 2131363929;
  
  public static final int text_input_error_icon = 2131363930;
  
  public static final int text_input_start_icon = 2131363931;
  
  public static final int text_to = 2131363935;
  
  public static final int text_view = 2131363936;
  
  public static final int textinput_counter = 2131363937;
  
  public static final int textinput_error = 2131363938;
  
  public static final int textinput_helper_text = 2131363939;
  
  public static final int textinput_placeholder = 2131363940;
  
  public static final int textinput_prefix_text = 2131363941;
  
  public static final int textinput_suffix_text = 2131363942;
  
  public static final int ticket_barcode = 2131363945;
  
  public static final int ticket_icon = 2131363946;
  
  public static final int ticket_item = 2131363947;
  
  public static final int ticket_view = 2131363948;
  
  public static final int time = 2131363949;
  
  public static final int time_arrival = 2131363950;
  
  public static final int time_departure = 2131363951;
  
  public static final int time_text_inbound = 2131363952;
  
  public static final int time_text_outbound = 2131363953;
  
  public static final int title = 2131363954;
  
  public static final int titleDividerNoCustom = 2131363955;
  
  public static final int title_bar = 2131363956;
  
  public static final int title_template = 2131363957;
  
  public static final int to = 2131363958;
  
  public static final int toggle_journey_map_icon = 2131363960;
  
  public static final int toggle_journey_map_layout = 2131363961;
  
  public static final int toggle_switches_container = 2131363962;
  
  public static final int toolbar = 2131363963;
  
  public static final int top = 2131363965;
  
  public static final int topPanel = 2131363967;
  
  public static final int touch_outside = 2131363971;
  
  public static final int traffic_delay = 2131363973;
  
  public static final int transition_current_scene = 2131363976;
  
  public static final int transition_layout_save = 2131363977;
  
  public static final int transition_position = 2131363978;
  
  public static final int transition_scene_layoutid_cache = 2131363979;
  
  public static final int transition_transform = 2131363980;
  
  public static final int transport_icon = 2131363981;
  
  public static final int transport_options = 2131363982;
  
  public static final int travelcard = 2131363983;
  
  public static final int travelcard_description = 2131363984;
  
  public static final int travelcard_item = 2131363985;
  
  public static final int travelcard_recycler_view = 2131363986;
  
  public static final int travelcard_title_bar = 2131363987;
  
  public static final int triangle = 2131363989;
  
  public static final int trip_details_fragment = 2131363990;
  
  public static final int trip_details_layout = 2131363991;
  
  public static final int trip_info = 2131363992;
  
  public static final int trip_leg_layout = 2131363993;
  
  public static final int trip_leg_recycler_view = 2131363994;
  
  public static final int trip_summary = 2131363995;
  
  public static final int tvText = 2131364002;
  
  public static final int tvTitle = 2131364003;
  
  public static final int txtManifest = 2131364005;
  
  public static final int txtManifestLabel = 2131364006;
  
  public static final int txtPackageLabel = 2131364007;
  
  public static final int txtPackageName = 2131364008;
  
  public static final int txtRedirect = 2131364009;
  
  public static final int txtRedirectLabel = 2131364010;
  
  public static final int txtSignature = 2131364011;
  
  public static final int txtSignatureLabel = 2131364012;
  
  public static final int txtTitle = 2131364013;
  
  public static final int unchecked = 2131364015;
  
  public static final int uniform = 2131364016;
  
  public static final int unlabeled = 2131364017;
  
  public static final int up = 2131364018;
  
  public static final int useLogo = 2131364019;
  
  public static final int vehicle_diagram = 2131364025;
  
  public static final int vehicle_icon = 2131364026;
  
  public static final int vehicle_icon_layout = 2131364027;
  
  public static final int vehicle_info = 2131364028;
  
  public static final int vehicle_line = 2131364029;
  
  public static final int vehicle_number = 2131364030;
  
  public static final int vehicle_position = 2131364031;
  
  public static final int vehicles1 = 2131364032;
  
  public static final int vehicles2 = 2131364033;
  
  public static final int vehicles3 = 2131364034;
  
  public static final int vertical_guideline = 2131364035;
  
  public static final int vertical_line = 2131364036;
  
  public static final int vertical_only = 2131364037;
  
  public static final int view_offset_helper = 2131364045;
  
  public static final int view_pager = 2131364046;
  
  public static final int view_tag = 2131364047;
  
  public static final int view_transition = 2131364048;
  
  public static final int view_tree_lifecycle_owner = 2131364049;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364050;
  
  public static final int view_tree_saved_state_registry_owner = 2131364051;
  
  public static final int view_tree_view_model_store_owner = 2131364052;
  
  public static final int visible = 2131364053;
  
  public static final int visible_removing_fragment_view_tag = 2131364054;
  
  public static final int viwContentTextView = 2131364055;
  
  public static final int viwNextButton = 2131364056;
  
  public static final int viwTitleTextView = 2131364057;
  
  /**
   * Twenty-five values, 2131364058 to 2131364082, separate viwTitleTextView from this field.
   */
  public static final int vtmCustomMyLocationButton = 2131364083;
  
  public static final int webview = 2131364086;
  
  public static final int west = 2131364087;
  
  public static final int wide = 2131364089;
  
  public static final int window = 2131364090;
  
  public static final int withText = 2131364091;
  
  public static final int withinBounds = 2131364092;
  
  public static final int wrap = 2131364105;
  
  public static final int wrap_content = 2131364106;
  
  public static final int wrap_content_constrained = 2131364107;
  
  public static final int x_left = 2131364110;
  
  public static final int x_right = 2131364111;
  
  /**
   * Three values, 2131364112 to 2131364114, are skipped after x_right. The four fields from here
   * are consecutive, 2131364115 to 2131364118.
   */
  public static final int yubikit_prompt_cancel_btn = 2131364115;
  
  public static final int yubikit_prompt_enable_nfc_btn = 2131364116;
  
  public static final int yubikit_prompt_help_text_view = 2131364117;
  
  public static final int yubikit_prompt_title = 2131364118;
  
  /**
   * Highest value, 2131364119, which is 2327 above ALT; the fields cover under half of that span.
   * It is also 16119528 below Integer.MAX_VALUE (2147483647), so adding two of these ids, or
   * adding a large offset to one, overflows int.
   */
  public static final int zero_corner_chip = 2131364119;
  
  // Assigned here rather than inline so these ids are not compile-time constants.
  static {
    // Runs once, when the class is first initialized. A blank final read during a circular
    // initialization, before this block has finished, would still hold 0.
    button_search = 2131362140;
    // The five ecwl assignments use consecutive values. They must stay above ebike_text's
    // 2131362422 and below editPassword's 2131362470 to keep the listing ascending.
    ecwlAchorView = 2131362428;
    ecwlOptionOneImageView = 2131362429;
    ecwlOptionThreeImageView = 2131362430;
    ecwlOptionTwoImageView = 2131362431;
    ecwlTitleTextView = 2131362432;
    // 2131362573 sits between fade (2131362572) and favorite_icon (2131362579). Any of 2131362574
    // to 2131362578 would also keep the order, but the chosen value must stay unused by every
    // other field.
    fake_search_button = 2131362573;
    // These two values come just before bratatixWrapperFrame (2131363678). If any of the three is
    // moved, keep the run consecutive so the values stay unique.
    bratatixProgressBar = 2131363676;
    bratatixSeachBoxFrame = 2131363677;
  }
}
