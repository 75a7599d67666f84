/*
 * Holds a flat table of named int constants and nothing else: the class is final, declares no
 * methods and keeps no mutable state, so callers only read these fields by name. Each field is a
 * public static final int set from a literal, which makes it a compile-time constant that Java
 * copies into every class that references it when that class is compiled, so a changed value
 * reaches a caller only after the caller is recompiled. Declaration order here does not follow
 * value order, and the values leave gaps, so neither a field's position nor arithmetic on a
 * neighbour's value gives a valid value.
 */
package com.obdavex.feature.update;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance would expose
 * nothing that the static fields do not already give by class name.
 */
public final class R$drawable {
  /**
   * The abc_ run starts here at 2131165214 and climbs by exactly one per field through
   * abc_vector_test at 2131165299, which is 86 consecutive values in the same alphabetical order
   * as the names.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165214;

  public static final int abc_action_bar_item_background_material = 2131165215;

  public static final int abc_btn_borderless_material = 2131165216;

  public static final int abc_btn_check_material = 2131165217;

  /**
   * A name that extends another name sorts right after it and takes the next value:
   * abc_btn_check_material is 2131165217 and abc_btn_check_material_anim is 2131165218.
   */
  public static final int abc_btn_check_material_anim = 2131165218;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165219;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165220;

  public static final int abc_btn_colored_material = 2131165221;

  public static final int abc_btn_default_mtrl_shape = 2131165222;

  public static final int abc_btn_radio_material = 2131165223;

  public static final int abc_btn_radio_material_anim = 2131165224;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165225;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165226;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165227;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165228;

  public static final int abc_cab_background_internal_bg = 2131165229;

  public static final int abc_cab_background_top_material = 2131165230;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165231;

  public static final int abc_control_background_material = 2131165232;

  public static final int abc_dialog_material_background = 2131165233;

  public static final int abc_edit_text_material = 2131165234;

  public static final int abc_ic_ab_back_material = 2131165235;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165236;

  public static final int abc_ic_clear_material = 2131165237;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165238;

  public static final int abc_ic_go_search_api_material = 2131165239;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165240;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165241;

  public static final int abc_ic_menu_overflow_material = 2131165242;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165243;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165244;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165245;

  public static final int abc_ic_search_api_material = 2131165246;

  public static final int abc_ic_star_black_16dp = 2131165247;

  public static final int abc_ic_star_black_36dp = 2131165248;

  public static final int abc_ic_star_black_48dp = 2131165249;

  public static final int abc_ic_star_half_black_16dp = 2131165250;

  public static final int abc_ic_star_half_black_36dp = 2131165251;

  public static final int abc_ic_star_half_black_48dp = 2131165252;

  public static final int abc_ic_voice_search_api_material = 2131165253;

  public static final int abc_item_background_holo_dark = 2131165254;

  public static final int abc_item_background_holo_light = 2131165255;

  public static final int abc_list_divider_material = 2131165256;

  public static final int abc_list_divider_mtrl_alpha = 2131165257;

  public static final int abc_list_focused_holo = 2131165258;

  public static final int abc_list_longpressed_holo = 2131165259;

  public static final int abc_list_pressed_holo_dark = 2131165260;

  public static final int abc_list_pressed_holo_light = 2131165261;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165262;

  public static final int abc_list_selector_background_transition_holo_light = 2131165263;

  public static final int abc_list_selector_disabled_holo_dark = 2131165264;

  public static final int abc_list_selector_disabled_holo_light = 2131165265;

  public static final int abc_list_selector_holo_dark = 2131165266;

  public static final int abc_list_selector_holo_light = 2131165267;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165268;

  public static final int abc_popup_background_mtrl_mult = 2131165269;

  public static final int abc_ratingbar_indicator_material = 2131165270;

  public static final int abc_ratingbar_material = 2131165271;

  public static final int abc_ratingbar_small_material = 2131165272;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165273;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165274;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165275;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165276;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165277;

  public static final int abc_seekbar_thumb_material = 2131165278;

  public static final int abc_seekbar_tick_mark_material = 2131165279;

  public static final int abc_seekbar_track_material = 2131165280;

  public static final int abc_spinner_mtrl_am_alpha = 2131165281;

  public static final int abc_spinner_textfield_background_material = 2131165282;

  public static final int abc_switch_thumb_material = 2131165283;

  public static final int abc_switch_track_mtrl_alpha = 2131165284;

