/*
 * Supplies a fixed table of named int identifiers, one public static final field per name, with no
 * methods, no static initializer and no mutable state. A caller reads a field such as zoom or
 * action_bar and gets its literal value. Because each field is a compile-time constant, that
 * number is copied into the calling class when the caller is compiled, not fetched from here at
 * run time. Names are listed roughly alphabetically and the values mostly climb with them. Neither
 * the listing order nor the spacing between values is a rule callers can lean on, as the notes
 * below show with worked numbers.
 */
package com.obdavex.feature.live.api;

/**
 * Declared final with no constructor of its own, so it cannot be subclassed but still gets Java's
 * implicit public no-argument constructor; such an instance would hold nothing, since every member
 * is static. The dollar sign is part of the simple name, so Java code refers to these fields as
 * R$id.zoom and so on. Nothing here ever changes after class loading.
 */
public final class R$id {
  /**
   * Smallest value in the table, 2131230721. Like every field here, it is initialized from a
   * literal, which makes it a constant variable. javac copies 2131230721 into each class that
   * reads BOTTOM_END, so editing the number here has no effect on an already compiled caller until
   * that caller is rebuilt as well.
   */
  public static final int BOTTOM_END = 2131230721;
  
  /**
   * Holds 2131230722, one above BOTTOM_END, only because of where the names fall in the listing;
   * nothing in the class ties the two values together. Being constant expressions, both fields can
   * serve as case labels in a switch and as annotation arguments, which a plain static field
   * without a literal initializer could not.
   */
  public static final int BOTTOM_START = 2131230722;
  
  public static final int Backward = 2131230723;
  
  /**
   * No field holds 2131230724: Backward just above is 2131230723 and this one is 2131230725. Gaps
   * like this recur all through the table, so an id cannot be reached from its neighbour by adding
   * one. A loop over a numeric range would also visit values that name nothing here.
   */
  public static final int ConstraintLayout = 2131230725;
  
  /**
   * Upper-case FILL (2131230726) and lower-case fill (2131231297) are separate fields with
   * unrelated values. Java names are case-sensitive, so a one-letter case slip compiles cleanly
   * and quietly picks up the other number.
   */
  public static final int FILL = 2131230726;
  
  /**
   * FixedBehind (2131230728) and FixedFront (2131230729) stand apart from the lower-case fixed,
   * which holds 2131231308; none of the three is derived from another, and 2131230727 between FILL
   * and FixedBehind belongs to no field.
   */
  public static final int FixedBehind = 2131230728;
  
  public static final int FixedFront = 2131230729;
  
  public static final int Forward = 2131230730;
  
  public static final int MatchLayout = 2131230732;
  
  /**
   * Mixes camel case with an underscore and is used exactly as spelled. Its value, 2131230733,
   * sits between MatchLayout (2131230732) and NO_DEBUG (2131230734) only because of listing order,
   * not because of any relation in meaning.
   */
  public static final int MineLabelsSetting_topBar = 2131230733;
  
  public static final int NO_DEBUG = 2131230734;
  
  /**
   * NO_DEBUG just above is 2131230734 and this is 2131230736, so 2131230735 is held by no field.
   * From here the SHOW_ names run consecutively through SHOW_PROGRESS at 2131230738, then STROKE
   * at 2131230739 leaves 2131230740 unheld before Scale.
   */
  public static final int SHOW_ALL = 2131230736;
  
  public static final int SHOW_PATH = 2131230737;
  
  public static final int SHOW_PROGRESS = 2131230738;
  
  public static final int STROKE = 2131230739;
  
  /**
   * Upper-case Scale (2131230741) and lower-case scale (2131232276) are different constants more
   * than fifteen hundred apart; a reference written with the wrong case still compiles and yields
   * the wrong number.
   */
  public static final int Scale = 2131230741;
  
  public static final int TOP_END = 2131230742;
  
  public static final int TOP_START = 2131230743;
  
  public static final int Translate = 2131230744;
  
  /**
   * Translate just above holds 2131230744 and accelerate holds 2131230774: neighbours in the
   * listing but 30 apart in value. The upper-case names form one short run at the low end, and the
   * lower-case names begin afresh after the jump.
   */
  public static final int accelerate = 2131230774;
  
  /**
   * Holds 2131230775, while the similarly named tag_accessibility_clickable_spans near the end of
   * the table holds 2131232426. The two spellings differ by a plural and a prefix, and each yields
   * its own unrelated number.
   */
  public static final int accessibility_action_clickable_span = 2131230775;
  
  /**
   * Opens a run of 32 consecutive values, 2131230776 through 2131230807, one per suffix 0 to 31.
   * The run follows text order of the names, not numeric order of the suffixes, so adding an index
   * to this base is wrong. Worked example: 2131230776 + 2 = 2131230778, which is
   * accessibility_custom_action_10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131230776;
  
  public static final int accessibility_custom_action_1 = 2131230777;
  
  /**
   * Suffix 10 sits at 2131230778, directly after _1 at 2131230777, because the text "10" sorts
   * before "2". Code that maps an index to one of these ids has to name each field or use a lookup
   * table, never base-plus-offset arithmetic.
   */
  public static final int accessibility_custom_action_10 = 2131230778;
  
  public static final int accessibility_custom_action_11 = 2131230779;
  
  public static final int accessibility_custom_action_12 = 2131230780;
  
  public static final int accessibility_custom_action_13 = 2131230781;
  
  public static final int accessibility_custom_action_14 = 2131230782;
  
  public static final int accessibility_custom_action_15 = 2131230783;
  
  public static final int accessibility_custom_action_16 = 2131230784;
  
  public static final int accessibility_custom_action_17 = 2131230785;
  
  public static final int accessibility_custom_action_18 = 2131230786;
  
  public static final int accessibility_custom_action_19 = 2131230787;
  
  /**
   * Suffix 2 sits at 2131230788, twelve above _0, since _10 through _19 fall between _1 and _2 in
   * text order. Only suffixes 0 and 1 land where base-plus-index would put them.
   */
  public static final int accessibility_custom_action_2 = 2131230788;
  
  public static final int accessibility_custom_action_20 = 2131230789;
  
  public static final int accessibility_custom_action_21 = 2131230790;
  
  public static final int accessibility_custom_action_22 = 2131230791;
  
  public static final int accessibility_custom_action_23 = 2131230792;
  
  public static final int accessibility_custom_action_24 = 2131230793;
  
  public static final int accessibility_custom_action_25 = 2131230794;
  
  public static final int accessibility_custom_action_26 = 2131230795;
  
  public static final int accessibility_custom_action_27 = 2131230796;
  
  public static final int accessibility_custom_action_28 = 2131230797;
  
  public static final int accessibility_custom_action_29 = 2131230798;
  
  public static final int accessibility_custom_action_3 = 2131230799;
  
  public static final int accessibility_custom_action_30 = 2131230800;
  
  /**
   * Suffix 31 is 2131230801, below _4 at 2131230802 and _9 at 2131230807. The run is dense, with
   * every value from 2131230776 to 2131230807 used exactly once by a suffix, but its order is the
   * text order of the names.
   */
  public static final int accessibility_custom_action_31 = 2131230801;
  
  public static final int accessibility_custom_action_4 = 2131230802;
  
  public static final int accessibility_custom_action_5 = 2131230803;
  
  public static final int accessibility_custom_action_6 = 2131230804;
  
  public static final int accessibility_custom_action_7 = 2131230805;
  
  public static final int accessibility_custom_action_8 = 2131230806;
  
  /**
   * Suffix 9 holds 2131230807, the top of the 32-value run, because "9" sorts after every other
   * suffix. The next field, action0, jumps to 2131230820, leaving twelve values unheld.
   */
  public static final int accessibility_custom_action_9 = 2131230807;
  
  /**
   * action0 (2131230820) and action_bar (2131230821) differ only by a digit versus an underscore;
   * both are valid identifiers and each has its own value, so one cannot be written in place of
   * the other.
   */
  public static final int action0 = 2131230820;
  
  public static final int action_bar = 2131230821;
  
  public static final int action_bar_activity_content = 2131230822;
  
  public static final int action_bar_container = 2131230823;
  
  public static final int action_bar_root = 2131230824;
  
  public static final int action_bar_spinner = 2131230825;
  
  public static final int action_bar_subtitle = 2131230826;
  
  public static final int action_bar_title = 2131230827;
  
  public static final int action_container = 2131230828;
  
  public static final int action_context_bar = 2131230829;
  
  public static final int action_divider = 2131230830;
  
  public static final int action_image = 2131230831;
  
  public static final int action_menu_divider = 2131230832;
  
  public static final int action_menu_presenter = 2131230833;
  
  public static final int action_mode_bar = 2131230834;
  
  public static final int action_mode_bar_stub = 2131230835;
  
  public static final int action_mode_close_button = 2131230836;
  
  public static final int action_text = 2131230837;
  
  public static final int actions = 2131230838;
  
  public static final int activity_chooser_view_content = 2131230839;
  
  /**
   * ad_full_id (2131230840) and ad_small_id (2131230841) are distinct from custom_full_id
   * (2131231162), custom_small_id (2131231164), full_id (2131231351) and small_id (2131232346).
   * Shared suffixes carry no shared value.
   */
  public static final int ad_full_id = 2131230840;
  
  public static final int ad_small_id = 2131230841;
  
  public static final int ad_time = 2131230842;
  
  public static final int add = 2131230843;
  
  public static final int add_root_layout = 2131230844;
  
  public static final int adminIcon = 2131230845;
  
  public static final int afl = 2131230846;
  
  public static final int against_gift = 2131230847;
  
  public static final int age_arrow_iv = 2131230848;
  
  public static final int age_hint_tv = 2131230849;
  
  public static final int age_tv = 2131230850;
  
  /**
   * age_tv just above holds 2131230850 and alertTitle holds 2131230861, so ten values in between
   * name nothing here. alertTitle mixes case where many neighbours use underscores; it is used
   * exactly as spelled.
   */
  public static final int alertTitle = 2131230861;
  
  public static final int align = 2131230862;
  
  public static final int aligned = 2131230863;
  
  /**
   * Holds 2131230865. The similar beauty_box_blur_level holds 2131230920 and the numbered
   * blur_level0 starts at 2131230953; the three names share a word but no numeric relation.
   */
  public static final int all_blur_level = 2131230865;
  
  /**
   * always (2131230867) and never (2131232072) are ordinary ints, not booleans or flags. Either is
   * nonzero, so code that tests one of them for truth, or treats it as a count, is reading an
   * identifier as something it is not.
   */
  public static final int always = 2131230867;
  
  public static final int animateToEnd = 2131230868;
  
  public static final int animateToStart = 2131230869;
  
  /**
   * Begins a three-value run, 2131230872 to 2131230874, with app_video_brightness_box and
   * app_video_brightness_icon following. 2131230875 is unheld before arc.
   */
  public static final int app_video_brightness = 2131230872;
  
  public static final int app_video_brightness_box = 2131230873;
  
  public static final int app_video_brightness_icon = 2131230874;
  
  public static final int arc = 2131230876;
  
  public static final int asConfigured = 2131230877;
  
  public static final int async = 2131230878;
  
  /**
   * The left and right fields of this pair hold 2131230879 and 2131230880, adjacent because "left"
   * sorts before "right", not because of any pairing the class records.
   */
  public static final int async_blind_date_container_left = 2131230879;
  
  public static final int async_blind_date_container_right = 2131230880;
  
  public static final int audienceView = 2131230881;
  
  public static final int audio_btn_icon = 2131230883;
  
  public static final int audio_hint = 2131230884;
  
  public static final int auto = 2131230894;
  
  public static final int autoComplete = 2131230895;
  
  public static final int autoCompleteToEnd = 2131230896;
  
  public static final int autoCompleteToStart = 2131230897;
  
  public static final int auto_center = 2131230898;
  
  public static final int avatar = 2131230899;
  
  /**
   * avatar holds 2131230899 and avatar_iv 2131230906, so 2131230900 to 2131230905 name nothing
   * here. Other avatar names scattered elsewhere, such as circleAvatar (2131231099), imgAvatar
   * (2131231538), iv_avatar (2131231639) and siv_avatar (2131232339), each carry their own
   * unrelated value.
   */
  public static final int avatar_iv = 2131230906;
  
