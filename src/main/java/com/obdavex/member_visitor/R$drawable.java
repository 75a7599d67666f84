/*
 * Defines a fixed table of named int identifiers as compile-time constants, with no methods and no
 * state that changes at run time. Each field stands alone: callers read a value by name, and the
 * class never looks values up itself. The numbers rise with the names' plain character order, so
 * a1 holds 2131165207 and the last name, video_volume_progress_bg, holds 2131166985, the largest
 * value here. Because javac copies constant values into every class that reads them, a changed
 * value reaches other code only after that code is compiled again.
 */
package com.obdavex.member_visitor;

/**
 * Being final, the class cannot be subclassed to add or shadow fields. Every member is static, so
 * reads go through the class name, e.g. R$drawable.a1, with no instance needed. Each field is a
 * constant expression, so it can also serve as a case label in a switch.
 */
public final class R$drawable {
	/**
	 * The single-letter names are listed first but are not numbered first as a block: a1 to a7 run
	 * from 2131165207 to 2131165213, one apart. abc_ab_share_pack_mtrl_alpha, at 2131165214,
	 * follows straight on from a7 because '1' to '7' sort below 'b'.
	 */
	public final static int a1 = 2131165207;

	public final static int a2 = 2131165208;

	public final static int a3 = 2131165209;

	public final static int a4 = 2131165210;

	public final static int a5 = 2131165211;

	public final static int a6 = 2131165212;

	public final static int a7 = 2131165213;

	/**
	 * b1 to b7 take 2131165320 to 2131165326, directly after avd_show_password at 2131165319. This
	 * is because 'b1' sorts after 'avd_' and before 'bg_', which starts at 2131165389.
	 */
	public final static int b1 = 2131165320;

	public final static int b2 = 2131165321;

	public final static int b3 = 2131165322;

	public final static int b4 = 2131165323;

	public final static int b5 = 2131165324;

	public final static int b6 = 2131165325;

	public final static int b7 = 2131165326;

	/**
	 * c1 to c6 sit between buybuybuy (2131165429) and close (2131165483), taking 2131165430 to
	 * 2131165435. This series stops at 6, as do f and i, while a, b, d, e, g and h reach 7.
	 */
	public final static int c1 = 2131165430;

	public final static int c2 = 2131165431;

	public final static int c3 = 2131165432;

	public final static int c4 = 2131165433;

	public final static int c5 = 2131165434;

	public final static int c6 = 2131165435;

	/**
	 * d1 to d7 run from 2131165490 to 2131165496, right after core_common_ic_toast_success at
	 * 2131165489 and before def at 2131165497.
	 */
	public final static int d1 = 2131165490;

	public final static int d2 = 2131165491;

	public final static int d3 = 2131165492;

	public final static int d4 = 2131165493;

	public final static int d5 = 2131165494;

	public final static int d6 = 2131165495;

	public final static int d7 = 2131165496;

	/**
	 * Within an unbroken series, e1 plus k minus 1 gives ek for k from 1 to 7; for example, e1
	 * plus 6 is 2131165515, the value of e7. This holds only because these names have one-digit
	 * suffixes.
	 */
	public final static int e1 = 2131165509;

	public final static int e2 = 2131165510;

	public final static int e3 = 2131165511;

	public final static int e4 = 2131165512;

	public final static int e5 = 2131165513;

	public final static int e6 = 2131165514;

	public final static int e7 = 2131165515;

	/**
	 * f1 to f6 (2131165552 to 2131165557) come directly after exo_notification_stop at 2131165551,
	 * since 'f' sorts after every 'exo_' name.
	 */
	public final static int f1 = 2131165552;

	public final static int f2 = 2131165553;

	public final static int f3 = 2131165554;

	public final static int f4 = 2131165555;

	public final static int f5 = 2131165556;

	public final static int f6 = 2131165557;

	/**
	 * g1 to g7 run from 2131165577 to 2131165583, and gif_tag takes the next number, 2131165584,
	 * because 'g7' sorts before 'gif_tag'.
	 */
	public final static int g1 = 2131165577;

	public final static int g2 = 2131165578;

	public final static int g3 = 2131165579;

	public final static int g4 = 2131165580;

	public final static int g5 = 2131165581;

	public final static int g6 = 2131165582;

	public final static int g7 = 2131165583;

	/**
	 * The values are not dense: between gif_tag at 2131165584 and h1 at 2131165736, no field of
	 * this class takes a number. Nearness of two values says nothing about how their names relate.
	 */
	public final static int h1 = 2131165736;

	public final static int h2 = 2131165737;

	public final static int h3 = 2131165738;

	public final static int h4 = 2131165739;

	public final static int h5 = 2131165740;

	public final static int h6 = 2131165741;