  public static final int abc_tab_indicator_material = 2131165285;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165286;

  public static final int abc_text_cursor_material = 2131165287;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131165288;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165289;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165290;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165291;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165292;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165293;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165294;

  public static final int abc_textfield_default_mtrl_alpha = 2131165295;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165296;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165297;

  public static final int abc_textfield_search_material = 2131165298;

  /**
   * abc_vector_test closes the consecutive abc_ run at 2131165299; the next field declared, a1,
   * holds a lower value, not a higher one.
   */
  public static final int abc_vector_test = 2131165299;

  /**
   * a1 through a7 hold 2131165207 to 2131165213, the seven values directly below
   * abc_ab_share_pack_mtrl_alpha, even though they are declared after the whole abc_ run. Compared
   * as strings, a1 sorts before abc because the digit 1 comes ahead of the letter b, and the
   * values follow that string order rather than the order of declaration.
   */
  public static final int a1 = 2131165207;

  public static final int a2 = 2131165208;

  public static final int a3 = 2131165209;

  public static final int a4 = 2131165210;

  public static final int a5 = 2131165211;

  public static final int a6 = 2131165212;

  public static final int a7 = 2131165213;

  /**
   * No field in this class holds 2131165300 to 2131165317, so avd_hide_password at 2131165318
   * follows an 18-value gap after abc_vector_test, the first of several gaps in this table.
   */
  public static final int avd_hide_password = 2131165318;

  public static final int avd_show_password = 2131165319;

  /**
   * bg_f5f5f5_cor10 and bg_ffffff_top_cor16 are adjacent at 2131165389 and 2131165390, but
   * bg_yellow_fedb43_rad_24 jumps to 2131165411, so fields that share a prefix are not guaranteed
   * to be adjacent in value.
   */
  public static final int bg_f5f5f5_cor10 = 2131165389;

  public static final int bg_ffffff_top_cor16 = 2131165390;

  public static final int bg_yellow_fedb43_rad_24 = 2131165411;

  /**
   * The four btn_checkbox_ fields take 2131165415 to 2131165418 and the four btn_radio_ fields
   * take 2131165422 to 2131165425, with 2131165419 to 2131165421 held by no field here.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165415;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165416;

  public static final int btn_checkbox_unchecked_mtrl = 2131165417;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165418;

  public static final int btn_radio_off_mtrl = 2131165422;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165423;

  public static final int btn_radio_on_mtrl = 2131165424;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165425;

  /**
   * close sits alone at 2131165483, with no field in this class holding the values just before it.
   */
  public static final int close = 2131165483;

  /**
   * The three core_common_ fields are consecutive, 2131165487 to 2131165489, and d1 continues
   * directly at 2131165490.
   */
  public static final int core_common_bg_toast = 2131165487;

  public static final int core_common_ic_toast_fail = 2131165488;

  public static final int core_common_ic_toast_success = 2131165489;

  /**
   * The five design_ fields run 2131165501 to 2131165505 without a gap, starting just after d7's
   * 2131165496 and a gap of four values.
   */
  public static final int design_fab_background = 2131165501;

  public static final int design_ic_visibility = 2131165502;

  public static final int design_ic_visibility_off = 2131165503;

  public static final int design_password_eye = 2131165504;

  public static final int design_snackbar_background = 2131165505;

  /**
   * b1 to b7 hold 2131165320 to 2131165326, directly after avd_show_password at 2131165319,
   * although they are declared much further down; in string order avd comes before b1, and b7
   * comes before bg because the digit sorts ahead of g.
   */
  public static final int b1 = 2131165320;

  public static final int b2 = 2131165321;

  public static final int b3 = 2131165322;

  public static final int b4 = 2131165323;

  public static final int b5 = 2131165324;

  public static final int b6 = 2131165325;

  public static final int b7 = 2131165326;

  /**
   * c1 to c6 hold 2131165430 to 2131165435, six values, placed in string order between the btn_
   * fields ending at 2131165425 and close at 2131165483.
   */
  public static final int c1 = 2131165430;

  public static final int c2 = 2131165431;

  public static final int c3 = 2131165432;

  public static final int c4 = 2131165433;

  public static final int c5 = 2131165434;

  public static final int c6 = 2131165435;

  /**
   * d1 to d7 hold 2131165490 to 2131165496, fitting between core_common_ic_toast_success at
   * 2131165489 and design_fab_background at 2131165501 because d1 sorts after core and before
   * design.
   */
  public static final int d1 = 2131165490;