  public static final int avatar_loading_view = 2131230907;
  
  public static final int avatar_rv = 2131230908;
  
  public static final int avatar_select_view = 2131230909;
  
  /**
   * back (2131230910) and back_btn (2131230911) are distinct from ivBack (2131231620), iv_back
   * (2131231641) and left_back (2131231861). Choosing among near-synonyms requires using the exact
   * spelling the caller expects.
   */
  public static final int back = 2131230910;
  
  public static final int back_btn = 2131230911;
  
  public static final int back_tiny = 2131230912;
  
  public static final int background_iv = 2131230913;
  
  public static final int badge_tv = 2131230914;
  
  public static final int barrier = 2131230916;
  
  /**
   * Holds 2131230918; uikit_baseLayout, with a prefix, holds 2131232803. The two are unrelated
   * numbers despite the shared tail.
   */
  public static final int baseLayout = 2131230918;
  
  public static final int baseline = 2131230919;
  
  /**
   * Starts a dense run of sixteen beauty_box_ names, 2131230920 through 2131230935, one value each
   * in text order of the names. 2131230936 continues with the beauty_face_shape fields directly
   * after.
   */
  public static final int beauty_box_blur_level = 2131230920;
  
  public static final int beauty_box_cheek_thinning = 2131230921;
  
  public static final int beauty_box_color_level = 2131230922;
  
  public static final int beauty_box_eye_bright = 2131230923;
  
  public static final int beauty_box_eye_enlarge = 2131230924;
  
  public static final int beauty_box_face_shape = 2131230925;
  
  public static final int beauty_box_heavy_blur = 2131230926;
  
  public static final int beauty_box_img = 2131230927;
  
  public static final int beauty_box_intensity_chin = 2131230928;
  
  public static final int beauty_box_intensity_forehead = 2131230929;
  
  public static final int beauty_box_intensity_mouth = 2131230930;
  
  public static final int beauty_box_intensity_nose = 2131230931;
  
  public static final int beauty_box_red_level = 2131230932;
  
  public static final int beauty_box_skin_detect = 2131230933;
  
  public static final int beauty_box_text = 2131230934;
  
  public static final int beauty_box_tooth_whiten = 2131230935;
  
  public static final int beauty_face_shape_checked_line = 2131230936;
  
  public static final int beauty_face_shape_line = 2131230937;
  
  public static final int beauty_group_face_shape = 2131230938;
  
  public static final int beauty_group_skin_beauty = 2131230939;
  
  public static final int beauty_line = 2131230940;
  
  public static final int beauty_radio_beauty_filter = 2131230941;
  
  public static final int beauty_radio_face_shape = 2131230942;
  
  public static final int beauty_radio_filter = 2131230943;
  
  public static final int beauty_radio_group = 2131230944;
  
  public static final int beauty_radio_skin_beauty = 2131230945;
  
  public static final int beauty_seek_bar = 2131230946;
  
  public static final int bgImg = 2131230950;
  
  public static final int bg_center = 2131230951;
  
  public static final int blocking = 2131230952;
  
  /**
   * Opens seven consecutive values, blur_level0 at 2131230953 through blur_level6 at 2131230959.
   * Because the suffixes are single digits, text order matches numeric order here, so 2131230953 +
   * 3 = 2131230956 does equal blur_level3. That holds only for these seven literals, and it relies
   * on the values as written.
   */
  public static final int blur_level0 = 2131230953;
  
  public static final int blur_level1 = 2131230954;
  
  public static final int blur_level2 = 2131230955;
  
  public static final int blur_level3 = 2131230956;
  
  public static final int blur_level4 = 2131230957;
  
  public static final int blur_level5 = 2131230958;
  
  public static final int blur_level6 = 2131230959;
  
  /**
   * Holds 2131230960, an identifier, not a text-style flag. Android's Typeface.BOLD is 1, so
   * passing this constant where a style is expected gives the wrong input.
   */
  public static final int bold = 2131230960;
  
  public static final int bottom = 2131230961;
  
  public static final int bottomBaseInfo = 2131230962;
  
  public static final int bottomDivide = 2131230963;
  
  public static final int bottomInfoLayout = 2131230964;
  
  public static final int bottomLayout = 2131230965;
  
  public static final int bottomLeft = 2131230966;
  
  public static final int bottomNickname = 2131230967;
  
  public static final int bottomRight = 2131230968;
  
  public static final int bottomStar = 2131230969;
  
  public static final int bottomToTop = 2131230970;
  
  /**
   * bottomView (2131230971) and bottom_view (2131230980) differ only by case style, yet their
   * values are nine apart; the two spellings are not aliases of each other.
   */
  public static final int bottomView = 2131230971;
  
  public static final int bottom_line = 2131230973;
  
  public static final int bottom_navigation_bar_container = 2131230975;
  
  public static final int bottom_navigation_bar_item_container = 2131230976;
  
  public static final int bottom_navigation_bar_overLay = 2131230977;
  
  public static final int bottom_progressbar = 2131230978;
  
  public static final int bottom_view = 2131230980;
  
  public static final int bounce = 2131230981;
  
  public static final int breakRuleLocalIv = 2131230982;
  
  public static final int bt_clear = 2131230984;
  
  public static final int bt_negative = 2131230985;
  
  public static final int bt_ok_invite_friend = 2131230986;
  
  /**
   * bt_positive (2131230987), btn_positive (2131231019), positiveBtn (2131232147) and
   * positiveButton (2131232148) are four separate constants. The prefix and case style are part of
   * each name, and no two share a value.
   */
  public static final int bt_positive = 2131230987;
  
  public static final int bt_single = 2131230988;
  
  public static final int btnCancel = 2131230990;
  
  public static final int btnDeny = 2131230991;
  
  public static final int btnGrant = 2131230992;
  
  public static final int btnLayout = 2131230993;
  
  public static final int btnSubmit = 2131230995;
  
  public static final int btnSwitchModulePermission = 2131230996;
  
  public static final int btn_accept = 2131230997;
  
  public static final int btn_accept_call = 2131230998;
  
  public static final int btn_cancel = 2131231001;
  
  public static final int btn_chatup = 2131231002;
  
  public static final int btn_check = 2131231003;
  
  public static final int btn_choose_beauty_filter = 2131231004;
  
  public static final int btn_choose_camera = 2131231005;
  
  public static final int btn_choose_effect = 2131231006;
  
  public static final int btn_choose_face_shape = 2131231007;
  
  public static final int btn_choose_filter = 2131231008;
  
  public static final int btn_choose_skin_beauty = 2131231009;
  
  public static final int btn_commit = 2131231010;
  
  public static final int btn_del = 2131231011;
  
  public static final int btn_done = 2131231012;
  
  public static final int btn_follow = 2131231013;
  
  public static final int btn_logout = 2131231016;
  
  public static final int btn_positive = 2131231019;
  
  public static final int btn_recording = 2131231021;
  
  public static final int btn_reject = 2131231022;
  
  public static final int btn_send_gift = 2131231024;
  
  /**
   * btn_send_msg holds 2131231025 and btn_send_msg2 holds 2131231026; the trailing digit marks a
   * different name with its own value, not an index that can be computed.
   */
  public static final int btn_send_msg = 2131231025;
  
  public static final int btn_send_msg2 = 2131231026;
  
  public static final int btn_send_video = 2131231027;
  
  public static final int btn_start_match = 2131231028;
  
  public static final int btn_switch_mic = 2131231029;
  
  public static final int btn_switch_out_sound = 2131231030;
  
  public static final int btn_voice_sign_edit = 2131231032;
  
  public static final int btnsDividerView = 2131231033;
  
  public static final int button = 2131231034;
  
  public static final int buttonIcon = 2131231037;
  
  public static final int buttonLayout = 2131231038;
  
  public static final int buttonPanel = 2131231039;
  
  public static final int buttonText = 2131231041;
  
  public static final int buyBtn = 2131231042;
  
  public static final int buy_rose = 2131231043;
  
  public static final int camera = 2131231045;
  
  /**
   * cancel (2131231046) sits among btnCancel (2131230990), btn_cancel (2131231001), cancel_action
   * (2131231047), cancel_btn (2131231049), cancel_button (2131231050) and cancle (2131231053).
   * Each is a separate constant, and a mistyped choice still compiles.
   */
  public static final int cancel = 2131231046;
  
  public static final int cancel_action = 2131231047;
  
  public static final int cancel_btn = 2131231049;
  
  public static final int cancel_button = 2131231050;
  
  public static final int cancle = 2131231053;
  
  public static final int car = 2131231058;
  
  public static final int card_info_tags_layout = 2131231061;
  
  public static final int card_info_tags_ll = 2131231062;
  
  public static final int card_info_tags_title_tv = 2131231063;
  
  public static final int card_info_tags_vg = 2131231064;
  
  public static final int cardview_pb_voice_sign = 2131231065;
  
  public static final int cb_animoji = 2131231069;
  
  public static final int cb_check = 2131231071;
  
  public static final int cb_filter = 2131231072;
  
  /**
   * Holds 2131231073, not a layout gravity. Android's Gravity.CENTER is 17, so this identifier
   * must not be passed where a gravity value is expected.
   */
  public static final int center = 2131231073;
  
  /**
   * center_crop (2131231074), center_inside (2131231076) and fitXY (2131231307) are plain ints
   * here. They are not ImageView.ScaleType values, which are enum constants, so they cannot stand
   * in for them.
   */
  public static final int center_crop = 2131231074;
  
  public static final int center_inside = 2131231076;
  
  public static final int chain = 2131231078;
  
  public static final int check = 2131231084;
  
  /**
   * checkBox (2131231085) and checkbox (2131231087) differ only in the case of one letter;
   * checkBoxLayout takes the value between them. gift_checkBox, with a prefix, holds yet another
   * value, 2131231368.
   */
  public static final int checkBox = 2131231085;
  
  public static final int checkBoxLayout = 2131231086;
  
  public static final int checkbox = 2131231087;
  
  /**
   * checked (2131231088) and unchecked (2131232824) are identifiers, not states; both are nonzero,
   * so neither works as a boolean test.
   */
  public static final int checked = 2131231088;
  
  public static final int cheekthin_level_seekbar = 2131231089;
  
  public static final int cheekthin_level_select_block = 2131231090;
  
  /**
   * chip holds 2131231091, and chip1 to chip3 follow at 2131231092 to 2131231094, with chip_group
   * at 2131231095. Here the digit suffixes happen to line up with consecutive values.
   */
  public static final int chip = 2131231091;
  
  public static final int chip1 = 2131231092;
  
  public static final int chip2 = 2131231093;
  
  public static final int chip3 = 2131231094;
  
  public static final int chip_group = 2131231095;
  
  public static final int choose_photo_btn = 2131231096;
  
  public static final int chronometer = 2131231097;
  
  public static final int circle = 2131231098;
  
  public static final int circleAvatar = 2131231099;
  
  public static final int circle_center = 2131231100;
  
  public static final int circularProgressBar = 2131231101;
  
  public static final int cl_bottom_panel = 2131231102;
  
  public static final int cl_center_container = 2131231103;
  
  public static final int cl_container = 2131231104;
  
  public static final int cl_dialog_base = 2131231105;
  
  public static final int cl_face_makeup = 2131231107;
  
  public static final int cl_makeup_item = 2131231108;
  
  public static final int cl_member_info = 2131231109;
  
  public static final int cl_operation_view = 2131231111;
  
  public static final int cl_prompt_bubble_base = 2131231112;
  
  public static final int cl_root = 2131231113;
  
  public static final int clayout_next = 2131231115;
  
  public static final int clear_btn = 2131231116;
  
  public static final int clear_text = 2131231117;
  
  /**
   * clockwise (2131231120) and counterclockwise (2131231154) are 34 apart; they are not signed
   * directions and carry no sign at all, since every value in the table is positive.
   */
  public static final int clockwise = 2131231120;
  
  public static final int closeBtn = 2131231121;
  
  public static final int closeImg = 2131231122;
  
  public static final int color_level_seekbar = 2131231126;
  
  public static final int column = 2131231127;
  
  public static final int column_reverse = 2131231128;
  
  public static final int commit = 2131231129;
  
  public static final int confirm = 2131231131;
  
  public static final int confirm_button = 2131231132;
  
