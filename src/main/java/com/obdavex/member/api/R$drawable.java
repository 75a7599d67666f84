/*
 * Maps each drawable name to a fixed int handle held in a static int field, and the class has no
 * methods, so callers only read these fields through the class name. Every value shares the upper
 * half 0x7f07, no two fields share a value, and the values rise strictly in declaration order,
 * which is also the sort order of the names. All fields but member_ic_back_white carry a constant
 * initializer, so readers get the number copied in when they are compiled. member_ic_back_white is
 * set in the static initializer instead, and a read of it makes R$drawable initialize and loads
 * the value at run time.
 */
package com.obdavex.member.api;

/**
 * The class is final, so it cannot be subclassed. With no declared constructor, Java gives it an
 * implicit public no-argument constructor, but an instance holds no state of its own, so every use
 * goes through the static fields. Because each value is distinct, a reverse lookup from a number
 * back to one field name is never ambiguous.
 */
public final class R$drawable {
  /**
   * a1 through a7 take the seven consecutive values 0x7f070017 to 0x7f07001d.
   * abc_ab_share_pack_mtrl_alpha then takes the next one, 0x7f07001e. This adjacency holds for the
   * values listed, but nothing in the class enforces it, so name each field rather than adding an
   * offset to a1.
   */
  public static final int a1 = 0x7f070017;
  
  /**
   * Any field declared as static final int with a literal initializer is a compile-time constant,
   * and every class that reads it stores its own copy of the number. If a value here changes, each
   * class that reads it must be recompiled, or it keeps using the old number.
   */
  public static final int a2 = 0x7f070018;
  
  public static final int a3 = 0x7f070019;
  
  public static final int a4 = 0x7f07001a;
  
  public static final int a5 = 0x7f07001b;
  
  public static final int a6 = 0x7f07001c;
  
  public static final int a7 = 0x7f07001d;
  
  /**
   * The abc_ entries form one unbroken run. There are 86 fields, from 0x7f07001e here to
   * 0x7f070073 at abc_vector_test, and 0x73 - 0x1e + 1 = 86, so no value inside that range is
   * skipped.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07001e;
  
  public static final int abc_action_bar_item_background_material = 0x7f07001f;
  
  public static final int abc_btn_borderless_material = 0x7f070020;
  
  public static final int abc_btn_check_material = 0x7f070021;
  
  public static final int abc_btn_check_material_anim = 0x7f070022;
  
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
  
  public static final int abc_vector_test = 0x7f070073;
  
  /**
   * arrow_down and arrow_up sit next to each other, at 0x7f070074 and 0x7f070075, only because
   * their names sort next to each other. Their closeness in value says nothing about how they
   * relate.
   */
  public static final int arrow_down = 0x7f070074;
  
  public static final int arrow_up = 0x7f070075;
  
  public static final int audio_placeholder = 0x7f070076;
  
  /**
   * There is a gap before this value. audio_placeholder is 0x7f070076 and avd_hide_password is
   * 0x7f070086, so the fifteen values 0x7f070077 to 0x7f070085 belong to no field here. A handle
   * computed by arithmetic in that range matches no name in this class.
   */
  public static final int avd_hide_password = 0x7f070086;
  
  public static final int avd_show_password = 0x7f070087;
  
  /**
   * b1 to b7 run from 0x7f070088 to 0x7f07008e with no gaps. Like the a run, they sit directly
   * after the fields whose names sort just before them.
   */
  public static final int b1 = 0x7f070088;
  
  public static final int b2 = 0x7f070089;
  
  public static final int b3 = 0x7f07008a;
  
  public static final int b4 = 0x7f07008b;
  
  public static final int b5 = 0x7f07008c;
  
  public static final int b6 = 0x7f07008d;
  
  public static final int b7 = 0x7f07008e;
  