  public static final int d2 = 2131165491;

  public static final int d3 = 2131165492;

  public static final int d4 = 2131165493;

  public static final int d5 = 2131165494;

  public static final int d6 = 2131165495;

  public static final int d7 = 2131165496;

  /**
   * e1 to e7 hold 2131165509 to 2131165515, consecutive among themselves but three above the last
   * design_ value, 2131165505.
   */
  public static final int e1 = 2131165509;

  public static final int e2 = 2131165510;

  public static final int e3 = 2131165511;

  public static final int e4 = 2131165512;

  public static final int e5 = 2131165513;

  public static final int e6 = 2131165514;

  public static final int e7 = 2131165515;

  /**
   * f1 to f6 hold only six values, 2131165552 to 2131165557, so there is no f7 to reference.
   */
  public static final int f1 = 2131165552;

  public static final int f2 = 2131165553;

  public static final int f3 = 2131165554;

  public static final int f4 = 2131165555;

  public static final int f5 = 2131165556;

  public static final int f6 = 2131165557;

  /**
   * g1 to g7 hold 2131165577 to 2131165583; the h group that follows starts 153 values higher, at
   * 2131165736.
   */
  public static final int g1 = 2131165577;

  public static final int g2 = 2131165578;

  public static final int g3 = 2131165579;

  public static final int g4 = 2131165580;

  public static final int g5 = 2131165581;

  public static final int g6 = 2131165582;

  public static final int g7 = 2131165583;

  public static final int h1 = 2131165736;

  public static final int h2 = 2131165737;

  public static final int h3 = 2131165738;

  public static final int h4 = 2131165739;

  public static final int h5 = 2131165740;

  public static final int h6 = 2131165741;

  public static final int h7 = 2131165742;

  /**
   * i1 to i6 end at 2131165757, and i6 sorts before ic_ because the digit comes ahead of c, so
   * ic_clock_black_24dp follows at 2131165764.
   */
  public static final int i1 = 2131165752;

  public static final int i2 = 2131165753;

  public static final int i3 = 2131165754;

  public static final int i4 = 2131165755;

  public static final int i5 = 2131165756;

  public static final int i6 = 2131165757;

  /**
   * The ic_ fields are not consecutive: 2131165764, then 2131165770 to 2131165772, then 2131165782
   * to 2131165785, then 2131165790.
   */
  public static final int ic_clock_black_24dp = 2131165764;

  public static final int ic_icon_back_permission = 2131165770;

  public static final int ic_icon_go_ahead_more = 2131165771;

  public static final int ic_keyboard_black_24dp = 2131165772;

  public static final int ic_mtrl_checked_circle = 2131165782;

  public static final int ic_mtrl_chip_checked_black = 2131165783;

  public static final int ic_mtrl_chip_checked_circle = 2131165784;

  public static final int ic_mtrl_chip_close_circle = 2131165785;

  public static final int ic_permission_arrow = 2131165790;

  /**
   * The four icon_permission_ fields run 2131165916 to 2131165919, 126 above ic_permission_arrow
   * at 2131165790.
   */
  public static final int icon_permission_camera = 2131165916;

  public static final int icon_permission_location = 2131165917;

  public static final int icon_permission_photo = 2131165918;

  public static final int icon_permission_record_audio = 2131165919;

  /**
   * The material_ run of ten values starts at 2131166066, 147 above icon_permission_record_audio
   * at 2131165919, the widest jump between neighbouring fields in this table.
   */
  public static final int material_cursor_drawable = 2131166066;

  public static final int material_ic_calendar_black_24dp = 2131166067;

  public static final int material_ic_clear_black_24dp = 2131166068;

  public static final int material_ic_edit_black_24dp = 2131166069;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166070;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131166071;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131166072;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166073;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131166074;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131166075;

  /**
   * The ten mtrl_ fields run 2131166445 to 2131166454, and the n_ run carries on from 2131166455
   * with no gap.
   */
  public static final int mtrl_dialog_background = 2131166445;

  public static final int mtrl_dropdown_arrow = 2131166446;

  public static final int mtrl_ic_arrow_drop_down = 2131166447;

  public static final int mtrl_ic_arrow_drop_up = 2131166448;

  public static final int mtrl_ic_cancel = 2131166449;

  public static final int mtrl_ic_error = 2131166450;