  public static final int constr_default = 2131231133;
  
  /**
   * container (2131231134) and content (2131231135) are adjacent but different. Prefixed forms
   * such as cl_container (2131231104), fl_container (2131231316), ll_container (2131231882) and
   * rl_container (2131232224) are unrelated to each other and to the plain name.
   */
  public static final int container = 2131231134;
  
  public static final int content = 2131231135;
  
  public static final int contentPanel = 2131231138;
  
  public static final int contentPrivate = 2131231139;
  
  public static final int contentSubText = 2131231140;
  
  public static final int contentText = 2131231141;
  
  public static final int content_container = 2131231142;
  
  public static final int contiguous = 2131231146;
  
  public static final int control_recycler_img = 2131231147;
  
  public static final int control_recycler_text = 2131231148;
  
  public static final int coordinator = 2131231152;
  
  public static final int cos = 2131231153;
  
  public static final int counterclockwise = 2131231154;
  
  public static final int current = 2131231155;
  
  public static final int custom = 2131231156;
  
  public static final int customAvatarLayout = 2131231157;
  
  public static final int customPanel = 2131231159;
  
  public static final int customSVGAImageView = 2131231160;
  
  public static final int customVideoView = 2131231161;
  
  public static final int custom_full_id = 2131231162;
  
  public static final int custom_parent = 2131231163;
  
  public static final int custom_small_id = 2131231164;
  
  public static final int custom_title = 2131231165;
  
  public static final int custom_webview = 2131231166;
  
  public static final int cut = 2131231167;
  
  public static final int d1 = 2131231168;
  
  public static final int d2 = 2131231169;
  
  public static final int d3 = 2131231170;
  
  public static final int dataBinding = 2131231171;
  
  public static final int date_picker_actions = 2131231172;
  
  /**
   * day holds 2131231173; the related-sounding hour (2131231490), min (2131231951), month
   * (2131231955), second (2132232297 is not used; second holds 2131232297) and year (2131232930)
   * are identifiers, not unit counts or calendar field numbers, and cannot be combined
   * arithmetically.
   */
  public static final int day = 2131231173;
  
  public static final int days_picker_view = 2131231174;
  
  public static final int decelerate = 2131231175;
  
  public static final int decelerateAndComplete = 2131231176;
  
  public static final int decor_content_parent = 2131231177;
  
  public static final int default_activity_button = 2131231178;
  
  public static final int deltaRelative = 2131231179;
  
  public static final int desc = 2131231182;
  
  public static final int desc_wrapper = 2131231183;
  
  public static final int design_bottom_sheet = 2131231184;
  
  public static final int design_menu_item_action_area = 2131231185;
  
  public static final int design_menu_item_action_area_stub = 2131231186;
  
  public static final int design_menu_item_text = 2131231187;
  
  public static final int design_navigation_view = 2131231188;
  
  public static final int dialogCloseBtn = 2131231190;
  
  public static final int dialogDescriptionScrollView = 2131231191;
  
  public static final int dialogDescriptionTitleTv = 2131231192;
  
  public static final int dialogDescriptionTv = 2131231193;
  
  public static final int dialogTitleTv = 2131231194;
  
  public static final int dialogTopBgIv = 2131231195;
  
  public static final int dialogUpdateBtn = 2131231196;
  
  public static final int dialog_bg_iv = 2131231197;
  
  public static final int dialog_button = 2131231198;
  
  public static final int dialog_root_view = 2131231199;
  
  public static final int disjoint = 2131231205;
  
  public static final int dragDown = 2131231210;
  
  public static final int dragEnd = 2131231211;
  
  public static final int dragLeft = 2131231212;
  
  public static final int dragRight = 2131231213;
  
  public static final int dragStart = 2131231214;
  
  public static final int dragUp = 2131231215;
  
  public static final int dropdown_menu = 2131231216;
  
  public static final int duration_image_tip = 2131231217;
  
  public static final int duration_progressbar = 2131231218;
  
  public static final int easeIn = 2131231219;
  
  public static final int easeInOut = 2131231220;
  
  public static final int easeOut = 2131231221;
  
  public static final int editText = 2131231222;
  
  public static final int editTextLayout = 2131231223;
  
  public static final int edit_container = 2131231224;
  
  public static final int edit_interest_tag_list = 2131231225;
  
  public static final int edit_query = 2131231226;
  
  public static final int effectLayout = 2131231229;
  
  public static final int effect_beauty_select = 2131231230;
  
  public static final int effect_recycle_view = 2131231231;
  
  public static final int effect_recycler_img = 2131231232;
  
  public static final int effect_select_block = 2131231233;
  
  public static final int elastic = 2131231234;
  
  public static final int emoji_title = 2131231236;
  
  /**
   * empty (2131231237) and empty_data (2131231238) are separate from tv_empty (2131232627),
   * tv_empty_data (2131232628) and iv_empty_data (2131231665); shared words do not mean shared
   * values.
   */
  public static final int empty = 2131231237;
  
  public static final int empty_data = 2131231238;
  
  public static final int end = 2131231240;
  
  public static final int endToStart = 2131231241;
  
  public static final int end_padder = 2131231242;
  
  public static final int enlarge_eye_level_seekbar = 2131231243;
  
  public static final int enlarge_eye_level_select_block = 2131231244;
  
  public static final int et_content = 2131231250;
  
  public static final int et_declaration_content = 2131231251;
  
  public static final int et_dialog_input = 2131231252;
  
  /**
   * Begins a dense run of 24 exo_ names, 2131231257 through 2131231280, each value used once in
   * text order of the names. exo_vr ends the run, and expand_activities_button continues directly
   * at 2131231281.
   */
  public static final int exo_ad_overlay = 2131231257;
  
  public static final int exo_artwork = 2131231258;
  
  public static final int exo_buffering = 2131231259;
  
  public static final int exo_content_frame = 2131231260;
  
  public static final int exo_controller = 2131231261;
  
  public static final int exo_controller_placeholder = 2131231262;
  
  public static final int exo_duration = 2131231263;
  
  public static final int exo_error_message = 2131231264;
  
  public static final int exo_ffwd = 2131231265;
  
  public static final int exo_next = 2131231266;
  
  public static final int exo_overlay = 2131231267;
  
  public static final int exo_pause = 2131231268;
  
  public static final int exo_play = 2131231269;
  
  public static final int exo_position = 2131231270;
  
  public static final int exo_prev = 2131231271;
  
  public static final int exo_progress = 2131231272;
  
  public static final int exo_progress_placeholder = 2131231273;
  
  public static final int exo_repeat_toggle = 2131231274;
  
  public static final int exo_rew = 2131231275;
  
  public static final int exo_shuffle = 2131231276;
  
  public static final int exo_shutter = 2131231277;
  
  public static final int exo_subtitles = 2131231278;
  
  public static final int exo_track_selection_view = 2131231279;
  
  public static final int exo_vr = 2131231280;
  
  public static final int expand_activities_button = 2131231281;
  
  public static final int expanded_menu = 2131231282;
  
  /**
   * face_shape_0 through face_shape_4 take the consecutive values 2131231285 to 2131231289. The
   * digit comes right after the shared prefix, so the order by digit holds even though the text
   * after it differs.
   */
  public static final int face_shape_0_nvshen = 2131231285;
  
  public static final int face_shape_1_wanghong = 2131231286;
  
  public static final int face_shape_2_ziran = 2131231287;
  
  public static final int face_shape_3_default = 2131231288;
  
  public static final int face_shape_4 = 2131231289;
  
  public static final int face_shape_radio_group = 2131231290;
  
  public static final int face_shape_radio_layout = 2131231291;
  
  public static final int face_shape_seekbar = 2131231292;
  
  public static final int face_shape_select_block = 2131231293;
  
  public static final int fade = 2131231294;
  
  public static final int favor = 2131231296;
  
  /**
   * Lower-case fill holds 2131231297 and filled 2131231300; 2131231298 and 2131231299 belong to no
   * field here. Upper-case FILL is the far lower 2131230726.
   */
  public static final int fill = 2131231297;
  
  public static final int filled = 2131231300;
  
  public static final int filter_level_seekbar = 2131231301;
  
  public static final int filter_recycle_view = 2131231302;
  
  public static final int finish_btn = 2131231303;
  
  public static final int first_image = 2131231304;
  
  public static final int fit = 2131231305;
  
  public static final int fitXY = 2131231307;
  
  public static final int fixed = 2131231308;
  
  public static final int fixed_bottom_navigation_container = 2131231309;
  
  public static final int fixed_height = 2131231310;
  
  public static final int fixed_width = 2131231311;
  
  public static final int flGotoSystemSettingTips = 2131231312;
  
  public static final int flLayout = 2131231313;
  
  public static final int fl_audio_btn = 2131231314;
  
  public static final int fl_container = 2131231316;
  
  public static final int fl_content = 2131231317;
  
  public static final int fl_gift_panel_container = 2131231318;
  
  public static final int fl_sheet = 2131231319;
  
  public static final int fl_sheet_state = 2131231320;
  
  public static final int flex_end = 2131231321;
  
  public static final int flex_start = 2131231322;
  
  public static final int flip = 2131231323;
  
  public static final int floating = 2131231325;
  
  public static final int flowerEffectView = 2131231328;
  
  public static final int foce_tabLayout = 2131231329;
  
  public static final int folder_list = 2131231330;
  
  public static final int forever = 2131231331;
  
  public static final int fragment_container = 2131231332;
  
  public static final int fragment_container_view_tag = 2131231333;
  
  public static final int fu_base_back = 2131231334;
  
  public static final int fu_base_bottom = 2131231335;
  
  public static final int fu_base_camera_change = 2131231336;
  
  public static final int fu_base_debug = 2131231337;
  
  public static final int fu_base_debug_text = 2131231338;
  
  public static final int fu_base_effect_description = 2131231339;
  
  public static final int fu_base_gl_surface = 2131231340;
  
  public static final int fu_base_height = 2131231341;
  
  public static final int fu_base_height_img = 2131231342;
  
  public static final int fu_base_input_type_double = 2131231343;
  
  public static final int fu_base_input_type_radio_group = 2131231344;
  
  public static final int fu_base_input_type_single = 2131231345;
  
  public static final int fu_base_is_tracking_text = 2131231346;
  
  public static final int fu_base_select_data = 2131231347;
  
  public static final int fu_base_take_pic = 2131231348;
  
  public static final int fu_base_top_background = 2131231349;
  
  public static final int fu_beauty_control = 2131231350;
  
  public static final int full_id = 2131231351;
  
  public static final int fullscreen = 2131231352;
  
  public static final int gender_female_hint_tv = 2131231353;
  
  public static final int gender_female_iv = 2131231354;
  
  public static final int gender_hint_tv = 2131231355;
  
  public static final int gender_male_hint_tv = 2131231356;
  
  public static final int gender_male_iv = 2131231357;
  
  public static final int ghost_view = 2131231358;
  
  public static final int ghost_view_holder = 2131231359;
  
  /**
   * gift_Star0 to gift_Star3, with an upper-case S, hold 2131231360 to 2131231363. The lower-case
   * star0 to star4 near the end hold 2131232375 to 2131232379, and the two sets are unrelated.
   */
  public static final int gift_Star0 = 2131231360;
  
  public static final int gift_Star1 = 2131231361;
  
  public static final int gift_Star2 = 2131231362;
  
  public static final int gift_Star3 = 2131231363;
  
  public static final int gift_bottomDivide = 2131231364;
  
  public static final int gift_btnLayout = 2131231365;
  
  public static final int gift_cardBg = 2131231366;
  
  public static final int gift_cardLayout = 2131231367;
  
  /**
   * Many gift_ names mirror an unprefixed name, and each pair holds different values:
   * gift_checkBox is 2131231368 against checkBox 2131231085, and gift_effectLayout is 2131231374
   * against effectLayout 2131231229.
   */
  public static final int gift_checkBox = 2131231368;
  
  public static final int gift_checkBoxLayout = 2131231369;
  
  public static final int gift_circularProgressBar = 2131231370;
  
  public static final int gift_classic_no_data_textview = 2131231371;
  
  public static final int gift_classic_panel_root_view = 2131231372;
  
  public static final int gift_contentText = 2131231373;
  
  public static final int gift_effectLayout = 2131231374;
  
