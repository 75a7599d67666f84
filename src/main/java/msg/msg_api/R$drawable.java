/*
 * Defines a flat table of named int constants and nothing else: no methods, no instance state and
 * no behaviour at run time. A caller reads a field by name and gets back one fixed number of the
 * form 0x7f07xxxx. Every field is a compile-time constant, so javac copies the number into each
 * class that reads it, and a changed value reaches those classes only after they are recompiled.
 * Values mostly rise by one from field to field. The sequence still has jumps, and some blocks are
 * declared out of numeric order, so one field's value should not be worked out from another's by
 * arithmetic unless that exact run has been checked.
 */
package msg.msg_api;

/**
 * Marked final, so no subclass can be declared. It has no explicit constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. Every
 * value shown shares the high part 0x7f07, and only the low four hex digits vary. The smallest
 * value is a1 at 0x7f070017 (decimal 2131165207) and the largest is ziran at 0x7f070721 (decimal
 * 2131167009). Both are below Integer.MAX_VALUE, so every field is a positive int.
 */
public final class R$drawable {
  /**
   * Opens an unbroken run in which the 86 fields from here through abc_vector_test hold 0x7f07001e
   * to 0x7f070073, each exactly one above the field before it. Printed as a plain int this value
   * reads 2131165214: 0x7f070000 is 2131165184, and the low part 0x1e adds 30. Adding the low part
   * to 2131165184 in the same way converts any field here from hex to the decimal form seen in
   * logs.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07001e;
  
  public static final int abc_action_bar_item_background_material = 0x7f07001f;
  
  public static final int abc_btn_borderless_material = 0x7f070020;
  
  public static final int abc_btn_check_material = 0x7f070021;
  
  public static final int abc_btn_check_material_anim = 0x7f070022;
  
  /**
   * This field and the next show that digits in a name are not an offset. The suffixes 000 and 015
   * differ by fifteen, yet the values 0x7f070023 and 0x7f070024 differ by one. A value therefore
   * cannot be reached by adding a name's suffix to some base.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070023;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070024;
  
  public static final int abc_btn_colored_material = 0x7f070025;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f070026;
  
  public static final int abc_btn_radio_material = 0x7f070027;
  
  public static final int abc_btn_radio_material_anim = 0x7f070028;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070029;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07002a;
  
  /**
   * The same point holds here. Suffixes 00001 and 00012 sit on 0x7f07002b and 0x7f07002c, so the
   * two values are adjacent even though the suffixes are eleven apart.
   */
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
  
  /**
   * The 16, 36 and 48 variants take three consecutive values, 0x7f07003f, 0x7f070040 and
   * 0x7f070041, so the size digits in these names play no part in the numbers.
   */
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
  
  /**
   * The suffixes 000 and 005 again map to neighbouring values, 0x7f07005a and 0x7f07005b, rather
   * than values five apart.
   */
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
   * Closes the 86-field run at 0x7f070073. The following arrow_down, arrow_up and
   * audio_placeholder keep counting at 0x74, 0x75 and 0x76, so the unbroken stretch really extends
   * three fields further.
   */
  public static final int abc_vector_test = 0x7f070073;
  
  public static final int arrow_down = 0x7f070074;
  
  public static final int arrow_up = 0x7f070075;
  
  public static final int audio_placeholder = 0x7f070076;
  
  /**
   * The sequence jumps here from audio_placeholder's 0x7f070076 to 0x7f070086, a step of 16. No
   * field in this class holds any of the fifteen values 0x77 through 0x85, so two fields declared
   * next to each other need not differ by one.
   */
  public static final int avd_hide_password = 0x7f070086;
  
  public static final int avd_show_password = 0x7f070087;
  
  /**
   * Holds 0x7f07008f. The seven values between avd_show_password (0x87) and this field, 0x88
   * through 0x8e, belong to b1 through b7, which are declared much lower down. Judging numeric
   * neighbours by where a field sits in the text gives the wrong picture here.
   */
  public static final int back = 0x7f07008f;
  
  /**
   * Skips 0x90 and 0x91, which no field here holds, and lands on 0x7f070092. It then starts a long
   * stretch of values that rises by one through the next block.
   */
  public static final int beauty_control_bottom_shape_radio_color = 0x7f070092;
  
  /**
   * Starts a block of 28 consecutive values, 0x93 through 0xae. Within each name stem the four
   * fields come in the order close_checked, close_normal, open_checked, open_normal and differ by
   * one, so here close_checked is 0x93 and open_normal is 0x96.
   */
  public static final int beauty_skin_control_all_blur_close_checked = 0x7f070093;
  
  public static final int beauty_skin_control_all_blur_close_normal = 0x7f070094;
  
  public static final int beauty_skin_control_all_blur_open_checked = 0x7f070095;
  
  public static final int beauty_skin_control_all_blur_open_normal = 0x7f070096;
  
  /**
   * The stride of four carries over between stems in this block. This close_checked value,
   * 0x7f070097, is the previous stem's close_checked value 0x93 plus four, and the pattern holds
   * only while every stem has exactly four fields.
   */
  public static final int beauty_skin_control_blur_close_checked = 0x7f070097;
  
  public static final int beauty_skin_control_blur_close_normal = 0x7f070098;
  
  public static final int beauty_skin_control_blur_open_checked = 0x7f070099;
  
  public static final int beauty_skin_control_blur_open_normal = 0x7f07009a;
  
  public static final int beauty_skin_control_bright_eyes_close_checked = 0x7f07009b;
  
  public static final int beauty_skin_control_bright_eyes_close_normal = 0x7f07009c;
  
  public static final int beauty_skin_control_bright_eyes_open_checked = 0x7f07009d;
  
  public static final int beauty_skin_control_bright_eyes_open_normal = 0x7f07009e;
  
  public static final int beauty_skin_control_color_close_checked = 0x7f07009f;
  
  public static final int beauty_skin_control_color_close_normal = 0x7f0700a0;
  
  public static final int beauty_skin_control_color_open_checked = 0x7f0700a1;
  
  public static final int beauty_skin_control_color_open_normal = 0x7f0700a2;
  
  public static final int beauty_skin_control_red_close_checked = 0x7f0700a3;
  
  public static final int beauty_skin_control_red_close_normal = 0x7f0700a4;
  
  public static final int beauty_skin_control_red_open_checked = 0x7f0700a5;
  
  public static final int beauty_skin_control_red_open_normal = 0x7f0700a6;
  
  public static final int beauty_skin_control_teeth_close_checked = 0x7f0700a7;
  
  public static final int beauty_skin_control_teeth_close_normal = 0x7f0700a8;
  
  public static final int beauty_skin_control_teeth_open_checked = 0x7f0700a9;
  
  public static final int beauty_skin_control_teeth_open_normal = 0x7f0700aa;
  
  public static final int beauty_skin_control_type_close_checked = 0x7f0700ab;
  
  public static final int beauty_skin_control_type_close_normal = 0x7f0700ac;
  
  public static final int beauty_skin_control_type_open_checked = 0x7f0700ad;
  
  /**
   * Ends the 28-value block at 0x7f0700ae. The next block picks up at 0xaf with no gap.
   */
  public static final int beauty_skin_control_type_open_normal = 0x7f0700ae;
  
  /**
   * Starts a 26-value block, 0xaf through 0xc8. Most stems again take four neighbouring values in
   * the order close_checked, close_normal, open_checked, open_normal.
   */
  public static final int beauty_type_control_cheekthin_level_close_checked = 0x7f0700af;
  
  public static final int beauty_type_control_cheekthin_level_close_normal = 0x7f0700b0;
  
  public static final int beauty_type_control_cheekthin_level_open_checked = 0x7f0700b1;
  
  public static final int beauty_type_control_cheekthin_level_open_normal = 0x7f0700b2;
  
  public static final int beauty_type_control_chin_level_close_checked = 0x7f0700b3;
  
  public static final int beauty_type_control_chin_level_close_normal = 0x7f0700b4;
  
  public static final int beauty_type_control_chin_level_open_checked = 0x7f0700b5;
  
  public static final int beauty_type_control_chin_level_open_normal = 0x7f0700b6;
  
  public static final int beauty_type_control_enlarge_eye_level_close_checked = 0x7f0700b7;
  
  public static final int beauty_type_control_enlarge_eye_level_close_normal = 0x7f0700b8;
  
  public static final int beauty_type_control_enlarge_eye_level_open_checked = 0x7f0700b9;
  
  public static final int beauty_type_control_enlarge_eye_level_open_normal = 0x7f0700ba;
  
  /**
   * This stem has only a checked field and a normal field, 0xbb and 0xbc, with no open or close
   * variants. It takes two values instead of four, so the block's stride of four breaks here.
   */
  public static final int beauty_type_control_face_shape_checked = 0x7f0700bb;
  
  public static final int beauty_type_control_face_shape_normal = 0x7f0700bc;
  
  /**
   * Because of the two-field stem just above, this close_checked value is 0xbd, one past
   * face_shape_normal. Counting on in fours from the chin stem's 0xb3 would wrongly give 0xbf.
   * Stems after this point keep a stride of four from their own start.
   */
  public static final int beauty_type_control_forehead_level_close_checked = 0x7f0700bd;
  
  public static final int beauty_type_control_forehead_level_close_normal = 0x7f0700be;
  