	public final static int h7 = 2131165742;

	/**
	 * i1 to i6 (2131165752 to 2131165757) end one below ic_back_arrow at 2131165758, as 'i6' sorts
	 * before 'ic_'.
	 */
	public final static int i1 = 2131165752;

	public final static int i2 = 2131165753;

	public final static int i3 = 2131165754;

	public final static int i4 = 2131165755;

	public final static int i5 = 2131165756;

	public final static int i6 = 2131165757;

	/**
	 * The abc_ names form the longest unbroken run: 86 fields on the 86 numbers from 2131165214 to
	 * 2131165299, each one above the name before it in character order.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 2131165214;

	public final static int abc_action_bar_item_background_material = 2131165215;

	public final static int abc_btn_borderless_material = 2131165216;

	public final static int abc_btn_check_material = 2131165217;

	public final static int abc_btn_check_material_anim = 2131165218;

	public final static int abc_btn_check_to_on_mtrl_000 = 2131165219;

	public final static int abc_btn_check_to_on_mtrl_015 = 2131165220;

	public final static int abc_btn_colored_material = 2131165221;

	public final static int abc_btn_default_mtrl_shape = 2131165222;

	public final static int abc_btn_radio_material = 2131165223;

	public final static int abc_btn_radio_material_anim = 2131165224;

	public final static int abc_btn_radio_to_on_mtrl_000 = 2131165225;

	public final static int abc_btn_radio_to_on_mtrl_015 = 2131165226;

	/**
	 * The zero-padded suffixes keep text order equal to numeric order, so _00001 sorts and numbers
	 * before _00012 (2131165227, then 2131165228).
	 */
	public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165227;

	public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165228;

	public final static int abc_cab_background_internal_bg = 2131165229;

	public final static int abc_cab_background_top_material = 2131165230;

	public final static int abc_cab_background_top_mtrl_alpha = 2131165231;

	public final static int abc_control_background_material = 2131165232;

	public final static int abc_dialog_material_background = 2131165233;

	public final static int abc_edit_text_material = 2131165234;

	public final static int abc_ic_ab_back_material = 2131165235;

	public final static int abc_ic_arrow_drop_right_black_24dp = 2131165236;

	public final static int abc_ic_clear_material = 2131165237;

	public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165238;

	public final static int abc_ic_go_search_api_material = 2131165239;

	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165240;

	public final static int abc_ic_menu_cut_mtrl_alpha = 2131165241;

	public final static int abc_ic_menu_overflow_material = 2131165242;

	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165243;

	public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165244;

	public final static int abc_ic_menu_share_mtrl_alpha = 2131165245;

	public final static int abc_ic_search_api_material = 2131165246;

	public final static int abc_ic_star_black_16dp = 2131165247;

	public final static int abc_ic_star_black_36dp = 2131165248;

	public final static int abc_ic_star_black_48dp = 2131165249;

	public final static int abc_ic_star_half_black_16dp = 2131165250;

	public final static int abc_ic_star_half_black_36dp = 2131165251;

	public final static int abc_ic_star_half_black_48dp = 2131165252;

	public final static int abc_ic_voice_search_api_material = 2131165253;

	public final static int abc_item_background_holo_dark = 2131165254;

	public final static int abc_item_background_holo_light = 2131165255;

	public final static int abc_list_divider_material = 2131165256;

	public final static int abc_list_divider_mtrl_alpha = 2131165257;

	public final static int abc_list_focused_holo = 2131165258;

	public final static int abc_list_longpressed_holo = 2131165259;

	public final static int abc_list_pressed_holo_dark = 2131165260;

	public final static int abc_list_pressed_holo_light = 2131165261;

	public final static int abc_list_selector_background_transition_holo_dark = 2131165262;

	public final static int abc_list_selector_background_transition_holo_light = 2131165263;

	public final static int abc_list_selector_disabled_holo_dark = 2131165264;

	public final static int abc_list_selector_disabled_holo_light = 2131165265;

	public final static int abc_list_selector_holo_dark = 2131165266;

	public final static int abc_list_selector_holo_light = 2131165267;

	public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165268;

	public final static int abc_popup_background_mtrl_mult = 2131165269;

	public final static int abc_ratingbar_indicator_material = 2131165270;

	public final static int abc_ratingbar_material = 2131165271;

	public final static int abc_ratingbar_small_material = 2131165272;

	public final static int abc_scrubber_control_off_mtrl_alpha = 2131165273;

	/**
	 * The padding matters here too: _000 sorts before _005, so they take 2131165274 and
	 * 2131165275. The unpadded n_ series further down does not behave this way.
	 */
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165274;

	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165275;

	public final static int abc_scrubber_primary_mtrl_alpha = 2131165276;