  public static final int gift_effect_container = 2131231375;
  
  public static final int gift_effect_view = 2131231376;
  
  /**
   * gift_favor holds 2131231377 while favor holds 2131231296; likewise gift_flowerEffectView
   * (2131231378) and flowerEffectView (2131231328) are distinct constants.
   */
  public static final int gift_favor = 2131231377;
  
  public static final int gift_flowerEffectView = 2131231378;
  
  public static final int gift_heartImg = 2131231379;
  
  public static final int gift_imageLeftAvatar = 2131231380;
  
  public static final int gift_imageLeftBg = 2131231381;
  
  public static final int gift_imageLeftWings = 2131231382;
  
  public static final int gift_imageRightAvatar = 2131231383;
  
  public static final int gift_imageRightBg = 2131231384;
  
  public static final int gift_imageRightWings = 2131231385;
  
  public static final int gift_img = 2131231386;
  
  public static final int gift_item_desc = 2131231387;
  
  public static final int gift_item_exclusive_desc = 2131231388;
  
  public static final int gift_item_gift_amount = 2131231389;
  
  public static final int gift_item_layout = 2131231390;
  
  public static final int gift_item_nameplate_tag = 2131231391;
  
  public static final int gift_item_number = 2131231392;
  
  public static final int gift_layoutRepeatClick = 2131231393;
  
  public static final int gift_layout_bg = 2131231394;
  
  public static final int gift_layout_heart_wings = 2131231395;
  
  public static final int gift_layout_image_number = 2131231396;
  
  public static final int gift_leftAngelImg = 2131231397;
  
  public static final int gift_leftAvatar = 2131231398;
  
  public static final int gift_leftStar1 = 2131231399;
  
  public static final int gift_leftStar2 = 2131231400;
  
  public static final int gift_leftStar3 = 2131231401;
  
  public static final int gift_member_avatar = 2131231402;
  
  public static final int gift_member_desc = 2131231403;
  
  public static final int gift_member_layout = 2131231404;
  
  public static final int gift_member_name = 2131231405;
  
  public static final int gift_member_panel_name = 2131231406;
  
  public static final int gift_nameText = 2131231407;
  
  public static final int gift_negativeButton = 2131231408;
  
  public static final int gift_panel_banner_wrapper = 2131231409;
  
  public static final int gift_panel_container = 2131231410;
  
  public static final int gift_panel_content = 2131231411;
  
  public static final int gift_panel_list_layout = 2131231412;
  
  public static final int gift_panel_member = 2131231413;
  
  public static final int gift_panel_member_wrapper = 2131231414;
  
  public static final int gift_positiveButton = 2131231415;
  
  public static final int gift_recycler_pager = 2131231416;
  
  public static final int gift_repeatClick = 2131231417;
  
  public static final int gift_repeatClickView = 2131231418;
  
  public static final int gift_rightAngelImg = 2131231419;
  
  public static final int gift_rightAvatar = 2131231420;
  
  public static final int gift_rightStar1 = 2131231421;
  
  public static final int gift_rightStar2 = 2131231422;
  
  public static final int gift_rosesHeartImg = 2131231423;
  
  public static final int gift_ruck_desc = 2131231424;
  
  public static final int gift_ruck_exclusive_desc = 2131231425;
  
  public static final int gift_ruck_img = 2131231426;
  
  public static final int gift_ruck_layout = 2131231427;
  
  public static final int gift_ruck_no_data_desc = 2131231428;
  
  public static final int gift_ruck_no_data_layout = 2131231429;
  
  public static final int gift_ruck_panel_root_view = 2131231430;
  
  public static final int gift_ruck_repeatClickView = 2131231431;
  
  public static final int gift_ruck_tvExpire = 2131231432;
  
  public static final int gift_seatLayout = 2131231433;
  
  public static final int gift_sub_panel_avatar = 2131231434;
  
  public static final int gift_sub_panel_classic = 2131231435;
  
  public static final int gift_sub_panel_simple_room = 2131231436;
  
  public static final int gift_svga = 2131231437;
  
  public static final int gift_tab_wrapper = 2131231438;
  
  public static final int gift_tabs_panel = 2131231439;
  
  public static final int gift_textImg = 2131231440;
  
  public static final int gift_titleText = 2131231441;
  
  public static final int gift_topStar = 2131231442;
  
  public static final int gift_tvAvatarTab = 2131231443;
  
  public static final int gift_tvClassicTab = 2131231444;
  
  public static final int gift_video = 2131231445;
  
  public static final int gift_viewPager = 2131231446;
  
  /**
   * gift_w0 to gift_w5 take six consecutive values, 2131231447 to 2131231452; single-digit
   * suffixes keep text order and numeric order in step here.
   */
  public static final int gift_w0 = 2131231447;
  
  public static final int gift_w1 = 2131231448;
  
  public static final int gift_w2 = 2131231449;
  
  public static final int gift_w3 = 2131231450;
  
  public static final int gift_w4 = 2131231451;
  
  public static final int gift_w5 = 2131231452;
  
  public static final int glide_custom_view_target_tag = 2131231453;
  
  public static final int glsv = 2131231454;
  
  public static final int go_to_match_btn = 2131231456;
  
  /**
   * Holds 2131231457, an identifier, not a visibility flag. Android's View.GONE is 8, so this must
   * not be passed to a method that expects a visibility.
   */
  public static final int gone = 2131231457;
  
  public static final int gradient_bg_iv = 2131231459;
  
  public static final int grant_btn = 2131231460;
  
  public static final int group_divider = 2131231465;
  
  public static final int group_guard = 2131231468;
  
  public static final int guardIcon = 2131231473;
  
  public static final int guideline = 2131231475;
  
  public static final int hangUpBtn = 2131231476;
  
  public static final int hangUpLayout = 2131231477;
  
  public static final int hangUpText = 2131231478;
  
  public static final int header_text = 2131231479;
  
  public static final int header_title = 2131231480;
  
  public static final int hint_text = 2131231483;
  
  public static final int home = 2131231487;
  
  public static final int honorRequest = 2131231489;
  
  public static final int hour = 2131231490;
  
  public static final int ibn_accept = 2131231491;
  
  public static final int ibn_accept_no_video = 2131231492;
  
  public static final int ibn_hangup = 2131231493;
  
  public static final int ibn_music = 2131231494;
  
  public static final int ibn_video_play = 2131231495;
  
  public static final int icon = 2131231496;
  
  public static final int iconRose = 2131231497;
  
  public static final int icon_bottom_barrier = 2131231498;
  
  public static final int icon_end_barrier = 2131231500;
  
  public static final int icon_group = 2131231501;
  
  public static final int icon_play = 2131231502;
  
  public static final int icon_top_barrier = 2131231504;
  
  public static final int id_ll_root = 2131231511;
  
  public static final int id_titleBar = 2131231512;
  
  public static final int ignore = 2131231514;
  
  public static final int ignoreRequest = 2131231515;
  
  /**
   * image (2131231516), imageView (2131231521) and imageview (2131231537) are three separate
   * constants; the last two differ only by the case of a single letter.
   */
  public static final int image = 2131231516;
  
  public static final int imageLayout = 2131231520;
  
  public static final int imageView = 2131231521;
  
  public static final int image_bg = 2131231523;
  
  public static final int image_bottom_bg = 2131231524;
  
  public static final int image_delete = 2131231525;
  
  public static final int image_delete_interest_tag = 2131231526;
  
  public static final int image_gif = 2131231527;
  
  public static final int image_name = 2131231528;
  
  public static final int image_num = 2131231529;
  
  public static final int image_preview = 2131231530;
  
  public static final int image_top_bg = 2131231532;
  
  public static final int image_view_crop = 2131231533;
  
  public static final int image_view_state_aspect_ratio = 2131231534;
  
  public static final int image_view_state_rotate = 2131231535;
  
  public static final int image_view_state_scale = 2131231536;
  
  public static final int imageview = 2131231537;
  
  public static final int imgAvatar = 2131231538;
  
  public static final int imgLoadingBg = 2131231539;
  
  public static final int imgRole = 2131231540;
  
  public static final int img_photo = 2131231542;
  
  public static final int include_cl_bottom_panel2 = 2131231543;
  
  public static final int include_love_test_bottom = 2131231544;
  
  public static final int include_top_bar = 2131231545;
  
  public static final int info = 2131231546;
  
  public static final int interest_bar_cl = 2131231553;
  
  public static final int interest_list_item_base = 2131231554;
  
  public static final int interest_list_item_content_fl = 2131231555;
  
  public static final int interest_list_item_icon_iv = 2131231556;
  
  public static final int interest_list_item_name_tv = 2131231557;
  
  public static final int interest_list_item_selected_fl = 2131231558;
  
  public static final int interest_list_rl = 2131231559;
  
  public static final int interest_list_rv = 2131231560;
  
  public static final int interest_list_vp = 2131231561;
  
  public static final int interest_loading_ll = 2131231562;
  
  public static final int interest_selected_fl = 2131231563;
  
  public static final int interest_selected_item_base = 2131231564;
  
  public static final int interest_selected_item_icon_iv = 2131231565;
  
  public static final int interest_selected_rv = 2131231566;
  
  public static final int interest_selected_submit = 2131231567;
  
  public static final int interest_tag_list = 2131231568;
  
  public static final int interest_tags_item_base = 2131231569;
  
  public static final int interest_type_icon_iv = 2131231570;
  
  public static final int interest_type_item_base = 2131231571;
  
  public static final int interest_type_item_left_block = 2131231572;
  
  public static final int interest_type_item_right_block = 2131231573;
  
  public static final int interest_type_name_tv = 2131231574;
  
  public static final int interest_type_rv = 2131231575;
  
  /**
   * Holds 2131231576, not the visibility flag View.INVISIBLE, which is 4; the name alone does not
   * make it usable as one.
   */
  public static final int invisible = 2131231576;
  
  public static final int invite_code_hint_tv = 2131231577;
  
  public static final int invite_code_tv = 2131231578;
  
  public static final int inward = 2131231579;
  
  public static final int is_calibrating_text = 2131231580;
  
  /**
   * Holds 2131231581, whereas Android's Typeface.ITALIC is 2; like bold, this is an identifier
   * that only shares a word with the style constant.
   */
  public static final int italic = 2131231581;
  
  public static final int item0 = 2131231582;
  
  public static final int item1 = 2131231583;
  
  /**
   * item10_purpose holds 2131231584, below item1_account at 2131231587, because text order puts
   * "10" before "1_". The digit in these names is not a position that can be computed from the
   * value, or the reverse.
   */
  public static final int item10_purpose = 2131231584;
  
  public static final int item11_tags = 2131231585;
  
  public static final int item12_wechat = 2131231586;
  
  /**
   * item1_account, item1_base_info and item1_nickname take 2131231587 to 2131231589, and the
   * item2_ names follow at 2131231590 to 2131231592. Items with the same digit are grouped by
   * text, not by any count the class records.
   */
  public static final int item1_account = 2131231587;
  
  public static final int item1_base_info = 2131231588;
  
  public static final int item1_nickname = 2131231589;
  
  public static final int item2_blacklist = 2131231590;
  
  public static final int item2_gender = 2131231591;
  
  public static final int item2_security = 2131231592;
  
  public static final int item3_birthday = 2131231593;
  
  public static final int item3_invite_friend = 2131231594;
  
  public static final int item3_user_service_protocol = 2131231595;
  
  public static final int item4_get_gold = 2131231596;
  
  public static final int item4_height = 2131231597;
  
  public static final int item4_user_privicy_protocol = 2131231598;
  
  public static final int item5_check_update = 2131231599;
  
  public static final int item5_location = 2131231600;
  
  public static final int item5_my_wallet = 2131231601;
  
  public static final int item6_education = 2131231602;
  
  public static final int item6_setting = 2131231603;
  
  public static final int item7_help = 2131231604;
  
  public static final int item7_occupation = 2131231605;
  
  public static final int item8_hometown = 2131231606;
  
  public static final int item9_income = 2131231607;
  
  public static final int itemPermissionInfo = 2131231608;
  
  public static final int itemVisitor = 2131231609;
  
  public static final int item_icon = 2131231610;
  
  public static final int item_labor_union_manage = 2131231611;
  
  public static final int item_makeup = 2131231612;
  
