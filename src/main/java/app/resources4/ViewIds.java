/*
 * Holds a fixed int identifier for each name, as static final fields of a class that keeps no
 * instance state. Most fields take their value in their own declaration. That makes them
 * compile-time constants, so the compiler copies their numbers into any code that reads them. The
 * remaining fields are declared without a value and get it once in the static initializer at the
 * end, so their numbers are read from this class at run time, after it is initialized. Values are
 * spaced unevenly, so each name must be used as it stands and no id should be worked out from
 * another.
 */
package app.resources4;

/**
 * The class is final, so no subclass can add or hide ids. It declares no constructor, so Java
 * supplies a public no-argument one, but every member is static and an instance would hold
 * nothing.
 */
public final class ViewIds {
	/**
	 * The upper-case names sort ahead of the lower-case ones that follow, and the values rise with
	 * them here: ALT is 2131361792, BOTTOM_END 2131361793 and BOTTOM_START 2131361794.
	 */
	public static final int ALT = 2131361792;

	public static final int BOTTOM_END = 2131361793;

	public static final int BOTTOM_START = 2131361794;

	/**
	 * Values skip here. BOTTOM_START is 2131361794 and CTRL is 2131361800, so the five numbers in
	 * between belong to no field of this class. Adding a fixed offset to one id does not reliably
	 * land on another.
	 */
	public static final int CTRL = 2131361800;

	public static final int FUNCTION = 2131361801;

	/**
	 * Mixed-case names fall among the upper-case ones by character order, L before M. So
	 * LinearLayout1, at 2131361803, sits between FUNCTION at 2131361801 and META at 2131361804.
	 */
	public static final int LinearLayout1 = 2131361803;

	public static final int META = 2131361804;

	public static final int NO_DEBUG = 2131361805;

	public static final int SHIFT = 2131361807;

	public static final int SHOW_ALL = 2131361808;

	public static final int SHOW_PATH = 2131361809;

	public static final int SHOW_PROGRESS = 2131361810;

	public static final int SYM = 2131361811;

	public static final int TOP_END = 2131361812;

	/**
	 * TOP_START, at 2131361813, closes the upper-case run. The next field, accelerate, jumps to
	 * 2131361840, leaving 26 values with no field.
	 */
	public static final int TOP_START = 2131361813;

	public static final int accelerate = 2131361840;

	public static final int accessibility_action_clickable_span = 2131361842;

	/**
	 * The numbered actions follow text order, not numeric order: _0 is 2131361843, _1 is
	 * 2131361844, and _10 to _19 come next, before _2. So _0 plus 2 gives 2131361845, which is
	 * _10, not _2. A caller must pick these fields by name or build its own table from them.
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
	 * _2 is 2131361855, one past _19 at 2131361854, which bears out the text ordering. _20 to _29
	 * follow at 2131361856 to 2131361865.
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

	/**
	 * _9, at 2131361874, closes the 32 numbered fields. They cover _0 to _31 over the unbroken
	 * range 2131361843 to 2131361874.
	 */
	public static final int accessibility_custom_action_9 = 2131361874;

	/**
	 * action0 sorts before actionDown because digits come before capital letters in character
	 * order, and its value, 2131361877, is lower to match.
	 */
	public static final int action0 = 2131361877;

	public static final int actionDown = 2131361878;

	public static final int actionDownUp = 2131361879;

	public static final int actionUp = 2131361880;

	public static final int action_bar = 2131361883;

	public static final int action_bar_activity_content = 2131361884;

	public static final int action_bar_container = 2131361885;

	public static final int action_bar_root = 2131361886;

	public static final int action_bar_spinner = 2131361887;

	public static final int action_bar_subtitle = 2131361888;

	public static final int action_bar_title = 2131361889;

	public static final int action_container = 2131361891;

	public static final int action_context_bar = 2131361892;

	public static final int action_divider = 2131361895;

	/**
	 * This is the first field declared without a value; the static initializer sets it to
	 * 2131361897. It is not a constant variable, so Java does not accept it as a case label in a
	 * switch. Code that branches on such ids has to compare them with if and else instead.
	 */
	public static final int action_elnoZaFragment_to_dateFilterFragment;

	public static final int action_elnoZaFragment_to_filterSettingsFragment;

	public static final int action_elnoZaFragment_to_groupFilterFragment;

	public static final int action_filterSettingsFragment_to_groupFilterFragment;

	/**
	 * The four blank fields just above take 2131361897 to 2131361900. This field follows them as
	 * an inline constant at 2131361901, so the two forms mix within one run of values.
	 */
	public static final int action_global_categoryFilterFragment = 2131361901;

	public static final int action_image = 2131361904;

	public static final int action_menu_divider = 2131361907;

	public static final int action_menu_presenter = 2131361908;

	public static final int action_mode_bar = 2131361909;

	public static final int action_mode_bar_stub = 2131361910;

	public static final int action_mode_close_button = 2131361911;

	public static final int action_text = 2131361929;

	public static final int actions = 2131361931;

	public static final int activity_chooser_view_content = 2131361939;

	public static final int add = 2131361941;

	public static final int adjust_height = 2131361948;

	public static final int adjust_width = 2131361949;

	/**
	 * This field gets 2131361969 from the static initializer, and aemToolbar gets 2131361970. A
	 * read of either from another class first triggers initialization of ViewIds. A read of an
	 * inline constant such as alertTitle does not, because its number is already copied into the
	 * reader.
	 */
	public static final int aemNavHostFragment;