  public static final int beauty_type_control_forehead_level_open_checked = 0x7f0700bf;
  
  public static final int beauty_type_control_forehead_level_open_normal = 0x7f0700c0;
  
  public static final int beauty_type_control_mouth_shape_close_checked = 0x7f0700c1;
  
  public static final int beauty_type_control_mouth_shape_close_normal = 0x7f0700c2;
  
  public static final int beauty_type_control_mouth_shape_open_checked = 0x7f0700c3;
  
  public static final int beauty_type_control_mouth_shape_open_normal = 0x7f0700c4;
  
  public static final int beauty_type_control_thin_nose_level_close_checked = 0x7f0700c5;
  
  public static final int beauty_type_control_thin_nose_level_close_normal = 0x7f0700c6;
  
  public static final int beauty_type_control_thin_nose_level_open_checked = 0x7f0700c7;
  
  /**
   * Holds the last value of the 26-value block, 0x7f0700c8. The next declaration continues at
   * 0xc9.
   */
  public static final int beauty_type_control_thin_nose_level_open_normal = 0x7f0700c8;
  
  public static final int bg_5ed2ff_circle = 0x7f0700c9;
  
  /**
   * Jumps from bg_5ed2ff_circle's 0xc9 to 0xcb, leaving 0xca without a field here. The next five
   * declarations then rise by one up to 0xd0.
   */
  public static final int bg_confirm_dialog = 0x7f0700cb;
  
  public static final int bg_confirm_dialog_option = 0x7f0700cc;
  
  public static final int bg_f5f5f5_cor10 = 0x7f0700cd;
  
  public static final int bg_ffffff_top_cor16 = 0x7f0700ce;
  
  public static final int bg_friend_ship_bottom_cover = 0x7f0700cf;
  
  public static final int bg_heart_match_goto_chat_btn = 0x7f0700d0;
  
  /**
   * Skips 0xd1 and resumes at 0x7f0700d2. The pair of sticker fields and bg_photo_selected then
   * run 0xd2, 0xd3 and 0xd4.
   */
  public static final int bg_magic_sticker_accent = 0x7f0700d2;
  
  public static final int bg_magic_sticker_normal = 0x7f0700d3;
  
  public static final int bg_photo_selected = 0x7f0700d4;
  
  /**
   * A gap of eight values: 0xd5 through 0xdc have no field in this class, and this field takes
   * 0x7f0700dd.
   */
  public static final int bg_shape_fcf3fff_circle = 0x7f0700dd;
  
  /**
   * Skips the three values 0xde, 0xdf and 0xe0. From here a dense stretch runs unbroken from 0xe1
   * up to buybuybuy at 0xf5.
   */
  public static final int bg_toast_magic = 0x7f0700e1;
  
  public static final int bg_top_heart_match = 0x7f0700e2;
  
  public static final int bg_yellow_fedb43_rad_24 = 0x7f0700e3;
  
  public static final int blue_dot = 0x7f0700e4;
  
  public static final int blur_level_item_selected = 0x7f0700e5;
  
  public static final int blur_level_item_unselected = 0x7f0700e6;
  
  /**
   * These four checkbox fields hold 0xe7 through 0xea. Their order follows the text of their
   * names, checked before checked_to_unchecked before unchecked, rather than any pairing of
   * states.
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
   * Holds 0x7f0700f5. The next declared field, camera_change, sits at 0xfc. The six values between
   * them, 0xf6 through 0xfb, belong to c1 through c6, which are declared further down.
   */
  public static final int buybuybuy = 0x7f0700f5;
  
  /**
   * Holds 0x7f0700fc. The value 0xfd that follows is not held by any field here, so the chat_match
   * run starts at 0xfe.
   */
  public static final int camera_change = 0x7f0700fc;
  
  /**
   * Starts a run of 45 consecutive values, 0xfe through 0x12a. The order follows the names sorted
   * as text, not the numbers in their suffixes: _1, _10 through _19, _2, _20 and so on. This value
   * is 2131165438 in decimal.
   */
  public static final int chat_match_1 = 0x7f0700fe;
  
  /**
   * Holds 0x7f0700ff, just one above chat_match_1. Text order puts "10" straight after "1", so
   * suffix 10 is not ten steps away from suffix 1.
   */
  public static final int chat_match_10 = 0x7f0700ff;
  
  public static final int chat_match_11 = 0x7f070100;
  
  public static final int chat_match_12 = 0x7f070101;
  
  public static final int chat_match_13 = 0x7f070102;
  
  public static final int chat_match_14 = 0x7f070103;
  
  public static final int chat_match_15 = 0x7f070104;
  
  public static final int chat_match_16 = 0x7f070105;
  
  public static final int chat_match_17 = 0x7f070106;
  
  public static final int chat_match_18 = 0x7f070107;
  
  public static final int chat_match_19 = 0x7f070108;
  
  /**
   * Holds 0x7f070109, eleven above chat_match_1. The ten fields with suffixes 10 to 19 plus one
   * more step come first, so the value for suffix 2 is 0xfe plus 11.
   */
  public static final int chat_match_2 = 0x7f070109;
  
  public static final int chat_match_20 = 0x7f07010a;
  
  public static final int chat_match_21 = 0x7f07010b;
  
  public static final int chat_match_22 = 0x7f07010c;
  
  public static final int chat_match_23 = 0x7f07010d;
  
  public static final int chat_match_24 = 0x7f07010e;
  
  public static final int chat_match_25 = 0x7f07010f;
  
  public static final int chat_match_26 = 0x7f070110;
  
  /**
   * Holds 0x7f070111, directly after chat_match_26 at 0x110. Values that sit next to each other
   * can carry suffixes that are two apart.
   */
  public static final int chat_match_28 = 0x7f070111;
  
  public static final int chat_match_29 = 0x7f070112;
  
  public static final int chat_match_3 = 0x7f070113;
  
  public static final int chat_match_30 = 0x7f070114;
  
  public static final int chat_match_31 = 0x7f070115;
  
  public static final int chat_match_32 = 0x7f070116;
  
  public static final int chat_match_33 = 0x7f070117;
  
  public static final int chat_match_34 = 0x7f070118;
  
  public static final int chat_match_35 = 0x7f070119;
  
  public static final int chat_match_36 = 0x7f07011a;
  
  public static final int chat_match_37 = 0x7f07011b;
  
  public static final int chat_match_38 = 0x7f07011c;
  
  public static final int chat_match_39 = 0x7f07011d;
  
  public static final int chat_match_4 = 0x7f07011e;
  
  public static final int chat_match_40 = 0x7f07011f;
  
  public static final int chat_match_41 = 0x7f070120;
  
  public static final int chat_match_42 = 0x7f070121;
  
  public static final int chat_match_43 = 0x7f070122;
  
  public static final int chat_match_44 = 0x7f070123;
  
  public static final int chat_match_45 = 0x7f070124;
  
  public static final int chat_match_46 = 0x7f070125;
  
  public static final int chat_match_5 = 0x7f070126;
  
  public static final int chat_match_6 = 0x7f070127;
  
  public static final int chat_match_7 = 0x7f070128;
  
  public static final int chat_match_8 = 0x7f070129;
  
  /**
   * Holds 0x7f07012a (decimal 2131165482), the top of the 45-value run. Suffix 9 sorts last as
   * text, so it gets the largest value even though 46 is the largest suffix.
   */
  public static final int chat_match_9 = 0x7f07012a;
  
  /**
   * Continues straight on at 0x7f07012b. The next two fields take 0x12c and 0x12d.
   */
  public static final int close = 0x7f07012b;
  
  public static final int control_beauty_select = 0x7f07012c;
  
  public static final int control_filter_select = 0x7f07012d;
  
  /**
   * Skips 0x12e and takes 0x7f07012f. The following two toast fields fill 0x130 and 0x131.
   */
  public static final int core_common_bg_toast = 0x7f07012f;
  
  public static final int core_common_ic_toast_fail = 0x7f070130;
  
  public static final int core_common_ic_toast_success = 0x7f070131;
  
  /**
   * Holds 0x7f070139. The seven values just below it, 0x132 through 0x138, are held by d1 through
   * d7, which are declared well below this point.
   */
  public static final int def = 0x7f070139;
  
  public static final int def_new = 0x7f07013a;
  
  public static final int delete_back = 0x7f07013b;
  
  public static final int delta = 0x7f07013c;
  
  public static final int design_fab_background = 0x7f07013d;
  
  public static final int design_ic_visibility = 0x7f07013e;
  
  public static final int design_ic_visibility_off = 0x7f07013f;
  
  public static final int design_password_eye = 0x7f070140;
  
  public static final int design_snackbar_background = 0x7f070141;
  
  /**
   * Skips 0x142 and takes 0x7f070143. dialog_shadow then follows at 0x144, and e1 through e7 pick
   * up numerically at 0x145.
   */
  public static final int dialog_custom_bg = 0x7f070143;
  
  public static final int dialog_shadow = 0x7f070144;
  
  /**
   * Starts seven fields, a1 through a7, holding 0x17 through 0x1d. These are the lowest values in
   * the class and end one below abc_ab_share_pack_mtrl_alpha's 0x1e. They are declared here, so
   * numeric order and declaration order part ways for this block.
   */
  public static final int a1 = 0x7f070017;
  
