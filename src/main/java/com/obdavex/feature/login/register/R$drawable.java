/*
 * Holds a fixed table of named int values, one per drawable name, which other code reads as
 * identifiers rather than as quantities. Nothing here computes or changes them: every field is
 * public static final, and the class declares no methods. Most values are written inline, which
 * makes them compile-time constants that javac copies into each class that reads them. Nine are
 * left blank where they are declared and are set in the static block at the bottom, so reading one
 * of those makes the JVM load and initialize this class. Treat every value as an opaque key looked
 * up by name, because the numbers neither follow declaration order nor run without gaps.
 */
package com.obdavex.feature.login.register;

/**
 * Final, so no subclass can shadow or extend the table. Every member is static, so callers read a
 * value as R$drawable.name without creating an instance. The $ is a legal identifier character,
 * and source that refers to the class must spell it with the $.
 */
public final class R$drawable {
    /**
     * Fields initialized inline like this one are constant variables under the Java rules. Their
     * value is copied into each reading class at compile time, and they may appear as switch case
     * labels. Editing a number here has no effect on callers that are already compiled until those
     * callers are rebuilt. Reading such a field also does not run this class's static initializer.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165214;
    public static final int abc_action_bar_item_background_material = 2131165215;
    public static final int abc_btn_borderless_material = 2131165216;
    public static final int abc_btn_check_material = 2131165217;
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
    public static final int abc_vector_test = 2131165299;
    public static final int arrow_down = 2131165300;
    public static final int arrow_up = 2131165301;
    public static final int audio_placeholder = 2131165302;
    /**
     * Values jump here: audio_placeholder holds 2131165302 and avd_hide_password holds 2131165318,
     * so no field in this class holds the 15 numbers in between. Never derive one id from another
     * by adding an offset; read each one by its name.
     */
    public static final int avd_hide_password = 2131165318;
    public static final int avd_show_password = 2131165319;
    public static final int back = 2131165327;
    /**
     * From here through beauty_type_control_thin_nose_level_open_normal the values run without a
     * break, from 2131165330 to 2131165384. That is 55 values for 55 fields, in the alphabetical
     * order of their names. The next field, bg_confirm_dialog, skips to 2131165387.
     */
    public static final int beauty_control_bottom_shape_radio_color = 2131165330;
    public static final int beauty_skin_control_all_blur_close_checked = 2131165331;
    public static final int beauty_skin_control_all_blur_close_normal = 2131165332;
    public static final int beauty_skin_control_all_blur_open_checked = 2131165333;
    public static final int beauty_skin_control_all_blur_open_normal = 2131165334;
    public static final int beauty_skin_control_blur_close_checked = 2131165335;
    public static final int beauty_skin_control_blur_close_normal = 2131165336;
    public static final int beauty_skin_control_blur_open_checked = 2131165337;
    public static final int beauty_skin_control_blur_open_normal = 2131165338;
    public static final int beauty_skin_control_bright_eyes_close_checked = 2131165339;
    public static final int beauty_skin_control_bright_eyes_close_normal = 2131165340;
    public static final int beauty_skin_control_bright_eyes_open_checked = 2131165341;
    public static final int beauty_skin_control_bright_eyes_open_normal = 2131165342;
    public static final int beauty_skin_control_color_close_checked = 2131165343;
    public static final int beauty_skin_control_color_close_normal = 2131165344;
    public static final int beauty_skin_control_color_open_checked = 2131165345;
    public static final int beauty_skin_control_color_open_normal = 2131165346;
    public static final int beauty_skin_control_red_close_checked = 2131165347;
    public static final int beauty_skin_control_red_close_normal = 2131165348;
    public static final int beauty_skin_control_red_open_checked = 2131165349;
    public static final int beauty_skin_control_red_open_normal = 2131165350;
    public static final int beauty_skin_control_teeth_close_checked = 2131165351;
    public static final int beauty_skin_control_teeth_close_normal = 2131165352;
    public static final int beauty_skin_control_teeth_open_checked = 2131165353;
    public static final int beauty_skin_control_teeth_open_normal = 2131165354;
    public static final int beauty_skin_control_type_close_checked = 2131165355;
    public static final int beauty_skin_control_type_close_normal = 2131165356;
    public static final int beauty_skin_control_type_open_checked = 2131165357;
    public static final int beauty_skin_control_type_open_normal = 2131165358;
    public static final int beauty_type_control_cheekthin_level_close_checked = 2131165359;
    public static final int beauty_type_control_cheekthin_level_close_normal = 2131165360;
    public static final int beauty_type_control_cheekthin_level_open_checked = 2131165361;
    public static final int beauty_type_control_cheekthin_level_open_normal = 2131165362;
    public static final int beauty_type_control_chin_level_close_checked = 2131165363;
    public static final int beauty_type_control_chin_level_close_normal = 2131165364;
    public static final int beauty_type_control_chin_level_open_checked = 2131165365;
    public static final int beauty_type_control_chin_level_open_normal = 2131165366;
    public static final int beauty_type_control_enlarge_eye_level_close_checked = 2131165367;
    public static final int beauty_type_control_enlarge_eye_level_close_normal = 2131165368;
    public static final int beauty_type_control_enlarge_eye_level_open_checked = 2131165369;
    public static final int beauty_type_control_enlarge_eye_level_open_normal = 2131165370;
    public static final int beauty_type_control_face_shape_checked = 2131165371;
    public static final int beauty_type_control_face_shape_normal = 2131165372;
    public static final int beauty_type_control_forehead_level_close_checked = 2131165373;
    public static final int beauty_type_control_forehead_level_close_normal = 2131165374;
    public static final int beauty_type_control_forehead_level_open_checked = 2131165375;
    public static final int beauty_type_control_forehead_level_open_normal = 2131165376;
    public static final int beauty_type_control_mouth_shape_close_checked = 2131165377;
    public static final int beauty_type_control_mouth_shape_close_normal = 2131165378;
    public static final int beauty_type_control_mouth_shape_open_checked = 2131165379;
    public static final int beauty_type_control_mouth_shape_open_normal = 2131165380;
    public static final int beauty_type_control_thin_nose_level_close_checked = 2131165381;
    public static final int beauty_type_control_thin_nose_level_close_normal = 2131165382;
    public static final int beauty_type_control_thin_nose_level_open_checked = 2131165383;
    public static final int beauty_type_control_thin_nose_level_open_normal = 2131165384;
    /**
     * The bg_ fields also skip values. bg_ffffff_top_cor16 is 2131165390, bg_magic_sticker_accent
     * is 2131165394, and bg_toast_magic jumps to 2131165409, so fields that share a prefix need
     * not be numerically adjacent.
     */
    public static final int bg_confirm_dialog = 2131165387;
    public static final int bg_confirm_dialog_option = 2131165388;
    public static final int bg_f5f5f5_cor10 = 2131165389;
    public static final int bg_ffffff_top_cor16 = 2131165390;
    public static final int bg_magic_sticker_accent = 2131165394;
    public static final int bg_magic_sticker_normal = 2131165395;
    public static final int bg_toast_magic = 2131165409;
    public static final int bg_yellow_fedb43_rad_24 = 2131165411;
    public static final int blue_dot = 2131165412;
    public static final int blur_level_item_selected = 2131165413;
    public static final int blur_level_item_unselected = 2131165414;
    public static final int btn_checkbox_checked_mtrl = 2131165415;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165416;
    public static final int btn_checkbox_unchecked_mtrl = 2131165417;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165418;
    public static final int btn_left_bottom_selector = 2131165419;
    public static final int btn_left_false = 2131165420;
    public static final int btn_left_true = 2131165421;
    public static final int btn_radio_off_mtrl = 2131165422;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165423;
    public static final int btn_radio_on_mtrl = 2131165424;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165425;
    public static final int btn_right_bottom_selector = 2131165426;
    public static final int btn_right_false = 2131165427;
    public static final int btn_right_true = 2131165428;
    public static final int buybuybuy = 2131165429;
    public static final int camera_change = 2131165436;
    public static final int close = 2131165483;
    public static final int control_beauty_select = 2131165484;
    public static final int control_filter_select = 2131165485;
    public static final int core_common_bg_toast = 2131165487;
    public static final int core_common_ic_toast_fail = 2131165488;
    public static final int core_common_ic_toast_success = 2131165489;
    public static final int def = 2131165497;
    public static final int def_new = 2131165498;
    public static final int delete_back = 2131165499;
    public static final int delta = 2131165500;
    public static final int design_fab_background = 2131165501;
    public static final int design_ic_visibility = 2131165502;
    public static final int design_ic_visibility_off = 2131165503;
    public static final int design_password_eye = 2131165504;
    public static final int design_snackbar_background = 2131165505;
    public static final int dialog_custom_bg = 2131165507;
    public static final int dialog_shadow = 2131165508;
    /**
     * The short-named block that starts here is declared out of place: its values are not adjacent
     * to the fields around it. a1 through a7 hold 2131165207 to 2131165213, just below
     * abc_ab_share_pack_mtrl_alpha (2131165214) near the top of the class, which matches where
     * "a1" falls before "abc" when the names are sorted. Moving these declarations within the file
     * changes nothing, since each value is fixed by its own initializer.
     */
    public static final int a1 = 2131165207;
    public static final int a2 = 2131165208;
    public static final int a3 = 2131165209;
    public static final int a4 = 2131165210;
    public static final int a5 = 2131165211;
    public static final int a6 = 2131165212;
    public static final int a7 = 2131165213;
    /**
     * b1 through b7 hold 2131165320 to 2131165326. That places them between avd_show_password
     * (2131165319) and back (2131165327), not near the a-run above.
     */
    public static final int b1 = 2131165320;
    public static final int b2 = 2131165321;
    public static final int b3 = 2131165322;
    public static final int b4 = 2131165323;
    public static final int b5 = 2131165324;
    public static final int b6 = 2131165325;
    public static final int b7 = 2131165326;
    /**
     * c1 through c6 hold 2131165430 to 2131165435, between buybuybuy (2131165429) and
     * camera_change (2131165436).
     */
    public static final int c1 = 2131165430;
    public static final int c2 = 2131165431;
    public static final int c3 = 2131165432;
    public static final int c4 = 2131165433;
    public static final int c5 = 2131165434;
    public static final int c6 = 2131165435;
    /**
     * d1 through d7 hold 2131165490 to 2131165496. They sit just above
     * core_common_ic_toast_success (2131165489) and just below def (2131165497).
     */
    public static final int d1 = 2131165490;
    public static final int d2 = 2131165491;
    public static final int d3 = 2131165492;
    public static final int d4 = 2131165493;
    public static final int d5 = 2131165494;
    public static final int d6 = 2131165495;
    public static final int d7 = 2131165496;
    /**
     * e1 through e7 hold 2131165509 to 2131165515. They follow dialog_shadow (2131165508) and end
     * right before effect_item_circle_selected (2131165516).
     */
    public static final int e1 = 2131165509;
    public static final int e2 = 2131165510;
    public static final int e3 = 2131165511;
    public static final int e4 = 2131165512;
    public static final int e5 = 2131165513;
    public static final int e6 = 2131165514;
    public static final int e7 = 2131165515;
    /**
     * f1 through f6 hold 2131165552 to 2131165557. That falls between electric (2131165520) and
     * fu_base_input_type_radio_group_background (2131165567), though it is adjacent to neither.
     */
    public static final int f1 = 2131165552;
    public static final int f2 = 2131165553;
    public static final int f3 = 2131165554;
    public static final int f4 = 2131165555;
    public static final int f5 = 2131165556;
    public static final int f6 = 2131165557;
    /**
     * g1 through g7 hold 2131165577 to 2131165583, directly between
     * fu_beauty_face_shape_checked_line (2131165576) and gif_tag (2131165584).
     */
    public static final int g1 = 2131165577;
    public static final int g2 = 2131165578;
    public static final int g3 = 2131165579;
    public static final int g4 = 2131165580;
    public static final int g5 = 2131165581;
    public static final int g6 = 2131165582;
    public static final int g7 = 2131165583;
    /**
     * h1 through h7 hold 2131165736 to 2131165742, well above gif_tag (2131165584) and below
     * hongrun (2131165751).
     */
    public static final int h1 = 2131165736;
    public static final int h2 = 2131165737;
    public static final int h3 = 2131165738;
    public static final int h4 = 2131165739;
    public static final int h5 = 2131165740;
    public static final int h6 = 2131165741;
    public static final int h7 = 2131165742;
    /**
     * i1 through i6 hold 2131165752 to 2131165757, directly between hongrun (2131165751) and
     * ic_back_arrow (2131165758).
     */
    public static final int i1 = 2131165752;
    public static final int i2 = 2131165753;
    public static final int i3 = 2131165754;
    public static final int i4 = 2131165755;
    public static final int i5 = 2131165756;
    public static final int i6 = 2131165757;
    /**
     * Declaration order resumes here: effect_item_circle_selected (2131165516) continues directly
     * from e7's 2131165515, even though six other blocks are declared in between.
     */
    public static final int effect_item_circle_selected = 2131165516;
    public static final int effect_item_circle_unselected = 2131165517;
    public static final int effect_item_square_selected = 2131165518;
    public static final int effect_select = 2131165519;
    public static final int electric = 2131165520;
    public static final int fu_base_input_type_radio_group_background = 2131165567;
    public static final int fu_base_input_type_radio_left_background = 2131165568;
    public static final int fu_base_input_type_radio_left_background_check = 2131165569;
    public static final int fu_base_input_type_radio_left_background_uncheck = 2131165570;
    public static final int fu_base_input_type_radio_right_background = 2131165571;
    public static final int fu_base_input_type_radio_right_background_check = 2131165572;
    public static final int fu_base_input_type_radio_right_background_uncheck = 2131165573;
    public static final int fu_base_top_background = 2131165574;
    public static final int fu_beauty_debug_text_background = 2131165575;
    public static final int fu_beauty_face_shape_checked_line = 2131165576;
    public static final int gif_tag = 2131165584;
    public static final int hongrun = 2131165751;
    public static final int ic_back_arrow = 2131165758;
    public static final int ic_black_back = 2131165760;
    public static final int ic_black_down = 2131165761;
    public static final int ic_black_up = 2131165762;
    public static final int ic_camera = 2131165763;
    public static final int ic_clock_black_24dp = 2131165764;
    public static final int ic_delete_all = 2131165765;
    public static final int ic_download = 2131165766;
    public static final int ic_folder_select_dot = 2131165768;
    public static final int ic_gray_up = 2131165769;
    public static final int ic_icon_back_permission = 2131165770;
    public static final int ic_icon_go_ahead_more = 2131165771;
    public static final int ic_keyboard_black_24dp = 2131165772;
    public static final int ic_mtrl_checked_circle = 2131165782;
    public static final int ic_mtrl_chip_checked_black = 2131165783;
    public static final int ic_mtrl_chip_checked_circle = 2131165784;
    public static final int ic_mtrl_chip_close_circle = 2131165785;
    public static final int ic_not_selected_bottom = 2131165787;
    public static final int ic_not_selected_item = 2131165788;
    public static final int ic_permission_arrow = 2131165790;
    public static final int ic_placeholder = 2131165791;
    public static final int ic_return = 2131165792;
    public static final int ic_selected_bottom = 2131165793;
    public static final int ic_video_play = 2131165803;
    public static final int icon_audio = 2131165806;
    public static final int icon_back = 2131165808;
    public static final int icon_confirm = 2131165817;
    public static final int icon_custom_nor = 2131165818;
    public static final int icon_permission_camera = 2131165916;
    public static final int icon_permission_location = 2131165917;
    public static final int icon_permission_photo = 2131165918;
    public static final int icon_permission_record_audio = 2131165919;
    public static final int icon_return_nor = 2131165921;
    public static final int icon_selected_blue = 2131165922;
    public static final int image_placeholder = 2131165926;
    public static final int item_select_bg = 2131165931;
    public static final int item_select_pop_item_bg = 2131165932;
    public static final int item_select_pop_item_bg2 = 2131165933;
    public static final int kprogresshud_spinner = 2131165934;
    /**
     * kprogresshud_spinner is 2131165934 and this field is 2131166013, a step of 79. No field here
     * holds the values in that span.
     */
    public static final int login_bg_dialog = 2131166013;
    public static final int login_bg_half_corner = 2131166014;
    public static final int login_btn_bg = 2131166015;
    public static final int login_common_bg = 2131166018;
    public static final int login_common_checkbox = 2131166019;
    public static final int login_common_gradient_bg = 2131166020;
    public static final int login_common_ic_privacy_cb = 2131166021;
    public static final int login_common_ic_privacy_cb_checked = 2131166022;
    public static final int login_common_top_logo = 2131166023;
    public static final int login_common_users = 2131166024;
    public static final int login_gray_pop_bg = 2131166028;
    public static final int login_ic_checkbox = 2131166031;
    public static final int login_ic_checkbox_checked = 2131166032;
    public static final int login_ic_close = 2131166033;
    public static final int login_selector_blue_round = 2131166043;
    public static final int login_selector_transparent = 2131166048;
    public static final int login_shape_permission_button_bg = 2131166053;
    public static final int logon_common_ic_close = 2131166057;
    public static final int logout_btn_bg = 2131166058;
    public static final int magic_delete_button = 2131166059;
    public static final int magic_photo_add = 2131166060;
    public static final int magic_photo_delete = 2131166061;
    public static final int main_recycler_item_background = 2131166062;
    public static final int main_recycler_item_text_background = 2131166063;
    public static final int main_recycler_item_text_background_unable = 2131166064;
    public static final int makeup_none_normal = 2131166065;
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
    public static final int more_toast_background = 2131166238;
    /**
     * more_toast_background is 2131166238 and this field is 2131166445, a step of 207 with nothing
     * in between. Sorted neighbours can be far apart numerically.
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
     * The n_ fields are numbered by suffix, but their values follow the names as text, not as
     * numbers. n_1 is 2131166455, then n_10 through n_19 take 2131166456 to 2131166465, and n_2
     * arrives only at 2131166466. To walk these in suffix order, list the fields explicitly rather
     * than adding the suffix to n_1.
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
     * Worked example: 2131166466 − 2131166455 = 11, the one step from n_1 plus the ten fields n_10
     * to n_19 that sort between them. n_3 (2131166477), n_4 (2131166488), n_5, n_6 and n_7 each
     * lie eleven further on for the same reason.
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
     * The eleven-step pattern ends after n_7 (2131166521), because n_70 is the only name that
     * sorts between n_7 and n_8. So n_70 is 2131166522, n_8 is 2131166523 and n_9 is 2131166524.
     */
    public static final int n_7 = 2131166521;
    public static final int n_70 = 2131166522;
    public static final int n_8 = 2131166523;
    public static final int n_9 = 2131166524;
    /**
     * nature (2131166525) follows n_9 (2131166524) directly, so the n_ run ends here without a
     * gap.
     */
    public static final int nature = 2131166525;
    public static final int navigation_empty_icon = 2131166526;
    public static final int notification_action_background = 2131166527;
    public static final int notification_bg = 2131166528;
    public static final int notification_bg_low = 2131166529;
    public static final int notification_bg_low_normal = 2131166530;
    public static final int notification_bg_low_pressed = 2131166531;
    public static final int notification_bg_normal = 2131166532;
    public static final int notification_bg_normal_pressed = 2131166533;
    public static final int notification_icon_background = 2131166535;
    public static final int notification_template_icon_bg = 2131166539;
    public static final int notification_template_icon_low_bg = 2131166540;
    public static final int notification_tile_bg = 2131166541;
    public static final int notify_panel_notification_icon_bg = 2131166542;
    public static final int num_oval = 2131166543;
    public static final int orange_oval = 2131166544;
    public static final int origin = 2131166545;
    public static final int p_seekbar_thumb_normal = 2131166546;
    public static final int p_seekbar_thumb_pressed = 2131166547;
    public static final int performance_checked = 2131166629;
    public static final int performance_normal = 2131166630;
    public static final int permission_audio = 2131166631;
    public static final int permission_camera = 2131166632;
    public static final int permission_file = 2131166633;
    public static final int permission_location = 2131166634;
    public static final int photograph_focus = 2131166635;
    public static final int photograph_light_background = 2131166636;
    public static final int photograph_light_moon = 2131166637;
    public static final int photograph_light_sun = 2131166638;
    public static final int photograph_light_thumb = 2131166639;
    public static final int photograph_seek_bar_color = 2131166640;
    public static final int picture_audio = 2131166641;
    public static final int picture_back = 2131166642;
    public static final int picture_btn_music_shape = 2131166643;
    public static final int picture_checkbox_selector = 2131166644;
    public static final int picture_checkbox_selector_blue = 2131166645;
    public static final int picture_checkbox_selector_bottom = 2131166646;
    public static final int picture_layer_progress = 2131166647;
    public static final int picture_sb_thumb = 2131166648;
    public static final int qingxin = 2131166651;
    public static final int regist_info_done = 2131166702;
    public static final int regist_top_bg = 2131166703;
    public static final int register_bg_bottom_dialog = 2131166704;
    /**
     * A blank final: it has no initializer here and gets 2131166705 in the static block. It is
     * therefore not a constant expression. It cannot be a switch case label, every read goes to
     * the field at run time, and the first such read runs this class's static initializer. Its
     * value sits between register_bg_bottom_dialog (2131166704) and register_dialog_check_false
     * (2131166706).
     */
    public static final int register_dialog_check;
    public static final int register_dialog_check_false = 2131166706;
    public static final int register_dialog_check_true = 2131166707;
    /**
     * register_female and register_female_selected are also blank finals, set in the static block
     * to 2131166708 and 2131166709. Those values fill the slots between register_dialog_check_true
     * (2131166707) and register_ic_arrow (2131166710).
     */
    public static final int register_female;
    public static final int register_female_selected;
    public static final int register_ic_arrow = 2131166710;
    public static final int register_ic_gender_checked = 2131166711;
    /**
     * register_male, register_male_selected and register_photo_selected are blank finals set in
     * the static block to 2131166712, 2131166713 and 2131166714. They fill the run between
     * register_ic_gender_checked (2131166711) and register_progress_active_tag (2131166715).
     */
    public static final int register_male;
    public static final int register_male_selected;
    public static final int register_photo_selected;
    public static final int register_progress_active_tag = 2131166715;
    public static final int register_progress_inactive_tag = 2131166716;
    /**
     * The two sample avatar fields are blank finals that get 2131166717 and 2131166718 in the
     * static block. They sit right after register_progress_inactive_tag (2131166716) and before
     * register_selector_light_btn (2131166719).
     */
    public static final int register_sample_avatar_female;
    public static final int register_sample_avatar_male;
    public static final int register_selector_light_btn = 2131166719;
    public static final int register_shape_photo = 2131166720;
    public static final int register_shape_photo_noraml = 2131166721;
    public static final int sel = 2131166805;
    public static final int sel_new = 2131166806;
    public static final int sel_poster_temp_list = 2131166807;
    public static final int selector_pickerview_btn = 2131166814;
    public static final int selector_text_color = 2131166815;
    public static final int selector_text_complete = 2131166816;
    public static final int selector_text_complete2 = 2131166817;
    public static final int selector_text_complete_blue = 2131166818;
    public static final int shape_magic_delete_bg = 2131166833;
    public static final int shape_radius_gray = 2131166834;
    public static final int shape_text_complete_normal = 2131166837;
    public static final int shape_text_complete_normal2 = 2131166838;
    public static final int shape_text_complete_press = 2131166839;
    public static final int shape_text_complete_press_blue = 2131166840;
    public static final int shape_top_radius_white = 2131166841;
    public static final int test_custom_background = 2131166846;
    public static final int tokyo = 2131166847;
    public static final int tooltip_frame_dark = 2131166848;
    public static final int tooltip_frame_light = 2131166849;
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
    /**
     * A blank final set to 2131166921 in the static block, between uikit_ripple_btn_gray
     * (2131166920) and uikit_ripple_gray_round_rect (2131166922). Like the register fields above,
     * it is not a compile-time constant, so it cannot serve as a switch case label.
     */
    public static final int uikit_ripple_btn_gray_obdavex;
    public static final int uikit_ripple_gray_round_rect = 2131166922;
    public static final int uikit_ripple_round_dark = 2131166923;
    public static final int uikit_selector_btn_negative = 2131166924;
    public static final int uikit_selector_btn_normal = 2131166925;
    public static final int uikit_selector_btn_round_blue = 2131166926;
    public static final int uikit_selector_btn_round_yellow = 2131166927;
    public static final int uikit_selector_btn_stroke_yellow = 2131166928;
    public static final int uikit_selector_dialog_bottom_left = 2131166929;
    public static final int uikit_selector_dialog_bottom_right = 2131166930;
    public static final int uikit_selector_ic_camera = 2131166931;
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
    public static final int uikt_ic_arrow_back_ios_light = 2131166946;
    public static final int video_icon = 2131166968;
    public static final int warm = 2131166992;
    /**
     * The values jump from warm (2131166992) to 2131166999 for the three fields starting here. The
     * run then continues to zero_blur_level_item_selected at 2131167007.
     */
    public static final int daltavia_icon_start_video = 2131166999;
    public static final int daltavia_icon_start_video2 = 2131167000;
    public static final int daltavia_video_bg = 2131167005;
    public static final int zero_blur_level_item_selected = 2131167007;
    public static final int zero_blur_level_item_unselected = 2131167008;
    public static final int ziran = 2131167009;
    /**
     * slowlived and shaonv are declared after ziran but hold smaller values, 2131166844 and
     * 2131166820. shaonv falls between selector_text_complete_blue (2131166818) and
     * shape_magic_delete_bg (2131166833). slowlived falls between shape_top_radius_white
     * (2131166841) and test_custom_background (2131166846). Position in the file says nothing
     * about a field's value.
     */
    public static final int slowlived = 2131166844;
    public static final int shaonv = 2131166820;

    static {
        // Runs once, when the class is first initialized, for example on the first read of any of
        // the nine blank finals above; reads of only inline constants never trigger it. Java
        // requires each blank static final to be assigned exactly once in this block. Deleting an
        // assignment or adding a second one is a compile error, and any new blank final needs its
        // own line here.
        register_dialog_check = 2131166705;
        register_female = 2131166708;
        register_female_selected = 2131166709;
        register_male = 2131166712;
        register_male_selected = 2131166713;
        register_photo_selected = 2131166714;
        register_sample_avatar_female = 2131166717;
        register_sample_avatar_male = 2131166718;
        // Last of the nine assignments. Their order does not matter, because none of them reads
        // another field.
        uikit_ripple_btn_gray_obdavex = 2131166921;
    }
}