  public static final int item_microphone_permission_layout = 2131231613;
  
  public static final int item_person_info = 2131231614;
  
  public static final int item_private_setting = 2131231615;
  
  public static final int item_safe_guide = 2131231616;
  
  public static final int item_sdk_info = 2131231617;
  
  public static final int item_text = 2131231618;
  
  public static final int item_touch_helper_previous_elevation = 2131231619;
  
  /**
   * ivBack (2131231620) and iv_back (2131231641) differ by underscore and case; iv_back also sits
   * among the other iv_ names while ivBack sits with the camel-case ones.
   */
  public static final int ivBack = 2131231620;
  
  public static final int ivBg = 2131231622;
  
  public static final int ivClose = 2131231623;
  
  public static final int ivHeadFloat = 2131231626;
  
  public static final int ivMoreModulePermission = 2131231628;
  
  public static final int ivPermissionIcon = 2131231629;
  
  public static final int ivPermissionListIcon = 2131231630;
  
  public static final int iv_add = 2131231635;
  
  public static final int iv_anim_item = 2131231636;
  
  public static final int iv_arrow = 2131231637;
  
  public static final int iv_avatar = 2131231639;
  
  public static final int iv_avatar_mask = 2131231640;
  
  public static final int iv_back = 2131231641;
  
  public static final int iv_banner_bg = 2131231642;
  
  public static final int iv_bg = 2131231643;
  
  public static final int iv_call_video = 2131231649;
  
  public static final int iv_camera = 2131231650;
  
  public static final int iv_change_sample = 2131231652;
  
  public static final int iv_chatup = 2131231653;
  
  public static final int iv_checked_female = 2131231654;
  
  public static final int iv_checked_male = 2131231655;
  
  public static final int iv_close = 2131231656;
  
  public static final int iv_custom_image_text_view = 2131231660;
  
  public static final int iv_custom_makeup = 2131231661;
  
  public static final int iv_dot = 2131231663;
  
  public static final int iv_empty_data = 2131231665;
  
  public static final int iv_face_detect = 2131231666;
  
  public static final int iv_frame = 2131231669;
  
  public static final int iv_full_screen_thumb = 2131231670;
  
  public static final int iv_guard_frame = 2131231676;
  
  public static final int iv_guard_icon = 2131231677;
  
  public static final int iv_head = 2131231678;
  
  public static final int iv_ic = 2131231679;
  
  public static final int iv_ic_arrow = 2131231680;
  
  public static final int iv_ic_checkin = 2131231681;
  
  public static final int iv_ic_mine_gold = 2131231682;
  
  public static final int iv_ic_upload_videos_play = 2131231683;
  
  public static final int iv_icon = 2131231684;
  
  public static final int iv_left_icon = 2131231686;
  
  public static final int iv_makeup = 2131231690;
  
  public static final int iv_makeup_back = 2131231691;
  
  public static final int iv_mask_transparent_bg = 2131231692;
  
  public static final int iv_menu = 2131231693;
  
  public static final int iv_mime_top_bg = 2131231694;
  
  public static final int iv_mp_indicator = 2131231696;
  
  public static final int iv_mute_local_video = 2131231698;
  
  public static final int iv_photo = 2131231704;
  
  public static final int iv_picture = 2131231707;
  
  public static final int iv_play = 2131231708;
  
  public static final int iv_play_sign_voice = 2131231709;
  
  public static final int iv_real_avatar = 2131231712;
  
  public static final int iv_real_name = 2131231713;
  
  public static final int iv_right_icon = 2131231716;
  
  public static final int iv_rule = 2131231722;
  
  public static final int iv_send_gift_bg = 2131231725;
  
  public static final int iv_sign_voice_btn = 2131231726;
  
  public static final int iv_title_right = 2131231736;
  
  public static final int iv_toast_icon = 2131231737;
  
  public static final int iv_top_bg = 2131231738;
  
  public static final int iv_top_shadow = 2131231739;
  
  public static final int iv_upload_videos = 2131231741;
  
  public static final int iv_vip = 2131231744;
  
  public static final int iv_voice_sign_retry = 2131231746;
  
  public static final int iv_voice_sign_save = 2131231747;
  
  public static final int jumpToEnd = 2131231748;
  
  public static final int jumpToStart = 2131231749;
  
  public static final int jump_ad = 2131231750;
  
  public static final int labeled = 2131231756;
  
  public static final int layout = 2131231757;
  
  public static final int layoutBuy = 2131231760;
  
  public static final int layoutContainer = 2131231762;
  
  public static final int layoutRepeatClick = 2131231767;
  
  public static final int layoutRoseCounts = 2131231768;
  
  public static final int layoutSayHello = 2131231769;
  
  public static final int layout_accept = 2131231772;
  
  public static final int layout_accept_secret = 2131231773;
  
  public static final int layout_aspect_ratio = 2131231775;
  
  public static final int layout_audio_target_info = 2131231777;
  
  public static final int layout_bottom = 2131231780;
  
  public static final int layout_content = 2131231783;
  
  public static final int layout_heart = 2131231798;
  
  public static final int layout_image = 2131231801;
  
  public static final int layout_info = 2131231802;
  
  public static final int layout_look = 2131231807;
  
  public static final int layout_mark = 2131231809;
  
  public static final int layout_popup = 2131231820;
  
  public static final int layout_preview = 2131231821;
  
  public static final int layout_push = 2131231822;
  
  public static final int layout_recommend = 2131231823;
  
  public static final int layout_rotate_wheel = 2131231832;
  
  public static final int layout_say_hello = 2131231833;
  
  public static final int layout_scale_wheel = 2131231834;
  
  public static final int layout_star = 2131231837;
  
  public static final int layout_status_bar = 2131231838;
  
  public static final int layout_title = 2131231841;
  
  public static final int layout_top = 2131231842;
  
  public static final int layout_video_target_info = 2131231846;
  
  public static final int layout_viewPager = 2131231848;
  
  public static final int layout_vip = 2131231849;
  
  public static final int left = 2131231851;
  
  public static final int leftImg = 2131231852;
  
  public static final int leftLayout = 2131231853;
  
  public static final int leftMainTitleIcon = 2131231854;
  
  public static final int leftMainTitleSecondText = 2131231855;
  
  public static final int leftMainTitleText = 2131231856;
  
  public static final int leftSubtitleText = 2131231857;
  
  public static final int leftText = 2131231858;
  
  public static final int leftTitleLayout = 2131231859;
  
  public static final int leftToRight = 2131231860;
  
  public static final int left_back = 2131231861;
  
  public static final int lin_face_shape = 2131231864;
  
  /**
   * line is 2131231865, line1 2131231866 and line3 2131231867. No line2 exists, so line3 directly
   * follows line1 in value, and a computed name would not match.
   */
  public static final int line = 2131231865;
  
  public static final int line1 = 2131231866;
  
  public static final int line3 = 2131231867;
  
  public static final int linear = 2131231868;
  
  public static final int listMode = 2131231870;
  
  public static final int list_item = 2131231871;
  
  public static final int liveLayout = 2131231872;
  
  public static final int live_layout_target_info_audio = 2131231873;
  
  public static final int live_video_bg = 2131231876;
  
  public static final int ll_ActionBar = 2131231878;
  
  public static final int ll_check = 2131231880;
  
  public static final int ll_container = 2131231882;
  
  public static final int ll_custom_image_base = 2131231884;
  
  public static final int ll_dots = 2131231885;
  
  public static final int ll_empty_container = 2131231886;
  
  public static final int ll_root = 2131231892;
  
  public static final int ll_video_notice_layout = 2131231893;
  
  public static final int load_text = 2131231895;
  
  /**
   * loading (2131231896) and loadingLayout (2131231897) are separate from loading_view
   * (2131231904) and loadingview (2131231905), which are neighbours in value but differ in
   * spelling.
   */
  public static final int loading = 2131231896;
  
  public static final int loadingLayout = 2131231897;
  
  public static final int loading_view = 2131231904;
  
  public static final int loadingview = 2131231905;
  
  public static final int localNoNameAuthIv = 2131231906;
  
  public static final int lock_screen = 2131231907;
  
  public static final int longImg = 2131231911;
  
  public static final int main_bottom = 2131231912;
  
  public static final int main_container = 2131231913;
  
  public static final int makeup_line = 2131231914;
  
  public static final int makeup_mid_line = 2131231915;
  
  public static final int makeup_mid_recycler = 2131231916;
  
  public static final int makeup_recycler_img = 2131231917;
  
  public static final int makeup_seek_bar = 2131231918;
  
  public static final int mask = 2131231919;
  
  public static final int masked = 2131231920;
  
  public static final int material_clock_display = 2131231921;
  
  public static final int material_clock_face = 2131231922;
  
  public static final int material_clock_hand = 2131231923;
  
  public static final int material_clock_period_am_button = 2131231924;
  
  public static final int material_clock_period_pm_button = 2131231925;
  
  public static final int material_clock_period_toggle = 2131231926;
  
  public static final int material_hour_text_input = 2131231927;
  
  public static final int material_hour_tv = 2131231928;
  
  public static final int material_label = 2131231929;
  
  public static final int material_minute_text_input = 2131231930;
  
  public static final int material_minute_tv = 2131231931;
  
  public static final int material_textinput_timepicker = 2131231932;
  
  public static final int material_timepicker_cancel_button = 2131231933;
  
  public static final int material_timepicker_container = 2131231934;
  
  public static final int material_timepicker_edit_text = 2131231935;
  
  public static final int material_timepicker_mode_button = 2131231936;
  
  public static final int material_timepicker_ok_button = 2131231937;
  
  public static final int material_timepicker_view = 2131231938;
  
  public static final int material_value_index = 2131231939;
  
  public static final int media_actions = 2131231940;
  
  public static final int member_focus_default = 2131231941;
  
  public static final int menu_crop = 2131231942;
  
  public static final int menu_list = 2131231943;
  
  public static final int menu_loader = 2131231944;
  
  public static final int message = 2131231945;
  
  public static final int micImg = 2131231946;
  
  public static final int middle = 2131231947;
  
  public static final int middleLayout = 2131231948;
  
  public static final int middleSubTitle = 2131231949;
  
  public static final int middleTitle = 2131231950;
  
  public static final int min = 2131231951;
  
  public static final int mine_loading_ll = 2131231952;
  
  public static final int mini = 2131231953;
  
  public static final int month = 2131231955;
  
  public static final int month_grid = 2131231956;
  
  public static final int month_navigation_bar = 2131231957;
  
  public static final int month_navigation_fragment_toggle = 2131231958;
  
  public static final int month_navigation_next = 2131231959;
  
  public static final int month_navigation_previous = 2131231960;
  
  public static final int month_picker_view = 2131231961;
  
  public static final int month_title = 2131231962;
  
  public static final int motion_base = 2131231963;
  
  /**
   * motion_base just above holds 2131231963 and mtrl_anchor_parent holds 2131232029, a jump of 66
   * with no field between. This is the widest gap between neighbours in the listing.
   */
  public static final int mtrl_anchor_parent = 2131232029;
  
  public static final int mtrl_calendar_day_selector_frame = 2131232030;
  
  public static final int mtrl_calendar_days_of_week = 2131232031;
  
  public static final int mtrl_calendar_frame = 2131232032;
  
  public static final int mtrl_calendar_main_pane = 2131232033;
  
  public static final int mtrl_calendar_months = 2131232034;
  
  public static final int mtrl_calendar_selection_frame = 2131232035;
  
  public static final int mtrl_calendar_text_input_frame = 2131232036;
  
  public static final int mtrl_calendar_year_selector_frame = 2131232037;
  
  public static final int mtrl_card_checked_layer_id = 2131232038;
  
  public static final int mtrl_child_content_container = 2131232039;
  
  public static final int mtrl_internal_children_alpha_tag = 2131232040;
  
  public static final int mtrl_motion_snapshot_view = 2131232041;
  
  public static final int mtrl_picker_fullscreen = 2131232042;
  
  public static final int mtrl_picker_header = 2131232043;
  
  public static final int mtrl_picker_header_selection_text = 2131232044;
  
  public static final int mtrl_picker_header_title_and_selection = 2131232045;
  
  public static final int mtrl_picker_header_toggle = 2131232046;
  
  public static final int mtrl_picker_text_input_date = 2131232047;
  