	public static final int aemToolbar;

	public static final int alertTitle = 2131361987;

	public static final int aligned = 2131361988;

	public static final int allStates = 2131361990;

	public static final int always = 2131361992;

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

	/**
	 * appBar gets 2131362043 during class initialization, one above the inline
	 * apndPushTitleTextView at 2131362042. The run of values stays unbroken even though the two
	 * fields get their values at different times.
	 */
	public static final int appBar;

	public static final int arc = 2131362046;

	public static final int asConfigured = 2131362054;

	public static final int async = 2131362062;

	public static final int auto = 2131362070;

	public static final int autoComplete = 2131362071;

	public static final int autoCompleteToEnd = 2131362072;

	public static final int autoCompleteToStart = 2131362073;

	/**
	 * The three awv fields receive 2131362085, 2131362086 and 2131362087 from the static
	 * initializer. autoCompleteToStart just above is 2131362073, so eleven values between them
	 * have no field.
	 */
	public static final int awvProgressBar;

	public static final int awvToolbar;

	public static final int awvWebView;

	public static final int barrier = 2131362095;

	public static final int baseline = 2131362096;

	public static final int beginning = 2131362101;

	public static final int bestChoice = 2131362102;

	/**
	 * This field is assigned 2131362103 in the static initializer, one above bestChoice at
	 * 2131362102 and nine below blocking at 2131362112.
	 */
	public static final int bettermovementmethod_highlight_background_span;

	public static final int blocking = 2131362112;

	public static final int bottom = 2131362117;

	public static final int bounce = 2131362119;

	public static final int browser_actions_header_text = 2131362123;

	public static final int browser_actions_menu_item_icon = 2131362124;

	public static final int browser_actions_menu_item_text = 2131362125;

	public static final int browser_actions_menu_items = 2131362126;

	public static final int browser_actions_menu_view = 2131362127;

	public static final int buttonOk = 2131362133;

	public static final int buttonPanel = 2131362134;

	public static final int callMeasure = 2131362143;

	public static final int cancel_action = 2131362145;

	public static final int cancel_button = 2131362147;

	public static final int carryVelocity = 2131362175;

	/**
	 * This field is set to 2131362179 at initialization; carryVelocity above is 2131362175 and
	 * center below is 2131362188.
	 */
	public static final int categoryFilterFragment;

	public static final int center = 2131362188;

	public static final int centerCrop = 2131362189;

	public static final int centerInside = 2131362190;

	public static final int center_vertical = 2131362192;

	public static final int chain = 2131362193;

	public static final int chain2 = 2131362194;

	public static final int checkbox = 2131362197;

	public static final int checked = 2131362198;

	public static final int chip = 2131362200;

	/**
	 * chip1 to chip3 take 2131362201 to 2131362203, and chip_group follows at 2131362204. The
	 * underscore sorts after digits, so the numbered names come first.
	 */
	public static final int chip1 = 2131362201;

	public static final int chip2 = 2131362202;

	public static final int chip3 = 2131362203;

	public static final int chip_group = 2131362204;

	public static final int chronometer = 2131362206;

	/**
	 * ciTextView gets 2131362208 in the static initializer. It sits between the inline chronometer
	 * at 2131362206 and circle_center at 2131362209, and 2131362207 has no field.
	 */
	public static final int ciTextView;

	public static final int circle_center = 2131362209;

	public static final int clear_text = 2131362215;

	public static final int clockwise = 2131362221;

	public static final int closest = 2131362222;

	public static final int collapseActionView = 2131362224;

	public static final int collapsingToolbar;

	public static final int common_auth_webview = 2131362229;

	public static final int common_auth_webview_progressbar = 2131362230;

	public static final int compress = 2131362235;

	public static final int confirm_button = 2131362236;

	public static final int constraint = 2131362237;

	public static final int container = 2131362239;

	public static final int content = 2131362240;

	public static final int contentPanel = 2131362241;

	public static final int contiguous = 2131362242;

	public static final int continuousVelocity = 2131362243;

	public static final int controls_container = 2131362244;

	public static final int coordinator = 2131362245;

	public static final int cos = 2131362246;

	public static final int counterclockwise = 2131362247;

	public static final int currentState = 2131362256;

	public static final int custom = 2131362257;

	public static final int customPanel = 2131362258;

	public static final int custom_action_left_button = 2131362259;

	public static final int custom_action_right_button = 2131362260;

	public static final int cut = 2131362261;

	public static final int cvesErrorMessageTextView = 2131362262;

	public static final int cvesRefreshButton = 2131362263;

	public static final int cvesTextView = 2131362264;

	public static final int dark = 2131362265;

	public static final int dateFilterFragment;

	public static final int date_picker_actions = 2131362270;

	/**
	 * The dbl fields are consecutive inline constants, 2131362278 to 2131362282, in the character
	 * order of their names.
	 */
	public static final int dblAllowButton = 2131362278;

	public static final int dblCancelButton = 2131362279;

	public static final int dblDescriptionTextView = 2131362280;

	public static final int dblLocationImageView = 2131362281;

	public static final int dblTitleTextView = 2131362282;

	public static final int decelerate = 2131362285;

	public static final int decelerateAndComplete = 2131362286;

	public static final int decor_content_parent = 2131362288;

	public static final int default_activity_button = 2131362290;

	public static final int deltaRelative = 2131362296;

