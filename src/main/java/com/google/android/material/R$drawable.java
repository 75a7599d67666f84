/*
 * Maps each drawable name to a fixed int identifier, one public static final int per name, with no
 * methods, instances or shared mutable state. Code elsewhere reads a field such as abc_vector_test
 * to get the number it passes where a drawable id is expected. Each field is set from an int
 * literal, so it is a compile-time constant. javac copies the value into every class that reads
 * it, so editing a value here changes nothing in callers until they are recompiled too. The values
 * rise strictly from top to bottom, so no two names share an id.
 */
package com.google.android.material;

/**
 * Declared final and holding only static constants, so it is used through the class name and never
 * subclassed, and no field can be reassigned after class initialisation.
 */
public final class R$drawable {
    /**
     * Smallest value in the class, and every later field is larger, which is what makes the values
     * unique. A lookup that maps a number back to a name can rely on that uniqueness, but not on
     * the values being contiguous.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131165214;
    public final static int abc_action_bar_item_background_material = 2131165215;
    public final static int abc_btn_borderless_material = 2131165216;
    public final static int abc_btn_check_material = 2131165217;
    public final static int abc_btn_check_material_anim = 2131165218;
    /**
     * Suffixes such as 000 and 015 sort as text, and here that text order matches the numeric
     * order of the ids, 2131165219 then 2131165220. The ids follow the order in which the names
     * are listed, not any number inside the name.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131165219;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131165220;
    public final static int abc_btn_colored_material = 2131165221;
    public final static int abc_btn_default_mtrl_shape = 2131165222;
    public final static int abc_btn_radio_material = 2131165223;
    public final static int abc_btn_radio_material_anim = 2131165224;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131165225;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131165226;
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
    public final static int abc_vector_test = 2131165299;
    /**
     * The values skip here: the previous field holds 2131165299 and this one 2131165318, a gap of
     * 19. Code must not compute an id by adding an offset to a neighbour's value; read the named
     * field instead.
     */
    public final static int avd_hide_password = 2131165318;
    public final static int avd_show_password = 2131165319;
    /**
     * Another skip, from 2131165319 to 2131165415. The pair avd_hide_password and
     * avd_show_password just above differ by exactly one, so adjacent names are consecutive only
     * when no gap falls between them.
     */
    public final static int btn_checkbox_checked_mtrl = 2131165415;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165416;
    public final static int btn_checkbox_unchecked_mtrl = 2131165417;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165418;
    public final static int btn_radio_off_mtrl = 2131165422;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131165423;
    public final static int btn_radio_on_mtrl = 2131165424;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131165425;
    public final static int design_fab_background = 2131165501;
    public final static int design_ic_visibility = 2131165502;
    public final static int design_ic_visibility_off = 2131165503;
    public final static int design_password_eye = 2131165504;
    public final static int design_snackbar_background = 2131165505;
    /**
     * Gap of 259 after design_snackbar_background, from 2131165505 to 2131165764. This field and
     * ic_keyboard_black_24dp differ by 8, so even names that sit next to each other in this list
     * can be far apart in value.
     */
    public final static int ic_clock_black_24dp = 2131165764;
    public final static int ic_keyboard_black_24dp = 2131165772;
    public final static int ic_mtrl_checked_circle = 2131165782;
    public final static int ic_mtrl_chip_checked_black = 2131165783;
    public final static int ic_mtrl_chip_checked_circle = 2131165784;
    public final static int ic_mtrl_chip_close_circle = 2131165785;
    /**
     * Ids jump from 2131165785 to 2131166066 here. The names from this field down stay in
     * alphabetical order, which is the same order as their values.
     */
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
     * Values from 2131166445 to 2131166454 are consecutive through mtrl_tabs_default_indicator, so
     * within this run each field is exactly one more than the field above it.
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
    public final static int navigation_empty_icon = 2131166526;
    public final static int notification_action_background = 2131166527;
    public final static int notification_bg = 2131166528;
    public final static int notification_bg_low = 2131166529;
    public final static int notification_bg_low_normal = 2131166530;
    public final static int notification_bg_low_pressed = 2131166531;
    public final static int notification_bg_normal = 2131166532;
    public final static int notification_bg_normal_pressed = 2131166533;
    /**
     * Skips 2131166534 between notification_bg_normal_pressed and this field, so tests that check
     * a range of ids should expect holes like this one.
     */
    public final static int notification_icon_background = 2131166535;
    public final static int notification_template_icon_bg = 2131166539;
    public final static int notification_template_icon_low_bg = 2131166540;
    public final static int notification_tile_bg = 2131166541;
    public final static int notify_panel_notification_icon_bg = 2131166542;
    /**
     * Each field is a constant expression, so a switch over drawable ids may use these fields as
     * case labels. Duplicate labels would not compile, and the distinct values avoid that.
     */
    public final static int test_custom_background = 2131166846;
    public final static int tooltip_frame_dark = 2131166848;
    /**
     * Largest value in the class, 2131166849. With abc_ab_share_pack_mtrl_alpha at 2131165214, the
     * fields span 1635 values, far more than the number of fields, so an array indexed by value
     * minus the smallest id would be mostly empty.
     */
    public final static int tooltip_frame_light = 2131166849;
}