  public static final int mtrl_navigation_bar_item_background = 2131166451;

  public static final int mtrl_popupmenu_background = 2131166452;

  public static final int mtrl_popupmenu_background_dark = 2131166453;

  public static final int mtrl_tabs_default_indicator = 2131166454;

  /**
   * n_1 through n_9 fill 70 consecutive values, 2131166455 to 2131166524, assigned in string order
   * of the names, so n_10 (2131166456) directly follows n_1 and n_2 comes only after n_19. The
   * number inside a name therefore cannot be turned into its value by adding a fixed offset.
   */
  public static final int n_1 = 2131166455;

  public static final int n_10 = 2131166456;

  public static final int n_11 = 2131166457;

  public static final int n_12 = 2131166458;

  public static final int n_13 = 2131166459;

  public static final int n_14 = 2131166460;

  public static final int n_15 = 2131166461;

  public static final int n_16 = 2131166462;

  public static final int n_17 = 2131166463;

  public static final int n_18 = 2131166464;

  public static final int n_19 = 2131166465;

  /**
   * n_2 is the eleventh value in the run because n_1 and n_10 to n_19 sort ahead of it: 2131166455
   * + 11 - 1 = 2131166466.
   */
  public static final int n_2 = 2131166466;

  public static final int n_20 = 2131166467;

  public static final int n_21 = 2131166468;

  public static final int n_22 = 2131166469;

  public static final int n_23 = 2131166470;

  public static final int n_24 = 2131166471;

  public static final int n_25 = 2131166472;

  public static final int n_26 = 2131166473;

  public static final int n_27 = 2131166474;

  public static final int n_28 = 2131166475;

  public static final int n_29 = 2131166476;

  /**
   * n_3 follows n_29 for the same reason: n_2 at 2131166466, then n_20 to n_29 at 2131166467 to
   * 2131166476, so n_3 takes 2131166477.
   */
  public static final int n_3 = 2131166477;

  public static final int n_30 = 2131166478;

  public static final int n_31 = 2131166479;

  public static final int n_32 = 2131166480;

  public static final int n_33 = 2131166481;

  public static final int n_34 = 2131166482;

  public static final int n_35 = 2131166483;

  public static final int n_36 = 2131166484;

  public static final int n_37 = 2131166485;

  public static final int n_38 = 2131166486;

  public static final int n_39 = 2131166487;

  public static final int n_4 = 2131166488;

  public static final int n_40 = 2131166489;

  public static final int n_41 = 2131166490;

  public static final int n_42 = 2131166491;

  public static final int n_43 = 2131166492;

  public static final int n_44 = 2131166493;

  public static final int n_45 = 2131166494;

  public static final int n_46 = 2131166495;

  public static final int n_47 = 2131166496;

  public static final int n_48 = 2131166497;

  public static final int n_49 = 2131166498;

  public static final int n_5 = 2131166499;

  public static final int n_50 = 2131166500;

  public static final int n_51 = 2131166501;

  public static final int n_52 = 2131166502;

  public static final int n_53 = 2131166503;

  public static final int n_54 = 2131166504;

  public static final int n_55 = 2131166505;

  public static final int n_56 = 2131166506;

  public static final int n_57 = 2131166507;

  public static final int n_58 = 2131166508;

  public static final int n_59 = 2131166509;

  public static final int n_6 = 2131166510;

  public static final int n_60 = 2131166511;

  public static final int n_61 = 2131166512;

  public static final int n_62 = 2131166513;

  public static final int n_63 = 2131166514;

  public static final int n_64 = 2131166515;

  public static final int n_65 = 2131166516;

  public static final int n_66 = 2131166517;

  public static final int n_67 = 2131166518;

  public static final int n_68 = 2131166519;

  public static final int n_69 = 2131166520;

  /**
   * From n_7 on only n_70 interleaves, so n_7, n_70, n_8 and n_9 take the last four values
   * 2131166521 to 2131166524.
   */
  public static final int n_7 = 2131166521;

  public static final int n_70 = 2131166522;

  public static final int n_8 = 2131166523;

  public static final int n_9 = 2131166524;

  /**
   * One value, 2131166525, is skipped between n_9 and navigation_empty_icon at 2131166526.
   */
  public static final int navigation_empty_icon = 2131166526;

  /**
   * The notification_ fields and notify_panel_notification_icon_bg form one unbroken run from
   * 2131166527 to 2131166542.
   */
  public static final int notification_action_background = 2131166527;