  /**
   * Another gap comes before this value. b7 is 0x7f07008e and bg_f5f5f5_cor10 is 0x7f0700cd, which
   * leaves 62 values unnamed in this class.
   */
  public static final int bg_f5f5f5_cor10 = 0x7f0700cd;
  
  public static final int bg_ffffff_top_cor16 = 0x7f0700ce;
  
  public static final int bg_yellow_fedb43_rad_24 = 0x7f0700e3;
  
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
   * buybuybuy is 0x7f0700f5, one less than c1. The c run starts right after it because of name
   * order.
   */
  public static final int buybuybuy = 0x7f0700f5;
  
  /**
   * Only c1 to c6 exist, at 0x7f0700f6 to 0x7f0700fb, whereas a, b, d, e, g and h each go up to 7.
   * Code that loops over suffixes 1 to 7 for every letter would find no c7 field.
   */
  public static final int c1 = 0x7f0700f6;
  
  public static final int c2 = 0x7f0700f7;
  
  public static final int c3 = 0x7f0700f8;
  
  public static final int c4 = 0x7f0700f9;
  
  public static final int c5 = 0x7f0700fa;
  
  public static final int c6 = 0x7f0700fb;
  
  /**
   * close jumps to 0x7f07012b, 0x30 past c6 at 0x7f0700fb. Sorting places it after the c run even
   * though the values between them are unnamed here.
   */
  public static final int close = 0x7f07012b;
  
  public static final int core_common_bg_toast = 0x7f07012f;
  
  public static final int core_common_ic_toast_fail = 0x7f070130;
  
  public static final int core_common_ic_toast_success = 0x7f070131;
  
  /**
   * d1 to d7 fill 0x7f070132 to 0x7f070138. def follows at 0x7f070139, so this run has no gap at
   * its end.
   */
  public static final int d1 = 0x7f070132;
  
  public static final int d2 = 0x7f070133;
  
  public static final int d3 = 0x7f070134;
  
  public static final int d4 = 0x7f070135;
  
  public static final int d5 = 0x7f070136;
  
  public static final int d6 = 0x7f070137;
  
  public static final int d7 = 0x7f070138;
  
  public static final int def = 0x7f070139;
  
  public static final int def_new = 0x7f07013a;
  
  /**
   * The design_ entries start at 0x7f07013d. The two values after def_new, 0x7f07013b and
   * 0x7f07013c, have no field.
   */
  public static final int design_fab_background = 0x7f07013d;
  
  public static final int design_ic_visibility = 0x7f07013e;
  
  public static final int design_ic_visibility_off = 0x7f07013f;
  
  public static final int design_password_eye = 0x7f070140;
  
  public static final int design_snackbar_background = 0x7f070141;
  
  public static final int dialog_custom_bg = 0x7f070143;
  
  public static final int dialog_shadow = 0x7f070144;
  
  /**
   * e1 to e7 span 0x7f070145 to 0x7f07014b. They appear after the dialog_ fields because "e" sorts
   * after "dialog".
   */
  public static final int e1 = 0x7f070145;
  
  public static final int e2 = 0x7f070146;
  
  public static final int e3 = 0x7f070147;
  
  public static final int e4 = 0x7f070148;
  
  public static final int e5 = 0x7f070149;
  
  public static final int e6 = 0x7f07014a;
  
  public static final int e7 = 0x7f07014b;
  
  public static final int empty_drawable = 0x7f070151;
  
  public static final int empty_err = 0x7f070152;
  
  /**
   * The 29 exo_ fields run without a break from 0x7f070153 to 0x7f07016f, since 0x16f - 0x153 + 1
   * = 29. f1 then continues at 0x7f070170.
   */
  public static final int exo_controls_fastforward = 0x7f070153;
  
  public static final int exo_controls_fullscreen_enter = 0x7f070154;
  
  public static final int exo_controls_fullscreen_exit = 0x7f070155;
  
  public static final int exo_controls_next = 0x7f070156;
  
  public static final int exo_controls_pause = 0x7f070157;
  
