/*
 * Holds named int color constants as public static final fields of a final class with no methods,
 * so other code reads them as ColorResources.name and passes the number on. Fields are declared in
 * character-code order of their names, with uppercase before lowercase and "_" after capital
 * letters, and their values rise in that same order, so no two fields share a value. Nearly every
 * field is a constant variable whose number Java copies into each class that reads it.
 * color_dark_blue and main_app_color are blank finals set in the static block at the end, so reads
 * of those two go through this class at run time.
 */
package app.resources4;

/**
 * Marked final so no subclass can add to or hide these fields. Every member is static, so callers
 * need no instance: ColorResources.white yields 2131100852 directly. Because the constant fields
 * are copied into callers when those callers are compiled, changing any number here without
 * recompiling the callers leaves them holding the old number.
 */
public final class ColorResources {
  /**
   * Smallest value in the class. The two names that begin with an uppercase letter come first
   * because uppercase codes (65 to 90) sort before lowercase ones (97 to 122). From here the
   * values step by one: 2131099648, 2131099649, then 2131099650 for the first lowercase name.
   */
  public static final int ControlColor = 2131099648;
  
  public static final int ModuleSettingsSectionHeaderColor = 2131099649;
  
  /**
   * Names that differ only in a _dark or _light ending take adjacent values, dark first because
   * 'd' sorts before 'l'. Here _dark is 2131099650 and _light is 2131099651. The same pairing
   * holds for every dark/light pair below, such as accent_material (2131099685, 2131099686).
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099650;
  
  public static final int abc_background_cache_hint_selector_material_light = 2131099651;
  
  /**
   * The two abc_btn names compare at "colored_b" against "colored_t", so the borderless one comes
   * first at 2131099652 and the other follows at 2131099653.
   */
  public static final int abc_btn_colored_borderless_text_material = 2131099652;
  
  public static final int abc_btn_colored_text_material = 2131099653;
  
  public static final int abc_color_highlight_material = 2131099654;
  
  /**
   * The bare name sorts before the longer name that extends it, so abc_decor_view_status_guard is
   * 2131099655 and abc_decor_view_status_guard_light is 2131099656.
   */
  public static final int abc_decor_view_status_guard = 2131099655;
  
  public static final int abc_decor_view_status_guard_light = 2131099656;
  
  public static final int abc_hint_foreground_material_dark = 2131099657;
  
  public static final int abc_hint_foreground_material_light = 2131099658;
  
  /**
   * The abc_primary_text_disable_only pair comes before abc_primary_text_material because "d"
   * sorts before "m" at the first differing character, giving 2131099659 and 2131099660 against
   * 2131099661 and 2131099662.
   */
  public static final int abc_primary_text_disable_only_material_dark = 2131099659;
  
  public static final int abc_primary_text_disable_only_material_light = 2131099660;
  
  public static final int abc_primary_text_material_dark = 2131099661;
  
  public static final int abc_primary_text_material_light = 2131099662;
  
  /**
   * The bare abc_search_url_text takes 2131099663, ahead of its _normal, _pressed and _selected
   * forms at 2131099664 through 2131099666, because a name that is a prefix of another sorts
   * first.
   */
  public static final int abc_search_url_text = 2131099663;
  
  public static final int abc_search_url_text_normal = 2131099664;
  
  public static final int abc_search_url_text_pressed = 2131099665;
  
  public static final int abc_search_url_text_selected = 2131099666;
  
  public static final int abc_secondary_text_material_dark = 2131099667;
  
  public static final int abc_secondary_text_material_light = 2131099668;
  
  /**
   * The abc_tint_ names run through six consecutive values, 2131099669 to 2131099674, in spelling
   * order: btn_checkable, default, edittext, seek_thumb, spinner, switch_track.
   */
  public static final int abc_tint_btn_checkable = 2131099669;
  
  public static final int abc_tint_default = 2131099670;
  
  public static final int abc_tint_edittext = 2131099671;
  
  public static final int abc_tint_seek_thumb = 2131099672;
  
  public static final int abc_tint_spinner = 2131099673;
  
  public static final int abc_tint_switch_track = 2131099674;
  
  /**
   * The step from abc_tint_switch_track (2131099674) to here is 11, so no field in this class
   * holds 2131099675 through 2131099684. A name that sorts between those two could take one of
   * those numbers and keep the ascending order.
   */
  public static final int accent_material_dark = 2131099685;
  
  public static final int accent_material_light = 2131099686;
  
  /**
   * The androidx_core_ pair steps 13 up from accent_material_light (2131099686) to 2131099699.
   * Then 2131099700 follows for the second name, since "ripple" sorts before "secondary".
   */
  public static final int androidx_core_ripple_material_light = 2131099699;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099700;
  
  /**
   * After application_toolbar_color at 2131099709, the ayp_ names fill 2131099710 to 2131099714
   * with no step larger than one: drop_shadow, item_selected, menu_icons, menu_text, red.
   */
  public static final int application_toolbar_color = 2131099709;
  
  public static final int ayp_drop_shadow = 2131099710;
  
  public static final int ayp_item_selected = 2131099711;
  
  public static final int ayp_menu_icons = 2131099712;
  
  public static final int ayp_menu_text = 2131099713;
  
  public static final int ayp_red = 2131099714;
  
  /**
   * background_floating_material takes 2131099717 and 2131099718, then background_material takes
   * 2131099720 and 2131099721. No field here holds 2131099719, and "floating" sorts before
   * "material" because 'f' is below 'm'.
   */
  public static final int background_floating_material_dark = 2131099717;
  
  public static final int background_floating_material_light = 2131099718;
  
  public static final int background_material_dark = 2131099720;
  
  public static final int background_material_light = 2131099721;
  
  /**
   * "base" sorts before "bg_color" because 'a' is below 'g', and their values are 2131099722 and
   * 2131099726, a step of four.
   */
  public static final int base = 2131099722;
  
  public static final int bg_color = 2131099726;
  
  /**
   * "black" sorts before "blue_default" at the third character ('a' against 'u'), matching
   * 2131099727 below 2131099732.
   */
  public static final int black = 2131099727;
  
  public static final int blue_default = 2131099732;
  
  /**
   * The six bright_foreground_ names run 2131099734 to 2131099739. They order by the word after
   * the prefix, disabled then inverse then material, and each word is split into dark then light.
   */
  public static final int bright_foreground_disabled_material_dark = 2131099734;
  
  public static final int bright_foreground_disabled_material_light = 2131099735;
  
  public static final int bright_foreground_inverse_material_dark = 2131099736;
  
  public static final int bright_foreground_inverse_material_light = 2131099737;
  
  public static final int bright_foreground_material_dark = 2131099738;
  
  public static final int bright_foreground_material_light = 2131099739;
  
  /**
   * The four browser_actions_ names run 2131099740 to 2131099743: bg_grey, divider_color,
   * text_color, title_color. "text" and "title" differ at their second letter, 'e' against 'i'.
   */
  public static final int browser_actions_bg_grey = 2131099740;
  
  public static final int browser_actions_divider_color = 2131099741;
  
  public static final int browser_actions_text_color = 2131099742;
  
  public static final int browser_actions_title_color = 2131099743;
  
  public static final int button_material_dark = 2131099745;
  
  public static final int button_material_light = 2131099746;
  