	public final static int abc_scrubber_track_mtrl_alpha = 2131165277;

	public final static int abc_seekbar_thumb_material = 2131165278;

	public final static int abc_seekbar_tick_mark_material = 2131165279;

	public final static int abc_seekbar_track_material = 2131165280;

	public final static int abc_spinner_mtrl_am_alpha = 2131165281;

	public final static int abc_spinner_textfield_background_material = 2131165282;

	public final static int abc_switch_thumb_material = 2131165283;

	public final static int abc_switch_track_mtrl_alpha = 2131165284;

	public final static int abc_tab_indicator_material = 2131165285;

	public final static int abc_tab_indicator_mtrl_alpha = 2131165286;

	public final static int abc_text_cursor_material = 2131165287;

	public final static int abc_text_select_handle_left_mtrl_dark = 2131165288;

	public final static int abc_text_select_handle_left_mtrl_light = 2131165289;

	public final static int abc_text_select_handle_middle_mtrl_dark = 2131165290;

	public final static int abc_text_select_handle_middle_mtrl_light = 2131165291;

	public final static int abc_text_select_handle_right_mtrl_dark = 2131165292;

	public final static int abc_text_select_handle_right_mtrl_light = 2131165293;

	public final static int abc_textfield_activated_mtrl_alpha = 2131165294;

	public final static int abc_textfield_default_mtrl_alpha = 2131165295;

	public final static int abc_textfield_search_activated_mtrl_alpha = 2131165296;

	public final static int abc_textfield_search_default_mtrl_alpha = 2131165297;

	public final static int abc_textfield_search_material = 2131165298;

	/**
	 * This is the last abc_ name, at 2131165299; arrow_down takes 2131165300 next, since 'abc_v'
	 * sorts below 'arr'.
	 */
	public final static int abc_vector_test = 2131165299;

	public final static int arrow_down = 2131165300;

	public final static int arrow_up = 2131165301;

	/**
	 * audio_placeholder at 2131165302 and avd_hide_password at 2131165318 are 16 apart, the first
	 * break in the numbering after the abc_ run.
	 */
	public final static int audio_placeholder = 2131165302;

	public final static int avd_hide_password = 2131165318;

	public final static int avd_show_password = 2131165319;

	/**
	 * Digits sort below letters, so '5' comes before 'f'. That puts bg_f5f5f5_cor10 (2131165389)
	 * ahead of bg_ffffff_top_cor16 (2131165390).
	 */
	public final static int bg_f5f5f5_cor10 = 2131165389;

	public final static int bg_ffffff_top_cor16 = 2131165390;

	public final static int bg_yellow_fedb43_rad_24 = 2131165411;

	/**
	 * The btn_ names run without a break: 14 fields on the 14 numbers from 2131165415 to
	 * 2131165428.
	 */
	public final static int btn_checkbox_checked_mtrl = 2131165415;

	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165416;

	public final static int btn_checkbox_unchecked_mtrl = 2131165417;

	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165418;

	public final static int btn_left_bottom_selector = 2131165419;

	public final static int btn_left_false = 2131165420;

	public final static int btn_left_true = 2131165421;

	public final static int btn_radio_off_mtrl = 2131165422;

	public final static int btn_radio_off_to_on_mtrl_animation = 2131165423;

	public final static int btn_radio_on_mtrl = 2131165424;

	public final static int btn_radio_on_to_off_mtrl_animation = 2131165425;

	public final static int btn_right_bottom_selector = 2131165426;

	public final static int btn_right_false = 2131165427;

	public final static int btn_right_true = 2131165428;

	public final static int buybuybuy = 2131165429;

	/**
	 * close is 54 above buybuybuy, yet only c1 to c6 fall between them here, so most of that span
	 * is given to no field of this class.
	 */
	public final static int close = 2131165483;

	/**
	 * The three core_common_ names take 2131165487 to 2131165489. close, at 2131165483, is four
	 * below, which leaves three numbers in between that no field here uses.
	 */
	public final static int core_common_bg_toast = 2131165487;

	public final static int core_common_ic_toast_fail = 2131165488;

	public final static int core_common_ic_toast_success = 2131165489;

	/**
	 * def and def_new (2131165497 and 2131165498) share a prefix, and the shorter name sorts and
	 * numbers first. The same rule puts sel before sel_new.
	 */
	public final static int def = 2131165497;

	public final static int def_new = 2131165498;

	public final static int design_fab_background = 2131165501;

	public final static int design_ic_visibility = 2131165502;

	public final static int design_ic_visibility_off = 2131165503;

	public final static int design_password_eye = 2131165504;

	public final static int design_snackbar_background = 2131165505;

	public final static int dialog_custom_bg = 2131165507;