  public static final int notification_bg = 2131166528;

  public static final int notification_bg_low = 2131166529;

  public static final int notification_bg_low_normal = 2131166530;

  public static final int notification_bg_low_pressed = 2131166531;

  public static final int notification_bg_normal = 2131166532;

  public static final int notification_bg_normal_pressed = 2131166533;

  public static final int notification_ic_default_notify = 2131166534;

  public static final int notification_icon_background = 2131166535;

  public static final int notification_shape_dialog_all = 2131166536;

  public static final int notification_shape_dialog_cancel = 2131166537;

  public static final int notification_shape_permission_button_bg = 2131166538;

  public static final int notification_template_icon_bg = 2131166539;

  public static final int notification_template_icon_low_bg = 2131166540;

  public static final int notification_tile_bg = 2131166541;

  public static final int notify_panel_notification_icon_bg = 2131166542;

  /**
   * The four permission_ fields run 2131166631 to 2131166634, 89 above
   * notify_panel_notification_icon_bg.
   */
  public static final int permission_audio = 2131166631;

  public static final int permission_camera = 2131166632;

  public static final int permission_file = 2131166633;

  public static final int permission_location = 2131166634;

  /**
   * shape_update_dialog_bg at 2131166843, test_custom_background at 2131166846 and the tooltip_
   * pair at 2131166848 and 2131166849 are separated by single or double gaps.
   */
  public static final int shape_update_dialog_bg = 2131166843;

  public static final int test_custom_background = 2131166846;

  public static final int tooltip_frame_dark = 2131166848;

  public static final int tooltip_frame_light = 2131166849;

  /**
   * The fourteen ucrop_ fields run 2131166850 to 2131166863 with no gap, and the uikit_ run begins
   * directly at 2131166864.
   */
  public static final int ucrop_back_arrow = 2131166850;

  public static final int ucrop_black = 2131166851;

  public static final int ucrop_ic_angle = 2131166852;

  public static final int ucrop_ic_crop = 2131166853;

  public static final int ucrop_ic_cross = 2131166854;

  public static final int ucrop_ic_delete_photo = 2131166855;

  public static final int ucrop_ic_done = 2131166856;

  public static final int ucrop_ic_reset = 2131166857;

  public static final int ucrop_ic_rotate = 2131166858;

  public static final int ucrop_ic_scale = 2131166859;

  public static final int ucrop_oval_true = 2131166860;

  public static final int ucrop_shadow_upside = 2131166861;

  public static final int ucrop_vector_loader = 2131166862;

  public static final int ucrop_vector_loader_animated = 2131166863;

  public static final int uikit_bg_base_input_dialog_confirm = 2131166864;

  public static final int uikit_bg_base_input_dialog_edit = 2131166865;

  public static final int uikit_bg_loading = 2131166866;

  public static final int uikit_bg_round_rect = 2131166867;

  public static final int uikit_bound_oval = 2131166868;

  public static final int uikit_emoji_icon_collection = 2131166869;

  public static final int uikit_emoji_icon_delete = 2131166870;

  public static final int uikit_emoji_icon_hot = 2131166871;

  public static final int uikit_emoji_icon_normal = 2131166872;

  public static final int uikit_emoji_icon_tranship = 2131166873;

  public static final int uikit_emoji_selector_bg = 2131166874;

  public static final int uikit_emoji_shape_photo_mark2 = 2131166875;

  public static final int uikit_emoji_shape_photo_mark3 = 2131166876;

  public static final int uikit_emoji_shape_photo_mark4 = 2131166877;

  public static final int uikit_ic_arrow_back_ios_gray = 2131166878;

  public static final int uikit_ic_arrow_back_ios_gray_pressed = 2131166879;

  public static final int uikit_ic_arrow_back_ios_light_bold = 2131166880;

  public static final int uikit_ic_arrow_back_light = 2131166881;

  public static final int uikit_ic_arrow_light_ios_white = 2131166882;

  public static final int uikit_ic_arrow_right_dark = 2131166883;

  public static final int uikit_ic_arrow_right_gray = 2131166884;

  public static final int uikit_ic_arrow_right_light = 2131166885;

  public static final int uikit_ic_back_black = 2131166886;

  public static final int uikit_ic_back_white = 2131166887;

  public static final int uikit_ic_close_dark = 2131166888;

  public static final int uikit_ic_close_gray_little = 2131166889;

