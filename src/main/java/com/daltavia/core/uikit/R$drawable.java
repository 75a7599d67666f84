/*
 * Declares a table of named int constants, one per drawable-style name, that other code reads as
 * fixed numbers; there are no methods and no instance state, so the only behaviour is class
 * initialization. Most fields carry their value in the declaration and are compile-time constants,
 * while the letter-and-digit series, the n_ series and a tail of uikit fields are blank finals
 * filled in by the static block at the end. Across all shown fields the values rise strictly as
 * the names sort later by character code, whichever of the two kinds a field is, so no two fields
 * share a value. The static block runs once, when the class is initialized, before any of its
 * blank finals can be read.
 */
package com.daltavia.core.uikit;

/**
 * Holds only static state, so callers read fields through the class name and never need an
 * instance. Reading a field with a literal initializer does not initialize the class, while
 * reading any field assigned in the static block does; that is the one point where the timing of a
 * first access can matter.
 */
public final class R$drawable {
    /**
     * A field with a literal initializer is a constant variable under the Java rules, so its
     * number is inlined into each class that reads it when that class is compiled; changing a
     * value here without rebuilding those readers leaves them with the old number. Such fields can
     * serve as switch case labels and annotation values. The abc_ run climbs by exactly one per
     * field, from 2131165214 here up to abc_vector_test at 2131165299, directly after a7 at
     * 2131165213.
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
    /**
     * From abc_vector_test (2131165299) to avd_hide_password (2131165318) the values skip
     * 2131165300 to 2131165317; no field in this class holds any of those.
     */
    public static final int avd_hide_password = 2131165318;
    public static final int avd_show_password = 2131165319;

    /**
     * The checkbox group starts at 2131165415, well after b7 at 2131165326, and its four names
     * take four consecutive values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165415;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165416;
    public static final int btn_checkbox_unchecked_mtrl = 2131165417;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165418;

    /**
     * The radio names take 2131165422 to 2131165425; 2131165419 to 2131165421, between the
     * checkbox and radio groups, belong to no field here.
     */
    public static final int btn_radio_off_mtrl = 2131165422;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165423;

    public static final int btn_radio_on_mtrl = 2131165424;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165425;
    /**
     * close sorts after c6 (2131165435) and takes 2131165483, and the three core_common names
     * follow at 2131165487 to 2131165489, just before d1 at 2131165490.
     */
    public static final int close = 2131165483;
    public static final int core_common_bg_toast = 2131165487;
    public static final int core_common_ic_toast_fail = 2131165488;
    public static final int core_common_ic_toast_success = 2131165489;
    /**
     * The design_ names sit at 2131165501 to 2131165505, between d7 (2131165496) and e1
     * (2131165509).
     */
    public static final int design_fab_background = 2131165501;

    public static final int design_ic_visibility = 2131165502;

    public static final int design_ic_visibility_off = 2131165503;