  public static final int exo_controls_play = 0x7f070158;
  
  public static final int exo_controls_previous = 0x7f070159;
  
  public static final int exo_controls_repeat_all = 0x7f07015a;
  
  public static final int exo_controls_repeat_off = 0x7f07015b;
  
  public static final int exo_controls_repeat_one = 0x7f07015c;
  
  public static final int exo_controls_rewind = 0x7f07015d;
  
  public static final int exo_controls_shuffle = 0x7f07015e;
  
  public static final int exo_edit_mode_logo = 0x7f07015f;
  
  public static final int exo_icon_fastforward = 0x7f070160;
  
  public static final int exo_icon_next = 0x7f070161;
  
  public static final int exo_icon_pause = 0x7f070162;
  
  public static final int exo_icon_play = 0x7f070163;
  
  public static final int exo_icon_previous = 0x7f070164;
  
  public static final int exo_icon_rewind = 0x7f070165;
  
  public static final int exo_icon_stop = 0x7f070166;
  
  public static final int exo_icon_vr = 0x7f070167;
  
  public static final int exo_notification_fastforward = 0x7f070168;
  
  public static final int exo_notification_next = 0x7f070169;
  
  public static final int exo_notification_pause = 0x7f07016a;
  
  public static final int exo_notification_play = 0x7f07016b;
  
  public static final int exo_notification_previous = 0x7f07016c;
  
  public static final int exo_notification_rewind = 0x7f07016d;
  
  public static final int exo_notification_small_icon = 0x7f07016e;
  
  public static final int exo_notification_stop = 0x7f07016f;
  
  /**
   * f1 to f6 cover 0x7f070170 to 0x7f070175, and there is no f7. g1 does not come right after
   * them; it starts at 0x7f070189.
   */
  public static final int f1 = 0x7f070170;
  
  public static final int f2 = 0x7f070171;
  
  public static final int f3 = 0x7f070172;
  
  public static final int f4 = 0x7f070173;
  
  public static final int f5 = 0x7f070174;
  
  public static final int f6 = 0x7f070175;
  
  /**
   * g1 to g7 occupy 0x7f070189 to 0x7f07018f, and gif_tag then takes 0x7f070190.
   */
  public static final int g1 = 0x7f070189;
  
  public static final int g2 = 0x7f07018a;
  
  public static final int g3 = 0x7f07018b;
  
  public static final int g4 = 0x7f07018c;
  
  public static final int g5 = 0x7f07018d;
  
  public static final int g6 = 0x7f07018e;
  
  public static final int g7 = 0x7f07018f;
  
  public static final int gif_tag = 0x7f070190;
  
  /**
   * h1 begins at 0x7f070228, far beyond gif_tag at 0x7f070190. That leaves 0x228 - 0x190 - 1 = 151
   * values that no field here names.
   */
  public static final int h1 = 0x7f070228;
  
  public static final int h2 = 0x7f070229;
  
  public static final int h3 = 0x7f07022a;
  
  public static final int h4 = 0x7f07022b;
  
  public static final int h5 = 0x7f07022c;
  
  public static final int h6 = 0x7f07022d;
  
  public static final int h7 = 0x7f07022e;
  
  /**
   * i1 to i6 cover 0x7f070238 to 0x7f07023d, and i has no seventh entry. ic_back_arrow follows at
   * 0x7f07023e because the name "i6" sorts before "ic_".
   */
  public static final int i1 = 0x7f070238;
  
  public static final int i2 = 0x7f070239;
  
  public static final int i3 = 0x7f07023a;
  
  public static final int i4 = 0x7f07023b;
  
  public static final int i5 = 0x7f07023c;
  
  public static final int i6 = 0x7f07023d;
  