  public static final int mtrl_picker_text_input_range_end = 2131232048;
  
  public static final int mtrl_picker_text_input_range_start = 2131232049;
  
  public static final int mtrl_picker_title_text = 2131232050;
  
  public static final int mtrl_view_tag_bottom_padding = 2131232051;
  
  public static final int multiply = 2131232052;
  
  public static final int musicSeekBar = 2131232053;
  
  public static final int name_arrow_iv = 2131232056;
  
  public static final int name_etv = 2131232057;
  
  public static final int name_hint_tv = 2131232058;
  
  public static final int name_tv = 2131232061;
  
  public static final int navigation_bar_item_icon_view = 2131232062;
  
  public static final int navigation_bar_item_labels_group = 2131232063;
  
  public static final int navigation_bar_item_large_label_view = 2131232064;
  
  public static final int navigation_bar_item_small_label_view = 2131232065;
  
  public static final int navigation_header_container = 2131232066;
  
  /**
   * negativeBtn (2131232067) and negativeButton (2131232068) are adjacent but distinct.
   * gift_negativeButton, with a prefix, holds 2131231408.
   */
  public static final int negativeBtn = 2131232067;
  
  public static final int negativeButton = 2131232068;
  
  public static final int negativeMainText = 2131232069;
  
  public static final int negativeSideText = 2131232070;
  
  public static final int networkError = 2131232071;
  
  public static final int never = 2131232072;
  
  public static final int none = 2131232076;
  
  public static final int normal = 2131232077;
  
  public static final int notification_background = 2131232078;
  
  public static final int notification_main_column = 2131232079;
  
  public static final int notification_main_column_container = 2131232080;
  
  public static final int nowrap = 2131232081;
  
  /**
   * off (2131232082) and on (2131232083) are not zero and one; both are large positive
   * identifiers, so neither can be used as a boolean or a switch state.
   */
  public static final int off = 2131232082;
  
  public static final int on = 2131232083;
  
  /**
   * Though named like a listener type and a callback, onAttachStateChangeListener (2131232084) and
   * onDateChanged (2131232085) are plain int constants with no behaviour attached here.
   */
  public static final int onAttachStateChangeListener = 2131232084;
  
  public static final int onDateChanged = 2131232085;
  
  /**
   * options1 to options3 take 2131232089 to 2131232091, consecutive, with optionspicker next at
   * 2131232092.
   */
  public static final int options1 = 2131232089;
  
  public static final int options2 = 2131232090;
  
  public static final int options3 = 2131232091;
  
  public static final int optionspicker = 2131232092;
  
  public static final int outline = 2131232094;
  
  public static final int outmost_container = 2131232095;
  
  public static final int outward = 2131232096;
  
  public static final int packed = 2131232097;
  
  public static final int parallax = 2131232098;
  
  public static final int parent = 2131232099;
  
  public static final int parentPanel = 2131232100;
  
  public static final int parentRelative = 2131232101;
  
  public static final int parent_matrix = 2131232102;
  
  public static final int password_toggle = 2131232103;
  
  public static final int path = 2131232104;
  
  public static final int pathRelative = 2131232105;
  
  public static final int pb_voice_sign = 2131232108;
  
  public static final int percent = 2131232110;
  
  public static final int photograph_focus = 2131232124;
  
  public static final int photograph_light_layout = 2131232125;
  
  public static final int photograph_light_seek = 2131232126;
  
  public static final int photograph_light_sun = 2131232127;
  
  public static final int picture_id_preview = 2131232130;
  
  public static final int picture_left_back = 2131232131;
  
  public static final int picture_recycler = 2131232132;
  
  public static final int picture_title = 2131232133;
  
  public static final int picture_tv_cancel = 2131232134;
  
  public static final int picture_tv_complete = 2131232135;
  
  public static final int picture_tv_photo = 2131232136;
  
  public static final int picture_tv_video = 2131232137;
  
  public static final int pin = 2131232138;
  
  public static final int pinkFlowerEffectView = 2131232139;
  
  public static final int position = 2131232146;
  
  /**
   * positiveBtn (2131232147) and positiveButton (2131232148) pair the same way as their negative
   * counterparts, one apart, and are not interchangeable.
   */
  public static final int positiveBtn = 2131232147;
  
  public static final int positiveButton = 2131232148;
  
  public static final int positiveMainText = 2131232149;
  
  public static final int positiveSideText = 2131232150;
  
  public static final int postLayout = 2131232151;
  
  public static final int pre_arrow = 2131232152;
  
  public static final int pre_image = 2131232153;
  
  public static final int pre_text = 2131232154;
  
  public static final int preview_image = 2131232155;
  
  public static final int preview_layout = 2131232156;
  
  public static final int preview_pager = 2131232157;
  
  public static final int privacy_view = 2131232163;
  
  /**
   * progress (2131232164) and progressBar (2131232165) are separate from bottom_progressbar
   * (2131230978), duration_progressbar (2131231218) and volume_progressbar (2131232898).
   */
  public static final int progress = 2131232164;
  
  public static final int progressBar = 2131232165;
  
  public static final int progress_circular = 2131232166;
  
  public static final int progress_horizontal = 2131232167;
  
  public static final int radio = 2131232187;
  
  public static final int record_btn = 2131232190;
  
  public static final int rectangles = 2131232192;
  
  /**
   * recyclerView (2131232194) and recycler_view (2131232195) differ only in naming style but yield
   * different values; the same pattern appears with videoView and video_view.
   */
  public static final int recyclerView = 2131232194;
  
  public static final int recycler_view = 2131232195;
  
  public static final int red_level_seekbar = 2131232196;
  
  public static final int refresh_btn = 2131232201;
  
  public static final int refresh_layout = 2131232202;
  
  public static final int repeatClickImage = 2131232204;
  
  public static final int reverseSawtooth = 2131232211;
  
  public static final int rg_anim = 2131232212;
  
  public static final int right = 2131232213;
  
  public static final int rightButton = 2131232214;
  
  public static final int rightImg = 2131232215;
  
  public static final int rightLayout = 2131232216;
  
  public static final int rightText = 2131232217;
  
  public static final int rightToLeft = 2131232218;
  
  public static final int right_icon = 2131232220;
  
  public static final int right_side = 2131232221;
  
  public static final int rl_bottom = 2131232222;
  
  public static final int rl_camera_bg = 2131232223;
  
  public static final int rl_container = 2131232224;
  
  public static final int rl_container_controller = 2131232225;
  
  public static final int rl_first_image = 2131232226;
  
  public static final int rl_item = 2131232227;
  
  public static final int rl_load_layout = 2131232228;
  
  public static final int rl_picture_title = 2131232230;
  
  public static final int rl_uploaded_gallery = 2131232232;
  
  public static final int rl_viewpager = 2131232233;
  
  /**
   * root holds 2131232234; cl_root (2131231113), ll_root (2131231892) and id_ll_root (2131231511)
   * are unrelated to it and to one another.
   */
  public static final int root = 2131232234;
  
  public static final int rose = 2131232237;
  
  public static final int rose_container = 2131232238;
  
  public static final int rose_wrapper = 2131232239;
  
  public static final int rotate_scroll_wheel = 2131232240;
  
  public static final int round_rect = 2131232241;
  
  public static final int rounded = 2131232242;
  
  /**
   * row (2131232243), row_index_key (2131232244) and row_reverse (2131232245) run consecutively;
   * column (2131231127) and column_reverse (2131231128) sit far away, so row and column values
   * cannot be paired by offset.
   */
  public static final int row = 2131232243;
  
  public static final int row_index_key = 2131232244;
  
  public static final int row_reverse = 2131232245;
  
  public static final int rvPermissionList = 2131232257;
  
  public static final int rv_animoji = 2131232258;
  
  public static final int rv_face_makeup = 2131232259;
  
  public static final int rv_filter = 2131232260;
  
  public static final int rv_makeup_item = 2131232262;
  
  public static final int rv_topbar = 2131232267;
  
  public static final int rv_uploaded_gallery = 2131232268;
  
  public static final int save_non_transition_alpha = 2131232270;
  
  public static final int save_overlay_view = 2131232271;
  
  /**
   * Holds 2131232272, while reverseSawtooth is 2131232211; the prefix changes the listing position
   * and the value, with no fixed distance between the two.
   */
  public static final int sawtooth = 2131232272;
  
  public static final int sb_push = 2131232273;
  
  public static final int sb_recommend = 2131232274;
  
  public static final int scale = 2131232276;
  
  public static final int scale_scroll_wheel = 2131232277;
  
  public static final int screen = 2131232278;
  
  public static final int scrollIndicatorDown = 2131232280;
  
  public static final int scrollIndicatorUp = 2131232281;
  
  /**
   * scrollView is 2131232282, and no field holds 2131232283. Field lookup by name through
   * reflection, such as getField, is case-sensitive as well, so asking for scrollView and
   * scrollview returns different values.
   */
  public static final int scrollView = 2131232282;
  
  /**
   * Listed after scrollView but valued at 2131232286, above the two fields that follow it. The
   * values here follow strict character order, with the underscore before lower-case letters,
   * while the listing puts this name earlier, so sorting these fields by value does not reproduce
   * their listing order.
   */
  public static final int scrollview = 2131232286;
  
  /**
   * scroll_view holds 2131232284 and scrollable 2131232285, both below scrollview at 2131232286
   * even though they appear after it. This trio is the only spot mid-table where listing order and
   * value order part.
   */
  public static final int scroll_view = 2131232284;
  
  public static final int scrollable = 2131232285;
  
  public static final int search_badge = 2131232287;
  
  public static final int search_bar = 2131232288;
  
  public static final int search_button = 2131232289;
  
  public static final int search_close_btn = 2131232290;
  
  public static final int search_edit_frame = 2131232291;
  
  public static final int search_go_btn = 2131232292;
  
  public static final int search_mag_icon = 2131232293;
  
  public static final int search_plate = 2131232294;
  
  public static final int search_src_text = 2131232295;
  
  public static final int search_voice_btn = 2131232296;
  
  public static final int second = 2131232297;
  
  public static final int seek_bar_makeup = 2131232298;
  
  public static final int select_dialog_listview = 2131232299;
  
  public static final int selected = 2131232300;
  
  public static final int selection_type = 2131232301;
  
  public static final int sendGiftBtn = 2131232302;
  
  /**
   * Starts a dense run of 21 values, 2131232305 through 2131232325, for names sharing this prefix.
   * A second prefix spelling follows at 2131232326 to 2131232329 for the four numbered
   * loading_image names, so the two groups cannot be addressed as one block.
   */
  public static final int sensors_analytics_debug_mode_cancel = 2131232305;
  
  public static final int sensors_analytics_debug_mode_message = 2131232306;
  
  public static final int sensors_analytics_debug_mode_only = 2131232307;
  
  public static final int sensors_analytics_debug_mode_title = 2131232308;
  
  public static final int sensors_analytics_debug_mode_track = 2131232309;
  
  public static final int sensors_analytics_loading = 2131232310;
  
  public static final int sensors_analytics_pairing_code = 2131232311;
  
  public static final int sensors_analytics_rotate_layout = 2131232312;
  
  public static final int sensors_analytics_tag_view_activity = 2131232313;
  
  public static final int sensors_analytics_tag_view_fragment_name = 2131232314;
  
  public static final int sensors_analytics_tag_view_fragment_name2 = 2131232315;
  
  public static final int sensors_analytics_tag_view_id = 2131232316;
  
  public static final int sensors_analytics_tag_view_ignored = 2131232317;
  
  public static final int sensors_analytics_tag_view_onclick_timestamp = 2131232318;
  
  public static final int sensors_analytics_tag_view_properties = 2131232319;
  
  public static final int sensors_analytics_tag_view_rn_key = 2131232320;
  
  public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131232321;
  
  public static final int sensors_analytics_tag_view_value = 2131232322;
  
  public static final int sensors_analytics_tag_view_webview = 2131232323;
  
  public static final int sensors_analytics_tag_view_webview_visual = 2131232324;
  
  public static final int sensors_analytics_verification_code_title = 2131232325;
  
  public static final int sensorsdata_analytics_loading_image1 = 2131232326;
  
  public static final int sensorsdata_analytics_loading_image2 = 2131232327;
  