  /**
   * Follows a1 by exactly one (0x18). All seven a-fields rise by one up to a7 at 0x1d, with no
   * gap.
   */
  public static final int a2 = 0x7f070018;
  
  public static final int a3 = 0x7f070019;
  
  public static final int a4 = 0x7f07001a;
  
  public static final int a5 = 0x7f07001b;
  
  public static final int a6 = 0x7f07001c;
  
  public static final int a7 = 0x7f07001d;
  
  /**
   * b1 through b7 hold 0x88 through 0x8e. That span sits exactly between avd_show_password (0x87)
   * and back (0x8f), far from where these lines are declared.
   */
  public static final int b1 = 0x7f070088;
  
  public static final int b2 = 0x7f070089;
  
  public static final int b3 = 0x7f07008a;
  
  public static final int b4 = 0x7f07008b;
  
  public static final int b5 = 0x7f07008c;
  
  public static final int b6 = 0x7f07008d;
  
  public static final int b7 = 0x7f07008e;
  
  /**
   * c1 through c6 hold 0xf6 through 0xfb. That fills the span between buybuybuy (0xf5) and
   * camera_change (0xfc) exactly, six values for six fields.
   */
  public static final int c1 = 0x7f0700f6;
  
  public static final int c2 = 0x7f0700f7;
  
  public static final int c3 = 0x7f0700f8;
  
  public static final int c4 = 0x7f0700f9;
  
  public static final int c5 = 0x7f0700fa;
  
  public static final int c6 = 0x7f0700fb;
  
  /**
   * d1 through d7 hold 0x132 through 0x138. That fills the span between
   * core_common_ic_toast_success (0x131) and def (0x139) with no value left over.
   */
  public static final int d1 = 0x7f070132;
  
  public static final int d2 = 0x7f070133;
  
  public static final int d3 = 0x7f070134;
  
  public static final int d4 = 0x7f070135;
  
  public static final int d5 = 0x7f070136;
  
  public static final int d6 = 0x7f070137;
  
  public static final int d7 = 0x7f070138;
  
  /**
   * e1 through e7 hold 0x145 through 0x14b. That lies exactly between dialog_shadow (0x144) and
   * effect_item_circle_selected (0x14c), the line that follows this block.
   */
  public static final int e1 = 0x7f070145;
  
  public static final int e2 = 0x7f070146;
  
  public static final int e3 = 0x7f070147;
  
  public static final int e4 = 0x7f070148;
  
  public static final int e5 = 0x7f070149;
  
  public static final int e6 = 0x7f07014a;
  
  public static final int e7 = 0x7f07014b;
  
  /**
   * f1 through f6 hold 0x170 through 0x175, directly after exo_notification_stop's 0x16f. Nine
   * values then go unused, 0x176 through 0x17e, before fu_base_input_type_radio_group_background
   * at 0x17f.
   */
  public static final int f1 = 0x7f070170;
  
  public static final int f2 = 0x7f070171;
  
  public static final int f3 = 0x7f070172;
  
  public static final int f4 = 0x7f070173;
  
  public static final int f5 = 0x7f070174;
  
  public static final int f6 = 0x7f070175;
  
  /**
   * g1 through g7 hold 0x189 through 0x18f. That fills the span between
   * fu_beauty_face_shape_checked_line (0x188) and gif_tag (0x190) exactly.
   */
  public static final int g1 = 0x7f070189;
  
  public static final int g2 = 0x7f07018a;
  
  public static final int g3 = 0x7f07018b;
  
  public static final int g4 = 0x7f07018c;
  
  public static final int g5 = 0x7f07018d;
  
  public static final int g6 = 0x7f07018e;
  
  public static final int g7 = 0x7f07018f;
  
  /**
   * h1 through h7 hold 0x228 through 0x22e, straight after gift_super_w5 at 0x227. Eight unused
   * values follow, 0x22f through 0x236, before hongrun at 0x237.
   */
  public static final int h1 = 0x7f070228;
  
  public static final int h2 = 0x7f070229;
  
  public static final int h3 = 0x7f07022a;
  
  public static final int h4 = 0x7f07022b;
  
  public static final int h5 = 0x7f07022c;
  
  public static final int h6 = 0x7f07022d;
  
  public static final int h7 = 0x7f07022e;
  
  /**
   * i1 through i6 hold 0x238 through 0x23d. That span lies between hongrun (0x237) and
   * ic_back_arrow (0x23e), so this six-field block also has no gap on either side.
   */
  public static final int i1 = 0x7f070238;
  
  public static final int i2 = 0x7f070239;
  
  public static final int i3 = 0x7f07023a;
  
  public static final int i4 = 0x7f07023b;
  
  public static final int i5 = 0x7f07023c;
  
  public static final int i6 = 0x7f07023d;
  
  /**
   * Holds 0x7f07014c. By value it follows e7 (0x14b) directly, even though the line just above it
   * in the text is i6. Reading neighbours by position instead of by value misleads here too.
   */
  public static final int effect_item_circle_selected = 0x7f07014c;
  
  public static final int effect_item_circle_unselected = 0x7f07014d;
  
  public static final int effect_item_square_selected = 0x7f07014e;
  
  /**
   * Continues the unbroken run at 0x14f. electric, empty_drawable and empty_err take 0x150, 0x151
   * and 0x152, and the exo_controls fields follow at 0x153.
   */
  public static final int effect_select = 0x7f07014f;
  
  public static final int electric = 0x7f070150;
  
  public static final int empty_drawable = 0x7f070151;
  
  public static final int empty_err = 0x7f070152;
  
  /**
   * Twelve exo_controls fields take 0x153 through 0x15e in text order, with fullscreen_enter
   * before fullscreen_exit and repeat_all before repeat_off and repeat_one.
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
  
  /**
   * Eight exo_icon fields take 0x160 through 0x167, straight after exo_edit_mode_logo at 0x15f.
   */
  public static final int exo_icon_fastforward = 0x7f070160;
  
  public static final int exo_icon_next = 0x7f070161;
  
  public static final int exo_icon_pause = 0x7f070162;
  
  public static final int exo_icon_play = 0x7f070163;
  
  public static final int exo_icon_previous = 0x7f070164;
  
  public static final int exo_icon_rewind = 0x7f070165;
  
  public static final int exo_icon_stop = 0x7f070166;
  
  public static final int exo_icon_vr = 0x7f070167;
  
  /**
   * Eight exo_notification fields take 0x168 through 0x16f. The next value numerically, 0x170,
   * belongs to f1, which is declared higher up among the short-named fields.
   */
  public static final int exo_notification_fastforward = 0x7f070168;
  
  public static final int exo_notification_next = 0x7f070169;
  
  public static final int exo_notification_pause = 0x7f07016a;
  
  public static final int exo_notification_play = 0x7f07016b;
  
  public static final int exo_notification_previous = 0x7f07016c;
  
  public static final int exo_notification_rewind = 0x7f07016d;
  
  public static final int exo_notification_small_icon = 0x7f07016e;
  
  public static final int exo_notification_stop = 0x7f07016f;
  
  /**
   * Holds 0x7f07017f after a nine-value gap above f6's 0x175. The fu_ fields then rise by one up
   * to 0x188, where g1's block takes over.
   */
  public static final int fu_base_input_type_radio_group_background = 0x7f07017f;
  
  public static final int fu_base_input_type_radio_left_background = 0x7f070180;
  
  public static final int fu_base_input_type_radio_left_background_check = 0x7f070181;
  
  public static final int fu_base_input_type_radio_left_background_uncheck = 0x7f070182;
  
  public static final int fu_base_input_type_radio_right_background = 0x7f070183;
  
  public static final int fu_base_input_type_radio_right_background_check = 0x7f070184;
  
  public static final int fu_base_input_type_radio_right_background_uncheck = 0x7f070185;
  
  public static final int fu_base_top_background = 0x7f070186;
  
  public static final int fu_beauty_debug_text_background = 0x7f070187;
  
  public static final int fu_beauty_face_shape_checked_line = 0x7f070188;
  
  /**
   * Holds 0x7f070190, one above g7. From the next line, 151 gift_ fields take every value from
   * 0x191 through 0x227 without a gap, so within that run any field is its predecessor plus one.
   */
  public static final int gif_tag = 0x7f070190;
  
  public static final int gift_avatar_bg = 0x7f070191;
  
  public static final int gift_bg_avatar_circle_red = 0x7f070192;
  
  public static final int gift_bg_buy_btn_conversation = 0x7f070193;
  
  public static final int gift_bg_checkbox_gift_dialog = 0x7f070194;
  
  public static final int gift_bg_conversation_panel = 0x7f070195;
  
  public static final int gift_bg_count = 0x7f070196;
  
  public static final int gift_bg_count_price = 0x7f070197;
  
  public static final int gift_bg_new_gift_state = 0x7f070198;
  
  public static final int gift_bg_panel = 0x7f070199;
  
  public static final int gift_bg_panel_gray_indicator = 0x7f07019a;
  
  public static final int gift_bg_panel_white_indicator = 0x7f07019b;
  
  public static final int gift_bg_shape_circle_white = 0x7f07019c;
  
  public static final int gift_bg_shape_gift_tag = 0x7f07019d;
  
  public static final int gift_bg_simple_room_panel = 0x7f07019e;
  
  public static final int gift_buy_btn_bg = 0x7f07019f;
  