  /**
   * The ic_ entries are not contiguous; 0x7f07023f, 0x7f070245 to 0x7f070247 and others are
   * skipped. Each field's value must be read as written, not inferred from a neighbour.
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
  
  public static final int ic_mtrl_checked_circle = 0x7f070256;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f070257;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f070258;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f070259;
  
  public static final int ic_not_selected_bottom = 0x7f07025b;
  
  public static final int ic_not_selected_item = 0x7f07025c;
  
  public static final int ic_permission_arrow = 0x7f07025e;
  
  public static final int ic_placeholder = 0x7f07025f;
  
  public static final int ic_selected_bottom = 0x7f070261;
  
  public static final int ic_video_play = 0x7f07026b;
  
  /**
   * icon_audio sorts after every ic_ name because the underscore in "ic_" comes before "o". Its
   * value, 0x7f07026e, is therefore above ic_video_play at 0x7f07026b.
   */
  public static final int icon_audio = 0x7f07026e;
  
  /**
   * The icon_permission_ fields are separate from the permission_ fields further down and hold
   * different values. For example, icon_permission_camera is 0x7f0702dc while permission_camera is
   * 0x7f0705a8.
   */
  public static final int icon_permission_camera = 0x7f0702dc;
  
  public static final int icon_permission_location = 0x7f0702dd;
  
  public static final int icon_permission_photo = 0x7f0702de;
  
  public static final int icon_permission_record_audio = 0x7f0702df;
  
  public static final int icon_selected_blue = 0x7f0702e2;
  
  public static final int image_placeholder = 0x7f0702e6;
  
  public static final int img_button_icon = 0x7f0702e7;
  
  public static final int item_select_bg = 0x7f0702eb;
  
  public static final int item_select_pop_item_bg = 0x7f0702ec;
  
  public static final int item_select_pop_item_bg2 = 0x7f0702ed;
  
  public static final int kprogresshud_spinner = 0x7f0702ee;
  
  /**
   * lock is 0x7f07033c and unlock is 0x7f0706e3 near the end of the class. Their values are far
   * apart because each is placed by its own name, not next to its counterpart.
   */
  public static final int lock = 0x7f07033c;
  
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
   * The member_ fields run from 0x7f070381 up to member_top_bg at 0x7f0703ef, with many values in
   * that range unnamed. Their order still follows the names.
   */
  public static final int member_btn_bg = 0x7f070381;
  
  public static final int member_btn_bg2 = 0x7f070382;
  
  public static final int member_cb_shoufei = 0x7f070385;
  
  /**
   * This is a blank final, so it must be assigned exactly once before the static initializer
   * finishes. Without the assignment below, or with a second one, the class does not compile.
   * Since it is not a constant, it cannot be used as a switch case label or as an annotation
   * element value.
   */
  public static final int member_ic_back_white;
  
  /**
   * member_ic_item_black_arrow is 0x7f0703ac, above the 0x7f07039d that the static block gives
   * member_ic_back_white. So the late-assigned field still fits the ascending order of its
   * neighbours, with member_cb_shoufei at 0x7f070385 on its other side.
   */
  public static final int member_ic_item_black_arrow = 0x7f0703ac;
  
  public static final int member_icon_back = 0x7f0703ba;
  
  public static final int member_icon_play = 0x7f0703bf;
  
  public static final int member_icon_vip_yes = 0x7f0703c2;
  
  public static final int member_indicator_item = 0x7f0703c3;
  
  public static final int member_mine_white_card_bg = 0x7f0703c9;
  
  public static final int member_mine_white_round_bg = 0x7f0703ca;
  
  public static final int member_red_dot = 0x7f0703cd;
  
  public static final int member_ripple_btn_gray = 0x7f0703ce;
  
  public static final int member_shape_item_bg = 0x7f0703d9;
  
  public static final int member_shape_item_bg_transparent = 0x7f0703da;
  
  public static final int member_shoufei_checked = 0x7f0703e6;
  
  public static final int member_shoufei_uncheck = 0x7f0703e7;
  