    public static final int design_password_eye = 2131165504;
    public static final int design_snackbar_background = 2131165505;
    /**
     * ic_ names sort after the blank-final h and i series, so ic_clock_black_24dp at 2131165764
     * lies above i6 at 2131165757 even though it is declared far earlier in the source.
     */
    public static final int ic_clock_black_24dp = 2131165764;
    public static final int ic_keyboard_black_24dp = 2131165772;
    public static final int ic_mtrl_checked_circle = 2131165782;
    public static final int ic_mtrl_chip_checked_black = 2131165783;
    public static final int ic_mtrl_chip_checked_circle = 2131165784;
    public static final int ic_mtrl_chip_close_circle = 2131165785;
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
     * mtrl_tabs_default_indicator at 2131166454 is followed directly by n_1 at 2131166455, because
     * n_ sorts between mtrl_ and navigation_: the underscore (code 95) comes before the letter a
     * (code 97).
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
     * navigation_empty_icon takes 2131166526, leaving 2131166525 unheld after n_9 at 2131166524.
     */
    public static final int navigation_empty_icon = 2131166526;
    /**
     * The notification_bg names show how prefixes order: notification_bg (2131166528) precedes
     * notification_bg_low (2131166529), which precedes notification_bg_normal (2131166532), since
     * a name that is a prefix of another sorts first.
     */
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
    /**
     * test_custom_background at 2131166846 follows a wide gap after
     * notify_panel_notification_icon_bg at 2131166542; values inside that gap are held by no field
     * here.
     */
    public static final int test_custom_background = 2131166846;
    public static final int tooltip_frame_dark = 2131166848;
    public static final int tooltip_frame_light = 2131166849;
    /**
     * The ucrop_ names take one value each with no gaps, from 2131166850 to 2131166863.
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
    /**
     * The literal uikit_ fields interleave with the uikit blank finals declared near the end:
     * uikit_bound_oval is 2131166868, uikit_emoji_icon_collection in the static block is
     * 2131166869, and uikit_emoji_icon_delete is 2131166870.
     */
    public static final int uikit_bg_base_input_dialog_confirm = 2131166864;
    public static final int uikit_bg_base_input_dialog_edit = 2131166865;
    public static final int uikit_bg_loading = 2131166866;
    public static final int uikit_bg_round_rect = 2131166867;

    public static final int uikit_bound_oval = 2131166868;
    public static final int uikit_emoji_icon_delete = 2131166870;
    public static final int uikit_emoji_selector_bg = 2131166874;
    public static final int uikit_emoji_shape_photo_mark2 = 2131166875;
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
    /**
     * The jump from uikit_image_loading (2131166912) to uikit_img_content_private (2131166915) is
     * filled by uikit_img_avatar_default and its circle variant, which get 2131166913 and
     * 2131166914 in the static block.
     */
    public static final int uikit_image_loading = 2131166912;
    public static final int uikit_img_content_private = 2131166915;
    /**
     * 2131166916, one below this field, is uikit_img_empty_data, assigned in the static block.
     */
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
     * 2131166931, between uikit_selector_dialog_bottom_right and this field, is held by no field
     * here.
     */
    public static final int uikit_selector_radius_green = 2131166932;
    public static final int uikit_selector_titlebar_refresh = 2131166933;
    /**
     * The values 2131166934 and 2131166935, just before this field, belong to uikit_shape_badge
     * and uikit_shape_badge_text in the static block.
     */
    public static final int uikit_shape_dialog_all = 2131166936;
    public static final int uikit_shape_dialog_bottom_left_p = 2131166937;
    public static final int uikit_shape_dialog_bottom_right_p = 2131166938;
    public static final int uikit_shape_oval_red = 2131166939;
    /**
     * uikit_shape_photo_mark1 and uikit_shape_photo_mark2 fill 2131166940 and 2131166941 between
     * uikit_shape_oval_red and this field.
     */
    public static final int uikit_shape_radius_blue = 2131166942;
    public static final int uikit_shape_radius_stroke_white = 2131166943;
    public static final int uikit_shape_transparent_bg = 2131166944;
    public static final int uikit_titlebar_back_button = 2131166945;
    /**
     * uikt_ sorts after every uikit_ name because t (code 116) follows i (code 105) as the fourth
     * character, which is why 2131166946 is the largest value in the class.
     */
    public static final int uikt_ic_arrow_back_ios_light = 2131166946;

    /**
     * From here on the fields are blank finals: each must be assigned exactly once in the static
     * block, or the class fails to compile. They are not constant variables, so readers fetch the
     * field at run time, a read triggers class initialization, a changed value reaches readers
     * without rebuilding them, and none of them can be a switch case label. a1 to a7 take
     * 2131165207 to 2131165213, the smallest values in the class.
     */
    public static final int a1;
    public static final int a2;
    public static final int a3;
    public static final int a4;
    public static final int a5;
    public static final int a6;
    public static final int a7;