  public static final int gift_dialog = 0x7f0701a0;
  
  public static final int gift_express_heart = 0x7f0701a1;
  
  /**
   * rank_1 holds 0x1a2 and rank_1_gray holds 0x1a3, so rank_2 lands on 0x1a4. A rank's value is
   * not rank_1 plus the rank minus one. With five ranks the last, rank_5, is 0x1a7.
   */
  public static final int gift_icon_attraction_rank_1 = 0x7f0701a2;
  
  public static final int gift_icon_attraction_rank_1_gray = 0x7f0701a3;
  
  public static final int gift_icon_attraction_rank_2 = 0x7f0701a4;
  
  public static final int gift_icon_attraction_rank_3 = 0x7f0701a5;
  
  public static final int gift_icon_attraction_rank_4 = 0x7f0701a6;
  
  public static final int gift_icon_attraction_rank_5 = 0x7f0701a7;
  
  public static final int gift_icon_avatar_bg = 0x7f0701a8;
  
  public static final int gift_icon_blue1 = 0x7f0701a9;
  
  public static final int gift_icon_blue2 = 0x7f0701aa;
  
  public static final int gift_icon_blue3 = 0x7f0701ab;
  
  public static final int gift_icon_car = 0x7f0701ac;
  
  public static final int gift_icon_car_star = 0x7f0701ad;
  
  public static final int gift_icon_checked_true = 0x7f0701ae;
  
  public static final int gift_icon_checkout_false = 0x7f0701af;
  
  public static final int gift_icon_coin = 0x7f0701b0;
  
  public static final int gift_icon_default = 0x7f0701b1;
  
  public static final int gift_icon_guardian_angel_bg3 = 0x7f0701b2;
  
  public static final int gift_icon_guardian_angel_feather1 = 0x7f0701b3;
  
  public static final int gift_icon_guardian_angel_feather2 = 0x7f0701b4;
  
  public static final int gift_icon_guardian_angel_left_bg = 0x7f0701b5;
  
  public static final int gift_icon_guardian_angel_left_wings = 0x7f0701b6;
  
  public static final int gift_icon_guardian_angel_right_bg = 0x7f0701b7;
  
  public static final int gift_icon_guardian_angel_right_wings = 0x7f0701b8;
  
  public static final int gift_icon_guardian_angel_star = 0x7f0701b9;
  
  public static final int gift_icon_heart_pink = 0x7f0701ba;
  
  public static final int gift_icon_member_info_back = 0x7f0701bb;
  
  /**
   * number0 through number9 hold ten consecutive values, 0x1bc to 0x1c5, so for this set a digit d
   * maps to 0x1bc plus d: number5 is 0x1bc + 5 = 0x1c1. That relation comes only from the values
   * as listed and is lost if any of them changes.
   */
  public static final int gift_icon_number0 = 0x7f0701bc;
  
  public static final int gift_icon_number1 = 0x7f0701bd;
  
  public static final int gift_icon_number2 = 0x7f0701be;
  
  public static final int gift_icon_number3 = 0x7f0701bf;
  
  public static final int gift_icon_number4 = 0x7f0701c0;
  
  public static final int gift_icon_number5 = 0x7f0701c1;
  
  public static final int gift_icon_number6 = 0x7f0701c2;
  
  public static final int gift_icon_number7 = 0x7f0701c3;
  
  public static final int gift_icon_number8 = 0x7f0701c4;
  
  public static final int gift_icon_number9 = 0x7f0701c5;
  
  /**
   * number_0 through number_9 hold 0x1c6 to 0x1cf, directly after number9. The underscore sorts
   * after every digit as text, which puts the whole underscored set after the plain one.
   */
  public static final int gift_icon_number_0 = 0x7f0701c6;
  
  public static final int gift_icon_number_1 = 0x7f0701c7;
  
  public static final int gift_icon_number_2 = 0x7f0701c8;
  
  public static final int gift_icon_number_3 = 0x7f0701c9;
  
  public static final int gift_icon_number_4 = 0x7f0701ca;
  
  public static final int gift_icon_number_5 = 0x7f0701cb;
  
  public static final int gift_icon_number_6 = 0x7f0701cc;
  
  public static final int gift_icon_number_7 = 0x7f0701cd;
  
  public static final int gift_icon_number_8 = 0x7f0701ce;
  
  public static final int gift_icon_number_9 = 0x7f0701cf;
  
  /**
   * number_x (0x1d0) comes before numberx (0x1d1). As text the underscore sorts below the letter
   * x, and the values follow that order.
   */
  public static final int gift_icon_number_x = 0x7f0701d0;
  
  public static final int gift_icon_numberx = 0x7f0701d1;
  
  public static final int gift_icon_popup_more_gift = 0x7f0701d2;
  
  public static final int gift_icon_repeat_click = 0x7f0701d3;
  
  public static final int gift_icon_rose_count_lebal = 0x7f0701d4;
  
  public static final int gift_icon_rose_effect_blue = 0x7f0701d5;
  
  public static final int gift_icon_rose_effect_blue2 = 0x7f0701d6;
  
  public static final int gift_icon_rose_effect_green = 0x7f0701d7;
  
  public static final int gift_icon_rose_effect_green2 = 0x7f0701d8;
  
  public static final int gift_icon_rose_effect_purple = 0x7f0701d9;
  
  public static final int gift_icon_rose_effect_purple2 = 0x7f0701da;
  
  public static final int gift_icon_rucksack_no_data = 0x7f0701db;
  
  public static final int gift_icon_star5 = 0x7f0701dc;
  
  public static final int gift_icon_star6 = 0x7f0701dd;
  
  public static final int gift_icon_star7 = 0x7f0701de;
  
  public static final int gift_icon_sweetheart = 0x7f0701df;
  
  public static final int gift_img_avatar_bg = 0x7f0701e0;
  
  public static final int gift_img_effect_flower1 = 0x7f0701e1;
  
  public static final int gift_img_effect_flower2 = 0x7f0701e2;
  
  public static final int gift_img_effect_flower3 = 0x7f0701e3;
  
  public static final int gift_img_effect_flower4 = 0x7f0701e4;
  
  public static final int gift_img_effect_flower5 = 0x7f0701e5;
  
  public static final int gift_img_effect_flower6 = 0x7f0701e6;
  
  public static final int gift_img_effect_star = 0x7f0701e7;
  
  public static final int gift_img_gift_crown = 0x7f0701e8;
  
  public static final int gift_img_reward_roses_icon = 0x7f0701e9;
  
  /**
   * The super_effect_flower fields follow text order: flower1 is 0x1ea, flower10 0x1eb, flower11
   * 0x1ec, then flower2 0x1ed. So flowerN for N from 2 to 9 equals 0x1eb + N, which makes flower9
   * 0x1f4.
   */
  public static final int gift_img_super_effect_flower1 = 0x7f0701ea;
  
  public static final int gift_img_super_effect_flower10 = 0x7f0701eb;
  
  public static final int gift_img_super_effect_flower11 = 0x7f0701ec;
  
  public static final int gift_img_super_effect_flower2 = 0x7f0701ed;
  
  public static final int gift_img_super_effect_flower3 = 0x7f0701ee;
  
  public static final int gift_img_super_effect_flower4 = 0x7f0701ef;
  
  public static final int gift_img_super_effect_flower5 = 0x7f0701f0;
  
  public static final int gift_img_super_effect_flower6 = 0x7f0701f1;
  
  public static final int gift_img_super_effect_flower7 = 0x7f0701f2;
  
  public static final int gift_img_super_effect_flower8 = 0x7f0701f3;
  
  public static final int gift_img_super_effect_flower9 = 0x7f0701f4;
  
  public static final int gift_img_sweethearts_effect_card = 0x7f0701f5;
  
  public static final int gift_img_sweethearts_effect_heart = 0x7f0701f6;
  
  public static final int gift_img_sweethearts_effect_heart2 = 0x7f0701f7;
  
  public static final int gift_img_sweethearts_effect_text = 0x7f0701f8;
  
  public static final int gift_img_sweethearts_super_effect_card = 0x7f0701f9;
  
  public static final int gift_img_sweethearts_super_effect_heart = 0x7f0701fa;
  
  public static final int gift_img_sweethearts_super_effect_heart2 = 0x7f0701fb;
  
  public static final int gift_img_sweethearts_super_effect_text = 0x7f0701fc;
  
  public static final int gift_img_sweetheats_effect_angel = 0x7f0701fd;
  
  public static final int gift_img_sweetheats_effect_angel2 = 0x7f0701fe;
  
  public static final int gift_item_pressed = 0x7f0701ff;
  
  public static final int gift_item_pressed_ruck = 0x7f070200;
  
  public static final int gift_number_icon = 0x7f070201;
  
  public static final int gift_pl_1 = 0x7f070202;
  
  public static final int gift_pl_2 = 0x7f070203;
  
  public static final int gift_pl_3 = 0x7f070204;
  
  public static final int gift_pl_4 = 0x7f070205;
  
  public static final int gift_pl_5 = 0x7f070206;
  
  public static final int gift_pl_6 = 0x7f070207;
  
  public static final int gift_selector_item_black = 0x7f070208;
  
  public static final int gift_selector_item_white = 0x7f070209;
  
  public static final int gift_selector_send_dialog_bt_left = 0x7f07020a;
  