	/**
	 * The three des fields are assigned 2131362318, 2131362319 and 2131362322 in the static
	 * initializer. 2131362320 and 2131362321, between desRadioGroup and desSaveButton, have no
	 * field here.
	 */
	public static final int desCloseButton;

	public static final int desRadioGroup;

	public static final int desSaveButton;

	/**
	 * design_bottom_sheet, at 2131362324, comes after desSaveButton at 2131362322. The lower-case
	 * i after des sorts after the capital letters used in the des names.
	 */
	public static final int design_bottom_sheet = 2131362324;

	public static final int design_menu_item_action_area = 2131362325;

	public static final int design_menu_item_action_area_stub = 2131362326;

	public static final int design_menu_item_text = 2131362327;

	public static final int design_navigation_view = 2131362328;

	public static final int dialog_button = 2131362335;

	public static final int disableHome = 2131362341;

	public static final int disjoint = 2131362345;

	/**
	 * dmMessageView, dmNegativeButton, dmPositiveButton and dmTitleView get 2131362351 to
	 * 2131362354, in that order, from the static initializer.
	 */
	public static final int dmMessageView;

	public static final int dmNegativeButton;

	public static final int dmPositiveButton;

	public static final int dmTitleView;

	public static final int dragAnticlockwise = 2131362359;

	public static final int dragClockwise = 2131362360;

	public static final int dragDown = 2131362361;

	public static final int dragEnd = 2131362362;

	public static final int dragLeft = 2131362363;

	public static final int dragRight = 2131362364;

	public static final int dragStart = 2131362365;

	public static final int dragUp = 2131362366;

	public static final int drop_shadow_bottom = 2131362367;

	public static final int drop_shadow_top = 2131362368;

	public static final int dropdown_editable = 2131362369;

	public static final int dropdown_menu = 2131362370;

	public static final int dropdown_noneditable = 2131362371;

	public static final int dual_screen_content = 2131362401;

	public static final int dual_screen_empty_view = 2131362402;

	public static final int dual_screen_layout = 2131362403;

	public static final int easeIn = 2131362416;

	public static final int easeInOut = 2131362417;

	public static final int easeOut = 2131362418;

	public static final int east = 2131362419;

	public static final int eddDescViewContainer;

	public static final int eddProgrammLabel;

	public static final int eddProgrammView;

	/**
	 * eddRoot is an inline constant, 2131362436. Its neighbours eddProgrammView, at 2131362435,
	 * and eddTagsLayout, at 2131362437, are set in the static initializer. So a switch case for
	 * eddRoot compiles, but one for eddTagsLayout would not.
	 */
	public static final int eddRoot = 2131362436;

	public static final int eddTagsLayout;

	public static final int edfContactLabel;

	public static final int edfDeadlineView;

	public static final int edfNavigationButton;

	public static final int edfPlaceLabel;

	public static final int edfPlaceView;

	/**
	 * edfRoot, at 2131362443, is the only inline field among the edf names. The five above it are
	 * set to 2131362438 to 2131362442 at initialization.
	 */
	public static final int edfRoot = 2131362443;

	public static final int ediCategoryView;

	/**
	 * ediDotsIndicator gets 2131362445 and ediSliderLeft 2131362447, so 2131362446 has no field.
	 * After ediSliderRight at 2131362448, the next field, ediViewPager, jumps to 2131362453.
	 */
	public static final int ediDotsIndicator;

	public static final int ediSliderLeft;

	public static final int ediSliderRight;

	public static final int ediViewPager;

	/**
	 * The sixteen edinfo fields are all set in the static initializer to the unbroken run
	 * 2131362454 to 2131362469, in declared order. editPassword then follows inline at 2131362470.
	 */
	public static final int edinfoAdditionalText;

	public static final int edinfoAdditionalTitle;

	public static final int edinfoCheckInButton;

	public static final int edinfoChildrenPrice;

	public static final int edinfoChildrenView;

	public static final int edinfoChildrenViewLabel;

	public static final int edinfoDateView;

	public static final int edinfoGroupView;

	public static final int edinfoLocationView;

	public static final int edinfoMembersPrice;

	public static final int edinfoMembersView;

	public static final int edinfoMembersViewLabel;

	public static final int edinfoNonMembersPrice;

	public static final int edinfoNonMembersView;

	public static final int edinfoNonMembersViewLabel;

	public static final int edinfoTimeView;

	public static final int editPassword = 2131362470;

	public static final int editUserName = 2131362471;

	public static final int edit_query = 2131362472;

	public static final int edittext_dropdown_editable = 2131362473;

	public static final int edittext_dropdown_noneditable = 2131362474;

	/**
	 * ednCountView to ednPreviousButtonContainer take 2131362475 to 2131362479.
	 * edtSecondaryTitleView and edtTitleView take 2131362480 and 2131362481, and the inline
	 * elastic follows at 2131362482.
	 */
	public static final int ednCountView;

	public static final int ednNextButton;

	public static final int ednNextButtonContainer;

	public static final int ednPreviousButton;

	public static final int ednPreviousButtonContainer;

	public static final int edtSecondaryTitleView;

	public static final int edtTitleView;

	public static final int elastic = 2131362482;

	public static final int end = 2131362485;

	public static final int endToStart = 2131362487;

	public static final int end_padder = 2131362488;

	public static final int errorTextView = 2131362492;