    /**
     * b1 to b7 take 2131165320 to 2131165326, directly after avd_show_password at 2131165319.
     */
    public static final int b1;
    public static final int b2;
    public static final int b3;
    public static final int b4;
    public static final int b5;
    public static final int b6;
    public static final int b7;

    /**
     * c1 to c6 take 2131165430 to 2131165435, after btn_radio_on_to_off_mtrl_animation at
     * 2131165425; the four values between are held by no field here.
     */
    public static final int c1;
    public static final int c2;
    public static final int c3;
    public static final int c4;
    public static final int c5;
    public static final int c6;

    /**
     * d1 to d7 take 2131165490 to 2131165496, directly after core_common_ic_toast_success at
     * 2131165489.
     */
    public static final int d1;
    public static final int d2;
    public static final int d3;
    public static final int d4;
    public static final int d5;
    public static final int d6;
    public static final int d7;

    /**
     * e1 to e7 take 2131165509 to 2131165515; 2131165506 to 2131165508, after
     * design_snackbar_background, are unheld.
     */
    public static final int e1;
    public static final int e2;
    public static final int e3;
    public static final int e4;
    public static final int e5;
    public static final int e6;
    public static final int e7;

    /**
     * f1 to f6 take 2131165552 to 2131165557.
     */
    public static final int f1;
    public static final int f2;
    public static final int f3;
    public static final int f4;
    public static final int f5;
    public static final int f6;

    /**
     * g1 to g7 take 2131165577 to 2131165583.
     */
    public static final int g1;
    public static final int g2;
    public static final int g3;
    public static final int g4;
    public static final int g5;
    public static final int g6;
    public static final int g7;

    /**
     * h1 to h7 take 2131165736 to 2131165742.
     */
    public static final int h1;
    public static final int h2;
    public static final int h3;
    public static final int h4;
    public static final int h5;
    public static final int h6;
    public static final int h7;

    /**
     * i1 to i6 take 2131165752 to 2131165757, just below ic_clock_black_24dp at 2131165764.
     */
    public static final int i1;
    public static final int i2;
    public static final int i3;
    public static final int i4;
    public static final int i5;
    public static final int i6;

    /**
     * The n_ names are numbered 1 to 70, but their values follow character order, not numeric
     * order: n_1 is 2131166455, n_10 to n_19 take the next ten values, and only then comes n_2 at
     * 2131166466. So n_k cannot be computed as n_1 plus k minus 1; n_2 minus n_1 is 11, and n_70
     * (2131166522) is smaller than n_8 (2131166523).
     */
    public static final int n_1;
    public static final int n_2;
    public static final int n_3;
    public static final int n_4;
    public static final int n_5;
    public static final int n_6;
    public static final int n_7;
    public static final int n_8;
    public static final int n_9;
    public static final int n_10;
    public static final int n_11;
    public static final int n_12;
    public static final int n_13;
    public static final int n_14;
    public static final int n_15;
    public static final int n_16;
    public static final int n_17;
    public static final int n_18;
    public static final int n_19;
    public static final int n_20;
    public static final int n_21;
    public static final int n_22;
    public static final int n_23;
    public static final int n_24;
    public static final int n_25;
    public static final int n_26;
    public static final int n_27;
    public static final int n_28;
    public static final int n_29;

    /**
     * n_30 to n_39 sit between n_3 (2131166477) and n_4 (2131166488), so n_30 is 2131166478 and
     * n_39 is 2131166487.
     */
    public static final int n_30;
    public static final int n_31;
    public static final int n_32;
    public static final int n_33;
    public static final int n_34;
    public static final int n_35;
    public static final int n_36;
    public static final int n_37;
    public static final int n_38;
    public static final int n_39;
    public static final int n_40;
    public static final int n_41;
    public static final int n_42;
    public static final int n_43;
    public static final int n_44;
    public static final int n_45;
    public static final int n_46;
    public static final int n_47;
    public static final int n_48;
    public static final int n_49;