  public static final int sensorsdata_analytics_loading_image3 = 2131232328;
  
  public static final int sensorsdata_analytics_loading_image4 = 2131232329;
  
  /**
   * separator_1 to separator_3 take 2131232330 to 2131232332, consecutive, with shortcut
   * continuing at 2131232333.
   */
  public static final int separator_1 = 2131232330;
  
  public static final int separator_2 = 2131232331;
  
  public static final int separator_3 = 2131232332;
  
  public static final int shortcut = 2131232333;
  
  public static final int sin = 2131232338;
  
  public static final int siv_avatar = 2131232339;
  
  public static final int skin_beauty_select_block = 2131232341;
  
  public static final int skip_btn = 2131232343;
  
  public static final int slide = 2131232344;
  
  public static final int small_close = 2131232345;
  
  public static final int small_id = 2131232346;
  
  public static final int smart = 2131232347;
  
  public static final int snackbar_action = 2131232348;
  
  public static final int snackbar_text = 2131232349;
  
  public static final int space_around = 2131232352;
  
  public static final int space_between = 2131232353;
  
  public static final int space_evenly = 2131232354;
  
  public static final int space_icon = 2131232355;
  
  public static final int spacer = 2131232357;
  
  public static final int special_effects_controller_view_tag = 2131232358;
  
  public static final int spherical_view = 2131232359;
  
  public static final int spline = 2131232360;
  
  public static final int split_action_bar = 2131232361;
  
  public static final int spread = 2131232362;
  
  public static final int spread_inside = 2131232363;
  
  public static final int square = 2131232364;
  
  public static final int src_atop = 2131232365;
  
  public static final int src_in = 2131232366;
  
  public static final int src_over = 2131232367;
  
  public static final int srl_classics_arrow = 2131232368;
  
  public static final int srl_classics_center = 2131232369;
  
  public static final int srl_classics_progress = 2131232370;
  
  public static final int srl_classics_title = 2131232371;
  
  public static final int srl_classics_update = 2131232372;
  
  public static final int standard = 2131232373;
  
  public static final int star = 2131232374;
  
  /**
   * star0 to star4 hold 2131232375 to 2131232379, directly after star at 2131232374, so the plain
   * name sits one below suffix 0.
   */
  public static final int star0 = 2131232375;
  
  public static final int star1 = 2131232376;
  
  public static final int star2 = 2131232377;
  
  public static final int star3 = 2131232378;
  
  public static final int star4 = 2131232379;
  
  /**
   * start holds 2131232380 and end holds 2131231240, far apart; they are not signed offsets or a
   * range and carry no order of their own.
   */
  public static final int start = 2131232380;
  
  public static final int startHorizontal = 2131232381;
  
  public static final int startToEnd = 2131232382;
  
  public static final int startVertical = 2131232383;
  
  public static final int start_icon = 2131232384;
  
  public static final int state = 2131232385;
  
  public static final int state_aspect_ratio = 2131232386;
  
  public static final int state_rotate = 2131232387;
  
  public static final int state_scale = 2131232388;
  
  public static final int staticLayout = 2131232389;
  
  public static final int staticPostLayout = 2131232390;
  
  public static final int status_bar_latest_event_content = 2131232392;
  
  public static final int stop = 2131232393;
  
  public static final int stretch = 2131232394;
  
  public static final int subNegativeBtn = 2131232395;
  
  public static final int subNegativeMainText = 2131232396;
  
  public static final int subNegativeSideText = 2131232397;
  
  public static final int sub_title_tv = 2131232398;
  
  public static final int submenuarrow = 2131232399;
  
  public static final int submit_area = 2131232400;
  
  public static final int submit_btn = 2131232401;
  
  public static final int submit_gallary = 2131232402;
  
  public static final int submit_take_photo = 2131232403;
  
  public static final int surface_container = 2131232405;
  
  public static final int surface_view = 2131232406;
  
  public static final int sv_container = 2131232407;
  
  public static final int svgView = 2131232408;
  
  public static final int svgaImageView = 2131232413;
  
  public static final int svga_intimacy = 2131232415;
  
  public static final int svga_play_sign_voice = 2131232417;
  
  public static final int tabLayout = 2131232419;
  
  public static final int tabMode = 2131232420;
  
  public static final int tab_icon_iv = 2131232422;
  
  public static final int tab_name_tv = 2131232423;
  
  public static final int tab_svg_view = 2131232424;
  
  /**
   * Begins thirteen consecutive tag_ values, 2131232425 through 2131232437, one per name in text
   * order. After tag_window_insets_animation_callback the next value in use is 2131232441, so
   * three values are unheld.
   */
  public static final int tag_accessibility_actions = 2131232425;
  
  public static final int tag_accessibility_clickable_spans = 2131232426;
  
  public static final int tag_accessibility_heading = 2131232427;
  
  public static final int tag_accessibility_pane_title = 2131232428;
  
  public static final int tag_on_apply_window_listener = 2131232429;
  
  public static final int tag_on_receive_content_listener = 2131232430;
  
  public static final int tag_on_receive_content_mime_types = 2131232431;
  
  public static final int tag_screen_reader_focusable = 2131232432;
  
  public static final int tag_state_description = 2131232433;
  
  public static final int tag_transition_group = 2131232434;
  
  public static final int tag_unhandled_key_event_manager = 2131232435;
  
  public static final int tag_unhandled_key_listeners = 2131232436;
  
  public static final int tag_window_insets_animation_callback = 2131232437;
  
  public static final int take_photo_btn = 2131232441;
  
  public static final int test_checkbox_android_button_tint = 2131232445;
  
  public static final int test_checkbox_app_button_tint = 2131232446;
  
  public static final int test_radiobutton_android_button_tint = 2131232447;
  
  public static final int test_radiobutton_app_button_tint = 2131232448;
  
  /**
   * text is 2131232449 and text2 is 2131232450; 2131232451 and 2131232452 name nothing before
   * textLoadingView at 2131232453.
   */
  public static final int text = 2131232449;
  
  public static final int text2 = 2131232450;
  
  public static final int textLoadingView = 2131232453;
  
  public static final int textNotice = 2131232455;
  
  public static final int textNumberCounts = 2131232456;
  
  public static final int textSpacerNoButtons = 2131232457;
  
  public static final int textSpacerNoTitle = 2131232458;
  
  public static final int textWatcher = 2131232466;
  
  public static final int text_confirm = 2131232468;
  
  public static final int text_content = 2131232469;
  
  public static final int text_input_end_icon = 2131232471;
  
  public static final int text_input_error_icon = 2131232472;
  
  public static final int text_input_start_icon = 2131232473;
  
  public static final int text_interest_tag = 2131232474;
  
  public static final int text_mark = 2131232476;
  
  public static final int text_menu = 2131232477;
  
  public static final int text_nodata = 2131232478;
  
  public static final int text_notice = 2131232479;
  
  public static final int text_report = 2131232480;
  
  public static final int text_view_rotate = 2131232482;
  
  public static final int text_view_scale = 2131232483;
  
  public static final int textinput_counter = 2131232484;
  
  public static final int textinput_error = 2131232485;
  
  public static final int textinput_helper_text = 2131232486;
  
  public static final int textinput_placeholder = 2131232487;
  
  public static final int textinput_prefix_text = 2131232488;
  
  public static final int textinput_suffix_text = 2131232489;
  
  public static final int texture_view = 2131232490;
  
  public static final int thumb = 2131232494;
  
  public static final int time = 2131232496;
  
  public static final int timeText = 2131232497;
  
  public static final int timepicker = 2131232498;
  
  /**
   * title holds 2131232500. titleText (2131232506), title_tv (2131232510), titlebar (2131232513),
   * tv_title (2131232757) and id_titleBar (2131231512) are all different constants, so the exact
   * name is the only reliable way to select one.
   */
  public static final int title = 2131232500;
  
  public static final int titleDivider = 2131232502;
  
  public static final int titleDividerNoCustom = 2131232503;
  
  public static final int titleLabel = 2131232504;
  
  public static final int titleLayout = 2131232505;
  
  public static final int titleText = 2131232506;
  
  public static final int title_bar_layout = 2131232508;
  
  public static final int title_template = 2131232509;
  
  public static final int title_tv = 2131232510;
  
  public static final int titlebar = 2131232513;
  
  public static final int toolbar = 2131232515;
  
  public static final int toolbar_title = 2131232516;
  
  public static final int top = 2131232517;
  
  public static final int topLeft = 2131232519;
  
  public static final int topPanel = 2131232520;
  
  public static final int topRight = 2131232521;
  
  public static final int topToBottom = 2131232522;
  
  public static final int total = 2131232528;
  
  public static final int touch_outside = 2131232530;
  
  public static final int transition_current_scene = 2131232533;
  
  public static final int transition_layout_save = 2131232534;
  
  public static final int transition_position = 2131232535;
  
  public static final int transition_scene_layoutid_cache = 2131232536;
  
  public static final int transition_transform = 2131232537;
  
  public static final int triangle = 2131232538;
  
  public static final int tvGiftCount = 2131232543;
  
  public static final int tvGotoSystemSetting = 2131232544;
  
  public static final int tvGrantOrDeny = 2131232545;
  
  public static final int tvModulePermissionDes = 2131232548;
  
  public static final int tvModulePermissionHint = 2131232549;
  
  public static final int tvModulePermissionName = 2131232550;
  
  public static final int tvModulePermissionTitle = 2131232551;
  
  public static final int tvModulePmsTips = 2131232552;
  
  public static final int tvName = 2131232553;
  
  public static final int tvPermissionDescription = 2131232554;
  
  public static final int tvPermissionName = 2131232555;
  
  public static final int tvPermissionTitle = 2131232556;
  
  public static final int tvSystemPermissionTitle = 2131232559;
  
  public static final int tvTitle = 2131232562;
  
  public static final int tv_1 = 2131232563;
  
  public static final int tv_2 = 2131232564;
  
  public static final int tv_3 = 2131232565;
  
  public static final int tv_4 = 2131232566;
  
  public static final int tv_PlayPause = 2131232567;
  
  public static final int tv_Quit = 2131232568;
  
  public static final int tv_Stop = 2131232569;
  
  public static final int tv_accept_call = 2131232570;
  
  public static final int tv_accept_call_tips = 2131232571;
  
  public static final int tv_accept_novideo = 2131232572;
  
  public static final int tv_action_hint = 2131232573;
  
  public static final int tv_age_location = 2131232577;
  
  public static final int tv_agree = 2131232578;
  
  public static final int tv_avatar_status = 2131232584;
  
  public static final int tv_bottom_text = 2131232586;
  
  public static final int tv_call_status = 2131232588;
  
  public static final int tv_cancel = 2131232589;
  
  public static final int tv_cancel_tips = 2131232591;
  
  public static final int tv_change_sample = 2131232593;
  
  public static final int tv_checkin_everyday = 2131232595;
  
  public static final int tv_checkin_tomorrow_gold = 2131232596;
  
  public static final int tv_close = 2131232597;
  
  public static final int tv_confirm = 2131232610;
  
  public static final int tv_content = 2131232611;
  
  public static final int tv_content_length = 2131232612;
  
  public static final int tv_copy = 2131232614;
  
  /**
   * tv_count is 2131232615 and tv_count2 is 2131232616; the digit is part of the name, not an
   * index.
   */
  public static final int tv_count = 2131232615;
  
  public static final int tv_count2 = 2131232616;
  
  public static final int tv_current = 2131232617;
  
  public static final int tv_custom_image_text_view = 2131232618;
  
  public static final int tv_declaration_title = 2131232619;
  
  public static final int tv_desc = 2131232620;
  
  public static final int tv_dialog_confirm = 2131232621;
  
  public static final int tv_dialog_content = 2131232622;
  
  public static final int tv_dialog_title = 2131232623;
  
  public static final int tv_disagree = 2131232624;
  
  public static final int tv_dot = 2131232625;
  
  public static final int tv_duration = 2131232626;
  
  public static final int tv_empty = 2131232627;
  
  public static final int tv_empty_data = 2131232628;
  
  public static final int tv_empty_data_tips = 2131232629;
  
  public static final int tv_flow_window_msg_content = 2131232633;
  
  public static final int tv_focus = 2131232634;
  
  public static final int tv_folder_name = 2131232635;
  