	/**
	 * These four fields are assigned 2131362502 to 2131362505 in declaration order. The inline
	 * events_nav_graph continues the run at 2131362506.
	 */
	public static final int eventDetailsContainerFragment;

	public static final int elnoZaFragment;

	public static final int elnoZaToGroupFilters;

	public static final int eventsSearchFragment;

	public static final int events_nav_graph = 2131362506;

	/**
	 * The exo names form one unbroken run of 49 inline constants, from exo_ad_overlay at
	 * 2131362509 to exo_vr at 2131362557.
	 */
	public static final int exo_ad_overlay = 2131362509;

	public static final int exo_artwork = 2131362510;

	public static final int exo_audio_track = 2131362511;

	public static final int exo_basic_controls = 2131362512;

	public static final int exo_bottom_bar = 2131362513;

	public static final int exo_buffering = 2131362514;

	public static final int exo_center_controls = 2131362515;

	public static final int exo_check = 2131362516;

	public static final int exo_content_frame = 2131362517;

	public static final int exo_controller = 2131362518;

	public static final int exo_controller_placeholder = 2131362519;

	public static final int exo_controls_background = 2131362520;

	public static final int exo_duration = 2131362521;

	public static final int exo_error_message = 2131362522;

	public static final int exo_extra_controls = 2131362523;

	public static final int exo_extra_controls_scroll_view = 2131362524;

	public static final int exo_ffwd = 2131362525;

	public static final int exo_ffwd_with_amount = 2131362526;

	public static final int exo_fullscreen = 2131362527;

	public static final int exo_icon = 2131362528;

	public static final int exo_main_text = 2131362529;

	public static final int exo_minimal_controls = 2131362530;

	public static final int exo_minimal_fullscreen = 2131362531;

	public static final int exo_next = 2131362532;

	public static final int exo_overflow_hide = 2131362533;

	public static final int exo_overflow_show = 2131362534;

	public static final int exo_overlay = 2131362535;

	public static final int exo_pause = 2131362536;

	public static final int exo_play = 2131362537;

	public static final int exo_play_pause = 2131362538;

	public static final int exo_playback_speed = 2131362539;

	public static final int exo_position = 2131362540;

	public static final int exo_prev = 2131362541;

	public static final int exo_progress = 2131362542;

	public static final int exo_progress_placeholder = 2131362543;

	public static final int exo_repeat_toggle = 2131362544;

	public static final int exo_rew = 2131362545;

	public static final int exo_rew_with_amount = 2131362546;

	public static final int exo_settings = 2131362547;

	public static final int exo_settings_listview = 2131362548;

	public static final int exo_shuffle = 2131362549;

	public static final int exo_shutter = 2131362550;

	public static final int exo_sub_text = 2131362551;

	public static final int exo_subtitle = 2131362552;

	public static final int exo_subtitles = 2131362553;

	public static final int exo_text = 2131362554;

	public static final int exo_time = 2131362555;

	public static final int exo_track_selection_view = 2131362556;

	public static final int exo_vr = 2131362557;

	/**
	 * expand_activities_button, at 2131362558, comes right after exo_vr, because p sorts after o.
	 */
	public static final int expand_activities_button = 2131362558;

	public static final int expanded_menu = 2131362559;

	public static final int extra_views_container = 2131362560;

	public static final int fade = 2131362572;

	/**
	 * fdfEndDateTextView to fdfTopDivider get 2131362619 to 2131362623, and the two fdp fields get
	 * 2131362624 and 2131362625. fade above is 2131362572, so 46 values in between have no field.
	 */
	public static final int fdfEndDateTextView;

	public static final int fdfFullSwitch;

	public static final int fdfRadioGroup;

	public static final int fdfStartDateTextView;

	public static final int fdfTopDivider;

	public static final int fdpNavigation;

	public static final int fdpViewPager;

	public static final int fedRecyclerView;

	/**
	 * fedSwipeRefreshLayout is inline at 2131362627. It sits between fedRecyclerView at 2131362626
	 * and femDateClearButton at 2131362628, both of which are assigned at initialization.
	 */
	public static final int fedSwipeRefreshLayout = 2131362627;

	public static final int femDateClearButton;

	public static final int femDateFilter;

	public static final int femFilterGroupsView;

	/**
	 * Two fem fields are inline: femFilterLayout at 2131362631 and femRoot at 2131362635. The
	 * other nine fem fields fill the rest of 2131362628 to 2131362638 from the static initializer.
	 */
	public static final int femFilterLayout = 2131362631;

	public static final int femGroupClearButton;

	public static final int femGroupFilter;

	public static final int femRecyclerView;

	public static final int femRoot = 2131362635;

	public static final int femSwipeRefreshLayout;

	public static final int femTypeClearButton;

	public static final int femTypeFilter;

	/**
	 * All nineteen ffs fields are set in the static initializer, to 2131362660 through 2131362678.
	 * femTypeFilter before them is 2131362638, so 21 values are skipped.
	 */
	public static final int ffsActiveFilterGroup;

	public static final int ffsClearFilterButton;

	public static final int ffsDivider1;

	public static final int ffsDivider2;

	public static final int ffsDivider3;

	public static final int ffsFilterIcon;

	public static final int ffsFilterLabel;

	public static final int ffsFilterLayout;

	public static final int ffsFilterTypeTextView;

	public static final int ffsGroupArrowIcon;

	public static final int ffsGroupIcon;

	public static final int ffsGroupLabel;