    /**
     * n_50 to n_59 follow n_5 (2131166499), so n_50 is 2131166500 and n_59 is 2131166509.
     */
    public static final int n_50;
    public static final int n_51;
    public static final int n_52;
    public static final int n_53;
    public static final int n_54;
    public static final int n_55;
    public static final int n_56;
    public static final int n_57;
    public static final int n_58;
    public static final int n_59;
    public static final int n_60;
    public static final int n_61;
    public static final int n_62;
    public static final int n_63;
    public static final int n_64;
    public static final int n_65;
    public static final int n_66;
    public static final int n_67;
    public static final int n_68;
    public static final int n_69;

    /**
     * n_70 has no two-digit siblings after it, so 2131166522 falls directly between n_7
     * (2131166521) and n_8 (2131166523).
     */
    public static final int n_70;


    /**
     * These uikit fields are blank finals too; their values fill holes left in the literal uikit_
     * run, keeping one shared order across both kinds of field.
     */
    public static final int uikit_emoji_icon_collection;

    public static final int uikit_emoji_icon_hot;

    public static final int uikit_emoji_icon_normal;

    public static final int uikit_emoji_icon_tranship;

    /**
     * These two continue the run after the literal uikit_emoji_shape_photo_mark2 at 2131166875.
     */
    public static final int uikit_emoji_shape_photo_mark3;

    public static final int uikit_emoji_shape_photo_mark4;

    public static final int uikit_img_avatar_default;

    public static final int uikit_img_avatar_default_circle;

    public static final int uikit_img_empty_data;

    /**
     * The two badge fields fill the values between uikit_selector_titlebar_refresh (2131166933)
     * and uikit_shape_dialog_all (2131166936).
     */
    public static final int uikit_shape_badge;

    public static final int uikit_shape_badge_text;

    /**
     * Not to be confused with uikit_emoji_shape_photo_mark2: the two names differ and so do their
     * values, 2131166941 here against 2131166875.
     */
    public static final int uikit_shape_photo_mark1;

    public static final int uikit_shape_photo_mark2;

