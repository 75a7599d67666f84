/*
 * Holds integer resource identifiers for Android resource lookup, one public static final int per
 * named value, such as animation durations, alpha values and text or character limits. The
 * identifiers rise by one from field to field. Two of them are assigned in the static block rather
 * than inline, and are fixed once the class is initialized.
 */
package com.google.android.material;

public final class R$integer 
{

    public static final int abc_config_activityDefaultDur = 2131296256;
    public static final int abc_config_activityShortDur = 2131296257;
    /**
     * This field has no initializer, so it is not a compile-time constant. Other classes read it
     * at run time and cannot use it as a switch case label.
     */
    public static final int app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = 2131296260;
    public static final int cancel_button_image_alpha = 2131296261;
    public static final int config_tooltipAnimTime = 2131296262;
    public static final int design_snackbar_text_max_lines = 2131296263;
    public static final int design_tab_indicator_anim_duration_ms = 2131296264;
    public static final int hide_password_duration = 2131296265;
    public static final int material_motion_duration_long_1 = 2131296266;
    public static final int material_motion_duration_long_2 = 2131296267;
    public static final int material_motion_duration_medium_1 = 2131296268;
    public static final int material_motion_duration_medium_2 = 2131296269;
    public static final int material_motion_duration_short_1 = 2131296270;
    public static final int material_motion_duration_short_2 = 2131296271;
    public static final int material_motion_path = 2131296272;
    public static final int mtrl_badge_max_character_count = 2131296273;
    public static final int mtrl_btn_anim_delay_ms = 2131296274;
    public static final int mtrl_btn_anim_duration_ms = 2131296275;
    public static final int mtrl_calendar_header_orientation = 2131296276;
    public static final int mtrl_calendar_selection_text_lines = 2131296277;
    /**
     * Like the app bar field above, it is assigned in the static block, so it is not a
     * compile-time constant either.
     */
    public static final int mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms = 2131296279;
    public static final int mtrl_card_anim_duration_ms = 2131296280;
    public static final int mtrl_chip_anim_duration = 2131296281;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131296282;
    public static final int show_password_duration = 2131296283;
    public static final int status_bar_notification_info_maxnum = 2131296284;

    /**
     * Runs once at class initialization. It supplies 2131296259 and 2131296278, the two values
     * missing from the inline sequence.
     */
    static
    {
        app_bar_elevation_anim_duration = 2131296259;
        mtrl_calendar_year_selector_span = 2131296278;
    }

    /**
     * Has nothing to set up, because every member is static.
     */
    public R$integer()
    {
    }
}