	public static final int ffsGroupLayout;

	public static final int ffsGroupTypeTextView;

	public static final int ffsSortArrowIcon;

	public static final int ffsSortIcon;

	public static final int ffsSortLabel;

	public static final int ffsSortLayout;

	public static final int ffsSortTypeTextView;

	public static final int fgfRecyclerView;

	/**
	 * fgfSwipeRefreshLayout is inline at 2131362680, one above fgfRecyclerView, which gets
	 * 2131362679 at initialization.
	 */
	public static final int fgfSwipeRefreshLayout = 2131362680;

	public static final int fill = 2131362681;

	public static final int filled = 2131362688;

	/**
	 * filterSettingsFragment is assigned 2131362689, between the inline filled at 2131362688 and
	 * fit at 2131362697.
	 */
	public static final int filterSettingsFragment;

	public static final int fit = 2131362697;

	public static final int fitCenter = 2131362698;

	public static final int fitEnd = 2131362699;

	public static final int fitStart = 2131362700;

	public static final int fitXY = 2131362702;

	public static final int fixed = 2131362703;

	public static final int fixed_height = 2131362704;

	public static final int fixed_width = 2131362705;

	public static final int flip = 2131362710;

	public static final int floating = 2131362711;

	public static final int forever = 2131362717;

	public static final int fragment_container_view_tag = 2131362796;

	public static final int frost = 2131362802;

	public static final int fullscreen_button = 2131362841;

	public static final int fullscreen_header = 2131362843;

	public static final int ghost_view = 2131362845;

	public static final int ghost_view_holder = 2131362846;

	public static final int glide_custom_view_target_tag = 2131362847;

	public static final int gone = 2131362850;

	/**
	 * groupFilterFragment is assigned 2131362853, one below group_divider at 2131362854, because
	 * the capital F sorts before the underscore.
	 */
	public static final int groupFilterFragment;

	public static final int group_divider = 2131362854;

	public static final int guideline = 2131362857;

	public static final int header_title = 2131362860;

	public static final int home = 2131362866;

	public static final int homeAsUp = 2131362867;

	public static final int honorRequest = 2131362868;

	public static final int horizontal_guideline = 2131362869;

	public static final int horizontal_only = 2131362870;

	public static final int hybrid = 2131362873;

	public static final int icon = 2131362903;

	public static final int icon_group = 2131362905;

	public static final int icon_only = 2131362907;

	public static final int ifRoom = 2131362943;

	public static final int ignore = 2131362947;

	public static final int ignoreRequest = 2131362948;

	public static final int image = 2131362949;

	public static final int imageViewShowCase = 2131362959;

	public static final int imageViewShowCaseClose = 2131362960;

	public static final int immediateStop = 2131362968;

	public static final int included = 2131362972;

	public static final int info = 2131362973;

	public static final int invisible = 2131362980;

	public static final int inward = 2131362981;

	public static final int issuerText = 2131363047;

	public static final int italic = 2131363048;

	public static final int item_touch_helper_previous_elevation = 2131363049;

	public static final int jumpToEnd = 2131363075;

	public static final int jumpToStart = 2131363076;

	public static final int labeled = 2131363077;

	public static final int layout = 2131363078;

	public static final int layoutTexts = 2131363079;

	public static final int left = 2131363082;

	public static final int leftToRight = 2131363083;

	/**
	 * The lidfp, lie and liegv fields take ten consecutive values at initialization. lieTitleView
	 * comes before liegvArrow because capital T sorts before lower-case g. light then follows
	 * inline at 2131363140.
	 */
	public static final int lidfpAllRadioButton;

	public static final int lidfpFutureRadioButton;

	public static final int lidfpPeriodRadioButton;

	public static final int lieAuthorView;

	public static final int lieCategoryView;

	public static final int lieDateView;

	public static final int lieDescView;

	public static final int lieImageView;

	public static final int lieTitleView;

	public static final int liegvArrow;

	public static final int light = 2131363140;

	public static final int line1 = 2131363147;

	public static final int line3 = 2131363148;

	public static final int linear = 2131363152;

	public static final int listMode = 2131363168;

	public static final int list_item = 2131363169;

	public static final int live_video_indicator = 2131363171;

	/**
	 * maApply is assigned 2131363217, while the inline masked that follows is 2131363241, so 23
	 * values between them have no field.
	 */
	public static final int maApply;

	public static final int masked = 2131363241;

	public static final int match_constraint = 2131363242;

	public static final int match_parent = 2131363243;

	/**
	 * The material_ fields form an unbroken run of 19 inline values, from 2131363244 to
	 * 2131363262.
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

	public static final int media_controller_compat_view_tag = 2131363265;

	public static final int menu1 = 2131363266;

	public static final int menu2 = 2131363267;

	public static final int menu3 = 2131363268;

	public static final int menu_button = 2131363269;

	public static final int menu_root = 2131363272;

	public static final int message = 2131363273;

	public static final int mfIvCenterImageView = 2131363285;

	/**
	 * mfSave gets 2131363291 at initialization. mfIvCenterImageView above is the inline
	 * 2131363285, and middle below is 2131363305.
	 */
	public static final int mfSave;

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

	/**
	 * msShare gets 2131363333 at initialization. motion_base above is 2131363323, and mswGmsMap
	 * below is 2131363335.
	 */
	public static final int msShare;

	public static final int mswGmsMap = 2131363335;

