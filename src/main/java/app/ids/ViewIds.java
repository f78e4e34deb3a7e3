/*
 * Gathers a flat table of named int constants, with no methods and no mutable state, so the class
 * does nothing at run time beyond exposing these values. Each field is public static final with a
 * literal initializer, which makes it a compile-time constant that the Java compiler copies into
 * every class that refers to it; a changed value therefore reaches another class only when that
 * class is compiled again. Names are listed in character-code order: capitals first, then names
 * led by an underscore, then lowercase names. The values rise strictly in that same order, from
 * 2131361792 to 2131364119, so no two names share a value, and because many neighbors are not one
 * apart, a value cannot be worked out by counting positions in the list.
 */
package app.ids;

/**
 * Marked final, so no subclass can be declared. No constructor is written, so Java still supplies
 * a public no-argument one, but every member is static, so an instance carries no data and the
 * values are read through the class name, as in ViewIds.ALT.
 */
public final class ViewIds {
    /**
     * Smallest value in the table; the largest, on zero_corner_chip, is 2131364119, giving a span
     * of 2327. That top value lies 16119528 below Integer.MAX_VALUE, 2147483647, so each literal
     * fits an int as written, and adding any offset under 16119528 to any constant here stays
     * inside the int range.
     */
    public static final int ALT = 2131361792;
    /**
     * BOTTOM_END and BOTTOM_START take 2131361793 and 2131361794, the next two values after ALT,
     * but the run stops there: CTRL jumps to 2131361800, and the five values 2131361795 through
     * 2131361799 belong to no name in this class.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361800;
    public static final int FUNCTION = 2131361801;
    /**
     * Starts with a capital and mixes cases, yet sits between FUNCTION and META because the order
     * goes by character code, and 'L' (76) falls between 'F' (70) and 'M' (77); its value
     * 2131361803 likewise falls between theirs, 2131361801 and 2131361804, with 2131361802 left
     * unused.
     */
    public static final int LinearLayout1 = 2131361803;
    public static final int META = 2131361804;
    public static final int NO_DEBUG = 2131361805;
    /**
     * Being constant expressions, SHIFT and every other field here may serve as a case label in a
     * switch on an int. Because the values strictly rise through the table, any two of them
     * differ, so a switch whose labels all come from this class never hits the duplicate-label
     * compile error, and a map keyed by these values never has two names on one key.
     */
    public static final int SHIFT = 2131361807;
    public static final int SHOW_ALL = 2131361808;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361808 through 2131361810. SHOW_PATH comes
     * before SHOW_PROGRESS because the comparison first differs at the seventh character, 'A'
     * against 'R', and the values keep that same order.
     */
    public static final int SHOW_PATH = 2131361809;
    public static final int SHOW_PROGRESS = 2131361810;
    public static final int SYM = 2131361811;
    public static final int TOP_END = 2131361812;
    public static final int TOP_START = 2131361813;
    /**
     * The underscore has code 95, above every capital (65 to 90) and below every lowercase letter
     * (97 to 122), so the five names led by it sit between TOP_START at 2131361813 and
     * abl_second_row at 2131361829; _byte skips 2131361814, and the next four run one apart up to
     * _short at 2131361820.
     */
    public static final int _byte = 2131361815;
    public static final int _double = 2131361816;
    public static final int _float = 2131361817;
    public static final int _integer = 2131361818;
    public static final int _long = 2131361819;
    public static final int _short = 2131361820;
    /**
     * Opens the lowercase names at 2131361829, nine above _short, which leaves 2131361821 to
     * 2131361828 unused here; accelerate then jumps another eleven, to 2131361840.
     */
    public static final int abl_second_row = 2131361829;
    public static final int accelerate = 2131361840;
    public static final int accessibility_action_clickable_span = 2131361842;
    /**
     * The 32 names from _0 to _31 fill the 32 consecutive values 2131361843 to 2131361874,
     * assigned in string order rather than by the number in the suffix: _1 is 2131361844, _10
     * through _19 follow as 2131361845 through 2131361854, and only then does _2 come, at
     * 2131361855.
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
    /**
     * Holds 2131361869, which is 26 above _0, not 4. Taking the value of _0 and adding the suffix
     * 4 would give 2131361847, which is the value of _13, so each suffix has to be read from its
     * own field.
     */
    public static final int accessibility_custom_action_4 = 2131361869;
    public static final int accessibility_custom_action_5 = 2131361870;
    public static final int accessibility_custom_action_6 = 2131361871;
    public static final int accessibility_custom_action_7 = 2131361872;
    public static final int accessibility_custom_action_8 = 2131361873;
    public static final int accessibility_custom_action_9 = 2131361874;
    /**
     * Comes before actionDown because the digit '0' (48) is below 'D' (68). Likewise actionUp, at
     * 2131361880, comes before action_bar, at 2131361883, because 'U' (85) is below '_' (95); the
     * two values between them, 2131361881 and 2131361882, are not used in this class.
     */
    public static final int action0 = 2131361877;
    public static final int actionDown = 2131361878;
    public static final int actionDownUp = 2131361879;
    public static final int actionUp = 2131361880;
    /**
     * The seven action_bar names hold 2131361883 through 2131361889 in a row. A name that is a
     * prefix of another, such as action_bar before action_bar_activity_content, sorts first, since
     * the shorter string runs out before any character differs.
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
    public static final int action_divider = 2131361895;
    /**
     * After action_divider at 2131361895 the values jump to 2131361903, leaving seven unused, and
     * eight more are skipped between action_mode_close_button (2131361911) and
     * action_pushOptionsFragment_to_pushTimeSettingsActivity (2131361920). Long names are ordered
     * by their first differing character, the same way short ones are.
     */
    public static final int action_global_settingsPushFragment = 2131361903;
    public static final int action_image = 2131361904;
    public static final int action_mainFragment_to_settingsMainFragment = 2131361905;
    public static final int action_mainFragment_to_webcamDialogFragment = 2131361906;
    public static final int action_menu_divider = 2131361907;
    public static final int action_menu_presenter = 2131361908;
    public static final int action_mode_bar = 2131361909;
    public static final int action_mode_bar_stub = 2131361910;
    public static final int action_mode_close_button = 2131361911;
    public static final int action_pushOptionsFragment_to_pushTimeSettingsActivity = 2131361920;
    public static final int action_settingsAudioFragment_to_settingsCarAudioFragment = 2131361922;
    public static final int action_settingsAutobahnFragment_self = 2131361923;
    public static final int action_settingsAutobahnFragment_to_pushDialogFragment = 2131361924;
    public static final int action_settingsAutobahnFragment_to_pushOptionsFragment = 2131361925;
    public static final int action_settingsMainFragment_to_settingsAudioFragment = 2131361926;
    public static final int action_settingsMainFragment_to_settingsPushFragment = 2131361927;
    public static final int action_settingsPushFragment_to_settingsAutobahnFragment = 2131361928;
    public static final int action_text = 2131361929;
    public static final int action_to_voiceRecognizerDialogFragment = 2131361930;
    public static final int actions = 2131361931;
    public static final int activity_chooser_view_content = 2131361939;
    public static final int add = 2131361941;
    public static final int adjust_height = 2131361948;
    public static final int adjust_width = 2131361949;
    /**
     * Holds 2131361987, 38 above adjust_width, and amu_text later sits 26 above always. Gaps of
     * this size occur all through the table, so the position of a name in the list cannot be found
     * from how far its value lies above ALT.
     */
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
    public static final int arc = 2131362046;
    public static final int asConfigured = 2131362054;
    public static final int asdlToolbar = 2131362061;
    public static final int async = 2131362062;
    public static final int auto = 2131362070;
    public static final int autoComplete = 2131362071;
    public static final int autoCompleteToEnd = 2131362072;
    public static final int autoCompleteToStart = 2131362073;
    /**
     * Sits after autoCompleteToStart because lowercase 'c' (99) ranks above capital 'C' (67). The
     * order is case-sensitive, so names that differ only in letter case are not grouped together;
     * here three values, 2131362073 to 2131362076, separate them.
     */
    public static final int autocompleteText = 2131362076;
    public static final int barrier = 2131362095;
    public static final int baseline = 2131362096;
    public static final int beginning = 2131362101;
    public static final int bestChoice = 2131362102;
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
    public static final int center = 2131362188;
    public static final int centerCrop = 2131362189;
    public static final int centerInside = 2131362190;
    public static final int center_vertical = 2131362192;
    public static final int chain = 2131362193;
    /**
     * chain, at 2131362193, comes before chain2, at 2131362194, under the prefix rule: the shorter
     * name runs out first.
     */
    public static final int chain2 = 2131362194;
    public static final int checkbox = 2131362197;
    public static final int checked = 2131362198;
    public static final int chip = 2131362200;
    /**
     * chip1, chip2 and chip3 take 2131362201 to 2131362203. chip_group follows at 2131362204
     * because '_' (95) ranks above every digit (48 to 57), so it cannot sit between chip and
     * chip1.
     */
    public static final int chip1 = 2131362201;
    public static final int chip2 = 2131362202;
    public static final int chip3 = 2131362203;
    public static final int chip_group = 2131362204;
    public static final int chronometer = 2131362206;
    public static final int circle_center = 2131362209;
    public static final int clear_text = 2131362215;
    public static final int clockwise = 2131362221;
    public static final int closest = 2131362222;
    public static final int collapseActionView = 2131362224;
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
    public static final int date_picker_actions = 2131362270;
    /**
     * The five names from dblAllowButton to dblTitleTextView run one apart, from 2131362278 to
     * 2131362282, with no unused value between them.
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
     * The seven dep names run from 2131362297 to 2131362303. design_bottom_sheet then jumps 21 to
     * 2131362324, so new values near the end of this run would have room only after depToCity.
     */
    public static final int depConnector = 2131362297;
    public static final int depEnableButton = 2131362298;
    public static final int depFromCity = 2131362299;
    public static final int depSlider = 2131362300;
    public static final int depTitle = 2131362301;
    public static final int depTitleIcon = 2131362302;
    public static final int depToCity = 2131362303;
    public static final int design_bottom_sheet = 2131362324;
    public static final int design_menu_item_action_area = 2131362325;
    public static final int design_menu_item_action_area_stub = 2131362326;
    public static final int design_menu_item_text = 2131362327;
    public static final int design_navigation_view = 2131362328;
    public static final int dialog_button = 2131362335;
    public static final int disableHome = 2131362341;
    public static final int disjoint = 2131362345;
    /**
     * From dpsDivider at 2131362356 through dragUp at 2131362366, eleven names take eleven
     * consecutive values; the drag names go by their third character onward, so dragAnticlockwise
     * precedes dragClockwise.
     */
    public static final int dpsDivider = 2131362356;
    public static final int dpsRecyclerView = 2131362357;
    public static final int dpsSettingsContainer = 2131362358;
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
     * The 28 dtmf names take 2131362373 through 2131362400, and the three dual_screen names
     * continue with 2131362401 to 2131362403, making 31 consecutive values. No unused int lies
     * between any two neighbors in this run, so a name placed inside it could not get a value that
     * keeps the rising order.
     */
    public static final int dtmfCarTransportCategoryBtn = 2131362373;
    public static final int dtmfCarTransportCategoryTextView = 2131362374;
    public static final int dtmfPassCategoryBtn = 2131362375;
    public static final int dtmfPassCategoryTextView = 2131362376;
    public static final int dtmfRoadConditionCategoryBtn = 2131362377;
    public static final int dtmfRoadConditionCategoryTextView = 2131362378;
    public static final int dtmfRoadWorksCategoryBtn = 2131362379;
    public static final int dtmfRoadWorksCategoryTextView = 2131362380;
    public static final int dtmfTrafficSectionTextView = 2131362381;
    public static final int dtmfTrafficSituationCategoryBtn = 2131362382;
    public static final int dtmfTrafficSituationCategoryTextView = 2131362383;
    public static final int dtmfTrafficTimeAllRadioItem = 2131362384;
    public static final int dtmfTrafficTimeCurrentRadioItem = 2131362385;
    public static final int dtmfTrafficTimeFutureRadioItem = 2131362386;
    public static final int dtmfTrafficTimeRadioGroup = 2131362387;
    public static final int dtmfTrafficTimeTextView = 2131362388;
    public static final int dtmfTrafficTypesTitleTextView = 2131362389;
    public static final int dtmfTransportCategoryTextView = 2131362390;
    public static final int dtmfWebcamsAllCategoryBtn = 2131362391;
    public static final int dtmfWebcamsAllCategoryTextView = 2131362392;
    public static final int dtmfWebcamsAllRadioItem = 2131362393;
    public static final int dtmfWebcamsFavoritesCategoryBtn = 2131362394;
    public static final int dtmfWebcamsFavoritesCategoryTextView = 2131362395;
    public static final int dtmfWebcamsFavoritesRadioItem = 2131362396;
    public static final int dtmfWebcamsNoneRadioItem = 2131362397;
    public static final int dtmfWebcamsRadioGroup = 2131362398;
    public static final int dtmfWebcamsSectionTextView = 2131362399;
    public static final int dtmfWebcamsTextView = 2131362400;
    public static final int dual_screen_content = 2131362401;
    public static final int dual_screen_empty_view = 2131362402;
    public static final int dual_screen_layout = 2131362403;
    /**
     * dvrVoiceRippleView, at 2131362406, sits three above dual_screen_layout. The six dwd names
     * after it run one apart, from 2131362407 to 2131362412.
     */
    public static final int dvrVoiceRippleView = 2131362406;
    public static final int dwdCloseButton = 2131362407;
    public static final int dwdFavButton = 2131362408;
    public static final int dwdHeader = 2131362409;
    public static final int dwdImageView = 2131362410;
    public static final int dwdRefreshButton = 2131362411;
    public static final int dwdTitle = 2131362412;
    public static final int easeIn = 2131362416;
    public static final int easeInOut = 2131362417;
    public static final int easeOut = 2131362418;
    public static final int east = 2131362419;
    /**
     * Holds 2131362470, 51 above east at 2131362419, so the 50 values from 2131362420 to
     * 2131362469 belong to no name here.
     */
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
     * Holds 2131362558, 66 above errorTextView at 2131362492, one of the widest gaps in the
     * lowercase part of the table.
     */
    public static final int expand_activities_button = 2131362558;
    public static final int expanded_menu = 2131362559;
    public static final int fade = 2131362572;
    /**
     * The six fbi names run one apart, from 2131362590 to 2131362595. fill then sits 86 higher, at
     * 2131362681, leaving 85 values unused between them.
     */
    public static final int fbiBottomSearchEditText = 2131362590;
    public static final int fbiBottomSearchLayout = 2131362591;
    public static final int fbiDoneButton = 2131362592;
    public static final int fbiIncidentsPlaceholder = 2131362593;
    public static final int fbiIncidentsRecyclerView = 2131362594;
    public static final int fbiSearchLayout = 2131362595;
    public static final int fill = 2131362681;
    public static final int fillRipple = 2131362684;
    public static final int filled = 2131362688;
    public static final int first_schedule = 2131362696;
    public static final int fitCenter = 2131362698;
    public static final int fitEnd = 2131362699;
    public static final int fitStart = 2131362700;
    public static final int fitXY = 2131362702;
    public static final int fixed = 2131362703;
    public static final int flip = 2131362710;
    public static final int floating = 2131362711;
    public static final int footerImageView = 2131362716;
    public static final int forever = 2131362717;
    public static final int fpmMap = 2131362732;
    /**
     * The 19 fpt names fill 2131362773 through 2131362791 without a break, starting 41 above
     * fpmMap at 2131362732; within the run, fptRange2Group precedes fptRange2Switch because 'G'
     * (71) ranks below 'S' (83).
     */
    public static final int fptCloseButton = 2131362773;
    public static final int fptConnector = 2131362774;
    public static final int fptDisableButton = 2131362775;
    public static final int fptDivider = 2131362776;
    public static final int fptFromCity = 2131362777;
    public static final int fptRange1 = 2131362778;
    public static final int fptRange2Group = 2131362779;
    public static final int fptRange2Switch = 2131362780;
    public static final int fptRangeSlider1 = 2131362781;
    public static final int fptRangeSlider1MaxValue = 2131362782;
    public static final int fptRangeSlider1MinValue = 2131362783;
    public static final int fptRangeSlider2 = 2131362784;
    public static final int fptRangeSlider2MaxValue = 2131362785;
    public static final int fptRangeSlider2MinValue = 2131362786;
    public static final int fptRoadName = 2131362787;
    public static final int fptSaveButton = 2131362788;
    public static final int fptTitle = 2131362789;
    public static final int fptTitleIcon = 2131362790;
    public static final int fptToCity = 2131362791;
    public static final int fragment_container_view_tag = 2131362796;
    /**
     * frost at 2131362802 and the seven fsca and fsm names after it form eight consecutive values,
     * ending with fsmSilentMode at 2131362809.
     */
    public static final int frost = 2131362802;
    public static final int fscaBluetoothIcon = 2131362803;
    public static final int fscaDeviceTitle = 2131362804;
    public static final int fscaInfoIcon = 2131362805;
    public static final int fscaSettingsDivider = 2131362806;
    public static final int fscaSettingsIcon = 2131362807;
    public static final int fsmPushSettings = 2131362808;
    public static final int fsmSilentMode = 2131362809;
    public static final int fspAutobahnButton = 2131362825;
    public static final int fspCarTrainButton = 2131362826;
    public static final int fspMainRoadButton = 2131362827;
    public static final int fspPushActivateButton = 2131362828;
    /**
     * Follows fspPushActivateButton because the fourth character, 'a' (97), ranks above 'P' (80).
     * Together the fsp and fspa names fill eleven consecutive values, from 2131362825 to
     * 2131362835.
     */
    public static final int fspaFilterLabel = 2131362829;
    public static final int fspaFilterView = 2131362830;
    public static final int fspaProgressBar = 2131362831;
    public static final int fspaRecyclerView = 2131362832;
    public static final int fspaSearchView = 2131362833;
    public static final int fspaSearchViewContainer = 2131362834;
    public static final int fspaSubscriptionsButton = 2131362835;
    public static final int fullscreen_header = 2131362843;
    public static final int ghost_view = 2131362845;
    public static final int ghost_view_holder = 2131362846;
    public static final int glide_custom_view_target_tag = 2131362847;
    public static final int gone = 2131362850;
    public static final int group_divider = 2131362854;
    public static final int guideline = 2131362857;
    public static final int header_title = 2131362860;
    public static final int home = 2131362866;
    public static final int homeAsUp = 2131362867;
    public static final int honorRequest = 2131362868;
    public static final int horizontal_guideline = 2131362869;
    public static final int horizontal_only = 2131362870;
    public static final int hybrid = 2131362873;
    /**
     * icon, icon_group and icon_only take 2131362903, 2131362905 and 2131362907, each two apart,
     * so the even values between them are not used here.
     */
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
    /**
     * Holds 2131363047, 66 above inward at 2131362981.
     */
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
     * The eleven lia and lib names fill 2131363108 through 2131363118. liaText2Container falls
     * between liaText2 and liaText3 because the first difference from liaText3 is the digit, and
     * '2' ranks below '3'.
     */
    public static final int liaText1 = 2131363108;
    public static final int liaText2 = 2131363109;
    public static final int liaText2Container = 2131363110;
    public static final int liaText3 = 2131363111;
    public static final int libBaselNameContainer = 2131363112;
    public static final int libConnector = 2131363113;
    public static final int libFromCity = 2131363114;
    public static final int libText1 = 2131363115;
    public static final int libText2 = 2131363116;
    public static final int libText2Container = 2131363117;
    public static final int libToCity = 2131363118;
    /**
     * light at 2131363140 and the five lii names after it run one apart up to liiRootContainer at
     * 2131363145.
     */
    public static final int light = 2131363140;
    public static final int liiFavoriteImageView = 2131363141;
    public static final int liiFooterTextView = 2131363142;
    public static final int liiHeaderTextView = 2131363143;
    public static final int liiIconImageView = 2131363144;
    public static final int liiRootContainer = 2131363145;
    public static final int line1 = 2131363147;
    public static final int line3 = 2131363148;
    public static final int linear = 2131363152;
    public static final int liptDay = 2131363160;
    public static final int liptTime = 2131363161;
    public static final int lismControl = 2131363162;
    public static final int lismDesc = 2131363163;
    public static final int lismIcon = 2131363164;
    public static final int lismOpenHint = 2131363165;
    public static final int lismTitle = 2131363166;
    public static final int listMode = 2131363168;
    public static final int list_item = 2131363169;
    /**
     * The six liww names fill 2131363172 through 2131363177 without a gap.
     */
    public static final int liwwFavoriteImageView = 2131363172;
    public static final int liwwHeaderTextView = 2131363173;
    public static final int liwwIconImageView = 2131363174;
    public static final int liwwRefreshImageView = 2131363175;
    public static final int liwwUpdatedTextView = 2131363176;
    public static final int liwwUpdatedTitleTextView = 2131363177;
    public static final int ltOk = 2131363212;
    public static final int ltSkip = 2131363213;
    public static final int ltText = 2131363214;
    /**
     * maAppBar holds 2131363216, and maHostFragment holds 2131363218, so 2131363217 is skipped;
     * maRoot and maToolbar then follow at 2131363219 and 2131363220.
     */
    public static final int maAppBar = 2131363216;
    public static final int maHostFragment = 2131363218;
    public static final int maRoot = 2131363219;
    public static final int maToolbar = 2131363220;
    public static final int mainFragment = 2131363227;
    public static final int masked = 2131363241;
    public static final int match_constraint = 2131363242;
    public static final int match_parent = 2131363243;
    /**
     * The nineteen material names, from material_clock_display to material_value_index, together
     * with matrix after them, take twenty consecutive values, from 2131363244 to 2131363263.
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
    /**
     * The mf names span 2131363276 to 2131363304 but are not consecutive: mfDraggableHeader skips
     * one value, mfIncidentsBottomSheet skips three, mfRoot three more, and mfTraffic three, so
     * only the subruns between those gaps run one apart.
     */
    public static final int mfBottomFragmentPager = 2131363276;
    public static final int mfBottomPagerLayout = 2131363277;
    public static final int mfBottomTabLayout = 2131363278;
    public static final int mfDraggableHeader = 2131363280;
    public static final int mfIncidentsBottomSheet = 2131363284;
    public static final int mfIvCenterImageView = 2131363285;
    public static final int mfLocation = 2131363286;
    public static final int mfRoot = 2131363290;
    public static final int mfSearch = 2131363292;
    public static final int mfSearchEditText = 2131363293;
    public static final int mfSettings = 2131363296;
    public static final int mfShowcaseView = 2131363297;
    public static final int mfSnipe = 2131363298;
    public static final int mfTraffic = 2131363302;
    public static final int mfWebcams = 2131363303;
    public static final int mfWidget = 2131363304;
    public static final int middle = 2131363305;
    public static final int mini = 2131363306;
    public static final int mllMapView = 2131363309;
    public static final int mmfSettings = 2131363310;
    public static final int month_grid = 2131363317;
    public static final int month_navigation_bar = 2131363318;
    public static final int month_navigation_fragment_toggle = 2131363319;
    public static final int month_navigation_next = 2131363320;
    public static final int month_navigation_previous = 2131363321;
    public static final int month_title = 2131363322;
    public static final int motion_base = 2131363323;
    public static final int mswGmsMap = 2131363335;
    /**
     * The 23 mtrl names fill 2131363336 through 2131363358 in order without a break.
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
    /**
     * nav_graph holds 2131363365, three above nav_controller_view_tag, and the seven navigation
     * names that follow fill 2131363377 through 2131363383.
     */
    public static final int nav_graph = 2131363365;
    public static final int nav_host_fragment_container = 2131363366;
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
    public static final int okButton = 2131363419;
    public static final int on = 2131363420;
    public static final int outline = 2131363450;
    public static final int outward = 2131363451;
    public static final int overshoot = 2131363453;
    public static final int packed = 2131363454;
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
    /**
     * The eighteen places_autocomplete names fill 2131363523 through 2131363540. position then
     * sits 32 higher, at 2131363572.
     */
    public static final int places_autocomplete_back_button = 2131363523;
    public static final int places_autocomplete_clear_button = 2131363524;
    public static final int places_autocomplete_content = 2131363525;
    public static final int places_autocomplete_error_message = 2131363526;
    public static final int places_autocomplete_list = 2131363527;
    public static final int places_autocomplete_powered_by_google = 2131363528;
    public static final int places_autocomplete_powered_by_google_separator = 2131363529;
    public static final int places_autocomplete_prediction_primary_text = 2131363530;
    public static final int places_autocomplete_prediction_secondary_text = 2131363531;
    public static final int places_autocomplete_progress = 2131363532;
    public static final int places_autocomplete_sad_cloud = 2131363533;
    public static final int places_autocomplete_search_bar = 2131363534;
    public static final int places_autocomplete_search_bar_container = 2131363535;
    public static final int places_autocomplete_search_bar_separator = 2131363536;
    public static final int places_autocomplete_search_button = 2131363537;
    public static final int places_autocomplete_search_input = 2131363538;
    public static final int places_autocomplete_try_again = 2131363539;
    public static final int places_autocomplete_try_again_progress = 2131363540;
    public static final int position = 2131363572;
    public static final int postLayout = 2131363576;
    public static final int progressBar = 2131363598;
    public static final int progress_circular = 2131363600;
    public static final int progress_horizontal = 2131363601;
    /**
     * From pushDialogFragment through range_slider2, seven names take seven consecutive values,
     * 2131363611 to 2131363617.
     */
    public static final int pushDialogFragment = 2131363611;
    public static final int pushOptionsFragment = 2131363612;
    public static final int pushTimeSettingsActivity = 2131363613;
    public static final int radio = 2131363614;
    public static final int radioButton = 2131363615;
    public static final int range_slider1 = 2131363616;
    public static final int range_slider2 = 2131363617;
    public static final int rectangles = 2131363625;
    public static final int reverseSawtooth = 2131363653;
    public static final int right = 2131363654;
    public static final int rightToLeft = 2131363655;
    public static final int right_icon = 2131363656;
    public static final int right_side = 2131363657;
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
    public static final int sdl_below_first_separator = 2131363737;
    public static final int sdl_below_second_separator = 2131363738;
    public static final int sdl_fl_remove_push_schedule = 2131363739;
    public static final int sdl_s_switch = 2131363740;
    public static final int sdl_v_light_gray_space = 2131363741;
    public static final int sdl_v_separator = 2131363742;
    public static final int search_badge = 2131363743;
    public static final int search_bar = 2131363744;
    public static final int search_button = 2131363745;
    public static final int search_close_btn = 2131363746;
    public static final int search_edit_frame = 2131363747;
    public static final int search_go_btn = 2131363748;
    /**
     * Holds 2131363750, two above search_go_btn, so 2131363749 is the one value skipped in the run
     * that otherwise goes one apart from sdl_below_first_separator (2131363737) to
     * search_voice_btn (2131363753).
     */
    public static final int search_mag_icon = 2131363750;
    public static final int search_plate = 2131363751;
    public static final int search_src_text = 2131363752;
    public static final int search_voice_btn = 2131363753;
    public static final int second_schedule = 2131363757;
    public static final int second_schedule_separator = 2131363758;
    public static final int select_dialog_listview = 2131363769;
    public static final int selected = 2131363770;
    public static final int selection_type = 2131363771;
    /**
     * The five settings names hold 2131363780 through 2131363784, one apart.
     */
    public static final int settingsAudioFragment = 2131363780;
    public static final int settingsAutobahnFragment = 2131363781;
    public static final int settingsCarAudioFragment = 2131363782;
    public static final int settingsMainFragment = 2131363783;
    public static final int settingsPushFragment = 2131363784;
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
    public static final int stroke = 2131363846;
    public static final int strokeRipple = 2131363847;
    public static final int subjectText = 2131363850;
    public static final int submenuarrow = 2131363851;
    public static final int submit_area = 2131363852;
    public static final int tabMode = 2131363871;
    /**
     * The thirteen tag names fill 2131363875 through 2131363887 without a gap.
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
     * The four test names and then text and text2 take six consecutive values, 2131363893 to
     * 2131363898; text2 sorts after text under the prefix rule.
     */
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
    public static final int text_slider1 = 2131363933;
    public static final int text_slider2 = 2131363934;
    public static final int textinput_counter = 2131363937;
    public static final int textinput_error = 2131363938;
    public static final int textinput_helper_text = 2131363939;
    public static final int textinput_placeholder = 2131363940;
    public static final int textinput_prefix_text = 2131363941;
    public static final int textinput_suffix_text = 2131363942;
    public static final int time = 2131363949;
    public static final int title = 2131363954;
    public static final int titleDividerNoCustom = 2131363955;
    public static final int title_template = 2131363957;
    public static final int top = 2131363965;
    public static final int topPanel = 2131363967;
    public static final int touch_outside = 2131363971;
    /**
     * The five transition names hold 2131363976 through 2131363980.
     */
    public static final int transition_current_scene = 2131363976;
    public static final int transition_layout_save = 2131363977;
    public static final int transition_position = 2131363978;
    public static final int transition_scene_layoutid_cache = 2131363979;
    public static final int transition_transform = 2131363980;
    public static final int triangle = 2131363989;
    /**
     * The nine txt names fill 2131364005 through 2131364013, and unchecked follows after one
     * skipped value, at 2131364015.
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
    public static final int vertical_guideline = 2131364035;
    public static final int vertical_only = 2131364037;
    public static final int view_offset_helper = 2131364045;
    /**
     * From view_tag at 2131364047 through viwTitleTextView at 2131364057, eleven names run one
     * apart; viwContentTextView follows visible_removing_fragment_view_tag because 'w' (119) ranks
     * above 's' (115).
     */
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
    public static final int vmmImageView = 2131364060;
    public static final int voiceRecognizerDialogFragment = 2131364065;
    public static final int vtcMapView = 2131364081;
    public static final int vtcRoot = 2131364082;
    public static final int vtmCustomMyLocationButton = 2131364083;
    public static final int webcamDialogFragment = 2131364085;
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
     * The four yubikit names take 2131364115 to 2131364118. zero_corner_chip, at 2131364119,
     * closes the table with its largest value, so any name sorting after it in character order
     * would need a value above 2131364119 to keep the rising order.
     */
    public static final int yubikit_prompt_cancel_btn = 2131364115;
    public static final int yubikit_prompt_enable_nfc_btn = 2131364116;
    public static final int yubikit_prompt_help_text_view = 2131364117;
    public static final int yubikit_prompt_title = 2131364118;
    public static final int zero_corner_chip = 2131364119;
}