  /**
   * The four cardview_ names fill 2131099749 to 2131099752. The two _background entries come
   * before the two shadow entries, and "end" sorts before "start", so shadow_end_color is
   * 2131099751.
   */
  public static final int cardview_dark_background = 2131099749;
  
  public static final int cardview_light_background = 2131099750;
  
  public static final int cardview_shadow_end_color = 2131099751;
  
  public static final int cardview_shadow_start_color = 2131099752;
  
  /**
   * A mixed-case name still sorts by character codes: "ce" follows "ca" from cardview_ and
   * precedes "ch" from checkbox_themeable_attribute_color (2131099755).
   */
  public static final int certIssuerTitle = 2131099753;
  
  public static final int checkbox_themeable_attribute_color = 2131099755;
  
  /**
   * Among colorAccent, colorPrimary, colorPrimaryDark and color_blue, 'A' (65) and 'P' (80) sort
   * before '_' (95). colorPrimary precedes colorPrimaryDark as its prefix, giving 2131099756
   * through 2131099759 in that order.
   */
  public static final int colorAccent = 2131099756;
  
  public static final int colorPrimary = 2131099757;
  
  public static final int colorPrimaryDark = 2131099758;
  
  public static final int color_blue = 2131099759;
  
  /**
   * Declared without an initializer, so it is not a constant variable. No switch case label or
   * annotation element may use it, and each read fetches 2131099760 from this class instead of a
   * number copied into the reader.
   */
  public static final int color_dark_blue;
  
  public static final int color_dark_gray = 2131099761;
  
  /**
   * The common_..._signin_btn_ names step 45 up from color_dark_gray (2131099761) and fill eleven
   * consecutive values, 2131099806 to 2131099816. That is text_dark plus four state forms,
   * text_light plus four, then tint.
   */
  public static final int common_google_signin_btn_text_dark = 2131099806;
  
  public static final int common_google_signin_btn_text_dark_default = 2131099807;
  
  public static final int common_google_signin_btn_text_dark_disabled = 2131099808;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131099809;
  
  public static final int common_google_signin_btn_text_dark_pressed = 2131099810;
  
  public static final int common_google_signin_btn_text_light = 2131099811;
  
  public static final int common_google_signin_btn_text_light_default = 2131099812;
  
  public static final int common_google_signin_btn_text_light_disabled = 2131099813;
  
  public static final int common_google_signin_btn_text_light_focused = 2131099814;
  
  public static final int common_google_signin_btn_text_light_pressed = 2131099815;
  
  public static final int common_google_signin_btn_tint = 2131099816;
  
  /**
   * The design_ names run without a break from 2131099823 to 2131099860. "design_dark_default"
   * sorts before "design_default" because 'a' is below 'e' at the eighth character.
   */
  public static final int design_bottom_navigation_shadow_color = 2131099823;
  
  public static final int design_box_stroke_color = 2131099824;
  
  /**
   * The design_dark_default_color_ set and the design_default_color_ set each hold thirteen names
   * with the same endings in the same order. Matching entries therefore differ by 13:
   * design_dark_default_color_primary is 2131099832 and design_default_color_primary is
   * 2131099845.
   */
  public static final int design_dark_default_color_background = 2131099825;
  
  public static final int design_dark_default_color_error = 2131099826;
  
  public static final int design_dark_default_color_on_background = 2131099827;
  
  public static final int design_dark_default_color_on_error = 2131099828;
  
  public static final int design_dark_default_color_on_primary = 2131099829;
  
  public static final int design_dark_default_color_on_secondary = 2131099830;
  
  public static final int design_dark_default_color_on_surface = 2131099831;
  
  public static final int design_dark_default_color_primary = 2131099832;
  
  public static final int design_dark_default_color_primary_dark = 2131099833;
  
  public static final int design_dark_default_color_primary_variant = 2131099834;
  
  public static final int design_dark_default_color_secondary = 2131099835;
  
  public static final int design_dark_default_color_secondary_variant = 2131099836;
  
  public static final int design_dark_default_color_surface = 2131099837;
  
  public static final int design_default_color_background = 2131099838;
  
  public static final int design_default_color_error = 2131099839;
  
  public static final int design_default_color_on_background = 2131099840;
  
  public static final int design_default_color_on_error = 2131099841;
  
  public static final int design_default_color_on_primary = 2131099842;
  
  public static final int design_default_color_on_secondary = 2131099843;
  
  public static final int design_default_color_on_surface = 2131099844;
  
  public static final int design_default_color_primary = 2131099845;
  
  public static final int design_default_color_primary_dark = 2131099846;
  
  public static final int design_default_color_primary_variant = 2131099847;
  
  public static final int design_default_color_secondary = 2131099848;
  
  public static final int design_default_color_secondary_variant = 2131099849;
  
  public static final int design_default_color_surface = 2131099850;
  
  public static final int design_error = 2131099851;
  
  /**
   * The seven design_fab_ names go by spelling, not by position: shadow end, mid, start
   * (2131099852 to 2131099854), then stroke end_inner, end_outer, top_inner, top_outer (2131099855
   * to 2131099858).
   */
  public static final int design_fab_shadow_end_color = 2131099852;
  
  public static final int design_fab_shadow_mid_color = 2131099853;
  
  public static final int design_fab_shadow_start_color = 2131099854;
  
  public static final int design_fab_stroke_end_inner_color = 2131099855;
  
  public static final int design_fab_stroke_end_outer_color = 2131099856;
  
  public static final int design_fab_stroke_top_inner_color = 2131099857;
  
  public static final int design_fab_stroke_top_outer_color = 2131099858;
  
  public static final int design_icon_tint = 2131099859;
  
  public static final int design_snackbar_background_color = 2131099860;
  
  /**
   * The eight dialog names fill 2131099861 to 2131099868. dialogMessageText precedes
   * dialogMessageTextSecondChoice as its prefix, and both come before dialogPinEditText because
   * 'M' is below 'P'.
   */
  public static final int dialogButtonText = 2131099861;
  
  public static final int dialogErrorText = 2131099862;
  
  public static final int dialogMessageText = 2131099863;
  
  public static final int dialogMessageTextSecondChoice = 2131099864;
  
  public static final int dialogPinEditText = 2131099865;
  
  public static final int dialogProgress = 2131099866;
  
  public static final int dialogRadioButton = 2131099867;
  
  public static final int dialogTitleText = 2131099868;
  
  /**
   * "dim" sorts after "dialog" because 'm' is above 'a' at the third character. The four
   * dim_foreground_ names take 2131099869 to 2131099872, and dividerColor follows at 2131099873.
   */
  public static final int dim_foreground_disabled_material_dark = 2131099869;
  
  public static final int dim_foreground_disabled_material_light = 2131099870;
  
  public static final int dim_foreground_material_dark = 2131099871;
  
  public static final int dim_foreground_material_light = 2131099872;
  
  public static final int dividerColor = 2131099873;
  
  /**
   * error_color_material steps seven up from dividerColor (2131099873) to 2131099880 and
   * 2131099881.
   */
  public static final int error_color_material_dark = 2131099880;
  
  public static final int error_color_material_light = 2131099881;
  
  /**
   * The eight exo_ names take 2131099882 to 2131099889. Digits in a name compare as characters, so
   * exo_black_opacity_60 comes before exo_black_opacity_70, and exo_white precedes
   * exo_white_opacity_70 as its prefix.
   */
  public static final int exo_black_opacity_60 = 2131099882;
  