	public final static int dialog_shadow = 2131165508;

	public final static int empty_drawable = 2131165521;

	public final static int empty_err = 2131165522;

	/**
	 * The exo_ names run unbroken from 2131165523 to 2131165551, 29 fields on 29 numbers. They are
	 * grouped by their second word: controls, edit, icon, then notification.
	 */
	public final static int exo_controls_fastforward = 2131165523;

	public final static int exo_controls_fullscreen_enter = 2131165524;

	public final static int exo_controls_fullscreen_exit = 2131165525;

	public final static int exo_controls_next = 2131165526;

	public final static int exo_controls_pause = 2131165527;

	public final static int exo_controls_play = 2131165528;

	public final static int exo_controls_previous = 2131165529;

	public final static int exo_controls_repeat_all = 2131165530;

	public final static int exo_controls_repeat_off = 2131165531;

	public final static int exo_controls_repeat_one = 2131165532;

	public final static int exo_controls_rewind = 2131165533;

	public final static int exo_controls_shuffle = 2131165534;

	public final static int exo_edit_mode_logo = 2131165535;

	public final static int exo_icon_fastforward = 2131165536;

	public final static int exo_icon_next = 2131165537;

	public final static int exo_icon_pause = 2131165538;

	public final static int exo_icon_play = 2131165539;

	public final static int exo_icon_previous = 2131165540;

	public final static int exo_icon_rewind = 2131165541;

	public final static int exo_icon_stop = 2131165542;

	public final static int exo_icon_vr = 2131165543;

	public final static int exo_notification_fastforward = 2131165544;

	public final static int exo_notification_next = 2131165545;

	public final static int exo_notification_pause = 2131165546;

	public final static int exo_notification_play = 2131165547;

	public final static int exo_notification_previous = 2131165548;

	public final static int exo_notification_rewind = 2131165549;

	public final static int exo_notification_small_icon = 2131165550;

	public final static int exo_notification_stop = 2131165551;

	public final static int gif_tag = 2131165584;

	/**
	 * ic_ names come before icon_ names because '_' is below 'o' in character order. So
	 * ic_video_play is 2131165803, while icon_audio is 2131165806.
	 */
	public final static int ic_back_arrow = 2131165758;

	public final static int ic_black_back = 2131165760;

	public final static int ic_black_down = 2131165761;

	public final static int ic_black_up = 2131165762;

	public final static int ic_camera = 2131165763;

	public final static int ic_clock_black_24dp = 2131165764;

	public final static int ic_folder_select_dot = 2131165768;

	public final static int ic_gray_up = 2131165769;

	public final static int ic_icon_back_permission = 2131165770;

	public final static int ic_icon_go_ahead_more = 2131165771;

	public final static int ic_keyboard_black_24dp = 2131165772;

	public final static int ic_mtrl_checked_circle = 2131165782;

	public final static int ic_mtrl_chip_checked_black = 2131165783;

	public final static int ic_mtrl_chip_checked_circle = 2131165784;

	public final static int ic_mtrl_chip_close_circle = 2131165785;

	public final static int ic_not_selected_bottom = 2131165787;

	public final static int ic_not_selected_item = 2131165788;

	public final static int ic_permission_arrow = 2131165790;

	public final static int ic_placeholder = 2131165791;

	public final static int ic_selected_bottom = 2131165793;

	public final static int ic_video_play = 2131165803;

	public final static int icon_audio = 2131165806;

	public final static int icon_permission_camera = 2131165916;

	public final static int icon_permission_location = 2131165917;

	public final static int icon_permission_photo = 2131165918;

	public final static int icon_permission_record_audio = 2131165919;

	public final static int icon_selected_blue = 2131165922;

	public final static int image_placeholder = 2131165926;

	public final static int img_button_icon = 2131165927;

	public final static int item_select_bg = 2131165931;

	public final static int item_select_pop_item_bg = 2131165932;

	public final static int item_select_pop_item_bg2 = 2131165933;

	public final static int kprogresshud_spinner = 2131165934;

	/**
	 * lock and unlock are far apart (2131166012 and 2131166947) because only their leading
	 * characters place them. Neither value can be derived from the other.
	 */
	public final static int lock = 2131166012;

	public final static int material_cursor_drawable = 2131166066;

	public final static int material_ic_calendar_black_24dp = 2131166067;

	public final static int material_ic_clear_black_24dp = 2131166068;

	public final static int material_ic_edit_black_24dp = 2131166069;

	public final static int material_ic_keyboard_arrow_left_black_24dp = 2131166070;

	public final static int material_ic_keyboard_arrow_next_black_24dp = 2131166071;

	public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131166072;

	public final static int material_ic_keyboard_arrow_right_black_24dp = 2131166073;