  public static final int gift_selector_send_dialog_bt_right = 0x7f07020b;
  
  public static final int gift_send_dialog_cancel_btn_bg = 0x7f07020c;
  
  public static final int gift_send_dialog_ok_bg = 0x7f07020d;
  
  public static final int gift_shape_circle_point_normal = 0x7f07020e;
  
  public static final int gift_shape_circle_point_select = 0x7f07020f;
  
  public static final int gift_shape_dialog_bottom_left_p = 0x7f070210;
  
  public static final int gift_shape_dialog_bottom_right_p = 0x7f070211;
  
  public static final int gift_shape_live_rose_effect_bg = 0x7f070212;
  
  public static final int gift_shape_purple_ring = 0x7f070213;
  
  public static final int gift_shape_rose_effect2 = 0x7f070214;
  
  public static final int gift_shape_rose_effect3 = 0x7f070215;
  
  public static final int gift_shape_rose_effect4 = 0x7f070216;
  
  public static final int gift_shape_rose_effect5 = 0x7f070217;
  
  public static final int gift_shape_rose_effect6 = 0x7f070218;
  
  public static final int gift_shape_transparent_bg = 0x7f070219;
  
  public static final int gift_super_200_rose1 = 0x7f07021a;
  
  public static final int gift_super_200_rose2 = 0x7f07021b;
  
  public static final int gift_super_gift_200_rose1 = 0x7f07021c;
  
  public static final int gift_super_gift_200_rose2 = 0x7f07021d;
  
  public static final int gift_super_purple_w3 = 0x7f07021e;
  
  public static final int gift_super_purple_w4 = 0x7f07021f;
  
  public static final int gift_super_purple_w5 = 0x7f070220;
  
  public static final int gift_super_star = 0x7f070221;
  
  public static final int gift_super_w0 = 0x7f070222;
  
  public static final int gift_super_w1 = 0x7f070223;
  
  public static final int gift_super_w2 = 0x7f070224;
  
  public static final int gift_super_w3 = 0x7f070225;
  
  public static final int gift_super_w4 = 0x7f070226;
  
  /**
   * Holds 0x7f070227, the last of the 151-value gift_ run. h1 continues the count at 0x228.
   */
  public static final int gift_super_w5 = 0x7f070227;
  
  /**
   * Holds 0x7f070237. The eight values after h7's 0x22e, 0x22f through 0x236, have no field here.
   */
  public static final int hongrun = 0x7f070237;
  
  /**
   * Holds 0x7f07023e, one above i6's 0x23d. The next field skips 0x23f.
   */
  public static final int ic_back_arrow = 0x7f07023e;
  
  /**
   * Takes 0x7f070240 after the one-value skip. It is followed by 0x241 and 0x242 for the down and
   * up fields.
   */
  public static final int ic_black_back = 0x7f070240;
  
  public static final int ic_black_down = 0x7f070241;
  
  public static final int ic_black_up = 0x7f070242;
  
  public static final int ic_camera = 0x7f070243;
  
  public static final int ic_clock_black_24dp = 0x7f070244;
  
  public static final int ic_delete_all = 0x7f070245;
  
  public static final int ic_download = 0x7f070246;
  
  /**
   * Skips 0x247 and takes 0x7f070248. The next three fields run on to 0x24b.
   */
  public static final int ic_folder_select_dot = 0x7f070248;
  
  public static final int ic_gray_up = 0x7f070249;
  
  public static final int ic_icon_back_permission = 0x7f07024a;
  
  public static final int ic_icon_go_ahead_more = 0x7f07024b;
  
  public static final int ic_keyboard_black_24dp = 0x7f07024c;
  
  /**
   * Jumps nine values, since 0x24d through 0x255 are not held, from ic_keyboard_black_24dp's 0x24c
   * to 0x7f070256. The three chip fields take 0x257 through 0x259.
   */
  public static final int ic_mtrl_checked_circle = 0x7f070256;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f070257;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f070258;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f070259;
  
  /**
   * Skips 0x25a and takes 0x7f07025b. After ic_not_selected_item at 0x25c there is another single
   * skip, of 0x25d.
   */
  public static final int ic_not_selected_bottom = 0x7f07025b;
  
  public static final int ic_not_selected_item = 0x7f07025c;
  
  public static final int ic_permission_arrow = 0x7f07025e;
  
  public static final int ic_placeholder = 0x7f07025f;
  
  public static final int ic_return = 0x7f070260;
  
  public static final int ic_selected_bottom = 0x7f070261;
  
  /**
   * Jumps from ic_selected_bottom's 0x261 to 0x7f07026b, so nine values, 0x262 to 0x26a, go unused
   * here.
   */
  public static final int ic_video_play = 0x7f07026b;
  
  public static final int icon_audio = 0x7f07026e;
  
  /**
   * Takes 0x7f070270 after skipping 0x26f. icon_audio just above had already skipped 0x26c and
   * 0x26d.
   */
  public static final int icon_back = 0x7f070270;
  
  /**
   * Jumps eight values from 0x270 to 0x7f070279. icon_custom_nor follows at 0x27a.
   */
  public static final int icon_confirm = 0x7f070279;
  
  public static final int icon_custom_nor = 0x7f07027a;
  
  /**
   * The largest single jump so far: from icon_custom_nor's 0x27a (634) to 0x2bf (703), a
   * difference of 69, so 68 values in between have no field in this class.
   */
  public static final int icon_head_low_intimacy = 0x7f0702bf;
  
  public static final int icon_heart_match_close = 0x7f0702c0;
  
  /**
   * Starts a run in text order: the plain field is 0x2c1, _0 is 0x2c2, _1 is 0x2c3, _10 is 0x2c4,
   * then _2 through _9. For N from 2 to 9 the value is 0x2c3 + N, so _9 is 0x2cc.
   */
  public static final int icon_intimacy_progress = 0x7f0702c1;
  
  public static final int icon_intimacy_progress_0 = 0x7f0702c2;
  
  public static final int icon_intimacy_progress_1 = 0x7f0702c3;
  
  /**
   * Holds 0x2c4, between _1 and _2, because "10" sorts before "2" as text. A step from _9 to _10
   * therefore goes down by eight values, not up by one.
   */
  public static final int icon_intimacy_progress_10 = 0x7f0702c4;
  
  public static final int icon_intimacy_progress_2 = 0x7f0702c5;
  
  public static final int icon_intimacy_progress_3 = 0x7f0702c6;
  
  public static final int icon_intimacy_progress_4 = 0x7f0702c7;
  
  public static final int icon_intimacy_progress_5 = 0x7f0702c8;
  
  public static final int icon_intimacy_progress_6 = 0x7f0702c9;
  
  public static final int icon_intimacy_progress_7 = 0x7f0702ca;
  
  public static final int icon_intimacy_progress_8 = 0x7f0702cb;
  
  public static final int icon_intimacy_progress_9 = 0x7f0702cc;
  
  /**
   * The nine truelover fields take 0x2cd through 0x2d5 in text order. The lover_ fields come first
   * with their final letters e, l, o, r, v in alphabetical order, then the true_ fields with e, r,
   * t, u.
   */
  public static final int icon_intimacy_truelover_lover_e = 0x7f0702cd;
  
  public static final int icon_intimacy_truelover_lover_l = 0x7f0702ce;
  
  public static final int icon_intimacy_truelover_lover_o = 0x7f0702cf;
  
  public static final int icon_intimacy_truelover_lover_r = 0x7f0702d0;
  
  public static final int icon_intimacy_truelover_lover_v = 0x7f0702d1;
  
  public static final int icon_intimacy_truelover_true_e = 0x7f0702d2;
  
  public static final int icon_intimacy_truelover_true_r = 0x7f0702d3;
  
  public static final int icon_intimacy_truelover_true_t = 0x7f0702d4;
  
  public static final int icon_intimacy_truelover_true_u = 0x7f0702d5;
  
  /**
   * Skips 0x2d6 and 0x2d7 and takes 0x7f0702d8. The next two msg fields take 0x2d9 and 0x2da.
   */
  public static final int icon_msg_hint_card_home_page = 0x7f0702d8;
  
  public static final int icon_msg_hint_card_question = 0x7f0702d9;
  
  public static final int icon_msg_top_view_vertical_line = 0x7f0702da;
  
  /**
   * Skips 0x2db. The four permission fields then take 0x2dc through 0x2df.
   */
  public static final int icon_permission_camera = 0x7f0702dc;
  
  public static final int icon_permission_location = 0x7f0702dd;
  
  public static final int icon_permission_photo = 0x7f0702de;
  
  public static final int icon_permission_record_audio = 0x7f0702df;
  
  public static final int icon_return_nor = 0x7f0702e1;
  
  public static final int icon_selected_blue = 0x7f0702e2;
  
  /**
   * Declared before image_placeholder but holding the higher value, 0x2e7 against 0x2e6. As text
   * "image" sorts before "img", and the values follow that order rather than the lines.
   */
  public static final int img_button_icon = 0x7f0702e7;
  
  public static final int image_placeholder = 0x7f0702e6;
  
  /**
   * Skips 0x2e8 through 0x2ea and takes 0x7f0702eb. The two pop-item fields and
   * kprogresshud_spinner take 0x2ec through 0x2ee.
   */
  public static final int item_select_bg = 0x7f0702eb;
  
  public static final int item_select_pop_item_bg = 0x7f0702ec;
  