  public static final int exo_black_opacity_70 = 2131099883;
  
  public static final int exo_bottom_bar_background = 2131099884;
  
  public static final int exo_edit_mode_background_color = 2131099885;
  
  public static final int exo_error_message_background_color = 2131099886;
  
  public static final int exo_styled_error_message_background = 2131099887;
  
  public static final int exo_white = 2131099888;
  
  public static final int exo_white_opacity_70 = 2131099889;
  
  /**
   * The two favoriteButton names take 2131099890 and 2131099891, with BackgroundColor before
   * TextColor since 'B' is below 'T'. filter_toggle_not_selected follows at 2131099892 because
   * "fi" sorts after "fa".
   */
  public static final int favoriteButtonBackgroundColor = 2131099890;
  
  public static final int favoriteButtonTextColor = 2131099891;
  
  public static final int filter_toggle_not_selected = 2131099892;
  
  public static final int foreground_material_dark = 2131099893;
  
  public static final int foreground_material_light = 2131099894;
  
  /**
   * grey steps six up from foreground_material_light (2131099894) to 2131099900. The
   * highlighted_text_material pair then steps five more to 2131099905 and 2131099906.
   */
  public static final int grey = 2131099900;
  
  public static final int highlighted_text_material_dark = 2131099905;
  
  public static final int highlighted_text_material_light = 2131099906;
  
  /**
   * The five icon_tint_ names fill 2131099907 to 2131099911 in spelling order: dark_blue, green,
   * light_blue, orange, red.
   */
  public static final int icon_tint_dark_blue = 2131099907;
  
  public static final int icon_tint_green = 2131099908;
  
  public static final int icon_tint_light_blue = 2131099909;
  
  public static final int icon_tint_orange = 2131099910;
  
  public static final int icon_tint_red = 2131099911;
  
  /**
   * The m3_ names start here at 2131099917 and run with no step larger than one up to 2131100234.
   * "m3" sorts before "main" and "material" because '3' (51) is below 'a' (97).
   */
  public static final int m3_appbar_overlay_color = 2131099917;
  
  public static final int m3_assist_chip_icon_tint_color = 2131099918;
  
  public static final int m3_assist_chip_stroke_color = 2131099919;
  
  public static final int m3_button_background_color_selector = 2131099920;
  
  public static final int m3_button_foreground_color_selector = 2131099921;
  
  public static final int m3_button_outline_color_selector = 2131099922;
  
  public static final int m3_button_ripple_color = 2131099923;
  
  public static final int m3_button_ripple_color_selector = 2131099924;
  
  public static final int m3_calendar_item_disabled_text = 2131099925;
  
  public static final int m3_calendar_item_stroke_color = 2131099926;
  
  public static final int m3_card_foreground_color = 2131099927;
  
  public static final int m3_card_ripple_color = 2131099928;
  
  public static final int m3_card_stroke_color = 2131099929;
  
  public static final int m3_chip_assist_text_color = 2131099930;
  
  public static final int m3_chip_background_color = 2131099931;
  
  public static final int m3_chip_ripple_color = 2131099932;
  
  public static final int m3_chip_stroke_color = 2131099933;
  
  public static final int m3_chip_text_color = 2131099934;
  
  /**
   * Three related sets sort as "m3_dark" before "m3_default" before "m3_dynamic". The m3_dark_
   * names take 2131099935 to 2131099939, and the m3_dynamic_dark_ names take 2131099942 to
   * 2131099946.
   */
  public static final int m3_dark_default_color_primary_text = 2131099935;
  
  public static final int m3_dark_default_color_secondary_text = 2131099936;
  
  public static final int m3_dark_highlighted_text = 2131099937;
  
  public static final int m3_dark_hint_foreground = 2131099938;
  
  public static final int m3_dark_primary_text_disable_only = 2131099939;
  
  public static final int m3_default_color_primary_text = 2131099940;
  
  public static final int m3_default_color_secondary_text = 2131099941;
  
  public static final int m3_dynamic_dark_default_color_primary_text = 2131099942;
  
  public static final int m3_dynamic_dark_default_color_secondary_text = 2131099943;
  
  public static final int m3_dynamic_dark_highlighted_text = 2131099944;
  
  public static final int m3_dynamic_dark_hint_foreground = 2131099945;
  
  public static final int m3_dynamic_dark_primary_text_disable_only = 2131099946;
  
  public static final int m3_dynamic_default_color_primary_text = 2131099947;
  
  public static final int m3_dynamic_default_color_secondary_text = 2131099948;
  
  public static final int m3_dynamic_highlighted_text = 2131099949;
  
  public static final int m3_dynamic_hint_foreground = 2131099950;
  
  public static final int m3_dynamic_primary_text_disable_only = 2131099951;
  
  public static final int m3_elevated_chip_background_color = 2131099952;
  
  public static final int m3_highlighted_text = 2131099953;
  
  public static final int m3_hint_foreground = 2131099954;
  
  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131099955;
  
  public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131099956;
  
  public static final int m3_navigation_bar_ripple_color_selector = 2131099957;
  
  public static final int m3_navigation_item_background_color = 2131099958;
  
  public static final int m3_navigation_item_icon_tint = 2131099959;
  
  public static final int m3_navigation_item_ripple_color = 2131099960;
  
  public static final int m3_navigation_item_text_color = 2131099961;
  
  public static final int m3_popupmenu_overlay_color = 2131099962;
  
  public static final int m3_primary_text_disable_only = 2131099963;
  
  public static final int m3_radiobutton_ripple_tint = 2131099964;
  
  /**
   * m3_ref_palette_black (2131099965) sits ahead of every m3_ref_palette_dynamic_ name because 'b'
   * is below 'd'.
   */
  public static final int m3_ref_palette_black = 2131099965;
  