  public static final int uikit_ic_close_light = 2131166890;

  public static final int uikit_ic_close_solid_dark = 2131166891;

  public static final int uikit_ic_close_solid_gray = 2131166892;

  public static final int uikit_ic_close_solid_light = 2131166893;

  public static final int uikit_ic_close_style1 = 2131166894;

  public static final int uikit_ic_close_svg_round = 2131166895;

  /**
   * uikit_ic_emoji_clear at 2131166897 skips 2131166896 after uikit_ic_close_svg_round, so the
   * uikit_ run is not fully consecutive.
   */
  public static final int uikit_ic_emoji_clear = 2131166897;

  public static final int uikit_ic_failed = 2131166898;

  public static final int uikit_ic_female = 2131166899;

  public static final int uikit_ic_male = 2131166900;

  public static final int uikit_ic_online = 2131166901;

  public static final int uikit_ic_online_1 = 2131166902;

  public static final int uikit_ic_online_2 = 2131166903;

  public static final int uikit_ic_online_just = 2131166904;

  public static final int uikit_ic_online_red = 2131166905;

  public static final int uikit_ic_pause = 2131166906;

  public static final int uikit_ic_play = 2131166907;

  public static final int uikit_ic_praise = 2131166908;

  public static final int uikit_ic_refresh = 2131166909;

  public static final int uikit_ic_refresh_disabled = 2131166910;

  public static final int uikit_ic_success = 2131166911;

  public static final int uikit_image_loading = 2131166912;

  public static final int uikit_img_avatar_default = 2131166913;

  public static final int uikit_img_avatar_default_circle = 2131166914;

  public static final int uikit_img_content_private = 2131166915;

  public static final int uikit_img_empty_data = 2131166916;

  public static final int uikit_img_network_error = 2131166917;

  public static final int uikit_ripple_borderless_light = 2131166918;

  public static final int uikit_ripple_btn_default = 2131166919;

  public static final int uikit_ripple_btn_gray = 2131166920;

  public static final int uikit_ripple_btn_gray_obdavex = 2131166921;

  public static final int uikit_ripple_gray_round_rect = 2131166922;

  public static final int uikit_ripple_round_dark = 2131166923;

  public static final int uikit_selector_btn_negative = 2131166924;

  public static final int uikit_selector_btn_normal = 2131166925;

  public static final int uikit_selector_btn_round_blue = 2131166926;

  public static final int uikit_selector_btn_round_yellow = 2131166927;

  public static final int uikit_selector_btn_stroke_yellow = 2131166928;

  public static final int uikit_selector_dialog_bottom_left = 2131166929;

  public static final int uikit_selector_dialog_bottom_right = 2131166930;

  /**
   * uikit_selector_radius_green at 2131166932 skips 2131166931 after
   * uikit_selector_dialog_bottom_right, the second hole inside the uikit_ run.
   */
  public static final int uikit_selector_radius_green = 2131166932;

  public static final int uikit_selector_titlebar_refresh = 2131166933;

  public static final int uikit_shape_badge = 2131166934;

  public static final int uikit_shape_badge_text = 2131166935;

  public static final int uikit_shape_dialog_all = 2131166936;

  public static final int uikit_shape_dialog_bottom_left_p = 2131166937;

  public static final int uikit_shape_dialog_bottom_right_p = 2131166938;

  public static final int uikit_shape_oval_red = 2131166939;

  public static final int uikit_shape_photo_mark1 = 2131166940;

  public static final int uikit_shape_photo_mark2 = 2131166941;

  public static final int uikit_shape_radius_blue = 2131166942;

  public static final int uikit_shape_radius_stroke_white = 2131166943;

  public static final int uikit_shape_transparent_bg = 2131166944;

  public static final int uikit_titlebar_back_button = 2131166945;

  /**
   * uikt_ic_arrow_back_ios_light takes 2131166946, the value right after
   * uikit_titlebar_back_button, because uikit sorts before uikt.
   */
  public static final int uikt_ic_arrow_back_ios_light = 2131166946;

  /**
   * The three update_ fields run 2131166948 to 2131166950, with 2131166947 held by no field here.
   */
  public static final int update_dialog_bg = 2131166948;

  public static final int update_ic_dialog_close = 2131166949;

  /**
   * update_selector_yellow_round holds the largest value in this class, 2131166950; the smallest
   * is a1 at 2131165207.
   */
  public static final int update_selector_yellow_round = 2131166950;
}