  public static final int item_select_pop_item_bg2 = 0x7f0702ed;
  
  public static final int kprogresshud_spinner = 0x7f0702ee;
  
  /**
   * Holds 0x7f07033c (decimal 2131166012), 78 above kprogresshud_spinner's 0x2ee. That leaves 77
   * values with no field in this class.
   */
  public static final int lock = 0x7f07033c;
  
  /**
   * Holds 0x7f07036b, 47 above lock. From here the values run unbroken through
   * material_ic_menu_arrow_up_black_24dp at 0x37b.
   */
  public static final int magic_delete_button = 0x7f07036b;
  
  public static final int magic_photo_add = 0x7f07036c;
  
  public static final int magic_photo_delete = 0x7f07036d;
  
  public static final int main_recycler_item_background = 0x7f07036e;
  
  public static final int main_recycler_item_text_background = 0x7f07036f;
  
  public static final int main_recycler_item_text_background_unable = 0x7f070370;
  
  public static final int makeup_none_normal = 0x7f070371;
  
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
   * Starts a stretch with uneven gaps: 0x381, 0x382, 0x385, 0x39d, 0x3ac, 0x3ba, 0x3bf, 0x3c2,
   * 0x3c3, 0x3c9, 0x3ca, 0x3cd, 0x3ce, 0x3d9, 0x3da, 0x3e6, 0x3e7 and 0x3ef. Only a few
   * neighbouring pairs here differ by exactly one.
   */
  public static final int member_btn_bg = 0x7f070381;
  
  public static final int member_btn_bg2 = 0x7f070382;
  
  public static final int member_cb_shoufei = 0x7f070385;
  
  public static final int member_ic_back_white = 0x7f07039d;
  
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
  
  /**
   * Holds 0x7f070409, 26 above member_top_bg's 0x3ef.
   */
  public static final int mine_dialog_shape = 0x7f070409;
  
  /**
   * Holds 0x7f07041e, 21 above mine_dialog_shape. It opens the longest unbroken run in the class:
   * 310 fields, from here through p_seekbar_thumb_pressed, take every value from 0x41e to 0x553.
   */
  public static final int more_toast_background = 0x7f07041e;
  
  /**
   * The 206 msg_ fields that start here take 0x41f through 0x4ec one by one, in text order of
   * their names. This first one is 2131166239 in decimal, since 0x41f is 1055.
   */
  public static final int msg_bg_282632_cor10 = 0x7f07041f;
  
  public static final int msg_bg_a0000000_circle = 0x7f070420;
  
  public static final int msg_bg_aa5ddb_circle = 0x7f070421;
  
  public static final int msg_bg_cover = 0x7f070422;
  
  public static final int msg_bg_current_cor10 = 0x7f070423;
  
  public static final int msg_bg_current_level = 0x7f070424;
  
  public static final int msg_bg_dialog_intimacy = 0x7f070425;
  
  public static final int msg_bg_e6e4ff_bottom_cor10 = 0x7f070426;
  
  public static final int msg_bg_ffe7e7_cor6 = 0x7f070427;
  
  public static final int msg_bg_ffffff_cor10 = 0x7f070428;
  
  public static final int msg_bg_friend_ship_ui = 0x7f070429;
  
  public static final int msg_bg_home = 0x7f07042a;
  
  public static final int msg_bg_item_gift = 0x7f07042b;
  
  public static final int msg_bg_item_gift_right = 0x7f07042c;
  
  public static final int msg_bg_item_left = 0x7f07042d;
  
  public static final int msg_bg_item_right = 0x7f07042e;
  
  public static final int msg_bg_item_right_new = 0x7f07042f;
  
  public static final int msg_bg_likeme_unlock_dialog = 0x7f070430;
  
  public static final int msg_bg_next_cor10 = 0x7f070431;
  
  public static final int msg_bg_next_level = 0x7f070432;
  
  public static final int msg_bg_old_fate = 0x7f070433;
  
  public static final int msg_bg_quick_match_switch_notify = 0x7f070434;
  
  public static final int msg_bg_report_center_et = 0x7f070435;
  
  public static final int msg_bg_shape_topics = 0x7f070436;
  
  public static final int msg_bg_text_mine = 0x7f070437;
  
  public static final int msg_bg_text_other = 0x7f070438;
  
  public static final int msg_card_call_item_bg = 0x7f070439;
  
  public static final int msg_conversation_left_head_ring = 0x7f07043a;
  
  public static final int msg_conversation_list_click_selector = 0x7f07043b;
  
  public static final int msg_conversation_msg_item_radius_gray = 0x7f07043c;
  
  public static final int msg_conversation_right_head_ring = 0x7f07043d;
  
  /**
   * The three dialog-check fields run 0x43e, 0x43f and 0x440. The plain name sorts first, then
   * _false, then _true, which follows the text order of the suffixes and nothing more.
   */
  public static final int msg_dialog_check = 0x7f07043e;
  
  public static final int msg_dialog_check_false = 0x7f07043f;
  
  public static final int msg_dialog_check_true = 0x7f070440;
  
  public static final int msg_ic_card_audio_call = 0x7f070441;
  
  public static final int msg_ic_card_video_call = 0x7f070442;
  
  public static final int msg_ic_quick_card_switch_close = 0x7f070443;
  
  public static final int msg_ic_quick_card_switch_close_dialog = 0x7f070444;
  
  public static final int msg_ic_quick_card_switch_open = 0x7f070445;
  
  public static final int msg_ic_quick_card_switch_open_dialog = 0x7f070446;
  
  public static final int msg_ic_txt_audio_call = 0x7f070447;
  
  public static final int msg_ic_txt_video_call = 0x7f070448;
  
  public static final int msg_ic_txt_video_call_left = 0x7f070449;
  
  public static final int msg_icon_add = 0x7f07044a;
  
  public static final int msg_icon_audio = 0x7f07044b;
  
  public static final int msg_icon_audio_left = 0x7f07044c;
  
  /**
   * audio_left is 0x44c, audio_left_1st 0x44d and audio_left_2st 0x44e, and the right-side trio
   * repeats the pattern at 0x44f to 0x451. Within each trio the values are consecutive.
   */
  public static final int msg_icon_audio_left_1st = 0x7f07044d;
  
  public static final int msg_icon_audio_left_2st = 0x7f07044e;
  
  public static final int msg_icon_audio_right = 0x7f07044f;
  
  public static final int msg_icon_audio_right_1st = 0x7f070450;
  
  public static final int msg_icon_audio_right_2st = 0x7f070451;
  
  public static final int msg_icon_avatar_default = 0x7f070452;
  
  public static final int msg_icon_back = 0x7f070453;
  
  public static final int msg_icon_bottom_trangle = 0x7f070454;
  
  public static final int msg_icon_close = 0x7f070455;
  
  public static final int msg_icon_coin = 0x7f070456;
  
  public static final int msg_icon_collapse = 0x7f070457;
  
  public static final int msg_icon_conversation_top_video_arrow = 0x7f070458;
  
  public static final int msg_icon_current_level = 0x7f070459;
  
  public static final int msg_icon_delete = 0x7f07045a;
  
  public static final int msg_icon_dialog_bg = 0x7f07045b;
  
  public static final int msg_icon_dialog_close = 0x7f07045c;
  
  public static final int msg_icon_dialog_left_coin = 0x7f07045d;
  
  public static final int msg_icon_dialog_red_packet_back_bg = 0x7f07045e;
  
  public static final int msg_icon_dialog_red_packet_front_bg = 0x7f07045f;
  
  public static final int msg_icon_dialog_right_coin = 0x7f070460;
  
  public static final int msg_icon_dialog_top_coin = 0x7f070461;
  
  public static final int msg_icon_empty_msg = 0x7f070462;
  
  public static final int msg_icon_expand = 0x7f070463;
  
  public static final int msg_icon_expand_tip = 0x7f070464;
  
  public static final int msg_icon_friend_ship = 0x7f070465;
  
  public static final int msg_icon_friend_ship_big = 0x7f070466;
  
  public static final int msg_icon_friend_ship_expand = 0x7f070467;
  
  public static final int msg_icon_gift = 0x7f070468;
  
  public static final int msg_icon_got = 0x7f070469;
  
  public static final int msg_icon_head_auth = 0x7f07046a;
  
  public static final int msg_icon_illegal_tip_cover = 0x7f07046b;
  
  public static final int msg_icon_input = 0x7f07046c;
  
  public static final int msg_icon_intimacy_cp = 0x7f07046d;
  
  public static final int msg_icon_intimacy_wechat = 0x7f07046e;
  
  public static final int msg_icon_likedme_dialog_avatars = 0x7f07046f;
  
  public static final int msg_icon_likeme_avatar = 0x7f070470;
  
  public static final int msg_icon_likeme_lock = 0x7f070471;
  
  public static final int msg_icon_line = 0x7f070472;
  
  public static final int msg_icon_member_info_main = 0x7f070473;
  
  public static final int msg_icon_member_info_open = 0x7f070474;
  
  public static final int msg_icon_member_info_point = 0x7f070475;
  
  public static final int msg_icon_member_tag_real_avatar = 0x7f070476;
  
  public static final int msg_icon_member_tag_real_name = 0x7f070477;
  
  public static final int msg_icon_mengdian = 0x7f070478;
  