  /**
   * Each palette series has thirteen endings in the order 0, 10, 100, 20, 30, 40, 50, 60, 70, 80,
   * 90, 95, 99, because names compare character by character. So neutral100 is 2131099968, between
   * neutral10 (2131099967) and neutral20 (2131099969), and a value does not grow with the number
   * in its name.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 2131099966;
  
  public static final int m3_ref_palette_dynamic_neutral10 = 2131099967;
  
  public static final int m3_ref_palette_dynamic_neutral100 = 2131099968;
  
  public static final int m3_ref_palette_dynamic_neutral20 = 2131099969;
  
  public static final int m3_ref_palette_dynamic_neutral30 = 2131099970;
  
  public static final int m3_ref_palette_dynamic_neutral40 = 2131099971;
  
  public static final int m3_ref_palette_dynamic_neutral50 = 2131099972;
  
  public static final int m3_ref_palette_dynamic_neutral60 = 2131099973;
  
  public static final int m3_ref_palette_dynamic_neutral70 = 2131099974;
  
  public static final int m3_ref_palette_dynamic_neutral80 = 2131099975;
  
  public static final int m3_ref_palette_dynamic_neutral90 = 2131099976;
  
  public static final int m3_ref_palette_dynamic_neutral95 = 2131099977;
  
  public static final int m3_ref_palette_dynamic_neutral99 = 2131099978;
  
  /**
   * neutral_variant0 (2131099979) directly follows neutral99 (2131099978). The neutral99 name is
   * compared against "neutral_" at the same position, and '9' (57) is below '_' (95).
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131099979;
  
  public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131099980;
  
  public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131099981;
  
  public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131099982;
  
  public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131099983;
  
  public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131099984;
  
  public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131099985;
  
  public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131099986;
  
  public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131099987;
  
  public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131099988;
  
  public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131099989;
  
  public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131099990;
  
  public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131099991;
  
  /**
   * The dynamic primary, secondary and tertiary series each take thirteen values, so their zero
   * entries are spaced 13 apart: primary0 2131099992, secondary0 2131100005, tertiary0 2131100018.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 2131099992;
  
  public static final int m3_ref_palette_dynamic_primary10 = 2131099993;
  
  public static final int m3_ref_palette_dynamic_primary100 = 2131099994;
  
  public static final int m3_ref_palette_dynamic_primary20 = 2131099995;
  
  public static final int m3_ref_palette_dynamic_primary30 = 2131099996;
  
  public static final int m3_ref_palette_dynamic_primary40 = 2131099997;
  
  public static final int m3_ref_palette_dynamic_primary50 = 2131099998;
  
  public static final int m3_ref_palette_dynamic_primary60 = 2131099999;
  
  public static final int m3_ref_palette_dynamic_primary70 = 2131100000;
  
  public static final int m3_ref_palette_dynamic_primary80 = 2131100001;
  
  public static final int m3_ref_palette_dynamic_primary90 = 2131100002;
  
  public static final int m3_ref_palette_dynamic_primary95 = 2131100003;
  
  public static final int m3_ref_palette_dynamic_primary99 = 2131100004;
  
  public static final int m3_ref_palette_dynamic_secondary0 = 2131100005;
  
  public static final int m3_ref_palette_dynamic_secondary10 = 2131100006;
  
  public static final int m3_ref_palette_dynamic_secondary100 = 2131100007;
  
  public static final int m3_ref_palette_dynamic_secondary20 = 2131100008;
  
  public static final int m3_ref_palette_dynamic_secondary30 = 2131100009;
  
  public static final int m3_ref_palette_dynamic_secondary40 = 2131100010;
  
  public static final int m3_ref_palette_dynamic_secondary50 = 2131100011;
  
  public static final int m3_ref_palette_dynamic_secondary60 = 2131100012;
  
  public static final int m3_ref_palette_dynamic_secondary70 = 2131100013;
  
  public static final int m3_ref_palette_dynamic_secondary80 = 2131100014;
  
  public static final int m3_ref_palette_dynamic_secondary90 = 2131100015;
  
  public static final int m3_ref_palette_dynamic_secondary95 = 2131100016;
  
  public static final int m3_ref_palette_dynamic_secondary99 = 2131100017;
  
  public static final int m3_ref_palette_dynamic_tertiary0 = 2131100018;
  
  public static final int m3_ref_palette_dynamic_tertiary10 = 2131100019;
  
  public static final int m3_ref_palette_dynamic_tertiary100 = 2131100020;
  
  public static final int m3_ref_palette_dynamic_tertiary20 = 2131100021;
  
  public static final int m3_ref_palette_dynamic_tertiary30 = 2131100022;
  
  public static final int m3_ref_palette_dynamic_tertiary40 = 2131100023;
  
  public static final int m3_ref_palette_dynamic_tertiary50 = 2131100024;
  
  public static final int m3_ref_palette_dynamic_tertiary60 = 2131100025;
  
  public static final int m3_ref_palette_dynamic_tertiary70 = 2131100026;
  
  public static final int m3_ref_palette_dynamic_tertiary80 = 2131100027;
  
  public static final int m3_ref_palette_dynamic_tertiary90 = 2131100028;
  
  public static final int m3_ref_palette_dynamic_tertiary95 = 2131100029;
  
  public static final int m3_ref_palette_dynamic_tertiary99 = 2131100030;
  
  /**
   * The m3_ref_palette_ series without "dynamic" start here, because 'e' in "error" sorts after
   * 'd'. Unlike the dynamic group, this group opens with an error series, error0 to error99 at
   * 2131100031 to 2131100043.
   */
  public static final int m3_ref_palette_error0 = 2131100031;
  
  public static final int m3_ref_palette_error10 = 2131100032;
  
  public static final int m3_ref_palette_error100 = 2131100033;
  
  public static final int m3_ref_palette_error20 = 2131100034;
  
  public static final int m3_ref_palette_error30 = 2131100035;
  
  public static final int m3_ref_palette_error40 = 2131100036;
  
  public static final int m3_ref_palette_error50 = 2131100037;
  
  public static final int m3_ref_palette_error60 = 2131100038;
  
  public static final int m3_ref_palette_error70 = 2131100039;
  
  public static final int m3_ref_palette_error80 = 2131100040;
  
  public static final int m3_ref_palette_error90 = 2131100041;
  
  public static final int m3_ref_palette_error95 = 2131100042;
  
  public static final int m3_ref_palette_error99 = 2131100043;
  
  /**
   * The remaining series follow 13 apart: neutral0 2131100044, neutral_variant0 2131100057,
   * primary0 2131100070, secondary0 2131100083, tertiary0 2131100096.
   */
  public static final int m3_ref_palette_neutral0 = 2131100044;
  
  public static final int m3_ref_palette_neutral10 = 2131100045;
  
  public static final int m3_ref_palette_neutral100 = 2131100046;
  
  public static final int m3_ref_palette_neutral20 = 2131100047;
  
  public static final int m3_ref_palette_neutral30 = 2131100048;
  
  public static final int m3_ref_palette_neutral40 = 2131100049;
  
  public static final int m3_ref_palette_neutral50 = 2131100050;
  
  public static final int m3_ref_palette_neutral60 = 2131100051;
  
  public static final int m3_ref_palette_neutral70 = 2131100052;
  
  public static final int m3_ref_palette_neutral80 = 2131100053;
  
  public static final int m3_ref_palette_neutral90 = 2131100054;
  
  public static final int m3_ref_palette_neutral95 = 2131100055;
  
  public static final int m3_ref_palette_neutral99 = 2131100056;
  
  public static final int m3_ref_palette_neutral_variant0 = 2131100057;
  
  public static final int m3_ref_palette_neutral_variant10 = 2131100058;
  
  public static final int m3_ref_palette_neutral_variant100 = 2131100059;
  
  public static final int m3_ref_palette_neutral_variant20 = 2131100060;
  
  public static final int m3_ref_palette_neutral_variant30 = 2131100061;
  
  public static final int m3_ref_palette_neutral_variant40 = 2131100062;
  
  public static final int m3_ref_palette_neutral_variant50 = 2131100063;
  
  public static final int m3_ref_palette_neutral_variant60 = 2131100064;
  
  public static final int m3_ref_palette_neutral_variant70 = 2131100065;
  
  public static final int m3_ref_palette_neutral_variant80 = 2131100066;
  
  public static final int m3_ref_palette_neutral_variant90 = 2131100067;
  
  public static final int m3_ref_palette_neutral_variant95 = 2131100068;
  
  public static final int m3_ref_palette_neutral_variant99 = 2131100069;
  
  public static final int m3_ref_palette_primary0 = 2131100070;
  
  public static final int m3_ref_palette_primary10 = 2131100071;
  
  public static final int m3_ref_palette_primary100 = 2131100072;
  
  public static final int m3_ref_palette_primary20 = 2131100073;
  
