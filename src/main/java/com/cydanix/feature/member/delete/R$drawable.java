/*
 * Holds a table of named int constants, one per drawable name, with no methods and no state beyond
 * these values. Every value shares the high 16 bits 0x7f07 and differs only in the low 16 bits.
 * From abc_ab_share_pack_mtrl_alpha down to video_icon, each declared value is higher than the one
 * before it, and the names run in string order, so the value follows the name. The block after
 * video_icon is declared out of that order. Callers read the fields directly; each is a static
 * final int set from a literal, so javac copies the number into every class that uses it, and a
 * changed value reaches only callers that are recompiled.
 */
package com.cydanix.feature.member.delete;

/**
 * Declared final, so no subclass can add or hide constants. Reading one of these compile-time
 * constants does not trigger initialisation of this class, so callers never need it loaded at run
 * time.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the alphabetic run, not the lowest in the class: a1 at the end of
   * the file is 0x7f070017, and a7 is 0x7f07001d, exactly one below this field. That matches
   * string order, since "a1" sorts before "abc" because '1' compares lower than 'b'.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07001e;

  public static final int abc_action_bar_item_background_material = 0x7f07001f;

  public static final int abc_btn_borderless_material = 0x7f070020;

  public static final int abc_btn_check_material = 0x7f070021;

  public static final int abc_btn_check_material_anim = 0x7f070022;

  /**
   * The suffixes 000 and 015 are part of the names only; the two values are simply consecutive,
   * 0x7f070023 and 0x7f070024, and no arithmetic on the suffix yields a value.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070023;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070024;

  public static final int abc_btn_colored_material = 0x7f070025;

  public static final int abc_btn_default_mtrl_shape = 0x7f070026;

  public static final int abc_btn_radio_material = 0x7f070027;

  public static final int abc_btn_radio_material_anim = 0x7f070028;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070029;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07002a;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07002b;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07002c;

  public static final int abc_cab_background_internal_bg = 0x7f07002d;

  public static final int abc_cab_background_top_material = 0x7f07002e;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07002f;

  public static final int abc_control_background_material = 0x7f070030;

  public static final int abc_dialog_material_background = 0x7f070031;

  public static final int abc_edit_text_material = 0x7f070032;

  public static final int abc_ic_ab_back_material = 0x7f070033;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070034;

  public static final int abc_ic_clear_material = 0x7f070035;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070036;

  public static final int abc_ic_go_search_api_material = 0x7f070037;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070038;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070039;

  public static final int abc_ic_menu_overflow_material = 0x7f07003a;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07003b;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07003c;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07003d;

  public static final int abc_ic_search_api_material = 0x7f07003e;

  public static final int abc_ic_star_black_16dp = 0x7f07003f;

  public static final int abc_ic_star_black_36dp = 0x7f070040;

  public static final int abc_ic_star_black_48dp = 0x7f070041;

  public static final int abc_ic_star_half_black_16dp = 0x7f070042;

  public static final int abc_ic_star_half_black_36dp = 0x7f070043;

  public static final int abc_ic_star_half_black_48dp = 0x7f070044;

  public static final int abc_ic_voice_search_api_material = 0x7f070045;

  public static final int abc_item_background_holo_dark = 0x7f070046;

  public static final int abc_item_background_holo_light = 0x7f070047;

  public static final int abc_list_divider_material = 0x7f070048;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070049;

  public static final int abc_list_focused_holo = 0x7f07004a;

  public static final int abc_list_longpressed_holo = 0x7f07004b;

  public static final int abc_list_pressed_holo_dark = 0x7f07004c;

  public static final int abc_list_pressed_holo_light = 0x7f07004d;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07004e;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f07004f;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070050;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070051;

  public static final int abc_list_selector_holo_dark = 0x7f070052;

  public static final int abc_list_selector_holo_light = 0x7f070053;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070054;

  public static final int abc_popup_background_mtrl_mult = 0x7f070055;

  public static final int abc_ratingbar_indicator_material = 0x7f070056;

  public static final int abc_ratingbar_material = 0x7f070057;

  public static final int abc_ratingbar_small_material = 0x7f070058;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070059;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005a;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005b;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07005c;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07005d;

  public static final int abc_seekbar_thumb_material = 0x7f07005e;

  public static final int abc_seekbar_tick_mark_material = 0x7f07005f;

  public static final int abc_seekbar_track_material = 0x7f070060;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070061;

  public static final int abc_spinner_textfield_background_material = 0x7f070062;

  public static final int abc_switch_thumb_material = 0x7f070063;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070064;

  public static final int abc_tab_indicator_material = 0x7f070065;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070066;

  public static final int abc_text_cursor_material = 0x7f070067;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070068;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070069;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07006a;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07006b;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07006c;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f07006d;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07006e;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f07006f;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070070;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070071;

  public static final int abc_textfield_search_material = 0x7f070072;

  /**
   * The abc_ run is contiguous: its first value is 0x7f07001e and its last is 0x7f070073, one
   * apart at each step with no holes. The next field, arrow_down, continues directly at
   * 0x7f070074.
   */
  public static final int abc_vector_test = 0x7f070073;

  public static final int arrow_down = 0x7f070074;

  public static final int arrow_up = 0x7f070075;

  public static final int audio_placeholder = 0x7f070076;

  /**
   * A jump happens here: audio_placeholder is 0x7f070076 and this field is 0x7f070086, so no field
   * in this class takes any of the fifteen values from 0x7f070077 through 0x7f070085. Code must
   * not assume that adjacent names have adjacent values.
   */
  public static final int avd_hide_password = 0x7f070086;

  public static final int avd_show_password = 0x7f070087;

  /**
   * The value sits above b7 (0x7f07008e), which is declared near the end of the file, and leaves
   * 0x7f07008f and 0x7f070090 unassigned here. By string order "avd" < "b1" < "base", so the
   * b-series fits between avd_show_password and this field.
   */
  public static final int base_img_right_gray_arrow = 0x7f070091;

  /**
   * The next value is 0x7f0700cd, 59 above base_img_right_gray_arrow (0x7f070091); nothing in this
   * class uses 0x7f070092 through 0x7f0700cc.
   */
  public static final int bg_f5f5f5_cor10 = 0x7f0700cd;

  public static final int bg_ffffff_top_cor16 = 0x7f0700ce;

  public static final int bg_yellow_fedb43_rad_24 = 0x7f0700e3;

  /**
   * The btn_ fields form a contiguous block from 0x7f0700e7 to 0x7f0700f4, and buybuybuy takes the
   * next value, 0x7f0700f5.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0700e7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700e8;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700e9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700ea;

  public static final int btn_left_bottom_selector = 0x7f0700eb;

  public static final int btn_left_false = 0x7f0700ec;

  public static final int btn_left_true = 0x7f0700ed;

  public static final int btn_radio_off_mtrl = 0x7f0700ee;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700ef;

  public static final int btn_radio_on_mtrl = 0x7f0700f0;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700f1;

  public static final int btn_right_bottom_selector = 0x7f0700f2;

  public static final int btn_right_false = 0x7f0700f3;

  public static final int btn_right_true = 0x7f0700f4;

  /**
   * The c-series at the end of the file, c1 to c6, continues directly above this field, from
   * 0x7f0700f6 to 0x7f0700fb.
   */
  public static final int buybuybuy = 0x7f0700f5;

  /**
   * This value jumps to 0x7f07012b, so 0x7f0700fc through 0x7f07012a, 47 values, are not used by
   * any field here.
   */
  public static final int close = 0x7f07012b;

  public static final int core_common_bg_toast = 0x7f07012f;

  public static final int core_common_ic_toast_fail = 0x7f070130;

  public static final int core_common_ic_toast_success = 0x7f070131;

  /**
   * The d-series at the end of the file (0x7f070132 to 0x7f070138) sits between
   * core_common_ic_toast_success (0x7f070131) and this field. That matches string order, since
   * "core" < "d1" < "def".
   */
  public static final int def = 0x7f070139;

  public static final int def_new = 0x7f07013a;

  public static final int design_fab_background = 0x7f07013d;

  public static final int design_ic_visibility = 0x7f07013e;

  public static final int design_ic_visibility_off = 0x7f07013f;

  public static final int design_password_eye = 0x7f070140;

  public static final int design_snackbar_background = 0x7f070141;

  public static final int dialog_custom_bg = 0x7f070143;

  /**
   * The e-series at the end of the file begins at 0x7f070145, directly above this field's
   * 0x7f070144.
   */
  public static final int dialog_shadow = 0x7f070144;

  /**
   * g7, declared near the end, is 0x7f07018f, one below this field. The g-series spans 0x7f070189
   * to 0x7f07018f, and the f-series spans 0x7f070170 to 0x7f070175, both below this field.
   */
  public static final int gif_tag = 0x7f070190;

  /**
   * The h-series (0x7f070228 to 0x7f07022e) and the i-series (0x7f070238 to 0x7f07023d) from the
   * end of the file come just below this value. i6 is exactly one less than this field.
   */
  public static final int ic_back_arrow = 0x7f07023e;

  public static final int ic_black_back = 0x7f070240;

  public static final int ic_black_down = 0x7f070241;

  public static final int ic_black_up = 0x7f070242;

  public static final int ic_camera = 0x7f070243;

  public static final int ic_clock_black_24dp = 0x7f070244;

  public static final int ic_folder_select_dot = 0x7f070248;

  public static final int ic_gray_up = 0x7f070249;

  public static final int ic_icon_back_permission = 0x7f07024a;

  public static final int ic_icon_go_ahead_more = 0x7f07024b;

  public static final int ic_keyboard_black_24dp = 0x7f07024c;

  public static final int ic_logout = 0x7f07024d;

  public static final int ic_mtrl_checked_circle = 0x7f070256;

  public static final int ic_mtrl_chip_checked_black = 0x7f070257;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070258;

  public static final int ic_mtrl_chip_close_circle = 0x7f070259;

  public static final int ic_not_passed = 0x7f07025a;

  public static final int ic_not_selected_bottom = 0x7f07025b;

  public static final int ic_not_selected_item = 0x7f07025c;

  public static final int ic_passed = 0x7f07025d;

  public static final int ic_permission_arrow = 0x7f07025e;

  public static final int ic_placeholder = 0x7f07025f;

  public static final int ic_selected_bottom = 0x7f070261;

  public static final int ic_share_black = 0x7f070262;

  /**
   * The ic_ fields are not contiguous: ic_share_black is 0x7f070262 and this field is 0x7f07026b,
   * so the values between are not used by any field here.
   */
  public static final int ic_video_play = 0x7f07026b;

  public static final int icon_audio = 0x7f07026e;

  public static final int icon_auto_renewal_switch = 0x7f07026f;

  public static final int icon_not_check_logout = 0x7f0702db;

  public static final int icon_permission_camera = 0x7f0702dc;

  public static final int icon_permission_location = 0x7f0702dd;

  public static final int icon_permission_photo = 0x7f0702de;

  public static final int icon_permission_record_audio = 0x7f0702df;

  public static final int icon_selected_blue = 0x7f0702e2;

  public static final int image_placeholder = 0x7f0702e6;

  public static final int item_select_bg = 0x7f0702eb;

  public static final int item_select_pop_item_bg = 0x7f0702ec;

  public static final int item_select_pop_item_bg2 = 0x7f0702ed;

  public static final int kprogresshud_spinner = 0x7f0702ee;

  /**
   * Another jump: kprogresshud_spinner is 0x7f0702ee and this field is 0x7f070372.
   */
  public static final int material_cursor_drawable = 0x7f070372;

  public static final int material_ic_calendar_black_24dp = 0x7f070373;

  public static final int material_ic_clear_black_24dp = 0x7f070374;

  public static final int material_ic_edit_black_24dp = 0x7f070375;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070376;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070377;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070378;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070379;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07037a;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07037b;

  /**
   * The mi_ fields at the end of the file (0x7f0703f9 to 0x7f0703fc) fall between this value and
   * moment_back_gray_icon (0x7f07041a). That matches string order, since "member" < "mi" <
   * "moment".
   */
  public static final int member_delete_bg_item = 0x7f070386;

  public static final int moment_back_gray_icon = 0x7f07041a;

  public static final int moment_ic_back_bg = 0x7f07041b;

  public static final int moment_ic_back_pressed_new = 0x7f07041c;

  public static final int moment_selector_nav_left_arrow = 0x7f07041d;

  public static final int mtrl_dialog_background = 0x7f0704ed;

  public static final int mtrl_dropdown_arrow = 0x7f0704ee;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0704ef;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0704f0;

  public static final int mtrl_ic_cancel = 0x7f0704f1;

  public static final int mtrl_ic_error = 0x7f0704f2;

  public static final int mtrl_navigation_bar_item_background = 0x7f0704f3;

  public static final int mtrl_popupmenu_background = 0x7f0704f4;

  public static final int mtrl_popupmenu_background_dark = 0x7f0704f5;

  public static final int mtrl_tabs_default_indicator = 0x7f0704f6;

  /**
   * The seventy n_ fields occupy the contiguous range 0x7f0704f7 through 0x7f07053c. However, they
   * are numbered in string order of their names, not numeric order. For example, n_1 + 1 is
   * 0x7f0704f8, which is n_10, not n_2. n_2 is 0x7f070502, eleven above n_1, because n_10 through
   * n_19 sort between them. Never compute an n_ value by adding an offset to n_1.
   */
  public static final int n_1 = 0x7f0704f7;

  public static final int n_10 = 0x7f0704f8;

  public static final int n_11 = 0x7f0704f9;

  public static final int n_12 = 0x7f0704fa;

  public static final int n_13 = 0x7f0704fb;

  public static final int n_14 = 0x7f0704fc;

  public static final int n_15 = 0x7f0704fd;

  public static final int n_16 = 0x7f0704fe;

  public static final int n_17 = 0x7f0704ff;

  public static final int n_18 = 0x7f070500;

  public static final int n_19 = 0x7f070501;

  /**
   * "n_19" sorts before "n_2" because '1' compares lower than '2', so n_2 (0x7f070502) follows
   * n_19 (0x7f070501).
   */
  public static final int n_2 = 0x7f070502;

  public static final int n_20 = 0x7f070503;

  public static final int n_21 = 0x7f070504;

  public static final int n_22 = 0x7f070505;

  public static final int n_23 = 0x7f070506;

  public static final int n_24 = 0x7f070507;

  public static final int n_25 = 0x7f070508;

  public static final int n_26 = 0x7f070509;

  public static final int n_27 = 0x7f07050a;

  public static final int n_28 = 0x7f07050b;

  public static final int n_29 = 0x7f07050c;

  public static final int n_3 = 0x7f07050d;

  public static final int n_30 = 0x7f07050e;

  public static final int n_31 = 0x7f07050f;

  public static final int n_32 = 0x7f070510;

  public static final int n_33 = 0x7f070511;

  public static final int n_34 = 0x7f070512;

  public static final int n_35 = 0x7f070513;

  public static final int n_36 = 0x7f070514;

  public static final int n_37 = 0x7f070515;

  public static final int n_38 = 0x7f070516;

  public static final int n_39 = 0x7f070517;

  public static final int n_4 = 0x7f070518;

  public static final int n_40 = 0x7f070519;

  public static final int n_41 = 0x7f07051a;

  public static final int n_42 = 0x7f07051b;

  public static final int n_43 = 0x7f07051c;

  public static final int n_44 = 0x7f07051d;

  public static final int n_45 = 0x7f07051e;

  public static final int n_46 = 0x7f07051f;

  public static final int n_47 = 0x7f070520;

  public static final int n_48 = 0x7f070521;

  public static final int n_49 = 0x7f070522;

  /**
   * n_5 is 0x7f070523, just after n_49 (0x7f070522). The same rule places each single-digit name
   * after the two-digit names that share its first digit.
   */
  public static final int n_5 = 0x7f070523;

  public static final int n_50 = 0x7f070524;

  public static final int n_51 = 0x7f070525;

  public static final int n_52 = 0x7f070526;

  public static final int n_53 = 0x7f070527;

  public static final int n_54 = 0x7f070528;

  public static final int n_55 = 0x7f070529;

  public static final int n_56 = 0x7f07052a;

  public static final int n_57 = 0x7f07052b;

  public static final int n_58 = 0x7f07052c;

  public static final int n_59 = 0x7f07052d;

  public static final int n_6 = 0x7f07052e;

  public static final int n_60 = 0x7f07052f;

  public static final int n_61 = 0x7f070530;

  public static final int n_62 = 0x7f070531;

  public static final int n_63 = 0x7f070532;

  public static final int n_64 = 0x7f070533;

  public static final int n_65 = 0x7f070534;

  public static final int n_66 = 0x7f070535;

  public static final int n_67 = 0x7f070536;

  public static final int n_68 = 0x7f070537;

  public static final int n_69 = 0x7f070538;

  public static final int n_7 = 0x7f070539;

  /**
   * "n_70" sorts before "n_8", so n_70 is 0x7f07053a and n_8 is 0x7f07053b.
   */
  public static final int n_70 = 0x7f07053a;

  public static final int n_8 = 0x7f07053b;

  /**
   * This is the highest n_ value, 0x7f07053c. The next field, navigation_empty_icon, is
   * 0x7f07053e, so 0x7f07053d is not used by any field here.
   */
  public static final int n_9 = 0x7f07053c;

  public static final int navigation_empty_icon = 0x7f07053e;

  public static final int notification_action_background = 0x7f07053f;

  public static final int notification_bg = 0x7f070540;

  public static final int notification_bg_low = 0x7f070541;

  public static final int notification_bg_low_normal = 0x7f070542;

  public static final int notification_bg_low_pressed = 0x7f070543;

  public static final int notification_bg_normal = 0x7f070544;

  public static final int notification_bg_normal_pressed = 0x7f070545;

  /**
   * Values skip here and in the next few fields: 0x7f070546, 0x7f070548 through 0x7f07054a, and
   * 0x7f070551 are not used by any field here.
   */
  public static final int notification_icon_background = 0x7f070547;

  public static final int notification_template_icon_bg = 0x7f07054b;

  public static final int notification_template_icon_low_bg = 0x7f07054c;

  public static final int notification_tile_bg = 0x7f07054d;

  public static final int notify_panel_notification_icon_bg = 0x7f07054e;

  public static final int num_oval = 0x7f07054f;

  public static final int orange_oval = 0x7f070550;

  public static final int p_seekbar_thumb_normal = 0x7f070552;

  public static final int p_seekbar_thumb_pressed = 0x7f070553;

  /**
   * This value jumps from 0x7f070553 to 0x7f0705a7. The following picture_ fields then run
   * contiguously from 0x7f0705b1 to 0x7f0705b8.
   */
  public static final int permission_audio = 0x7f0705a7;

  public static final int permission_camera = 0x7f0705a8;

  public static final int permission_file = 0x7f0705a9;

  public static final int permission_location = 0x7f0705aa;

  public static final int picture_audio = 0x7f0705b1;

  public static final int picture_back = 0x7f0705b2;

  public static final int picture_btn_music_shape = 0x7f0705b3;

  public static final int picture_checkbox_selector = 0x7f0705b4;

  public static final int picture_checkbox_selector_blue = 0x7f0705b5;

  public static final int picture_checkbox_selector_bottom = 0x7f0705b6;

  public static final int picture_layer_progress = 0x7f0705b7;

  public static final int picture_sb_thumb = 0x7f0705b8;

  /**
   * Another jump, from 0x7f0705b8 to 0x7f070655. Only sel and sel_new are contiguous before the
   * selector_ fields resume at 0x7f07065f.
   */
  public static final int sel = 0x7f070655;

  public static final int sel_new = 0x7f070656;

  public static final int selector_text_color = 0x7f07065f;

  public static final int selector_text_complete = 0x7f070660;

  public static final int selector_text_complete2 = 0x7f070661;

  public static final int selector_text_complete_blue = 0x7f070662;

  public static final int shape_fillet_gray = 0x7f070669;

  public static final int shape_fillet_yellow = 0x7f07066a;

  public static final int shape_radius_gray = 0x7f070672;

  public static final int shape_text_complete_normal = 0x7f070675;

  public static final int shape_text_complete_normal2 = 0x7f070676;

  public static final int shape_text_complete_press = 0x7f070677;

  public static final int shape_text_complete_press_blue = 0x7f070678;

  public static final int shape_top_radius_white = 0x7f070679;

  public static final int test_custom_background = 0x7f07067e;

  public static final int tooltip_frame_dark = 0x7f070680;

  public static final int tooltip_frame_light = 0x7f070681;

  /**
   * The ucrop_ fields are contiguous from 0x7f070682 to 0x7f07068f, and uikit_ continues at
   * 0x7f070690 without a break.
   */
  public static final int ucrop_back_arrow = 0x7f070682;

  public static final int ucrop_black = 0x7f070683;

  public static final int ucrop_ic_angle = 0x7f070684;

  public static final int ucrop_ic_crop = 0x7f070685;

  public static final int ucrop_ic_cross = 0x7f070686;

  public static final int ucrop_ic_delete_photo = 0x7f070687;

  public static final int ucrop_ic_done = 0x7f070688;

  public static final int ucrop_ic_reset = 0x7f070689;

  public static final int ucrop_ic_rotate = 0x7f07068a;

  public static final int ucrop_ic_scale = 0x7f07068b;

  public static final int ucrop_oval_true = 0x7f07068c;

  public static final int ucrop_shadow_upside = 0x7f07068d;

  public static final int ucrop_vector_loader = 0x7f07068e;

  public static final int ucrop_vector_loader_animated = 0x7f07068f;

  public static final int uikit_bg_base_input_dialog_confirm = 0x7f070690;

  public static final int uikit_bg_base_input_dialog_edit = 0x7f070691;

  public static final int uikit_bg_loading = 0x7f070692;

  public static final int uikit_bg_round_rect = 0x7f070693;

  public static final int uikit_bound_oval = 0x7f070694;

  public static final int uikit_emoji_icon_collection = 0x7f070695;

  public static final int uikit_emoji_icon_delete = 0x7f070696;

  public static final int uikit_emoji_icon_hot = 0x7f070697;

  public static final int uikit_emoji_icon_normal = 0x7f070698;

  public static final int uikit_emoji_icon_tranship = 0x7f070699;

  public static final int uikit_emoji_selector_bg = 0x7f07069a;

  public static final int uikit_emoji_shape_photo_mark2 = 0x7f07069b;

  public static final int uikit_emoji_shape_photo_mark3 = 0x7f07069c;

  public static final int uikit_emoji_shape_photo_mark4 = 0x7f07069d;

  public static final int uikit_ic_arrow_back_ios_gray = 0x7f07069e;

  public static final int uikit_ic_arrow_back_ios_gray_pressed = 0x7f07069f;

  public static final int uikit_ic_arrow_back_ios_light_bold = 0x7f0706a0;

  public static final int uikit_ic_arrow_back_light = 0x7f0706a1;

  public static final int uikit_ic_arrow_light_ios_white = 0x7f0706a2;

  public static final int uikit_ic_arrow_right_dark = 0x7f0706a3;

  public static final int uikit_ic_arrow_right_gray = 0x7f0706a4;

  public static final int uikit_ic_arrow_right_light = 0x7f0706a5;

  public static final int uikit_ic_back_black = 0x7f0706a6;

  public static final int uikit_ic_back_white = 0x7f0706a7;

  public static final int uikit_ic_close_dark = 0x7f0706a8;

  public static final int uikit_ic_close_gray_little = 0x7f0706a9;

  public static final int uikit_ic_close_light = 0x7f0706aa;

  public static final int uikit_ic_close_solid_dark = 0x7f0706ab;

  public static final int uikit_ic_close_solid_gray = 0x7f0706ac;

  public static final int uikit_ic_close_solid_light = 0x7f0706ad;

  public static final int uikit_ic_close_style1 = 0x7f0706ae;

  public static final int uikit_ic_close_svg_round = 0x7f0706af;

  /**
   * One value is skipped here: uikit_ic_close_svg_round is 0x7f0706af and this field is
   * 0x7f0706b1, so 0x7f0706b0 belongs to no field here.
   */
  public static final int uikit_ic_emoji_clear = 0x7f0706b1;

  public static final int uikit_ic_failed = 0x7f0706b2;

  public static final int uikit_ic_female = 0x7f0706b3;

  public static final int uikit_ic_male = 0x7f0706b4;

  public static final int uikit_ic_online = 0x7f0706b5;

  public static final int uikit_ic_online_1 = 0x7f0706b6;

  public static final int uikit_ic_online_2 = 0x7f0706b7;

  public static final int uikit_ic_online_just = 0x7f0706b8;

  public static final int uikit_ic_online_red = 0x7f0706b9;

  public static final int uikit_ic_pause = 0x7f0706ba;

  public static final int uikit_ic_play = 0x7f0706bb;

  public static final int uikit_ic_praise = 0x7f0706bc;

  public static final int uikit_ic_refresh = 0x7f0706bd;

  public static final int uikit_ic_refresh_disabled = 0x7f0706be;

  public static final int uikit_ic_success = 0x7f0706bf;

  public static final int uikit_image_loading = 0x7f0706c0;

  public static final int uikit_img_avatar_default = 0x7f0706c1;

  public static final int uikit_img_avatar_default_circle = 0x7f0706c2;

  public static final int uikit_img_content_private = 0x7f0706c3;

  public static final int uikit_img_empty_data = 0x7f0706c4;

  public static final int uikit_img_network_error = 0x7f0706c5;

  public static final int uikit_ripple_borderless_light = 0x7f0706c6;

  public static final int uikit_ripple_btn_default = 0x7f0706c7;

  public static final int uikit_ripple_btn_gray = 0x7f0706c8;

  public static final int uikit_ripple_btn_gray_obdavex = 0x7f0706c9;

  public static final int uikit_ripple_gray_round_rect = 0x7f0706ca;

  public static final int uikit_ripple_round_dark = 0x7f0706cb;

  public static final int uikit_selector_btn_negative = 0x7f0706cc;

  public static final int uikit_selector_btn_normal = 0x7f0706cd;

  public static final int uikit_selector_btn_round_blue = 0x7f0706ce;

  public static final int uikit_selector_btn_round_yellow = 0x7f0706cf;

  public static final int uikit_selector_btn_stroke_yellow = 0x7f0706d0;

  public static final int uikit_selector_dialog_bottom_left = 0x7f0706d1;

  public static final int uikit_selector_dialog_bottom_right = 0x7f0706d2;

  public static final int uikit_selector_ic_camera = 0x7f0706d3;

  public static final int uikit_selector_radius_green = 0x7f0706d4;

  public static final int uikit_selector_titlebar_refresh = 0x7f0706d5;

  public static final int uikit_shape_badge = 0x7f0706d6;

  public static final int uikit_shape_badge_text = 0x7f0706d7;

  public static final int uikit_shape_dialog_all = 0x7f0706d8;

  public static final int uikit_shape_dialog_bottom_left_p = 0x7f0706d9;

  public static final int uikit_shape_dialog_bottom_right_p = 0x7f0706da;

  public static final int uikit_shape_oval_red = 0x7f0706db;

  public static final int uikit_shape_photo_mark1 = 0x7f0706dc;

  public static final int uikit_shape_photo_mark2 = 0x7f0706dd;

  public static final int uikit_shape_radius_blue = 0x7f0706de;

  public static final int uikit_shape_radius_stroke_white = 0x7f0706df;

  public static final int uikit_shape_transparent_bg = 0x7f0706e0;

  public static final int uikit_titlebar_back_button = 0x7f0706e1;

  /**
   * "uikt" sorts after every "uikit" name because 't' is higher than 'i', so this field takes
   * 0x7f0706e2, directly after uikit_titlebar_back_button.
   */
  public static final int uikt_ic_arrow_back_ios_light = 0x7f0706e2;

  /**
   * This is the last field declared in value order. Every field from here to the end of the class
   * sits where its value fits among the earlier ones, except the next one.
   */
  public static final int video_icon = 0x7f0706f8;

  /**
   * This value, 0x7f070719, is above video_icon (0x7f0706f8), even though "daltavia" sorts before
   * "def". So, unlike the run above, this field's value does not follow its name's position among
   * the other names.
   */
  public static final int daltavia_img_avatar_bg_home = 0x7f070719;

  /**
   * The seven a fields are contiguous from 0x7f070017 to 0x7f07001d, and their single-digit
   * suffixes are in numeric order. So a1 + (k − 1) equals the field with suffix k, for k from 1 to
   * 7.
   */
  public static final int a1 = 0x7f070017;

  public static final int a2 = 0x7f070018;

  public static final int a3 = 0x7f070019;

  public static final int a4 = 0x7f07001a;

  public static final int a5 = 0x7f07001b;

  public static final int a6 = 0x7f07001c;

  public static final int a7 = 0x7f07001d;

  /**
   * These four fields are contiguous from 0x7f0703f9 to 0x7f0703fc. They fall between
   * member_delete_bg_item and moment_back_gray_icon in value, although they are declared here.
   */
  public static final int mi_navi_refresh_n = 0x7f0703f9;

  public static final int mi_navi_refresh_p = 0x7f0703fa;

  public static final int mi_selector_navi_refresh = 0x7f0703fb;

  public static final int mi_selector_navi_right_text = 0x7f0703fc;

  /**
   * The b fields run from 0x7f070088 to 0x7f07008e, directly above avd_show_password (0x7f070087).
   */
  public static final int b1 = 0x7f070088;

  public static final int b2 = 0x7f070089;

  public static final int b3 = 0x7f07008a;

  public static final int b4 = 0x7f07008b;

  public static final int b5 = 0x7f07008c;

  public static final int b6 = 0x7f07008d;

  public static final int b7 = 0x7f07008e;

  /**
   * There are only six c fields, 0x7f0700f6 to 0x7f0700fb, so there is no c7. A loop that assumes
   * seven entries per letter would read past c6 into an unrelated value.
   */
  public static final int c1 = 0x7f0700f6;

  public static final int c2 = 0x7f0700f7;

  public static final int c3 = 0x7f0700f8;

  public static final int c4 = 0x7f0700f9;

  public static final int c5 = 0x7f0700fa;

  public static final int c6 = 0x7f0700fb;

  public static final int d1 = 0x7f070132;

  public static final int d2 = 0x7f070133;

  public static final int d3 = 0x7f070134;

  public static final int d4 = 0x7f070135;

  public static final int d5 = 0x7f070136;

  public static final int d6 = 0x7f070137;

  public static final int d7 = 0x7f070138;

  /**
   * The seven e fields are contiguous from 0x7f070145 to 0x7f07014b, starting one above
   * dialog_shadow.
   */
  public static final int e1 = 0x7f070145;

  public static final int e2 = 0x7f070146;

  public static final int e3 = 0x7f070147;

  public static final int e4 = 0x7f070148;

  public static final int e5 = 0x7f070149;

  public static final int e6 = 0x7f07014a;

  public static final int e7 = 0x7f07014b;

  /**
   * Like c, the f letter has only six fields, 0x7f070170 to 0x7f070175. What follows f6 in value
   * is not an f field.
   */
  public static final int f1 = 0x7f070170;

  public static final int f2 = 0x7f070171;

  public static final int f3 = 0x7f070172;

  public static final int f4 = 0x7f070173;

  public static final int f5 = 0x7f070174;

  public static final int f6 = 0x7f070175;

  public static final int g1 = 0x7f070189;

  public static final int g2 = 0x7f07018a;

  public static final int g3 = 0x7f07018b;

  public static final int g4 = 0x7f07018c;

  public static final int g5 = 0x7f07018d;

  public static final int g6 = 0x7f07018e;

  public static final int g7 = 0x7f07018f;

  /**
   * The seven h fields run from 0x7f070228 to 0x7f07022e. The next field by value, i1, starts at
   * 0x7f070238, so the two series are not adjacent.
   */
  public static final int h1 = 0x7f070228;

  public static final int h2 = 0x7f070229;

  public static final int h3 = 0x7f07022a;

  public static final int h4 = 0x7f07022b;

  public static final int h5 = 0x7f07022c;

  public static final int h6 = 0x7f07022d;

  public static final int h7 = 0x7f07022e;

  /**
   * The six i fields end at 0x7f07023d, one below ic_back_arrow (0x7f07023e). "i6" sorts before
   * "ic" because '6' compares lower than 'c'.
   */
  public static final int i1 = 0x7f070238;

  public static final int i2 = 0x7f070239;

  public static final int i3 = 0x7f07023a;

  public static final int i4 = 0x7f07023b;

  public static final int i5 = 0x7f07023c;

  public static final int i6 = 0x7f07023d;
}