  public static final int msg_icon_message_input_audio_delete = 0x7f070479;
  
  public static final int msg_icon_message_input_audio_mic = 0x7f07047a;
  
  public static final int msg_icon_message_input_audio_record = 0x7f07047b;
  
  public static final int msg_icon_message_input_camera = 0x7f07047c;
  
  public static final int msg_icon_message_input_emoji = 0x7f07047d;
  
  public static final int msg_icon_message_input_extend = 0x7f07047e;
  
  public static final int msg_icon_message_input_keyboard = 0x7f07047f;
  
  public static final int msg_icon_message_input_picture = 0x7f070480;
  
  public static final int msg_icon_more = 0x7f070481;
  
  public static final int msg_icon_msg_item_notify = 0x7f070482;
  
  public static final int msg_icon_msg_tip = 0x7f070483;
  
  public static final int msg_icon_next_level = 0x7f070484;
  
  public static final int msg_icon_notify_close = 0x7f070485;
  
  public static final int msg_icon_old_fate = 0x7f070486;
  
  public static final int msg_icon_online = 0x7f070487;
  
  public static final int msg_icon_person_auth = 0x7f070488;
  
  public static final int msg_icon_pic = 0x7f070489;
  
  public static final int msg_icon_pick_dang = 0x7f07048a;
  
  public static final int msg_icon_pick_pick = 0x7f07048b;
  
  public static final int msg_icon_play = 0x7f07048c;
  
  public static final int msg_icon_quick_gift_coin = 0x7f07048d;
  
  public static final int msg_icon_quick_gift_tip = 0x7f07048e;
  
  public static final int msg_icon_record = 0x7f07048f;
  
  public static final int msg_icon_record_selected = 0x7f070490;
  
  public static final int msg_icon_red_packet = 0x7f070491;
  
  public static final int msg_icon_red_packet_opened = 0x7f070492;
  
  public static final int msg_icon_risk_tip = 0x7f070493;
  
  public static final int msg_icon_risk_tip_close = 0x7f070494;
  
  public static final int msg_icon_risk_tip_line = 0x7f070495;
  
  public static final int msg_icon_risk_tips = 0x7f070496;
  
  public static final int msg_icon_say_hello = 0x7f070497;
  
  public static final int msg_icon_sex_female = 0x7f070498;
  
  public static final int msg_icon_sex_man = 0x7f070499;
  
  public static final int msg_icon_small_team_cert = 0x7f07049a;
  
  public static final int msg_icon_titlebar_back = 0x7f07049b;
  
  public static final int msg_icon_titlebar_back_black = 0x7f07049c;
  
  public static final int msg_icon_titlebar_more = 0x7f07049d;
  
  public static final int msg_icon_titlebar_open = 0x7f07049e;
  
  public static final int msg_icon_top_trangle = 0x7f07049f;
  
  public static final int msg_icon_topics = 0x7f0704a0;
  
  public static final int msg_icon_video = 0x7f0704a1;
  
  public static final int msg_icon_video_task_expired = 0x7f0704a2;
  
  public static final int msg_icon_video_task_normal = 0x7f0704a3;
  
  public static final int msg_img_accost_dialog_switch_bg = 0x7f0704a4;
  
  public static final int msg_img_accost_dialog_switch_off = 0x7f0704a5;
  
  public static final int msg_img_accost_dialog_switch_on = 0x7f0704a6;
  
  public static final int msg_img_accost_switch_off = 0x7f0704a7;
  
  public static final int msg_img_accost_switch_on = 0x7f0704a8;
  
  public static final int msg_item_radius_gray = 0x7f0704a9;
  
  public static final int msg_layer_online = 0x7f0704aa;
  
  public static final int msg_line_view_msg_edit = 0x7f0704ab;
  
  public static final int msg_pick_selected = 0x7f0704ac;
  
  public static final int msg_quick_card_bg_shape = 0x7f0704ad;
  
  public static final int msg_quick_card_close_bg_shpae = 0x7f0704ae;
  
  public static final int msg_quick_card_open_bg_shape = 0x7f0704af;
  
  public static final int msg_quick_gift_bg = 0x7f0704b0;
  
  public static final int msg_quick_gift_price_bg = 0x7f0704b1;
  
  public static final int msg_select_team_cancel_btn_bg = 0x7f0704b2;
  
  public static final int msg_select_team_request_btn_bg = 0x7f0704b3;
  
  public static final int msg_selector_message_input_choose = 0x7f0704b4;
  
  public static final int msg_selector_radius_gray = 0x7f0704b5;
  
  public static final int msg_selector_radius_stroke_white = 0x7f0704b6;
  
  public static final int msg_selector_radius_stroke_white2 = 0x7f0704b7;
  
  public static final int msg_selector_send_button = 0x7f0704b8;
  
  public static final int msg_shape_apply_head = 0x7f0704b9;
  
  public static final int msg_shape_audio_btn_normal = 0x7f0704ba;
  
  public static final int msg_shape_audio_btn_pressed = 0x7f0704bb;
  
  public static final int msg_shape_avatar_stroke = 0x7f0704bc;
  
  public static final int msg_shape_bg_album = 0x7f0704bd;
  
  public static final int msg_shape_bg_f7f7f7 = 0x7f0704be;
  
  public static final int msg_shape_bg_fff6ee = 0x7f0704bf;
  
  public static final int msg_shape_chat_bg_mine = 0x7f0704c0;
  
  public static final int msg_shape_chat_end_text_bg = 0x7f0704c1;
  
  public static final int msg_shape_circle_ffffff_a20 = 0x7f0704c2;
  
  public static final int msg_shape_circle_red = 0x7f0704c3;
  
  public static final int msg_shape_circle_red2 = 0x7f0704c4;
  
  public static final int msg_shape_conversation_top_video_float_gradient = 0x7f0704c5;
  
  public static final int msg_shape_dot = 0x7f0704c6;
  
  public static final int msg_shape_edit_cursor_color = 0x7f0704c7;
  
  public static final int msg_shape_f3f3f3 = 0x7f0704c8;
  
  public static final int msg_shape_fbdddd_cor8 = 0x7f0704c9;
  
  public static final int msg_shape_ffc3c3 = 0x7f0704ca;
  
  public static final int msg_shape_fff3f3 = 0x7f0704cb;
  
  public static final int msg_shape_fff3f3_cor8 = 0x7f0704cc;
  
  public static final int msg_shape_hint_card_heart_match = 0x7f0704cd;
  
  public static final int msg_shape_hint_card_inner_button_bg = 0x7f0704ce;
  
  public static final int msg_shape_image_cor14 = 0x7f0704cf;
  
  public static final int msg_shape_label = 0x7f0704d0;
  
  public static final int msg_shape_left_bg = 0x7f0704d1;
  
  public static final int msg_shape_likeme_count = 0x7f0704d2;
  
  public static final int msg_shape_likeme_look = 0x7f0704d3;
  
  public static final int msg_shape_line = 0x7f0704d4;
  
  public static final int msg_shape_local_card = 0x7f0704d5;
  
  public static final int msg_shape_member_avatar_bg = 0x7f0704d6;
  
  public static final int msg_shape_message_input_edit_bg = 0x7f0704d7;
  
  public static final int msg_shape_msg_item_hint_bg = 0x7f0704d8;
  
  public static final int msg_shape_msg_left_bg = 0x7f0704d9;
  
  public static final int msg_shape_next = 0x7f0704da;
  
  public static final int msg_shape_online_state = 0x7f0704db;
  
  public static final int msg_shape_person_auth = 0x7f0704dc;
  
  public static final int msg_shape_person_head_auth = 0x7f0704dd;
  
  public static final int msg_shape_photo = 0x7f0704de;
  
  public static final int msg_shape_photo_noraml = 0x7f0704df;
  
  public static final int msg_shape_pick = 0x7f0704e0;
  
  public static final int msg_shape_pick_selected = 0x7f0704e1;
  
  public static final int msg_shape_radius_green = 0x7f0704e2;
  
  public static final int msg_shape_report_btn = 0x7f0704e3;
  
  public static final int msg_shape_report_center_data_bg = 0x7f0704e4;
  
  public static final int msg_shape_report_center_data_checked = 0x7f0704e5;
  
  public static final int msg_shape_report_center_data_normal = 0x7f0704e6;
  
  public static final int msg_shape_report_content_bg = 0x7f0704e7;
  
  public static final int msg_shape_top_radius_white = 0x7f0704e8;
  
  public static final int msg_shape_top_view = 0x7f0704e9;
  
  public static final int msg_shape_video_task = 0x7f0704ea;
  
  public static final int msg_shape_view_hint = 0x7f0704eb;
  
  /**
   * Holds 0x7f0704ec, the last msg_ value. The ten mtrl_ fields continue at 0x4ed through 0x4f6
   * with no gap.
   */
  public static final int msg_test_icon_gift = 0x7f0704ec;
  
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
   * Starts a run of 70 values, 0x4f7 through 0x53c, ordered by text rather than by suffix: n_1,
   * n_10 to n_19, n_2, n_20 and so on. Because all these fields are constants, they can serve as
   * switch case labels.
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
   * Holds 0x7f070502, eleven above n_1. The ten fields n_10 to n_19 sit between them, so the
   * suffix gives no direct offset.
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
  