  public static final int m3_ref_palette_primary30 = 2131100074;
  
  public static final int m3_ref_palette_primary40 = 2131100075;
  
  public static final int m3_ref_palette_primary50 = 2131100076;
  
  public static final int m3_ref_palette_primary60 = 2131100077;
  
  public static final int m3_ref_palette_primary70 = 2131100078;
  
  public static final int m3_ref_palette_primary80 = 2131100079;
  
  public static final int m3_ref_palette_primary90 = 2131100080;
  
  public static final int m3_ref_palette_primary95 = 2131100081;
  
  public static final int m3_ref_palette_primary99 = 2131100082;
  
  public static final int m3_ref_palette_secondary0 = 2131100083;
  
  public static final int m3_ref_palette_secondary10 = 2131100084;
  
  public static final int m3_ref_palette_secondary100 = 2131100085;
  
  public static final int m3_ref_palette_secondary20 = 2131100086;
  
  public static final int m3_ref_palette_secondary30 = 2131100087;
  
  public static final int m3_ref_palette_secondary40 = 2131100088;
  
  public static final int m3_ref_palette_secondary50 = 2131100089;
  
  public static final int m3_ref_palette_secondary60 = 2131100090;
  
  public static final int m3_ref_palette_secondary70 = 2131100091;
  
  public static final int m3_ref_palette_secondary80 = 2131100092;
  
  public static final int m3_ref_palette_secondary90 = 2131100093;
  
  public static final int m3_ref_palette_secondary95 = 2131100094;
  
  public static final int m3_ref_palette_secondary99 = 2131100095;
  
  public static final int m3_ref_palette_tertiary0 = 2131100096;
  
  public static final int m3_ref_palette_tertiary10 = 2131100097;
  
  public static final int m3_ref_palette_tertiary100 = 2131100098;
  
  public static final int m3_ref_palette_tertiary20 = 2131100099;
  
  public static final int m3_ref_palette_tertiary30 = 2131100100;
  
  public static final int m3_ref_palette_tertiary40 = 2131100101;
  
  public static final int m3_ref_palette_tertiary50 = 2131100102;
  
  public static final int m3_ref_palette_tertiary60 = 2131100103;
  
  public static final int m3_ref_palette_tertiary70 = 2131100104;
  
  public static final int m3_ref_palette_tertiary80 = 2131100105;
  
  public static final int m3_ref_palette_tertiary90 = 2131100106;
  
  public static final int m3_ref_palette_tertiary95 = 2131100107;
  
  public static final int m3_ref_palette_tertiary99 = 2131100108;
  
  /**
   * m3_ref_palette_white (2131100109) comes right after tertiary99 (2131100108) because 'w' sorts
   * after 't'.
   */
  public static final int m3_ref_palette_white = 2131100109;
  
  public static final int m3_selection_control_button_tint = 2131100110;
  
  public static final int m3_selection_control_ripple_color_selector = 2131100111;
  
  public static final int m3_slider_active_track_color = 2131100112;
  
  public static final int m3_slider_halo_color = 2131100113;
  
  public static final int m3_slider_inactive_track_color = 2131100114;
  
  public static final int m3_slider_thumb_color = 2131100115;
  
  public static final int m3_switch_thumb_tint = 2131100116;
  
  public static final int m3_switch_track_tint = 2131100117;
  
  /**
   * Four m3_sys_color_ sets follow: dark with 26 names (2131100118 to 2131100143), dynamic_dark
   * with 22, dynamic_light with 22, then light with 26. The dynamic sets have no error,
   * error_container, on_error or on_error_container entries. So m3_sys_color_dark_primary
   * (2131100136) and m3_sys_color_light_primary (2131100206) differ by 26 + 22 + 22 = 70.
   */
  public static final int m3_sys_color_dark_background = 2131100118;
  
  public static final int m3_sys_color_dark_error = 2131100119;
  
  public static final int m3_sys_color_dark_error_container = 2131100120;
  
  public static final int m3_sys_color_dark_inverse_on_surface = 2131100121;
  
  public static final int m3_sys_color_dark_inverse_primary = 2131100122;
  
  public static final int m3_sys_color_dark_inverse_surface = 2131100123;
  
  public static final int m3_sys_color_dark_on_background = 2131100124;
  
  public static final int m3_sys_color_dark_on_error = 2131100125;
  
  public static final int m3_sys_color_dark_on_error_container = 2131100126;
  
  public static final int m3_sys_color_dark_on_primary = 2131100127;
  
  public static final int m3_sys_color_dark_on_primary_container = 2131100128;
  
  public static final int m3_sys_color_dark_on_secondary = 2131100129;
  
  public static final int m3_sys_color_dark_on_secondary_container = 2131100130;
  
  public static final int m3_sys_color_dark_on_surface = 2131100131;
  
  public static final int m3_sys_color_dark_on_surface_variant = 2131100132;
  
  public static final int m3_sys_color_dark_on_tertiary = 2131100133;
  
  public static final int m3_sys_color_dark_on_tertiary_container = 2131100134;
  
  public static final int m3_sys_color_dark_outline = 2131100135;
  
  public static final int m3_sys_color_dark_primary = 2131100136;
  
  public static final int m3_sys_color_dark_primary_container = 2131100137;
  
  public static final int m3_sys_color_dark_secondary = 2131100138;
  
  public static final int m3_sys_color_dark_secondary_container = 2131100139;
  
  public static final int m3_sys_color_dark_surface = 2131100140;
  
  public static final int m3_sys_color_dark_surface_variant = 2131100141;
  
  public static final int m3_sys_color_dark_tertiary = 2131100142;
  
  public static final int m3_sys_color_dark_tertiary_container = 2131100143;
  
  /**
   * Within each dynamic set the endings run background, inverse_on_surface, inverse_primary,
   * inverse_surface, then the on_ names, outline, primary, secondary, surface and tertiary forms.
   * dynamic_dark_background is 2131100144 and dynamic_light_background is 2131100166, exactly 22
   * apart.
   */
  public static final int m3_sys_color_dynamic_dark_background = 2131100144;
  
  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100145;
  
  public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100146;
  
  public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100147;
  
  public static final int m3_sys_color_dynamic_dark_on_background = 2131100148;
  
  public static final int m3_sys_color_dynamic_dark_on_primary = 2131100149;
  
  public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100150;
  
  public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100151;
  
  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100152;
  
  public static final int m3_sys_color_dynamic_dark_on_surface = 2131100153;
  
  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100154;
  
  public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100155;
  
  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100156;
  
  public static final int m3_sys_color_dynamic_dark_outline = 2131100157;
  
  public static final int m3_sys_color_dynamic_dark_primary = 2131100158;
  
  public static final int m3_sys_color_dynamic_dark_primary_container = 2131100159;
  
  public static final int m3_sys_color_dynamic_dark_secondary = 2131100160;
  
  public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100161;
  
  public static final int m3_sys_color_dynamic_dark_surface = 2131100162;
  
  public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100163;
  
  public static final int m3_sys_color_dynamic_dark_tertiary = 2131100164;
  
  public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100165;
  
  public static final int m3_sys_color_dynamic_light_background = 2131100166;
  
  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100167;
  
  public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100168;
  
  public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100169;
  
  public static final int m3_sys_color_dynamic_light_on_background = 2131100170;
  