	public final static int material_ic_menu_arrow_down_black_24dp = 2131166074;

	public final static int material_ic_menu_arrow_up_black_24dp = 2131166075;

	/**
	 * member_ names span 2131166081 to 2131166191, with breaks. member_ic_ sorts ahead of
	 * member_icon_ by the underscore rule, so member_ic_visitor_realname (2131166136) precedes
	 * member_icon_back (2131166138).
	 */
	public final static int member_btn_bg = 2131166081;

	public final static int member_btn_bg2 = 2131166082;

	public final static int member_cb_shoufei = 2131166085;

	public final static int member_ic_back_white = 2131166109;

	public final static int member_ic_bug_vip_button = 2131166110;

	public final static int member_ic_item_black_arrow = 2131166124;

	public final static int member_ic_visitor_back = 2131166131;

	public final static int member_ic_visitor_bg = 2131166132;

	public final static int member_ic_visitor_empty = 2131166133;

	public final static int member_ic_visitor_female = 2131166134;

	public final static int member_ic_visitor_heart = 2131166135;

	public final static int member_ic_visitor_realname = 2131166136;

	public final static int member_icon_back = 2131166138;

	public final static int member_icon_play = 2131166143;

	public final static int member_icon_vip_yes = 2131166146;

	public final static int member_indicator_item = 2131166147;

	public final static int member_mine_white_card_bg = 2131166153;

	public final static int member_mine_white_round_bg = 2131166154;

	public final static int member_red_dot = 2131166157;

	public final static int member_ripple_btn_gray = 2131166158;

	public final static int member_shape_item_bg = 2131166169;

	public final static int member_shape_item_bg_transparent = 2131166170;

	public final static int member_shoufei_checked = 2131166182;

	public final static int member_shoufei_uncheck = 2131166183;

	public final static int member_top_bg = 2131166191;

	public final static int mine_dialog_shape = 2131166217;

	/**
	 * After mine_dialog_shape at 2131166217, the next value is 2131166445, a gap of 228. The mtrl_
	 * names then run one apart up to 2131166454.
	 */
	public final static int mtrl_dialog_background = 2131166445;

	public final static int mtrl_dropdown_arrow = 2131166446;

	public final static int mtrl_ic_arrow_drop_down = 2131166447;

	public final static int mtrl_ic_arrow_drop_up = 2131166448;

	public final static int mtrl_ic_cancel = 2131166449;

	public final static int mtrl_ic_error = 2131166450;

	public final static int mtrl_navigation_bar_item_background = 2131166451;

	public final static int mtrl_popupmenu_background = 2131166452;

	public final static int mtrl_popupmenu_background_dark = 2131166453;

	public final static int mtrl_tabs_default_indicator = 2131166454;

	/**
	 * The n_ series is ordered by text, not by number. n_1 is 2131166455, n_10 to n_19 take
	 * 2131166456 to 2131166465, and only then does n_2 get 2131166466. So n_k cannot be computed
	 * as n_1 plus k minus 1; read the field by name.
	 */
	public final static int n_1 = 2131166455;

	public final static int n_10 = 2131166456;

	public final static int n_11 = 2131166457;

	public final static int n_12 = 2131166458;

	public final static int n_13 = 2131166459;

	public final static int n_14 = 2131166460;

	public final static int n_15 = 2131166461;

	public final static int n_16 = 2131166462;

	public final static int n_17 = 2131166463;

	public final static int n_18 = 2131166464;

	public final static int n_19 = 2131166465;

	/**
	 * n_2 follows n_19 because '2' sorts after '1' whatever digit comes next. Likewise, n_20 is
	 * 2131166467, one above n_2.
	 */
	public final static int n_2 = 2131166466;

	public final static int n_20 = 2131166467;

	public final static int n_21 = 2131166468;

	public final static int n_22 = 2131166469;

	public final static int n_23 = 2131166470;

	public final static int n_24 = 2131166471;

	public final static int n_25 = 2131166472;

	public final static int n_26 = 2131166473;

	public final static int n_27 = 2131166474;

	public final static int n_28 = 2131166475;

	public final static int n_29 = 2131166476;

	public final static int n_3 = 2131166477;

	public final static int n_30 = 2131166478;

	public final static int n_31 = 2131166479;

	public final static int n_32 = 2131166480;

	public final static int n_33 = 2131166481;

	public final static int n_34 = 2131166482;

	public final static int n_35 = 2131166483;

	public final static int n_36 = 2131166484;

	public final static int n_37 = 2131166485;

	public final static int n_38 = 2131166486;

	public final static int n_39 = 2131166487;

	/**
	 * The same pattern repeats for each leading digit: n_39 is 2131166487, n_4 is 2131166488 and
	 * n_40 is 2131166489.
	 */
	public final static int n_4 = 2131166488;

