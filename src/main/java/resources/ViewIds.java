/*
 * Holds int identifiers for views and view tags: accessibility action slots, notification template
 * parts, view tag keys and the controls of a logger overlay. Most values are inline constants that
 * compile into callers. The logger overlay fields, except loChangePositionButton, are blank finals
 * set in the static block, so callers read them at run time and cannot use them as switch labels.
 */
package resources;

public final class ViewIds {
    public static final int accessibility_action_clickable_span = 2131361842;
    /**
     * Values rise in text order of the names, not numeric order: _1 is ...844, _10 is ...845, and
     * _2 only comes after _19, so a slot number cannot be turned into an id by adding to _0.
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
    public static final int accessibility_custom_action_4 = 2131361869;
    public static final int accessibility_custom_action_5 = 2131361870;
    public static final int accessibility_custom_action_6 = 2131361871;
    public static final int accessibility_custom_action_7 = 2131361872;
    public static final int accessibility_custom_action_8 = 2131361873;
    public static final int accessibility_custom_action_9 = 2131361874;
    public static final int action_container = 2131361891;
    public static final int action_divider = 2131361895;
    public static final int action_image = 2131361904;
    public static final int action_text = 2131361929;
    public static final int actions = 2131361931;
    /**
     * A blank final, assigned in the static block below, so it is not a compile-time constant.
     */
    public static final int alvi_logger_overlay;
    public static final int async = 2131362062;
    public static final int blocking = 2131362112;
    public static final int chronometer = 2131362206;
    public static final int dialog_button = 2131362335;
    public static final int forever = 2131362717;
    public static final int fragment_container_view_tag = 2131362796;
    public static final int icon = 2131362903;
    public static final int icon_group = 2131362905;
    public static final int info = 2131362973;
    public static final int italic = 2131363048;
    /**
     * No line2 appears, so line1 and line3 hold neighbouring values.
     */
    public static final int line1 = 2131363147;
    public static final int line3 = 2131363148;
    /**
     * The lo-prefixed fields form one consecutive block, ...179 to ...189, covering the logger
     * overlay's buttons, filter, log text, scroll, move and resize views.
     */
    public static final int loButtonsContainer;
    /**
     * The only lo-prefixed field initialised inline; its value sits between loButtonsContainer and
     * loCloseButton, so it is a compile-time constant while its siblings are not.
     */
    public static final int loChangePositionButton = 2131363180;
    public static final int loCloseButton;
    public static final int loEmailButton;
    public static final int loFilterEditText;
    public static final int loFilterImageView;
    public static final int loFilterView;
    public static final int loLogTextView;
    public static final int loMoveView;
    public static final int loResizeView;
    public static final int loScrollView;
    public static final int normal = 2131363400;
    public static final int notification_background = 2131363403;
    public static final int notification_main_column = 2131363404;
    public static final int notification_main_column_container = 2131363405;
    public static final int right_icon = 2131363656;
    public static final int right_side = 2131363657;
    public static final int tag_accessibility_actions = 2131363875;
    public static final int tag_accessibility_clickable_spans = 2131363876;
    public static final int tag_accessibility_heading = 2131363877;
    public static final int tag_accessibility_pane_title = 2131363878;
    public static final int tag_screen_reader_focusable = 2131363882;
    public static final int tag_transition_group = 2131363884;
    public static final int tag_unhandled_key_event_manager = 2131363885;
    public static final int tag_unhandled_key_listeners = 2131363886;
    public static final int text = 2131363897;
    public static final int text2 = 2131363898;
    public static final int time = 2131363949;
    public static final int title = 2131363954;
    public static final int visible_removing_fragment_view_tag = 2131364054;

    static {
        // Runs once at class initialisation and assigns each blank final exactly once, as the
        // compiler requires.
        alvi_logger_overlay = 2131361991;
        loButtonsContainer = 2131363179;
        loCloseButton = 2131363181;
        loEmailButton = 2131363182;
        loFilterEditText = 2131363183;
        loFilterImageView = 2131363184;
        loFilterView = 2131363185;
        loLogTextView = 2131363186;
        loMoveView = 2131363187;
        loResizeView = 2131363188;
        loScrollView = 2131363189;
    }
}