  public static final int m3_sys_color_dynamic_light_on_primary = 2131100171;
  
  public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100172;
  
  public static final int m3_sys_color_dynamic_light_on_secondary = 2131100173;
  
  public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100174;
  
  public static final int m3_sys_color_dynamic_light_on_surface = 2131100175;
  
  public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100176;
  
  public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100177;
  
  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100178;
  
  public static final int m3_sys_color_dynamic_light_outline = 2131100179;
  
  public static final int m3_sys_color_dynamic_light_primary = 2131100180;
  
  public static final int m3_sys_color_dynamic_light_primary_container = 2131100181;
  
  public static final int m3_sys_color_dynamic_light_secondary = 2131100182;
  
  public static final int m3_sys_color_dynamic_light_secondary_container = 2131100183;
  
  public static final int m3_sys_color_dynamic_light_surface = 2131100184;
  
  public static final int m3_sys_color_dynamic_light_surface_variant = 2131100185;
  
  public static final int m3_sys_color_dynamic_light_tertiary = 2131100186;
  
  public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100187;
  
  public static final int m3_sys_color_light_background = 2131100188;
  
  public static final int m3_sys_color_light_error = 2131100189;
  
  public static final int m3_sys_color_light_error_container = 2131100190;
  
  public static final int m3_sys_color_light_inverse_on_surface = 2131100191;
  
  public static final int m3_sys_color_light_inverse_primary = 2131100192;
  
  public static final int m3_sys_color_light_inverse_surface = 2131100193;
  
  public static final int m3_sys_color_light_on_background = 2131100194;
  
  public static final int m3_sys_color_light_on_error = 2131100195;
  
  public static final int m3_sys_color_light_on_error_container = 2131100196;
  
  public static final int m3_sys_color_light_on_primary = 2131100197;
  
  public static final int m3_sys_color_light_on_primary_container = 2131100198;
  
  public static final int m3_sys_color_light_on_secondary = 2131100199;
  
  public static final int m3_sys_color_light_on_secondary_container = 2131100200;
  
  public static final int m3_sys_color_light_on_surface = 2131100201;
  
  public static final int m3_sys_color_light_on_surface_variant = 2131100202;
  
  public static final int m3_sys_color_light_on_tertiary = 2131100203;
  
  public static final int m3_sys_color_light_on_tertiary_container = 2131100204;
  
  public static final int m3_sys_color_light_outline = 2131100205;
  
  public static final int m3_sys_color_light_primary = 2131100206;
  
  public static final int m3_sys_color_light_primary_container = 2131100207;
  
  public static final int m3_sys_color_light_secondary = 2131100208;
  
  public static final int m3_sys_color_light_secondary_container = 2131100209;
  
  public static final int m3_sys_color_light_surface = 2131100210;
  
  public static final int m3_sys_color_light_surface_variant = 2131100211;
  
  public static final int m3_sys_color_light_tertiary = 2131100212;
  
  public static final int m3_sys_color_light_tertiary_container = 2131100213;
  
  /**
   * After the sys_color sets, the m3_ names continue through tabs, text_button, textfield and
   * timepicker. "tabs" sorts before "text" and "text_button" before "textfield", because '_' (95)
   * is below 'f' (102).
   */
  public static final int m3_tabs_icon_color = 2131100214;
  
  public static final int m3_tabs_ripple_color = 2131100215;
  
  public static final int m3_text_button_background_color_selector = 2131100216;
  
  public static final int m3_text_button_foreground_color_selector = 2131100217;
  
  public static final int m3_text_button_ripple_color_selector = 2131100218;
  
  public static final int m3_textfield_filled_background_color = 2131100219;
  
  public static final int m3_textfield_indicator_text_color = 2131100220;
  
  public static final int m3_textfield_input_text_color = 2131100221;
  
  public static final int m3_textfield_label_color = 2131100222;
  
  public static final int m3_textfield_stroke_color = 2131100223;
  
  /**
   * The ten m3_timepicker_ names fill 2131100224 to 2131100233. The button_, clock_ and display_
   * forms come before the two secondary_text_button_ forms.
   */
  public static final int m3_timepicker_button_background_color = 2131100224;
  
  public static final int m3_timepicker_button_ripple_color = 2131100225;
  
  public static final int m3_timepicker_button_text_color = 2131100226;
  
  public static final int m3_timepicker_clock_text_color = 2131100227;
  
  public static final int m3_timepicker_display_background_color = 2131100228;
  
  public static final int m3_timepicker_display_ripple_color = 2131100229;
  
  public static final int m3_timepicker_display_stroke_color = 2131100230;
  
  public static final int m3_timepicker_display_text_color = 2131100231;
  
  public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100232;
  
  public static final int m3_timepicker_secondary_text_button_text_color = 2131100233;
  
  public static final int m3_tonal_button_ripple_color_selector = 2131100234;
  
  /**
   * Like color_dark_blue, this field has no initializer and gets 2131100235 in the static block.
   * That places it one above m3_tonal_button_ripple_color_selector (2131100234) and below
   * material_blue_grey_800 (2131100242), matching name order because "mai" sorts before "mat".
   */
  public static final int main_app_color;
  
  public static final int material_blue_grey_800 = 2131100242;
  
  public static final int material_blue_grey_900 = 2131100243;
  
  public static final int material_blue_grey_950 = 2131100244;
  
  public static final int material_cursor_color = 2131100245;
  
  /**
   * material_deep_teal_200 and material_deep_teal_500 take 2131100246 and 2131100247. They sit
   * after material_cursor_color (2131100245) and before material_divider_color (2131100248), since
   * "de" sorts before "di".
   */
  public static final int material_deep_teal_200 = 2131100246;
  
  public static final int material_deep_teal_500 = 2131100247;
  
  public static final int material_divider_color = 2131100248;
  
  /**
   * The material_dynamic_ series hold five runs of thirteen, neutral, neutral_variant, primary,
   * secondary and tertiary, for 65 consecutive values from 2131100249 to 2131100313. They use the
   * same 0, 10, 100, 20 ordering of endings and have no error run.
   */
  public static final int material_dynamic_neutral0 = 2131100249;
  
  public static final int material_dynamic_neutral10 = 2131100250;
  
  public static final int material_dynamic_neutral100 = 2131100251;
  
  public static final int material_dynamic_neutral20 = 2131100252;
  
  public static final int material_dynamic_neutral30 = 2131100253;
  
  public static final int material_dynamic_neutral40 = 2131100254;
  
  public static final int material_dynamic_neutral50 = 2131100255;
  
  public static final int material_dynamic_neutral60 = 2131100256;
  
  public static final int material_dynamic_neutral70 = 2131100257;
  
  public static final int material_dynamic_neutral80 = 2131100258;
  
  public static final int material_dynamic_neutral90 = 2131100259;
  
  public static final int material_dynamic_neutral95 = 2131100260;
  
  public static final int material_dynamic_neutral99 = 2131100261;
  
  public static final int material_dynamic_neutral_variant0 = 2131100262;
  
  public static final int material_dynamic_neutral_variant10 = 2131100263;
  
  public static final int material_dynamic_neutral_variant100 = 2131100264;
  
  public static final int material_dynamic_neutral_variant20 = 2131100265;
  
  public static final int material_dynamic_neutral_variant30 = 2131100266;
  
  public static final int material_dynamic_neutral_variant40 = 2131100267;
  