  public static final int tv_gender = 2131232638;
  
  public static final int tv_info = 2131232648;
  
  public static final int tv_isGif = 2131232652;
  
  public static final int tv_item_name = 2131232653;
  
  public static final int tv_left_title = 2131232655;
  
  public static final int tv_long_chart = 2131232662;
  
  public static final int tv_look_vip = 2131232663;
  
  public static final int tv_lovcation = 2131232664;
  
  public static final int tv_makeup = 2131232665;
  
  public static final int tv_match_tips = 2131232666;
  
  public static final int tv_member_id = 2131232667;
  
  public static final int tv_member_info = 2131232668;
  
  public static final int tv_member_ip = 2131232669;
  
  public static final int tv_mine_gold = 2131232670;
  
  public static final int tv_mine_gold_recharge = 2131232671;
  
  public static final int tv_mine_gold_value = 2131232672;
  
  public static final int tv_mp_title = 2131232673;
  
  /**
   * tv_msg1 holds 2131232674 and tv_msg3 holds 2131232675. With no tv_msg2, the two are adjacent
   * in value despite the gap in their suffixes.
   */
  public static final int tv_msg1 = 2131232674;
  
  public static final int tv_msg3 = 2131232675;
  
  public static final int tv_musicStatus = 2131232683;
  
  public static final int tv_musicTime = 2131232684;
  
  public static final int tv_musicTotal = 2131232685;
  
  public static final int tv_mute_local_video = 2131232686;
  
  public static final int tv_name = 2131232687;
  
  public static final int tv_next = 2131232688;
  
  public static final int tv_nickname = 2131232689;
  
  public static final int tv_ok = 2131232692;
  
  public static final int tv_open = 2131232695;
  
  public static final int tv_profile = 2131232702;
  
  public static final int tv_profile_tips = 2131232703;
  
  public static final int tv_progress_tag1 = 2131232704;
  
  public static final int tv_progress_tag2 = 2131232705;
  
  public static final int tv_progress_value = 2131232706;
  
  public static final int tv_prompt_bubble_content = 2131232707;
  
  public static final int tv_reject = 2131232710;
  
  public static final int tv_remove = 2131232711;
  
  public static final int tv_retry_record = 2131232712;
  
  public static final int tv_sample_text = 2131232720;
  
  public static final int tv_sample_title = 2131232721;
  
  public static final int tv_save_record = 2131232723;
  
  public static final int tv_self_introduce = 2131232725;
  
  public static final int tv_send_gift = 2131232727;
  
  public static final int tv_sex = 2131232728;
  
  public static final int tv_sign = 2131232729;
  
  public static final int tv_sign_voice_title = 2131232730;
  
  public static final int tv_sub_title = 2131232735;
  
  public static final int tv_submit = 2131232736;
  
  public static final int tv_subtitle = 2131232737;
  
  public static final int tv_switch_mic = 2131232740;
  
  public static final int tv_switch_out_sound = 2131232742;
  
  public static final int tv_system_error = 2131232743;
  
  public static final int tv_tab_count = 2131232744;
  
  public static final int tv_tab_text = 2131232745;
  
  public static final int tv_target_info = 2131232748;
  
  public static final int tv_time = 2131232751;
  
  public static final int tv_timer = 2131232752;
  
  public static final int tv_tip_message = 2131232754;
  
  public static final int tv_tips = 2131232756;
  
  public static final int tv_title = 2131232757;
  
  public static final int tv_title_camera = 2131232758;
  
  public static final int tv_title_right = 2131232760;
  
  public static final int tv_title_self_introduce_title = 2131232762;
  
  public static final int tv_title_text = 2131232763;
  
  public static final int tv_toast_text = 2131232764;
  
  public static final int tv_upload_avatar_tips = 2131232769;
  
  public static final int tv_upload_video_title = 2131232770;
  
  public static final int tv_upload_videos_again = 2131232771;
  
  public static final int tv_upload_videos_content = 2131232772;
  
  public static final int tv_uploaded_gallery = 2131232773;
  
  public static final int tv_uploaded_gallery_tips = 2131232774;
  
  public static final int tv_uploaded_video_tips = 2131232775;
  
  public static final int tv_uploaded_videos = 2131232776;
  
  public static final int tv_user_info = 2131232778;
  
  public static final int tv_video_call = 2131232779;
  
  public static final int tv_voice_sign_panel = 2131232782;
  
  public static final int tv_voice_signature_tips = 2131232783;
  
  public static final int tv_voice_signature_title = 2131232784;
  
  public static final int two_maleView = 2131232785;
  
  public static final int two_presenterView = 2131232786;
  
  public static final int txtNick = 2131232787;
  
  public static final int txtRoseCount = 2131232788;
  
  public static final int txtToNick = 2131232789;
  
  public static final int txt_add_emoji = 2131232790;
  
  public static final int ucrop = 2131232793;
  
  public static final int ucrop_bottom = 2131232794;
  
  public static final int ucrop_frame = 2131232795;
  
  public static final int ucrop_head = 2131232796;
  
  public static final int ucrop_iv_back = 2131232797;
  
  public static final int ucrop_mulit_photobox = 2131232798;
  
  public static final int ucrop_photobox = 2131232799;
  
  public static final int ucrop_tv_cancel = 2131232800;
  
  public static final int ucrop_tv_save = 2131232801;
  
  /**
   * Spelled uiKit with an upper-case K, while the fields that follow use uikit; the value
   * 2131232802 is one below uikit_baseLayout, but Java treats the two prefixes as entirely
   * different text.
   */
  public static final int uiKit_fragment_container_layout = 2131232802;
  
  public static final int uikit_baseLayout = 2131232803;
  
  public static final int uikit_crop_iv_back = 2131232804;
  
  public static final int uikit_crop_tv_cancel = 2131232805;
  
  public static final int uikit_crop_tv_save = 2131232806;
  
  public static final int uikit_crop_tv_title = 2131232807;
  
  public static final int uikit_crop_view = 2131232808;
  
  public static final int uikit_fake_status_bar_view = 2131232809;
  
  public static final int uikit_iv_error = 2131232810;
  
  public static final int uikit_loading_anim_bottom = 2131232811;
  
  public static final int uikit_loading_circle_bg = 2131232812;
  
  public static final int uikit_loading_circle_group = 2131232813;
  
  public static final int uikit_loading_circle_iv = 2131232814;
  
  public static final int uikit_loading_svga_view = 2131232815;
  
  public static final int uikit_loading_tv = 2131232816;
  
  public static final int uikit_placeholder_btn = 2131232817;
  
  public static final int uikit_placeholder_description = 2131232818;
  
  public static final int uikit_placeholder_icon = 2131232819;
  
  public static final int uikit_placeholder_title = 2131232820;
  
  public static final int uikit_statusbarutil_translucent_view = 2131232821;
  
  public static final int uikit_tv_error = 2131232822;
  
  public static final int uikit_tv_error_sub = 2131232823;
  
  public static final int unchecked = 2131232824;
  
  public static final int uniform = 2131232825;
  
  public static final int unlabeled = 2131232826;
  
  public static final int up = 2131232827;
  
  public static final int v_bg = 2131232833;
  
  public static final int v_bottom_bg = 2131232834;
  
  public static final int v_bottom_blank = 2131232835;
  
  public static final int v_card = 2131232836;
  
  /**
   * v_card1 to v_card3 take 2131232837 to 2131232839, one above v_card at 2131232836, with
   * v_card_bg following at 2131232840.
   */
  public static final int v_card1 = 2131232837;
  
  public static final int v_card2 = 2131232838;
  
  public static final int v_card3 = 2131232839;
  
  public static final int v_card_bg = 2131232840;
  
  public static final int v_center = 2131232841;
  
  public static final int v_checkin_everyday = 2131232842;
  
  public static final int v_gold_card = 2131232843;
  
  public static final int v_line = 2131232844;
  
  public static final int v_prompt_bubble_arrow = 2131232846;
  
  public static final int v_red_dot = 2131232847;
  
  public static final int v_send_msg = 2131232848;
  
  public static final int v_sheet_n = 2131232849;
  
  public static final int v_sheet_p = 2131232850;
  
  public static final int v_tag_line = 2131232851;
  
  public static final int v_title_navigator = 2131232852;
  
  /**
   * v_title_navigator holds 2131232852 and v_top_blank 2131232854, so 2131232853 is unheld;
   * v_top_blank2 follows at 2131232855.
   */
  public static final int v_top_blank = 2131232854;
  
  public static final int v_top_blank2 = 2131232855;
  
  public static final int v_upload_videos = 2131232856;
  
  public static final int v_voice_bg = 2131232857;
  
  /**
   * videoLayout (2131232860), videoView (2131232861) and video_view (2131232862) are three
   * consecutive but separate constants; the last two differ only in naming style.
   */
  public static final int videoLayout = 2131232860;
  
  public static final int videoView = 2131232861;
  
  public static final int video_view = 2131232862;
  
  /**
   * viewPage (2131232868) and viewPager (2131232869) differ by one letter, and the lower-case
   * viewpager further down holds 2131232893; layout_viewPager and gift_viewPager hold values of
   * their own.
   */
  public static final int viewPage = 2131232868;
  
  public static final int viewPager = 2131232869;
  
  public static final int view_bg = 2131232873;
  
  public static final int view_bottom_divider = 2131232874;
  
  public static final int view_center_bg = 2131232876;
  
  public static final int view_cover_bottom = 2131232878;
  
  public static final int view_line = 2131232880;
  
  public static final int view_offset_helper = 2131232882;
  
  public static final int view_overlay = 2131232884;
  
  public static final int view_time = 2131232885;
  
  /**
   * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
   * view_tree_view_model_store_owner take 2131232889 to 2131232891 in text order of their names.
   */
  public static final int view_tree_lifecycle_owner = 2131232889;
  
  public static final int view_tree_saved_state_registry_owner = 2131232890;
  
  public static final int view_tree_view_model_store_owner = 2131232891;
  
  public static final int viewpager = 2131232893;
  
  /**
   * Holds 2131232894, whereas Android's View.VISIBLE is 0. Passing this identifier where a
   * visibility is expected would not make a view visible.
   */
  public static final int visible = 2131232894;
  
  public static final int visible_removing_fragment_view_tag = 2131232895;
  
  public static final int volume_progressbar = 2131232898;
  
  public static final int vv_full_screen = 2131232900;
  
  public static final int vv_full_screen_spare = 2131232901;
  
  public static final int wheelView = 2131232906;
  
  /**
   * wheel_one is 2131232907, wheel_three 2131232908 and wheel_two 2131232909: text order puts
   * "three" before "two", so the numeric order is one, three, two, and the values cannot be used
   * to rank the wheels.
   */
  public static final int wheel_one = 2131232907;
  
  public static final int wheel_three = 2131232908;
  
  public static final int wheel_two = 2131232909;
  
  public static final int when_playing = 2131232910;
  
  public static final int widget_container = 2131232916;
  
  public static final int withinBounds = 2131232921;
  
  public static final int wrap = 2131232922;
  
  /**
   * Holds 2131232923, an identifier, not a layout size. ViewGroup.LayoutParams.WRAP_CONTENT is -2,
   * so this constant must never be used as a width or height.
   */
  public static final int wrap_content = 2131232923;
  
  public static final int wrap_reverse = 2131232924;
  
  public static final int wrapper_reset_rotate = 2131232925;
  
  public static final int wrapper_rotate_by_angle = 2131232926;
  
  public static final int wrapper_states = 2131232927;
  
  public static final int year = 2131232930;
  
  public static final int year_picker_view = 2131232931;
  
  /**
   * Sits after year_picker_view in the listing, out of alphabetical order, yet its value
   * 2131232932 still falls between year_picker_view (2131232931) and zero_corner_chip
   * (2131232934). The number, not the position in the listing, is what callers receive.
   */
  public static final int daltavia_image_viewer = 2131232932;
  
  public static final int zero_corner_chip = 2131232934;
  
  /**
   * Largest value in the table, 2131232935; 2131232933 before it is unheld. The full span from
   * 2131230721 to here covers 2215 values, more than there are fields. Integer.MAX_VALUE is
   * 2147483647, so adding 16250713 or more to this value overflows int and wraps negative.
   */
  public static final int zoom = 2131232935;
}