	public final static int n_40 = 2131166489;

	public final static int n_41 = 2131166490;

	public final static int n_42 = 2131166491;

	public final static int n_43 = 2131166492;

	public final static int n_44 = 2131166493;

	public final static int n_45 = 2131166494;

	public final static int n_46 = 2131166495;

	public final static int n_47 = 2131166496;

	public final static int n_48 = 2131166497;

	public final static int n_49 = 2131166498;

	public final static int n_5 = 2131166499;

	public final static int n_50 = 2131166500;

	public final static int n_51 = 2131166501;

	public final static int n_52 = 2131166502;

	public final static int n_53 = 2131166503;

	public final static int n_54 = 2131166504;

	public final static int n_55 = 2131166505;

	public final static int n_56 = 2131166506;

	public final static int n_57 = 2131166507;

	public final static int n_58 = 2131166508;

	public final static int n_59 = 2131166509;

	public final static int n_6 = 2131166510;

	public final static int n_60 = 2131166511;

	public final static int n_61 = 2131166512;

	public final static int n_62 = 2131166513;

	public final static int n_63 = 2131166514;

	public final static int n_64 = 2131166515;

	public final static int n_65 = 2131166516;

	public final static int n_66 = 2131166517;

	public final static int n_67 = 2131166518;

	public final static int n_68 = 2131166519;

	public final static int n_69 = 2131166520;

	/**
	 * n_70 is the only two-digit name starting with 7, so it alone sits between n_7 (2131166521)
	 * and n_8 (2131166523).
	 */
	public final static int n_7 = 2131166521;

	public final static int n_70 = 2131166522;

	public final static int n_8 = 2131166523;

	/**
	 * n_9, at 2131166524, is the highest value of the series although its suffix is not the
	 * largest. The 70 n_ fields fill the 70 numbers from 2131166455 to 2131166524 without a break.
	 */
	public final static int n_9 = 2131166524;

	/**
	 * navigation_ sorts after every n_ name, since '_' is below 'a'. That is why this value is
	 * 2131166526, two above n_9.
	 */
	public final static int navigation_empty_icon = 2131166526;

	public final static int notification_action_background = 2131166527;

	public final static int notification_bg = 2131166528;

	public final static int notification_bg_low = 2131166529;

	public final static int notification_bg_low_normal = 2131166530;

	public final static int notification_bg_low_pressed = 2131166531;

	public final static int notification_bg_normal = 2131166532;

	public final static int notification_bg_normal_pressed = 2131166533;

	public final static int notification_icon_background = 2131166535;

	public final static int notification_template_icon_bg = 2131166539;

	public final static int notification_template_icon_low_bg = 2131166540;

	public final static int notification_tile_bg = 2131166541;

	public final static int notify_panel_notification_icon_bg = 2131166542;

	public final static int num_oval = 2131166543;

	public final static int orange_oval = 2131166544;

	/**
	 * p_ sorts before permission_ and picture_ by the underscore rule: p_seekbar_thumb_pressed is
	 * 2131166547, while permission_audio is 2131166631.
	 */
	public final static int p_seekbar_thumb_normal = 2131166546;

	public final static int p_seekbar_thumb_pressed = 2131166547;

	/**
	 * permission_audio to permission_location fill 2131166631 to 2131166634. The icon_permission_
	 * names share words with them but not a prefix, so they sit far lower, at 2131165916 to
	 * 2131165919.
	 */
	public final static int permission_audio = 2131166631;

	public final static int permission_camera = 2131166632;

	public final static int permission_file = 2131166633;

	public final static int permission_location = 2131166634;

	public final static int picture_audio = 2131166641;

	public final static int picture_back = 2131166642;

	public final static int picture_btn_music_shape = 2131166643;

	public final static int picture_checkbox_selector = 2131166644;

	public final static int picture_checkbox_selector_blue = 2131166645;

	public final static int picture_checkbox_selector_bottom = 2131166646;

	public final static int picture_layer_progress = 2131166647;

	public final static int picture_sb_thumb = 2131166648;

	/**
	 * sel, sel_new and selector_large_btn hold 2131166805, 2131166806 and 2131166810. A shared
	 * start only brings values close when no other name sorts between them.
	 */
	public final static int sel = 2131166805;

	public final static int sel_new = 2131166806;

	public final static int selector_large_btn = 2131166810;

	public final static int selector_pickerview_btn = 2131166814;

	public final static int selector_text_color = 2131166815;

	public final static int selector_text_complete = 2131166816;

	public final static int selector_text_complete2 = 2131166817;

	public final static int selector_text_complete_blue = 2131166818;

	public final static int shape_radius_gray = 2131166834;