  public static final int material_dynamic_neutral_variant50 = 2131100268;
  
  public static final int material_dynamic_neutral_variant60 = 2131100269;
  
  public static final int material_dynamic_neutral_variant70 = 2131100270;
  
  public static final int material_dynamic_neutral_variant80 = 2131100271;
  
  public static final int material_dynamic_neutral_variant90 = 2131100272;
  
  public static final int material_dynamic_neutral_variant95 = 2131100273;
  
  public static final int material_dynamic_neutral_variant99 = 2131100274;
  
  public static final int material_dynamic_primary0 = 2131100275;
  
  public static final int material_dynamic_primary10 = 2131100276;
  
  public static final int material_dynamic_primary100 = 2131100277;
  
  public static final int material_dynamic_primary20 = 2131100278;
  
  public static final int material_dynamic_primary30 = 2131100279;
  
  public static final int material_dynamic_primary40 = 2131100280;
  
  public static final int material_dynamic_primary50 = 2131100281;
  
  public static final int material_dynamic_primary60 = 2131100282;
  
  public static final int material_dynamic_primary70 = 2131100283;
  
  public static final int material_dynamic_primary80 = 2131100284;
  
  public static final int material_dynamic_primary90 = 2131100285;
  
  public static final int material_dynamic_primary95 = 2131100286;
  
  public static final int material_dynamic_primary99 = 2131100287;
  
  public static final int material_dynamic_secondary0 = 2131100288;
  
  public static final int material_dynamic_secondary10 = 2131100289;
  
  public static final int material_dynamic_secondary100 = 2131100290;
  
  public static final int material_dynamic_secondary20 = 2131100291;
  
  public static final int material_dynamic_secondary30 = 2131100292;
  
  public static final int material_dynamic_secondary40 = 2131100293;
  
  public static final int material_dynamic_secondary50 = 2131100294;
  
  public static final int material_dynamic_secondary60 = 2131100295;
  
  public static final int material_dynamic_secondary70 = 2131100296;
  
  public static final int material_dynamic_secondary80 = 2131100297;
  
  public static final int material_dynamic_secondary90 = 2131100298;
  
  public static final int material_dynamic_secondary95 = 2131100299;
  
  public static final int material_dynamic_secondary99 = 2131100300;
  
  public static final int material_dynamic_tertiary0 = 2131100301;
  
  public static final int material_dynamic_tertiary10 = 2131100302;
  
  public static final int material_dynamic_tertiary100 = 2131100303;
  
  public static final int material_dynamic_tertiary20 = 2131100304;
  
  public static final int material_dynamic_tertiary30 = 2131100305;
  
  public static final int material_dynamic_tertiary40 = 2131100306;
  
  public static final int material_dynamic_tertiary50 = 2131100307;
  
  public static final int material_dynamic_tertiary60 = 2131100308;
  
  public static final int material_dynamic_tertiary70 = 2131100309;
  
  public static final int material_dynamic_tertiary80 = 2131100310;
  
  public static final int material_dynamic_tertiary90 = 2131100311;
  
  public static final int material_dynamic_tertiary95 = 2131100312;
  
  public static final int material_dynamic_tertiary99 = 2131100313;
  
  /**
   * The grey shades sort as text: 100, 300, 50, 600, 800, 850, 900. So material_grey_50 is
   * 2131100316, between grey_300 (2131100315) and grey_600 (2131100317).
   */
  public static final int material_grey_100 = 2131100314;
  
  public static final int material_grey_300 = 2131100315;
  
  public static final int material_grey_50 = 2131100316;
  
  public static final int material_grey_600 = 2131100317;
  
  public static final int material_grey_800 = 2131100318;
  
  public static final int material_grey_850 = 2131100319;
  
  public static final int material_grey_900 = 2131100320;
  
  /**
   * The four material_harmonized_color_ names take 2131100321 to 2131100324, with each on_ form
   * after the plain forms because "e" sorts before "o".
   */
  public static final int material_harmonized_color_error = 2131100321;
  
  public static final int material_harmonized_color_error_container = 2131100322;
  
  public static final int material_harmonized_color_on_error = 2131100323;
  
  public static final int material_harmonized_color_on_error_container = 2131100324;
  
  /**
   * The material_on_ names cover background, primary and surface, each with disabled,
   * emphasis_high_type and emphasis_medium, giving nine values from 2131100325 to 2131100333.
   * material_on_surface_stroke follows at 2131100334 because "s" sorts after "e".
   */
  public static final int material_on_background_disabled = 2131100325;
  
  public static final int material_on_background_emphasis_high_type = 2131100326;
  
  public static final int material_on_background_emphasis_medium = 2131100327;
  
  public static final int material_on_primary_disabled = 2131100328;
  
  public static final int material_on_primary_emphasis_high_type = 2131100329;
  
  public static final int material_on_primary_emphasis_medium = 2131100330;
  
  public static final int material_on_surface_disabled = 2131100331;
  
  public static final int material_on_surface_emphasis_high_type = 2131100332;
  
  public static final int material_on_surface_emphasis_medium = 2131100333;
  
  public static final int material_on_surface_stroke = 2131100334;
  
  /**
   * The six material_slider_ names take 2131100335 to 2131100340: active_tick_marks before
   * active_track ('i' below 'r'), halo, the two inactive forms, then thumb.
   */
  public static final int material_slider_active_tick_marks_color = 2131100335;
  
  public static final int material_slider_active_track_color = 2131100336;
  
  public static final int material_slider_halo_color = 2131100337;
  
  public static final int material_slider_inactive_tick_marks_color = 2131100338;
  
  public static final int material_slider_inactive_track_color = 2131100339;
  
  public static final int material_slider_thumb_color = 2131100340;
  
  public static final int material_timepicker_button_background = 2131100341;
  
  public static final int material_timepicker_button_stroke = 2131100342;
  
  public static final int material_timepicker_clock_text_color = 2131100343;
  
  public static final int material_timepicker_clockface = 2131100344;
  
  public static final int material_timepicker_modebutton_tint = 2131100345;
  
  /**
   * msal_loading steps four up from material_timepicker_modebutton_tint (2131100345) to
   * 2131100349. The mtrl_ names then run without a break from 2131100350 to 2131100400.
   */
  public static final int msal_loading = 2131100349;
  
  public static final int mtrl_btn_bg_color_selector = 2131100350;
  
  public static final int mtrl_btn_ripple_color = 2131100351;
  
  public static final int mtrl_btn_stroke_color_selector = 2131100352;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100353;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131100354;
  
  public static final int mtrl_btn_text_color_disabled = 2131100355;
  
  public static final int mtrl_btn_text_color_selector = 2131100356;
  
  public static final int mtrl_btn_transparent_bg_color = 2131100357;
  
  public static final int mtrl_calendar_item_stroke_color = 2131100358;
  
  public static final int mtrl_calendar_selected_range = 2131100359;
  
  public static final int mtrl_card_view_foreground = 2131100360;
  
  public static final int mtrl_card_view_ripple = 2131100361;
  
  /**
   * mtrl_chip_ and mtrl_choice_chip_ sort by "chip" against "choi", where 'i' is below 'o', so the
   * four chip names (2131100362 to 2131100365) precede the three choice names (2131100366 to
   * 2131100368).
   */
  public static final int mtrl_chip_background_color = 2131100362;
  