    static {
        // Runs once, at class initialization, giving each blank final its single assignment. No
        // line reads another field, so reordering these lines would change no value, while
        // duplicating or dropping an assignment breaks compilation.
        a1 = 2131165207;
        a2 = 2131165208;
        a3 = 2131165209;
        a4 = 2131165210;
        a5 = 2131165211;
        a6 = 2131165212;
        a7 = 2131165213;
        b1 = 2131165320;
        b2 = 2131165321;
        b3 = 2131165322;
        b4 = 2131165323;
        b5 = 2131165324;
        b6 = 2131165325;
        b7 = 2131165326;
        c1 = 2131165430;
        c2 = 2131165431;
        c3 = 2131165432;
        c4 = 2131165433;
        c5 = 2131165434;
        c6 = 2131165435;
        d1 = 2131165490;
        d2 = 2131165491;
        d3 = 2131165492;
        d4 = 2131165493;
        d5 = 2131165494;
        d6 = 2131165495;
        d7 = 2131165496;
        e1 = 2131165509;
        e2 = 2131165510;
        e3 = 2131165511;
        e4 = 2131165512;
        e5 = 2131165513;
        e6 = 2131165514;
        e7 = 2131165515;
        f1 = 2131165552;
        f2 = 2131165553;
        f3 = 2131165554;
        f4 = 2131165555;
        f5 = 2131165556;
        f6 = 2131165557;
        g1 = 2131165577;
        g2 = 2131165578;
        g3 = 2131165579;
        g4 = 2131165580;
        g5 = 2131165581;
        g6 = 2131165582;
        g7 = 2131165583;
        h1 = 2131165736;
        h2 = 2131165737;
        h3 = 2131165738;
        h4 = 2131165739;
        h5 = 2131165740;
        h6 = 2131165741;
        h7 = 2131165742;
        i1 = 2131165752;
        i2 = 2131165753;
        i3 = 2131165754;
        i4 = 2131165755;
        i5 = 2131165756;
        i6 = 2131165757;
        // The n_ assignments are listed in character order of the names, which is also ascending
        // value order, so n_1 is followed by n_10 to n_19 before n_2 appears.
        n_1 = 2131166455;
        n_10 = 2131166456;
        n_11 = 2131166457;
        n_12 = 2131166458;
        n_13 = 2131166459;
        n_14 = 2131166460;
        n_15 = 2131166461;
        n_16 = 2131166462;
        n_17 = 2131166463;
        n_18 = 2131166464;
        n_19 = 2131166465;
        n_2 = 2131166466;
        n_20 = 2131166467;
        n_21 = 2131166468;
        n_22 = 2131166469;
        n_23 = 2131166470;
        n_24 = 2131166471;
        n_25 = 2131166472;
        n_26 = 2131166473;
        n_27 = 2131166474;
        n_28 = 2131166475;
        n_29 = 2131166476;
        n_3 = 2131166477;
        n_30 = 2131166478;
        n_31 = 2131166479;
        n_32 = 2131166480;
        n_33 = 2131166481;
        n_34 = 2131166482;
        n_35 = 2131166483;
        n_36 = 2131166484;
        n_37 = 2131166485;
        n_38 = 2131166486;
        n_39 = 2131166487;
        n_4 = 2131166488;
        n_40 = 2131166489;
        n_41 = 2131166490;
        n_42 = 2131166491;
        n_43 = 2131166492;
        n_44 = 2131166493;
        n_45 = 2131166494;
        n_46 = 2131166495;
        n_47 = 2131166496;
        n_48 = 2131166497;
        n_49 = 2131166498;
        n_5 = 2131166499;
        n_50 = 2131166500;
        n_51 = 2131166501;
        n_52 = 2131166502;
        n_53 = 2131166503;
        n_54 = 2131166504;
        n_55 = 2131166505;
        n_56 = 2131166506;
        n_57 = 2131166507;
        n_58 = 2131166508;
        n_59 = 2131166509;
        n_6 = 2131166510;
        n_60 = 2131166511;
        n_61 = 2131166512;
        n_62 = 2131166513;
        n_63 = 2131166514;
        n_64 = 2131166515;
        n_65 = 2131166516;
        n_66 = 2131166517;
        n_67 = 2131166518;
        n_68 = 2131166519;
        n_69 = 2131166520;
        n_7 = 2131166521;
        // n_70 sits between n_7 and n_8 here for the same character-order reason.
        n_70 = 2131166522;
        n_8 = 2131166523;
        n_9 = 2131166524;
        // The uikit emoji blank finals wrap around the literal uikit_emoji_icon_delete at
        // 2131166870: collection takes 2131166869, and hot, normal and tranship take 2131166871 to
        // 2131166873.
        uikit_emoji_icon_collection = 2131166869;
        uikit_emoji_icon_hot = 2131166871;
        uikit_emoji_icon_normal = 2131166872;
        uikit_emoji_icon_tranship = 2131166873;
        uikit_emoji_shape_photo_mark3 = 2131166876;
        uikit_emoji_shape_photo_mark4 = 2131166877;
        // The avatar and empty-data values bracket the literal uikit_img_content_private
        // (2131166915) and sit just below uikit_img_network_error (2131166917).
        uikit_img_avatar_default = 2131166913;
        uikit_img_avatar_default_circle = 2131166914;
        uikit_img_empty_data = 2131166916;
        uikit_shape_badge = 2131166934;
        uikit_shape_badge_text = 2131166935;
        // The photo-mark pair takes 2131166940 and 2131166941, between uikit_shape_oval_red
        // (2131166939) and uikit_shape_radius_blue (2131166942).
        uikit_shape_photo_mark1 = 2131166940;
        uikit_shape_photo_mark2 = 2131166941;
    }

}