	/**
	 * The mtrl_ fields form an unbroken run of 23 inline values, from 2131363336 to 2131363358.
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

	public static final int nav_controller_view_tag = 2131363362;

	public static final int nav_host_fragment_container = 2131363366;

	/**
	 * The six navigation_bar_item fields take consecutive values, 2131363377 to 2131363382.
	 */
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

	public static final int noState = 2131363397;

	public static final int none = 2131363399;

	public static final int normal = 2131363400;

	public static final int north = 2131363401;

	public static final int notification_background = 2131363403;

	public static final int notification_main_column = 2131363404;

	public static final int notification_main_column_container = 2131363405;

	public static final int off = 2131363412;

	public static final int on = 2131363420;

	/**
	 * Of the four open fields, only openEventsSearchFromMain is inline. The other three take the
	 * values around its 2131363428 during initialization, so the order of values holds across both
	 * forms.
	 */
	public static final int openEventDetailsFromMain;

	public static final int openEventDetailsFromSearch;

	public static final int openEventsSearchFromMain = 2131363428;

	public static final int openFilterSettingsFromMain;

	public static final int outline = 2131363450;

	public static final int outward = 2131363451;

	public static final int overshoot = 2131363453;

	public static final int packed = 2131363454;

	public static final int panel = 2131363459;

	public static final int parallax = 2131363460;

	public static final int parent = 2131363461;

	public static final int parentPanel = 2131363462;

	public static final int parentRelative = 2131363463;

	public static final int parent_matrix = 2131363464;

	public static final int password_toggle = 2131363482;

	public static final int path = 2131363483;

	public static final int pathRelative = 2131363484;

	public static final int percent = 2131363495;

	public static final int pin = 2131363505;

	public static final int pinEditText = 2131363506;

	public static final int play_pause_button = 2131363546;

	public static final int position = 2131363572;

	public static final int postLayout = 2131363576;

	public static final int progress = 2131363596;

	public static final int progressBar = 2131363598;

	public static final int progress_circular = 2131363600;

	public static final int progress_horizontal = 2131363601;

	public static final int radio = 2131363614;

	public static final int radioButton = 2131363615;

	public static final int rectangles = 2131363625;

	public static final int recycler_view = 2131363627;

	public static final int reverseSawtooth = 2131363653;

	public static final int right = 2131363654;

	public static final int rightToLeft = 2131363655;

	public static final int right_icon = 2131363656;

	public static final int right_side = 2131363657;

	public static final int root = 2131363672;

	public static final int root_container = 2131363674;

	public static final int rounded = 2131363675;

	public static final int row_index_key = 2131363682;

	public static final int rpslTitleTextView = 2131363691;

	public static final int rtcalTitleTextView = 2131363714;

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

	public static final int search_mag_icon = 2131363750;

	public static final int search_plate = 2131363751;

	public static final int search_src_text = 2131363752;

	public static final int search_voice_btn = 2131363753;

	public static final int select_dialog_listview = 2131363769;

	public static final int selected = 2131363770;

	public static final int selection_type = 2131363771;

	/**
	 * sharedValueSet and sharedValueUnset are adjacent, at 2131363786 and 2131363787.
	 */
	public static final int sharedValueSet = 2131363786;

	public static final int sharedValueUnset = 2131363787;

	public static final int shortcut = 2131363791;

	public static final int showCaseMessageViewLayout = 2131363792;

	public static final int showCustom = 2131363793;

	public static final int showHome = 2131363794;

	public static final int showTitle = 2131363795;

	public static final int sin = 2131363800;

	public static final int skipped = 2131363802;

	public static final int slide = 2131363803;

	public static final int sliding_pane_detail_container = 2131363804;

	public static final int sliding_pane_layout = 2131363805;

	public static final int snackbar_action = 2131363806;

	public static final int snackbar_text = 2131363807;

	public static final int south = 2131363810;

	public static final int spacer = 2131363815;

	public static final int special_effects_controller_view_tag = 2131363816;

	public static final int spherical_gl_surface_view = 2131363819;

	public static final int spline = 2131363820;

	public static final int split_action_bar = 2131363821;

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

	public static final int staticLayout = 2131363840;

	public static final int staticPostLayout = 2131363841;

	public static final int status_bar_latest_event_content = 2131363843;

	public static final int stop = 2131363844;

	public static final int stretch = 2131363845;

	public static final int subjectText = 2131363850;

	public static final int submenuarrow = 2131363851;

	public static final int submit_area = 2131363852;

	public static final int surface_view = 2131363854;

	public static final int tabMode = 2131363871;

	/**
	 * The thirteen tag_ fields run unbroken from 2131363875 to 2131363887.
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

	/**
	 * tesRightButton, tesSearchView and tesSearchViewLabel get 2131363890 to 2131363892 at
	 * initialization. terrain just above is 2131363889, and the inline test_ names continue at
	 * 2131363893.
	 */
	public static final int tesRightButton;

	public static final int tesSearchView;

	public static final int tesSearchViewLabel;

	public static final int test_checkbox_android_button_tint = 2131363893;

	public static final int test_checkbox_app_button_tint = 2131363894;

	public static final int test_radiobutton_android_button_tint = 2131363895;

	public static final int test_radiobutton_app_button_tint = 2131363896;

	public static final int text = 2131363897;

	public static final int text2 = 2131363898;

	public static final int textSpacerNoButtons = 2131363903;

	public static final int textSpacerNoTitle = 2131363904;