  public static final int mtrl_chip_close_icon_tint = 2131100363;
  
  public static final int mtrl_chip_surface_color = 2131100364;
  
  public static final int mtrl_chip_text_color = 2131100365;
  
  public static final int mtrl_choice_chip_background_color = 2131100366;
  
  public static final int mtrl_choice_chip_ripple_color = 2131100367;
  
  public static final int mtrl_choice_chip_text_color = 2131100368;
  
  public static final int mtrl_error = 2131100369;
  
  public static final int mtrl_fab_bg_color_selector = 2131100370;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131100371;
  
  public static final int mtrl_fab_ripple_color = 2131100372;
  
  public static final int mtrl_filled_background_color = 2131100373;
  
  public static final int mtrl_filled_icon_tint = 2131100374;
  
  public static final int mtrl_filled_stroke_color = 2131100375;
  
  public static final int mtrl_indicator_text_color = 2131100376;
  
  public static final int mtrl_navigation_bar_colored_item_tint = 2131100377;
  
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100378;
  
  public static final int mtrl_navigation_bar_item_tint = 2131100379;
  
  public static final int mtrl_navigation_bar_ripple_color = 2131100380;
  
  public static final int mtrl_navigation_item_background_color = 2131100381;
  
  public static final int mtrl_navigation_item_icon_tint = 2131100382;
  
  public static final int mtrl_navigation_item_text_color = 2131100383;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100384;
  
  public static final int mtrl_on_surface_ripple_color = 2131100385;
  
  public static final int mtrl_outlined_icon_tint = 2131100386;
  
  public static final int mtrl_outlined_stroke_color = 2131100387;
  
  public static final int mtrl_popupmenu_overlay_color = 2131100388;
  
  public static final int mtrl_scrim_color = 2131100389;
  
  public static final int mtrl_tabs_colored_ripple_color = 2131100390;
  
  public static final int mtrl_tabs_icon_color_selector = 2131100391;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 2131100392;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 2131100393;
  
  public static final int mtrl_tabs_ripple_color = 2131100394;
  
  public static final int mtrl_text_btn_text_color_selector = 2131100395;
  
  /**
   * The five mtrl_textinput_ names take 2131100396 to 2131100400, the last value in the mtrl_ run.
   */
  public static final int mtrl_textinput_default_box_stroke_color = 2131100396;
  
  public static final int mtrl_textinput_disabled_color = 2131100397;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 2131100398;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100399;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100400;
  
  /**
   * The three notification_ names take 2131100402, 2131100405 and 2131100406. No field here holds
   * 2131100401, 2131100403 or 2131100404.
   */
  public static final int notification_action_color_filter = 2131100402;
  
  public static final int notification_icon_bg_color = 2131100405;
  
  public static final int notification_material_background_media_default_color = 2131100406;
  
  /**
   * The eight primary_ names step 40 up from 2131100406 and fill 2131100446 to 2131100453:
   * primary_dark_material, primary_material, primary_text_default_material, then
   * primary_text_disabled_material, each as a dark/light pair.
   */
  public static final int primary_dark_material_dark = 2131100446;
  
  public static final int primary_dark_material_light = 2131100447;
  
  public static final int primary_material_dark = 2131100448;
  
  public static final int primary_material_light = 2131100449;
  
  public static final int primary_text_default_material_dark = 2131100450;
  
  public static final int primary_text_default_material_light = 2131100451;
  
  public static final int primary_text_disabled_material_dark = 2131100452;
  
  public static final int primary_text_disabled_material_light = 2131100453;
  
  /**
   * This value steps 352 up from primary_text_disabled_material_light (2131100453), the largest
   * step between neighbouring fields in the class.
   */
  public static final int radiobutton_themeable_attribute_color = 2131100805;
  
  /**
   * red_241 sorts before red_f3 because '2' (50) is below 'f' (102). Their values are 2131100807
   * and 2131100810, and neither suffix relates to the number held.
   */
  public static final int red_241 = 2131100807;
  
  public static final int red_f3 = 2131100810;
  
  /**
   * The ripple_material pair takes 2131100811 and 2131100812. The four secondary_text_ names
   * follow at 2131100813 to 2131100816, default before disabled because 'f' is below 's'.
   */
  public static final int ripple_material_dark = 2131100811;
  
  public static final int ripple_material_light = 2131100812;
  
  public static final int secondary_text_default_material_dark = 2131100813;
  
  public static final int secondary_text_default_material_light = 2131100814;
  
  public static final int secondary_text_disabled_material_dark = 2131100815;
  
  public static final int secondary_text_disabled_material_light = 2131100816;
  
  /**
   * The snipe_ pair takes 2131100823 and 2131100824. switchThumbColor then takes 2131100825, ahead
   * of every switch_thumb_ name, because 'T' (84) is below '_' (95).
   */
  public static final int snipe_default = 2131100823;
  
  public static final int snipe_red = 2131100824;
  
  public static final int switchThumbColor = 2131100825;
  
  /**
   * The six switch_thumb_ names take 2131100826 to 2131100831: disabled, plain, then normal, each
   * as a dark/light pair. "material" sorts before "normal" because 'm' is below 'n'.
   */
  public static final int switch_thumb_disabled_material_dark = 2131100826;
  
  public static final int switch_thumb_disabled_material_light = 2131100827;
  
  public static final int switch_thumb_material_dark = 2131100828;
  
  public static final int switch_thumb_material_light = 2131100829;
  
  public static final int switch_thumb_normal_material_dark = 2131100830;
  
  public static final int switch_thumb_normal_material_light = 2131100831;
  
  /**
   * test_color (2131100834) and the two test_mtrl_calendar_day names (2131100835, 2131100836)
   * precede text_color_default (2131100839), since "tes" sorts before "tex".
   */
  public static final int test_color = 2131100834;
  
  public static final int test_mtrl_calendar_day = 2131100835;
  
  public static final int test_mtrl_calendar_day_selected = 2131100836;
  
  public static final int text_color_default = 2131100839;
  
  /**
   * toolbar_search_text_color (2131100841) precedes the tooltip_background_ pair (2131100842,
   * 2131100843) because "toolb" sorts before "toolt".
   */
  public static final int toolbar_search_text_color = 2131100841;
  
  public static final int tooltip_background_dark = 2131100842;
  
  public static final int tooltip_background_light = 2131100843;
  
  public static final int transparent_grey = 2131100845;
  
  public static final int white = 2131100852;
  
  /**
   * The three yubikit_ names hold the largest values, 2131100865 to 2131100867. They sort last
   * because 'y' is the highest leading letter here, and they sit 13 above white (2131100852).
   */
  public static final int yubikit_dialog_background = 2131100865;
  
  public static final int yubikit_text_color_primary = 2131100866;
  
  public static final int yubikit_text_color_secondary = 2131100867;
  
  static {
    // Runs once, when the class is initialized. It gives each blank final its single required
    // assignment, since Java rejects a static final left unassigned or assigned twice. The value
    // 2131099760 falls between color_blue (2131099759) and color_dark_gray (2131099761), keeping
    // the values in name order.
    color_dark_blue = 2131099760;
    // Because this value is assigned here and not copied into readers, recompiling only this class
    // changes what other classes read. Any new number must stay above 2131100234 and below
    // 2131100242 to keep the ascending order.
    main_app_color = 2131100235;
  }
}