	public final static int shape_text_complete_normal = 2131166837;

	public final static int shape_text_complete_normal2 = 2131166838;

	public final static int shape_text_complete_press = 2131166839;

	public final static int shape_text_complete_press_blue = 2131166840;

	public final static int shape_top_radius_white = 2131166841;

	public final static int shape_translucent_white_radius = 2131166842;

	/**
	 * test_custom_background at 2131166846 and the tooltip_ pair at 2131166848 and 2131166849
	 * leave 2131166847 unused by any field here.
	 */
	public final static int test_custom_background = 2131166846;

	public final static int tooltip_frame_dark = 2131166848;

	public final static int tooltip_frame_light = 2131166849;

	/**
	 * The ucrop_ names run unbroken from 2131166850 to 2131166863, and uikit_ picks up at
	 * 2131166864 with no gap.
	 */
	public final static int ucrop_back_arrow = 2131166850;

	public final static int ucrop_black = 2131166851;

	public final static int ucrop_ic_angle = 2131166852;

	public final static int ucrop_ic_crop = 2131166853;

	public final static int ucrop_ic_cross = 2131166854;

	public final static int ucrop_ic_delete_photo = 2131166855;

	public final static int ucrop_ic_done = 2131166856;

	public final static int ucrop_ic_reset = 2131166857;

	public final static int ucrop_ic_rotate = 2131166858;

	public final static int ucrop_ic_scale = 2131166859;

	public final static int ucrop_oval_true = 2131166860;

	public final static int ucrop_shadow_upside = 2131166861;

	public final static int ucrop_vector_loader = 2131166862;

	public final static int ucrop_vector_loader_animated = 2131166863;

	/**
	 * uikit_ is the largest name group after abc_. It breaks only once, between
	 * uikit_ic_close_svg_round (2131166895) and uikit_ic_emoji_clear (2131166897): 32 fields
	 * before the break and 49 after.
	 */
	public final static int uikit_bg_base_input_dialog_confirm = 2131166864;

	public final static int uikit_bg_base_input_dialog_edit = 2131166865;

	public final static int uikit_bg_loading = 2131166866;

	public final static int uikit_bg_round_rect = 2131166867;

	public final static int uikit_bound_oval = 2131166868;

	public final static int uikit_emoji_icon_collection = 2131166869;

	public final static int uikit_emoji_icon_delete = 2131166870;

	public final static int uikit_emoji_icon_hot = 2131166871;

	public final static int uikit_emoji_icon_normal = 2131166872;

	public final static int uikit_emoji_icon_tranship = 2131166873;

	public final static int uikit_emoji_selector_bg = 2131166874;

	public final static int uikit_emoji_shape_photo_mark2 = 2131166875;

	public final static int uikit_emoji_shape_photo_mark3 = 2131166876;

	public final static int uikit_emoji_shape_photo_mark4 = 2131166877;

	public final static int uikit_ic_arrow_back_ios_gray = 2131166878;

	public final static int uikit_ic_arrow_back_ios_gray_pressed = 2131166879;

	public final static int uikit_ic_arrow_back_ios_light_bold = 2131166880;

	public final static int uikit_ic_arrow_back_light = 2131166881;

	public final static int uikit_ic_arrow_light_ios_white = 2131166882;

	public final static int uikit_ic_arrow_right_dark = 2131166883;

	public final static int uikit_ic_arrow_right_gray = 2131166884;

	public final static int uikit_ic_arrow_right_light = 2131166885;

	public final static int uikit_ic_back_black = 2131166886;

	public final static int uikit_ic_back_white = 2131166887;

	public final static int uikit_ic_close_dark = 2131166888;

	public final static int uikit_ic_close_gray_little = 2131166889;

	public final static int uikit_ic_close_light = 2131166890;

	public final static int uikit_ic_close_solid_dark = 2131166891;

	public final static int uikit_ic_close_solid_gray = 2131166892;

	public final static int uikit_ic_close_solid_light = 2131166893;

	public final static int uikit_ic_close_style1 = 2131166894;

	public final static int uikit_ic_close_svg_round = 2131166895;

	public final static int uikit_ic_emoji_clear = 2131166897;

	public final static int uikit_ic_failed = 2131166898;

	public final static int uikit_ic_female = 2131166899;

	public final static int uikit_ic_male = 2131166900;

	public final static int uikit_ic_online = 2131166901;

	public final static int uikit_ic_online_1 = 2131166902;

	public final static int uikit_ic_online_2 = 2131166903;

	public final static int uikit_ic_online_just = 2131166904;

	public final static int uikit_ic_online_red = 2131166905;

	public final static int uikit_ic_pause = 2131166906;

	public final static int uikit_ic_play = 2131166907;