	public static final int textViewShowCaseText = 2131363922;

	public static final int textViewShowCaseTitle = 2131363923;

	public static final int text_input_end_icon = 2131363929;

	public static final int text_input_error_icon = 2131363930;

	public static final int text_input_start_icon = 2131363931;

	public static final int textinput_counter = 2131363937;

	public static final int textinput_error = 2131363938;

	public static final int textinput_helper_text = 2131363939;

	public static final int textinput_placeholder = 2131363940;

	public static final int textinput_prefix_text = 2131363941;

	public static final int textinput_suffix_text = 2131363942;

	public static final int texture_view = 2131363943;

	public static final int time = 2131363949;

	public static final int title = 2131363954;

	public static final int titleDividerNoCustom = 2131363955;

	public static final int title_template = 2131363957;

	/**
	 * toolbarCollapseContainer is assigned 2131363964, one below the inline top at 2131363965.
	 */
	public static final int toolbarCollapseContainer;

	public static final int top = 2131363965;

	public static final int topPanel = 2131363967;

	public static final int touch_outside = 2131363971;

	public static final int transition_current_scene = 2131363976;

	public static final int transition_layout_save = 2131363977;

	public static final int transition_position = 2131363978;

	public static final int transition_scene_layoutid_cache = 2131363979;

	public static final int transition_transform = 2131363980;

	public static final int triangle = 2131363989;

	/**
	 * The nine txt fields are inline and run unbroken from 2131364005 to 2131364013.
	 */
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

	public static final int vclButton;

	public static final int vclLabel;

	public static final int vclRoot = 2131364022;

	public static final int vclSettingsButton;

	public static final int vertical_guideline = 2131364035;

	public static final int vertical_only = 2131364037;

	public static final int video_decoder_gl_surface_view = 2131364041;

	public static final int video_title = 2131364042;

	public static final int view_offset_helper = 2131364045;

	public static final int view_tag = 2131364047;

	public static final int view_transition = 2131364048;

	/**
	 * view_tree_lifecycle_owner to view_tree_view_model_store_owner take four consecutive values,
	 * 2131364049 to 2131364052.
	 */
	public static final int view_tree_lifecycle_owner = 2131364049;

	public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364050;

	public static final int view_tree_saved_state_registry_owner = 2131364051;

	public static final int view_tree_view_model_store_owner = 2131364052;

	public static final int visible = 2131364053;

	public static final int visible_removing_fragment_view_tag = 2131364054;

	public static final int viwContentTextView = 2131364055;

	public static final int viwNextButton = 2131364056;

	public static final int viwTitleTextView = 2131364057;

	public static final int vtmCustomMyLocationButton = 2131364083;

	public static final int webview = 2131364086;

	public static final int west = 2131364087;

	public static final int when_playing = 2131364088;

	public static final int wide = 2131364089;

	public static final int window = 2131364090;

	public static final int withText = 2131364091;

	public static final int withinBounds = 2131364092;

	public static final int wrap = 2131364105;

	public static final int wrap_content = 2131364106;

	public static final int wrap_content_constrained = 2131364107;

	public static final int x_left = 2131364110;

	public static final int x_right = 2131364111;

	public static final int youtube_button = 2131364113;

	public static final int youtube_player_seekbar = 2131364114;

	/**
	 * The four prompt fields that start here run from 2131364115 to 2131364118. zero_corner_chip
	 * and zoom then close the declarations at 2131364119 and 2131364120.
	 */
	public static final int yubikit_prompt_cancel_btn = 2131364115;

	public static final int yubikit_prompt_enable_nfc_btn = 2131364116;

	public static final int yubikit_prompt_help_text_view = 2131364117;

	public static final int yubikit_prompt_title = 2131364118;

	public static final int zero_corner_chip = 2131364119;

	public static final int zoom = 2131364120;