  public static final int member_top_bg = 0x7f0703ef;
  
  public static final int mine_dialog_shape = 0x7f070409;
  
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
   * The n_ fields are declared in string order, not numeric order, and their values follow that
   * order. n_1 is 0x7f0704f7, but the next value, 0x7f0704f8, belongs to n_10. So n_1 + (k - 1)
   * does not give n_k: for k = 2 it yields n_10's value, while n_2 is 0x7f070502.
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
   * n_2 comes after n_19 because the string "2" sorts after "19". The whole run holds 70 fields in
   * one unbroken block from 0x7f0704f7 to 0x7f07053c, since 0x53c - 0x4f7 + 1 = 70.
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
  
  /**
   * The same string ordering puts n_3 after n_29, at 0x7f07050d, which is 22 values above n_1. Any
   * index-based table over the n_ fields has to map each number to its field by name.
   */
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
  
  public static final int n_70 = 0x7f07053a;
  
  public static final int n_8 = 0x7f07053b;
  
  /**
   * n_9 holds the last value of the n_ run, 0x7f07053c, even though 70 is the highest suffix. The
   * value 0x7f07053d right after it has no field.
   */
  public static final int n_9 = 0x7f07053c;
  
  /**
   * navigation_empty_icon sorts after every n_ name because an underscore comes before a lowercase
   * letter. That keeps the n_ block in one piece ahead of it.
   */
  public static final int navigation_empty_icon = 0x7f07053e;
  
  public static final int notification_action_background = 0x7f07053f;
  
  public static final int notification_bg = 0x7f070540;
  
  public static final int notification_bg_low = 0x7f070541;
  
  public static final int notification_bg_low_normal = 0x7f070542;
  
  public static final int notification_bg_low_pressed = 0x7f070543;
  
  public static final int notification_bg_normal = 0x7f070544;
  
  public static final int notification_bg_normal_pressed = 0x7f070545;
  
  /**
   * Gaps in the notification_ entries skip 0x7f070546 and 0x7f070548 to 0x7f07054a. Code should
   * not assume a fixed step between these fields.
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
   * The permission_ entries jump to 0x7f0705a7 after p_seekbar_thumb_pressed at 0x7f070553. The
   * values between them belong to no field here.
   */
  public static final int permission_audio = 0x7f0705a7;
  
  public static final int permission_camera = 0x7f0705a8;
  
  public static final int permission_file = 0x7f0705a9;
  
  public static final int permission_location = 0x7f0705aa;
  
  /**
   * The picture_ fields take the eight consecutive values 0x7f0705b1 to 0x7f0705b8. sel then
   * follows at 0x7f070655.
   */
  public static final int picture_audio = 0x7f0705b1;
  
  public static final int picture_back = 0x7f0705b2;
  
  public static final int picture_btn_music_shape = 0x7f0705b3;
  
  public static final int picture_checkbox_selector = 0x7f0705b4;
  
  public static final int picture_checkbox_selector_blue = 0x7f0705b5;
  
  public static final int picture_checkbox_selector_bottom = 0x7f0705b6;
  
  public static final int picture_layer_progress = 0x7f0705b7;
  
  public static final int picture_sb_thumb = 0x7f0705b8;
  
  /**
   * sel and sel_new are adjacent at 0x7f070655 and 0x7f070656. selector_large_btn comes after
   * both, because "sel_" sorts before "sele".
   */
  public static final int sel = 0x7f070655;
  
  public static final int sel_new = 0x7f070656;
  
  public static final int selector_large_btn = 0x7f07065a;
  
  public static final int selector_pickerview_btn = 0x7f07065e;
  
  public static final int selector_text_color = 0x7f07065f;
  
  public static final int selector_text_complete = 0x7f070660;
  
  public static final int selector_text_complete2 = 0x7f070661;
  
  public static final int selector_text_complete_blue = 0x7f070662;
  
  public static final int shape_radius_gray = 0x7f070672;
  