  /**
   * Holds 0x539. Its text neighbour n_70 sits right after it at 0x53a, so a suffix ten times
   * larger can still mean a value just one higher.
   */
  public static final int n_7 = 0x7f070539;
  
  public static final int n_70 = 0x7f07053a;
  
  public static final int n_8 = 0x7f07053b;
  
  /**
   * Holds 0x7f07053c (decimal 2131166524), the highest value among the n_ fields, because "9"
   * sorts last as text.
   */
  public static final int n_9 = 0x7f07053c;
  
  public static final int nature = 0x7f07053d;
  
  public static final int navigation_empty_icon = 0x7f07053e;
  
  public static final int notification_action_background = 0x7f07053f;
  
  public static final int notification_bg = 0x7f070540;
  
  public static final int notification_bg_low = 0x7f070541;
  
  public static final int notification_bg_low_normal = 0x7f070542;
  
  public static final int notification_bg_low_pressed = 0x7f070543;
  
  public static final int notification_bg_normal = 0x7f070544;
  
  public static final int notification_bg_normal_pressed = 0x7f070545;
  
  public static final int notification_ic_default_notify = 0x7f070546;
  
  public static final int notification_icon_background = 0x7f070547;
  
  public static final int notification_shape_dialog_all = 0x7f070548;
  
  public static final int notification_shape_dialog_cancel = 0x7f070549;
  
  public static final int notification_shape_permission_button_bg = 0x7f07054a;
  
  public static final int notification_template_icon_bg = 0x7f07054b;
  
  public static final int notification_template_icon_low_bg = 0x7f07054c;
  
  public static final int notification_tile_bg = 0x7f07054d;
  
  public static final int notify_panel_notification_icon_bg = 0x7f07054e;
  
  public static final int num_oval = 0x7f07054f;
  
  public static final int orange_oval = 0x7f070550;
  
  public static final int origin = 0x7f070551;
  
  public static final int p_seekbar_thumb_normal = 0x7f070552;
  
  /**
   * Holds 0x7f070553, the end of the 310-value unbroken run that began at more_toast_background.
   */
  public static final int p_seekbar_thumb_pressed = 0x7f070553;
  
  /**
   * Holds 0x7f0705a5, 82 above p_seekbar_thumb_pressed. The fields after it run on by one through
   * picture_sb_thumb at 0x5b8.
   */
  public static final int performance_checked = 0x7f0705a5;
  
  public static final int performance_normal = 0x7f0705a6;
  
  public static final int permission_audio = 0x7f0705a7;
  
  public static final int permission_camera = 0x7f0705a8;
  
  public static final int permission_file = 0x7f0705a9;
  
  public static final int permission_location = 0x7f0705aa;
  
  public static final int photograph_focus = 0x7f0705ab;
  
  public static final int photograph_light_background = 0x7f0705ac;
  
  public static final int photograph_light_moon = 0x7f0705ad;
  
  public static final int photograph_light_sun = 0x7f0705ae;
  
  public static final int photograph_light_thumb = 0x7f0705af;
  
  public static final int photograph_seek_bar_color = 0x7f0705b0;
  
  public static final int picture_audio = 0x7f0705b1;
  
  public static final int picture_back = 0x7f0705b2;
  
  public static final int picture_btn_music_shape = 0x7f0705b3;
  
  public static final int picture_checkbox_selector = 0x7f0705b4;
  
  public static final int picture_checkbox_selector_blue = 0x7f0705b5;
  
  public static final int picture_checkbox_selector_bottom = 0x7f0705b6;
  
  public static final int picture_layer_progress = 0x7f0705b7;
  
  public static final int picture_sb_thumb = 0x7f0705b8;
  
  /**
   * Skips 0x5b9 and takes 0x7f0705ba. qingxin then follows at 0x5bb.
   */
  public static final int push_pure_close = 0x7f0705ba;
  
  public static final int qingxin = 0x7f0705bb;
  
  /**
   * Holds 0x7f0705e3, 40 above qingxin's 0x5bb. Its _selected partner is two above, at 0x5e5, not
   * one.
   */
  public static final int recommend_shape_pick = 0x7f0705e3;
  
  public static final int recommend_shape_pick_selected = 0x7f0705e5;
  
  /**
   * Holds 0x7f070655 (decimal 2131166805), 112 above recommend_shape_pick_selected. sel_new and
   * sel_poster_temp_list follow at 0x656 and 0x657.
   */
  public static final int sel = 0x7f070655;
  
  public static final int sel_new = 0x7f070656;
  
  public static final int sel_poster_temp_list = 0x7f070657;
  
  /**
   * Skips 0x658 and 0x659. The field after this one skips 0x65b to 0x65d, so the selector fields
   * are not contiguous either.
   */
  public static final int selector_large_btn = 0x7f07065a;
  
  public static final int selector_pickerview_btn = 0x7f07065e;
  
  public static final int selector_text_color = 0x7f07065f;
  
  public static final int selector_text_complete = 0x7f070660;
  
  public static final int selector_text_complete2 = 0x7f070661;
  
  public static final int selector_text_complete_blue = 0x7f070662;
  
  public static final int shaonv = 0x7f070664;
  
  /**
   * Jumps twelve values, 0x665 through 0x670 being unused here, and takes 0x7f070671 after shaonv
   * at 0x664.
   */
  public static final int shape_magic_delete_bg = 0x7f070671;
  
  public static final int shape_radius_gray = 0x7f070672;
  
  /**
   * Skips 0x673 and 0x674. The next three shape_text_complete fields and the two shape_ fields
   * after them run on by one up to 0x67a.
   */
  public static final int shape_text_complete_normal = 0x7f070675;
  
  public static final int shape_text_complete_normal2 = 0x7f070676;
  
  public static final int shape_text_complete_press = 0x7f070677;
  
  public static final int shape_text_complete_press_blue = 0x7f070678;
  
  public static final int shape_top_radius_white = 0x7f070679;
  
  public static final int shape_translucent_white_radius = 0x7f07067a;
  
  public static final int slowlived = 0x7f07067c;
  
  public static final int stat_sys_third_app_notify = 0x7f07067d;
  
  public static final int test_custom_background = 0x7f07067e;
  
  public static final int tokyo = 0x7f07067f;
  
  public static final int tooltip_frame_dark = 0x7f070680;
  
  public static final int tooltip_frame_light = 0x7f070681;
  
  /**
   * Starts fourteen consecutive values, 0x682 through 0x68f, held by the ucrop_ fields in text
   * order, so ucrop_vector_loader_animated ends on 0x68f.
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
  
  /**
   * Starts the uikit_ fields at 0x690, right after the ucrop_ block. They rise by one except for a
   * single skipped value, 0x6b0.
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
  
  /**
   * Takes 0x7f0706b1. It is the one point in the uikit_ stretch where a value, 0x6b0, is passed
   * over.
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
   * Holds 0x6e2, after every uikit_ field. As text "uikt" sorts after "uikit" because 't' comes
   * after 'i', and the value follows that order.
   */
  public static final int uikt_ic_arrow_back_ios_light = 0x7f0706e2;
  
  public static final int unlock = 0x7f0706e3;
  
  /**
   * Skips 0x6e4 through 0x6e6 after unlock's 0x6e3 and takes 0x7f0706e7. The next three upsdk_
   * fields run on to 0x6ea.
   */
  public static final int upsdk_cancel_bg = 0x7f0706e7;
  
  public static final int upsdk_cancel_normal = 0x7f0706e8;
  
  public static final int upsdk_cancel_pressed_bg = 0x7f0706e9;
  
  public static final int upsdk_third_download_bg = 0x7f0706ea;
  
  public static final int video_back = 0x7f0706eb;
  
  public static final int video_backward_icon = 0x7f0706ec;
  
  public static final int video_brightness_6_white_36dp = 0x7f0706ed;
  
  /**
   * Skips 0x6ee and takes 0x7f0706ef. From here the video_ fields rise by one without a break up
   * to video_volume_progress_bg at 0x709.
   */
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
  
  public static final int video_volume_progress_bg = 0x7f070709;
  
  /**
   * Holds 0x7f070710, six above video_volume_progress_bg, since 0x70a through 0x70f are not held
   * here.
   */
  public static final int warm = 0x7f070710;
  
  /**
   * Holds 0x7f070713, above warm, even though this name sorts before "warm" as text. From here on,
   * numeric order no longer follows alphabetical order.
   */
  public static final int daltavia_icon_guardian_angel_feather3 = 0x7f070713;
  
  public static final int daltavia_icon_guardian_angel_feather4 = 0x7f070714;
  
  /**
   * Skips 0x715 and 0x716 after the feather4 field at 0x714. start_video2 then follows at 0x718.
   */
  public static final int daltavia_icon_start_video = 0x7f070717;
  
  public static final int daltavia_icon_start_video2 = 0x7f070718;
  
  /**
   * Skips four values, 0x719 through 0x71c, and takes 0x7f07071d. The zero_blur pair follows after
   * one more skipped value, at 0x71f and 0x720.
   */
  public static final int daltavia_video_bg = 0x7f07071d;
  
  public static final int zero_blur_level_item_selected = 0x7f07071f;
  
  public static final int zero_blur_level_item_unselected = 0x7f070720;
  
  /**
   * Holds 0x7f070721, decimal 2131167009, the highest value in the class.
   */
  public static final int ziran = 0x7f070721;
}