	public final static int uikit_ic_praise = 2131166908;

	public final static int uikit_ic_refresh = 2131166909;

	public final static int uikit_ic_refresh_disabled = 2131166910;

	public final static int uikit_ic_success = 2131166911;

	public final static int uikit_image_loading = 2131166912;

	public final static int uikit_img_avatar_default = 2131166913;

	public final static int uikit_img_avatar_default_circle = 2131166914;

	public final static int uikit_img_content_private = 2131166915;

	public final static int uikit_img_empty_data = 2131166916;

	public final static int uikit_img_network_error = 2131166917;

	public final static int uikit_ripple_borderless_light = 2131166918;

	public final static int uikit_ripple_btn_default = 2131166919;

	public final static int uikit_ripple_btn_gray = 2131166920;

	public final static int uikit_ripple_btn_gray_obdavex = 2131166921;

	public final static int uikit_ripple_gray_round_rect = 2131166922;

	public final static int uikit_ripple_round_dark = 2131166923;

	public final static int uikit_selector_btn_negative = 2131166924;

	public final static int uikit_selector_btn_normal = 2131166925;

	public final static int uikit_selector_btn_round_blue = 2131166926;

	public final static int uikit_selector_btn_round_yellow = 2131166927;

	public final static int uikit_selector_btn_stroke_yellow = 2131166928;

	public final static int uikit_selector_dialog_bottom_left = 2131166929;

	public final static int uikit_selector_dialog_bottom_right = 2131166930;

	public final static int uikit_selector_ic_camera = 2131166931;

	public final static int uikit_selector_radius_green = 2131166932;

	public final static int uikit_selector_titlebar_refresh = 2131166933;

	public final static int uikit_shape_badge = 2131166934;

	public final static int uikit_shape_badge_text = 2131166935;

	public final static int uikit_shape_dialog_all = 2131166936;

	public final static int uikit_shape_dialog_bottom_left_p = 2131166937;

	public final static int uikit_shape_dialog_bottom_right_p = 2131166938;

	public final static int uikit_shape_oval_red = 2131166939;

	public final static int uikit_shape_photo_mark1 = 2131166940;

	public final static int uikit_shape_photo_mark2 = 2131166941;

	public final static int uikit_shape_radius_blue = 2131166942;

	public final static int uikit_shape_radius_stroke_white = 2131166943;

	public final static int uikit_shape_transparent_bg = 2131166944;

	public final static int uikit_titlebar_back_button = 2131166945;

	/**
	 * uikt_ is used as it stands and sorts after every uikit_ name, since 't' is above 'i'. That
	 * is why it holds 2131166946, right after uikit_titlebar_back_button.
	 */
	public final static int uikt_ic_arrow_back_ios_light = 2131166946;

	public final static int unlock = 2131166947;

	/**
	 * The video_ names start at 2131166955, eight above unlock, and run to 2131166985 with one
	 * break. video_brightness_6_white_36dp is 2131166957 and video_click_error_selector is
	 * 2131166959.
	 */
	public final static int video_back = 2131166955;

	public final static int video_backward_icon = 2131166956;

	public final static int video_brightness_6_white_36dp = 2131166957;

	public final static int video_click_error_selector = 2131166959;

	public final static int video_click_pause_selector = 2131166960;

	public final static int video_click_play_selector = 2131166961;

	public final static int video_dialog_progress = 2131166962;

	public final static int video_dialog_progress_bg = 2131166963;

	public final static int video_enlarge = 2131166964;

	public final static int video_error_normal = 2131166965;

	public final static int video_error_pressed = 2131166966;

	public final static int video_forward_icon = 2131166967;

	public final static int video_icon = 2131166968;

	public final static int video_jump_btn_bg = 2131166969;

	public final static int video_loading = 2131166970;

	public final static int video_loading_bg = 2131166971;

	public final static int video_pause_normal = 2131166972;

	public final static int video_pause_pressed = 2131166973;

	public final static int video_play_normal = 2131166974;

	public final static int video_play_pressed = 2131166975;

	public final static int video_progress = 2131166976;

	public final static int video_seek_progress = 2131166977;

	public final static int video_seek_thumb = 2131166978;

	public final static int video_seek_thumb_normal = 2131166979;

	public final static int video_seek_thumb_pressed = 2131166980;

	public final static int video_shrink = 2131166981;

	public final static int video_small_close = 2131166982;

	public final static int video_title_bg = 2131166983;

	public final static int video_volume_icon = 2131166984;

	/**
	 * This field holds 2131166985, the largest value here. It is still below Integer.MAX_VALUE
	 * (2147483647), so every value is a positive int with no overflow.
	 */
	public final static int video_volume_progress_bg = 2131166985;

}