  public static final int shape_text_complete_normal = 0x7f070675;
  
  public static final int shape_text_complete_normal2 = 0x7f070676;
  
  public static final int shape_text_complete_press = 0x7f070677;
  
  public static final int shape_text_complete_press_blue = 0x7f070678;
  
  public static final int shape_top_radius_white = 0x7f070679;
  
  public static final int shape_translucent_white_radius = 0x7f07067a;
  
  public static final int test_custom_background = 0x7f07067e;
  
  public static final int tooltip_frame_dark = 0x7f070680;
  
  public static final int tooltip_frame_light = 0x7f070681;
  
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
  
  /**
   * The uikit_ fields start at 0x7f070690, right after ucrop_vector_loader_animated at 0x7f07068f.
   * One value, 0x7f0706b0, is skipped between uikit_ic_close_svg_round and uikit_ic_emoji_clear.
   */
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
   * uikt_ic_arrow_back_ios_light sorts after all uikit_ names because "t" follows "i" in their
   * fourth letter. That places it at 0x7f0706e2, just above uikit_titlebar_back_button.
   */
  public static final int uikt_ic_arrow_back_ios_light = 0x7f0706e2;
  
  public static final int unlock = 0x7f0706e3;
  
  /**
   * The video_ entries begin at 0x7f0706eb. 0x7f0706ee is skipped between
   * video_brightness_6_white_36dp and video_click_error_selector.
   */
  public static final int video_back = 0x7f0706eb;
  
  public static final int video_backward_icon = 0x7f0706ec;
  
  public static final int video_brightness_6_white_36dp = 0x7f0706ed;
  
  public static final int video_click_error_selector = 0x7f0706ef;
  
  public static final int video_click_pause_selector = 0x7f0706f0;
  
  public static final int video_click_play_selector = 0x7f0706f1;
  
  public static final int video_dialog_progress = 0x7f0706f2;
  
  public static final int video_dialog_progress_bg = 0x7f0706f3;
  
  public static final int video_enlarge = 0x7f0706f4;
  
  public static final int video_error_normal = 0x7f0706f5;
  
  public static final int video_error_pressed = 0x7f0706f6;
  
  public static final int video_forward_icon = 0x7f0706f7;
  
  public static final int video_icon = 0x7f0706f8;
  
  public static final int video_jump_btn_bg = 0x7f0706f9;
  
  public static final int video_loading = 0x7f0706fa;
  
  public static final int video_loading_bg = 0x7f0706fb;
  
  public static final int video_pause_normal = 0x7f0706fc;
  
  public static final int video_pause_pressed = 0x7f0706fd;
  
  public static final int video_play_normal = 0x7f0706fe;
  
  public static final int video_play_pressed = 0x7f0706ff;
  
  public static final int video_progress = 0x7f070700;
  
  public static final int video_seek_progress = 0x7f070701;
  
  public static final int video_seek_thumb = 0x7f070702;
  
  public static final int video_seek_thumb_normal = 0x7f070703;
  
  public static final int video_seek_thumb_pressed = 0x7f070704;
  
  public static final int video_shrink = 0x7f070705;
  
  public static final int video_small_close = 0x7f070706;
  
  public static final int video_title_bg = 0x7f070707;
  
  public static final int video_volume_icon = 0x7f070708;
  
  /**
   * video_volume_progress_bg holds 0x7f070709, the highest value in the class, which fits its name
   * being the last in sort order. A new field that sorts later would be expected to take a value
   * above it.
   */
  public static final int video_volume_progress_bg = 0x7f070709;
  
  // Assigned at class initialization, so it is not a compile-time constant.
  static {
    // This is the single assignment that the blank final needs. Any class reading
    // member_ic_back_white fetches 0x7f07039d at run time, so a change here reaches those readers
    // without recompiling them. The constant fields do not behave this way.
    member_ic_back_white = 0x7f07039d;
  }
}