	// Assigned here rather than inline so these ids are not compile-time constants
	static {
		// This block runs once, when ViewIds is initialized, after the inline constants already
		// hold their values. Every field declared without a value must be assigned here exactly
		// once: the compiler rejects a field left unset or assigned twice. The assignments follow
		// the order of the declarations above.
		action_elnoZaFragment_to_dateFilterFragment = 2131361897;
		action_elnoZaFragment_to_filterSettingsFragment = 2131361898;
		action_elnoZaFragment_to_groupFilterFragment = 2131361899;
		action_filterSettingsFragment_to_groupFilterFragment = 2131361900;
		// aemNavHostFragment and aemToolbar get adjacent values, 2131361969 and 2131361970.
		aemNavHostFragment = 2131361969;
		aemToolbar = 2131361970;
		appBar = 2131362043;
		awvProgressBar = 2131362085;
		awvToolbar = 2131362086;
		awvWebView = 2131362087;
		// This field is set here like the other blank fields, so code can read it at run time but
		// cannot use it as a switch case label.
		bettermovementmethod_highlight_background_span = 2131362103;
		categoryFilterFragment = 2131362179;
		ciTextView = 2131362208;
		collapsingToolbar = 2131362226;
		dateFilterFragment = 2131362268;
		desCloseButton = 2131362318;
		desRadioGroup = 2131362319;
		desSaveButton = 2131362322;
		dmMessageView = 2131362351;
		dmNegativeButton = 2131362352;
		dmPositiveButton = 2131362353;
		dmTitleView = 2131362354;
		// From here to edtTitleView the values rise, from 2131362433 to 2131362481. The numbers
		// skipped are held by inline fields such as eddRoot and edfRoot, or, like 2131362446, by
		// no field.
		eddDescViewContainer = 2131362433;
		eddProgrammLabel = 2131362434;
		eddProgrammView = 2131362435;
		eddTagsLayout = 2131362437;
		edfContactLabel = 2131362438;
		edfDeadlineView = 2131362439;
		edfNavigationButton = 2131362440;
		edfPlaceLabel = 2131362441;
		edfPlaceView = 2131362442;
		ediCategoryView = 2131362444;
		ediDotsIndicator = 2131362445;
		ediSliderLeft = 2131362447;
		ediSliderRight = 2131362448;
		ediViewPager = 2131362453;
		edinfoAdditionalText = 2131362454;
		edinfoAdditionalTitle = 2131362455;
		edinfoCheckInButton = 2131362456;
		edinfoChildrenPrice = 2131362457;
		edinfoChildrenView = 2131362458;
		edinfoChildrenViewLabel = 2131362459;
		edinfoDateView = 2131362460;
		edinfoGroupView = 2131362461;
		edinfoLocationView = 2131362462;
		edinfoMembersPrice = 2131362463;
		edinfoMembersView = 2131362464;
		edinfoMembersViewLabel = 2131362465;
		edinfoNonMembersPrice = 2131362466;
		edinfoNonMembersView = 2131362467;
		edinfoNonMembersViewLabel = 2131362468;
		edinfoTimeView = 2131362469;
		ednCountView = 2131362475;
		ednNextButton = 2131362476;
		ednNextButtonContainer = 2131362477;
		ednPreviousButton = 2131362478;
		ednPreviousButtonContainer = 2131362479;
		edtSecondaryTitleView = 2131362480;
		edtTitleView = 2131362481;
		eventDetailsContainerFragment = 2131362502;
		elnoZaFragment = 2131362503;
		elnoZaToGroupFilters = 2131362504;
		eventsSearchFragment = 2131362505;
		fdfEndDateTextView = 2131362619;
		fdfFullSwitch = 2131362620;
		fdfRadioGroup = 2131362621;
		fdfStartDateTextView = 2131362622;
		fdfTopDivider = 2131362623;
		fdpNavigation = 2131362624;
		fdpViewPager = 2131362625;
		fedRecyclerView = 2131362626;
		femDateClearButton = 2131362628;
		femDateFilter = 2131362629;
		femFilterGroupsView = 2131362630;
		femGroupClearButton = 2131362632;
		femGroupFilter = 2131362633;
		femRecyclerView = 2131362634;
		femSwipeRefreshLayout = 2131362636;
		femTypeClearButton = 2131362637;
		femTypeFilter = 2131362638;
		// These nineteen assignments use consecutive values, 2131362660 to 2131362678, with no
		// spare number inside the run.
		ffsActiveFilterGroup = 2131362660;
		ffsClearFilterButton = 2131362661;
		ffsDivider1 = 2131362662;
		ffsDivider2 = 2131362663;
		ffsDivider3 = 2131362664;
		ffsFilterIcon = 2131362665;
		ffsFilterLabel = 2131362666;
		ffsFilterLayout = 2131362667;
		ffsFilterTypeTextView = 2131362668;
		ffsGroupArrowIcon = 2131362669;
		ffsGroupIcon = 2131362670;
		ffsGroupLabel = 2131362671;
		ffsGroupLayout = 2131362672;
		ffsGroupTypeTextView = 2131362673;
		ffsSortArrowIcon = 2131362674;
		ffsSortIcon = 2131362675;
		ffsSortLabel = 2131362676;
		ffsSortLayout = 2131362677;
		ffsSortTypeTextView = 2131362678;
		fgfRecyclerView = 2131362679;
		filterSettingsFragment = 2131362689;
		groupFilterFragment = 2131362853;
		lidfpAllRadioButton = 2131363123;
		lidfpFutureRadioButton = 2131363124;
		lidfpPeriodRadioButton = 2131363125;
		lieAuthorView = 2131363126;
		lieCategoryView = 2131363127;
		lieDateView = 2131363128;
		lieDescView = 2131363129;
		lieImageView = 2131363130;
		lieTitleView = 2131363131;
		liegvArrow = 2131363132;
		// maApply, mfSave and msShare lie far apart, at 2131363217, 2131363291 and 2131363333.
		// Each sits among inline fields in name order.
		maApply = 2131363217;
		mfSave = 2131363291;
		msShare = 2131363333;
		// openEventDetailsFromMain and openEventDetailsFromSearch take 2131363426 and 2131363427.
		// 2131363428 is held by the inline openEventsSearchFromMain, so openFilterSettingsFromMain
		// takes 2131363429.
		openEventDetailsFromMain = 2131363426;
		openEventDetailsFromSearch = 2131363427;
		openFilterSettingsFromMain = 2131363429;
		tesRightButton = 2131363890;
		tesSearchView = 2131363891;
		tesSearchViewLabel = 2131363892;
		toolbarCollapseContainer = 2131363964;
		// The vcl fields get 2131364020, 2131364021 and 2131364023, and 2131364022 is held by the
		// inline vclRoot.
		vclButton = 2131364020;
		vclLabel = 2131364021;
		// This is the last assignment. Once it runs, initialization is complete and every field of
		// ViewIds holds its value.
		vclSettingsButton = 2131364023;
	}
}
